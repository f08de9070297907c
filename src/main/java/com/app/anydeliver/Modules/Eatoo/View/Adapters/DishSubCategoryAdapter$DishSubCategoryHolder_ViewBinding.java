/*
 * Wires the views of one sub-category row into its holder's fields and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * inflated row and casts it to the field's type. unbind drops the holder reference before nulling
 * every field, so a second call fails fast with IllegalStateException instead of silently doing
 * nothing.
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

public class DishSubCategoryAdapter$DishSubCategoryHolder_ViewBinding implements Unbinder {
  private DishSubCategoryAdapter.DishSubCategoryHolder target;

  public DishSubCategoryAdapter$DishSubCategoryHolder_ViewBinding(
      DishSubCategoryAdapter.DishSubCategoryHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view there has a
    // different type; the quoted field name is what that error reports.
    target.subCategoryName = Utils.findRequiredViewAsType(source, R.id.subCategoryName, "field 'subCategoryName'", TextView.class);
    target.subCategroyNameItems = Utils.findRequiredViewAsType(source, R.id.subCategroyNameItems, "field 'subCategroyNameItems'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.subCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCategoryRecyclerView, "field 'subCategoryRecyclerView'", RecyclerView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    DishSubCategoryAdapter.DishSubCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subCategoryName = null;
    target.subCategroyNameItems = null;
    target.topLayout = null;
    target.subCategoryRecyclerView = null;
    target.expandableLayout = null;
  }
}
