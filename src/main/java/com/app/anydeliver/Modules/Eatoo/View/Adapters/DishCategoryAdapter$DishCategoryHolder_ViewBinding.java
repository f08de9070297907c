/*
 * Binds the name text, the nested list and the bottom view of a DishCategoryAdapter row holder,
 * and clears them on unbind. The nested list's id is taken from com.pyraworkz.foodappuser.R rather
 * than the app's own R class. bottomView is fetched with findRequiredView, which checks only that
 * the id exists. A second unbind throws IllegalStateException.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class DishCategoryAdapter$DishCategoryHolder_ViewBinding implements Unbinder {
  private DishCategoryAdapter.DishCategoryHolder target;

  @UiThread
  public DishCategoryAdapter$DishCategoryHolder_ViewBinding(DishCategoryAdapter.DishCategoryHolder target,
      View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, com.pyraworkz.foodappuser.R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DishCategoryAdapter.DishCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.categoryRecyclerView = null;
    target.bottomView = null;
  }
}
