/*
 * Defines the SQLite schema for fifteen app tables and connects it to Room. createOpenHelper
 * passes a RoomOpenHelper delegate to the configured open-helper factory, and that delegate
 * creates, drops, opens and checks the tables when the library asks it to. The table names are
 * written out separately in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, so any table added or renamed must be changed in
 * all five places. Each DAO is built on first request, kept in a volatile field and shared by
 * every caller of this database object. clearAllTables empties every table in one transaction and
 * then compacts the file.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dormerio.edifierconnect.database.dao.ColorBlockDao;
import com.dormerio.edifierconnect.database.dao.ColorBlockDao_Impl;
import com.dormerio.edifierconnect.database.dao.UpdateTimeDao;
import com.dormerio.edifierconnect.database.dao.UpdateTimeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO for getProductDao; it stays null until the first call. It is volatile so that a
  // thread taking the unlocked fast path in the getter sees a fully constructed object, not one
  // still being built by another thread.
  private volatile ProductDao _productDao;

  // Like every DAO field here, it is private and only ever assigned a non-null value inside its
  // getter, so once set it is never cleared and one instance lasts as long as this database
  // object.
  private volatile SeriesDao _seriesDao;

  private volatile AudioDao _audioDao;

  private volatile CustomEqDao _customEqDao;

  private volatile ColorBeanDao _colorBeanDao;

  private volatile LocationBeanDao _locationBeanDao;

  private volatile DiyBeanDao _diyBeanDao;

  private volatile BeepBeanDao _beepBeanDao;

  private volatile MusicAlbumDao _musicAlbumDao;

  private volatile MusicInfoDao _musicInfoDao;

  private volatile ColorBlockDao _colorBlockDao;

  private volatile UpdateTimeDao _updateTimeDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile ApiBeanDao _apiBeanDao;

  private volatile AlbumMusicDao _albumMusicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 31 passed to Delegate is the schema version. RoomOpenHelper compares it with the version
    // stored in the database file to choose between creating tables, running migrations or just
    // opening. The two strings passed after the delegate are the identity hashes it checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(31) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ProductBean has 39 columns and only id in its primary key. Every INTEGER column is NOT
        // NULL, so inserting a row with a null in any of them fails, while the TEXT columns accept
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductBean` (`id` INTEGER NOT NULL, `_id` TEXT, `ProductName` TEXT, `ProductScheme` TEXT, `ProductModel` TEXT, `ProductSearchUuid` TEXT, `ProductServiceUuid` TEXT, `ProductReadUuid` TEXT, `ProductWriteUuid` TEXT, `ProductSPPUuid` TEXT, `ProductAppName` TEXT, `CreateAt` TEXT, `UpdateAt` TEXT, `__v` INTEGER NOT NULL, `Description` TEXT, `IsFirmwareUpdate` INTEGER NOT NULL, `IsTWS` INTEGER NOT NULL, `IsMFICertification` INTEGER NOT NULL, `IsPublish` INTEGER NOT NULL, `Name` TEXT, `ProductDesc` TEXT, `MallLink` TEXT, `is_show` INTEGER NOT NULL, `HeadsetType` INTEGER NOT NULL, `ProductImageLink` TEXT, `ProductManualLink` TEXT, `Series` TEXT, `FirmwareVersion` TEXT, `TWSImages` TEXT, `otherImages` TEXT, `Weight` INTEGER NOT NULL, `ProductId` TEXT, `VendorId` TEXT, `Note` TEXT, `IsFind` INTEGER NOT NULL, `ShowArea` INTEGER NOT NULL, `IsSupportDynamicIyrics` INTEGER NOT NULL, `IsSupportSport` INTEGER NOT NULL, `LastFirmwareVersion` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other tables, ProductSeries puts NOT NULL on none of its columns, not even
        // series_id, its primary key. validateMigration mirrors this with notNull false for every
        // entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductSeries` (`series_id` INTEGER, `series_name` TEXT, `series_des` TEXT, `series_app` INTEGER, `series_clazz` INTEGER, `series_img` TEXT, `series_skin` INTEGER, `series_name_text_color` TEXT, PRIMARY KEY(`series_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicGroupBean` (`id` INTEGER NOT NULL, `group_tag` TEXT, `group_info` TEXT, `group_name` TEXT, `group_cover` TEXT, `group_cover_url` TEXT, `audio` TEXT, PRIMARY KEY(`id`))");
        // CustomEqBean is keyed by the TEXT column dateHex, not by an integer id. Two rows with
        // the same dateHex therefore collide on the primary key, and how that collision resolves
        // depends on the conflict clause of the inserting statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomEqBean` (`name` TEXT, `dateHex` TEXT NOT NULL, `metadata` TEXT, `deviceType` TEXT, `singleEqBeans` TEXT, PRIMARY KEY(`dateHex`))");
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has used before, even after
        // rows are deleted. For example, if ids 1 to 5 were used and row 5 is deleted, the next
        // insert still gets 6.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AmbientColorBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorHex` TEXT, `colorType` INTEGER NOT NULL, `arrayIndex` INTEGER NOT NULL, `isTemp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationDbBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT, `model` TEXT, `name` TEXT, `user_id` INTEGER NOT NULL, `longitude` TEXT, `latitude` TEXT, `address` TEXT, `state` INTEGER NOT NULL, `create_time` TEXT, `imageLink` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiyFileBean` (`id` INTEGER NOT NULL, `name` TEXT, `file_path` TEXT, `color` TEXT, `file_path_url` TEXT, `gif_url` TEXT, `icon_url` TEXT, `key` TEXT, `light_effect_color` TEXT, `mac` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ColorBlockDBBean stores product_id as TEXT, while MusicAlbumBean and AlbumMusicBean
        // store their product_id as INTEGER NOT NULL. Code joining these tables must convert
        // between the two types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorBlockDBBean` (`id` INTEGER NOT NULL, `name` TEXT, `product_id` TEXT, `color_value_list` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateTimeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `url` TEXT, `country` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BeepBean` (`id` INTEGER NOT NULL, `name` TEXT, `file_path` TEXT, `image` TEXT, `file_path_url` TEXT, `image_url` TEXT, `play_file_url` TEXT, PRIMARY KEY(`id`))");
        // Every column of MusicAlbumBean is NOT NULL, including all the TEXT ones. Any null string
        // in a row being written makes the insert or update fail with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicAlbumBean` (`album_id` INTEGER NOT NULL, `group_info` TEXT NOT NULL, `group_info_lang` TEXT NOT NULL, `group_name` TEXT NOT NULL, `group_name_lang` TEXT NOT NULL, `group_cover` TEXT NOT NULL, `group_cover_url` TEXT NOT NULL, `weight` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `collect_count` INTEGER NOT NULL, `play_status` INTEGER NOT NULL, `album_type` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, PRIMARY KEY(`album_id`))");
        // MusicInfoBean mixes nullable TEXT columns such as group_name and audio_creator with many
        // NOT NULL ones. validateMigration at the MusicInfoBean block must keep the same notNull
        // flag per column or the check throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicInfoBean` (`music_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `group_name` TEXT, `is_collect` INTEGER NOT NULL, `is_collect_sleep` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `collect_count` INTEGER NOT NULL, `audio_name` TEXT NOT NULL, `audio_name_lang` TEXT NOT NULL, `audio_creator` TEXT, `audio_creator_lang` TEXT, `class_name` TEXT, `class_id` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, `audio_info` TEXT NOT NULL, `audio_info_lang` TEXT, `audio_icon` TEXT NOT NULL, `audio_cover_img` TEXT NOT NULL, `audio_bg_img` TEXT NOT NULL, `audio_link` TEXT NOT NULL, `audio_icon_url` TEXT NOT NULL, `audio_cover_img_url` TEXT NOT NULL, `audio_bg_img_url` TEXT NOT NULL, `audio_link_url` TEXT NOT NULL, `audio_banner_img_url` TEXT NOT NULL, `audio_banner_img` TEXT NOT NULL, `play_status` INTEGER NOT NULL, `music_type` INTEGER NOT NULL, PRIMARY KEY(`music_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicSearchBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `time` TEXT NOT NULL)");
        // ApiBean holds at most one row per api string, since api is the primary key. Both columns
        // reject null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiBean` (`api` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`api`))");
        // The surrogate id is the primary key, while the unique index created next is what stops
        // duplicate album/music/type/product combinations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumMusicBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_id` INTEGER NOT NULL, `music_id` INTEGER NOT NULL, `music_type` INTEGER NOT NULL, `product_id` INTEGER NOT NULL)");
        // Unlike the table statements, this one has no IF NOT EXISTS. It relies on running only
        // when the index is absent, as on a new file or after dropAllTables, because dropping
        // AlbumMusicBean also drops its indexes in SQLite. A second row with the same four values
        // breaks the uniqueness rule.
        _db.execSQL("CREATE UNIQUE INDEX `index_AlbumMusicBean_album_id_music_id_music_type_product_id` ON `AlbumMusicBean` (`album_id`, `music_id`, `music_type`, `product_id`)");
        // room_master_table is the library's own bookkeeping table and is not part of the app
        // schema lists elsewhere in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running createAllTables
        // again overwrites the stored identity hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"790dc6724eedef2a49eef3e33cee898c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ProductBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductSeries`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicGroupBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomEqBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AmbientColorBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationDbBean`");
        _db.execSQL("DROP TABLE IF EXISTS `DiyFileBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ColorBlockDBBean`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdateTimeBean`");
        _db.execSQL("DROP TABLE IF EXISTS `BeepBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicAlbumBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicInfoBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicSearchBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ApiBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AlbumMusicBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker initialised before the user callbacks
        // run. A callback that reads or writes in onOpen therefore finds the database reachable
        // and its changes tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity equals the number of columns, 39. java.util.HashMap rounds that up
        // to a table of 64 slots with a resize threshold of 48 (64 times 0.75), so all 39 puts
        // happen without rehashing.
        final HashMap<String, TableInfo.Column> _columnsProductBean = new HashMap<String, TableInfo.Column>(39);
        // The final argument 1 marks id as the first and only primary-key column. A column that is
        // not in the key gets 0, as on every other line of this block.
        _columnsProductBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductBean.put("_id", new TableInfo.Column("_id", "TEXT", false, 0));
        _columnsProductBean.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0));
        _columnsProductBean.put("ProductScheme", new TableInfo.Column("ProductScheme", "TEXT", false, 0));
        _columnsProductBean.put("ProductModel", new TableInfo.Column("ProductModel", "TEXT", false, 0));
        _columnsProductBean.put("ProductSearchUuid", new TableInfo.Column("ProductSearchUuid", "TEXT", false, 0));
        _columnsProductBean.put("ProductServiceUuid", new TableInfo.Column("ProductServiceUuid", "TEXT", false, 0));
        _columnsProductBean.put("ProductReadUuid", new TableInfo.Column("ProductReadUuid", "TEXT", false, 0));
        _columnsProductBean.put("ProductWriteUuid", new TableInfo.Column("ProductWriteUuid", "TEXT", false, 0));
        _columnsProductBean.put("ProductSPPUuid", new TableInfo.Column("ProductSPPUuid", "TEXT", false, 0));
        _columnsProductBean.put("ProductAppName", new TableInfo.Column("ProductAppName", "TEXT", false, 0));
        _columnsProductBean.put("CreateAt", new TableInfo.Column("CreateAt", "TEXT", false, 0));
        _columnsProductBean.put("UpdateAt", new TableInfo.Column("UpdateAt", "TEXT", false, 0));
        _columnsProductBean.put("__v", new TableInfo.Column("__v", "INTEGER", true, 0));
        _columnsProductBean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
        _columnsProductBean.put("IsFirmwareUpdate", new TableInfo.Column("IsFirmwareUpdate", "INTEGER", true, 0));
        _columnsProductBean.put("IsTWS", new TableInfo.Column("IsTWS", "INTEGER", true, 0));
        _columnsProductBean.put("IsMFICertification", new TableInfo.Column("IsMFICertification", "INTEGER", true, 0));
        _columnsProductBean.put("IsPublish", new TableInfo.Column("IsPublish", "INTEGER", true, 0));
        _columnsProductBean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsProductBean.put("ProductDesc", new TableInfo.Column("ProductDesc", "TEXT", false, 0));
        _columnsProductBean.put("MallLink", new TableInfo.Column("MallLink", "TEXT", false, 0));
        _columnsProductBean.put("is_show", new TableInfo.Column("is_show", "INTEGER", true, 0));
        _columnsProductBean.put("HeadsetType", new TableInfo.Column("HeadsetType", "INTEGER", true, 0));
        _columnsProductBean.put("ProductImageLink", new TableInfo.Column("ProductImageLink", "TEXT", false, 0));
        _columnsProductBean.put("ProductManualLink", new TableInfo.Column("ProductManualLink", "TEXT", false, 0));
        _columnsProductBean.put("Series", new TableInfo.Column("Series", "TEXT", false, 0));
        _columnsProductBean.put("FirmwareVersion", new TableInfo.Column("FirmwareVersion", "TEXT", false, 0));
        _columnsProductBean.put("TWSImages", new TableInfo.Column("TWSImages", "TEXT", false, 0));
        _columnsProductBean.put("otherImages", new TableInfo.Column("otherImages", "TEXT", false, 0));
        _columnsProductBean.put("Weight", new TableInfo.Column("Weight", "INTEGER", true, 0));
        _columnsProductBean.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0));
        _columnsProductBean.put("VendorId", new TableInfo.Column("VendorId", "TEXT", false, 0));
        _columnsProductBean.put("Note", new TableInfo.Column("Note", "TEXT", false, 0));
        _columnsProductBean.put("IsFind", new TableInfo.Column("IsFind", "INTEGER", true, 0));
        _columnsProductBean.put("ShowArea", new TableInfo.Column("ShowArea", "INTEGER", true, 0));
        _columnsProductBean.put("IsSupportDynamicIyrics", new TableInfo.Column("IsSupportDynamicIyrics", "INTEGER", true, 0));
        _columnsProductBean.put("IsSupportSport", new TableInfo.Column("IsSupportSport", "INTEGER", true, 0));
        _columnsProductBean.put("LastFirmwareVersion", new TableInfo.Column("LastFirmwareVersion", "TEXT", false, 0));
        // ProductBean declares no foreign keys and no indexes, so both expected sets are empty
        // with capacity 0.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductBean = new TableInfo("ProductBean", _columnsProductBean, _foreignKeysProductBean, _indicesProductBean);
        // Reads the live table's columns, keys and indexes from the database so they can be
        // compared field by field with the expected description.
        final TableInfo _existingProductBean = TableInfo.read(_db, "ProductBean");
        // A single differing column name, type, null flag or key position is enough to fail
        // equality.
        if (!_infoProductBean.equals(_existingProductBean)) {
          // The message prints both the expected and the found description, so the differing
          // column can be read off directly from the exception.
          throw new IllegalStateException("Migration didn't properly handle ProductBean(com.dormerio.edifierconnect.mode.ProductBean).\n"
                  + " Expected:\n" + _infoProductBean + "\n"
                  + " Found:\n" + _existingProductBean);
        }
        final HashMap<String, TableInfo.Column> _columnsProductSeries = new HashMap<String, TableInfo.Column>(8);
        // series_id is part of the primary key (position 1) yet has notNull false. This matches
        // the CREATE statement, which puts no NOT NULL on it.
        _columnsProductSeries.put("series_id", new TableInfo.Column("series_id", "INTEGER", false, 1));
        _columnsProductSeries.put("series_name", new TableInfo.Column("series_name", "TEXT", false, 0));
        _columnsProductSeries.put("series_des", new TableInfo.Column("series_des", "TEXT", false, 0));
        _columnsProductSeries.put("series_app", new TableInfo.Column("series_app", "INTEGER", false, 0));
        _columnsProductSeries.put("series_clazz", new TableInfo.Column("series_clazz", "INTEGER", false, 0));
        _columnsProductSeries.put("series_img", new TableInfo.Column("series_img", "TEXT", false, 0));
        _columnsProductSeries.put("series_skin", new TableInfo.Column("series_skin", "INTEGER", false, 0));
        _columnsProductSeries.put("series_name_text_color", new TableInfo.Column("series_name_text_color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductSeries = new TableInfo("ProductSeries", _columnsProductSeries, _foreignKeysProductSeries, _indicesProductSeries);
        final TableInfo _existingProductSeries = TableInfo.read(_db, "ProductSeries");
        if (!_infoProductSeries.equals(_existingProductSeries)) {
          throw new IllegalStateException("Migration didn't properly handle ProductSeries(com.dormerio.edifierconnect.neobuds_s.model.ProductSeries).\n"
                  + " Expected:\n" + _infoProductSeries + "\n"
                  + " Found:\n" + _existingProductSeries);
        }
        final HashMap<String, TableInfo.Column> _columnsMusicGroupBean = new HashMap<String, TableInfo.Column>(7);
        _columnsMusicGroupBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMusicGroupBean.put("group_tag", new TableInfo.Column("group_tag", "TEXT", false, 0));
        _columnsMusicGroupBean.put("group_info", new TableInfo.Column("group_info", "TEXT", false, 0));
        _columnsMusicGroupBean.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        _columnsMusicGroupBean.put("group_cover", new TableInfo.Column("group_cover", "TEXT", false, 0));
        _columnsMusicGroupBean.put("group_cover_url", new TableInfo.Column("group_cover_url", "TEXT", false, 0));
        _columnsMusicGroupBean.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicGroupBean = new TableInfo("MusicGroupBean", _columnsMusicGroupBean, _foreignKeysMusicGroupBean, _indicesMusicGroupBean);
        final TableInfo _existingMusicGroupBean = TableInfo.read(_db, "MusicGroupBean");
        if (!_infoMusicGroupBean.equals(_existingMusicGroupBean)) {
          throw new IllegalStateException("Migration didn't properly handle MusicGroupBean(com.dormerio.edifierconnect.database.MusicGroupBean).\n"
                  + " Expected:\n" + _infoMusicGroupBean + "\n"
                  + " Found:\n" + _existingMusicGroupBean);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomEqBean = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomEqBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // dateHex is the primary key even though name was put in the map first. HashMap order
        // plays no part; only the last argument fixes key membership.
        _columnsCustomEqBean.put("dateHex", new TableInfo.Column("dateHex", "TEXT", true, 1));
        _columnsCustomEqBean.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0));
        _columnsCustomEqBean.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0));
        _columnsCustomEqBean.put("singleEqBeans", new TableInfo.Column("singleEqBeans", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomEqBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomEqBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomEqBean = new TableInfo("CustomEqBean", _columnsCustomEqBean, _foreignKeysCustomEqBean, _indicesCustomEqBean);
        final TableInfo _existingCustomEqBean = TableInfo.read(_db, "CustomEqBean");
        if (!_infoCustomEqBean.equals(_existingCustomEqBean)) {
          throw new IllegalStateException("Migration didn't properly handle CustomEqBean(com.dormerio.edifierconnect.database.CustomEqBean).\n"
                  + " Expected:\n" + _infoCustomEqBean + "\n"
                  + " Found:\n" + _existingCustomEqBean);
        }
        final HashMap<String, TableInfo.Column> _columnsAmbientColorBean = new HashMap<String, TableInfo.Column>(5);
        // AUTOINCREMENT is not part of the Column description, so an id column with or without it
        // compares the same here.
        _columnsAmbientColorBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAmbientColorBean.put("colorHex", new TableInfo.Column("colorHex", "TEXT", false, 0));
        _columnsAmbientColorBean.put("colorType", new TableInfo.Column("colorType", "INTEGER", true, 0));
        _columnsAmbientColorBean.put("arrayIndex", new TableInfo.Column("arrayIndex", "INTEGER", true, 0));
        _columnsAmbientColorBean.put("isTemp", new TableInfo.Column("isTemp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmbientColorBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmbientColorBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmbientColorBean = new TableInfo("AmbientColorBean", _columnsAmbientColorBean, _foreignKeysAmbientColorBean, _indicesAmbientColorBean);
        final TableInfo _existingAmbientColorBean = TableInfo.read(_db, "AmbientColorBean");
        if (!_infoAmbientColorBean.equals(_existingAmbientColorBean)) {
          throw new IllegalStateException("Migration didn't properly handle AmbientColorBean(com.dormerio.edifierconnect.database.AmbientColorBean).\n"
                  + " Expected:\n" + _infoAmbientColorBean + "\n"
                  + " Found:\n" + _existingAmbientColorBean);
        }
        // Eleven columns, matching the initial capacity. The two INTEGER columns, user_id and
        // state, are the only ones marked notNull true apart from the key.
        final HashMap<String, TableInfo.Column> _columnsLocationDbBean = new HashMap<String, TableInfo.Column>(11);
        _columnsLocationDbBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocationDbBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0));
        _columnsLocationDbBean.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsLocationDbBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLocationDbBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsLocationDbBean.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsLocationDbBean.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsLocationDbBean.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsLocationDbBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsLocationDbBean.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0));
        _columnsLocationDbBean.put("imageLink", new TableInfo.Column("imageLink", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationDbBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationDbBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationDbBean = new TableInfo("LocationDbBean", _columnsLocationDbBean, _foreignKeysLocationDbBean, _indicesLocationDbBean);
        final TableInfo _existingLocationDbBean = TableInfo.read(_db, "LocationDbBean");
        if (!_infoLocationDbBean.equals(_existingLocationDbBean)) {
          throw new IllegalStateException("Migration didn't properly handle LocationDbBean(com.dormerio.edifierconnect.database.LocationDbBean).\n"
                  + " Expected:\n" + _infoLocationDbBean + "\n"
                  + " Found:\n" + _existingLocationDbBean);
        }
        // DiyFileBean's id has no AUTOINCREMENT in its CREATE statement, but the check below would
        // accept either form for the reason noted at the AmbientColorBean block.
        final HashMap<String, TableInfo.Column> _columnsDiyFileBean = new HashMap<String, TableInfo.Column>(11);
        _columnsDiyFileBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiyFileBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDiyFileBean.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsDiyFileBean.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsDiyFileBean.put("file_path_url", new TableInfo.Column("file_path_url", "TEXT", false, 0));
        _columnsDiyFileBean.put("gif_url", new TableInfo.Column("gif_url", "TEXT", false, 0));
        _columnsDiyFileBean.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0));
        _columnsDiyFileBean.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsDiyFileBean.put("light_effect_color", new TableInfo.Column("light_effect_color", "TEXT", false, 0));
        _columnsDiyFileBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0));
        _columnsDiyFileBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyFileBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiyFileBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiyFileBean = new TableInfo("DiyFileBean", _columnsDiyFileBean, _foreignKeysDiyFileBean, _indicesDiyFileBean);
        final TableInfo _existingDiyFileBean = TableInfo.read(_db, "DiyFileBean");
        if (!_infoDiyFileBean.equals(_existingDiyFileBean)) {
          throw new IllegalStateException("Migration didn't properly handle DiyFileBean(com.dormerio.edifierconnect.database.DiyFileBean).\n"
                  + " Expected:\n" + _infoDiyFileBean + "\n"
                  + " Found:\n" + _existingDiyFileBean);
        }
        final HashMap<String, TableInfo.Column> _columnsColorBlockDBBean = new HashMap<String, TableInfo.Column>(4);
        _columnsColorBlockDBBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsColorBlockDBBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsColorBlockDBBean.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsColorBlockDBBean.put("color_value_list", new TableInfo.Column("color_value_list", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorBlockDBBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorBlockDBBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorBlockDBBean = new TableInfo("ColorBlockDBBean", _columnsColorBlockDBBean, _foreignKeysColorBlockDBBean, _indicesColorBlockDBBean);
        final TableInfo _existingColorBlockDBBean = TableInfo.read(_db, "ColorBlockDBBean");
        if (!_infoColorBlockDBBean.equals(_existingColorBlockDBBean)) {
          throw new IllegalStateException("Migration didn't properly handle ColorBlockDBBean(com.dormerio.edifierconnect.mode.ColorBlockDBBean).\n"
                  + " Expected:\n" + _infoColorBlockDBBean + "\n"
                  + " Found:\n" + _existingColorBlockDBBean);
        }
        // UpdateTimeBean has four columns. Only its AUTOINCREMENT id is notNull, so time, url and
        // country may all be null.
        final HashMap<String, TableInfo.Column> _columnsUpdateTimeBean = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdateTimeBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUpdateTimeBean.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsUpdateTimeBean.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsUpdateTimeBean.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateTimeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateTimeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateTimeBean = new TableInfo("UpdateTimeBean", _columnsUpdateTimeBean, _foreignKeysUpdateTimeBean, _indicesUpdateTimeBean);
        final TableInfo _existingUpdateTimeBean = TableInfo.read(_db, "UpdateTimeBean");
        if (!_infoUpdateTimeBean.equals(_existingUpdateTimeBean)) {
          throw new IllegalStateException("Migration didn't properly handle UpdateTimeBean(com.dormerio.edifierconnect.database.UpdateTimeBean).\n"
                  + " Expected:\n" + _infoUpdateTimeBean + "\n"
                  + " Found:\n" + _existingUpdateTimeBean);
        }
        final HashMap<String, TableInfo.Column> _columnsBeepBean = new HashMap<String, TableInfo.Column>(7);
        _columnsBeepBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBeepBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBeepBean.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsBeepBean.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsBeepBean.put("file_path_url", new TableInfo.Column("file_path_url", "TEXT", false, 0));
        _columnsBeepBean.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsBeepBean.put("play_file_url", new TableInfo.Column("play_file_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeepBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeepBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeepBean = new TableInfo("BeepBean", _columnsBeepBean, _foreignKeysBeepBean, _indicesBeepBean);
        final TableInfo _existingBeepBean = TableInfo.read(_db, "BeepBean");
        if (!_infoBeepBean.equals(_existingBeepBean)) {
          throw new IllegalStateException("Migration didn't properly handle BeepBean(com.dormerio.edifierconnect.mode.BeepBean).\n"
                  + " Expected:\n" + _infoBeepBean + "\n"
                  + " Found:\n" + _existingBeepBean);
        }
        // Every one of the 13 MusicAlbumBean columns is expected with notNull true, mirroring the
        // all-NOT-NULL CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMusicAlbumBean = new HashMap<String, TableInfo.Column>(13);
        _columnsMusicAlbumBean.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 1));
        _columnsMusicAlbumBean.put("group_info", new TableInfo.Column("group_info", "TEXT", true, 0));
        _columnsMusicAlbumBean.put("group_info_lang", new TableInfo.Column("group_info_lang", "TEXT", true, 0));
        _columnsMusicAlbumBean.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0));
        _columnsMusicAlbumBean.put("group_name_lang", new TableInfo.Column("group_name_lang", "TEXT", true, 0));
        _columnsMusicAlbumBean.put("group_cover", new TableInfo.Column("group_cover", "TEXT", true, 0));
        _columnsMusicAlbumBean.put("group_cover_url", new TableInfo.Column("group_cover_url", "TEXT", true, 0));
        _columnsMusicAlbumBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columnsMusicAlbumBean.put("play_count", new TableInfo.Column("play_count", "INTEGER", true, 0));
        _columnsMusicAlbumBean.put("collect_count", new TableInfo.Column("collect_count", "INTEGER", true, 0));
        _columnsMusicAlbumBean.put("play_status", new TableInfo.Column("play_status", "INTEGER", true, 0));
        _columnsMusicAlbumBean.put("album_type", new TableInfo.Column("album_type", "INTEGER", true, 0));
        _columnsMusicAlbumBean.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicAlbumBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicAlbumBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicAlbumBean = new TableInfo("MusicAlbumBean", _columnsMusicAlbumBean, _foreignKeysMusicAlbumBean, _indicesMusicAlbumBean);
        final TableInfo _existingMusicAlbumBean = TableInfo.read(_db, "MusicAlbumBean");
        if (!_infoMusicAlbumBean.equals(_existingMusicAlbumBean)) {
          throw new IllegalStateException("Migration didn't properly handle MusicAlbumBean(com.dormerio.edifierconnect.music.bean.MusicAlbumBean).\n"
                  + " Expected:\n" + _infoMusicAlbumBean + "\n"
                  + " Found:\n" + _existingMusicAlbumBean);
        }
        // The capacity 29 equals the MusicInfoBean column count. The table has 29 entries and
        // would still fit HashMap's default threshold, since 29 is rounded up to 32 slots with a
        // threshold of 24... but 29 exceeds 24, so HashMap instead sizes to 64 slots with
        // threshold 48 from the given capacity.
        final HashMap<String, TableInfo.Column> _columnsMusicInfoBean = new HashMap<String, TableInfo.Column>(29);
        _columnsMusicInfoBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 1));
        _columnsMusicInfoBean.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        _columnsMusicInfoBean.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("is_collect_sleep", new TableInfo.Column("is_collect_sleep", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("play_count", new TableInfo.Column("play_count", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("collect_count", new TableInfo.Column("collect_count", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("audio_name", new TableInfo.Column("audio_name", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_name_lang", new TableInfo.Column("audio_name_lang", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_creator", new TableInfo.Column("audio_creator", "TEXT", false, 0));
        _columnsMusicInfoBean.put("audio_creator_lang", new TableInfo.Column("audio_creator_lang", "TEXT", false, 0));
        _columnsMusicInfoBean.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
        _columnsMusicInfoBean.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("total_duration", new TableInfo.Column("total_duration", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("audio_info", new TableInfo.Column("audio_info", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_info_lang", new TableInfo.Column("audio_info_lang", "TEXT", false, 0));
        _columnsMusicInfoBean.put("audio_icon", new TableInfo.Column("audio_icon", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_cover_img", new TableInfo.Column("audio_cover_img", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_bg_img", new TableInfo.Column("audio_bg_img", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_link", new TableInfo.Column("audio_link", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_icon_url", new TableInfo.Column("audio_icon_url", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_cover_img_url", new TableInfo.Column("audio_cover_img_url", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_bg_img_url", new TableInfo.Column("audio_bg_img_url", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_link_url", new TableInfo.Column("audio_link_url", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_banner_img_url", new TableInfo.Column("audio_banner_img_url", "TEXT", true, 0));
        _columnsMusicInfoBean.put("audio_banner_img", new TableInfo.Column("audio_banner_img", "TEXT", true, 0));
        _columnsMusicInfoBean.put("play_status", new TableInfo.Column("play_status", "INTEGER", true, 0));
        _columnsMusicInfoBean.put("music_type", new TableInfo.Column("music_type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicInfoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicInfoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicInfoBean = new TableInfo("MusicInfoBean", _columnsMusicInfoBean, _foreignKeysMusicInfoBean, _indicesMusicInfoBean);
        final TableInfo _existingMusicInfoBean = TableInfo.read(_db, "MusicInfoBean");
        if (!_infoMusicInfoBean.equals(_existingMusicInfoBean)) {
          throw new IllegalStateException("Migration didn't properly handle MusicInfoBean(com.dormerio.edifierconnect.music.bean.MusicInfoBean).\n"
                  + " Expected:\n" + _infoMusicInfoBean + "\n"
                  + " Found:\n" + _existingMusicInfoBean);
        }
        // MusicSearchBean requires userid, keyword and time on every row, because all four of its
        // columns are notNull true.
        final HashMap<String, TableInfo.Column> _columnsMusicSearchBean = new HashMap<String, TableInfo.Column>(4);
        _columnsMusicSearchBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMusicSearchBean.put("userid", new TableInfo.Column("userid", "INTEGER", true, 0));
        _columnsMusicSearchBean.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0));
        _columnsMusicSearchBean.put("time", new TableInfo.Column("time", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicSearchBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicSearchBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicSearchBean = new TableInfo("MusicSearchBean", _columnsMusicSearchBean, _foreignKeysMusicSearchBean, _indicesMusicSearchBean);
        final TableInfo _existingMusicSearchBean = TableInfo.read(_db, "MusicSearchBean");
        if (!_infoMusicSearchBean.equals(_existingMusicSearchBean)) {
          throw new IllegalStateException("Migration didn't properly handle MusicSearchBean(com.dormerio.edifierconnect.mode.MusicSearchBean).\n"
                  + " Expected:\n" + _infoMusicSearchBean + "\n"
                  + " Found:\n" + _existingMusicSearchBean);
        }
        // ApiBean has two columns: the text key api and its data, both notNull true.
        final HashMap<String, TableInfo.Column> _columnsApiBean = new HashMap<String, TableInfo.Column>(2);
        _columnsApiBean.put("api", new TableInfo.Column("api", "TEXT", true, 1));
        _columnsApiBean.put("data", new TableInfo.Column("data", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiBean = new TableInfo("ApiBean", _columnsApiBean, _foreignKeysApiBean, _indicesApiBean);
        final TableInfo _existingApiBean = TableInfo.read(_db, "ApiBean");
        if (!_infoApiBean.equals(_existingApiBean)) {
          throw new IllegalStateException("Migration didn't properly handle ApiBean(com.dormerio.edifierconnect.mode.ApiBean).\n"
                  + " Expected:\n" + _infoApiBean + "\n"
                  + " Found:\n" + _existingApiBean);
        }
        final HashMap<String, TableInfo.Column> _columnsAlbumMusicBean = new HashMap<String, TableInfo.Column>(5);
        _columnsAlbumMusicBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAlbumMusicBean.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0));
        _columnsAlbumMusicBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0));
        _columnsAlbumMusicBean.put("music_type", new TableInfo.Column("music_type", "INTEGER", true, 0));
        _columnsAlbumMusicBean.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumMusicBean = new HashSet<TableInfo.ForeignKey>(0);
        // AlbumMusicBean is the only table here with an expected index, so its index set has
        // capacity 1.
        final HashSet<TableInfo.Index> _indicesAlbumMusicBean = new HashSet<TableInfo.Index>(1);
        // The index must match by name, by its unique flag and by the exact column order album_id,
        // music_id, music_type, product_id. A live index over the same columns in a different
        // order would fail the check.
        _indicesAlbumMusicBean.add(new TableInfo.Index("index_AlbumMusicBean_album_id_music_id_music_type_product_id", true, Arrays.asList("album_id","music_id","music_type","product_id")));
        final TableInfo _infoAlbumMusicBean = new TableInfo("AlbumMusicBean", _columnsAlbumMusicBean, _foreignKeysAlbumMusicBean, _indicesAlbumMusicBean);
        final TableInfo _existingAlbumMusicBean = TableInfo.read(_db, "AlbumMusicBean");
        // This is the last table checked. Getting past this test means all fifteen tables matched.
        if (!_infoAlbumMusicBean.equals(_existingAlbumMusicBean)) {
          throw new IllegalStateException("Migration didn't properly handle AlbumMusicBean(com.dormerio.edifierconnect.mode.AlbumMusicBean).\n"
                  + " Expected:\n" + _infoAlbumMusicBean + "\n"
                  + " Found:\n" + _existingAlbumMusicBean);
        }
      }
    }, "790dc6724eedef2a49eef3e33cee898c", "633e9d06add58e734151d732d90d8e33");
    // Copies the context and file name from the Room configuration and attaches the
    // RoomOpenHelper, so that the schema callbacks above run when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the underlying SQLite implementation; this method
    // only returns what it builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ProductBean","ProductSeries","MusicGroupBean","CustomEqBean","AmbientColorBean","LocationDbBean","DiyFileBean","ColorBlockDBBean","UpdateTimeBean","BeepBean","MusicAlbumBean","MusicInfoBean","MusicSearchBean","ApiBean","AlbumMusicBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    // Obtaining the writable database also opens the file, which may run the create or migration
    // callbacks first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database object's own transaction methods rather than _db's directly, so the base
      // class's transaction handling is applied around the deletes.
      super.beginTransaction();
      // The delete order is free, because no table declares a foreign key.
      _db.execSQL("DELETE FROM `ProductBean`");
      _db.execSQL("DELETE FROM `ProductSeries`");
      _db.execSQL("DELETE FROM `MusicGroupBean`");
      _db.execSQL("DELETE FROM `CustomEqBean`");
      _db.execSQL("DELETE FROM `AmbientColorBean`");
      _db.execSQL("DELETE FROM `LocationDbBean`");
      _db.execSQL("DELETE FROM `DiyFileBean`");
      _db.execSQL("DELETE FROM `ColorBlockDBBean`");
      // DELETE leaves AUTOINCREMENT counters untouched. If UpdateTimeBean's highest id was 7
      // before clearing, the next row inserted afterwards gets 8, not 1.
      _db.execSQL("DELETE FROM `UpdateTimeBean`");
      _db.execSQL("DELETE FROM `BeepBean`");
      _db.execSQL("DELETE FROM `MusicAlbumBean`");
      _db.execSQL("DELETE FROM `MusicInfoBean`");
      _db.execSQL("DELETE FROM `MusicSearchBean`");
      _db.execSQL("DELETE FROM `ApiBean`");
      _db.execSQL("DELETE FROM `AlbumMusicBean`");
      // Only reached if every DELETE succeeded. If any throws, endTransaction in the finally block
      // rolls all fifteen deletes back together.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the transaction is always closed before the checkpoint
      // and VACUUM are tried.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables is called from within an outer
      // transaction, endTransaction above only closes the inner level, so this check skips the
      // compaction.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the space freed by the deletes is released.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      // The lock is the database object itself, which every DAO getter here shares. First-time
      // creation of different DAOs therefore waits for one another.
      synchronized(this) {
        // The second test inside the lock stops two threads that both saw null from each building
        // their own instance. Only the first builds it, and the second returns that same object.
        if(_productDao == null) {
          // Each DAO receives this database, so it shares the same open helper and invalidation
          // tracker.
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public SeriesDao getSeriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDao_Impl(this);
        }
        return _seriesDao;
      }
    }
  }

  @Override
  public AudioDao getAudioDao() {
    if (_audioDao != null) {
      return _audioDao;
    } else {
      synchronized(this) {
        if(_audioDao == null) {
          _audioDao = new AudioDao_Impl(this);
        }
        return _audioDao;
      }
    }
  }

  @Override
  public CustomEqDao getCustomEqDao() {
    if (_customEqDao != null) {
      return _customEqDao;
    } else {
      synchronized(this) {
        if(_customEqDao == null) {
          _customEqDao = new CustomEqDao_Impl(this);
        }
        return _customEqDao;
      }
    }
  }

  @Override
  public ColorBeanDao getColorBeanDao() {
    if (_colorBeanDao != null) {
      return _colorBeanDao;
    } else {
      synchronized(this) {
        if(_colorBeanDao == null) {
          _colorBeanDao = new ColorBeanDao_Impl(this);
        }
        return _colorBeanDao;
      }
    }
  }

  @Override
  public LocationBeanDao getLocationBeanDao() {
    if (_locationBeanDao != null) {
      return _locationBeanDao;
    } else {
      synchronized(this) {
        if(_locationBeanDao == null) {
          _locationBeanDao = new LocationBeanDao_Impl(this);
        }
        return _locationBeanDao;
      }
    }
  }

  @Override
  public DiyBeanDao getDiyDao() {
    if (_diyBeanDao != null) {
      return _diyBeanDao;
    } else {
      synchronized(this) {
        if(_diyBeanDao == null) {
          _diyBeanDao = new DiyBeanDao_Impl(this);
        }
        return _diyBeanDao;
      }
    }
  }

  @Override
  public BeepBeanDao getBeepDao() {
    if (_beepBeanDao != null) {
      return _beepBeanDao;
    } else {
      synchronized(this) {
        if(_beepBeanDao == null) {
          _beepBeanDao = new BeepBeanDao_Impl(this);
        }
        return _beepBeanDao;
      }
    }
  }

  @Override
  public MusicAlbumDao getMusicAlbumDao() {
    if (_musicAlbumDao != null) {
      return _musicAlbumDao;
    } else {
      synchronized(this) {
        if(_musicAlbumDao == null) {
          _musicAlbumDao = new MusicAlbumDao_Impl(this);
        }
        return _musicAlbumDao;
      }
    }
  }

  @Override
  public MusicInfoDao getMusicInfoDao() {
    if (_musicInfoDao != null) {
      return _musicInfoDao;
    } else {
      synchronized(this) {
        if(_musicInfoDao == null) {
          _musicInfoDao = new MusicInfoDao_Impl(this);
        }
        return _musicInfoDao;
      }
    }
  }

  @Override
  public ColorBlockDao getColorBlockDao() {
    if (_colorBlockDao != null) {
      return _colorBlockDao;
    } else {
      synchronized(this) {
        if(_colorBlockDao == null) {
          _colorBlockDao = new ColorBlockDao_Impl(this);
        }
        return _colorBlockDao;
      }
    }
  }

  @Override
  public UpdateTimeDao getUpdateTimeDao() {
    if (_updateTimeDao != null) {
      return _updateTimeDao;
    } else {
      synchronized(this) {
        if(_updateTimeDao == null) {
          _updateTimeDao = new UpdateTimeDao_Impl(this);
        }
        return _updateTimeDao;
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public ApiBeanDao getApiBeanDao() {
    if (_apiBeanDao != null) {
      return _apiBeanDao;
    } else {
      synchronized(this) {
        if(_apiBeanDao == null) {
          _apiBeanDao = new ApiBeanDao_Impl(this);
        }
        return _apiBeanDao;
      }
    }
  }

  @Override
  public AlbumMusicDao getAlbumMusicDao() {
    if (_albumMusicDao != null) {
      return _albumMusicDao;
    } else {
      synchronized(this) {
        if(_albumMusicDao == null) {
          _albumMusicDao = new AlbumMusicDao_Impl(this);
        }
        return _albumMusicDao;
      }
    }
  }
}
