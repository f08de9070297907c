/*
 * Mutable record of one customization choice: a display name, integer category and element ids,
 * and a price kept as text. Because the price is a String, callers parse it before any arithmetic;
 * both ids are 0 until set.
 */
package com.app.anydeliver.Modules.Eatoo.Model.Custom;

public class SelectedCustomizationsModel {

    private String customizableName;
    private int categoryId;
    private int elementId;
    private String price;

    public String getCustomizableName() {
        return customizableName;
    }

    public void setCustomizableName(String customizableName) {
        this.customizableName = customizableName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getElementId() {
        return elementId;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
