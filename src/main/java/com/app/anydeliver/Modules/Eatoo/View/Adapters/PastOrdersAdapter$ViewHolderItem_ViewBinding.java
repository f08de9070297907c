/*
 * Connects a past-order row holder to the seven TextViews of its row layout, and later detaches
 * them. The constructor finds each view by id in the given source view and stores it on the
 * holder. unbind clears those fields and its own reference, so each binding can be unbound only
 * once.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class PastOrdersAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private PastOrdersAdapter.ViewHolderItem target;

  /**
   * Utils.findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
   * or the view is not a TextView, so the row layout must contain all seven ids.
   */
  public PastOrdersAdapter$ViewHolderItem_ViewBinding(PastOrdersAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.outletName = Utils.findRequiredViewAsType(source, R.id.outletName, "field 'outletName'", TextView.class);
    target.outletLocation = Utils.findRequiredViewAsType(source, R.id.outletLocation, "field 'outletLocation'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.dishItemsOrdered = Utils.findRequiredViewAsType(source, R.id.dishItemsOrdered, "field 'dishItemsOrdered'", TextView.class);
    target.dateAndTime = Utils.findRequiredViewAsType(source, R.id.dateAndTime, "field 'dateAndTime'", TextView.class);
    target.reOrderTrackButton = Utils.findRequiredViewAsType(source, R.id.reOrderTrackButton, "field 'reOrderTrackButton'", TextView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.showMore, "field 'showMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PastOrdersAdapter.ViewHolderItem target = this.target;
    // A second call finds target already null and throws, so a repeated unbind is reported instead
    // of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outletName = null;
    target.outletLocation = null;
    target.totalPrice = null;
    target.dishItemsOrdered = null;
    target.dateAndTime = null;
    target.reOrderTrackButton = null;
    target.showMore = null;
  }
}
