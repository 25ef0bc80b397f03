/*
 * Backs ApiBeanDao with a RoomDatabase: a replacing insertion adapter and a shared delete
 * statement run inside transactions, and reads copy the api and data columns into new ApiBean
 * objects. Null Strings are bound as SQL NULL rather than passed to bindString, and each read
 * closes its cursor and releases its query in finally.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.mode.ApiBean;

import java.util.ArrayList;
import java.util.List;

public final class ApiBeanDao_Impl implements ApiBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfApiBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ApiBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApiBean = new EntityInsertionAdapter<ApiBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean that clashes with an existing row on a unique or primary key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `ApiBean`(`api`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiBean value) {
        // Null fields are bound with bindNull rather than bindString, so a bean with null data
        // stores NULL.
        if (value.getApi() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApi());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ApiBean";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(ApiBean... bean) {
    // All beans in one call commit together or, if any throws, roll back together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it in finally, so the shared statement is
    // returned on failure too.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ApiBean> getAllApiBean() {
    final String _sql = "SELECT * FROM ApiBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfApi = _cursor.getColumnIndexOrThrow("api");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      // An empty table gives an empty list.
      final List<ApiBean> _result = new ArrayList<ApiBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApiBean _item;
        _item = new ApiBean();
        final String _tmpApi;
        _tmpApi = _cursor.getString(_cursorIndexOfApi);
        _item.setApi(_tmpApi);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ApiBean getApiBeanByName(String api) {
    final String _sql = "SELECT * FROM ApiBean WHERE api = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and since api = NULL is never true in SQL, such a call always
    // returns null.
    if (api == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, api);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfApi = _cursor.getColumnIndexOrThrow("api");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final ApiBean _result;
      // Only the first row is read; with no rows the result is null.
      if(_cursor.moveToFirst()) {
        _result = new ApiBean();
        final String _tmpApi;
        _tmpApi = _cursor.getString(_cursorIndexOfApi);
        _result.setApi(_tmpApi);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
