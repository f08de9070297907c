/*
 * Shows a list of restaurants in a RecyclerView, one row per ListRestaurant, and sends the user on
 * to a details screen or expands a nested list of outlets. onBindViewHolder fills the row's text
 * and image, attaches a fresh ExploreOutLetsAdapter for that restaurant's outlets, and installs a
 * click listener. A restaurant with more than one outlet toggles the expandable outlet list on
 * click; one with a single outlet stores its ids in AppSettings, opens RestaurantDetailsActivity
 * with that outlet's data and reports it as a recent search. Recent searches from both paths go to
 * the RestaurantAdapterInterface set through setOnClickListner, which must be set before any row
 * or outlet is tapped.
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

import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.ListRestaurant;
import com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse.Outlet;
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

import java.util.List;

/*
*
* Adapter for type 2
*
* */
public class ExploreRestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  private String TAG = ExploreRestaurantAdapter.class.getSimpleName();
  /**
   * An Activity rather than a plain Context is needed because moveRestaurantDetailsPage starts an
   * activity from it and passes it to the transition helper.
   */
  private Activity context;
  private List<ListRestaurant> restaurantArray;
  /**
   * Created again on every bind and read later by the click listeners, which capture the adapter
   * field rather than a local copy.
   */
  private AppSettings appSettings;
  RestaurantAdapterInterface restaurantAdapterInterface;
  ImageLoader imageLoader;
  SelectedTab selectedTab;
  
  public ExploreRestaurantAdapter(Activity context, List<ListRestaurant> restaurantArray) {
    this.context = context;
    this.restaurantArray = restaurantArray;
    imageLoader = new ImageLoader(context);
    selectedTab = new SelectedTab();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row uses the same layout regardless of viewType, and its views are bound to fields
    // through the Restaurant holder.
    View view = LayoutInflater.from(context).inflate(R.layout.restaurant_item_2, parent, false);
    return new Restaurant(view);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // The cast is valid because onCreateViewHolder only ever returns Restaurant holders.
    final Restaurant holder = (Restaurant) viewHolder;
    appSettings = new AppSettings(context);
    final ListRestaurant restaurantModel = restaurantArray.get(i);
    holder.restaurantName.setText(restaurantModel.getRestaurantName());
    // An empty cuisine string hides the label with GONE, so it takes no space; the text is still
    // set afterwards, so a reused row never shows a previous restaurant's cuisines.
    if (restaurantModel.getCuisines().length() != 0) {
      holder.restaurantCuisineType.setVisibility(View.VISIBLE);
    } else {
      holder.restaurantCuisineType.setVisibility(View.GONE);
    }
    holder.restaurantCuisineType.setText(restaurantModel.getCuisines());
    holder.restaurantDeliveryTime.setText(restaurantModel.getDisplayTime());
    holder.restaurantPrice.setText(restaurantModel.getDisplayCostForTwo());
    holder.restaurantRating.setText(restaurantModel.getAverageReview());
    holder.coupon_description.setText(restaurantModel.getShortDescription());
    imageLoader.loadWithPlaceHolder(restaurantModel.getRestaurantImage(), holder.restaurantImage, ContextCompat.getDrawable(context, R.drawable.front_place_holder));
    
    // A new nested adapter and layout manager are attached on each bind, so a recycled row always
    // shows the outlets of the restaurant now bound to it.
    setOutletsAdapter(holder, restaurantModel.getOutlet());
    
    // The count badge appears only for two or more outlets; with 3 outlets, for example, the
    // string "3" is passed to fill outlet_count_template, while with 1 outlet the badge is GONE.
    if (restaurantModel.getOutlet().size() > 1) {
      holder.restaurantOutletsCountLayout.setVisibility(View.VISIBLE);
      holder.restaurantOutletsCount.setText(Utils.getFormattedString(context, R.string.outlet_count_template, "" + restaurantModel.getOutlet().size()));
    } else {
      holder.restaurantOutletsCountLayout.setVisibility(View.GONE);
    }
    
    // The listener captures this bind's restaurantModel and holder, and it is replaced on every
    // bind, so a recycled row reacts with the data it currently shows.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // This uses the same more-than-one test as the badge, so rows that show an outlet count
        // are exactly the ones that expand on tap.
        if (restaurantModel.getOutlet().size() > 1) {
          holder.expandableLayout.toggleExpansion();
        }else {
          // With one outlet the row stands for that outlet; the single-outlet path reads get(0),
          // so it assumes the outlet list is not empty. Both ids are saved as strings before
          // navigating.
          appSettings.setRestaurentId(restaurantModel.getRestaurantId()+"");
          appSettings.setOutletId(restaurantModel.getOutlet().get(0).getOutletId()+"");
          moveRestaurantDetailsPage(restaurantModel.getOutlet().get(0).getOutletId(),
              restaurantModel.getOutlet().get(0).getOutletName(),
              restaurantModel.getOutlet().get(0).getCuisines(),
              restaurantModel.getOutlet().get(0).getDisplayTime(),
              restaurantModel.getOutlet().get(0).getAverageReview(),
              restaurantModel.getOutlet().get(0).getDisplayCostForTwo(),
              restaurantModel.getOutlet().get(0).getCouponEnabledForRestaurant(),
              restaurantModel.getOutlet().get(0).getLongDescription());

          // Reports the same eight outlet values that were just sent to the details screen, in the
          // callback's own argument order, where the name comes before the id.
          restaurantAdapterInterface.setRecentSearches(
              restaurantModel.getOutlet().get(0).getOutletName(),
              restaurantModel.getOutlet().get(0).getOutletId(),
              restaurantModel.getOutlet().get(0).getCuisines(),
              restaurantModel.getOutlet().get(0).getDisplayTime(),
              restaurantModel.getOutlet().get(0).getAverageReview(),
              restaurantModel.getOutlet().get(0).getDisplayCostForTwo(),
              restaurantModel.getOutlet().get(0).getCouponEnabledForRestaurant(),
              restaurantModel.getOutlet().get(0).getLongDescription());

        }
      }
    });
    
  }
  
  /**
   * The name is spelled as the method stands; the listener set here is used by both the
   * single-outlet click path and the nested outlet adapter.
   */
  public void setOnClickListner(RestaurantAdapterInterface restaurantAdapterInterface) {
    this.restaurantAdapterInterface = restaurantAdapterInterface;
  }
  
  @Override
  public int getItemCount() {
    // A null restaurant list counts as zero rows instead of throwing.
    return restaurantArray != null ? restaurantArray.size() : 0;
  }
  
  class Restaurant extends RecyclerView.ViewHolder {
    @BindView(R.id.shadow_view)
    ShadowView shadowView;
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

    Restaurant(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
  
  /**
   * The outlet list is laid out vertically and not reversed; the ExploreOutLetsAdapter gets the
   * same Activity, so it can also start screens.
   */
  private void setOutletsAdapter(Restaurant holder, List<Outlet> outlets) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    holder.outLetRecyclerView.setLayoutManager(layoutManager);
    ExploreOutLetsAdapter exploreOutLetsAdapter = new ExploreOutLetsAdapter(context, outlets);
    holder.outLetRecyclerView.setAdapter(exploreOutLetsAdapter);
    
    
    // Only recent-search callbacks are forwarded upward, unchanged, to this adapter's listener;
    // the nested adapter's onClick is handled by doing nothing.
    exploreOutLetsAdapter.setOnClickListner(new OutletAdapterInterface() {
      @Override
      public void setRecentSearches(String outletsName, String outletsId, String cuisines, String displayTime, String averageReview, String displayCostForTwo, String enabled, String longDescription) {

        restaurantAdapterInterface.setRecentSearches(outletsName, outletsId, cuisines, displayTime, averageReview, displayCostForTwo, enabled, longDescription);
      }
      
      @Override
      public void onClick() {

      }
      
    });
  }

  /**
   * Each argument becomes a String extra under its ConstantKeys.INTENTKEYS key, which
   * RestaurantDetailsActivity is expected to read back by the same keys.
   */
  private void moveRestaurantDetailsPage(String outLetId, String outLetName, String cuisineName,
                                         String outLetMin, String outLetReview, String outletCostForTwo, String couponEnabled,String outletCouponLongDescription) {
    Intent restaurantIntent = new Intent(context, RestaurantDetailsActivity.class);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_ID, outLetId);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_NAME, outLetName);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.CUISINE_NAME, cuisineName);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_MIN, outLetMin);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_REVIEW, outLetReview);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.OUTLET_COST_FOR_TWO, outletCostForTwo);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.COUPON_ENABLED, couponEnabled);
    restaurantIntent.putExtra(ConstantKeys.INTENTKEYS.COUPON_LONG_DESCRIPTION, outletCouponLongDescription);
    context.startActivity(restaurantIntent);
    // Runs right after startActivity, presumably so the helper can apply its transition to the
    // launch that was just requested.
    ViewAnimationUtils.startActivityTransaction(context);
  }
  
  
}
