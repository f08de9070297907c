/*
 * Gson model of a saved address: an integer id, a type label, location text, latitude and
 * longitude kept as strings, a house or flat number, a landmark, and a currentAddress marker.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.GetSavedAddressResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Coordinates are strings, so callers parse them to doubles before using them as a position; a
     * missing key leaves null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("houseFlatNo")
    @Expose
    private String houseFlatNo;
    @SerializedName("landMark")
    @Expose
    private String landMark;
    /**
     * Boxed Integer: null when the key is absent, so compare with equals or check for null before
     * unboxing.
     */
    @SerializedName("currentAddress")
    @Expose
    private Integer currentAddress;

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getHouseFlatNo() {
        return houseFlatNo;
    }

    public String getLandMark() {
        return landMark;
    }

    public Integer getCurrentAddress() {
        return currentAddress;
    }
}
