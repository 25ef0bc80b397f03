/*
 * Declares the Room queries on the MusicInfoBean table: replace-on-conflict inserts, updates, a
 * full delete, a play_count update, and lookups by music_id, music_type and sleep_type. Room
 * supplies the implementation. getAllMusicInfoBean returns LiveData ordered by music_id ascending,
 * while the other reads return plain values.
 */
package com.dormerio.edifierconnect.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dormerio.edifierconnect.music.bean.MusicInfoBean;

import java.util.List;

@Dao
public interface MusicInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(MusicInfoBean... listAudioBean);

    @Update
    void update(MusicInfoBean... listAudioBean);

    @Query("delete from MusicInfoBean")
    void deleteAll();

    @Query("SELECT * FROM MusicInfoBean WHERE music_id = :id")
    MusicInfoBean getMusicInfoBeanById(int id);

    /**
     * Only play_count changes; a music_id with no row updates nothing.
     */
    @Query("UPDATE MusicInfoBean SET play_count =:count WHERE music_id = :id")
    void updateByMusicId(int id,int count);

    @Query("SELECT * FROM MusicInfoBean ORDER BY music_id ASC")
    LiveData<List<MusicInfoBean>> getAllMusicInfoBean();

    @Query("SELECT * FROM MusicInfoBean WHERE music_type = :album_id")
    List<MusicInfoBean> getAllMusicInfoBeanByMusic_type(int album_id);


    @Query("SELECT * FROM MusicInfoBean WHERE music_id = :id")
    List<MusicInfoBean> getAudioBeanById(int id);

    @Query("SELECT * FROM MusicInfoBean WHERE sleep_type = :sleep_type")
    List<MusicInfoBean> getColletSleepMusic(int sleep_type);

}
