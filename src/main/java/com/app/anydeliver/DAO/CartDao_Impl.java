/*
 * Keeps a food-ordering cart in a Room database across four tables. DishItemTable holds the
 * dishes, DishCustomizationItems and DishElementItems hold customization rows keyed by
 * dish_items_id and dish_customization_items_id, and CartDetails holds a summary row keyed by
 * outlet_id. The constructor builds one insertion adapter per entity and one reusable statement
 * per fixed update or delete, all tied to the single RoomDatabase it is given. Each write binds
 * its arguments and runs inside a transaction that commits only if the statement returns without
 * throwing. Each read binds its arguments, runs a query and copies cursor rows into new entity
 * objects, then closes the cursor.
 */
package com.app.anydeliver.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.anydeliver.Entity.CartDetails;
import com.app.anydeliver.Entity.DishCustomizationItems;
import com.app.anydeliver.Entity.DishElementItems;
import com.app.anydeliver.Entity.DishItemTable;

@SuppressWarnings(value = "unchecked")
public final class CartDao_Impl implements CartDao {
  /**
   * The one database handle behind every adapter, statement and transaction in this class. Each
   * write begins and ends its transaction on it, and each read queries through it.
   */
  private final RoomDatabase __db;
  /**
   * Insertion adapters, one per entity table, each pairing an INSERT text with a bind method that
   * maps entity fields to the placeholders in column order. They are built once in the constructor
   * and reused by every insert call.
   */
  private final EntityInsertionAdapter<DishItemTable> __insertionAdapterOfDishItemTable;
  private final EntityInsertionAdapter<DishCustomizationItems> __insertionAdapterOfDishCustomizationItems;
  private final EntityInsertionAdapter<DishElementItems> __insertionAdapterOfDishElementItems;
  private final EntityInsertionAdapter<CartDetails> __insertionAdapterOfCartDetails;
  /**
   * Shared statements for the fixed UPDATE and DELETE texts. Each method acquires one, binds its
   * arguments, runs it and releases it again, so the compiled statement can be reused by later
   * calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDishItem;
  private final SharedSQLiteStatement __preparedStmtOfUpdateDishItems;
  private final SharedSQLiteStatement __preparedStmtOfUpdateCartDetails;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDishItem;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDishItemTable;
  private final SharedSQLiteStatement __preparedStmtOfDeleteCartDetailsTable;
  /**
   * Clears CategoryItems, a table that none of this class's inserts or queries write or read.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryItemsTable;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDishCustomizationItemsTable;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDishElementItemsTable;
  private final SharedSQLiteStatement __preparedStmtOfUpdateDish;
  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalAmount;
  private final SharedSQLiteStatement __preparedStmtOfDeleteDish;
  /**
   * No SQL runs here: every createQuery below is only invoked when its statement is first compiled
   * on acquire. The database must therefore be open before the first method call, not before
   * construction.
   */
  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDishItemTable = new EntityInsertionAdapter<DishItemTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is inserted
        // with a NULL id while an id of 7 is written as 7. OR ABORT makes a constraint conflict
        // throw instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `DishItemTable` (`id`,`dish_id`,`dish_name`,`is_veg`,`is_customizable`,`total_price`,`price`,`quantity`,`display_price`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishItemTable value) {
        // Placeholder 1 is the id that nullif checks, so leaving value.id at 0 is how a caller
        // asks for an insert without a chosen id.
        stmt.bindLong(1, value.id);
        // A null string is bound with bindNull because the platform's bindString rejects null. The
        // same null check guards every nullable text column in this class.
        if (value.dishId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dishId);
        }
        if (value.dishName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dishName);
        }
        // is_veg and is_customizable are bound as integers, and the read methods turn them back
        // with getInt. quantity is bound as a double even though updateDish later writes it as an
        // integer.
        stmt.bindLong(4, value.isVeg);
        stmt.bindLong(5, value.isCustomizable);
        stmt.bindDouble(6, value.totalPrice);
        stmt.bindDouble(7, value.price);
        stmt.bindDouble(8, value.quantity);
        if (value.displayPrice == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.displayPrice);
        }
      }
    };
    this.__insertionAdapterOfDishCustomizationItems = new EntityInsertionAdapter<DishCustomizationItems>(__db) {
      @Override
      public String createQuery() {
        // Links a customization row to a dish row through dish_items_id. All three placeholders
        // are integers, so no null handling is needed.
        return "INSERT OR ABORT INTO `DishCustomizationItems` (`id`,`dish_items_id`,`customizable_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishCustomizationItems value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.dishItemsId);
        stmt.bindLong(3, value.customizableId);
      }
    };
    this.__insertionAdapterOfDishElementItems = new EntityInsertionAdapter<DishElementItems>(__db) {
      @Override
      public String createQuery() {
        // Element rows point at a customization row through dish_customization_items_id. They also
        // carry a text dish_id, which may be null.
        return "INSERT OR ABORT INTO `DishElementItems` (`id`,`dish_customization_items_id`,`dish_id`,`element_id`,`element_name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishElementItems value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.dishCustomizationItemsId);
        if (value.dishId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dishId);
        }
        stmt.bindLong(4, value.elementId);
        if (value.elementName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.elementName);
        }
      }
    };
    this.__insertionAdapterOfCartDetails = new EntityInsertionAdapter<CartDetails>(__db) {
      @Override
      public String createQuery() {
        // A cart summary row. total_items and total_amount are bound as doubles here, but
        // updateCartDetails writes them as text.
        return "INSERT OR ABORT INTO `CartDetails` (`id`,`outlet_id`,`total_items`,`total_amount`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartDetails value) {
        stmt.bindLong(1, value.id);
        if (value.outletId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.outletId);
        }
        stmt.bindDouble(3, value.totalItems);
        stmt.bindDouble(4, value.totalAmount);
      }
    };
    this.__preparedStmtOfUpdateDishItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on dish_id, so every row sharing that dish_id gets the same quantity and prices.
        // The statement built below instead targets a single row by id.
        final String _query = "Update DishItemTable SET quantity = ?, total_price=?, display_price=? WHERE dish_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDishItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same column set as the dish_id update, but filtered by the row id.
        final String _query = "Update DishItemTable SET quantity = ?, total_price=?, display_price=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCartDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites the totals of whichever CartDetails rows have the given outlet_id. With no
        // matching row nothing changes and nothing is inserted.
        final String _query = "Update CartDetails SET total_items=?, total_amount=? WHERE outlet_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDishItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every DishItemTable row with the given dish_id. Rows in the customization and
        // element tables are not touched.
        final String _query = "Delete FROM DishItemTable WHERE dish_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDishItemTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every dish row is removed. The same pattern follows for the
        // CartDetails, CategoryItems, DishCustomizationItems and DishElementItems tables.
        final String _query = "Delete FROM DishItemTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCartDetailsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM CartDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategoryItemsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM CategoryItems";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDishCustomizationItemsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM DishCustomizationItems";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDishElementItemsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM DishElementItems";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only quantity and leaves total_price as it was. The total is written separately
        // through the updateTotalAmount statement built below.
        final String _query = "Update DishItemTable SET quantity=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update DishItemTable SET total_price=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by row id, unlike the dish_id delete above, which can remove several rows at
        // once.
        final String _query = "Delete FROM DishItemTable WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given dishes in one transaction and returns their new row ids in argument order.
   * For example, two dishes may yield {11, 12}. If any insert throws, the earlier ones in the same
   * call are rolled back. Passing no dishes returns an empty array.
   */
  @Override
  public long[] insertDishItem(final DishItemTable... dishItems) {
    // Fails fast if this blocking call is made inside a suspending Room transaction. It runs
    // before beginTransaction so no transaction is left open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDishItemTable.insertAndReturnIdsArray(dishItems);
      // Reached only when every insert succeeded. Without this mark, endTransaction would roll the
      // whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached. It runs
      // on both success and exception, so no transaction is left open.
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch as insertDishItem, for customization rows. The returned ids are
   * the values that getDishElements filters on through dish_customization_items_id.
   */
  @Override
  public long[] insertDishCustomizationItems(final DishCustomizationItems... dishItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDishCustomizationItems.insertAndReturnIdsArray(dishItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch insert of element rows in one transaction; one failing row rolls back every row from the
   * same call.
   */
  @Override
  public long[] insertDishElementCustomizationItems(final DishElementItems... dishElementItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDishElementItems.insertAndReturnIdsArray(dishElementItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts cart summary rows and returns their ids. Repeated calls for the same outlet_id are not
   * prevented here.
   */
  @Override
  public long[] insertOutletId(final CartDetails... cartDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCartDetails.insertAndReturnIdsArray(cartDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every dish row whose dish_id equals the argument. The arguments are bound in
   * placeholder order: quantity, total_price, display_price, dish_id. A null dish_id is bound as
   * NULL, and since dish_id = NULL is never true in SQL, no row changes.
   */
  @Override
  public void updateDishItem(final double quantity, final String total_price,
      final String display_price, final String dish_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDishItem.acquire();
    int _argIndex = 1;
    // The price arguments are Java strings and are bound as text, while quantity is bound as a
    // double.
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 2;
    if (total_price == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total_price);
    }
    _argIndex = 3;
    if (display_price == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, display_price);
    }
    _argIndex = 4;
    if (dish_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dish_id);
    }
    // The transaction starts only after binding, so a binding failure never leaves a transaction
    // open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether the update succeeded or
      // threw, so the shared statement can be acquired again.
      __preparedStmtOfUpdateDishItem.release(_stmt);
    }
  }

  /**
   * Same update as updateDishItem but for exactly one row, chosen by its integer id. The id is
   * never null, so no null branch is needed.
   */
  @Override
  public void updateDishItems(final double quantity, final String total_price,
      final String display_price, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDishItems.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 2;
    if (total_price == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total_price);
    }
    _argIndex = 3;
    if (display_price == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, display_price);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDishItems.release(_stmt);
    }
  }

  /**
   * The parameters are bound by name, not by position: total_items fills placeholder 1 and
   * total_amount fills placeholder 2. For example, updateCartDetails("250.0", "3", "O1") stores
   * total_items '3' and total_amount '250.0' on the rows with outlet_id 'O1'.
   */
  @Override
  public void updateCartDetails(final String total_amount, final String total_items,
      final String outletId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCartDetails.acquire();
    int _argIndex = 1;
    if (total_items == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total_items);
    }
    _argIndex = 2;
    if (total_amount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, total_amount);
    }
    _argIndex = 3;
    if (outletId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, outletId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCartDetails.release(_stmt);
    }
  }

  /**
   * Removes all rows carrying this dish_id. A null argument matches nothing, so no row is deleted.
   */
  @Override
  public void deleteDishItem(final String dish_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDishItem.acquire();
    int _argIndex = 1;
    if (dish_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dish_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDishItem.release(_stmt);
    }
  }

  /**
   * Empties DishItemTable inside its own transaction. Customization and element rows stay until
   * their own clear methods are called.
   */
  @Override
  public void deleteDishItemTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDishItemTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDishItemTable.release(_stmt);
    }
  }

  /**
   * Empties CartDetails. After this, getCartDetails and checkOutlet return null until a new row is
   * inserted.
   */
  @Override
  public void deleteCartDetailsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCartDetailsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCartDetailsTable.release(_stmt);
    }
  }

  /**
   * Empties CategoryItems using the same acquire, transaction and release pattern as the other
   * clears.
   */
  @Override
  public void deleteCategoryItemsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryItemsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategoryItemsTable.release(_stmt);
    }
  }

  /**
   * Empties DishCustomizationItems. Element rows that pointed at these ids remain until
   * deleteDishElementItemsTable runs.
   */
  @Override
  public void deleteDishCustomizationItemsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDishCustomizationItemsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDishCustomizationItemsTable.release(_stmt);
    }
  }

  /**
   * Empties DishElementItems. It is the last of the table-wide clears and holds no other state.
   */
  @Override
  public void deleteDishElementItemsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDishElementItemsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDishElementItemsTable.release(_stmt);
    }
  }

  /**
   * Sets quantity alone on the row with this id; the id is passed as text. qty is bound as a long.
   * For example, updateDish("5", 3) sets quantity to 3 on row 5.
   */
  @Override
  public void updateDish(final String id, final int qty) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDish.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qty);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDish.release(_stmt);
    }
  }

  /**
   * Writes total_price as a double on one row. It pairs with updateDish, which changes only
   * quantity.
   */
  @Override
  public void updateTotalAmount(final double total, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalAmount.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, total);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotalAmount.release(_stmt);
    }
  }

  /**
   * Deletes one dish row by id. An id that matches nothing deletes nothing and throws nothing.
   */
  @Override
  public void deleteDish(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDish.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDish.release(_stmt);
    }
  }

  /**
   * Returns every dish row with the given dish_id, possibly several. It returns an empty array,
   * not null, when none match or the argument is null.
   */
  @Override
  public DishItemTable[] getDishItemId(final String id) {
    final String _sql = "Select * FROM DishItemTable WHERE dish_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check runs before the query so the blocking read is rejected before a cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as it is rather than copying it into memory, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the table's column order does not matter. A
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "is_veg");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "display_price");
      // The array is sized from the row count and filled in cursor order. The query has no ORDER
      // BY, so callers must not rely on a particular order.
      final DishItemTable[] _result = new DishItemTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DishItemTable _item;
        _item = new DishItemTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dishId = _cursor.getString(_cursorIndexOfDishId);
        _item.dishName = _cursor.getString(_cursorIndexOfDishName);
        _item.isVeg = _cursor.getInt(_cursorIndexOfIsVeg);
        _item.isCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _item.totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.displayPrice = _cursor.getString(_cursorIndexOfDisplayPrice);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery is given back even if reading throws.
      // The query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by row id yet returns an array; with a matching id it holds one element, otherwise it
   * is empty.
   */
  @Override
  public DishItemTable[] getDishItemFromId(final String id) {
    final String _sql = "Select * FROM DishItemTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "is_veg");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "display_price");
      final DishItemTable[] _result = new DishItemTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DishItemTable _item;
        _item = new DishItemTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dishId = _cursor.getString(_cursorIndexOfDishId);
        _item.dishName = _cursor.getString(_cursorIndexOfDishName);
        _item.isVeg = _cursor.getInt(_cursorIndexOfIsVeg);
        _item.isCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _item.totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.displayPrice = _cursor.getString(_cursorIndexOfDisplayPrice);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same dish_id query as getDishItemId but keeps only the first row. It returns null
   * when nothing matches, so callers must null-check before reading quantity.
   */
  @Override
  public DishItemTable getDishItemQuantity(final String id) {
    final String _sql = "Select * FROM DishItemTable WHERE dish_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "is_veg");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "display_price");
      final DishItemTable _result;
      // moveToFirst is false on an empty result, and that case produces the null return.
      if(_cursor.moveToFirst()) {
        _result = new DishItemTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.dishId = _cursor.getString(_cursorIndexOfDishId);
        _result.dishName = _cursor.getString(_cursorIndexOfDishName);
        _result.isVeg = _cursor.getInt(_cursorIndexOfIsVeg);
        _result.isCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _result.totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        _result.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.displayPrice = _cursor.getString(_cursorIndexOfDisplayPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole dish table with no arguments, so the pooled query is acquired with zero bind
   * slots.
   */
  @Override
  public DishItemTable[] getAllDishItems() {
    final String _sql = "Select * FROM DishItemTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "is_veg");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "display_price");
      final DishItemTable[] _result = new DishItemTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DishItemTable _item;
        _item = new DishItemTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dishId = _cursor.getString(_cursorIndexOfDishId);
        _item.dishName = _cursor.getString(_cursorIndexOfDishName);
        _item.isVeg = _cursor.getInt(_cursorIndexOfIsVeg);
        _item.isCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _item.totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.displayPrice = _cursor.getString(_cursorIndexOfDisplayPrice);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row form of getDishItemFromId: the first match by id, or null.
   */
  @Override
  public DishItemTable getDishItems(final String id) {
    final String _sql = "Select * FROM DishItemTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "is_veg");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "display_price");
      final DishItemTable _result;
      if(_cursor.moveToFirst()) {
        _result = new DishItemTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.dishId = _cursor.getString(_cursorIndexOfDishId);
        _result.dishName = _cursor.getString(_cursorIndexOfDishName);
        _result.isVeg = _cursor.getInt(_cursorIndexOfIsVeg);
        _result.isCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _result.totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        _result.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.displayPrice = _cursor.getString(_cursorIndexOfDisplayPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every CartDetails row as an array; it is empty after deleteCartDetailsTable.
   */
  @Override
  public CartDetails[] getOutlet() {
    final String _sql = "Select * FROM CartDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outlet_id");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "total_items");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
      final CartDetails[] _result = new CartDetails[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final CartDetails _item;
        _item = new CartDetails();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.outletId = _cursor.getString(_cursorIndexOfOutletId);
        _item.totalItems = _cursor.getDouble(_cursorIndexOfTotalItems);
        _item.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first CartDetails row without any filter and returns null when the table is empty.
   * With several rows, which one comes first is not fixed by the query.
   */
  @Override
  public CartDetails getCartDetails() {
    final String _sql = "Select * FROM CartDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outlet_id");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "total_items");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
      final CartDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new CartDetails();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.outletId = _cursor.getString(_cursorIndexOfOutletId);
        _result.totalItems = _cursor.getDouble(_cursorIndexOfTotalItems);
        _result.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the cart row for this outlet_id, or null if there is none. A null result is how a
   * caller can tell the outlet has no cart row yet.
   */
  @Override
  public CartDetails checkOutlet(final String outlet_id) {
    final String _sql = "Select * FROM CartDetails WHERE outlet_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (outlet_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outlet_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outlet_id");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "total_items");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
      final CartDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new CartDetails();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.outletId = _cursor.getString(_cursorIndexOfOutletId);
        _result.totalItems = _cursor.getDouble(_cursorIndexOfTotalItems);
        _result.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns customization rows whose dish_items_id equals the argument. The int is bound as a
   * long, and no matches give an empty array.
   */
  @Override
  public DishCustomizationItems[] getCustomizationItems(final int dish_items_id) {
    final String _sql = "Select * FROM DishCustomizationItems WHERE dish_items_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dish_items_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishItemsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_items_id");
      final int _cursorIndexOfCustomizableId = CursorUtil.getColumnIndexOrThrow(_cursor, "customizable_id");
      final DishCustomizationItems[] _result = new DishCustomizationItems[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DishCustomizationItems _item;
        _item = new DishCustomizationItems();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dishItemsId = _cursor.getInt(_cursorIndexOfDishItemsId);
        _item.customizableId = _cursor.getInt(_cursorIndexOfCustomizableId);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns element rows for one customization id, in the same array form as the other list reads.
   */
  @Override
  public DishElementItems[] getDishElements(final int dish_customization_id) {
    final String _sql = "Select * FROM DishElementItems WHERE dish_customization_items_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dish_customization_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishCustomizationItemsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_customization_items_id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "element_id");
      final int _cursorIndexOfElementName = CursorUtil.getColumnIndexOrThrow(_cursor, "element_name");
      final DishElementItems[] _result = new DishElementItems[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DishElementItems _item;
        _item = new DishElementItems();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dishCustomizationItemsId = _cursor.getInt(_cursorIndexOfDishCustomizationItemsId);
        _item.dishId = _cursor.getString(_cursorIndexOfDishId);
        _item.elementId = _cursor.getInt(_cursorIndexOfElementId);
        _item.elementName = _cursor.getString(_cursorIndexOfElementName);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Identical query and mapping to getDishItemFromId: all rows whose id equals the given text.
   */
  @Override
  public DishItemTable[] getDishItem(final String id) {
    final String _sql = "Select * FROM DishItemTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDishId = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_id");
      final int _cursorIndexOfDishName = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_name");
      final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "is_veg");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_customizable");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "display_price");
      final DishItemTable[] _result = new DishItemTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DishItemTable _item;
        _item = new DishItemTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.dishId = _cursor.getString(_cursorIndexOfDishId);
        _item.dishName = _cursor.getString(_cursorIndexOfDishName);
        _item.isVeg = _cursor.getInt(_cursorIndexOfIsVeg);
        _item.isCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _item.totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.displayPrice = _cursor.getString(_cursorIndexOfDisplayPrice);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs SQL supplied by the caller and maps each row to a DishElementItems. There is no statement
   * release because a SimpleSQLiteQuery is not taken from Room's pool.
   */
  @Override
  public DishElementItems[] getIsDishAvailableInTable(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // One converter call per row; the converter looks up the column indexes again for every row.
      final DishElementItems[] _result = new DishElementItems[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        _result[_index] =  __entityCursorConverter_comAppAnydeliverEntityDishElementItems(_cursor);
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses getColumnIndex, which returns -1 for a column the query did not select, so each absent
   * column is skipped and its field keeps the value the no-argument constructor gave it. For
   * example, a query selecting only element_id and element_name yields entities with id,
   * dish_customization_items_id and dish_id left at those defaults.
   */
  private DishElementItems __entityCursorConverter_comAppAnydeliverEntityDishElementItems(
      final Cursor cursor) {
    final DishElementItems _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDishCustomizationItemsId = cursor.getColumnIndex("dish_customization_items_id");
    final int _cursorIndexOfDishId = cursor.getColumnIndex("dish_id");
    final int _cursorIndexOfElementId = cursor.getColumnIndex("element_id");
    final int _cursorIndexOfElementName = cursor.getColumnIndex("element_name");
    _entity = new DishElementItems();
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    if (_cursorIndexOfDishCustomizationItemsId != -1) {
      _entity.dishCustomizationItemsId = cursor.getInt(_cursorIndexOfDishCustomizationItemsId);
    }
    if (_cursorIndexOfDishId != -1) {
      _entity.dishId = cursor.getString(_cursorIndexOfDishId);
    }
    if (_cursorIndexOfElementId != -1) {
      _entity.elementId = cursor.getInt(_cursorIndexOfElementId);
    }
    if (_cursorIndexOfElementName != -1) {
      _entity.elementName = cursor.getString(_cursorIndexOfElementName);
    }
    return _entity;
  }
}
