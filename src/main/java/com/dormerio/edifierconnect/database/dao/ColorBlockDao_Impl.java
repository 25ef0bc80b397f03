/*
 * Implements ColorBlockDao on a RoomDatabase. Writes go through an insertion adapter that binds
 * each bean's four columns, and reads map cursor rows back to beans. The colour list crosses the
 * database boundary as JSON text, through one ColorValueTypeConverter that both directions share.
 * insert wraps every bean of one call in a single transaction, so either all of the rows land or
 * none do. The query borrows a pooled statement and closes its cursor and returns the statement
 * even if mapping a row throws.
 */
package com.dormerio.edifierconnect.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.database.converter.ColorValueTypeConverter;
import com.dormerio.edifierconnect.mode.ColorBlockDBBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorBlockDao_Impl implements ColorBlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfColorBlockDBBean;

  // Converts color_value_list between a list and one string column.
  private final ColorValueTypeConverter __colorValueTypeConverter = new ColorValueTypeConverter();

  public ColorBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorBlockDBBean = new EntityInsertionAdapter<ColorBlockDBBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE first removes any row with the same id, so a re-insert overwrites the
        // name, product id and colours together.
        return "INSERT OR REPLACE INTO `ColorBlockDBBean`(`id`,`name`,`product_id`,`color_value_list`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorBlockDBBean value) {
        // The id is bound as given, so a bean left at 0 is stored under id 0.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProduct_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_id());
        }
        final String _tmp;
        _tmp = __colorValueTypeConverter.someObjectListToString(value.getColor_value_list());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(ColorBlockDBBean... beans) {
    // An exception from a bind or from the converter skips setTransactionSuccessful, so
    // endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorBlockDBBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ColorBlockDBBean> queryProductBeanByUuid(int productId) {
    final String _sql = "SELECT * FROM ColorBlockDBBean WHERE product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // product_id is a TEXT column, so SQLite compares the bound number as text.
    _statement.bindLong(_argIndex, productId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfColorValueList = _cursor.getColumnIndexOrThrow("color_value_list");
      // The list is sized from the row count; zero rows give an empty list, never null.
      final List<ColorBlockDBBean> _result = new ArrayList<ColorBlockDBBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorBlockDBBean _item;
        _item = new ColorBlockDBBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setProduct_id(_cursor.getString(_cursorIndexOfProductId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfColorValueList);
        _item.setColor_value_list(__colorValueTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to the pool whether mapping succeeded
      // or failed.
      _cursor.close();
      _statement.release();
    }
  }
}
