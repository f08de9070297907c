/*
 * Gson-mapped, read-only restaurant entry with an id, a name, strings for cuisines, time, cost for
 * two and average review, a short description, an image string and its OutletModel outlets.
 * Several keys, such as cuisines, displayTime and averageReview, appear at both the restaurant
 * level and the outlet level.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantModel {
    @SerializedName("restaurantId")
    @Expose
    private String restaurantId;
    @SerializedName("restaurantName")
    @Expose
    private String restaurantName;
    @SerializedName("cuisines")
    @Expose
    private String cuisines;
    @SerializedName("displayTime")
    @Expose
    private String displayTime;
    @SerializedName("displayCostForTwo")
    @Expose
    private String displayCostForTwo;
    @SerializedName("averageReview")
    @Expose
    private String averageReview;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    /**
     * restaurantImage is kept as the raw text received.
     */
    @SerializedName("restaurantImage")
    @Expose
    private String restaurantImage;
    /**
     * outlets is null when the key is absent, and each outlet carries its own restaurantId string
     * that nothing here checks against this restaurantId.
     */
    @SerializedName("outlets")
    @Expose
    private List<OutletModel> outlets;

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDisplayCostForTwo() {
        return displayCostForTwo;
    }

    public String getAverageReview() {
        return averageReview;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public List<OutletModel> getOutlets() {
        return outlets;
    }
}
