/*
 * Gson-mapped, read-only menu category with an id, a name, two Integer flags and three dish lists.
 * categoryValues and vegOnlyValues both hold DishItems, while subCategoryValues adds one nesting
 * level of SubCategoryValue, each carrying its own dishItems and vegOnlyValues.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dish {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * Both flags are Integer wrappers, so absent keys give null, and any integer the JSON sends is
     * kept as is, not just 0 or 1.
     */
    @SerializedName("isRecommended")
    @Expose
    private Integer isRecommended;

    @SerializedName("isHavingSubCategory")
    @Expose
    private Integer isHavingSubCategory;

    @SerializedName("categoryValues")
    @Expose
    private List<DishItems> categoryValues;

    @SerializedName("vegOnlyValues")
    @Expose
    private List<DishItems> vegOnlyValues;

    @SerializedName("subCategoryValues")
    @Expose
    private List<SubCategoryValue> subCategoryValues;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getIsRecommended() {
        return isRecommended;
    }

    public Integer getIsHavingSubCategory() {
        return isHavingSubCategory;
    }

    public List<DishItems> getCategoryValues() {
        return categoryValues;
    }

    public List<DishItems> getVegOnlyValues() {
        return vegOnlyValues;
    }

    public List<SubCategoryValue> getSubCategoryValues() {
        return subCategoryValues;
    }
}
