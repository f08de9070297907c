/*
 * Attaches a banner row's image and its clickable card to a
 * RestaurantBannerImageAdapter.Restaurant holder by resource id, and fails if either view is
 * missing. unbind clears both fields and may run only once.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class RestaurantBannerImageAdapter$Restaurant_ViewBinding implements Unbinder {
  private RestaurantBannerImageAdapter.Restaurant target;

  public RestaurantBannerImageAdapter$Restaurant_ViewBinding(RestaurantBannerImageAdapter.Restaurant target,
      View source) {
    this.target = target;

    target.bannerImageItem = Utils.findRequiredViewAsType(source, R.id.bannerImageItem, "field 'bannerImageItem'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", CardView.class);
  }

  @Override
  public void unbind() {
    RestaurantBannerImageAdapter.Restaurant target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageItem = null;
    target.button = null;
  }
}
