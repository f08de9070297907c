/*
 * Connects each @BindView field of ForgotPasswordActivity to its view and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one finds each id
 * inside source and fails with a message naming the field if a view is missing or of the wrong
 * type. unbind nulls every field, and a second unbind throws IllegalStateException.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.OTPListener.OtpView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.otp_view = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otp_view'", OtpView.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceedButton, "field 'proceedButton'", CardView.class);
    // backButton's id comes from a different R class than the other views; it must match the id in
    // the @BindView annotation or the lookup fails.
    target.backButton = Utils.findRequiredViewAsType(source, com.pyraworkz.foodappuser.R.id.backButton, "field 'backButton'", ImageView.class);
    target.blockImage = Utils.findRequiredViewAsType(source, R.id.blockImage, "field 'blockImage'", ImageView.class);
    target.progressBarOTP = Utils.findRequiredViewAsType(source, R.id.progressBarOTP, "field 'progressBarOTP'", ProgressBar.class);
    target.changePassword = Utils.findRequiredViewAsType(source, R.id.changePassword, "field 'changePassword'", CardView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    target.changePasswordLayout = Utils.findRequiredViewAsType(source, R.id.changePasswordLayout, "field 'changePasswordLayout'", RelativeLayout.class);
    target.slideDownLayout = Utils.findRequiredViewAsType(source, R.id.slideDownLayout, "field 'slideDownLayout'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ConstraintLayout.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.resendOtp, "field 'resendOtp'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otp_view = null;
    target.proceedButton = null;
    target.backButton = null;
    target.blockImage = null;
    target.progressBarOTP = null;
    target.changePassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.changePasswordLayout = null;
    target.slideDownLayout = null;
    target.parentLayout = null;
    target.resendOtp = null;
  }
}
