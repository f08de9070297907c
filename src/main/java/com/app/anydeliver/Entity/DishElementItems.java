/*
 * Room table row for one element of a customization. It points to a customization row by integer
 * id and records the dish id as text, plus the element id and name.
 */
package com.app.anydeliver.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DishElementItems {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "dish_customization_items_id")
    public int dishCustomizationItemsId;

    @ColumnInfo(name = "dish_id")
    public String dishId;

    @ColumnInfo(name = "element_id")
    public int elementId;

    @ColumnInfo(name = "element_name")
    public String elementName;
}
