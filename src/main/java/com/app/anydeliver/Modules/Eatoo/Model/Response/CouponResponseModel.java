/*
 * Mutable result of a coupon request: an error flag and message, then title, message, description,
 * amount and coupon name. Every field is text except the primitive error flag. There are no
 * SerializedName annotations, so Gson matches JSON keys to these field names exactly. The amount
 * is a String, so callers parse it before any arithmetic, and the setters let callers build an
 * instance locally without JSON.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response;

public class CouponResponseModel {

    private boolean error;
    private String errorMessage;
    private String title;
    private String message;
    private String description;
    private String amount;
    private String couponName;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }


}
