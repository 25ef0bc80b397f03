/*
 * Declares Room operations on AmbientColorBean rows, which the queries read from the COLORBEAN
 * table and filter by type, lightIndex and colorValue.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ColorBeanDao {
    //update
    @Update
    void update(AmbientColorBean... mode);

    //Preservation
    @Insert
    long[] insert(AmbientColorBean... mode);

    //delete
    @Delete
    int delete(AmbientColorBean... mode);

    /**
     * Parameters bind by name, so type-then-lightIndex in the signature matches the SQL despite
     * the reversed order. Every row with both values is removed.
     */
    @Query("DELETE  FROM COLORBEAN WHERE lightIndex = :lightIndex AND type = :type")
    void deleteByLightIndex(int type,int lightIndex);

    @Query("SELECT * FROM COLORBEAN WHERE type = :type AND lightIndex = :lightIndex")
    List<AmbientColorBean> queryColorBeanByType(int type,int lightIndex);

    @Query("SELECT * FROM COLORBEAN WHERE type = :type AND lightIndex = :lightIndex AND colorValue = :colorValue")
    List<AmbientColorBean> queryColorBeanByTypeAndColor(int type,int lightIndex,String colorValue);

    /**
     * Unlike the two queries above, this one ignores lightIndex and matches on type and colorValue
     * alone.
     */
    @Query("SELECT * FROM COLORBEAN WHERE type = :type   AND colorValue = :colorValue")
    List<AmbientColorBean> queryColorBeanByTypeAndColorNx(int type,String colorValue);

    /**
     * Returns every row, in no set order.
     */
    @Query("SELECT * FROM COLORBEAN ")
    List<AmbientColorBean> getAllColorBean();
}
