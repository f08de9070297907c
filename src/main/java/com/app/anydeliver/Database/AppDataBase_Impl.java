/*
 * Defines the SQLite schema behind AppDataBase for five cart and menu tables and connects it to
 * Room's open, create, migrate and validate lifecycle. createOpenHelper gives Room a delegate that
 * creates, drops and checks the tables against the expected layout. The open-helper factory from
 * the configuration then builds the real helper around that delegate. The invalidation tracker
 * watches the same five table names so observers hear of writes. clearAllTables empties every
 * table in one transaction, and cartDao lazily builds a single CartDao shared by callers of this
 * database instance.
 */
package com.app.anydeliver.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.anydeliver.DAO.CartDao;
import com.app.anydeliver.DAO.CartDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Null until the first cartDao call. It is volatile so a thread reading it outside the lock in
  // cartDao sees a fully constructed instance.
  private volatile CartDao _cartDao;

  // Room calls this once while building the database. The returned helper opens the file and
  // invokes the delegate below at the matching lifecycle points.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. RoomOpenHelper compares it with the file's stored version to
    // decide between creating and migrating. The strings after the delegate are compared with the
    // hash kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each id is an AUTOINCREMENT primary key. TEXT columns allow null, while INTEGER and REAL
        // columns are NOT NULL. These definitions must match the TableInfo columns in
        // onValidateSchema exactly, or the next open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` TEXT, `category_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DishCustomizationItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dish_items_id` INTEGER NOT NULL, `customizable_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DishElementItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dish_customization_items_id` INTEGER NOT NULL, `dish_id` TEXT, `element_id` INTEGER NOT NULL, `element_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DishItemTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dish_id` TEXT, `dish_name` TEXT, `is_veg` INTEGER NOT NULL, `is_customizable` INTEGER NOT NULL, `total_price` REAL NOT NULL, `price` REAL NOT NULL, `quantity` REAL NOT NULL, `display_price` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CartDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outlet_id` TEXT, `total_items` REAL NOT NULL, `total_amount` REAL NOT NULL)");
        // room_master_table holds one row, with id 42, carrying the identity hash. INSERT OR
        // REPLACE keeps it a single row, and its value must equal the first hash passed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37346b9d5bea33c766dc0e160dc07c9f')");
      }

      // Drops the five data tables but keeps room_master_table. Registered callbacks are told of
      // the destructive migration only after the tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CategoryItems`");
        _db.execSQL("DROP TABLE IF EXISTS `DishCustomizationItems`");
        _db.execSQL("DROP TABLE IF EXISTS `DishElementItems`");
        _db.execSQL("DROP TABLE IF EXISTS `DishItemTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CartDetails`");
        // mCallbacks is null when no callbacks were registered. The loop reads the size once and
        // calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file was just created, after createAllTables, and does nothing except
      // forward to the callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the connection in mDatabase before starting the invalidation tracker, so the
      // tracker and later queries use it. Callbacks run last, so they see a database that is
      // ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops FTS sync triggers before migrations run. onPostMigrate has nothing to recreate
      // because none of the five tables is FTS.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read of the
      // live table. It returns at the first mismatch with a message showing both layouts, checking
      // tables in creation order.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count, 3 here.
        final HashMap<String, TableInfo.Column> _columnsCategoryItems = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, notNull, primary key position (1 for id, 0 elsewhere) and
        // default value. For example, category_id is TEXT with notNull false because its CREATE
        // clause has no NOT NULL.
        _columnsCategoryItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryItems.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryItems.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These sets are empty, so the live table must also have no foreign keys or indices for
        // equals to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryItems = new TableInfo("CategoryItems", _columnsCategoryItems, _foreignKeysCategoryItems, _indicesCategoryItems);
        // Reads the on-disk columns, keys and indices of CategoryItems from the open connection.
        final TableInfo _existingCategoryItems = TableInfo.read(_db, "CategoryItems");
        // Any difference, such as a REAL column found where INTEGER is expected, makes the whole
        // open fail through the returned result.
        if (!_infoCategoryItems.equals(_existingCategoryItems)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryItems(com.app.anydeliver.Entity.CategoryItems).\n"
                  + " Expected:\n" + _infoCategoryItems + "\n"
                  + " Found:\n" + _existingCategoryItems);
        }
        final HashMap<String, TableInfo.Column> _columnsDishCustomizationItems = new HashMap<String, TableInfo.Column>(3);
        _columnsDishCustomizationItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishCustomizationItems.put("dish_items_id", new TableInfo.Column("dish_items_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishCustomizationItems.put("customizable_id", new TableInfo.Column("customizable_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDishCustomizationItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDishCustomizationItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDishCustomizationItems = new TableInfo("DishCustomizationItems", _columnsDishCustomizationItems, _foreignKeysDishCustomizationItems, _indicesDishCustomizationItems);
        final TableInfo _existingDishCustomizationItems = TableInfo.read(_db, "DishCustomizationItems");
        if (!_infoDishCustomizationItems.equals(_existingDishCustomizationItems)) {
          return new RoomOpenHelper.ValidationResult(false, "DishCustomizationItems(com.app.anydeliver.Entity.DishCustomizationItems).\n"
                  + " Expected:\n" + _infoDishCustomizationItems + "\n"
                  + " Found:\n" + _existingDishCustomizationItems);
        }
        final HashMap<String, TableInfo.Column> _columnsDishElementItems = new HashMap<String, TableInfo.Column>(5);
        _columnsDishElementItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishElementItems.put("dish_customization_items_id", new TableInfo.Column("dish_customization_items_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishElementItems.put("dish_id", new TableInfo.Column("dish_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishElementItems.put("element_id", new TableInfo.Column("element_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishElementItems.put("element_name", new TableInfo.Column("element_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDishElementItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDishElementItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDishElementItems = new TableInfo("DishElementItems", _columnsDishElementItems, _foreignKeysDishElementItems, _indicesDishElementItems);
        final TableInfo _existingDishElementItems = TableInfo.read(_db, "DishElementItems");
        if (!_infoDishElementItems.equals(_existingDishElementItems)) {
          return new RoomOpenHelper.ValidationResult(false, "DishElementItems(com.app.anydeliver.Entity.DishElementItems).\n"
                  + " Expected:\n" + _infoDishElementItems + "\n"
                  + " Found:\n" + _existingDishElementItems);
        }
        final HashMap<String, TableInfo.Column> _columnsDishItemTable = new HashMap<String, TableInfo.Column>(9);
        _columnsDishItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("dish_id", new TableInfo.Column("dish_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("dish_name", new TableInfo.Column("dish_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("is_veg", new TableInfo.Column("is_veg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("is_customizable", new TableInfo.Column("is_customizable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDishItemTable.put("display_price", new TableInfo.Column("display_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDishItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDishItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDishItemTable = new TableInfo("DishItemTable", _columnsDishItemTable, _foreignKeysDishItemTable, _indicesDishItemTable);
        final TableInfo _existingDishItemTable = TableInfo.read(_db, "DishItemTable");
        if (!_infoDishItemTable.equals(_existingDishItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DishItemTable(com.app.anydeliver.Entity.DishItemTable).\n"
                  + " Expected:\n" + _infoDishItemTable + "\n"
                  + " Found:\n" + _existingDishItemTable);
        }
        // CartDetails stores total_items as REAL NOT NULL, the same as total_amount, so both are
        // declared notNull true here.
        final HashMap<String, TableInfo.Column> _columnsCartDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsCartDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartDetails.put("outlet_id", new TableInfo.Column("outlet_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartDetails.put("total_items", new TableInfo.Column("total_items", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartDetails.put("total_amount", new TableInfo.Column("total_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartDetails = new TableInfo("CartDetails", _columnsCartDetails, _foreignKeysCartDetails, _indicesCartDetails);
        final TableInfo _existingCartDetails = TableInfo.read(_db, "CartDetails");
        if (!_infoCartDetails.equals(_existingCartDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CartDetails(com.app.anydeliver.Entity.CartDetails).\n"
                  + " Expected:\n" + _infoCartDetails + "\n"
                  + " Found:\n" + _existingCartDetails);
        }
        // Reached only when all five tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37346b9d5bea33c766dc0e160dc07c9f", "93c0e7872fce2e85ab861c6a79765c06");
    // Builds the helper configuration from the Room configuration's context and name and attaches
    // the callback above. Every lifecycle event therefore passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so it decides which SQLite driver and file
    // handling are used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these five tables notify observers. A table added to the schema must also be
    // listed here to be tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryItems","DishCustomizationItems","DishElementItems","DishItemTable","CartDetails");
  }

  // Removes every row from the five tables but keeps the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's beginTransaction so the invalidation tracker sees the writes. The five DELETEs
      // either all commit or all roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CategoryItems`");
      _db.execSQL("DELETE FROM `DishCustomizationItems`");
      _db.execSQL("DELETE FROM `DishElementItems`");
      _db.execSQL("DELETE FROM `DishItemTable`");
      _db.execSQL("DELETE FROM `CartDetails`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if a DELETE throws, rolling back when setTransactionSuccessful
      // was not reached.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back to the main file before the VACUUM. The
      // cursor is closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the VACUUM is skipped when an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Uses double-checked locking. After the first creation, calls return without taking the lock.
  @Override
  public CartDao cartDao() {
    if (_cartDao != null) {
      return _cartDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // building a DAO. For example, if threads A and B race, A builds the DAO and B then finds it
      // set and returns the same one.
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }
}
