/*
 * Plain, mutable bill line pairing a display key and value string with a float netAmount.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse;

public class BillTotal {

    private String displayKey;
    private String displayValue;
    /**
     * netAmount is a float held apart from displayValue, and float math rounds, so for example
     * 0.1f + 0.2f is not exactly 0.3f.
     */
    private float netAmount;

    public String getDisplayKey() {
        return displayKey;
    }

    public void setDisplayKey(String displayKey) {
        this.displayKey = displayKey;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public float getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(float netAmount) {
        this.netAmount = netAmount;
    }


}
