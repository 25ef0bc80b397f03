/*
 * Stores ProductBean records in one SQLite table through Room and reads them back. Writes go
 * through one insertion adapter whose bind step maps each bean property to a numbered placeholder.
 * It turns booleans into 1 or 0 and four list-valued properties into strings through the converter
 * fields. Reads run SELECT queries and rebuild beans by finding each column by name and applying
 * the reverse conversions with the same converter instances, so a value encoded on insert is
 * decoded by the same object. Every write runs inside a transaction on the shared database, and
 * every cursor and pooled statement is released in a finally block.
 */
package com.dormerio.edifierconnect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.edifierconnect.mode.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProductDao on the RoomDatabase passed to the constructor and keeps no row cache, so
 * every read goes to the database and sees the latest committed writes.
 */
@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  /**
   * Database used for transactions and queries; the insertion adapter and the clear statement are
   * bound to this same instance in the constructor.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE statement text and the binding logic, and is reused for every bean
   * passed to insert.
   */
  private final EntityInsertionAdapter insertionAdapterOfProductBean;

  /**
   * Encodes the Series list into one string column and decodes it back; the same instance serves
   * bind and both read methods.
   */
  private final ListIntegerTypeConverter listIntegerTypeConverter = new ListIntegerTypeConverter();

  /**
   * Encodes and decodes FirmwareVersion for column 28; a value must survive the encode-then-decode
   * round trip through this one object.
   */
  private final FirmwareVersionBeanTypeConverter firmwareVersionBeanTypeConverter = new FirmwareVersionBeanTypeConverter();

  /**
   * Encodes and decodes TWSImages for column 29, in the same way as the Series converter.
   */
  private final TWSImagesBeanTypeConverter twsImagesBeanTypeConverter = new TWSImagesBeanTypeConverter();

  /**
   * Encodes and decodes otherImages for column 30, in the same way as the Series converter.
   */
  private final OtherImagesBeanTypeConverter otherImagesBeanTypeConverter = new OtherImagesBeanTypeConverter();

  /**
   * Pooled DELETE statement; each acquire must be paired with a release, which clear does in its
   * finally block.
   */
  private final SharedSQLiteStatement preparedStmtOfClear;

  /**
   * Only wires objects together; no SQL runs until insert, clear or one of the queries is called.
   */
  public ProductDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfProductBean = new EntityInsertionAdapter<ProductBean>(db) {
      @Override
      public String createQuery() {
        // The 39 placeholders follow the order of the column list, and bind fills them by that
        // position. Adding, removing or reordering a column here means renumbering every bind call
        // after it. OR REPLACE makes a bean whose key conflicts with an existing row replace that
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `ProductBean`(`id`,`_id`,`ProductName`,`ProductScheme`,`ProductModel`,`ProductSearchUuid`,`ProductServiceUuid`,`ProductReadUuid`,`ProductWriteUuid`,`ProductSPPUuid`,`ProductAppName`,`CreateAt`,`UpdateAt`,`__v`,`Description`,`IsFirmwareUpdate`,`IsTWS`,`IsMFICertification`,`IsPublish`,`Name`,`ProductDesc`,`MallLink`,`is_show`,`HeadsetType`,`ProductImageLink`,`ProductManualLink`,`Series`,`FirmwareVersion`,`TWSImages`,`otherImages`,`Weight`,`ProductId`,`VendorId`,`Note`,`IsFind`,`ShowArea`,`IsSupportDynamicIyrics`,`IsSupportSport`,`LastFirmwareVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductBean value) {
        // Positions are 1-based, as in SQLite. id is a primitive, so it is always bound; the same
        // holds for every int and boolean property, and only object-typed properties get a null
        // check.
        stmt.bindLong(1, value.getId());
        // A null String must go through bindNull, because the framework statement's bindString
        // throws on null. The same pattern repeats for every String column below.
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getProductScheme() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductScheme());
        }
        if (value.getProductModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductModel());
        }
        if (value.getProductSearchUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductSearchUuid());
        }
        if (value.getProductServiceUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductServiceUuid());
        }
        if (value.getProductReadUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductReadUuid());
        }
        if (value.getProductWriteUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductWriteUuid());
        }
        if (value.getProductSPPUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductSPPUuid());
        }
        if (value.getProductAppName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductAppName());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateAt());
        }
        // __v is a primitive int widened to long, so there is no null case.
        stmt.bindLong(14, value.get__v());
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. The read methods turn any nonzero
        // value back into true, so true round-trips as 1 and then back to true.
        _tmp = value.isIsFirmwareUpdate() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIsTWS() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isIsMFICertification() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isIsPublish() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProductDesc());
        }
        if (value.getMallLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMallLink());
        }
        // is_show and HeadsetType are stored as raw ints with no 0/1 normalisation, unlike the
        // four boolean flags above.
        stmt.bindLong(23, value.getIs_show());
        stmt.bindLong(24, value.getHeadsetType());
        if (value.getProductImageLink() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProductImageLink());
        }
        if (value.getProductManualLink() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getProductManualLink());
        }
        final String _tmp_4;
        // The converter turns the Series list into one string, and whatever it returns is stored.
        // A null result becomes SQL NULL, and on read the column value is handed back to the same
        // converter's decode method.
        _tmp_4 = listIntegerTypeConverter.someObjectListToString(value.getSeries());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        final String _tmp_5;
        // FirmwareVersion, TWSImages and otherImages follow the Series pattern, each with its own
        // converter. The decode method of each converter must accept what its encode method
        // produced, or reads of that row fail or lose data.
        _tmp_5 = firmwareVersionBeanTypeConverter.someObjectListToString(value.getFirmwareVersion());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = twsImagesBeanTypeConverter.someObjectListToString(value.getTWSImages());
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = otherImagesBeanTypeConverter.someObjectListToString(value.getOtherImages());
        if (_tmp_7 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_7);
        }
        // Weight is a primitive int, always bound as a number at position 31.
        stmt.bindLong(31, value.getWeight());
        if (value.getProductId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getProductId());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVendorId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getNote());
        }
        // IsFind, ShowArea, IsSupportDynamicIyrics and IsSupportSport are int properties despite
        // the Is prefixes. A stored 2 is bound as 2 and read back as 2; it is not coerced to 1.
        stmt.bindLong(35, value.getIsFind());
        stmt.bindLong(36, value.getShowArea());
        stmt.bindLong(37, value.getIsSupportDynamicIyrics());
        stmt.bindLong(38, value.getIsSupportSport());
        // Position 39 is the last placeholder; a bind index above the column count would fail when
        // executed.
        if (value.getLastFirmwareVersion() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLastFirmwareVersion());
        }
      }
    };
    // Shared so that repeated clear calls can reuse one compiled DELETE instead of compiling a new
    // one each time.
    this.preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every ProductBean row is removed.
        final String _query = "DELETE FROM ProductBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(ProductBean... bean) {
    // All beans in one call share one transaction. If binding or inserting any of them throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so either every bean is
    // written or none is. An empty argument commits an empty transaction and writes nothing.
    db.beginTransaction();
    try {
      // Binds and executes the statement once per array element, in array order. Because of OR
      // REPLACE, two beans with the same key in one call leave the later one stored.
      insertionAdapterOfProductBean.insert(bean);
      db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always ended on this thread.
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Acquired before the transaction begins and released only after it ends, so another caller
    // cannot be handed this statement while the delete is running.
    final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
    db.beginTransaction();
    try {
      // The affected-row count is ignored; deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Returns the statement for reuse. Without the release, later clear calls would find it
      // locked and compile a fresh statement each time.
      preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ProductBean> getAllProductBean() {
    final String _sql = "SELECT * FROM ProductBean";
    // Takes a pooled query object with zero bind arguments; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved once, by name, before the loop, so the mapping does not
      // depend on the column order of SELECT *. getColumnIndexOrThrow raises
      // IllegalArgumentException if a named column is missing from the table.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
      final int _cursorIndexOfProductScheme = _cursor.getColumnIndexOrThrow("ProductScheme");
      final int _cursorIndexOfProductModel = _cursor.getColumnIndexOrThrow("ProductModel");
      final int _cursorIndexOfProductSearchUUID = _cursor.getColumnIndexOrThrow("ProductSearchUuid");
      final int _cursorIndexOfProductServiceUUID = _cursor.getColumnIndexOrThrow("ProductServiceUuid");
      final int _cursorIndexOfProductReadUUID = _cursor.getColumnIndexOrThrow("ProductReadUuid");
      final int _cursorIndexOfProductWriteUUID = _cursor.getColumnIndexOrThrow("ProductWriteUuid");
      final int _cursorIndexOfProductSPPUUID = _cursor.getColumnIndexOrThrow("ProductSPPUuid");
      final int _cursorIndexOfProductAppName = _cursor.getColumnIndexOrThrow("ProductAppName");
      final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("CreateAt");
      final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("UpdateAt");
      final int _cursorIndexOfV = _cursor.getColumnIndexOrThrow("__v");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfIsFirmwareUpdate = _cursor.getColumnIndexOrThrow("IsFirmwareUpdate");
      final int _cursorIndexOfIsTws = _cursor.getColumnIndexOrThrow("IsTWS");
      final int _cursorIndexOfIsMFICertification = _cursor.getColumnIndexOrThrow("IsMFICertification");
      final int _cursorIndexOfIsPublish = _cursor.getColumnIndexOrThrow("IsPublish");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfProductDesc = _cursor.getColumnIndexOrThrow("ProductDesc");
      final int _cursorIndexOfMallLink = _cursor.getColumnIndexOrThrow("MallLink");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("is_show");
      final int _cursorIndexOfHeadsetType = _cursor.getColumnIndexOrThrow("HeadsetType");
      final int _cursorIndexOfProductImageLink = _cursor.getColumnIndexOrThrow("ProductImageLink");
      final int _cursorIndexOfProductManualLink = _cursor.getColumnIndexOrThrow("ProductManualLink");
      final int _cursorIndexOfSeries = _cursor.getColumnIndexOrThrow("Series");
      final int _cursorIndexOfFirmwareVersion = _cursor.getColumnIndexOrThrow("FirmwareVersion");
      final int _cursorIndexOfTWSImages = _cursor.getColumnIndexOrThrow("TWSImages");
      final int _cursorIndexOfOtherImages = _cursor.getColumnIndexOrThrow("otherImages");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("Weight");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("ProductId");
      final int _cursorIndexOfVendorId = _cursor.getColumnIndexOrThrow("VendorId");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
      final int _cursorIndexOfIsFind = _cursor.getColumnIndexOrThrow("IsFind");
      final int _cursorIndexOfShowArea = _cursor.getColumnIndexOrThrow("ShowArea");
      final int _cursorIndexOfIsSupportDynamicIyrics = _cursor.getColumnIndexOrThrow("IsSupportDynamicIyrics");
      final int _cursorIndexOfIsSupportSport = _cursor.getColumnIndexOrThrow("IsSupportSport");
      final int _cursorIndexOfLastFirmwareVersion = _cursor.getColumnIndexOrThrow("LastFirmwareVersion");
      // Sized to the row count so the list does not grow while filling; a count of 0 gives an
      // empty list.
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final ProductBean _item;
        // A fresh bean is built for each row, so no object is shared between list entries.
        _item = new ProductBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp_id;
        // _id is a String column, separate from the integer id; its index variable has a trailing
        // underscore to tell the two apart.
        _tmp_id = _cursor.getString(_cursorIndexOfId_);
        _item.set_id(_tmp_id);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpProductScheme;
        _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        _item.setProductScheme(_tmpProductScheme);
        final String _tmpProductModel;
        _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        _item.setProductModel(_tmpProductModel);
        final String _tmpProductSearchUUID;
        _tmpProductSearchUUID = _cursor.getString(_cursorIndexOfProductSearchUUID);
        _item.setProductSearchUuid(_tmpProductSearchUUID);
        final String _tmpProductServiceUUID;
        _tmpProductServiceUUID = _cursor.getString(_cursorIndexOfProductServiceUUID);
        _item.setProductServiceUuid(_tmpProductServiceUUID);
        final String _tmpProductReadUUID;
        _tmpProductReadUUID = _cursor.getString(_cursorIndexOfProductReadUUID);
        _item.setProductReadUuid(_tmpProductReadUUID);
        final String _tmpProductWriteUUID;
        _tmpProductWriteUUID = _cursor.getString(_cursorIndexOfProductWriteUUID);
        _item.setProductWriteUuid(_tmpProductWriteUUID);
        final String _tmpProductSPPUUID;
        _tmpProductSPPUUID = _cursor.getString(_cursorIndexOfProductSPPUUID);
        _item.setProductSPPUuid(_tmpProductSPPUUID);
        final String _tmpProductAppName;
        _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        _item.setProductAppName(_tmpProductAppName);
        final String _tmpCreateAt;
        _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        _item.setCreateAt(_tmpCreateAt);
        final String _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        _item.setUpdateAt(_tmpUpdateAt);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _item.set__v(_tmpV);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        // Reverses the 1/0 encoding from bind: 0 gives false and any other integer gives true, so
        // a row written elsewhere with 5 still reads as true.
        _tmpIsFirmwareUpdate = _tmp != 0;
        _item.setIsFirmwareUpdate(_tmpIsFirmwareUpdate);
        final boolean _tmpIsTWS;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTws);
        _tmpIsTWS = _tmp_1 != 0;
        _item.setIsTWS(_tmpIsTWS);
        final boolean _tmpIsMFICertification;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_2 != 0;
        _item.setIsMFICertification(_tmpIsMFICertification);
        final boolean _tmpIsPublish;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_3 != 0;
        _item.setIsPublish(_tmpIsPublish);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpProductDesc;
        _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        _item.setProductDesc(_tmpProductDesc);
        final String _tmpMallLink;
        _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        _item.setMallLink(_tmpMallLink);
        final int _tmpIs_show;
        _tmpIs_show = _cursor.getInt(_cursorIndexOfIsShow);
        _item.setIs_show(_tmpIs_show);
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        _item.setHeadsetType(_tmpHeadsetType);
        final String _tmpProductImageLink;
        _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        _item.setProductImageLink(_tmpProductImageLink);
        final String _tmpProductManualLink;
        _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        _item.setProductManualLink(_tmpProductManualLink);
        final String _tmp_4;
        // The raw column string, as the cursor returns it, is decoded into the Series list for
        // each row.
        _tmp_4 = _cursor.getString(_cursorIndexOfSeries);
        final List<Integer> _tmpSeries;
        // Uses the same converter instance that encoded the value in bind.
        _tmpSeries = listIntegerTypeConverter.stringToSomeObjectList(_tmp_4);
        _item.setSeries(_tmpSeries);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        // FirmwareVersion, TWSImages and otherImages are decoded the same way, each by its own
        // converter; an exception thrown by a converter ends the whole query, and the finally
        // block still closes the cursor.
        _item.setFirmwareVersion(firmwareVersionBeanTypeConverter.stringToSomeObjectList(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfTWSImages);
        _item.setTWSImages(twsImagesBeanTypeConverter.stringToSomeObjectList(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOtherImages);
        _item.setOtherImages(otherImagesBeanTypeConverter.stringToSomeObjectList(_tmp_7));
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpVendorId;
        _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        _item.setVendorId(_tmpVendorId);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        // IsFind is copied as a raw int, with no nonzero-to-true conversion, matching how bind
        // stored it.
        _item.setIsFind(_tmpIsFind);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        _item.setShowArea(_tmpShowArea);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        _item.setIsSupportDynamicIyrics(_tmpIsSupportDynamicIyrics);
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        _item.setIsSupportSport(_tmpIsSupportSport);
        final String _tmpLastFirmwareVersion;
        _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        _item.setLastFirmwareVersion(_tmpLastFirmwareVersion);
        // Appended only after every column has been set, so the list never holds a partly filled
        // bean.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its window, and releasing the statement returns it to the pool.
      // Both run even if a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductBean queryProductBeanByUuid(String uuid) {
    final String _sql = "SELECT * FROM ProductBean WHERE ProductServiceUuid = ?";
    // Pooled query object with one bind argument, filled by the uuid below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uuid is bound as SQL NULL. Since NULL = NULL is never true in SQL, that query matches
    // no rows and the method returns null.
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // The same column-to-property mapping as getAllProductBean; when a column is added, both
      // blocks and bind must change together.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
      final int _cursorIndexOfProductScheme = _cursor.getColumnIndexOrThrow("ProductScheme");
      final int _cursorIndexOfProductModel = _cursor.getColumnIndexOrThrow("ProductModel");
      final int _cursorIndexOfProductSearchUUID = _cursor.getColumnIndexOrThrow("ProductSearchUuid");
      final int _cursorIndexOfProductServiceUUID = _cursor.getColumnIndexOrThrow("ProductServiceUuid");
      final int _cursorIndexOfProductReadUUID = _cursor.getColumnIndexOrThrow("ProductReadUuid");
      final int _cursorIndexOfProductWriteUUID = _cursor.getColumnIndexOrThrow("ProductWriteUuid");
      final int _cursorIndexOfProductSPPUUID = _cursor.getColumnIndexOrThrow("ProductSPPUuid");
      final int _cursorIndexOfProductAppName = _cursor.getColumnIndexOrThrow("ProductAppName");
      final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("CreateAt");
      final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("UpdateAt");
      final int _cursorIndexOfV = _cursor.getColumnIndexOrThrow("__v");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfIsFirmwareUpdate = _cursor.getColumnIndexOrThrow("IsFirmwareUpdate");
      final int _cursorIndexOfIsTws = _cursor.getColumnIndexOrThrow("IsTWS");
      final int _cursorIndexOfIsMFICertification = _cursor.getColumnIndexOrThrow("IsMFICertification");
      final int _cursorIndexOfIsPublish = _cursor.getColumnIndexOrThrow("IsPublish");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      final int _cursorIndexOfProductDesc = _cursor.getColumnIndexOrThrow("ProductDesc");
      final int _cursorIndexOfMallLink = _cursor.getColumnIndexOrThrow("MallLink");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("is_show");
      final int _cursorIndexOfHeadsetType = _cursor.getColumnIndexOrThrow("HeadsetType");
      final int _cursorIndexOfProductImageLink = _cursor.getColumnIndexOrThrow("ProductImageLink");
      final int _cursorIndexOfProductManualLink = _cursor.getColumnIndexOrThrow("ProductManualLink");
      final int _cursorIndexOfSeries = _cursor.getColumnIndexOrThrow("Series");
      final int _cursorIndexOfFirmwareVersion = _cursor.getColumnIndexOrThrow("FirmwareVersion");
      final int _cursorIndexOfTWSImages = _cursor.getColumnIndexOrThrow("TWSImages");
      final int _cursorIndexOfOtherImages = _cursor.getColumnIndexOrThrow("otherImages");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("Weight");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("ProductId");
      final int _cursorIndexOfVendorId = _cursor.getColumnIndexOrThrow("VendorId");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("Note");
      final int _cursorIndexOfIsFind = _cursor.getColumnIndexOrThrow("IsFind");
      final int _cursorIndexOfShowArea = _cursor.getColumnIndexOrThrow("ShowArea");
      final int _cursorIndexOfIsSupportDynamicIyrics = _cursor.getColumnIndexOrThrow("IsSupportDynamicIyrics");
      final int _cursorIndexOfIsSupportSport = _cursor.getColumnIndexOrThrow("IsSupportSport");
      final int _cursorIndexOfLastFirmwareVersion = _cursor.getColumnIndexOrThrow("LastFirmwareVersion");
      final ProductBean _result;
      // Only the first row is read. If several rows share the uuid, one of them is returned, and
      // which one is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ProductBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp_id;
        _tmp_id = _cursor.getString(_cursorIndexOfId_);
        _result.set_id(_tmp_id);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _result.setProductName(_tmpProductName);
        final String _tmpProductScheme;
        _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        _result.setProductScheme(_tmpProductScheme);
        final String _tmpProductModel;
        _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        _result.setProductModel(_tmpProductModel);
        final String _tmpProductSearchUUID;
        _tmpProductSearchUUID = _cursor.getString(_cursorIndexOfProductSearchUUID);
        _result.setProductSearchUuid(_tmpProductSearchUUID);
        final String _tmpProductServiceUUID;
        _tmpProductServiceUUID = _cursor.getString(_cursorIndexOfProductServiceUUID);
        _result.setProductServiceUuid(_tmpProductServiceUUID);
        final String _tmpProductReadUUID;
        _tmpProductReadUUID = _cursor.getString(_cursorIndexOfProductReadUUID);
        _result.setProductReadUuid(_tmpProductReadUUID);
        final String _tmpProductWriteUUID;
        _tmpProductWriteUUID = _cursor.getString(_cursorIndexOfProductWriteUUID);
        _result.setProductWriteUuid(_tmpProductWriteUUID);
        final String _tmpProductSPPUUID;
        _tmpProductSPPUUID = _cursor.getString(_cursorIndexOfProductSPPUUID);
        _result.setProductSPPUuid(_tmpProductSPPUUID);
        final String _tmpProductAppName;
        _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        _result.setProductAppName(_tmpProductAppName);
        final String _tmpCreateAt;
        _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        _result.setCreateAt(_tmpCreateAt);
        final String _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        _result.setUpdateAt(_tmpUpdateAt);
        final int _tmpV;
        _tmpV = _cursor.getInt(_cursorIndexOfV);
        _result.set__v(_tmpV);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp != 0;
        _result.setIsFirmwareUpdate(_tmpIsFirmwareUpdate);
        final boolean _tmpIsTWS;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTws);
        _tmpIsTWS = _tmp_1 != 0;
        _result.setIsTWS(_tmpIsTWS);
        final boolean _tmpIsMFICertification;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_2 != 0;
        _result.setIsMFICertification(_tmpIsMFICertification);
        final boolean _tmpIsPublish;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_3 != 0;
        _result.setIsPublish(_tmpIsPublish);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpProductDesc;
        _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        _result.setProductDesc(_tmpProductDesc);
        final String _tmpMallLink;
        _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        _result.setMallLink(_tmpMallLink);
        final int _tmpIs_show;
        _tmpIs_show = _cursor.getInt(_cursorIndexOfIsShow);
        _result.setIs_show(_tmpIs_show);
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        _result.setHeadsetType(_tmpHeadsetType);
        final String _tmpProductImageLink;
        _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        _result.setProductImageLink(_tmpProductImageLink);
        final String _tmpProductManualLink;
        _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        _result.setProductManualLink(_tmpProductManualLink);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSeries);
        final List<Integer> _tmpSeries;
        // Decoded with the same converter instance as in getAllProductBean, so both read paths
        // give the same list for the same stored string.
        _tmpSeries = listIntegerTypeConverter.stringToSomeObjectList(_tmp_4);
        _result.setSeries(_tmpSeries);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        _result.setFirmwareVersion(firmwareVersionBeanTypeConverter.stringToSomeObjectList(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfTWSImages);
        _result.setTWSImages(twsImagesBeanTypeConverter.stringToSomeObjectList(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOtherImages);
        _result.setOtherImages(otherImagesBeanTypeConverter.stringToSomeObjectList(_tmp_7));
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpVendorId;
        _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        _result.setVendorId(_tmpVendorId);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        _result.setIsFind(_tmpIsFind);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        _result.setShowArea(_tmpShowArea);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        _result.setIsSupportDynamicIyrics(_tmpIsSupportDynamicIyrics);
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        _result.setIsSupportSport(_tmpIsSupportSport);
        final String _tmpLastFirmwareVersion;
        _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        _result.setLastFirmwareVersion(_tmpLastFirmwareVersion);
      } else {
        // No matching row gives null rather than an empty bean, so callers must check for null
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as getAllProductBean: it runs whether a row was found, no row matched or an
      // exception was thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
