/*
 * Implements SeriesDao over a RoomDatabase. insert writes every given ProductSeries through one
 * INSERT OR REPLACE inside a single transaction. getAllSeries reads the whole table through a
 * pooled query and a Cursor, building one ProductSeries per row. The eight columns are bound and
 * read in the same order. Nullable Integer and String fields map to and from SQL NULL in both
 * directions, so a stored series reads back with the same absent fields.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesDao_Impl implements SeriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductSeries;

  public SeriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductSeries = new EntityInsertionAdapter<ProductSeries>(__db) {
      @Override
      public String createQuery() {
        // Unlike the search-history insert, series_id is bound as given with no nullif. OR REPLACE
        // makes a series whose key already exists overwrite that row.
        return "INSERT OR REPLACE INTO `ProductSeries`(`series_id`,`series_name`,`series_des`,`series_app`,`series_clazz`,`series_img`,`series_skin`,`series_name_text_color`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSeries value) {
        // Each getter is null-checked because its value may be absent. A present Integer is
        // unboxed into bindLong, and an absent one binds NULL at the same position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSeriesName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeriesName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getSupport_app() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSupport_app());
        }
        if (value.getClazz() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getClazz());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        if (value.getSkin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSkin());
        }
        if (value.getName_text_color() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName_text_color());
        }
      }
    };
  }

  @Override
  public void insert(final ProductSeries... series) {
    // All series passed in one call are kept or dropped together: an exception skips
    // setTransactionSuccessful, so endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSeries.insert(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductSeries> getAllSeries() {
    final String _sql = "SELECT * FROM ProductSeries";
    // The count is 0 because the SQL has no placeholders. The query is released in finally
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These column names must match the INSERT column list. getColumnIndexOrThrow throws before
      // any row is read if one is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfSeriesName = _cursor.getColumnIndexOrThrow("series_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("series_des");
      final int _cursorIndexOfSupportApp = _cursor.getColumnIndexOrThrow("series_app");
      final int _cursorIndexOfClazz = _cursor.getColumnIndexOrThrow("series_clazz");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("series_img");
      final int _cursorIndexOfSkin = _cursor.getColumnIndexOrThrow("series_skin");
      final int _cursorIndexOfNameTextColor = _cursor.getColumnIndexOrThrow("series_name_text_color");
      final List<ProductSeries> _result = new ArrayList<ProductSeries>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductSeries _item;
        _item = new ProductSeries();
        final Integer _tmpId;
        // isNull is checked first so that a NULL column becomes a null Integer rather than
        // whatever getInt returns for NULL. The same pattern repeats for support app, clazz and
        // skin.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setSeriesName(_cursor.getString(_cursorIndexOfSeriesName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpSupport_app;
        if (_cursor.isNull(_cursorIndexOfSupportApp)) {
          _tmpSupport_app = null;
        } else {
          _tmpSupport_app = _cursor.getInt(_cursorIndexOfSupportApp);
        }
        _item.setSupport_app(_tmpSupport_app);
        final Integer _tmpClazz;
        if (_cursor.isNull(_cursorIndexOfClazz)) {
          _tmpClazz = null;
        } else {
          _tmpClazz = _cursor.getInt(_cursorIndexOfClazz);
        }
        _item.setClazz(_tmpClazz);
        _item.setImg(_cursor.getString(_cursorIndexOfImg));
        final Integer _tmpSkin;
        if (_cursor.isNull(_cursorIndexOfSkin)) {
          _tmpSkin = null;
        } else {
          _tmpSkin = _cursor.getInt(_cursorIndexOfSkin);
        }
        _item.setSkin(_tmpSkin);
        _item.setName_text_color(_cursor.getString(_cursorIndexOfNameTextColor));
        _result.add(_item);
      }
      // An empty table returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
