/*
 * Connects a payment-method row holder to its views, found by id in the row: three TextViews, a
 * RadioButton and an ImageView. The constructor assigns them to the holder's fields. unbind nulls
 * those fields and its own reference, and it throws if the bindings are already cleared.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class PaymentMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodAdapter.ViewHolder target;

  public PaymentMethodAdapter$ViewHolder_ViewBinding(PaymentMethodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks that the id exists in source and that the view has the requested class.
    // Changing a view's type in the layout, such as making checkPayment something other than a
    // RadioButton, fails here at bind time.
    target.paymentName = Utils.findRequiredViewAsType(source, R.id.paymentName, "field 'paymentName'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.walletBalance = Utils.findRequiredViewAsType(source, R.id.walletBalance, "field 'walletBalance'", TextView.class);
    target.checkPayment = Utils.findRequiredViewAsType(source, R.id.checkPayment, "field 'checkPayment'", RadioButton.class);
    target.paymentImage = Utils.findRequiredViewAsType(source, R.id.paymentImage, "field 'paymentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentName = null;
    target.cardName = null;
    target.walletBalance = null;
    target.checkPayment = null;
    target.paymentImage = null;
  }
}
