/*
 * Gson model of the dashboard reply: an error and message envelope plus a list of Data entries,
 * each with a type, a name and an image.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.DashBoardResponseModel;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashBoardResponseModel {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<Data> getData() {
        return data;
    }
}
