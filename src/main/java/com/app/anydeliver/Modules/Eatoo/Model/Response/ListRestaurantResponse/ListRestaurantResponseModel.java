/*
 * Gson-mapped restaurant listing response. Besides the error flag and message it carries an
 * address list, a restaurant count, a page total, a pending-rating flag, and lists of
 * RestaurantModel, BannerModel and Ratings entries, all of these types from this package.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListRestaurantResponse;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListRestaurantResponseModel {
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("address")
    @Expose
    private List<Address> address;
    /**
     * restaurantCount arrives as a string and totalPage as an int, so convert before comparing
     * them.
     */
    @SerializedName("restaurantCount")
    @Expose
    private String restaurantCount;
    @SerializedName("totalPage")
    @Expose
    private int totalPage;
    /**
     * error and ratingPending are primitives, so a missing key reads false, not null.
     */
    @SerializedName("ratingPending")
    @Expose
    private boolean ratingPending;
    @SerializedName("listRestaurents")
    @Expose
    private List<RestaurantModel> listRestaurents;
    @SerializedName("banners")
    @Expose
    private List<BannerModel> banners;
    @SerializedName("ratings")
    @Expose
    private List<Ratings> ratings;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<Address> getAddress() {
        return address;
    }

    public String getRestaurantCount() {
        return restaurantCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean getRatingPending() {
        return ratingPending;
    }

    public List<RestaurantModel> getListRestaurents() {
        return listRestaurents;
    }

    public List<BannerModel> getBanners() {
        return banners;
    }

    public List<Ratings> getRatings() {
        return ratings;
    }
}
