/*
 * Binds the three outlet-row TextViews, found by id in the row view, to the Restaurant holder's
 * fields. On unbind it clears the holder reference before nulling those fields, so calling unbind
 * a second time throws IllegalStateException.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class ExploreOutLetsAdapter$Restaurant_ViewBinding implements Unbinder {
  private ExploreOutLetsAdapter.Restaurant target;

  public ExploreOutLetsAdapter$Restaurant_ViewBinding(ExploreOutLetsAdapter.Restaurant target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type at it.
    target.restaurantOutletsName = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsName, "field 'restaurantOutletsName'", TextView.class);
    target.restaurantOutletsRating = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsRating, "field 'restaurantOutletsRating'", TextView.class);
    target.restaurantOutletsTime = Utils.findRequiredViewAsType(source, R.id.restaurantOutletsTime, "field 'restaurantOutletsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ExploreOutLetsAdapter.Restaurant target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantOutletsName = null;
    target.restaurantOutletsRating = null;
    target.restaurantOutletsTime = null;
  }
}
