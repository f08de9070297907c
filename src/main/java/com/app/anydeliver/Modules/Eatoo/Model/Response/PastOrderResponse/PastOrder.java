/*
 * Gson-mapped, read-only summary of a past order with display strings for outlet name and
 * location, price, dishes, time and a button label, plus a delivered flag and a nested
 * OrderDetails holding the detailed breakdown.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike OrderDetails, PastOrder is not Serializable, so only the nested details object can go
 * through Java serialization on its own.
 */
public class PastOrder {
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("outletLocation")
    @Expose
    private String outletLocation;
    @SerializedName("displayPrice")
    @Expose
    private String displayPrice;
    @SerializedName("displayDishes")
    @Expose
    private String displayDishes;
    @SerializedName("displayTime")
    @Expose
    private String displayTime;
    @SerializedName("buttonName")
    @Expose
    private String buttonName;
    /**
     * isOrderDeliveried is a Boolean wrapper, so a missing key yields null, and unboxing that
     * throws NullPointerException.
     */
    @SerializedName("isOrderDeliveried")
    @Expose
    private Boolean isOrderDeliveried;
    @SerializedName("orderDetails")
    @Expose
    private OrderDetails orderDetails;

    public String getOrderId() {
        return orderId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getOutletLocation() {
        return outletLocation;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getDisplayDishes() {
        return displayDishes;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getButtonName() {
        return buttonName;
    }

    public Boolean getIsOrderDeliveried() {
        return isOrderDeliveried;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }
}
