/*
 * Gson-mapped banner with an image string and its outlets as OutletModel entries.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerModel {
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    /**
     * outlets stays null, not empty, when the JSON omits the key.
     */
    @SerializedName("outlets")
    @Expose
    private List<OutletModel> outlets;

    public String getBannerImage() {
        return bannerImage;
    }

    public List<OutletModel> getOutlets() {
        return outlets;
    }
}
