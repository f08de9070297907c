/*
 * Plain, mutable address entry for the cart with an id, a name, the address text and a display
 * time, all strings with getters and setters.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse;

/**
 * This is a different type from the ListRestaurantResponse Address, which uses fullAddress and
 * type keys instead.
 */
public class Address {

    private String addressId;
    private String name;
    private String address;
    private String displayTime;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }


}
