/*
 * Declares Room queries over the cart tables: a CartDetails row per outlet with its item count and
 * amount, DishItemTable rows for dishes, and DishCustomizationItems and DishElementItems rows
 * below them. Customizations are found by a dish item's row id through dish_items_id, and elements
 * by a customization's row id through dish_customization_items_id, so reading a cart item's
 * options walks that chain. Updates and deletes come keyed either by row id or by dish_id, and the
 * dish_id form touches every row sharing that dish. Each table is cleared by its own delete
 * method.
 */
package com.app.anydeliver.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.app.anydeliver.Entity.CartDetails;
import com.app.anydeliver.Entity.DishCustomizationItems;
import com.app.anydeliver.Entity.DishElementItems;
import com.app.anydeliver.Entity.DishItemTable;

@Dao
public interface CartDao {

    /**
     * Returns the new row ids in argument order; Room's default conflict strategy aborts on a
     * duplicate key.
     */
    @Insert
    long[] insertOutletId(CartDetails... cartDetails);

    /**
     * Amount comes before item count in the argument order; an unknown outlet id changes no row.
     */
    @Query("Update CartDetails SET total_items=:totalItems, total_amount=:totalAmount WHERE outlet_id=:outletId")
    void updateCartDetails(String totalAmount, String totalItems, String outletId);

    /**
     * Returns null when no cart row has this outlet id.
     */
    @Query("Select * FROM CartDetails WHERE outlet_id = :outletId")
    CartDetails checkOutlet(String outletId);

    @Query("Update DishItemTable SET total_price=:totalAmount WHERE id = :id")
    void updateTotalAmount(double totalAmount, String id);

    @Query("Delete FROM DishItemTable WHERE dish_id=:dishId")
    void deleteDishItem(String dishId);

    @Query("Update DishItemTable SET quantity = :quantity, total_price=:totalPrice, display_price=:displayPrice WHERE id=:id")
    void updateDishItems(double quantity, String totalPrice, String displayPrice, int id);

    /**
     * With no WHERE clause this returns only the first row read, or null on an empty table;
     * getOutlet returns them all.
     */
    @Query("Select * FROM CartDetails")
    CartDetails getCartDetails();

    @Insert
    long[] insertDishItem(DishItemTable... dishItemTable);

    @Query("Select * FROM CartDetails")
    CartDetails[] getOutlet();

    @Query("Select * FROM DishItemTable WHERE id = :id")
    DishItemTable[] getDishItem(String id);

    @Query("Select * FROM DishItemTable WHERE dish_id = :dishId")
    DishItemTable[] getDishItemId(String dishId);

    @Query("Select * FROM DishItemTable WHERE id = :id")
    DishItemTable getDishItems(String id);

    @Query("Delete FROM DishItemTable")
    void deleteDishItemTable();

    @Query("Delete FROM CategoryItems")
    void deleteCategoryItemsTable();

    @Query("Delete FROM CartDetails")
    void deleteCartDetailsTable();

    /**
     * Matches the row id, unlike deleteDishItem, which removes every row with a given dish_id.
     */
    @Query("Delete FROM DishItemTable WHERE id=:itemId")
    void deleteDish(String itemId);

    @Query("Update DishItemTable SET quantity=:quantity WHERE id = :itemId")
    void updateDish(String itemId, int quantity);

    /**
     * Returns a single row even when several rows share this dish_id.
     */
    @Query("Select * FROM DishItemTable WHERE dish_id = :itemId")
    DishItemTable getDishItemQuantity(String itemId);

    @Query("Select * FROM DishItemTable")
    DishItemTable[] getAllDishItems();

    @Query("Update DishItemTable SET quantity = :quantity, total_price=:totalPrice, display_price=:displayPrice WHERE dish_id=:dishId")
    void updateDishItem(double quantity, String totalPrice, String displayPrice, String dishId);

    @Query("Select * FROM DishItemTable WHERE id = :id")
    DishItemTable[] getDishItemFromId(String id);

    @Insert
    long[] insertDishElementCustomizationItems(DishElementItems... dishElementItems);

    @Query("Select * FROM DishElementItems WHERE dish_customization_items_id = :elementId")
    DishElementItems[] getDishElements(int elementId);

    @Insert
    long[] insertDishCustomizationItems(DishCustomizationItems... customizationItems);

    @Query("Select * FROM DishCustomizationItems WHERE dish_items_id = :dish_item_id")
    DishCustomizationItems[] getCustomizationItems(int dish_item_id);

    // The caller builds the query joining DishItemTable, DishCustomizationItems and DishElementItems.
    @RawQuery
    DishElementItems[] getIsDishAvailableInTable(SimpleSQLiteQuery dishType);

    @Query("Delete FROM DishCustomizationItems")
    void deleteDishCustomizationItemsTable();

    @Query("Delete FROM DishElementItems")
    void deleteDishElementItemsTable();

}
