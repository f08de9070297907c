/*
 * Attaches the views of a restaurant row to a RestaurantAdapter.Restaurant holder, and later
 * detaches them. The constructor finds fourteen child views of the row by resource id with
 * ButterKnife's Utils.findRequiredViewAsType and stores each one in the holder field of the same
 * name. That call throws when an id is missing from the layout or has an unexpected type. unbind
 * sets the same fields back to null and drops the holder, and it may run only once per binding.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.UiUtils.ExpandableLayout;
import com.app.anydeliver.Utilities.UiUtils.ShadowView.ShadowView;
import com.makeramen.roundedimageview.RoundedImageView;

public class RestaurantAdapter$Restaurant_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is null once unbind has run, which is how a
   * second unbind is caught.
   */
  private RestaurantAdapter.Restaurant target;

  /**
   * source is the inflated row view. Every id below must be present in it, or construction fails
   * at the first missing one.
   */
  public RestaurantAdapter$Restaurant_ViewBinding(RestaurantAdapter.Restaurant target, View source) {
    this.target = target;

    // The quoted text names the holder field, and it appears in the exception raised when the view
    // cannot be found or cast.
    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurantImage, "field 'restaurantImage'", RoundedImageView.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
    target.restaurantCuisineType = Utils.findRequiredViewAsType(source, R.id.restaurantCuisineType, "field 'restaurantCuisineType'", TextView.class);
    target.restaurantRating = Utils.findRequiredViewAsType(source, R.id.restaurantRating, "field 'restaurantRating'", TextView.class);
    target.restaurantDeliveryTime = Utils.findRequiredViewAsType(source, R.id.restaurantDeliveryTime, "field 'restaurantDeliveryTime'", TextView.class);
    target.restaurantPrice = Utils.findRequiredViewAsType(source, R.id.restaurantPrice, "field 'restaurantPrice'", TextView.class);
    target.restaurantOutletsCount = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsCount, "field 'restaurantOutletsCount'", TextView.class);
    target.restaurantOutletsCountLayout = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsCountLayout, "field 'restaurantOutletsCountLayout'", LinearLayout.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'shadowView'", ShadowView.class);
    target.outLetRecyclerView = Utils.findRequiredViewAsType(source, R.id.outLetRecyclerView, "field 'outLetRecyclerView'", RecyclerView.class);
    // outLetLayout is cast to ShadowView, the same type as shadowView above, so the layout must
    // use that view type for this id.
    target.outLetLayout = Utils.findRequiredViewAsType(source, R.id.outLetLayout, "field 'outLetLayout'", ShadowView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.coupon_description = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'coupon_description'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so that it can be cleared before the holder's views are
    // released.
    RestaurantAdapter.Restaurant target = this.target;
    // A second call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from referring to views of a row that is no longer
    // bound. This list must match the fields assigned in the constructor.
    target.restaurantImage = null;
    target.restaurantName = null;
    target.restaurantCuisineType = null;
    target.restaurantRating = null;
    target.restaurantDeliveryTime = null;
    target.restaurantPrice = null;
    target.restaurantOutletsCount = null;
    target.restaurantOutletsCountLayout = null;
    target.shadowView = null;
    target.outLetRecyclerView = null;
    target.outLetLayout = null;
    target.expandableLayout = null;
    target.layout = null;
    target.coupon_description = null;
  }
}
