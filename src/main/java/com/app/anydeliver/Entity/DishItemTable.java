/*
 * Room table row for a dish: text dish id and name, veg and customizable markers stored as int
 * columns, unit price, total price and quantity as doubles, and a preformatted display price
 * string.
 */
package com.app.anydeliver.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DishItemTable {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "dish_id")
    public String dishId;

    @ColumnInfo(name = "dish_name")
    public String dishName;

    @ColumnInfo(name = "is_veg")
    public int isVeg;

    @ColumnInfo(name = "is_customizable")
    public int isCustomizable;

    @ColumnInfo(name = "total_price")
    public double totalPrice;

    @ColumnInfo(name = "price")
    public double price;

    @ColumnInfo(name = "quantity")
    public double quantity;

    @ColumnInfo(name = "display_price")
    public String displayPrice;
}
