/*
 * Gson-mapped, read-only outlet record with ids for the outlet and its restaurant, plus strings
 * for cuisines, display time, average review, cost for two, a coupon flag and a long description.
 * Both BannerModel and RestaurantModel hold lists of it.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletModel {
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("restaurantId")
    @Expose
    private String restaurantId;
    @SerializedName("cuisines")
    @Expose
    private String cuisines;
    @SerializedName("displayTime")
    @Expose
    private String displayTime;
    /**
     * averageReview is a string, so sorting or comparing by rating needs parsing first.
     */
    @SerializedName("averageReview")
    @Expose
    private String averageReview;
    @SerializedName("displayCostForTwo")
    @Expose
    private String displayCostForTwo;
    /**
     * couponEnabledForRestaurant is also a string, not a boolean, so it holds whatever text the
     * JSON sends and a test on it must compare strings.
     */
    @SerializedName("couponEnabledForRestaurant")
    @Expose
    private String couponEnabledForRestaurant;
    @SerializedName("longDescription")
    @Expose
    private String longDescription;

    public String getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getAverageReview() {
        return averageReview;
    }

    public String getDisplayCostForTwo() {
        return displayCostForTwo;
    }

    public String getCouponEnabledForRestaurant() {
        return couponEnabledForRestaurant;
    }

    public String getLongDescription() {
        return longDescription;
    }
}
