/*
 * Holds one restaurant's display text for recent searches: name, id, long description, cuisines,
 * display time, cost for two, average review and a coupon flag, each with a getter and setter.
 */
package com.app.anydeliver.Modules.Eatoo.Model.RecentSearches;

public class RestaurantName {

    /**
     * Every value is a String, including the review and the coupon flag, so callers compare or
     * parse text rather than test numbers or booleans.
     */
    String averageReview,couponEnabledForRestaurant;
    /**
     * restaurantName and id start as empty strings rather than null, while averageReview,
     * couponEnabledForRestaurant, longDescription, cuisines, displayTime and displayCostForTwo
     * start as null until set.
     */
    String restaurantName="";
    String longDescription,cuisines,displayTime;
    /**
     * Only id gets the initialiser here; displayCostForTwo, declared on the same line, stays null.
     */
    String displayCostForTwo,id="";

    public String getCouponEnabledForRestaurant() {
        return couponEnabledForRestaurant;
    }

    public void setCouponEnabledForRestaurant(String couponEnabledForRestaurant) {
        this.couponEnabledForRestaurant = couponEnabledForRestaurant;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getCuisines() {
        return cuisines;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }



    public String getAverageReview() {
        return averageReview;
    }

    public void setAverageReview(String averageReview) {
        this.averageReview = averageReview;
    }

    public String getDisplayCostForTwo() {
        return displayCostForTwo;
    }

    public void setDisplayCostForTwo(String displayCostForTwo) {
        this.displayCostForTwo = displayCostForTwo;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
