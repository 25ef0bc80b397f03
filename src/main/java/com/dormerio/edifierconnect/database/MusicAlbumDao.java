/*
 * Room access to stored MusicAlbumBean rows: an insert that replaces on conflict, a full wipe, and
 * lookups by product and album type, by album type alone, or by album id.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.music.bean.MusicAlbumBean;

import java.util.List;

@Dao
public interface MusicAlbumDao {
    /**
     * On a matching primary key, REPLACE overwrites the row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(MusicAlbumBean... listMusicAlbumBean);

    @Query("delete from MusicAlbumBean")
    void deleteAll();

    @Query("SELECT * FROM MusicAlbumBean")
    List<MusicAlbumBean> getAllMusicAlbumBean();

    @Query("SELECT * FROM MusicAlbumBean WHERE product_id = :pi AND album_type =:type")
    List<MusicAlbumBean> getAllMusicAlbumBeanByProductId(int pi, int type);

    @Query("SELECT * FROM MusicAlbumBean WHERE album_type = :albumType")
    List<MusicAlbumBean> getAllMusicAlbumBeanByProductId2(int albumType);

    /**
     * Returns null when no row has this album id; if several rows match, the first one read is
     * returned.
     */
    @Query("SELECT * FROM MusicAlbumBean WHERE album_id = :albumId")
    MusicAlbumBean getMusicAlbumBeanByAlbumId(int albumId);
}
