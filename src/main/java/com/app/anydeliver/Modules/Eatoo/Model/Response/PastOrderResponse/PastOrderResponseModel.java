/*
 * Gson-mapped page of past orders with an error flag and message, the total page count and a
 * PastOrder list.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastOrderResponseModel {
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * totalPage and error are primitives and read 0 and false when missing, while pastOrders stays
     * null rather than empty in that case.
     */
    @SerializedName("totalPage")
    @Expose
    private int totalPage;
    @SerializedName("pastOrders")
    @Expose
    private List<PastOrder> pastOrders;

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

    public int getTotalPage() {
        return totalPage;
    }

    public List<PastOrder> getPastOrders() {
        return pastOrders;
    }
}
