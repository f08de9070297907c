package com.app.anydeliver.DAO;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.app.anydeliver.Entity.CartDetails;
import com.app.anydeliver.Entity.DishCustomizationItems;
import com.app.anydeliver.Entity.DishElementItems;
import com.app.anydeliver.Entity.DishItemTable;

public interface CartDao {

    long[] insertOutletId(CartDetails... cartDetails);

    void updateCartDetails(String outletId, String deliveryType, String placeId);

    CartDetails checkOutlet(String outletId);

    void updateTotalAmount(double totalAmount, String outletId);

    void deleteDishItem(String dishId);

    void updateDishItems(double totalAmount, String dishId, String outletId, int quantity);

    CartDetails getCartDetails();

    long[] insertDishItem(DishItemTable... dishItemTable);

    CartDetails[] getOutlet();

    DishItemTable[] getDishItem(String outlet_id);

    DishItemTable[] getDishItemId(String dishId);

    DishItemTable getDishItems(String dishId);

    void deleteDishItemTable();

    void deleteCategoryItemsTable();

    void deleteCartDetailsTable();

    void deleteDish(String itemId);

    void updateDish(String itemId, int quantity);

    DishItemTable getDishItemQuantity(String itemId);

    DishItemTable[] getAllDishItems();

    void updateDishItem(double quantity, String dishId, String outletId, String dishItemId);

    DishItemTable[] getDishItemFromId(String outletId);

    long[] insertDishElementCustomizationItems(DishElementItems... dishElementItems);

    DishElementItems[] getDishElements(int elementId);

    long[] insertDishCustomizationItems(DishCustomizationItems... customizationItems);

    DishCustomizationItems[] getCustomizationItems(int dish_item_id);

    DishElementItems[] getIsDishAvailableInTable(SimpleSQLiteQuery dishType);

    void deleteDishCustomizationItemsTable();

    void deleteDishElementItemsTable();

}
