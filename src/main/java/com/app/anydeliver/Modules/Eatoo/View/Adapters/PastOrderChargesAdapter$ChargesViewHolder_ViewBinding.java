/*
 * Links a charge row holder to its two text views. The constructor finds the label and amount
 * views by ID, and unbind sets both references back to null.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class PastOrderChargesAdapter$ChargesViewHolder_ViewBinding implements Unbinder {
  private PastOrderChargesAdapter.ChargesViewHolder target;

  public PastOrderChargesAdapter$ChargesViewHolder_ViewBinding(
      PastOrderChargesAdapter.ChargesViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source has no TextView with that ID.
    target.chargesText = Utils.findRequiredViewAsType(source, R.id.chargesText, "field 'chargesText'", TextView.class);
    target.chargesCost = Utils.findRequiredViewAsType(source, R.id.chargesCost, "field 'chargesCost'", TextView.class);
  }

  @Override
  public void unbind() {
    PastOrderChargesAdapter.ChargesViewHolder target = this.target;
    // Throws if unbind has already run, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargesText = null;
    target.chargesCost = null;
  }
}
