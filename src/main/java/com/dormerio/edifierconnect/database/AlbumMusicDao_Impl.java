/*
 * Backs AlbumMusicDao with a RoomDatabase. Writes go through two prepared insertion adapters, one
 * that skips conflicting rows and one that replaces them, plus a shared delete statement; each
 * write runs inside a transaction that is committed only if no exception escapes. Reads acquire a
 * pooled RoomSQLiteQuery, bind arguments from index 1, run it on __db and copy each cursor row
 * into a new object or Integer. Every method releases what it acquired in a finally block, so a
 * failed call still closes its cursor and returns its statement.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.mode.AlbumMusicBean;

import java.util.ArrayList;
import java.util.List;

public final class AlbumMusicDao_Impl implements AlbumMusicDao {
  private final RoomDatabase __db;

  /**
   * OR IGNORE adapter behind insertOrUpdate; a conflicting row is left as it was.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAlbumMusicBean;

  /**
   * OR REPLACE adapter behind insert; a conflicting row is removed and the new one written.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAlbumMusicBean_1;

  /**
   * One reusable delete statement, acquired and released on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AlbumMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumMusicBean = new EntityInsertionAdapter<AlbumMusicBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A fresh bean with id 0 inserts NULL for the
        // key, while a bean with id 7 inserts 7 and is skipped if that clashes with an existing
        // row.
        return "INSERT OR IGNORE INTO `AlbumMusicBean`(`id`,`album_id`,`music_id`,`music_type`,`product_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumMusicBean value) {
        // Bind positions 1 to 5 follow the column list in the query above; changing one without
        // the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbum_id());
        stmt.bindLong(3, value.getMusic_id());
        stmt.bindLong(4, value.getMusic_type());
        stmt.bindLong(5, value.getProduct_id());
      }
    };
    this.__insertionAdapterOfAlbumMusicBean_1 = new EntityInsertionAdapter<AlbumMusicBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlbumMusicBean`(`id`,`album_id`,`music_id`,`music_type`,`product_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumMusicBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbum_id());
        stmt.bindLong(3, value.getMusic_id());
        stmt.bindLong(4, value.getMusic_type());
        stmt.bindLong(5, value.getProduct_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from AlbumMusicBean";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(AlbumMusicBean... bean) {
    // Wrapping the batch in one transaction means that if any bean fails, setTransactionSuccessful
    // is skipped and endTransaction rolls back every bean in the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumMusicBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<AlbumMusicBean> beans) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumMusicBean_1.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AlbumMusicBean> getAllAlbumMusicBean() {
    final String _sql = "SELECT * FROM AlbumMusicBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run outside any explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("album_id");
      final int _cursorIndexOfMusicId = _cursor.getColumnIndexOrThrow("music_id");
      final int _cursorIndexOfMusicType = _cursor.getColumnIndexOrThrow("music_type");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      // Sized from the row count up front; an empty table yields an empty list, never null.
      final List<AlbumMusicBean> _result = new ArrayList<AlbumMusicBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumMusicBean _item;
        _item = new AlbumMusicBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAlbum_id;
        _tmpAlbum_id = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbum_id(_tmpAlbum_id);
        final int _tmpMusic_id;
        _tmpMusic_id = _cursor.getInt(_cursorIndexOfMusicId);
        _item.setMusic_id(_tmpMusic_id);
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        _item.setMusic_type(_tmpMusic_type);
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking if
      // row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlbumMusicBean> getAlbumMusicBeanByID(int product_id) {
    final String _sql = "SELECT * FROM AlbumMusicBean WHERE product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is position 1; a product id that matches nothing gives an empty list.
    _statement.bindLong(_argIndex, product_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("album_id");
      final int _cursorIndexOfMusicId = _cursor.getColumnIndexOrThrow("music_id");
      final int _cursorIndexOfMusicType = _cursor.getColumnIndexOrThrow("music_type");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final List<AlbumMusicBean> _result = new ArrayList<AlbumMusicBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumMusicBean _item;
        _item = new AlbumMusicBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAlbum_id;
        _tmpAlbum_id = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbum_id(_tmpAlbum_id);
        final int _tmpMusic_id;
        _tmpMusic_id = _cursor.getInt(_cursorIndexOfMusicId);
        _item.setMusic_id(_tmpMusic_id);
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        _item.setMusic_type(_tmpMusic_type);
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAlbumIdsById(int musicType, int product_id) {
    final String _sql = "SELECT distinct album_id FROM AlbumMusicBean where music_type = ? AND product_id =? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind in placeholder order, musicType at 1 and product_id at 2; swapping them would
    // filter on the wrong columns.
    _statement.bindLong(_argIndex, musicType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, product_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the single selected column; a NULL album id is kept as a null element rather
        // than read as 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getMusicIdsById(int album_id) {
    // Same shape as getAlbumIdsById, but filtered on album_id alone and sorted by row id
    // descending.
    final String _sql = "SELECT distinct music_id FROM AlbumMusicBean where album_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, album_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL music id likewise becomes a null list entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
