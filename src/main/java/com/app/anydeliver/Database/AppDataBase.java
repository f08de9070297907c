/*
 * Room database over the five entity tables, stored in the file anydeliver-database at schema
 * version 1, with CartDao for cart access; callers obtain it through getAppDatabase.
 */
package com.app.anydeliver.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.anydeliver.DAO.CartDao;
import com.app.anydeliver.Entity.CartDetails;
import com.app.anydeliver.Entity.CategoryItems;
import com.app.anydeliver.Entity.DishCustomizationItems;
import com.app.anydeliver.Entity.DishElementItems;
import com.app.anydeliver.Entity.DishItemTable;

@Database(entities = {CategoryItems.class, DishCustomizationItems.class, DishElementItems.class, DishItemTable.class, CartDetails.class}, version = 1)
public abstract class AppDataBase extends RoomDatabase {

    // Built lazily: the first call creates it and later calls return the same object.
    private static AppDataBase INSTANCE;

    public abstract CartDao cartDao();

    public static AppDataBase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context keeps the instance from holding an activity;
            // allowMainThreadQueries turns off Room's check that rejects queries on the main
            // thread.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "anydeliver-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
