/*
 * Declares the Room queries on the MusicGroupBean table: a replacing insert, two full reads and an
 * update.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AudioDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(MusicGroupBean... bean);

    @Query("SELECT * FROM MusicGroupBean")
    List<MusicGroupBean> getAllMusicGroupBean();

    /**
     * Returns the same rows as getAllMusicGroupBean but sorted by id ascending; the other read
     * leaves the order to SQLite.
     */
    @Query("SELECT * FROM MusicGroupBean  ORDER BY id ASC")
    List<MusicGroupBean> getAllAudioBeanOfMin();

    /**
     * Matches the row by primary key and returns how many rows changed, 0 when none matches.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updata(MusicGroupBean audioBean);
}
