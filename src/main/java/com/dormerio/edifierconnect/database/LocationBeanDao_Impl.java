/*
 * Implements LocationBeanDao over a RoomDatabase. An insertion adapter binds each LocationDbBean
 * to an INSERT OR REPLACE, a shared prepared statement deletes every row, and a query reads the
 * mac column. Writes run inside a transaction that is marked successful only after the statement
 * finishes, so an exception rolls the whole call back. Reads close the cursor and release the
 * query in finally.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationBeanDao_Impl implements LocationBeanDao {
  private final RoomDatabase __db;

  // Binds each bean to the insert statement; one adapter serves every insert call.
  private final EntityInsertionAdapter __insertionAdapterOfLocationDbBean;

  // One DELETE statement kept for reuse: acquire hands it out and release gives it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMac;

  public LocationBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationDbBean = new EntityInsertionAdapter<LocationDbBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `LocationDbBean`(`id`,`mac`,`model`,`name`,`user_id`,`longitude`,`latitude`,`address`,`state`,`create_time`,`imageLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationDbBean value) {
        // The bind order must match the placeholders in createQuery, from 1 for id to 11 for
        // imageLink; a shift would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable String is bound as NULL when absent, because SQLite statements refuse a
        // null String in bindString.
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Primitive ints are bound directly; user_id and state can never be NULL in the table.
        stmt.bindLong(5, value.getUser_id());
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        stmt.bindLong(9, value.getState());
        if (value.getCreate_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreate_time());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageLink());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationDbBean";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(LocationDbBean... beans) {
    // Several beans in one call commit together, or none do if one insert throws.
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the beans passed in.
      long[] _result = __insertionAdapterOfLocationDbBean.insertAndReturnIdsArray(beans);
      // Runs only after every insert has returned; reaching finally without it rolls the
      // transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMac() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMac.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMac.release(_stmt);
    }
  }

  @Override
  public List<String> getRepeatableLocationBeans() {
    final String _sql = "SELECT mac FROM LocationDbBean ORDER BY id ASC";
    // The query has no bind arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized to the row count. A NULL mac becomes a null entry rather than being skipped, so the
      // list has exactly one entry per row.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Gives the query object back for reuse, so it must not be touched after this.
      _statement.release();
    }
  }
}
