/*
 * Plain, mutable cart line with cart and dish ids, a uuId string, the name, a double dishPrice, a
 * quantity, display strings for the line total and slashed price, an availability flag, Integer
 * veg and customizable flags, and a list of DishCustomization from the ListDishesResponse package.
 * Every field has a getter and setter.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishCustomization;
import java.util.List;

public class Dish {

    private int cartId;
    private String uuId;
    /**
     * dishId is an int here but a String in ListDishesResponse DishItems, so matching a cart line
     * to a menu item needs a conversion.
     */
    private int dishId;
    private String dishName;
    private double dishPrice;
    private int dishQuantity;
    /**
     * displayDishTotal is a string that each setter leaves alone, so after setDishPrice or
     * setDishQuantity the display text and the numbers can disagree.
     */
    private String displayDishTotal;
    private String slashedPrice;
    /**
     * isAvailable is a primitive and reads false when absent, while isVeg and isCustomizable are
     * Integer and read null, and unboxing null throws NullPointerException.
     */
    private boolean isAvailable;
    private Integer isVeg;
    private Integer isCustomizable;
    private List<DishCustomization> dishCustomisation;

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public int getDishId() {
        return dishId;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public double getDishPrice() {
        return dishPrice;
    }

    public void setDishPrice(double dishPrice) {
        this.dishPrice = dishPrice;
    }

    public int getDishQuantity() {
        return dishQuantity;
    }

    public void setDishQuantity(int dishQuantity) {
        this.dishQuantity = dishQuantity;
    }

    public String getDisplayDishTotal() {
        return displayDishTotal;
    }

    public void setDisplayDishTotal(String displayDishTotal) {
        this.displayDishTotal = displayDishTotal;
    }

    public String getSlashedPrice() {
        return slashedPrice;
    }

    public void setSlashedPrice(String slashedPrice) {
        this.slashedPrice = slashedPrice;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsVeg() {
        return isVeg;
    }

    public void setIsVeg(Integer isVeg) {
        this.isVeg = isVeg;
    }

    public Integer getIsCustomizable() {
        return isCustomizable;
    }

    public void setIsCustomizable(Integer isCustomizable) {
        this.isCustomizable = isCustomizable;
    }

    public List<DishCustomization> getDishCustomisation() {
        return dishCustomisation;
    }

    public void setDishCustomisation(List<DishCustomization> dishCustomisation) {
        this.dishCustomisation = dishCustomisation;
    }


}
