/*
 * Gson wrapper for the geometry key of a place lookup result; it maps only the location object.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.GetLatLongFromIdResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {
    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }
}
