/*
 * Models the view-cart response: a top-level error flag and message, a coupon status and name, and
 * a nested Dishes object holding the outlet, the address and the bill and dish lists. The outer
 * class has a getter and a setter for each field. Dishes has getters only, so callers can read it
 * but cannot change it through its own methods.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse;

import java.util.List;

public class ViewCartResponseModel {

    /**
     * error and couponStatus are primitives, so either reads false when never set, while the
     * String and object fields read null.
     */
    private boolean error;
    private String errorMessage;
    private boolean couponStatus;
    private String couponName;
    private Dishes dishes;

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

    public boolean getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(boolean couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Dishes getDishes() {
        return dishes;
    }

    public void setDishes(Dishes dishes) {
        this.dishes = dishes;
    }

    public static class Dishes {

        private OutletDetails outletDetails;
        private boolean isTwoMany;
        private boolean isAddress;
        private Address address;
        private List<BillTotal> billTotals;
        private List<Dish> dishes;

        public OutletDetails getOutletDetails() {
            return outletDetails;
        }

        public boolean getIsTwoMany() {
            return isTwoMany;
        }

        public boolean getIsAddress() {
            return isAddress;
        }

        public Address getAddress() {
            return address;
        }

        public List<BillTotal> getBillTotals() {
            return billTotals;
        }

        public List<Dish> getDishes() {
            return dishes;
        }
    }

}
