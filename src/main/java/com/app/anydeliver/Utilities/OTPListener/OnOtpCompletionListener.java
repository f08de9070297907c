/*
 * Callback with a single method, onOtpCompleted, which receives the OTP as a string.
 */
package com.app.anydeliver.Utilities.OTPListener;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
