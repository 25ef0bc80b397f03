package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocationBeanDao {
    /**
     * Returns the new row ids in the order of the beans.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(LocationDbBean... beans);

    @Query("DELETE FROM LocationDbBean")
    void deleteAllMac();

    /**
     * The mac of every stored point in insertion order, repeats included, so the last entry is the
     * device recorded most recently.
     */
    @Query("SELECT mac FROM LocationDbBean ORDER BY id ASC")
    List<String> getRepeatableLocationBeans();
}
