/*
 * One entry of a Prediction's terms list; Gson reads only its value key, as a string.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Term {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
