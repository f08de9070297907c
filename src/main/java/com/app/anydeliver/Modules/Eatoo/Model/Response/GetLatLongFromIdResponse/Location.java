/*
 * Read-only latitude and longitude pair mapped from "lat" and "lng"; both are boxed Doubles, so
 * either is null when absent.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.GetLatLongFromIdResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
