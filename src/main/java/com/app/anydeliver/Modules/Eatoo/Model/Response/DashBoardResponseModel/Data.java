/*
 * One dashboard entry parsed by Gson: a type, a display name and an image value, all text and
 * read-only. Nothing here checks the type, so any string the server sends is kept as it is.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.DashBoardResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
