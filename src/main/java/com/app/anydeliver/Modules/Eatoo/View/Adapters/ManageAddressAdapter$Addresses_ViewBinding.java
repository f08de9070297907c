/*
 * Links an address row holder to its views. The constructor finds five child views of the row by
 * ID and stores them in the holder's fields, and unbind clears them again.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class ManageAddressAdapter$Addresses_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. unbind sets it to null to mark the binding as
   * released.
   */
  private ManageAddressAdapter.Addresses target;

  public ManageAddressAdapter$Addresses_ViewBinding(ManageAddressAdapter.Addresses target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source has no view with that ID, or if
    // the view has another type. So the row layout must contain all five views.
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.deleteAddress = Utils.findRequiredViewAsType(source, R.id.deleteAddress, "field 'deleteAddress'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.editButton, "field 'editButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageAddressAdapter.Addresses target = this.target;
    // A second call throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImage = null;
    target.typeText = null;
    target.addressText = null;
    target.deleteAddress = null;
    target.editButton = null;
  }
}
