/*
 * Declares the queries on the AlbumMusicBean table, where each row links an album id, a music id,
 * a music type and a product id; AlbumMusicDao_Impl supplies the bodies.
 */
package com.dormerio.edifierconnect.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.edifierconnect.mode.AlbumMusicBean;

import java.util.List;

@Dao
public interface AlbumMusicDao {
    /**
     * 插入所有数据 防止重复
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOrUpdate(AlbumMusicBean... bean);

    /**
     * 插入所有数据 覆盖重复
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AlbumMusicBean> beans);

    /**
     * 清除所有数据
     */
    @Query("delete from AlbumMusicBean")
    void deleteAll();

    /**
     * 获取所有数据
     */
    @Query("SELECT * FROM AlbumMusicBean")
    List<AlbumMusicBean> getAllAlbumMusicBean();

    /**
     * Returns every row for one product; an id that matches nothing gives an empty list.
     */
    @Query("SELECT * FROM AlbumMusicBean WHERE product_id = :product_id")
    List<AlbumMusicBean> getAlbumMusicBeanByID(int product_id);

    /**
     * Yields each matching album id once, filtered by both music type and product.
     */
    @Query("SELECT distinct album_id FROM AlbumMusicBean where music_type = :musicType AND product_id =:product_id ORDER BY id ASC")
    List<Integer> getAlbumIdsById(int musicType, int product_id);

    /**
     * Yields each music id in one album once, sorted by row id descending.
     */
    @Query("SELECT distinct music_id FROM AlbumMusicBean where album_id = :album_id ORDER BY id DESC")
    List<Integer> getMusicIdsById(int album_id);

}
