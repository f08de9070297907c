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

    @Insert
    long[] insertDishItem(DishItemTable... dishItemTable);

    @Query("UPDATE dishitemtable SET quantity=:quantity WHERE dish_id=:dishId ")
    void updateDish(String dishId,int quantity);

    @Query("UPDATE dishitemtable SET total_price=:totalPrice,quantity=:quantity,display_price=:displayPrice WHERE dish_id=:dishId ")
    void updateDishItems(double totalPrice,String dishId,String displayPrice,int quantity);

    @Query("UPDATE dishitemtable SET total_price=:totalPrice, dish_name=:dishName,display_price=:displayPrice WHERE dish_id=:dishId ")
    void updateDishItem(double totalPrice,String dishId,String dishName,String displayPrice);

    @Insert
    long[] insertDishElementCustomizationItems(DishElementItems...dishElementItems);

    @Insert
    long[] insertDishCustomizationItems(DishCustomizationItems... dishCustomizationItems);

    @Insert
    long[] insertOutletId(CartDetails... cartDetails);

    @Query("UPDATE CartDetails SET total_items=:totalItems, total_amount=:totalAmount ,  outlet_id=:outletId WHERE id=1")
    void updateCartDetails(String outletId,String totalItems,String totalAmount);

    @Query("UPDATE CartDetails SET total_amount=:totalAmount WHERE outlet_id=:outletId")
    void updateTotalAmount(double totalAmount,String outletId);

    @Query("SELECT * FROM DishItemTable where dish_id=:dishId LIMIT 1")
    DishItemTable[] getDishItem(String dishId);

    @Query("SELECT id FROM DishItemTable where dish_id=:dishId LIMIT 1")
    DishItemTable[] getDishItemId(String dishId);

    @Query("SELECT id,quantity FROM DishItemTable where dish_id=:dishId LIMIT 1")
    DishItemTable getDishItemQuantity(String dishId);

    @Query("SELECT id,dish_id,quantity FROM DishItemTable where id=:dishId LIMIT 1")
    DishItemTable[] getDishItemFromId(String dishId); 

    // The caller builds the query joining DishItemTable, DishCustomizationItems and DishElementItems.
    @RawQuery
    DishElementItems[] getIsDishAvailableInTable(SimpleSQLiteQuery simpleSQLiteQuery);

    @Query("SELECT * FROM DishElementItems where dish_customization_items_id = :dishCustomizationItemsId")
    DishElementItems[] getDishElements(int dishCustomizationItemsId);

    @Query("SELECT * FROM DishCustomizationItems where dish_items_id = :dishItemsId")
    DishCustomizationItems[] getCustomizationItems(int dishItemsId);

    @Query("SELECT * FROM DishItemTable LIMIT 1")
    DishItemTable getDishItems(String dishId);

    @Query("SELECT * FROM DishItemTable")
    DishItemTable[] getAllDishItems();

    @Query("SELECT * FROM CartDetails LIMIT 1")
    CartDetails[] getOutlet();

    @Query("SELECT * FROM CartDetails LIMIT 1")
    CartDetails getCartDetails();

    @Query("SELECT * FROM CartDetails WHERE outlet_id=:outletId LIMIT 1")
    CartDetails checkOutlet(String outletId);

    @Query("DELETE FROM CategoryItems")
    void deleteCategoryItemsTable();

    @Query("DELETE FROM DishItemTable")
    void deleteDishItemTable();

    @Query("DELETE FROM CartDetails")
    void deleteCartDetailsTable();

    @Query("DELETE FROM DishItemTable WHERE id=:dishId")
    void deleteDishItem(String dishId);

    @Query("DELETE FROM DishElementItems")
    void deleteDishElementItemsTable();

    @Query("DELETE FROM DishCustomizationItems")
    void deleteDishCustomizationItemsTable();

    @Query("DELETE FROM DishItemTable WHERE dish_id=:dishId")
    void deleteDish(String dishId);
}
