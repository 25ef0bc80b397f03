/*
 * Declares Room access to ProductSeries rows: an insert that replaces any row with a conflicting
 * key, and a read of every row with no filter or ordering.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries;

import java.util.List;

@Dao
public interface SeriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductSeries... series);

    @Query("SELECT * FROM ProductSeries")
    List<ProductSeries> getAllSeries();


}
