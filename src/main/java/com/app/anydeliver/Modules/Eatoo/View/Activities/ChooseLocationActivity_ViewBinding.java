/*
 * Binds ChooseLocationActivity's annotated fields. The constructor looks up each view by id inside
 * a source view and assigns it to the matching field, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all eight ids.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  /**
   * Searches the whole window's decor view, so setContentView must already have run on the target.
   */
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target, View source) {
    this.target = target;

    target.autoCompleteList = Utils.findRequiredViewAsType(source, R.id.autoCompleteList, "field 'autoCompleteList'", RecyclerView.class);
    target.addressList = Utils.findRequiredViewAsType(source, R.id.addressList, "field 'addressList'", RecyclerView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", EditText.class);
    target.currentLocationLayout = Utils.findRequiredViewAsType(source, R.id.currentLocationLayout, "field 'currentLocationLayout'", LinearLayout.class);
    target.currentLocationWithAddressLayout = Utils.findRequiredViewAsType(source, R.id.currentLocationWithAddressLayout, "field 'currentLocationWithAddressLayout'", LinearLayout.class);
    target.savedAddressLayout = Utils.findRequiredViewAsType(source, R.id.savedAddressLayout, "field 'savedAddressLayout'", LinearLayout.class);
    target.progressBarOTP = Utils.findRequiredViewAsType(source, R.id.progressBarOTP, "field 'progressBarOTP'", ProgressBar.class);
    target.backButton = Utils.findRequiredViewAsType(source, com.pyraworkz.foodappuser.R.id.backButton, "field 'backButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // unbind may run only once; clearing target first makes a second call throw instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteList = null;
    target.addressList = null;
    target.searchBox = null;
    target.currentLocationLayout = null;
    target.currentLocationWithAddressLayout = null;
    target.savedAddressLayout = null;
    target.progressBarOTP = null;
    target.backButton = null;
  }
}
