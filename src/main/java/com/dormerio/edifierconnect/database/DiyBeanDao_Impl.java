/*
 * Implements DiyBeanDao for the DiyFileBean table. A replace-on-conflict insert adapter and a
 * reusable delete statement are built once in the constructor. Inserts and deletes run inside a
 * database transaction that commits only if no exception escapes. The two queries read all eleven
 * columns by name into new DiyFileBean objects, reading id and type as ints. One
 * LightEffectColorTypeConverter instance turns the light_effect_color list into a text column when
 * writing and back into a list when reading.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.database.converter.LightEffectColorTypeConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiyBeanDao_Impl implements DiyBeanDao {
  // Database that every adapter, statement and query here runs against.
  private final RoomDatabase __db;

  // Insert adapter for insertOrUpdate; INSERT OR REPLACE deletes any row that conflicts on a
  // unique column and writes the new one.
  private final EntityInsertionAdapter __insertionAdapterOfDiyFileBean;

  // Delete statement compiled once and shared. Every call must pair acquire with release so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByMac;

  // One converter instance for the light_effect_color column, used by the insert adapter and both
  // queries.
  private final LightEffectColorTypeConverter __lightEffectColorTypeConverter = new LightEffectColorTypeConverter();

  public DiyBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiyFileBean = new EntityInsertionAdapter<DiyFileBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiyFileBean`(`id`,`name`,`file_path`,`color`,`file_path_url`,`gif_url`,`icon_url`,`key`,`light_effect_color`,`mac`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyFileBean value) {
        // id and type are bound with bindLong without a null check, so each bean must supply a
        // number for both.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFile_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_path());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getFile_path_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_path_url());
        }
        if (value.getGif_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGif_url());
        }
        if (value.getIcon_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon_url());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
        // The converter's text form of the color list goes into parameter 9; a null result is
        // stored as NULL.
        final String _tmp;
        _tmp = __lightEffectColorTypeConverter.someObjectListToString(value.getLight_effect_color());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getMac() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMac());
        }
        // Parameter 11 is the last, matching the order of the eleven column names in the query.
        stmt.bindLong(11, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAllByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound to the mac value on each call.
        final String _query = "delete from DiyFileBean WHERE mac = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(DiyFileBean... booksBean) {
    __db.beginTransaction();
    try {
      // insert returns nothing, so callers get no row ids. A failure throws, and the finally block
      // rolls back every bean of the call.
      __insertionAdapterOfDiyFileBean.insert(booksBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByMac(String verName) {
    // The statement is acquired before the transaction starts and released after it ends, so it is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByMac.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument binds NULL, and mac = NULL matches no row, so nothing is deleted.
      if (verName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, verName);
      }
      // Runs the delete; the number of removed rows it returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByMac.release(_stmt);
    }
  }

  @Override
  public List<DiyFileBean> getAllDiyFileBean() {
    final String _sql = "SELECT * FROM DiyFileBean";
    // Pooled query with no argument slots, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfFilePathUrl = _cursor.getColumnIndexOrThrow("file_path_url");
      final int _cursorIndexOfGifUrl = _cursor.getColumnIndexOrThrow("gif_url");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfLightEffectColor = _cursor.getColumnIndexOrThrow("light_effect_color");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // The list is presized to the row count, and an empty table gives an empty list.
      final List<DiyFileBean> _result = new ArrayList<DiyFileBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiyFileBean _item;
        _item = new DiyFileBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFile_path(_tmpFile_path);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpFile_path_url;
        _tmpFile_path_url = _cursor.getString(_cursorIndexOfFilePathUrl);
        _item.setFile_path_url(_tmpFile_path_url);
        final String _tmpGif_url;
        _tmpGif_url = _cursor.getString(_cursorIndexOfGifUrl);
        _item.setGif_url(_tmpGif_url);
        final String _tmpIcon_url;
        _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIcon_url(_tmpIcon_url);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmp;
        // A NULL column reaches the converter as null.
        _tmp = _cursor.getString(_cursorIndexOfLightEffectColor);
        _item.setLight_effect_color(__lightEffectColorTypeConverter.stringToSomeObjectList(_tmp));
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        _item.setMac(_tmpMac);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DiyFileBean> getADiyFileBeanByVersion(String verName) {
    // Filters on mac, the same column deleteAllByMac uses; the parameter name verName does not
    // change what is compared.
    final String _sql = "SELECT * FROM DiyFileBean WHERE mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null verName gives mac = NULL, which is never true, so the list comes back empty.
    if (verName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, verName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfFilePathUrl = _cursor.getColumnIndexOrThrow("file_path_url");
      final int _cursorIndexOfGifUrl = _cursor.getColumnIndexOrThrow("gif_url");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfLightEffectColor = _cursor.getColumnIndexOrThrow("light_effect_color");
      final int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<DiyFileBean> _result = new ArrayList<DiyFileBean>(_cursor.getCount());
      // Each row becomes a new bean, field by field in column order, exactly as in
      // getAllDiyFileBean.
      while(_cursor.moveToNext()) {
        final DiyFileBean _item;
        _item = new DiyFileBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFile_path(_tmpFile_path);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpFile_path_url;
        _tmpFile_path_url = _cursor.getString(_cursorIndexOfFilePathUrl);
        _item.setFile_path_url(_tmpFile_path_url);
        final String _tmpGif_url;
        _tmpGif_url = _cursor.getString(_cursorIndexOfGifUrl);
        _item.setGif_url(_tmpGif_url);
        final String _tmpIcon_url;
        _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIcon_url(_tmpIcon_url);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLightEffectColor);
        _item.setLight_effect_color(__lightEffectColorTypeConverter.stringToSomeObjectList(_tmp));
        final String _tmpMac;
        _tmpMac = _cursor.getString(_cursorIndexOfMac);
        _item.setMac(_tmpMac);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
