/*
 * Keeps a keyword history for one user id through the app-wide search-history DAO. addRecords
 * either inserts a new keyword or rewrites the matching row with a fresh timestamp. The two
 * getters turn DAO rows into plain keyword lists, and deleteUsernameAllRecords wipes the table. An
 * optional NotifyDataChanged listener is told after each add or wipe that succeeds. Every call
 * reaches the database through AppDatabase.getInstance with the application context, not the
 * Context given to the constructor.
 */
package com.dormerio.edifierconnect.music.uitls;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.mode.MusicSearchBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordsOperate {
    private NotifyDataChanged mNotifyDataChanged;
    private int mUserId;
    private SQLiteDatabase recordsDb;


    private final String TABLE_NAME = "records";

    /**
     * Only the user id is kept; the context argument is not stored or used.
     */
    public RecordsOperate(Context context,int userid) {
        mUserId=userid;
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        mNotifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        if (mNotifyDataChanged != null) {
            mNotifyDataChanged = null;
        }
    }

    public void closeDatabase() {
        if (recordsDb != null) {
            recordsDb.close();
        }
    }

    //添加
    public void addRecords(String records) {
        // The lookup sits outside the try, so an exception from the DAO here reaches the caller
        // instead of being printed.
        int id=getRecordId(records);

        try {
            // -1 means no row has this keyword, so the bean goes in with no id set. Otherwise the
            // existing id is set, so insertOrUpdate targets that row and a repeated keyword gets a
            // new time instead of a second row.
            if(-1==id){
                //新增
                final Date data = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                MusicSearchBean searchBean =new MusicSearchBean();
                searchBean.setUserid(mUserId);
                searchBean.setKeyword(records);
                searchBean.setTime(format.format(data));
                AppDatabase.getInstance(DormerioApplication.context).getSearchHistoryDao().insertOrUpdate(searchBean);

            }else{
                //更新时间
                final Date data = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                MusicSearchBean searchBean =new MusicSearchBean();
                searchBean.setId(id);
                searchBean.setUserid(mUserId);
                searchBean.setKeyword(records);
                searchBean.setTime(format.format(data));
                AppDatabase.getInstance(DormerioApplication.context).getSearchHistoryDao().insertOrUpdate(searchBean);
            }

            // Reached only when insertOrUpdate returned normally; a caught exception skips the
            // notification.
            if (mNotifyDataChanged != null) {
                mNotifyDataChanged.notifyDataChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查id
    public int getRecordId(String record) {
        List<MusicSearchBean> list=AppDatabase.getInstance(DormerioApplication.context).getSearchHistoryDao().queryByKeyword(record);
        // Only the keyword goes to the query. With several matches the first row's id wins, and no
        // match gives -1.
        if(list.isEmpty()) return -1;
        else return list.get(0).getId();
    }

    //查询全部记录
    public List<String> getRecordsList() {
        List<String> lstRecords = new ArrayList<>();
        List<MusicSearchBean> list=AppDatabase.getInstance(DormerioApplication.context).getSearchHistoryDao().getAllHistory();
        // Keeps the DAO's row order; an empty result gives an empty list, never null.
        for(int i=0;i<list.size();i++){
            lstRecords.add(list.get(i).getKeyword());
        }

        return lstRecords;
    }

    //查询最近的记录
    public List<String> getRecordsByNumber() {
        List<String> lstRecords = new ArrayList<>();
        List<MusicSearchBean> list=AppDatabase.getInstance(DormerioApplication.context).getSearchHistoryDao().getHistoryByLimit10();
        for(int i=0;i<list.size();i++){
            lstRecords.add(list.get(i).getKeyword());
        }

        return lstRecords;
    }

    //清除所有记录
    public void deleteUsernameAllRecords() {
        // Only android.database.SQLException is caught, so other exceptions from deleteALl reach
        // the caller. The listener fires only if the delete returns.
        try {
            AppDatabase.getInstance(DormerioApplication.context).getSearchHistoryDao().deleteALl();

            if (mNotifyDataChanged != null) {
                mNotifyDataChanged.notifyDataChanged();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("records", "清除所有历史记录失败");
        }
    }

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

}
