/*
 * Gson-mapped, Serializable key and value pair of display strings, held in lists by OrderDetails
 * as charge lines.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both values are text only, and no amount is parsed here.
 */
public class Charge implements Serializable {
    @SerializedName("displayKey")
    @Expose
    private String displayKey;
    @SerializedName("displayValue")
    @Expose
    private String displayValue;

    public String getDisplayKey() {
        return displayKey;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
