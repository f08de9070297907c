/*
 * Lists outlets from an explore search as rows of name, rating and time. Tapping a row stores the
 * outlet's restaurant and outlet ids in AppSettings, records the outlet through the
 * OutletAdapterInterface, then opens RestaurantDetailsActivity with the outlet's details as extras
 * and runs a transition on the context cast to Activity. So the interface must be supplied through
 * setOnClickListner before the first tap, and the adapter must be built with an Activity context.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.Outlet;
import com.app.anydeliver.Modules.Eatoo.Model.Response.SelectedTab;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.ImageLoader;
import com.app.anydeliver.Utilities.BaseUtils.ViewAnimationUtils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.InterFaces.OutletAdapterInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import java.util.List;

public class ExploreOutLetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<Outlet> outlets;
    ImageLoader imageLoader;
    OutletAdapterInterface outletAdapterInterface;
    SelectedTab selectedTab;
    /**
     * Reassigned on every bind and read later by the click listeners through this field, so a
     * click uses the instance from the most recent bind rather than its own row's; all are built
     * from the same context.
     */
    private AppSettings appSettings;

    public ExploreOutLetsAdapter(Context context, List<Outlet> outlets) {
        this.context = context;
        this.outlets = outlets;
        imageLoader = new ImageLoader(context);
        selectedTab = new SelectedTab();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.outlet_items, parent, false);
        return new Restaurant(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Restaurant holder = (Restaurant) viewHolder;
        appSettings = new AppSettings(context);
        final Outlet outletModel = outlets.get(position);
        holder.restaurantOutletsName.setText(outletModel.getOutletName());
        holder.restaurantOutletsRating.setText(outletModel.getAverageReview());
        holder.restaurantOutletsTime.setText(outletModel.getDisplayTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns each id into text whatever its type, so a restaurant id of 17
                // is stored as "17".
                appSettings.setRestaurentId(outletModel.getRestaurantId() + "");
                appSettings.setOutletId(outletModel.getOutletId() + "");
                // The ids are saved to settings before this call and before navigation, so
                // anything opened next can read them.
                outletAdapterInterface.setRecentSearches(outletModel.getOutletName(), outletModel.getOutletId(), outletModel.getCuisines(), outletModel.getDisplayTime(), outletModel.getAverageReview(), outletModel.getDisplayCostForTwo(), outletModel.getCouponEnabledForRestaurant(), outletModel.getLongDescription());
                // Arguments follow this class's own parameter order (id, cuisines, cost, time,
                // review, name, coupon flag, description), which differs from setRecentSearches
                // above and from DishesExploreAdapter's method.
                moveRestaurantDetailsPage(outletModel.getOutletId(), outletModel.getCuisines(), outletModel.getDisplayCostForTwo(), outletModel.getDisplayTime(), outletModel.getAverageReview(), outletModel.getOutletName(), outletModel.getCouponEnabledForRestaurant(), outletModel.getLongDescription());

            }
        });
    }

    private void moveRestaurantDetailsPage(String outletId, String cuisines, String displayCostForTwo, String displayTime, String averageReview, String outletName, String restaurantAndCouponVisible, String longDescription) {
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_ID, outletId);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME, outletName);
        intent.putExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME, cuisines);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN, displayTime);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW, averageReview);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO, displayCostForTwo);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED, restaurantAndCouponVisible);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION, longDescription);

        context.startActivity(intent);
        // Runs after startActivity and casts the context, so an adapter built with a non-Activity
        // context throws ClassCastException on the first tap.
        ViewAnimationUtils.startActivityTransaction((Activity) context);
    }

    public void setOnClickListner(OutletAdapterInterface outletAdapterInterface) {
        this.outletAdapterInterface = outletAdapterInterface;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return outlets != null ? outlets.size() : 0;
    }

    /**
     * Fields are assigned directly by the generated _ViewBinding class when ButterKnife.bind runs
     * in the constructor, so they must not be private.
     */
    class Restaurant extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurantOutletsName)
        TextView restaurantOutletsName;
        @BindView(R.id.restaurantOutletsRating)
        TextView restaurantOutletsRating;
        @BindView(R.id.restaurantOutletsTime)
        TextView restaurantOutletsTime;

        Restaurant(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


}
