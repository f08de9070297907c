/*
 * Resolves twenty-one views from a fragment's layout into its fields and nulls them all on unbind.
 * Construction must come after the layout exists and before the fragment reads any field. unbind
 * works once: it nulls target, and a later call throws.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class NearMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private NearMeFragment target;

  public NearMeFragment_ViewBinding(NearMeFragment target, View source) {
    this.target = target;

    // bannerViewPager holds a RecyclerView, as the cast here requires, so the layout must use that
    // class under this id.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", RecyclerView.class);
    // This is the androidx SwipeRefreshLayout; any other class under this id makes binding throw.
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'swipeView'", SwipeRefreshLayout.class);
    // Untyped lookups like this accept any view class and store it as a plain View.
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.setDeliveryLocationLayout = Utils.findRequiredView(source, R.id.setDeliveryLocationLayout, "field 'setDeliveryLocationLayout'");
    target.locationlayout = Utils.findRequiredViewAsType(source, R.id.locationlayout, "field 'locationlayout'", LinearLayout.class);
    target.restaurantRecyclerView = Utils.findRequiredViewAsType(source, R.id.restaurantRecyclerView, "field 'restaurantRecyclerView'", RecyclerView.class);
    target.restaurantCount = Utils.findRequiredViewAsType(source, R.id.restaurantCount, "field 'restaurantCount'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
    target.paging_loader = Utils.findRequiredViewAsType(source, R.id.paging_loader, "field 'paging_loader'", RelativeLayout.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.locationTypeLayout = Utils.findRequiredViewAsType(source, R.id.locationTypeLayout, "field 'locationTypeLayout'", LinearLayout.class);
    target.setDeliveryLocationButton = Utils.findRequiredViewAsType(source, R.id.setDeliveryLocationButton, "field 'setDeliveryLocationButton'", RelativeLayout.class);
    // Typed as the androidx NestedScrollView, so the scrolling container in the XML must be that
    // class.
    target.restaurantLayout = Utils.findRequiredViewAsType(source, R.id.restaurantLayout, "field 'restaurantLayout'", NestedScrollView.class);
    target.noRestaurantAvailable = Utils.findRequiredViewAsType(source, R.id.noRestaurantAvailable, "field 'noRestaurantAvailable'", LinearLayout.class);
    target.ratingLayout = Utils.findRequiredView(source, R.id.ratingLayout, "field 'ratingLayout'");
    target.rating_close = Utils.findRequiredViewAsType(source, R.id.rating_close, "field 'rating_close'", ImageView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryButton, "field 'retryButton'", RelativeLayout.class);
    target.connectionLostLayout = Utils.findRequiredView(source, R.id.connectionLostLayout, "field 'connectionLostLayout'");
    target.addressTextLayout = Utils.findRequiredViewAsType(source, R.id.addressTextLayout, "field 'addressTextLayout'", LinearLayout.class);
    // LinearLayoutCompat extends ViewGroup, not LinearLayout, so a plain LinearLayout under this
    // id would fail the cast.
    target.arrow_mark_layout = Utils.findRequiredViewAsType(source, R.id.arrow_mark_layout, "field 'arrow_mark_layout'", LinearLayoutCompat.class);
  }

  /**
   * Releases every bound view reference from the fragment. It may run once per binding.
   */
  @Override
  public void unbind() {
    NearMeFragment target = this.target;
    // Rejects a repeated unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. Keep both lists in step when adding a
    // binding.
    target.bannerViewPager = null;
    target.swipeView = null;
    target.contentLayout = null;
    target.loadingLayout = null;
    target.setDeliveryLocationLayout = null;
    target.locationlayout = null;
    target.restaurantRecyclerView = null;
    target.restaurantCount = null;
    target.addressName = null;
    target.paging_loader = null;
    target.addressText = null;
    target.locationTypeLayout = null;
    target.setDeliveryLocationButton = null;
    target.restaurantLayout = null;
    target.noRestaurantAvailable = null;
    target.ratingLayout = null;
    target.rating_close = null;
    target.retryButton = null;
    target.connectionLostLayout = null;
    target.addressTextLayout = null;
    target.arrow_mark_layout = null;
  }
}
