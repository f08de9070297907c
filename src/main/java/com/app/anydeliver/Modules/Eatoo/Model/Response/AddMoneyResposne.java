/*
 * Result of an add-money request. Gson reads the keys error and error_message into it, and
 * AccountRepository.addMoney fills both by hand when the call fails.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddMoneyResposne {
    @SerializedName("error")
    @Expose
    private Boolean mError;

    @SerializedName("error_message")
    private String mErrorMessage;

    public Boolean getmError() {
        return mError;
    }

    public void setmError(Boolean mError) {
        this.mError = mError;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }
}
