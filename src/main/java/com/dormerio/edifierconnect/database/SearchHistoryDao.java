/*
 * Declares the Room queries for MusicSearchBean search history: an upsert, a delete by user or of
 * every row, and reads sorted newest-first by the time column. The reads either return every row,
 * return at most ten rows, or filter on an exact keyword.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.mode.MusicSearchBean;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(MusicSearchBean... bean);

    @Query("DELETE FROM MusicSearchBean WHERE userid = :id ")
    void deleteByUserId(String id);

    @Query("DELETE FROM MusicSearchBean")
    void deleteALl();

    /**
     * The implementation binds time as a string, so DESC orders by text, not by numeric value.
     */
    @Query("SELECT * FROM MusicSearchBean ORDER BY time DESC")
    List<MusicSearchBean> getAllHistory();

    @Query("SELECT * FROM MusicSearchBean ORDER BY time DESC limit 10")
    List<MusicSearchBean> getHistoryByLimit10();

    @Query("SELECT * FROM MusicSearchBean WHERE keyword = :keyword ")
    List<MusicSearchBean> queryByKeyword(String keyword);
}
