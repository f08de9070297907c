/*
 * Binds the dish-name text and the nested item list of a CustomizableElementAdapter row holder by
 * looking them up in the row view, and clears both on unbind. The constructor must run before the
 * holder reads these fields. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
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

public class CustomizableElementAdapter$CustomizableElementHolder_ViewBinding implements Unbinder {
  private CustomizableElementAdapter.CustomizableElementHolder target;

  @UiThread
  public CustomizableElementAdapter$CustomizableElementHolder_ViewBinding(
      CustomizableElementAdapter.CustomizableElementHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // type, so a layout change breaks here at bind time.
    target.dishName = Utils.findRequiredViewAsType(source, R.id.dishName, "field 'dishName'", TextView.class);
    target.customizableDishItemsRecycler = Utils.findRequiredViewAsType(source, R.id.customizableDishItemsRecycler, "field 'customizableDishItemsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizableElementAdapter.CustomizableElementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishName = null;
    target.customizableDishItemsRecycler = null;
  }
}
