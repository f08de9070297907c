/*
 * Gson target for the forgot-password reply, carrying an error flag, an error message, an OTP
 * value and an OTP delay, each bound to its JSON key by @SerializedName.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponseModel {
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Kept as a String, so leading zeros in the code survive.
     */
    @SerializedName("otpNumber")
    @Expose
    private String otpNumber;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The delay is kept as text exactly as sent, so callers must parse it before using it as a
     * number.
     */
    @SerializedName("timeDelayForOtp")
    @Expose
    private String timeDelayForOtp;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getOtpNumber() {
        return otpNumber;
    }

    public void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }

    public String getTimeDelayForOtp(){
        return timeDelayForOtp;
    }
    public void setTimeDelayForOtp(String timeDelayForOtp){
        this.timeDelayForOtp=timeDelayForOtp;
    }
}
