/*
 * Links an outlet row holder to its views. The constructor finds three text views and one image
 * view by ID, and unbind clears all four references.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class OutLetsAdapter$Restaurant_ViewBinding implements Unbinder {
  private OutLetsAdapter.Restaurant target;

  public OutLetsAdapter$Restaurant_ViewBinding(OutLetsAdapter.Restaurant target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the outlet row layout lacks that ID, or
    // if the view is of another type.
    target.restaurantOutletsName = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsName, "field 'restaurantOutletsName'", TextView.class);
    target.restaurantOutletsRating = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsRating, "field 'restaurantOutletsRating'", TextView.class);
    target.restaurantOutletsTime = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsTime, "field 'restaurantOutletsTime'", TextView.class);
    target.offerImg = Utils.findRequiredViewAsType(source, R.id.offerImg, "field 'offerImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutLetsAdapter.Restaurant target = this.target;
    // A repeated unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantOutletsName = null;
    target.restaurantOutletsRating = null;
    target.restaurantOutletsTime = null;
    target.offerImg = null;
  }
}
