/*
 * Stores and reads MusicAlbumBean rows in the MusicAlbumBean table of a Room database, as the
 * implementation of MusicAlbumDao. The constructor builds two reusable statements against the
 * RoomDatabase it is given: an insert-or-replace adapter and a delete-all statement. Every method
 * then runs through that one database. Writes sit inside a begin, mark-successful, end
 * transaction, so a failure part way through rolls back. Reads acquire a RoomSQLiteQuery, run it,
 * copy each cursor row column by column onto a new bean, and always close the cursor and release
 * the query in a finally block.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.music.bean.MusicAlbumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter field is held as a raw EntityInsertionAdapter, so calling insert on it with beans is
 * an unchecked call; this annotation silences that warning for the class.
 */
@SuppressWarnings("unchecked")
public final class MusicAlbumDao_Impl implements MusicAlbumDao {
  /**
   * The single database that every statement and query here runs against; both prepared statements
   * below are built from it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertOrUpdate call, so its SQL is prepared
   * only as needed rather than per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMusicAlbumBean;

  /**
   * acquire hands back the cached compiled delete when it is free and a new one otherwise, so
   * every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MusicAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary-key
    // constraint deletes the old row and writes the new one, so saving an album that is already
    // stored overwrites it instead of failing.
    this.__insertionAdapterOfMusicAlbumBean = new EntityInsertionAdapter<MusicAlbumBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MusicAlbumBean`(`album_id`,`group_info`,`group_info_lang`,`group_name`,`group_name_lang`,`group_cover`,`group_cover_url`,`weight`,`play_count`,`collect_count`,`play_status`,`album_type`,`product_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in createQuery exactly: 1 is album_id,
      // 2 group_info, and so on up to 13 for product_id; reordering either side without the other
      // would put values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, MusicAlbumBean value) {
        stmt.bindLong(1, value.getId());
        // Each string column is checked first because the platform bindString rejects a null
        // value; a null field is written as SQL NULL instead.
        if (value.getGroup_info() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_info());
        }
        if (value.getGroup_info_lang() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_info_lang());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_name());
        }
        if (value.getGroup_name_lang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroup_name_lang());
        }
        if (value.getGroup_cover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_cover());
        }
        if (value.getGroup_cover_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroup_cover_url());
        }
        // The numeric columns are bound without a null check, each int value widened to the long
        // that bindLong takes.
        stmt.bindLong(8, value.getWeight());
        stmt.bindLong(9, value.getPlay_count());
        stmt.bindLong(10, value.getCollect_count());
        stmt.bindLong(11, value.getPlay_status());
        stmt.bindLong(12, value.getAlbum_type());
        stmt.bindLong(13, value.getProduct_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "delete from MusicAlbumBean";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(MusicAlbumBean... listMusicAlbumBean) {
    // One transaction covers the whole batch: if any bean fails, endTransaction runs without
    // setTransactionSuccessful and none of the batch is kept. Passing no beans commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicAlbumBean.insert(listMusicAlbumBean);
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always ended, committing or rolling back, even when
      // insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released only after it ends, in
    // the finally block, so it returns to the cache on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row of the table with no ORDER BY, so the order is whatever SQLite returns; an
   * empty table gives an empty list, never null.
   */
  @Override
  public List<MusicAlbumBean> getAllMusicAlbumBean() {
    final String _sql = "SELECT * FROM MusicAlbumBean";
    // The second argument is the number of bound arguments, 0 here since the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so the table and this mapping must stay
      // in step.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("album_id");
      final int _cursorIndexOfGroupInfo = _cursor.getColumnIndexOrThrow("group_info");
      final int _cursorIndexOfGroupInfoLang = _cursor.getColumnIndexOrThrow("group_info_lang");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupNameLang = _cursor.getColumnIndexOrThrow("group_name_lang");
      final int _cursorIndexOfGroupCover = _cursor.getColumnIndexOrThrow("group_cover");
      final int _cursorIndexOfGroupCoverUrl = _cursor.getColumnIndexOrThrow("group_cover_url");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfAlbumType = _cursor.getColumnIndexOrThrow("album_type");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      // getCount presizes the list to the number of rows the query returned.
      final List<MusicAlbumBean> _result = new ArrayList<MusicAlbumBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicAlbumBean _item;
        _item = new MusicAlbumBean();
        final int _tmpId;
        // getInt reads a SQL NULL as 0, while getString returns null for it, so nullable text
        // columns come back null just as bind wrote them.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroup_info;
        _tmpGroup_info = _cursor.getString(_cursorIndexOfGroupInfo);
        _item.setGroup_info(_tmpGroup_info);
        final String _tmpGroup_info_lang;
        _tmpGroup_info_lang = _cursor.getString(_cursorIndexOfGroupInfoLang);
        _item.setGroup_info_lang(_tmpGroup_info_lang);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_name_lang;
        _tmpGroup_name_lang = _cursor.getString(_cursorIndexOfGroupNameLang);
        _item.setGroup_name_lang(_tmpGroup_name_lang);
        final String _tmpGroup_cover;
        _tmpGroup_cover = _cursor.getString(_cursorIndexOfGroupCover);
        _item.setGroup_cover(_tmpGroup_cover);
        final String _tmpGroup_cover_url;
        _tmpGroup_cover_url = _cursor.getString(_cursorIndexOfGroupCoverUrl);
        _item.setGroup_cover_url(_tmpGroup_cover_url);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.setPlay_count(_tmpPlay_count);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.setCollect_count(_tmpCollect_count);
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        _item.setPlay_status(_tmpPlay_status);
        final int _tmpAlbum_type;
        _tmpAlbum_type = _cursor.getInt(_cursorIndexOfAlbumType);
        _item.setAlbum_type(_tmpAlbum_type);
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then the query returned to the RoomSQLiteQuery pool; in finally so both
      // happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both conditions must hold: for pi 3 and type 1, only rows with product_id 3 and album_type 1
   * come back.
   */
  @Override
  public List<MusicAlbumBean> getAllMusicAlbumBeanByProductId(int pi, int type) {
    final String _sql = "SELECT * FROM MusicAlbumBean WHERE product_id = ? AND album_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in placeholder order: index 1 fills product_id and index 2 fills
    // album_type.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pi);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("album_id");
      final int _cursorIndexOfGroupInfo = _cursor.getColumnIndexOrThrow("group_info");
      final int _cursorIndexOfGroupInfoLang = _cursor.getColumnIndexOrThrow("group_info_lang");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupNameLang = _cursor.getColumnIndexOrThrow("group_name_lang");
      final int _cursorIndexOfGroupCover = _cursor.getColumnIndexOrThrow("group_cover");
      final int _cursorIndexOfGroupCoverUrl = _cursor.getColumnIndexOrThrow("group_cover_url");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfAlbumType = _cursor.getColumnIndexOrThrow("album_type");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final List<MusicAlbumBean> _result = new ArrayList<MusicAlbumBean>(_cursor.getCount());
      // Each row is mapped exactly as in getAllMusicAlbumBean, one new bean per row.
      while (_cursor.moveToNext()) {
        final MusicAlbumBean _item;
        _item = new MusicAlbumBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroup_info;
        _tmpGroup_info = _cursor.getString(_cursorIndexOfGroupInfo);
        _item.setGroup_info(_tmpGroup_info);
        final String _tmpGroup_info_lang;
        _tmpGroup_info_lang = _cursor.getString(_cursorIndexOfGroupInfoLang);
        _item.setGroup_info_lang(_tmpGroup_info_lang);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_name_lang;
        _tmpGroup_name_lang = _cursor.getString(_cursorIndexOfGroupNameLang);
        _item.setGroup_name_lang(_tmpGroup_name_lang);
        final String _tmpGroup_cover;
        _tmpGroup_cover = _cursor.getString(_cursorIndexOfGroupCover);
        _item.setGroup_cover(_tmpGroup_cover);
        final String _tmpGroup_cover_url;
        _tmpGroup_cover_url = _cursor.getString(_cursorIndexOfGroupCoverUrl);
        _item.setGroup_cover_url(_tmpGroup_cover_url);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.setPlay_count(_tmpPlay_count);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.setCollect_count(_tmpCollect_count);
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        _item.setPlay_status(_tmpPlay_status);
        final int _tmpAlbum_type;
        _tmpAlbum_type = _cursor.getInt(_cursorIndexOfAlbumType);
        _item.setAlbum_type(_tmpAlbum_type);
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

  /**
   * Filters on album_type only, so matching rows of every product_id are returned; for albumType
   * 2, all rows with album_type 2.
   */
  @Override
  public List<MusicAlbumBean> getAllMusicAlbumBeanByProductId2(int albumType) {
    final String _sql = "SELECT * FROM MusicAlbumBean WHERE album_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("album_id");
      final int _cursorIndexOfGroupInfo = _cursor.getColumnIndexOrThrow("group_info");
      final int _cursorIndexOfGroupInfoLang = _cursor.getColumnIndexOrThrow("group_info_lang");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupNameLang = _cursor.getColumnIndexOrThrow("group_name_lang");
      final int _cursorIndexOfGroupCover = _cursor.getColumnIndexOrThrow("group_cover");
      final int _cursorIndexOfGroupCoverUrl = _cursor.getColumnIndexOrThrow("group_cover_url");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfAlbumType = _cursor.getColumnIndexOrThrow("album_type");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final List<MusicAlbumBean> _result = new ArrayList<MusicAlbumBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicAlbumBean _item;
        _item = new MusicAlbumBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroup_info;
        _tmpGroup_info = _cursor.getString(_cursorIndexOfGroupInfo);
        _item.setGroup_info(_tmpGroup_info);
        final String _tmpGroup_info_lang;
        _tmpGroup_info_lang = _cursor.getString(_cursorIndexOfGroupInfoLang);
        _item.setGroup_info_lang(_tmpGroup_info_lang);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_name_lang;
        _tmpGroup_name_lang = _cursor.getString(_cursorIndexOfGroupNameLang);
        _item.setGroup_name_lang(_tmpGroup_name_lang);
        final String _tmpGroup_cover;
        _tmpGroup_cover = _cursor.getString(_cursorIndexOfGroupCover);
        _item.setGroup_cover(_tmpGroup_cover);
        final String _tmpGroup_cover_url;
        _tmpGroup_cover_url = _cursor.getString(_cursorIndexOfGroupCoverUrl);
        _item.setGroup_cover_url(_tmpGroup_cover_url);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.setPlay_count(_tmpPlay_count);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        _item.setCollect_count(_tmpCollect_count);
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        _item.setPlay_status(_tmpPlay_status);
        final int _tmpAlbum_type;
        _tmpAlbum_type = _cursor.getInt(_cursorIndexOfAlbumType);
        _item.setAlbum_type(_tmpAlbum_type);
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

  /**
   * Returns the row whose album_id equals albumId, or null when there is none.
   */
  @Override
  public MusicAlbumBean getMusicAlbumBeanByAlbumId(int albumId) {
    final String _sql = "SELECT * FROM MusicAlbumBean WHERE album_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("album_id");
      final int _cursorIndexOfGroupInfo = _cursor.getColumnIndexOrThrow("group_info");
      final int _cursorIndexOfGroupInfoLang = _cursor.getColumnIndexOrThrow("group_info_lang");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupNameLang = _cursor.getColumnIndexOrThrow("group_name_lang");
      final int _cursorIndexOfGroupCover = _cursor.getColumnIndexOrThrow("group_cover");
      final int _cursorIndexOfGroupCoverUrl = _cursor.getColumnIndexOrThrow("group_cover_url");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfAlbumType = _cursor.getColumnIndexOrThrow("album_type");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final MusicAlbumBean _result;
      // moveToFirst is false when no row matches, which leads to the null result; if more than one
      // row matched, only the first would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new MusicAlbumBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpGroup_info;
        _tmpGroup_info = _cursor.getString(_cursorIndexOfGroupInfo);
        _result.setGroup_info(_tmpGroup_info);
        final String _tmpGroup_info_lang;
        _tmpGroup_info_lang = _cursor.getString(_cursorIndexOfGroupInfoLang);
        _result.setGroup_info_lang(_tmpGroup_info_lang);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _result.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_name_lang;
        _tmpGroup_name_lang = _cursor.getString(_cursorIndexOfGroupNameLang);
        _result.setGroup_name_lang(_tmpGroup_name_lang);
        final String _tmpGroup_cover;
        _tmpGroup_cover = _cursor.getString(_cursorIndexOfGroupCover);
        _result.setGroup_cover(_tmpGroup_cover);
        final String _tmpGroup_cover_url;
        _tmpGroup_cover_url = _cursor.getString(_cursorIndexOfGroupCoverUrl);
        _result.setGroup_cover_url(_tmpGroup_cover_url);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.setPlay_count(_tmpPlay_count);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        _result.setCollect_count(_tmpCollect_count);
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        _result.setPlay_status(_tmpPlay_status);
        final int _tmpAlbum_type;
        _tmpAlbum_type = _cursor.getInt(_cursorIndexOfAlbumType);
        _result.setAlbum_type(_tmpAlbum_type);
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.setProduct_id(_tmpProduct_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
