/*
 * Callback that receives a discount amount, passed as a string.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface Coupon {
    void getDiscountAmount(String value);
}
