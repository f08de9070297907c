/*
 * Plain, mutable reply carrying an error flag and message, an int orderId and a wallet value kept
 * as a string, each with a getter and setter.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

public class OrderConfirmResponseModel {

    private boolean error;
    private String errorMessage;
    /**
     * orderId is primitive, so a reply without it leaves 0.
     */
    private int orderId;
    private String wallet;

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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }


}
