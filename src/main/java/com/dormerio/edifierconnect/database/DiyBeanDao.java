/*
 * Declares the Room DAO for DiyFileBean rows: a replace-on-conflict insert, a delete and a lookup
 * by the mac column, and a read of the whole table.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DiyBeanDao {


    /**
     * 插入或更新数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(DiyFileBean... booksBean);

    /**
     * The parameter named verName is compared with the mac column.
     */
    @Query("delete from DiyFileBean WHERE mac = :verName")
    void deleteAllByMac(String verName);

    @Query("SELECT * FROM DiyFileBean")
    List<DiyFileBean> getAllDiyFileBean();

    @Query("SELECT * FROM DiyFileBean WHERE mac = :verName")
    List<DiyFileBean> getADiyFileBeanByVersion(String verName);

}
