/*
 * Declares the queries on the ApiBean table, which ApiBeanDao_Impl stores as api and data text
 * columns.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.mode.ApiBean;

import java.util.List;

@Dao
public interface ApiBeanDao {
    /**
     * 插入所有数据 覆盖重复
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(ApiBean... bean);

    /**
     * 清除所有数据
     */
    @Query("delete from ApiBean")
    void deleteAll();

    /**
     * 获取所有数据
     */
    @Query("SELECT * FROM ApiBean")
    List<ApiBean> getAllApiBean();

    /**
     * Looks up one row by api; the implementation returns null when none matches and the first row
     * when several do.
     */
    @Query("SELECT * FROM ApiBean WHERE api = :api")
    ApiBean getApiBeanByName(String api);
}
