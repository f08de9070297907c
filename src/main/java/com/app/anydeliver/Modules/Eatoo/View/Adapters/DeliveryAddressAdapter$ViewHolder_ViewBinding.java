/*
 * Binds four views of a DeliveryAddressAdapter row holder, the type image, type text, address text
 * and time text, by looking them up in the row view, and clears all four on unbind. Each lookup
 * throws if its id is missing or the view has another type. unbind works once: it nulls target
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class DeliveryAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressAdapter.ViewHolder target;

  @UiThread
  public DeliveryAddressAdapter$ViewHolder_ViewBinding(DeliveryAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.deliverTypeImage = Utils.findRequiredViewAsType(source, R.id.deliverTypeImage, "field 'deliverTypeImage'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.deliverAddressText = Utils.findRequiredViewAsType(source, R.id.deliverAddressText, "field 'deliverAddressText'", TextView.class);
    target.deliverMinsText = Utils.findRequiredViewAsType(source, R.id.deliverMinsText, "field 'deliverMinsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliverTypeImage = null;
    target.typeText = null;
    target.deliverAddressText = null;
    target.deliverMinsText = null;
  }
}
