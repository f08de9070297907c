/*
 * Shows a list of banner images. Tapping a banner's card opens RestaurantDetailsActivity for the
 * first outlet attached to that banner. onBindViewHolder loads the image with a placeholder and
 * sets the card's click listener. The listener reads the outlet's display fields and passes them
 * as string extras through moveRestaurantDetailsPage. Unlike the restaurant list, this adapter
 * writes nothing to AppSettings before opening the details screen.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.BannerModel;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse.OutletModel;
import com.app.anydeliver.Modules.Eatoo.View.Activities.RestaurantDetailsActivity;
import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.ApiCall.ImageLoader;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;
import com.app.anydeliver.Utilities.PrefHandler.AppSettings;

import java.util.List;

public class RestaurantBannerImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Holds the caller's list as it is, not a copy, so changes the caller makes show up once the
     * adapter is notified.
     */
    List<BannerModel> banners;
    ImageLoader imageLoader;
    private Context context;
    private AppSettings appSettings;

    class Restaurant extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerImageItem)
        ImageView bannerImageItem;

        @BindView(R.id.button)
        CardView button;


        Restaurant(View view) {
            super(view);
            // Binds through itemView, which super(view) has just set to the same view.
            ButterKnife.bind(this, itemView);
        }
    }
    public RestaurantBannerImageAdapter(Context mContext, List<BannerModel> banners) {
        this.context = mContext;
        // Stored without a copy. A null list is allowed and shows as zero rows.
        this.banners = banners;
        imageLoader = new ImageLoader(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_banner_items,parent,false);
        return new Restaurant(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Restaurant restaurant = (Restaurant) holder;
        appSettings = new AppSettings(context);
        final BannerModel banner = banners.get(position);
        // banner_place_holder is passed as the placeholder image for the banner.
        imageLoader.loadWithPlaceHolder(banner.getBannerImage(), restaurant.bannerImageItem, ContextCompat.getDrawable(context, R.drawable.banner_place_holder));
        // Only the card reacts to taps, not the whole row. The listener captures this bind's
        // banner, so a recycled row opens its current banner's outlet.
        restaurant.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value comes from the banner's first outlet, at index 0, so a banner used
                // here needs at least one outlet.
                moveRestaurantDetailsPage(banner.getOutlets().get(0).getOutletId(),banner.getOutlets().get(0).getOutletName(),banner.getOutlets().get(0).getCuisines(),
                        banner.getOutlets().get(0).getDisplayTime(),banner.getOutlets().get(0).getAverageReview(),banner.getOutlets().get(0).getDisplayCostForTwo(),
                        banner.getOutlets().get(0).getCouponEnabledForRestaurant(),banner.getOutlets().get(0).getLongDescription());
            }
        });

    }

    /**
     * Sets the same extras under the same keys as the restaurant list's details launch, but runs
     * no transition afterwards.
     */
    private void moveRestaurantDetailsPage(String outletId,String outletName,String cuisines,String displayTime,String averageReview,String displayCostForTwo,String couponEnabled,String longDescription) {
        Intent intent = new Intent(context,RestaurantDetailsActivity.class);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_ID,outletId);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME,outletName);
        intent.putExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME,cuisines);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN,displayTime);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW,averageReview);
        intent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO,displayCostForTwo);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED,couponEnabled);
        intent.putExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION,longDescription);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // Returns zero rows for a null banner list instead of failing.
        return banners!=null?banners.size():0;
    }




}
