/*
 * Gson-mapped, read-only breakdown of one past order with display id, item count and price
 * strings, outlet name and address, the user's address type and text, and lists of Dish and Charge
 * entries. PastOrder nests one of these under orderDetails.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes its dishes and charges lists, so every element in them must
 * be Serializable too, or NotSerializableException is thrown.
 */
public class OrderDetails implements Serializable {
    @SerializedName("displayOrderId")
    @Expose
    private String displayOrderId;
    @SerializedName("totalItems")
    @Expose
    private String totalItems;
    @SerializedName("displayPrice")
    @Expose
    private String displayPrice;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("outletAddress")
    @Expose
    private String outletAddress;
    @SerializedName("userAddressType")
    @Expose
    private String userAddressType;
    @SerializedName("userAddress")
    @Expose
    private String userAddress;
    /**
     * Dish here resolves to this PastOrderResponse package, not to the ListDishesResponse or
     * ViewCartResponse Dish.
     */
    @SerializedName("dishes")
    @Expose
    private List<Dish> dishes;
    @SerializedName("charges")
    @Expose
    private List<Charge> charges;

    public String getDisplayOrderId() {
        return displayOrderId;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getOutletAddress() {
        return outletAddress;
    }

    public String getUserAddressType() {
        return userAddressType;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public List<Dish> getDishes() {
        return dishes;
    }

    public List<Charge> getCharges() {
        return charges;
    }
}
