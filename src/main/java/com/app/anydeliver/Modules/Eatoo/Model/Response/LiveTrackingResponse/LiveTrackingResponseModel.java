/*
 * Plain, mutable holder for an order-tracking reply with an error flag and message, an int status,
 * an ETA string, a display id, item count and price as strings, and three stage-time strings for
 * received, confirmed and picked up. Each field has a getter and setter but no serialization
 * annotation, so a reflective mapper must match keys to these exact field names.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.LiveTrackingResponse;

public class LiveTrackingResponseModel {

    private boolean error;
    private String errorMessage;
    /**
     * status is a primitive int and reads 0 when missing, which looks the same as an explicit 0.
     */
    private int status;
    private String etaTime;
    private String displayOrderId;
    /**
     * totalItems is a string, not a number, so counting or summing needs parsing.
     */
    private String totalItems;
    private String displayPrice;
    /**
     * The three stage times are independent strings, and nothing here orders them or requires the
     * later ones to be set.
     */
    private String orderReceivedTime;
    private String orderConfirmedTime;
    private String orderPickedUpTime;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getDisplayOrderId() {
        return displayOrderId;
    }

    public void setDisplayOrderId(String displayOrderId) {
        this.displayOrderId = displayOrderId;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getOrderReceivedTime() {
        return orderReceivedTime;
    }

    public void setOrderReceivedTime(String orderReceivedTime) {
        this.orderReceivedTime = orderReceivedTime;
    }

    public String getOrderConfirmedTime() {
        return orderConfirmedTime;
    }

    public void setOrderConfirmedTime(String orderConfirmedTime) {
        this.orderConfirmedTime = orderConfirmedTime;
    }

    public String getOrderPickedUpTime() {
        return orderPickedUpTime;
    }

    public void setOrderPickedUpTime(String orderPickedUpTime) {
        this.orderPickedUpTime = orderPickedUpTime;
    }


}
