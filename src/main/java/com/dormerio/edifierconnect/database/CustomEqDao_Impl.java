/*
 * Implements the CustomEqDao contract against a Room database by binding SQL statements for the
 * CustomEqBean table directly. Four statement adapters are built once in the constructor:
 * replace-insert, abort-insert, delete and update. Each write method runs its adapter inside a
 * database transaction that commits only if no exception escapes. The query methods read every
 * column by name from a cursor into new CustomEqBean objects. One SingleEqBeanTypeConverter
 * instance turns the singleEqBeans list into a text column when writing and back into a list when
 * reading.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomEqDao_Impl implements CustomEqDao {
  // Database shared by all adapters and queries; its transaction methods wrap each write below.
  private final RoomDatabase __db;

  // Insert adapter used by insertOrUpdate; INSERT OR REPLACE removes any existing row that
  // conflicts on a unique column before inserting the new one.
  private final EntityInsertionAdapter __insertionAdapterOfCustomEqBean;

  // Insert adapter used by insert; with INSERT OR ABORT a conflicting row makes the statement
  // throw a constraint exception instead of overwriting the stored row.
  private final EntityInsertionAdapter __insertionAdapterOfCustomEqBean_1;

  // Delete adapter keyed only on dateHex, so every row sharing a bean's dateHex is removed,
  // whatever its other columns hold.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCustomEqBean;

  // Update adapter that finds rows by dateHex and rewrites all five columns of each match.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCustomEqBean;

  // Single converter instance used by all three writing adapters and all four queries for the
  // singleEqBeans column.
  private final SingleEqBeanTypeConverter __singleEqBeanTypeConverter = new SingleEqBeanTypeConverter();

  public CustomEqDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomEqBean = new EntityInsertionAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomEqBean`(`name`,`dateHex`,`metadata`,`deviceType`,`singleEqBeans`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        // Parameters are 1-based and follow the column order in the query: name, dateHex,
        // metadata, deviceType, singleEqBeans. Each null goes through bindNull so the column
        // stores SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDateHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHex());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        final String _tmp;
        // The list is stored as the one text value the converter returns; a null result is stored
        // as NULL.
        _tmp = __singleEqBeanTypeConverter.someObjectListToString(value.getSingleEqBeans());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfCustomEqBean_1 = new EntityInsertionAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CustomEqBean`(`name`,`dateHex`,`metadata`,`deviceType`,`singleEqBeans`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        // Same binding order as the replace adapter, so both insert paths store identical rows and
        // differ only in conflict handling.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDateHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHex());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        final String _tmp;
        _tmp = __singleEqBeanTypeConverter.someObjectListToString(value.getSingleEqBeans());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCustomEqBean = new EntityDeletionOrUpdateAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomEqBean` WHERE `dateHex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        // With a null dateHex the condition becomes dateHex = NULL, which is never true in SQL, so
        // such a bean deletes nothing.
        if (value.getDateHex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDateHex());
        }
      }
    };
    this.__updateAdapterOfCustomEqBean = new EntityDeletionOrUpdateAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CustomEqBean` SET `name` = ?,`dateHex` = ?,`metadata` = ?,`deviceType` = ?,`singleEqBeans` = ? WHERE `dateHex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDateHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHex());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        final String _tmp;
        _tmp = __singleEqBeanTypeConverter.someObjectListToString(value.getSingleEqBeans());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Parameter 6 repeats dateHex for the WHERE clause, so rows are found by the value being
        // written. A bean whose dateHex was changed matches rows holding the new value, not the
        // old one. A null dateHex matches nothing.
        if (value.getDateHex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateHex());
        }
      }
    };
  }

  @Override
  public long[] insertOrUpdate(CustomEqBean... bean) {
    // All beans are inserted in one transaction, and the returned array holds one row id per bean
    // in argument order.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCustomEqBean.insertAndReturnIdsArray(bean);
      // Marking success before endTransaction makes it commit. If an insert throws, this line is
      // skipped and the finally block rolls back the whole batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CustomEqBean... bean) {
    // A bean that conflicts throws out of this call, and the rollback in the finally block also
    // discards the beans inserted before it in the same call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomEqBean_1.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(CustomEqBean... bean) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean; the affected-row count it returns is
      // discarded here.
      __deletionAdapterOfCustomEqBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CustomEqBean... bean) {
    __db.beginTransaction();
    try {
      // Beans with no matching dateHex change nothing and raise no error; the updated-row count is
      // discarded.
      __updateAdapterOfCustomEqBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomEqBean> getAllMusicGroupBean() {
    final String _sql = "SELECT * FROM CustomEqBean";
    // Borrows a pooled query object with zero argument slots; the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDateHex = _cursor.getColumnIndexOrThrow("dateHex");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSingleEqBeans = _cursor.getColumnIndexOrThrow("singleEqBeans");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDateHex;
        _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmp;
        // A NULL column comes back from getString as null and is passed to the converter
        // unchanged.
        _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when mapping throws, so the
      // pooled statement is not kept.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomEqBean> getAllCustomEqBeanByDeviceType(String deviceType) {
    final String _sql = "SELECT * FROM CustomEqBean WHERE deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceType produces deviceType = NULL, which is never true in SQL. The result is then
    // an empty list, not the rows without a device type.
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDateHex = _cursor.getColumnIndexOrThrow("dateHex");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSingleEqBeans = _cursor.getColumnIndexOrThrow("singleEqBeans");
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDateHex;
        _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomEqBean> getCustomEqBeanByDeviceTypeOrName(String deviceType, String name) {
    // Both conditions must hold: a row is returned only when its deviceType and name each equal
    // the arguments. A null for either argument gives an empty list.
    final String _sql = "SELECT * FROM CustomEqBean WHERE deviceType = ? AND name=?";
    // The 2 reserves two argument slots, one for each placeholder bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDateHex = _cursor.getColumnIndexOrThrow("dateHex");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSingleEqBeans = _cursor.getColumnIndexOrThrow("singleEqBeans");
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDateHex;
        _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomEqBean> getCustomEqBeanByDeviceTypeOrDate(String deviceType, String dateHex) {
    // Filters on both deviceType and dateHex. dateHex is the same column that delete and update
    // use to find rows.
    final String _sql = "SELECT * FROM CustomEqBean WHERE deviceType = ? AND dateHex=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    _argIndex = 2;
    if (dateHex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateHex);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDateHex = _cursor.getColumnIndexOrThrow("dateHex");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSingleEqBeans = _cursor.getColumnIndexOrThrow("singleEqBeans");
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDateHex;
        _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
