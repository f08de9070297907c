/*
 * Gson model of an address autocomplete reply: a boxed error flag, an error message, and a list of
 * Prediction objects.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoCompleteAddressResponseModel {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("predictions")
    @Expose
    private List<Prediction> predictions;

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

    /**
     * Null when the reply has no predictions key, so callers check it before iterating.
     */
    public List<Prediction> getPredictions() {
        return predictions;
    }
}
