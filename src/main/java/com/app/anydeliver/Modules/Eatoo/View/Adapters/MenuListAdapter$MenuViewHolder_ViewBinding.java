/*
 * Links a menu category row holder to its single text view. The constructor finds menuItem by ID,
 * and unbind clears it.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class MenuListAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private MenuListAdapter.MenuViewHolder target;

  public MenuListAdapter$MenuViewHolder_ViewBinding(MenuListAdapter.MenuViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if source has no TextView with this ID.
    target.menuItem = Utils.findRequiredViewAsType(source, R.id.menuItem, "field 'menuItem'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuListAdapter.MenuViewHolder target = this.target;
    // Calling unbind twice throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuItem = null;
  }
}
