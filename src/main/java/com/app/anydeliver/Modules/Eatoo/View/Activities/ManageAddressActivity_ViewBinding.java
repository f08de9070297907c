/*
 * Binds the back button, the saved-address list, the add-address card and three state views of a
 * ManageAddressActivity by id into its @BindView fields, and nulls them again on unbind. The
 * activity's startLoading and stopLoading depend on the three state views bound here, and a second
 * unbind throws because the stored activity has already been cleared.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pyraworkz.foodappuser.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
    this.target = target;

    // Only the back button's id comes from the R class imported above; the other ids name the
    // project R in full, so each R class must define its id.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.savedAddressRecycler = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.savedAddressRecycler, "field 'savedAddressRecycler'", RecyclerView.class);
    target.addNewAddressButton = Utils.findRequiredViewAsType(source, com.app.anydeliver.R.id.addNewAddressButton, "field 'addNewAddressButton'", CardView.class);
    // The three state views are bound as plain View with no cast, so their widget type in the
    // layout can change without affecting this class.
    target.connectionLostLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.connectionLostLayout, "field 'connectionLostLayout'");
    target.contentLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.contentLayout, "field 'contentLayout'");
    target.loadingLayout = Utils.findRequiredView(source, com.app.anydeliver.R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override
  public void unbind() {
    ManageAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.savedAddressRecycler = null;
    target.addNewAddressButton = null;
    target.connectionLostLayout = null;
    target.contentLayout = null;
    target.loadingLayout = null;
  }
}
