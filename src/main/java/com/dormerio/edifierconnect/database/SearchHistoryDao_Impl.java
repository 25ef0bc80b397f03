/*
 * Implements the search-history queries against a RoomDatabase. Writes go through one insertion
 * adapter or two reusable shared statements, each wrapped in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a thrown exception rolls the write back. Reads
 * acquire a pooled RoomSQLiteQuery and walk the returned Cursor into fresh MusicSearchBean
 * objects. They then close the cursor and release the query in finally. The three read methods map
 * rows the same way and differ only in their SQL and bound arguments.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.mode.MusicSearchBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMusicSearchBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALl;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicSearchBean = new EntityInsertionAdapter<MusicSearchBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL rather than 0 in id when the bean's id is 0. Because of OR
        // REPLACE, a nonzero id that matches an existing row's key overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `MusicSearchBean`(`id`,`userid`,`keyword`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicSearchBean value) {
        // id and userid are bound straight from their getters with no null check, while keyword
        // and time are checked and stored as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserid());
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusicSearchBean WHERE userid = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteALl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusicSearchBean";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final MusicSearchBean... bean) {
    // Every bean passed in one call is written in a single transaction. If any insert throws,
    // endTransaction runs without setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicSearchBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(final String id) {
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    __db.beginTransaction();
    try {
      // A null id binds SQL NULL, and userid = NULL is never true in SQL, so nothing is deleted.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public void deleteALl() {
    // Empties the whole table for every user, with the same acquire, transaction and release order
    // as deleteByUserId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALl.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALl.release(_stmt);
    }
  }

  @Override
  public List<MusicSearchBean> getAllHistory() {
    final String _sql = "SELECT * FROM MusicSearchBean ORDER BY time DESC";
    // The count is 0 because the SQL has no placeholders. The pooled query must be released, which
    // the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow fails
      // before any row is read if one of the four columns is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      // The list is presized from getCount. An empty table yields an empty list, never null.
      final List<MusicSearchBean> _result = new ArrayList<MusicSearchBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicSearchBean _item;
        _item = new MusicSearchBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _item.setKeyword(_cursor.getString(_cursorIndexOfKeyword));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MusicSearchBean> getHistoryByLimit10() {
    // This query uses the same row mapping as getAllHistory. LIMIT 10 keeps only the first ten
    // rows in descending time-text order.
    final String _sql = "SELECT * FROM MusicSearchBean ORDER BY time DESC limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<MusicSearchBean> _result = new ArrayList<MusicSearchBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicSearchBean _item;
        _item = new MusicSearchBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _item.setKeyword(_cursor.getString(_cursorIndexOfKeyword));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MusicSearchBean> queryByKeyword(final String keyword) {
    final String _sql = "SELECT * FROM MusicSearchBean WHERE keyword = ? ";
    // There is one argument slot, for the keyword placeholder. A null keyword binds NULL, and
    // keyword = NULL matches no row, so the result is an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (keyword == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyword);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<MusicSearchBean> _result = new ArrayList<MusicSearchBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicSearchBean _item;
        _item = new MusicSearchBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _item.setKeyword(_cursor.getString(_cursorIndexOfKeyword));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
