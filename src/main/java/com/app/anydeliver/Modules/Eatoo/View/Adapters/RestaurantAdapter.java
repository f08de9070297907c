/*
 * Shows restaurants as expandable rows, each with a nested list of its outlets. onBindViewHolder
 * fills a row from a RestaurantModel and gives the nested RecyclerView a new OutLetsAdapter. It
 * then shows either the outlet count or the coupon text, depending on how many outlets the
 * restaurant has. Tapping a row with several outlets expands or collapses that list. Tapping a row
 * with exactly one outlet saves the ids in AppSettings, opens RestaurantDetailsActivity and
 * reports the outlet to the RestaurantAdapterInterface listener. Taps on outlets in the nested
 * list reach the same listener, so setOnClickListner must be called before any row is tapped.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.OutletModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.RestaurantModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.SelectedTab;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.ImageLoader;
import com.app.anydeliver.Utilities.BaseUtils.Utils;
import com.app.anydeliver.Utilities.BaseUtils.ViewAnimationUtils;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.InterFaces.OutletAdapterInterface;
import com.app.anydeliver.Utilities.InterFaces.RestaurantAdapterInterface;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;
import com.app.anydeliver.Utilities.UiUtils.ExpandableLayout;
import com.app.anydeliver.Utilities.UiUtils.ShadowView.ShadowView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = RestaurantAdapter.class.getSimpleName();
    /**
     * context is typed Activity, not Context, and it is used to inflate rows, load images and
     * start the details screen.
     */
    private Activity context;
    /**
     * This list belongs to the adapter: the constructor copies the caller's list and updateData
     * adds to it.
     */
    private List<RestaurantModel> restaurantArray;
    ImageLoader imageLoader;
    SelectedTab selectedTab;
    /**
     * Set only through setOnClickListner, and called from both the row tap and the nested outlet
     * adapter.
     */
    RestaurantAdapterInterface restaurantAdapterInterface;
    /**
     * Replaced on every bind. Click listeners read this field when they fire, so they use the
     * instance from the most recent bind.
     */
    private AppSettings appSettings;

    /**
     * Holds the views of one restaurant_item_2 row. The fields are filled when ButterKnife.bind
     * runs in the constructor.
     */
    class Restaurant extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurantImage)
        RoundedImageView restaurantImage;
        @BindView(R.id.restaurantName)
        TextView restaurantName;
        @BindView(R.id.restaurantCuisineType)
        TextView restaurantCuisineType;
        @BindView(R.id.restaurantRating)
        TextView restaurantRating;
        @BindView(R.id.restaurantDeliveryTime)
        TextView restaurantDeliveryTime;
        @BindView(R.id.restaurantPrice)
        TextView restaurantPrice;
        @BindView(R.id.restaurantOutletsCount)
        TextView restaurantOutletsCount;
        @BindView(R.id.restaurantOutletsCountLayout)
        LinearLayout restaurantOutletsCountLayout;
        @BindView(R.id.shadow_view)
        ShadowView shadowView;
        @BindView(R.id.outLetRecyclerView)
        RecyclerView outLetRecyclerView;
        @BindView(R.id.outLetLayout)
        ShadowView outLetLayout;
        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.coupon_description)
        TextView coupon_description;


        Restaurant(View view) {
            super(view);
            // Fills the @BindView fields from this row view, so they can be used as soon as the
            // holder has been created.
            ButterKnife.bind(this, view);
        }
    }


    public RestaurantAdapter(Activity context, List<RestaurantModel> restaurantArray) {
        this.context = context;
        // Copying means later changes to the caller's list do not reach the adapter. A null
        // argument gives an empty list, so restaurantArray is never null after construction.
        this.restaurantArray = restaurantArray != null ? new ArrayList<>(restaurantArray) : new ArrayList<>();
        imageLoader = new ImageLoader(context);
        selectedTab = new SelectedTab();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every position uses the same layout and holder type, so viewType is ignored.
        view = LayoutInflater.from(context).inflate(R.layout.restaurant_item_2, parent, false);
        return new Restaurant(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Restaurant restaurant = (Restaurant) holder;
        // A new AppSettings instance is built for each bound row and kept in the shared field.
        appSettings = new AppSettings(context);
        final RestaurantModel restaurantModel = restaurantArray.get(position);
        restaurant.restaurantName.setText(restaurantModel.getRestaurantName());
        // The cuisine line is hidden when the cuisine string is empty. Its text is still set below
        // in both cases.
        if (restaurantModel.getCuisines().length() != 0) {
            restaurant.restaurantCuisineType.setVisibility(View.VISIBLE);
        } else {
            restaurant.restaurantCuisineType.setVisibility(View.GONE);
        }
        restaurant.restaurantCuisineType.setText(restaurantModel.getCuisines());
        restaurant.restaurantDeliveryTime.setText(restaurantModel.getDisplayTime());
        restaurant.restaurantPrice.setText(restaurantModel.getDisplayCostForTwo());
        restaurant.restaurantRating.setText(restaurantModel.getAverageReview());
        restaurant.coupon_description.setText(restaurantModel.getShortDescription());
        // front_place_holder is passed as the placeholder image for the restaurant picture.
        imageLoader.loadWithPlaceHolder(restaurantModel.getRestaurantImage(), restaurant.restaurantImage, ContextCompat.getDrawable(context, R.drawable.front_place_holder));
        /**
         *  set outlets adapter
         */
        setOutletsAdapter(restaurant, restaurantModel.getOutlets());

        /**
         * Showing Outlets Count
         */
        if (restaurantModel.getOutlets().size() > 1) {
            // With more than one outlet the count row replaces the coupon text. For example, three
            // outlets fill outlet_count_template with "3".
            restaurant.coupon_description.setVisibility(View.GONE);
            restaurant.restaurantOutletsCountLayout.setVisibility(View.VISIBLE);
            restaurant.restaurantOutletsCount.setText(Utils.getFormattedString(context, R.string.outlet_count_template, "" + restaurantModel.getOutlets().size()));
        } else {
            // With zero or one outlet the coupon text shows and the count row is hidden, which
            // matches the tap handling below.
            restaurant.coupon_description.setVisibility(View.VISIBLE);
            restaurant.restaurantOutletsCountLayout.setVisibility(View.GONE);
        }
        // A new listener is set on every bind. It captures this bind's restaurantModel and holder,
        // so a recycled row acts on the restaurant it now shows.
        restaurant.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches follow the outlet count. More than one outlet toggles the nested
                // list, exactly one opens details, and an empty list makes the tap do nothing.
                if (restaurantModel.getOutlets().size() > 1)
                    restaurant.expandableLayout.toggleExpansion();
                else if (!restaurantModel.getOutlets().isEmpty()) {
                    // In this path the restaurant and outlet ids are written to AppSettings before
                    // the details screen starts.
                    appSettings.setRestaurentId(restaurantModel.getRestaurantId());
                    appSettings.setOutletId(restaurantModel.getOutlets().get(0).getOutletId());
                    // The only outlet, at index 0, supplies every value. They go into the intent
                    // extras first and then into the recent-search entry.
                    moveRestaurantDetailsPage(restaurantModel.getOutlets().get(0).getOutletId(),
                            restaurantModel.getOutlets().get(0).getOutletName(),
                            restaurantModel.getOutlets().get(0).getCuisines(),
                            restaurantModel.getOutlets().get(0).getDisplayTime(),
                            restaurantModel.getOutlets().get(0).getAverageReview(),
                            restaurantModel.getOutlets().get(0).getDisplayCostForTwo(),
                            restaurantModel.getOutlets().get(0).getCouponEnabledForRestaurant(),
                            restaurantModel.getOutlets().get(0).getLongDescription());
                    // setRecentSearches takes the outlet name before the outlet id, the reverse of
                    // the order moveRestaurantDetailsPage uses.
                    restaurantAdapterInterface.setRecentSearches(restaurantModel.getOutlets().get(0).getOutletName(),
                            restaurantModel.getOutlets().get(0).getOutletId(),
                            restaurantModel.getOutlets().get(0).getCuisines(),
                            restaurantModel.getOutlets().get(0).getDisplayTime(),
                            restaurantModel.getOutlets().get(0).getAverageReview(),
                            restaurantModel.getOutlets().get(0).getDisplayCostForTwo(),
                            restaurantModel.getOutlets().get(0).getCouponEnabledForRestaurant(),
                            restaurantModel.getOutlets().get(0).getLongDescription());
                }
            }
        });
    }

    /**
     * The single-outlet tap and the nested outlets' setRecentSearches callback both call the
     * listener stored here without checking it.
     */
    public void setOnClickListner(RestaurantAdapterInterface restaurantAdapterInterface) {
        this.restaurantAdapterInterface = restaurantAdapterInterface;

    }

    /**
     * Called on every bind, so a recycled holder gets a new layout manager and a new
     * OutLetsAdapter. It never keeps the outlets of the restaurant it showed before.
     */
    private void setOutletsAdapter(final Restaurant holder, List<OutletModel> outlets) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.outLetRecyclerView.setLayoutManager(linearLayoutManager);
        final OutLetsAdapter outLetsAdapter = new OutLetsAdapter(context, outlets);
        holder.outLetRecyclerView.setAdapter(outLetsAdapter);
        // onClick is left empty. Only setRecentSearches is passed on, with its arguments in the
        // same order, to this adapter's listener.
        outLetsAdapter.setOnClickListner(new OutletAdapterInterface() {
            @Override
            public void onClick() {

            }

            @Override
            public void setRecentSearches(String outletName, String outletId, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String couponEnabled, String longDescription) {
                restaurantAdapterInterface.setRecentSearches(outletName, outletId, cuisines, displayTime, averageReview, displayCostForTwo, couponEnabled, longDescription);
            }
        });
    }

    /**
     * Sends the outlet's display strings to RestaurantDetailsActivity as extras under the
     * ConstantKeys.INTENTKEYS keys.
     */
    private void moveRestaurantDetailsPage(String outletId, String outletName, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String couponEnabled, String longDescription) {
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_ID, outletId);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME, outletName);
        intent.putExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME, cuisines);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN, displayTime);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW, averageReview);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO, displayCostForTwo);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED, couponEnabled);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION, longDescription);
        context.startActivity(intent);
        // Runs right after startActivity, using the Activity held by this adapter.
        ViewAnimationUtils.startActivityTransaction(context);
    }


    @Override
    public int getItemCount() {
        // Because of the constructor, restaurantArray is never null here; an empty list gives zero
        // rows.
        return restaurantArray != null ? this.restaurantArray.size() : 0;
    }

    public void updateData(List<RestaurantModel> restaurantArray) {
        // The new items are added after the existing ones instead of replacing them; for example,
        // 10 rows plus 5 new items gives 15 rows. notifyDataSetChanged then binds every row again.
        this.restaurantArray.addAll(restaurantArray);
        notifyDataSetChanged();
    }

}
