/*
 * Gson-mapped reply carrying a Boolean error flag, its message and an otpNumber string, where only
 * error and errorMessage have setters.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOtpResponseModel {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * otpNumber is kept as a string, so a value with leading zeros is not altered by numeric
     * parsing.
     */
    @SerializedName("otpNumber")
    @Expose
    private String otpNumber;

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
}
