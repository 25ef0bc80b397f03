/*
 * Implements UpdateTimeDao on a RoomDatabase. Inserts run through an adapter whose statement turns
 * an id of 0 into an auto-assigned key, and they return the resulting row ids. The delete uses one
 * shared prepared statement that each call acquires, binds, runs and releases. Both write paths
 * run inside a transaction that commits only after the statement finishes. The two queries bind
 * their arguments to pooled statements and pass the cursor to __readAll, which maps each row to a
 * new UpdateTimeBean.
 */
package com.dormerio.edifierconnect.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.database.UpdateTimeBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateTimeDao_Impl implements UpdateTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUpdateTimeBean;

  // Reused across calls of deleteUpdateTimeByCountry; each acquire is matched by a release in a
  // finally block, so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpdateTimeByCountry;

  public UpdateTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateTimeBean = new EntityInsertionAdapter<UpdateTimeBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `UpdateTimeBean`(`id`,`time`,`url`,`country`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTimeBean value) {
        // Example: a new bean with id 0 binds 0, nullif turns it into NULL, and SQLite gives the
        // row the next rowid, while a bean with id 7 replaces row 7.
        stmt.bindLong(1, value.getId());
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
      }
    };
    this.__preparedStmtOfDeleteUpdateTimeByCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UpdateTimeBean WHERE country = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertOrUpdate(UpdateTimeBean... beans) {
    __db.beginTransaction();
    try {
      // Returns one rowid per bean, in argument order; a call with no beans yields an empty array.
      long[] _result = __insertionAdapterOfUpdateTimeBean.insertAndReturnIdsArray(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UpdateTimeBean> getAllUpdateTimeBean() {
    final String _sql = "SELECT * FROM UpdateTimeBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UpdateTimeBean> getUpdateTime(String url, String country) {
    // url is compared with =, so a null url matches no row, while country uses IS.
    final String _sql = "SELECT * FROM UpdateTimeBean WHERE url = ? AND country IS ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteUpdateTimeByCountry(String country) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpdateTimeByCountry.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null country binds NULL, and country = NULL is never true in SQL, so such a call deletes
      // nothing and returns 0.
      if (country == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, country);
      }
      // The transaction is marked successful only after this returns, so an exception here rolls
      // the delete back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpdateTimeByCountry.release(_stmt);
    }
  }

  // Column indexes are looked up by name once per cursor, so the mapping does not depend on the
  // column order of the SELECT.
  private static List<UpdateTimeBean> __readAll(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
    final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
    // Rows are kept in cursor order, so the newest-first order of getUpdateTime survives; a cursor
    // with no rows gives an empty list.
    final List<UpdateTimeBean> _result = new ArrayList<UpdateTimeBean>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final UpdateTimeBean _item;
      _item = new UpdateTimeBean();
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _item.setTime(_cursor.getString(_cursorIndexOfTime));
      _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
      _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
      _result.add(_item);
    }
    return _result;
  }
}
