/*
 * Stores and reads MusicInfoBean rows in a Room-managed SQLite table by binding each bean's 29
 * fields to statement parameters and reading them back from cursors by column name. Every write
 * runs inside its own database transaction, so a call either commits fully or rolls back. The
 * write statements are held in reusable holders that are acquired and released around each use.
 * Synchronous lookups filter the table by group, type, id or the is_collect_sleep flag on the
 * caller's thread. One list query is wrapped in LiveData and recomputes on the query executor
 * whenever the MusicInfoBean table is invalidated.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.music.bean.MusicInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The insertion and update adapter fields below are declared without a type argument, so passing
 * bean arrays to them produces unchecked warnings, which this annotation silences for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class MusicInfoDao_Impl implements MusicInfoDao {
  /**
   * Single database handle that every method goes through for transactions, cursor queries, the
   * query executor and the invalidation tracker used by the live query.
   */
  private final RoomDatabase __db;

  /**
   * Holder of the compiled INSERT OR REPLACE statement, rebound for each bean that insertOrUpdate
   * passes in.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMusicInfoBean;

  /**
   * Holder of the compiled UPDATE statement that update rebinds once per bean, keyed on music_id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMusicInfoBean;

  /**
   * Reusable statement for deleteAll; it takes no parameters, so it is executed without any
   * binding.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable two-parameter statement for updateByMusicId that changes only the is_collect_sleep
   * column of one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateByMusicId;

  /**
   * Only wires the statement holders to the given database; no SQL runs here, each holder just
   * supplies its text through createQuery when its statement is needed.
   */
  public MusicInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicInfoBean = new EntityInsertionAdapter<MusicInfoBean>(__db) {
      @Override
      public String createQuery() {
        // The 29 columns and 29 placeholders line up by position with the bind method below, so
        // adding, removing or reordering a column means editing both places together. OR REPLACE
        // means a new row that breaks a uniqueness constraint deletes the conflicting row first
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `MusicInfoBean`(`music_id`,`group_id`,`group_name`,`is_collect`,`is_collect_sleep`,`weight`,`play_count`,`collect_count`,`audio_name`,`audio_name_lang`,`audio_creator`,`audio_creator_lang`,`class_name`,`class_id`,`total_duration`,`audio_info`,`audio_info_lang`,`audio_icon`,`audio_cover_img`,`audio_bg_img`,`audio_link`,`audio_icon_url`,`audio_cover_img_url`,`audio_bg_img_url`,`audio_link_url`,`audio_banner_img_url`,`audio_banner_img`,`play_status`,`music_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfoBean value) {
        // Placeholder indexes are 1-based and follow the column list exactly: music_id comes from
        // getId at index 1, and music_type is the last one at index 29.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroup_id());
        // A null string is bound as SQL NULL explicitly because the platform bindString rejects
        // null arguments; every nullable text field below repeats this check.
        if (value.getGroup_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_name());
        }
        // The collect flag is written as an integer column; the same value is later read back with
        // getInt and handed to setIs_collect.
        stmt.bindLong(4, value.is_collect());
        stmt.bindLong(5, value.is_collect_sleep());
        stmt.bindLong(6, value.getWeight());
        stmt.bindLong(7, value.getPlay_count());
        stmt.bindLong(8, value.getCollect_count());
        if (value.getAudio_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudio_name());
        }
        if (value.getAudio_name_lang() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_name_lang());
        }
        if (value.getAudio_creator() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudio_creator());
        }
        if (value.getAudio_creator_lang() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAudio_creator_lang());
        }
        if (value.getClass_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClass_name());
        }
        // class_id and total_duration are numeric and are bound directly, with no null check,
        // unlike the text fields around them.
        stmt.bindLong(14, value.getClass_id());
        stmt.bindLong(15, value.getTotal_duration());
        if (value.getAudio_info() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAudio_info());
        }
        if (value.getAudio_info_lang() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAudio_info_lang());
        }
        if (value.getAudio_icon() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAudio_icon());
        }
        if (value.getAudio_cover_img() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAudio_cover_img());
        }
        if (value.getAudio_bg_img() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_bg_img());
        }
        if (value.getAudio_link() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_link());
        }
        if (value.getAudio_icon_url() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_icon_url());
        }
        if (value.getAudio_cover_img_url() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAudio_cover_img_url());
        }
        if (value.getAudio_bg_img_url() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAudio_bg_img_url());
        }
        if (value.getAudio_link_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio_link_url());
        }
        if (value.getAudio_banner_img_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAudio_banner_img_url());
        }
        if (value.getAudio_banner_img() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAudio_banner_img());
        }
        // play_status and music_type close the list at 28 and 29, which must match the last two
        // names in the INSERT column list.
        stmt.bindLong(28, value.getPlay_status());
        stmt.bindLong(29, value.getMusic_type());
      }
    };
    this.__updateAdapterOfMusicInfoBean = new EntityDeletionOrUpdateAdapter<MusicInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Sets all 29 columns from the bean and uses one more placeholder, the 30th, in the WHERE
        // clause. OR ABORT makes a constraint violation raise an exception, which reaches update
        // and rolls back its transaction.
        return "UPDATE OR ABORT `MusicInfoBean` SET `music_id` = ?,`group_id` = ?,`group_name` = ?,`is_collect` = ?,`is_collect_sleep` = ?,`weight` = ?,`play_count` = ?,`collect_count` = ?,`audio_name` = ?,`audio_name_lang` = ?,`audio_creator` = ?,`audio_creator_lang` = ?,`class_name` = ?,`class_id` = ?,`total_duration` = ?,`audio_info` = ?,`audio_info_lang` = ?,`audio_icon` = ?,`audio_cover_img` = ?,`audio_bg_img` = ?,`audio_link` = ?,`audio_icon_url` = ?,`audio_cover_img_url` = ?,`audio_bg_img_url` = ?,`audio_link_url` = ?,`audio_banner_img_url` = ?,`audio_banner_img` = ?,`play_status` = ?,`music_type` = ? WHERE `music_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfoBean value) {
        // Positions 1 to 29 mirror the insert binding one for one, so both bind methods must
        // change together whenever the column list changes.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroup_id());
        if (value.getGroup_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_name());
        }
        stmt.bindLong(4, value.is_collect());
        stmt.bindLong(5, value.is_collect_sleep());
        stmt.bindLong(6, value.getWeight());
        stmt.bindLong(7, value.getPlay_count());
        stmt.bindLong(8, value.getCollect_count());
        if (value.getAudio_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudio_name());
        }
        if (value.getAudio_name_lang() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_name_lang());
        }
        if (value.getAudio_creator() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudio_creator());
        }
        if (value.getAudio_creator_lang() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAudio_creator_lang());
        }
        if (value.getClass_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClass_name());
        }
        stmt.bindLong(14, value.getClass_id());
        stmt.bindLong(15, value.getTotal_duration());
        if (value.getAudio_info() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAudio_info());
        }
        if (value.getAudio_info_lang() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAudio_info_lang());
        }
        if (value.getAudio_icon() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAudio_icon());
        }
        if (value.getAudio_cover_img() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAudio_cover_img());
        }
        if (value.getAudio_bg_img() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_bg_img());
        }
        if (value.getAudio_link() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_link());
        }
        if (value.getAudio_icon_url() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_icon_url());
        }
        if (value.getAudio_cover_img_url() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAudio_cover_img_url());
        }
        if (value.getAudio_bg_img_url() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAudio_bg_img_url());
        }
        if (value.getAudio_link_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAudio_link_url());
        }
        if (value.getAudio_banner_img_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAudio_banner_img_url());
        }
        if (value.getAudio_banner_img() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAudio_banner_img());
        }
        stmt.bindLong(28, value.getPlay_status());
        stmt.bindLong(29, value.getMusic_type());
        // The 30th parameter is the WHERE key and is taken from getId again, so music_id is
        // rewritten with the value it already has. A bean whose id matches no stored row changes
        // nothing and raises no error.
        stmt.bindLong(30, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed in one statement.
        final String _query = "delete from MusicInfoBean";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByMusicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new is_collect_sleep value and the second selects the row
        // by music_id; updateByMusicId binds them in that order.
        final String _query = "UPDATE MusicInfoBean SET is_collect_sleep=? WHERE music_id = ?";
        return _query;
      }
    };
  }

  /**
   * All beans are written in one transaction, so a failure on any bean discards the rows already
   * written in the same call. An empty argument list just commits an empty transaction.
   */
  @Override
  public void insertOrUpdate(final MusicInfoBean... MusicInfoBean) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per array element, in array order, so
      // later beans that conflict with earlier ones replace them.
      __insertionAdapterOfMusicInfoBean.insert(MusicInfoBean);
      // Reached only when every insert succeeded; if an exception skips this line, endTransaction
      // rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MusicInfoBean... MusicInfoBean) {
    __db.beginTransaction();
    try {
      // Each bean is bound and executed separately; the number of rows changed is returned by the
      // adapter but ignored here, so callers cannot tell whether any row matched.
      __updateAdapterOfMusicInfoBean.handleMultiple(MusicInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it goes back to the holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned row count is discarded; an empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is handed back only once the
      // transaction has finished.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateByMusicId(final int is_collect_sleep, final int music_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByMusicId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 fills the SET placeholder and index 2 the WHERE placeholder, matching the order of
      // the question marks in the SQL.
      _stmt.bindLong(_argIndex, is_collect_sleep);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, music_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateByMusicId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MusicInfoBean>> getAllMusicInfoBean() {
    // The returned LiveData re-runs this query every time the table changes; it does not filter or
    // sort, so the row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM MusicInfoBean";
    // Acquired once per LiveData with zero arguments, so the same query object is reused for every
    // recompute without rebinding, and it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor, keeping the cursor work
    // off the thread that observes the result.
    return new ComputableLiveData<List<MusicInfoBean>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MusicInfoBean> compute() {
        // The observer is created and registered lazily on the first compute, and the null check
        // keeps it from being registered again on later recomputes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("MusicInfoBean") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any committed write that touches MusicInfoBean, including every write method in
              // this class, leads here, and invalidate schedules a fresh compute that publishes a
              // new list.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so it stays registered only while the _observer
          // field of this ComputableLiveData keeps a strong reference to it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs on the executor thread; the cursor is closed in the finally block even if mapping a
        // row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column position is looked up by name once per query rather than assumed from
          // SELECT *, and getColumnIndexOrThrow fails fast if the table lacks any of these
          // columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("music_id");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
          final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("is_collect");
          final int _cursorIndexOfIsCollectSleep = _cursor.getColumnIndexOrThrow("is_collect_sleep");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
          final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
          final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audio_name");
          final int _cursorIndexOfAudioNameLang = _cursor.getColumnIndexOrThrow("audio_name_lang");
          final int _cursorIndexOfAudioCreator = _cursor.getColumnIndexOrThrow("audio_creator");
          final int _cursorIndexOfAudioCreatorLang = _cursor.getColumnIndexOrThrow("audio_creator_lang");
          final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
          final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
          final int _cursorIndexOfTotalDuration = _cursor.getColumnIndexOrThrow("total_duration");
          final int _cursorIndexOfAudioInfo = _cursor.getColumnIndexOrThrow("audio_info");
          final int _cursorIndexOfAudioInfoLang = _cursor.getColumnIndexOrThrow("audio_info_lang");
          final int _cursorIndexOfAudioIcon = _cursor.getColumnIndexOrThrow("audio_icon");
          final int _cursorIndexOfAudioCoverImg = _cursor.getColumnIndexOrThrow("audio_cover_img");
          final int _cursorIndexOfAudioBgImg = _cursor.getColumnIndexOrThrow("audio_bg_img");
          final int _cursorIndexOfAudioLink = _cursor.getColumnIndexOrThrow("audio_link");
          final int _cursorIndexOfAudioIconUrl = _cursor.getColumnIndexOrThrow("audio_icon_url");
          final int _cursorIndexOfAudioCoverImgUrl = _cursor.getColumnIndexOrThrow("audio_cover_img_url");
          final int _cursorIndexOfAudioBgImgUrl = _cursor.getColumnIndexOrThrow("audio_bg_img_url");
          final int _cursorIndexOfAudioLinkUrl = _cursor.getColumnIndexOrThrow("audio_link_url");
          final int _cursorIndexOfAudioBannerImgUrl = _cursor.getColumnIndexOrThrow("audio_banner_img_url");
          final int _cursorIndexOfAudioBannerImg = _cursor.getColumnIndexOrThrow("audio_banner_img");
          final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
          final int _cursorIndexOfMusicType = _cursor.getColumnIndexOrThrow("music_type");
          // Sized from the cursor's row count so the list does not grow while rows are added; an
          // empty table yields an empty list, never null.
          final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
          // Each row becomes a new bean filled from the cursor through its setters, in the same
          // column order used by the insert binding.
          while(_cursor.moveToNext()) {
            final MusicInfoBean _item;
            _item = new MusicInfoBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setGroup_id(_cursor.getInt(_cursorIndexOfGroupId));
            // Text columns stored as SQL NULL come back from getString as null, so the bean keeps
            // the null that the insert binding wrote.
            _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
            _item.setIs_collect(_cursor.getInt(_cursorIndexOfIsCollect));
            _item.setIs_collect_sleep(_cursor.getInt(_cursorIndexOfIsCollectSleep));
            _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            _item.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
            _item.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
            _item.setAudio_name(_cursor.getString(_cursorIndexOfAudioName));
            _item.setAudio_name_lang(_cursor.getString(_cursorIndexOfAudioNameLang));
            _item.setAudio_creator(_cursor.getString(_cursorIndexOfAudioCreator));
            _item.setAudio_creator_lang(_cursor.getString(_cursorIndexOfAudioCreatorLang));
            _item.setClass_name(_cursor.getString(_cursorIndexOfClassName));
            _item.setClass_id(_cursor.getInt(_cursorIndexOfClassId));
            _item.setTotal_duration(_cursor.getInt(_cursorIndexOfTotalDuration));
            _item.setAudio_info(_cursor.getString(_cursorIndexOfAudioInfo));
            _item.setAudio_info_lang(_cursor.getString(_cursorIndexOfAudioInfoLang));
            _item.setAudio_icon(_cursor.getString(_cursorIndexOfAudioIcon));
            _item.setAudio_cover_img(_cursor.getString(_cursorIndexOfAudioCoverImg));
            _item.setAudio_bg_img(_cursor.getString(_cursorIndexOfAudioBgImg));
            _item.setAudio_link(_cursor.getString(_cursorIndexOfAudioLink));
            _item.setAudio_icon_url(_cursor.getString(_cursorIndexOfAudioIconUrl));
            _item.setAudio_cover_img_url(_cursor.getString(_cursorIndexOfAudioCoverImgUrl));
            _item.setAudio_bg_img_url(_cursor.getString(_cursorIndexOfAudioBgImgUrl));
            _item.setAudio_link_url(_cursor.getString(_cursorIndexOfAudioLinkUrl));
            _item.setAudio_banner_img_url(_cursor.getString(_cursorIndexOfAudioBannerImgUrl));
            _item.setAudio_banner_img(_cursor.getString(_cursorIndexOfAudioBannerImg));
            _item.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
            _item.setMusic_type(_cursor.getInt(_cursorIndexOfMusicType));
            _result.add(_item);
          }
          // This list becomes the LiveData's new value; observers receive a fresh list after each
          // invalidation rather than a modified old one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is returned to Room only when this ComputableLiveData is garbage
        // collected, since it has to outlive every recompute.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<MusicInfoBean> getAudioBeanById(final int group_id) {
    final String _sql = "SELECT * FROM MusicInfoBean WHERE group_id = ? ORDER BY music_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, group_id);
    // The query runs synchronously on the caller's thread, unlike the LiveData query above.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("music_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("is_collect");
      final int _cursorIndexOfIsCollectSleep = _cursor.getColumnIndexOrThrow("is_collect_sleep");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audio_name");
      final int _cursorIndexOfAudioNameLang = _cursor.getColumnIndexOrThrow("audio_name_lang");
      final int _cursorIndexOfAudioCreator = _cursor.getColumnIndexOrThrow("audio_creator");
      final int _cursorIndexOfAudioCreatorLang = _cursor.getColumnIndexOrThrow("audio_creator_lang");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfTotalDuration = _cursor.getColumnIndexOrThrow("total_duration");
      final int _cursorIndexOfAudioInfo = _cursor.getColumnIndexOrThrow("audio_info");
      final int _cursorIndexOfAudioInfoLang = _cursor.getColumnIndexOrThrow("audio_info_lang");
      final int _cursorIndexOfAudioIcon = _cursor.getColumnIndexOrThrow("audio_icon");
      final int _cursorIndexOfAudioCoverImg = _cursor.getColumnIndexOrThrow("audio_cover_img");
      final int _cursorIndexOfAudioBgImg = _cursor.getColumnIndexOrThrow("audio_bg_img");
      final int _cursorIndexOfAudioLink = _cursor.getColumnIndexOrThrow("audio_link");
      final int _cursorIndexOfAudioIconUrl = _cursor.getColumnIndexOrThrow("audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = _cursor.getColumnIndexOrThrow("audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = _cursor.getColumnIndexOrThrow("audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = _cursor.getColumnIndexOrThrow("audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = _cursor.getColumnIndexOrThrow("audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = _cursor.getColumnIndexOrThrow("audio_banner_img");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfMusicType = _cursor.getColumnIndexOrThrow("music_type");
      // Presized from the match count; each matching row becomes one bean, in the ascending
      // music_id order set by the query.
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoBean _item;
        _item = new MusicInfoBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGroup_id(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setIs_collect(_cursor.getInt(_cursorIndexOfIsCollect));
        _item.setIs_collect_sleep(_cursor.getInt(_cursorIndexOfIsCollectSleep));
        _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _item.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
        _item.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
        _item.setAudio_name(_cursor.getString(_cursorIndexOfAudioName));
        _item.setAudio_name_lang(_cursor.getString(_cursorIndexOfAudioNameLang));
        _item.setAudio_creator(_cursor.getString(_cursorIndexOfAudioCreator));
        _item.setAudio_creator_lang(_cursor.getString(_cursorIndexOfAudioCreatorLang));
        _item.setClass_name(_cursor.getString(_cursorIndexOfClassName));
        _item.setClass_id(_cursor.getInt(_cursorIndexOfClassId));
        _item.setTotal_duration(_cursor.getInt(_cursorIndexOfTotalDuration));
        _item.setAudio_info(_cursor.getString(_cursorIndexOfAudioInfo));
        _item.setAudio_info_lang(_cursor.getString(_cursorIndexOfAudioInfoLang));
        _item.setAudio_icon(_cursor.getString(_cursorIndexOfAudioIcon));
        _item.setAudio_cover_img(_cursor.getString(_cursorIndexOfAudioCoverImg));
        _item.setAudio_bg_img(_cursor.getString(_cursorIndexOfAudioBgImg));
        _item.setAudio_link(_cursor.getString(_cursorIndexOfAudioLink));
        _item.setAudio_icon_url(_cursor.getString(_cursorIndexOfAudioIconUrl));
        _item.setAudio_cover_img_url(_cursor.getString(_cursorIndexOfAudioCoverImgUrl));
        _item.setAudio_bg_img_url(_cursor.getString(_cursorIndexOfAudioBgImgUrl));
        _item.setAudio_link_url(_cursor.getString(_cursorIndexOfAudioLinkUrl));
        _item.setAudio_banner_img_url(_cursor.getString(_cursorIndexOfAudioBannerImgUrl));
        _item.setAudio_banner_img(_cursor.getString(_cursorIndexOfAudioBannerImg));
        _item.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
        _item.setMusic_type(_cursor.getInt(_cursorIndexOfMusicType));
        _result.add(_item);
      }
      // The list is fully built before the finally block closes the cursor, so it does not depend
      // on the cursor afterwards.
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object is released back to Room; neither can be used
      // once this method returns.
      _statement.release();
    }
  }

  @Override
  public List<MusicInfoBean> getAllMusicInfoBeanByMusic_type(final int music_type) {
    final String _sql = "SELECT * FROM MusicInfoBean WHERE music_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, music_type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("music_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("is_collect");
      final int _cursorIndexOfIsCollectSleep = _cursor.getColumnIndexOrThrow("is_collect_sleep");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audio_name");
      final int _cursorIndexOfAudioNameLang = _cursor.getColumnIndexOrThrow("audio_name_lang");
      final int _cursorIndexOfAudioCreator = _cursor.getColumnIndexOrThrow("audio_creator");
      final int _cursorIndexOfAudioCreatorLang = _cursor.getColumnIndexOrThrow("audio_creator_lang");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfTotalDuration = _cursor.getColumnIndexOrThrow("total_duration");
      final int _cursorIndexOfAudioInfo = _cursor.getColumnIndexOrThrow("audio_info");
      final int _cursorIndexOfAudioInfoLang = _cursor.getColumnIndexOrThrow("audio_info_lang");
      final int _cursorIndexOfAudioIcon = _cursor.getColumnIndexOrThrow("audio_icon");
      final int _cursorIndexOfAudioCoverImg = _cursor.getColumnIndexOrThrow("audio_cover_img");
      final int _cursorIndexOfAudioBgImg = _cursor.getColumnIndexOrThrow("audio_bg_img");
      final int _cursorIndexOfAudioLink = _cursor.getColumnIndexOrThrow("audio_link");
      final int _cursorIndexOfAudioIconUrl = _cursor.getColumnIndexOrThrow("audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = _cursor.getColumnIndexOrThrow("audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = _cursor.getColumnIndexOrThrow("audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = _cursor.getColumnIndexOrThrow("audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = _cursor.getColumnIndexOrThrow("audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = _cursor.getColumnIndexOrThrow("audio_banner_img");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfMusicType = _cursor.getColumnIndexOrThrow("music_type");
      // Presized from the match count; no matching music_type gives an empty list rather than
      // null.
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoBean _item;
        _item = new MusicInfoBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGroup_id(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setIs_collect(_cursor.getInt(_cursorIndexOfIsCollect));
        _item.setIs_collect_sleep(_cursor.getInt(_cursorIndexOfIsCollectSleep));
        _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _item.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
        _item.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
        _item.setAudio_name(_cursor.getString(_cursorIndexOfAudioName));
        _item.setAudio_name_lang(_cursor.getString(_cursorIndexOfAudioNameLang));
        _item.setAudio_creator(_cursor.getString(_cursorIndexOfAudioCreator));
        _item.setAudio_creator_lang(_cursor.getString(_cursorIndexOfAudioCreatorLang));
        _item.setClass_name(_cursor.getString(_cursorIndexOfClassName));
        _item.setClass_id(_cursor.getInt(_cursorIndexOfClassId));
        _item.setTotal_duration(_cursor.getInt(_cursorIndexOfTotalDuration));
        _item.setAudio_info(_cursor.getString(_cursorIndexOfAudioInfo));
        _item.setAudio_info_lang(_cursor.getString(_cursorIndexOfAudioInfoLang));
        _item.setAudio_icon(_cursor.getString(_cursorIndexOfAudioIcon));
        _item.setAudio_cover_img(_cursor.getString(_cursorIndexOfAudioCoverImg));
        _item.setAudio_bg_img(_cursor.getString(_cursorIndexOfAudioBgImg));
        _item.setAudio_link(_cursor.getString(_cursorIndexOfAudioLink));
        _item.setAudio_icon_url(_cursor.getString(_cursorIndexOfAudioIconUrl));
        _item.setAudio_cover_img_url(_cursor.getString(_cursorIndexOfAudioCoverImgUrl));
        _item.setAudio_bg_img_url(_cursor.getString(_cursorIndexOfAudioBgImgUrl));
        _item.setAudio_link_url(_cursor.getString(_cursorIndexOfAudioLinkUrl));
        _item.setAudio_banner_img_url(_cursor.getString(_cursorIndexOfAudioBannerImgUrl));
        _item.setAudio_banner_img(_cursor.getString(_cursorIndexOfAudioBannerImg));
        _item.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
        _item.setMusic_type(_cursor.getInt(_cursorIndexOfMusicType));
        _result.add(_item);
      }
      // The list is complete here; the finally block then closes the cursor and releases the
      // query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MusicInfoBean getMusicInfoBeanById(final int music_id) {
    final String _sql = "SELECT * FROM MusicInfoBean WHERE music_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, music_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("music_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("is_collect");
      final int _cursorIndexOfIsCollectSleep = _cursor.getColumnIndexOrThrow("is_collect_sleep");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audio_name");
      final int _cursorIndexOfAudioNameLang = _cursor.getColumnIndexOrThrow("audio_name_lang");
      final int _cursorIndexOfAudioCreator = _cursor.getColumnIndexOrThrow("audio_creator");
      final int _cursorIndexOfAudioCreatorLang = _cursor.getColumnIndexOrThrow("audio_creator_lang");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfTotalDuration = _cursor.getColumnIndexOrThrow("total_duration");
      final int _cursorIndexOfAudioInfo = _cursor.getColumnIndexOrThrow("audio_info");
      final int _cursorIndexOfAudioInfoLang = _cursor.getColumnIndexOrThrow("audio_info_lang");
      final int _cursorIndexOfAudioIcon = _cursor.getColumnIndexOrThrow("audio_icon");
      final int _cursorIndexOfAudioCoverImg = _cursor.getColumnIndexOrThrow("audio_cover_img");
      final int _cursorIndexOfAudioBgImg = _cursor.getColumnIndexOrThrow("audio_bg_img");
      final int _cursorIndexOfAudioLink = _cursor.getColumnIndexOrThrow("audio_link");
      final int _cursorIndexOfAudioIconUrl = _cursor.getColumnIndexOrThrow("audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = _cursor.getColumnIndexOrThrow("audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = _cursor.getColumnIndexOrThrow("audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = _cursor.getColumnIndexOrThrow("audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = _cursor.getColumnIndexOrThrow("audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = _cursor.getColumnIndexOrThrow("audio_banner_img");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfMusicType = _cursor.getColumnIndexOrThrow("music_type");
      final MusicInfoBean _result;
      // Only the first row is mapped; if several rows shared the id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new MusicInfoBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setGroup_id(_cursor.getInt(_cursorIndexOfGroupId));
        _result.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _result.setIs_collect(_cursor.getInt(_cursorIndexOfIsCollect));
        _result.setIs_collect_sleep(_cursor.getInt(_cursorIndexOfIsCollectSleep));
        _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _result.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
        _result.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
        _result.setAudio_name(_cursor.getString(_cursorIndexOfAudioName));
        _result.setAudio_name_lang(_cursor.getString(_cursorIndexOfAudioNameLang));
        _result.setAudio_creator(_cursor.getString(_cursorIndexOfAudioCreator));
        _result.setAudio_creator_lang(_cursor.getString(_cursorIndexOfAudioCreatorLang));
        _result.setClass_name(_cursor.getString(_cursorIndexOfClassName));
        _result.setClass_id(_cursor.getInt(_cursorIndexOfClassId));
        _result.setTotal_duration(_cursor.getInt(_cursorIndexOfTotalDuration));
        _result.setAudio_info(_cursor.getString(_cursorIndexOfAudioInfo));
        _result.setAudio_info_lang(_cursor.getString(_cursorIndexOfAudioInfoLang));
        _result.setAudio_icon(_cursor.getString(_cursorIndexOfAudioIcon));
        _result.setAudio_cover_img(_cursor.getString(_cursorIndexOfAudioCoverImg));
        _result.setAudio_bg_img(_cursor.getString(_cursorIndexOfAudioBgImg));
        _result.setAudio_link(_cursor.getString(_cursorIndexOfAudioLink));
        _result.setAudio_icon_url(_cursor.getString(_cursorIndexOfAudioIconUrl));
        _result.setAudio_cover_img_url(_cursor.getString(_cursorIndexOfAudioCoverImgUrl));
        _result.setAudio_bg_img_url(_cursor.getString(_cursorIndexOfAudioBgImgUrl));
        _result.setAudio_link_url(_cursor.getString(_cursorIndexOfAudioLinkUrl));
        _result.setAudio_banner_img_url(_cursor.getString(_cursorIndexOfAudioBannerImgUrl));
        _result.setAudio_banner_img(_cursor.getString(_cursorIndexOfAudioBannerImg));
        _result.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
        _result.setMusic_type(_cursor.getInt(_cursorIndexOfMusicType));
      } else {
        // Null signals that no row had the requested music_id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MusicInfoBean> getColletSleepMusic(final int is_collect_sleep) {
    final String _sql = "SELECT * FROM MusicInfoBean WHERE is_collect_sleep =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, is_collect_sleep);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("music_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("is_collect");
      final int _cursorIndexOfIsCollectSleep = _cursor.getColumnIndexOrThrow("is_collect_sleep");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      final int _cursorIndexOfCollectCount = _cursor.getColumnIndexOrThrow("collect_count");
      final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audio_name");
      final int _cursorIndexOfAudioNameLang = _cursor.getColumnIndexOrThrow("audio_name_lang");
      final int _cursorIndexOfAudioCreator = _cursor.getColumnIndexOrThrow("audio_creator");
      final int _cursorIndexOfAudioCreatorLang = _cursor.getColumnIndexOrThrow("audio_creator_lang");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("class_id");
      final int _cursorIndexOfTotalDuration = _cursor.getColumnIndexOrThrow("total_duration");
      final int _cursorIndexOfAudioInfo = _cursor.getColumnIndexOrThrow("audio_info");
      final int _cursorIndexOfAudioInfoLang = _cursor.getColumnIndexOrThrow("audio_info_lang");
      final int _cursorIndexOfAudioIcon = _cursor.getColumnIndexOrThrow("audio_icon");
      final int _cursorIndexOfAudioCoverImg = _cursor.getColumnIndexOrThrow("audio_cover_img");
      final int _cursorIndexOfAudioBgImg = _cursor.getColumnIndexOrThrow("audio_bg_img");
      final int _cursorIndexOfAudioLink = _cursor.getColumnIndexOrThrow("audio_link");
      final int _cursorIndexOfAudioIconUrl = _cursor.getColumnIndexOrThrow("audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = _cursor.getColumnIndexOrThrow("audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = _cursor.getColumnIndexOrThrow("audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = _cursor.getColumnIndexOrThrow("audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = _cursor.getColumnIndexOrThrow("audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = _cursor.getColumnIndexOrThrow("audio_banner_img");
      final int _cursorIndexOfPlayStatus = _cursor.getColumnIndexOrThrow("play_status");
      final int _cursorIndexOfMusicType = _cursor.getColumnIndexOrThrow("music_type");
      // Presized from the match count; no row with that flag value gives an empty list.
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoBean _item;
        _item = new MusicInfoBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGroup_id(_cursor.getInt(_cursorIndexOfGroupId));
        _item.setGroup_name(_cursor.getString(_cursorIndexOfGroupName));
        _item.setIs_collect(_cursor.getInt(_cursorIndexOfIsCollect));
        _item.setIs_collect_sleep(_cursor.getInt(_cursorIndexOfIsCollectSleep));
        _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _item.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
        _item.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
        _item.setAudio_name(_cursor.getString(_cursorIndexOfAudioName));
        _item.setAudio_name_lang(_cursor.getString(_cursorIndexOfAudioNameLang));
        _item.setAudio_creator(_cursor.getString(_cursorIndexOfAudioCreator));
        _item.setAudio_creator_lang(_cursor.getString(_cursorIndexOfAudioCreatorLang));
        _item.setClass_name(_cursor.getString(_cursorIndexOfClassName));
        _item.setClass_id(_cursor.getInt(_cursorIndexOfClassId));
        _item.setTotal_duration(_cursor.getInt(_cursorIndexOfTotalDuration));
        _item.setAudio_info(_cursor.getString(_cursorIndexOfAudioInfo));
        _item.setAudio_info_lang(_cursor.getString(_cursorIndexOfAudioInfoLang));
        _item.setAudio_icon(_cursor.getString(_cursorIndexOfAudioIcon));
        _item.setAudio_cover_img(_cursor.getString(_cursorIndexOfAudioCoverImg));
        _item.setAudio_bg_img(_cursor.getString(_cursorIndexOfAudioBgImg));
        _item.setAudio_link(_cursor.getString(_cursorIndexOfAudioLink));
        _item.setAudio_icon_url(_cursor.getString(_cursorIndexOfAudioIconUrl));
        _item.setAudio_cover_img_url(_cursor.getString(_cursorIndexOfAudioCoverImgUrl));
        _item.setAudio_bg_img_url(_cursor.getString(_cursorIndexOfAudioBgImgUrl));
        _item.setAudio_link_url(_cursor.getString(_cursorIndexOfAudioLinkUrl));
        _item.setAudio_banner_img_url(_cursor.getString(_cursorIndexOfAudioBannerImgUrl));
        _item.setAudio_banner_img(_cursor.getString(_cursorIndexOfAudioBannerImg));
        _item.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
        _item.setMusic_type(_cursor.getInt(_cursorIndexOfMusicType));
        _result.add(_item);
      }
      // The list is complete here; the finally block then closes the cursor and releases the
      // query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
