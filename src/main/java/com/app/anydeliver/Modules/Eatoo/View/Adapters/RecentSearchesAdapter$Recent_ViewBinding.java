/*
 * Binds a recent-search row holder to its single restaurantName TextView, found by id in the row
 * view. unbind clears that field and throws if the bindings were already cleared.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class RecentSearchesAdapter$Recent_ViewBinding implements Unbinder {
  private RecentSearchesAdapter.Recent target;

  public RecentSearchesAdapter$Recent_ViewBinding(RecentSearchesAdapter.Recent target,
      View source) {
    this.target = target;

    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurantName, "field 'restaurantName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentSearchesAdapter.Recent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantName = null;
  }
}
