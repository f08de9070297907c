/*
 * A restaurant in the explore reply: its id, name, display fields, short description and image,
 * plus its Outlet list. Every value is text, review and cost included, and read-only, set by Gson
 * through field names.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ExploreResponse;

import java.util.List;

public class ListRestaurant {
    private String restaurantId;
    private String restaurantName;
    private String cuisines;
    private String displayTime;
    private String displayCostForTwo;
    private String averageReview;
    private String shortDescription;
    private String restaurantImage;
    private List<Outlet> outlet;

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

    /**
     * Null when the reply omits the key; the key is the singular outlet even though it holds a
     * list.
     */
    public List<Outlet> getOutlet() {
        return outlet;
    }
}
