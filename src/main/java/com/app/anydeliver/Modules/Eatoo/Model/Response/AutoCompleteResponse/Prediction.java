/*
 * One autocomplete suggestion as parsed by Gson: its description text, its place id and a list of
 * Term values, all read-only.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.AutoCompleteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Prediction {
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The JSON key is the snake-case place_id, and SerializedName maps it to the camel-case field.
     */
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("terms")
    @Expose
    private List<Term> terms;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Term> getTerms() {
        return terms;
    }
}
