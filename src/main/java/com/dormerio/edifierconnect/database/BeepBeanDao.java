/*
 * Declares Room access to BeepBean rows: inserting or replacing, wiping the table, and reading
 * every row.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.mode.BeepBean;

import java.util.List;

@Dao
public interface BeepBeanDao {
    /**
     * REPLACE removes any row the new one clashes with on a unique key, then inserts the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(BeepBean... mode);

    @Query("delete from BeepBean")
    void deleteAll();

    @Query("SELECT * FROM BeepBean")
    List<BeepBean> getAllBeepBean();
}
