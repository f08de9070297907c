/*
 * Gson model of a location lookup reply: an error flag and message, plus a formatted address and a
 * city name. The error flag is a primitive boolean, so a reply without that key reads as false and
 * getError never returns null.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChooseLocationResponseModel {
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The JSON key is spelled formatedAddress, and it must match the server's spelling exactly for
     * this field to fill.
     */
    @SerializedName("formatedAddress")
    @Expose
    private String formatedAddress;
    @SerializedName("cityName")
    @Expose
    private String cityName;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFormatedAddress() {
        return formatedAddress;
    }

    public String getCityName() {
        return cityName;
    }
}
