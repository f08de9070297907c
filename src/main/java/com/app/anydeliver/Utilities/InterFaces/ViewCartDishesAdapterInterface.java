/*
 * Callbacks for cart dishes: increasing and customizing pass the Dish with an onDatabaseAdded
 * callback, while decreasing and deleting pass only the cart id, the quantity and the uuid.
 */
package com.app.anydeliver.Utilities.InterFaces;

import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Dish;

public interface ViewCartDishesAdapterInterface {
    void onIncreased(Dish dish, onDatabaseAdded databaseAdded);

    void onDecreased(int cartId, int dishQuantity, String uuid);

    void onDeleted(int cartId, int dishQuantity, String uuid);

    void onCustomization(Dish dish, onDatabaseAdded databaseAdded);
}
