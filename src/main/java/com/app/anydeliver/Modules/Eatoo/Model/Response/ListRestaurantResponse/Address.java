/*
 * Gson-mapped, read-only address entry with an id, a type label and the full address text, all
 * strings.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is a different type from the ViewCartResponse Address, which has other fields and setters.
 */
public class Address {
    @SerializedName("addressId")
    @Expose
    private String addressId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("fullAddress")
    @Expose
    private String fullAddress;

    public String getAddressId() {
        return addressId;
    }

    public String getType() {
        return type;
    }

    public String getFullAddress() {
        return fullAddress;
    }
}
