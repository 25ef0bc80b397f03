/*
 * Declares access to the palette table: inserts that replace rows on conflict, and a lookup of
 * every row for one product id.
 */
package com.dormerio.edifierconnect.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.mode.ColorBlockDBBean;

import java.util.List;

@Dao
public interface ColorBlockDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ColorBlockDBBean... beans);

    /**
     * When no row matches, the result is an empty list.
     */
    @Query("SELECT * FROM ColorBlockDBBean WHERE product_id = :productId")
    List<ColorBlockDBBean> queryProductBeanByUuid(int productId);
}
