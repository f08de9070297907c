/*
 * Attaches the single dishName text view of a selected-customization row to its holder by resource
 * id, and fails if the view is missing. unbind clears that field and may run only once.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class SelectedCustomizationAdapter$SelectedCustomizationHolder_ViewBinding implements Unbinder {
  private SelectedCustomizationAdapter.SelectedCustomizationHolder target;

  public SelectedCustomizationAdapter$SelectedCustomizationHolder_ViewBinding(SelectedCustomizationAdapter.SelectedCustomizationHolder target,
      View source) {
    this.target = target;

    target.dishName = Utils.findRequiredViewAsType(source, R.id.dishName, "field 'dishName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedCustomizationAdapter.SelectedCustomizationHolder target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishName = null;
  }
}
