/*
 * Stores and loads MusicGroupBean rows in SQLite through Room. Each row holds a group's tag, info,
 * name and cover fields, plus its audio list as one JSON string. Writes go through two adapters
 * built once in the constructor: one issues INSERT OR REPLACE and the other an UPDATE matched by
 * id. Both bind the columns in the same order and turn the audio list into text with the shared
 * converter. Reads run a SELECT, look up column indices once, and build one bean per row, parsing
 * the stored audio text back into a list. Each write runs inside its own transaction.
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

public final class AudioDao_Impl implements AudioDao {
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE statement and binds one bean into it for each bean passed to
   * insertOrUpdate.
   */
  private final EntityInsertionAdapter insertionAdapterOfMusicGroupBean;

  /**
   * Shared by both write adapters and both reads, so the JSON written to the audio column is in
   * the same format that is parsed back.
   */
  private final AudioListBeanTypeConverter audioListBeanTypeConverter = new AudioListBeanTypeConverter();

  /**
   * Holds the UPDATE statement used by updata. It matches rows on the bean's id rather than
   * inserting missing ones.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfMusicGroupBean;

  public AudioDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfMusicGroupBean = new EntityInsertionAdapter<MusicGroupBean>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MusicGroupBean`(`id`,`group_tag`,`group_info`,`group_name`,`group_cover`,`group_cover_url`,`audio`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicGroupBean value) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 tag, 3 info, 4 name,
        // 5 cover, 6 cover url, 7 audio. Reordering either side would write values into the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        // A null text field is bound as SQL NULL, because bindString on the framework SQLite
        // statement rejects a null value.
        if (value.getGroup_tag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_tag());
        }
        if (value.getGroup_info() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_info());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_name());
        }
        if (value.getGroup_cover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroup_cover());
        }
        if (value.getGroup_cover_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_cover_url());
        }
        final String _tmp;
        // The whole audio list is stored as one JSON text value produced by the shared converter.
        _tmp = audioListBeanTypeConverter.someObjectListToString(value.getAudio());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.updateAdapterOfMusicGroupBean = new EntityDeletionOrUpdateAdapter<MusicGroupBean>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MusicGroupBean` SET `id` = ?,`group_tag` = ?,`group_info` = ?,`group_name` = ?,`group_cover` = ?,`group_cover_url` = ?,`audio` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicGroupBean value) {
        // Positions 1 to 7 mirror the insert binding. Position 8 is the key used by the WHERE
        // clause.
        stmt.bindLong(1, value.getId());
        if (value.getGroup_tag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_tag());
        }
        if (value.getGroup_info() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_info());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_name());
        }
        if (value.getGroup_cover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroup_cover());
        }
        if (value.getGroup_cover_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_cover_url());
        }
        final String _tmp;
        _tmp = audioListBeanTypeConverter.someObjectListToString(value.getAudio());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // This repeats the bean's own id for WHERE id = ?. For a bean with id 5, the statement
        // sets id = 5 on the row whose id is 5, and a bean whose id matches no row changes
        // nothing.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insertOrUpdate(MusicGroupBean... music) {
    // All beans go in one transaction. If binding or inserting any of them throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back those already written.
    this.db.beginTransaction();
    try {
      insertionAdapterOfMusicGroupBean.insert(music);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int updata(MusicGroupBean musicGroupBean) {
    int _total = 0;
    this.db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with the bean's id exists, 0 when
      // none does. OR ABORT makes a constraint clash throw, which skips the commit.
      _total +=updateAdapterOfMusicGroupBean.handle(musicGroupBean);
      this.db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction ends as committed
      // before the caller gets the count.
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<MusicGroupBean> getAllMusicGroupBean() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    // getAllAudioBeanOfMin is the sorted variant.
    final String _sql = "SELECT * FROM MusicGroupBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indices are looked up once before the loop. getColumnIndexOrThrow throws if a
      // column is absent, so a schema mismatch fails here instead of filling beans from the wrong
      // columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupTag = _cursor.getColumnIndexOrThrow("group_tag");
      final int _cursorIndexOfGroupInfo = _cursor.getColumnIndexOrThrow("group_info");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupCover = _cursor.getColumnIndexOrThrow("group_cover");
      final int _cursorIndexOfGroupCoverUrl = _cursor.getColumnIndexOrThrow("group_cover_url");
      final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
      // The list is sized from the row count, so an empty table yields an empty list, not null.
      final List<MusicGroupBean> _result = new ArrayList<MusicGroupBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicGroupBean _item;
        _item = new MusicGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGroup_tag(_cursor.getString(_cursorIndexOfGroupTag));
        _item.setGroup_info(_cursor.getString(_cursorIndexOfGroupInfo));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setGroup_cover(_cursor.getString(_cursorIndexOfGroupCover));
        _item.setGroup_cover_url(_cursor.getString(_cursorIndexOfGroupCoverUrl));
        final List<MusicGroupBean.AudioListBean> _tmpAudio;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAudio);
        // A NULL audio column comes back from the converter as an empty list rather than null.
        _tmpAudio = audioListBeanTypeConverter.stringToSomeObjectList(_tmp);
        _item.setAudio(_tmpAudio);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so neither is left
      // open when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MusicGroupBean> getAllAudioBeanOfMin() {
    // Every group, sorted by id ascending.
    final String _sql = "SELECT * FROM MusicGroupBean ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // The row mapping below matches getAllMusicGroupBean, so any change to the columns has to be
      // made in both methods.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupTag = _cursor.getColumnIndexOrThrow("group_tag");
      final int _cursorIndexOfGroupInfo = _cursor.getColumnIndexOrThrow("group_info");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupCover = _cursor.getColumnIndexOrThrow("group_cover");
      final int _cursorIndexOfGroupCoverUrl = _cursor.getColumnIndexOrThrow("group_cover_url");
      final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
      final List<MusicGroupBean> _result = new ArrayList<MusicGroupBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicGroupBean _item;
        _item = new MusicGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGroup_tag(_cursor.getString(_cursorIndexOfGroupTag));
        _item.setGroup_info(_cursor.getString(_cursorIndexOfGroupInfo));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setGroup_cover(_cursor.getString(_cursorIndexOfGroupCover));
        _item.setGroup_cover_url(_cursor.getString(_cursorIndexOfGroupCoverUrl));
        final List<MusicGroupBean.AudioListBean> _tmpAudio;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAudio);
        // As in the unsorted read, stored JSON is parsed back into AudioListBean objects, and NULL
        // becomes an empty list.
        _tmpAudio = audioListBeanTypeConverter.stringToSomeObjectList(_tmp);
        _item.setAudio(_tmpAudio);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
