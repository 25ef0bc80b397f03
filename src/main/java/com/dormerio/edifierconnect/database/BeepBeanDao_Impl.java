/*
 * Implements BeepBeanDao on a Room database. An insertion adapter writes each BeepBean's seven
 * columns with INSERT OR REPLACE, a shared statement deletes every row, and a query maps each
 * table row back to a bean. Both writes wrap their statement in a transaction that commits only if
 * the statement completes without throwing. The read runs a plain query and always closes its
 * cursor afterwards.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.mode.BeepBean;

import java.util.ArrayList;
import java.util.List;

public final class BeepBeanDao_Impl implements BeepBeanDao {
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE statement and binds one BeepBean into it per inserted bean.
   */
  private final EntityInsertionAdapter insertionAdapterOfBeepBean;

  /**
   * Compiled once and handed out through acquire and release, so repeated deleteAll calls reuse
   * the same statement instead of preparing it again.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public BeepBeanDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfBeepBean = new EntityInsertionAdapter<BeepBean>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BeepBean`(`id`,`name`,`file_path`,`image`,`file_path_url`,`image_url`,`play_file_url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeepBean value) {
        // Positions 1 to 7 follow the column list in createQuery. Each null text field is bound as
        // SQL NULL, because bindString rejects null.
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
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getFile_path_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_path_url());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url());
        }
        if (value.getPlay_file_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlay_file_url());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BeepBean";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(BeepBean... mode) {
    // All beans are inserted in one transaction, so a failure on any of them rolls back those
    // already inserted.
    this.db.beginTransaction();
    try {
      insertionAdapterOfBeepBean.insert(mode);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // Deleting from an empty table affects zero rows and is not an error.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BeepBean> getAllBeepBean() {
    // There is no ORDER BY, so list order is whatever SQLite returns. An empty table gives an
    // empty list.
    final String _sql = "SELECT * FROM BeepBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails here
      // rather than producing wrongly filled beans.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfFilePathUrl = _cursor.getColumnIndexOrThrow("file_path_url");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPlayFileUrl = _cursor.getColumnIndexOrThrow("play_file_url");
      final List<BeepBean> _result = new ArrayList<BeepBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeepBean _item;
        _item = new BeepBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setFile_path_url(_cursor.getString(_cursorIndexOfFilePathUrl));
        _item.setImage_url(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setPlay_file_url(_cursor.getString(_cursorIndexOfPlayFileUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed in finally, so the cursor and the pooled query are released on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
