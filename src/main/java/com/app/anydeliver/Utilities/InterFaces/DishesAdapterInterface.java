/*
 * Callbacks for increasing, decreasing or customizing a dish; each takes the DishItems and an
 * onDatabaseAdded whose onAdded takes a Bundle, so the implementer can answer the caller.
 */
package com.app.anydeliver.Utilities.InterFaces;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishItems;

public interface DishesAdapterInterface {
    void onIncreased(DishItems dishItems, onDatabaseAdded onDatabaseAdded);

    void onDecreased(DishItems dishItems, boolean isCustomizationDish, onDatabaseAdded onDatabaseAdded);

    void onCustomization(DishItems dishItems, onDatabaseAdded onDatabaseAdded);
}
