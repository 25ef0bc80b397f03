/*
 * Implements ColorBeanDao on a Room database for AmbientColorBean rows with the columns id,
 * colorHex, colorType, arrayIndex and isTemp. The constructor builds three entity adapters and one
 * shared delete statement once, and the write methods reuse them. Each write runs inside a
 * database transaction that commits only if setTransactionSuccessful is reached, so an exception
 * rolls the whole batch back. The four read methods acquire a pooled RoomSQLiteQuery and bind
 * their filters in SQL placeholder order. They map every cursor row into a fresh AmbientColorBean,
 * then close the cursor and release the query in finally.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ColorBeanDao_Impl implements ColorBeanDao {
  /**
   * Database that every adapter and query runs against; it also supplies the
   * beginTransaction/endTransaction calls used by the write methods.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfAmbientColorBean;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfAmbientColorBean;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfAmbientColorBean;

  /**
   * One compiled statement reused across deleteByLightIndex calls; each use must pair acquire with
   * release.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteByLightIndex;

  public ColorBeanDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAmbientColorBean = new EntityInsertionAdapter<AmbientColorBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean that was never saved gets its key
        // assigned by SQLite; OR ABORT makes a duplicate key fail the statement with an exception
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `AmbientColorBean`(`id`,`colorHex`,`colorType`,`arrayIndex`,`isTemp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorBean value) {
        stmt.bindLong(1, value.getId());
        // A null colorHex is stored as SQL NULL through bindNull rather than passed to bindString.
        if (value.getColorHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColorHex());
        }
        stmt.bindLong(3, value.getColorType());
        stmt.bindLong(4, value.getArrayIndex());
        stmt.bindLong(5, value.getIsTemp());
      }
    };
    this.deletionAdapterOfAmbientColorBean = new EntityDeletionOrUpdateAdapter<AmbientColorBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so only getId() of each bean matters here and its other
        // fields are ignored.
        return "DELETE FROM `AmbientColorBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfAmbientColorBean = new EntityDeletionOrUpdateAdapter<AmbientColorBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice from getId(): slot 1 writes it back unchanged and slot 6 picks the
        // row in the WHERE clause, so a bean whose id matches no row changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `AmbientColorBean` SET `id` = ?,`colorHex` = ?,`colorType` = ?,`arrayIndex` = ?,`isTemp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getColorHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColorHex());
        }
        stmt.bindLong(3, value.getColorType());
        stmt.bindLong(4, value.getArrayIndex());
        stmt.bindLong(5, value.getIsTemp());
        stmt.bindLong(6, value.getId());
      }
    };
    this.preparedStmtOfDeleteByLightIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is colorType and placeholder 2 is arrayIndex; deleteByLightIndex binds its
        // arguments in that order, not in its own parameter order.
        final String _query = "DELETE FROM AmbientColorBean WHERE  colorType = ? AND arrayIndex =?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(AmbientColorBean... bean) {
    // insertAndReturnIdsArray returns one row id per bean in argument order, e.g. two new beans
    // with id 0 might return [7, 8]; if any bean aborts, the exception skips
    // setTransactionSuccessful and none of the batch is kept.
    this.db.beginTransaction();
    try {
      long[] _result = this.insertionAdapterOfAmbientColorBean.insertAndReturnIdsArray(bean);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(AmbientColorBean... bean) {
    this.db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the rows each DELETE affected, so deleting three beans where one id
      // has no row returns 2.
      _total += this.deletionAdapterOfAmbientColorBean.handleMultiple(bean);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(AmbientColorBean... bean) {
    this.db.beginTransaction();
    try {
      // The affected-row count is discarded here, so callers cannot tell whether any row matched.
      this.updateAdapterOfAmbientColorBean.handleMultiple(bean);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteByLightIndex(int lightIndex, int lightType) {
    // The statement is acquired before the transaction and released in finally, so the shared
    // statement goes back even when binding or execution throws.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteByLightIndex.acquire();
    this.db.beginTransaction();
    try {
      int _argIndex = 1;
      // lightType fills the colorType placeholder and lightIndex fills the arrayIndex one; e.g.
      // deleteByLightIndex(2, 1) deletes the rows with colorType 1 and arrayIndex 2.
      _stmt.bindLong(_argIndex, lightType);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, lightIndex);
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.preparedStmtOfDeleteByLightIndex.release(_stmt);
    }
  }

  @Override
  public List<AmbientColorBean> getAllColorBean() {
    final String _sql = "SELECT * FROM AmbientColorBean";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColorHex = _cursor.getColumnIndexOrThrow("colorHex");
      final int _cursorIndexOfColorType = _cursor.getColumnIndexOrThrow("colorType");
      final int _cursorIndexOfArrayIndex = _cursor.getColumnIndexOrThrow("arrayIndex");
      final int _cursorIndexOfIsTemp = _cursor.getColumnIndexOrThrow("isTemp");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<AmbientColorBean> _result = new ArrayList<AmbientColorBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmbientColorBean _item;
        _item = new AmbientColorBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpColorHex;
        // getString yields null for a NULL colorHex, so returned beans may carry a null colorHex.
        _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        _item.setColorHex(_tmpColorHex);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        _item.setColorType(_tmpColorType);
        final int _tmpArrayIndex;
        _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
        _item.setArrayIndex(_tmpArrayIndex);
        final int _tmpIsTemp;
        _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
        _item.setIsTemp(_tmpIsTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even if mapping throws, so on every path the cursor is closed and the query goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AmbientColorBean> queryColorBeanByType(int arrayIndex, int colorType) {
    final String _sql = "SELECT * FROM AmbientColorBean WHERE colorType = ? AND arrayIndex =?";
    // Two arguments are bound; colorType goes first because it comes first in the SQL, even though
    // arrayIndex is the method's first parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, colorType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, arrayIndex);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColorHex = _cursor.getColumnIndexOrThrow("colorHex");
      final int _cursorIndexOfColorType = _cursor.getColumnIndexOrThrow("colorType");
      final int _cursorIndexOfArrayIndex = _cursor.getColumnIndexOrThrow("arrayIndex");
      final int _cursorIndexOfIsTemp = _cursor.getColumnIndexOrThrow("isTemp");
      final List<AmbientColorBean> _result = new ArrayList<AmbientColorBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmbientColorBean _item;
        _item = new AmbientColorBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpColorHex;
        _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        _item.setColorHex(_tmpColorHex);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        _item.setColorType(_tmpColorType);
        final int _tmpArrayIndex;
        _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
        _item.setArrayIndex(_tmpArrayIndex);
        final int _tmpIsTemp;
        _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
        _item.setIsTemp(_tmpIsTemp);
        _result.add(_item);
      }
      // Each call returns a new list of new beans; editing them does not touch the table until
      // they are passed to update.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AmbientColorBean> queryColorBeanByTypeAndColor(int arrayIndex, int colorType,
      String colorHex) {
    final String _sql = "SELECT * FROM AmbientColorBean WHERE colorType = ? AND colorHex =? AND arrayIndex =?";
    // Three arguments are bound in SQL order (colorType, colorHex, then arrayIndex), e.g. (0, 3,
    // "#FF0000") binds 3, "#FF0000", 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, colorType);
    _argIndex = 2;
    // A null colorHex binds NULL, and colorHex = NULL is never true in SQL, so the query then
    // returns an empty list.
    if (colorHex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, colorHex);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, arrayIndex);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColorHex = _cursor.getColumnIndexOrThrow("colorHex");
      final int _cursorIndexOfColorType = _cursor.getColumnIndexOrThrow("colorType");
      final int _cursorIndexOfArrayIndex = _cursor.getColumnIndexOrThrow("arrayIndex");
      final int _cursorIndexOfIsTemp = _cursor.getColumnIndexOrThrow("isTemp");
      final List<AmbientColorBean> _result = new ArrayList<AmbientColorBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmbientColorBean _item;
        _item = new AmbientColorBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpColorHex;
        _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        _item.setColorHex(_tmpColorHex);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        _item.setColorType(_tmpColorType);
        final int _tmpArrayIndex;
        _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
        _item.setArrayIndex(_tmpArrayIndex);
        final int _tmpIsTemp;
        _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
        _item.setIsTemp(_tmpIsTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AmbientColorBean> queryColorBeanByTypeAndColorNx(int colorType, String colorHex) {
    // Unlike the other filtered reads, this query ignores arrayIndex and matches only rows whose
    // isTemp is 1.
    final String _sql = "SELECT * FROM AmbientColorBean WHERE colorType = ? AND colorHex =? AND isTemp = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, colorType);
    _argIndex = 2;
    // As in queryColorBeanByTypeAndColor, a null colorHex binds NULL and matches no row.
    if (colorHex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, colorHex);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColorHex = _cursor.getColumnIndexOrThrow("colorHex");
      final int _cursorIndexOfColorType = _cursor.getColumnIndexOrThrow("colorType");
      final int _cursorIndexOfArrayIndex = _cursor.getColumnIndexOrThrow("arrayIndex");
      final int _cursorIndexOfIsTemp = _cursor.getColumnIndexOrThrow("isTemp");
      final List<AmbientColorBean> _result = new ArrayList<AmbientColorBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmbientColorBean _item;
        _item = new AmbientColorBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpColorHex;
        _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        _item.setColorHex(_tmpColorHex);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        _item.setColorType(_tmpColorType);
        final int _tmpArrayIndex;
        _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
        _item.setArrayIndex(_tmpArrayIndex);
        final int _tmpIsTemp;
        _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
        _item.setIsTemp(_tmpIsTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
