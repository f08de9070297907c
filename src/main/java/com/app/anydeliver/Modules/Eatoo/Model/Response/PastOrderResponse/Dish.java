/*
 * Describes one dish in a past-order response, as read by Gson: prices, veg and customisable
 * flags, display text and a list of DishCustomization entries. Serializable lets a Dish be put
 * into an Intent or Bundle, which works only if its DishCustomization entries are serializable
 * too.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dish implements Serializable {

    /**
     * The price fields use different types: displayPrice is a Float, slashedPrice a String and
     * displaySlashedPrice a Double, so each is read and formatted on its own terms.
     */
    @SerializedName("displayPrice")
    @Expose
    private Float displayPrice;

    /**
     * The JSON key dishesCustomisation differs from the field name; Gson goes by the annotation,
     * not the field name.
     */
    @SerializedName("dishesCustomisation")
    @Expose
    private java.util.List<DishCustomization> dishCustomisation;

    /**
     * isCustomizable and isVeg are Integer flags that stay null when their key is absent, so
     * unboxing either into an int needs a null check first.
     */
    @SerializedName("isCustomizable")
    @Expose
    private Integer isCustomizable;
    @SerializedName("slashedPrice")
    @Expose
    private String slashedPrice;
    @SerializedName("isVeg")
    @Expose
    private Integer isVeg;

    /**
     * Bound to the JSON key dishplayDish exactly as spelled; Gson leaves the field null if the
     * response uses any other spelling.
     */
    @SerializedName("dishplayDish")
    @Expose
    private String displayDish;
    @SerializedName("slashedDisplayPrice")
    @Expose
    private Double displaySlashedPrice;
    public Double getDisplaySlashedPrice(){
        return displaySlashedPrice;
    }
    public void setDisplaySlashedPrice(Double displaySlashedPrice){
        this.displaySlashedPrice=displaySlashedPrice;
    }
    public String getSlashedPrice(){
        return slashedPrice;
    }
    public void setSlashedPrice(String slashedPrice){
        this.slashedPrice=slashedPrice;
    }

    public String getDisplayDish(){
        return displayDish;
    }
    public void setDisplayDish(String displayDish){
        this.displayDish=displayDish;
    }

    public Integer getIsVeg() {
        return isVeg;
    }

    public void setIsVeg(Integer isVeg) {
        this.isVeg = isVeg;
    }



    public Float getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(Float displayPrice) {
        this.displayPrice = displayPrice;
    }

    public Integer getIsCustomizable() {
        return isCustomizable;
    }

    public void setIsCustomizable(Integer isCustomizable) {
        this.isCustomizable = isCustomizable;
    }

    public java.util.List<DishCustomization> getDishCustomisation() {
        return dishCustomisation;
    }

    public void setDishCustomisation(java.util.List<DishCustomization> dishCustomisation) {
        this.dishCustomisation = dishCustomisation;
    }
}
