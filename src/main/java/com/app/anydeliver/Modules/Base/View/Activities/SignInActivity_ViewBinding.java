/*
 * Looks up R.id.loginCardView under the given root view and assigns it to SignInActivity's
 * loginCardView field. The one-argument constructor uses the window's decor view as that root.
 * unbind clears the field again.
 */
package com.app.anydeliver.Modules.Base.View.Activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.loginCardView = Utils.findRequiredViewAsType(source, R.id.loginCardView, "field 'loginCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCardView = null;
  }
}
