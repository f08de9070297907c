/*
 * Callback pair for adding or removing a customization option, given by name, category and element
 * ids, price text and a single-choice flag.
 */
package com.app.anydeliver.Utilities.InterFaces;

public interface CustomizationAdapterInterface {
    void addCustomizationDishName(String customizableName, int categoryId, int elementId, String price, Boolean isSingleChoice);

    void removeCustomizationDishName(String customizableName, int categoryId, int elementId, String price, Boolean isSingleChoice);
}
