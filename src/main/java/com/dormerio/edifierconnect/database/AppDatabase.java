/*
 * Gives the app one shared Room database, built lazily on the first getInstance or get call under
 * double-checked locking. Callers get a DAO through one of the abstract getters, which Room
 * implements, and run their queries on it. get() serves code that has no Context at hand.
 */
package com.dormerio.edifierconnect.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.database.dao.ColorBlockDao;
import com.dormerio.edifierconnect.database.dao.UpdateTimeDao;
import com.dormerio.edifierconnect.mode.AlbumMusicBean;
import com.dormerio.edifierconnect.mode.ApiBean;
import com.dormerio.edifierconnect.mode.BeepBean;
import com.dormerio.edifierconnect.mode.ColorBlockDBBean;
import com.dormerio.edifierconnect.mode.MusicSearchBean;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean;
import com.dormerio.edifierconnect.music.bean.MusicInfoBean;
import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries;

/**
 * The app's one Room database. AppDatabase_Impl holds the schema (version 31) and the DAO
 * instances; this class only builds the single shared instance.
 */
@Database(entities = {ProductBean.class, ProductSeries.class, MusicGroupBean.class, CustomEqBean.class,
        AmbientColorBean.class, LocationDbBean.class, DiyFileBean.class, ColorBlockDBBean.class,
        UpdateTimeBean.class, BeepBean.class, MusicAlbumBean.class, MusicInfoBean.class,
        MusicSearchBean.class, ApiBean.class, AlbumMusicBean.class}, version = 31, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The file name in the app's database directory. A different name opens a new, empty database.
    private static final String DB_NAME = "dormerio_connect.db";

    // Because the field is volatile, a thread that sees a non-null value also sees the fully built
    // database, and the double-checked locking below relies on that.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        // A fast path without the lock once the instance exists. The second check inside the lock
        // stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the database holds on to no Activity; a null
                    // argument falls back to the application's static context.
                    Context ctx = context != null ? context.getApplicationContext() : DormerioApplication.context;
                    // Queries are issued from the main thread in several screens, and the schema
                    // ships without migrations, so an older file is rebuilt rather than migrated.
                    instance = Room.databaseBuilder(ctx, AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase get() {
        // Works only once the application's static context is set, unless an instance already
        // exists.
        return getInstance(DormerioApplication.context);
    }

    // Room supplies the implementation of each DAO getter below for the shared instance.
    public abstract ProductDao getProductDao();

    public abstract SeriesDao getSeriesDao();

    public abstract AudioDao getAudioDao();

    public abstract CustomEqDao getCustomEqDao();

    public abstract ColorBeanDao getColorBeanDao();

    // Reads and writes the LocationDbBean position readings.
    public abstract LocationBeanDao getLocationBeanDao();

    public abstract DiyBeanDao getDiyDao();

    public abstract BeepBeanDao getBeepDao();

    public abstract MusicAlbumDao getMusicAlbumDao();

    public abstract MusicInfoDao getMusicInfoDao();

    public abstract ColorBlockDao getColorBlockDao();

    // Reads and writes the UpdateTimeBean rows, which hold the last UpdateTime for each path and
    // country.
    public abstract UpdateTimeDao getUpdateTimeDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract ApiBeanDao getApiBeanDao();

    public abstract AlbumMusicDao getAlbumMusicDao();
}
