/*
 * One outlet under a ListRestaurant: its own id and name, the parent restaurant id, and the same
 * display fields that ListDish carries, all as text. Because it keeps restaurantId, an outlet can
 * be matched to its restaurant without the parent object. Gson fills every field by name, and
 * there are no setters.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse;

public class Outlet {
    private String outletId;
    private String outletName;
    private String restaurantId;
    private String cuisines;
    private String displayTime;
    private String averageReview;
    private String displayCostForTwo;
    /**
     * Text rather than boolean, so callers compare strings to read the coupon marker.
     */
    private String couponEnabledForRestaurant;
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
