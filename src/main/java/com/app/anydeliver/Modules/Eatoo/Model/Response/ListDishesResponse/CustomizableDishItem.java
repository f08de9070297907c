/*
 * Gson-mapped, read-only customization element of a dish, with an element id and name, a price
 * kept as a string, the owning customizableId and a selection flag.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomizableDishItem {

    @SerializedName("elementId")
    @Expose
    private int elementId;

    @SerializedName("elementName")
    @Expose
    private String elementName;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("customizableId")
    @Expose
    private int customizableId;

    /**
     * isSelected is an Integer, so a missing key yields null while the int ids stay 0, and
     * unboxing a null result throws NullPointerException.
     */
    @SerializedName("isSelected")
    @Expose
    private Integer isSelected;

    public int getElementId() {
        return elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public String getPrice() {
        return price;
    }

    public int getCustomizableId() {
        return customizableId;
    }

    public Integer getIsSelected() {
        return isSelected;
    }
}
