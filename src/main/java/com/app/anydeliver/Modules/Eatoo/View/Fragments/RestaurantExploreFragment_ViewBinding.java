/*
 * Resolves a RecyclerView and a label from a fragment's view into its fields and nulls both on
 * unbind. It uses the same two ids as the dishes binding, looked up inside this fragment's own
 * view. A second unbind throws because the first clears target.
 */
package com.app.anydeliver.Modules.Eatoo.View.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class RestaurantExploreFragment_ViewBinding implements Unbinder {
  private RestaurantExploreFragment target;

  public RestaurantExploreFragment_ViewBinding(RestaurantExploreFragment target, View source) {
    this.target = target;

    // Throws with the field's name if either id is missing from source or its view has another
    // class.
    target.restaurantRecyclerView = Utils.findRequiredViewAsType(source, R.id.restaurantRecyclerView, "field 'restaurantRecyclerView'", RecyclerView.class);
    target.relatedTo = Utils.findRequiredViewAsType(source, R.id.relatedTo, "field 'relatedTo'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantRecyclerView = null;
    target.relatedTo = null;
  }
}
