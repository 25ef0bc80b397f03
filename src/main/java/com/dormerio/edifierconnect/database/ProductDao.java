package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.mode.ProductBean;

import java.util.List;

@Dao
public interface ProductDao {
    /**
     * Insert products in the database. If a product already exists, replace it.
     *
     * @param productBean the products to be inserted.
     */
     @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductBean... productBean);
    /**
     * Delete all products.
     */
    @Query("DELETE FROM product")
    void clear();
    /**
     * Returns null when no product has this uuid. If several rows match, only the first is
     * returned.
     */
    @Query("SELECT * FROM product where uuid = :uuid")
    ProductBean queryProductBeanByUuid(String uuid);
    /**
     * Get all products from the table.
     *
     * @return all the products from the table
     */
    @Query("SELECT * FROM product")
    List<ProductBean> getAllProductBean();
}
