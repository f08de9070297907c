/*
 * Read-only Gson model of one coupon: title, description and coupon code, all text, filled only
 * from JSON since there are no setters.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
