/*
 * Gson-mapped, read-only record of an order with its id and reference id, the outlet, the delivery
 * staff and the delivered time, all as strings. It implements Serializable, so an instance can go
 * through Java object serialization.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class Ratings implements Serializable {
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderReferenceId")
    @Expose
    private String orderReferenceId;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("deliveryStaffId")
    @Expose
    private String deliveryStaffId;
    @SerializedName("deliverystaffName")
    @Expose
    private String deliverystaffName;
    @SerializedName("deliveredTime")
    @Expose
    private String deliveredTime;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderReferenceId() {
        return orderReferenceId;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getDeliveryStaffId() {
        return deliveryStaffId;
    }

    public String getDeliverystaffName() {
        return deliverystaffName;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }
}
