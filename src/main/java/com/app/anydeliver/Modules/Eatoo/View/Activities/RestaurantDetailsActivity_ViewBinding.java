/*
 * Fills RestaurantDetailsActivity's view fields by looking up each id under a root view, and
 * empties them again on unbind. The one-argument constructor passes the window's decor view as
 * that root to the two-argument one, which does the binding. Each lookup is required: a missing id
 * or a view of another type stops construction with an exception that quotes the field description
 * passed alongside. After unbind the binding holds no target, and a second unbind throws.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.Utilities.UiUtils.SwitchButton.SwitchButton;
import com.pyraworkz.foodappuser.R;

public class RestaurantDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which also uses it to detect a repeated unbind.
   */
  private RestaurantDetailsActivity target;

  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target) {
    // Binds against the whole window, so the activity's content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target, View source) {
    this.target = target;

    // Each line finds the id under the root, casts the view to the listed class and stores it
    // straight into the activity's field, so those fields must be accessible from this package.
    target.restaurantName = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.restaurantName, "field 'restaurantName'", TextView.class);
    target.coupon_description = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.coupon_description, "field 'coupon_description'", TextView.class);
    target.restaurantCuisineType = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.restaurantCuisineType, "field 'restaurantCuisineType'", TextView.class);
    target.restaurantRating = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.restaurantRating, "field 'restaurantRating'", TextView.class);
    target.restaurantPrice = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.restaurantPrice, "field 'restaurantPrice'", TextView.class);
    target.restaurantDeliveryTime = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.restaurantDeliveryTime, "field 'restaurantDeliveryTime'", TextView.class);
    target.restaurantNameToolbar = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.restaurantNameToolbar, "field 'restaurantNameToolbar'", TextView.class);
    target.menuButton = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.menuButton, "field 'menuButton'", RelativeLayout.class);
    target.menu_layout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.menu_layout, "field 'menu_layout'", LinearLayout.class);
    target.transparentLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.transparentLayout, "field 'transparentLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.cartLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.cartLayout, "field 'cartLayout'", RelativeLayout.class);
    target.totalItems = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.totalItems, "field 'totalItems'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.viewCart = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.viewCart, "field 'viewCart'", TextView.class);
    target.vegOnlySwitch = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.vegOnlySwitch, "field 'vegOnlySwitch'", SwitchButton.class);
    target.menuRecycler = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.menuRecycler, "field 'menuRecycler'", RecyclerView.class);
    target.costForTwoLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.costForTwoLayout, "field 'costForTwoLayout'", LinearLayout.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.swipeView, "field 'swipeView'", SwipeRefreshLayout.class);
    // The description string names the field, not the id: couponRecycleview is looked up by
    // coupon_recycleview, and a failure message names couponRecycleview.
    target.couponRecycleview = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.coupon_recycleview, "field 'couponRecycleview'", RecyclerView.class);
    // No type is given here, so the field receives a plain View; the same holds for loadingLayout
    // and contentLayout below.
    target.noInternetLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.noInternetLayout, "field 'noInternetLayout'");
    target.retryButton = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.retryButton, "field 'retryButton'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.loadingLayout, "field 'loadingLayout'");
    target.contentLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.contentLayout, "field 'contentLayout'");
    target.estimatedTimeLayout = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.estimatedTimeLayout, "field 'estimatedTimeLayout'", LinearLayout.class);
    // The bound fields here and the nulled fields in unbind must match one for one, so a field
    // added above also needs a null line below.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the assignments below still reach
    // the activity.
    RestaurantDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; code that touches them
    // after unbind sees null.
    target.restaurantName = null;
    target.coupon_description = null;
    target.restaurantCuisineType = null;
    target.restaurantRating = null;
    target.restaurantPrice = null;
    target.restaurantDeliveryTime = null;
    target.restaurantNameToolbar = null;
    target.menuButton = null;
    target.menu_layout = null;
    target.transparentLayout = null;
    target.backButton = null;
    target.categoryRecyclerView = null;
    target.cartLayout = null;
    target.totalItems = null;
    target.totalAmount = null;
    target.viewCart = null;
    target.vegOnlySwitch = null;
    target.menuRecycler = null;
    target.costForTwoLayout = null;
    target.couponLayout = null;
    target.swipeView = null;
    target.couponRecycleview = null;
    target.noInternetLayout = null;
    target.retryButton = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.estimatedTimeLayout = null;
    target.nestedScrollView = null;
  }
}
