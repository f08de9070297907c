/*
 * Place lookup result as Gson reads it: only geometry is mapped, and Gson skips every other key in
 * the reply.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.GetLatLongFromIdResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }
}
