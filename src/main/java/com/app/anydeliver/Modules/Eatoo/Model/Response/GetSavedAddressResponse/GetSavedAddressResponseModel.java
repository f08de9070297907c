/*
 * Gson-mapped response holding an error flag, its message and a list of Address entries from this
 * same package.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSavedAddressResponseModel {
    /**
     * error is a Boolean wrapper, so it reads null rather than false when the JSON has no error
     * key.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("address")
    @Expose
    private List<Address> address;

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

    public List<Address> getAddress() {
        return address;
    }
}
