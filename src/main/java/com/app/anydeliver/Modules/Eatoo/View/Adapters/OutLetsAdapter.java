/*
 * Lists restaurant outlets with name, rating, time and an offer badge, and opens the details
 * screen when one is tapped. A tap first saves the restaurant and outlet IDs in AppSettings. It
 * then sends the outlet's fields to an OutletAdapterInterface so they can be kept as a recent
 * search. Finally it starts RestaurantDetailsActivity with the same fields as intent extras. The
 * interface comes from setOnClickListner and must be set before any row is clicked. The context
 * must be an Activity, because it is cast to one when the transition runs.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.OutletModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.SelectedTab;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.ImageLoader;
import com.app.anydeliver.Utilities.BaseUtils.ViewAnimationUtils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.InterFaces.OutletAdapterInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import java.util.List;

public class OutLetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the outlet data on each tap. It is null until setOnClickListner is called.
     */
    OutletAdapterInterface outletAdapterInterface;
    List<OutletModel> outlets;
    private Context context;
    ImageLoader imageLoader;
    SelectedTab selectedTab;
    private AppSettings appSettings;

    public OutLetsAdapter(Context context, List<OutletModel> outlets) {
        this.context = context;
        this.outlets = outlets;
        imageLoader=new ImageLoader(context);
        selectedTab =new SelectedTab();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.outlet_items, parent, false);

        return new Restaurant(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Restaurant restaurant = (Restaurant) holder;
        // A new AppSettings is made on every bind and stored in the shared field. The click
        // listener reads that field when the tap happens.
        appSettings=new AppSettings(context);
        // Declared final so the anonymous click listener can capture this outlet and use it on
        // click.
        final OutletModel outletModel = outlets.get(position);
        restaurant.restaurantOutletsName.setText(outletModel.getOutletName());
        restaurant.restaurantOutletsRating.setText(outletModel.getAverageReview());
        restaurant.restaurantOutletsTime.setText(outletModel.getDisplayTime());

        // The badge is hidden only when the coupon flag is exactly "0". Any other string, such as
        // "1", shows it. The flag must not be null.
        if(!outletModel.getCouponEnabledForRestaurant().equalsIgnoreCase("0")){
            restaurant.offerImg.setVisibility(View.VISIBLE);
        } else {
            restaurant.offerImg.setVisibility(View.GONE);
        }
        restaurant.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IDs are saved before the details screen starts, so anything that reads them
                // from AppSettings sees this outlet.
                appSettings.setRestaurentId(outletModel.getRestaurantId());
                appSettings.setOutletId(outletModel.getOutletId());
                outletAdapterInterface.setRecentSearches(outletModel.getOutletName(),outletModel.getOutletId(),outletModel.getCuisines(),outletModel.getDisplayTime(),outletModel.getAverageReview(), outletModel.getDisplayCostForTwo(), outletModel.getCouponEnabledForRestaurant(),outletModel.getLongDescription());
                // Passes the same eight outlet values that were sent to the interface. The
                // arguments are in the order the method's parameters expect.
                moveRestaurantDetailsPage(outletModel.getOutletId(), outletModel.getCuisines(), outletModel.getDisplayCostForTwo(), outletModel.getDisplayTime(), outletModel.getAverageReview(),outletModel.getOutletName(), outletModel.getCouponEnabledForRestaurant(), outletModel.getLongDescription());
            }
        });

    }

    private void moveRestaurantDetailsPage(String outletId, String cuisines, String costfortwo, String displayTime, String reviewCount, String outletName, String couponEnabledForRestaurant, String longDescription) {
        // Each value is placed under its own key from ConstantKeys.INTENTKEYS, so the details
        // screen must read them with the same keys.
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_ID, outletId);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME, outletName);
        intent.putExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME, cuisines);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN, displayTime);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW, reviewCount);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO, costfortwo);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED,couponEnabledForRestaurant);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION,longDescription);

        context.startActivity(intent);
        // Runs right after startActivity. It casts context to Activity, which throws
        // ClassCastException if the adapter was built with a non-Activity context.
        ViewAnimationUtils.startActivityTransaction((Activity) context);
    }

    public void setOnClickListner(OutletAdapterInterface outletAdapterInterface) {
        this.outletAdapterInterface = outletAdapterInterface;
    }

    @Override
    public int getItemCount() {
        // A null outlets list gives 0 rows instead of failing.
        return outlets != null ? outlets.size() : 0;
    }

    class Restaurant extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurantOutletsName)
        TextView restaurantOutletsName;
        @BindView(R.id.restaurantOutletsRating)
        TextView restaurantOutletsRating;
        @BindView(R.id.restaurantOutletsTime)
        TextView restaurantOutletsTime;
        @BindView(R.id.offerImg)
        ImageView offerImg;
        Restaurant(View itemView) {
            super(itemView);
            // Fills the four annotated views through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
