/*
 * Gson-mapped response carrying an error flag and message, the list of Dish categories and a list
 * of Coupon entries from the parent Response package.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse;

import com.app.anydeliver.Modules.Eatoo.Model.Response.Coupon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDishesResponseModel {

    /**
     * error is a Boolean wrapper and reads null when absent, and dishes and couponList stay null,
     * not empty, if their keys are missing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("dishes")
    @Expose
    private List<Dish> dishes;

    @SerializedName("couponList")
    @Expose
    private List<Coupon> couponList;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<Dish> getDishes() {
        return dishes;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }
}
