/*
 * A dish search hit grouped by restaurant and outlet. It holds the restaurant and outlet names and
 * their display fields (cuisines, time, review, cost for two, coupon marker, long description)
 * plus the matching DishesList items. Every scalar is a String, including averageReview and
 * couponEnabledForRestaurant, so callers parse or compare text. There are no setters, so values
 * come only from Gson, matched by field name.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse;

import java.util.List;

public class ListDish {
    private String restaurantName;
    private String outletName;
    private String cuisines;
    private String displayTime;
    private String averageReview;
    private String displayCostForTwo;
    private String couponEnabledForRestaurant;
    private String longDescription;
    private List<DishesList> dishesList;

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getOutletName() {
        return outletName;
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

    public List<DishesList> getDishesList() {
        return dishesList;
    }
}
