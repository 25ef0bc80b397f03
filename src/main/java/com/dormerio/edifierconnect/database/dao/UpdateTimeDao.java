package com.dormerio.edifierconnect.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.database.UpdateTimeBean;

import java.util.List;

@Dao
public interface UpdateTimeDao {
    /**
     * Returns the new row ids in the order of the beans.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertOrUpdate(UpdateTimeBean... beans);

    @Query("SELECT * FROM UpdateTimeBean")
    List<UpdateTimeBean> getAllUpdateTimeBean();

    /**
     * Newest row first, so the first entry is the time stored last for this url and country. A
     * null country matches rows stored without one.
     */
    @Query("SELECT * FROM UpdateTimeBean WHERE url = :url AND country IS :country ORDER BY id DESC")
    List<UpdateTimeBean> getUpdateTime(String url, String country);

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM UpdateTimeBean WHERE country = :country")
    int deleteUpdateTimeByCountry(String country);
}
