/*
 * Plain, mutable tracking update with an int orderId, an int status, an ETA and the same three
 * stage-time strings as LiveTrackingResponseModel, each with a getter and setter.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

/**
 * It has no error or display fields and identifies the order by an int orderId, unlike the string
 * displayOrderId of LiveTrackingResponseModel, and nothing in either class links the two.
 */
public class LiveTrackingSocketResponseModel {

    private int orderId;
    private int status;
    private String etaTime;
    private String orderReceivedTime;
    private String orderConfirmedTime;
    private String orderPickedUpTime;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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
