/*
 * Gson-mapped subcategory nested inside a Dish, with a name and two DishItems lists: the full
 * dishItems and vegOnlyValues.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryValue {

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * The key here is dishItems rather than the categoryValues used in Dish, so code walking both
     * levels must pick the getter for each level.
     */
    @SerializedName("dishItems")
    @Expose
    private List<DishItems> dishItems;

    @SerializedName("vegOnlyValues")
    @Expose
    private List<DishItems> vegOnlyValues;

    public String getCategoryName() {
        return categoryName;
    }

    public List<DishItems> getDishItems() {
        return dishItems;
    }

    public List<DishItems> getVegOnlyValues() {
        return vegOnlyValues;
    }
}
