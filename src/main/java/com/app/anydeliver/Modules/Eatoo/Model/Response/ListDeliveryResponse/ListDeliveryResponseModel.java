/*
 * Plain response holder with an error flag, its message and a list of ListDeliveryAddress entries,
 * each field with a getter and setter.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDeliveryResponse;

import java.util.List;

public class ListDeliveryResponseModel {

    /**
     * These fields are unannotated, so a reflective mapper must match keys to these exact names,
     * and the primitive error reads false when absent.
     */
    private boolean error;
    private String errorMessage;
    private List<ListDeliveryAddress> listDeliveryAddress;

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

    public List<ListDeliveryAddress> getListDeliveryAddress() {
        return listDeliveryAddress;
    }

    public void setListDeliveryAddress(List<ListDeliveryAddress> listDeliveryAddress) {
        this.listDeliveryAddress = listDeliveryAddress;
    }


}
