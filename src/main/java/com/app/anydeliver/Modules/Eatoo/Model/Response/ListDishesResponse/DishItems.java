/*
 * Gson-mapped menu item with identity, price, veg and customizable flags, a quantity and its
 * customization elements. Only quantity has a setter, so it is the one field callers can change
 * after parsing, and every other field keeps the value read from JSON.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DishItems {

    @SerializedName("dishId")
    @Expose
    private String dishId;

    @SerializedName("dishName")
    @Expose
    private String dishName;

    /**
     * price is a double while displayPrice is a separate string, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("displayPrice")
    @Expose
    private String displayPrice;

    /**
     * isVeg, isCustomizable and quantity are primitives and read 0 when the key is missing.
     */
    @SerializedName("isVeg")
    @Expose
    private int isVeg;

    @SerializedName("isCustomizable")
    @Expose
    private int isCustomizable;

    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("customizableElements")
    @Expose
    private List<DishCustomization> customizableElements;

    public String getDishId() {
        return dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public double getPrice() {
        return price;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public int getIsVeg() {
        return isVeg;
    }

    public int getIsCustomizable() {
        return isCustomizable;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<DishCustomization> getCustomizableElements() {
        return customizableElements;
    }
}
