/*
 * Singleton that turns app activity into usage events: song plays, phone details, page views,
 * actions and logout. Each event is one JSON object wrapped in a one-element array and passed,
 * with the stored "userId" as a string owner id, to doPostBuryingPoint. Song plays are timed
 * across setSong calls: a change of title closes the previous segment. The static isUpLoadData
 * flag gates every entry point.
 */
package com.dormerio.edifierconnect.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.base.BasePresenter;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.Z;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class UploadDataPresenter extends BasePresenter {
    private String TAG = "UploadDataPresenter";
    /**
     * Zero means no song is being timed; setSong uses this to tell the first song from a change of
     * song.
     */
    private long timeStart;
    private long timeEnd;
    private String song;
    private String singer;
    private String startTime;
    private String endTime;
    private static volatile UploadDataPresenter mSingleInstance = null;
/**
 * Checked first in each public method, so while it is false setSong also leaves its state
 * untouched. Once it is switched back on, the next uploaded duration still counts from the old
 * timeStart, including the time it was off.
 */
public static Boolean  isUpLoadData  = true;
    /**
     * Retrofit description of the event endpoint: a JSON POST to /v2/service/track/event with
     * app_id as a query parameter and a list of Request records as the body.
     */
    interface BuriedPointsService {
        @Headers("Content-Type: application/json")
        @POST("/v2/service/track/event")
        Call<String> postBuriedPoint(@Query("app_id") String appId, @Body List<Request> Request);

        class Request {
            public String owner_id;
            public String create_time;
            public String encode;
            public String data;

        }
    }

    //获取单例
    public static UploadDataPresenter getInstance() {
        // Double-checked locking; the field is volatile so a thread that sees it non-null also
        // sees a fully built instance.
        if (mSingleInstance == null) {
            synchronized (UploadDataPresenter.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new UploadDataPresenter();
                }
            }
        }
        return mSingleInstance;
    }

    private UploadDataPresenter() {
    }

    /**
     * An empty title or one equal to the current title is ignored. Example: song A at t=0 only
     * starts timing; song B at t=95000 ms uploads A with duration 95 s, then starts timing B.
     */
    public void setSong(String song, String singer, Context context) {
        if(!isUpLoadData){
            return;
        }
        //歌曲名称不为空且不同于上次的歌曲，才需要上传数据
        if (!TextUtils.isEmpty(song) && !song.equals(this.song)) {
            if (timeStart == 0) {
                timeStart = System.currentTimeMillis();
                startTime = getDate(timeStart);
            } else {
                timeEnd = System.currentTimeMillis();
                //播放持续时间
                int playDuration = (int) ((timeEnd - timeStart) / 1000);
                endTime = getDate(timeEnd);
                uploadSongInfo(context, playDuration, startTime + "-" + endTime, this.song, this.singer);
                // The next segment begins exactly where the uploaded one ended, so consecutive
                // segments leave no gap.
                timeStart = timeEnd;
                startTime = endTime;
            }
            this.song = song;
            this.singer = singer;
        }
    }


    /**
     * Resets timing so the next non-empty title starts a fresh segment and uploads nothing for the
     * song that was playing.
     */
    public void clearSongInfo() {
        timeStart = 0;
        timeEnd = 0;
        song = "";
        singer = "";
    }

    private void uploadSongInfo(final Context context, int playDuration, String startTimeAndendTime, String songName, String Singer) {
        if(!isUpLoadData){
            return;
        }
        int userId = new SharedPreferencesInfo(context).LoadInt("userId");
        //用户的Id
        String ownerId = "" + userId;
        JSONObject object = new JSONObject();
        try {
            object.put(PointManager.UploadDataPoint.Song, songName);
            object.put(PointManager.UploadDataPoint.Singer, Singer);
            object.put(PointManager.UploadDataPoint.SongPlayDuration, playDuration);
            object.put(PointManager.UploadDataPoint.SongPlayTime, startTimeAndendTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(object);
        String data = jsonArray.toString();
        //调用上报接口
        doPostBuryingPoint(data, ownerId);
    }

    /**
     * Returns "" if the package lookup throws, so the AppVersion field is then empty rather than
     * missing.
     */
    private String getAppVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 上传手机信息
     *
     * @param context
     */
    public void uploadPhoneInfo(Context context) {
        if(!isUpLoadData){
           return;
        }
        int userId = new SharedPreferencesInfo(context).LoadInt("userId");
        //用户的Id
        String ownerId = "" + userId;
        String appVersion = getAppVersion(context);
        //type: 手机型号名称
        String type = android.os.Build.MODEL;
        //system: android
        String phoneSystem = "Android";
        //系统版本
        String systemVersion = android.os.Build.VERSION.RELEASE;
        //手机品牌
        String brand = android.os.Build.BRAND;
        JSONObject object = new JSONObject();
        try {
            object.put(PointManager.UploadDataPoint.PhoneType, type);//: 手机型号名称
            object.put(PointManager.UploadDataPoint.PhoneSystem, phoneSystem);//: android
            object.put(PointManager.UploadDataPoint.PhoneSystemVersion, systemVersion);//: 系统版本
            object.put(PointManager.UploadDataPoint.PhoneBrand, brand);//: 手机品牌
            object.put(PointManager.UploadDataPoint.AppVersion, appVersion);//app版本
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(object);
        String data = jsonArray.toString();
        //调用上报接口
        doPostBuryingPoint(data, ownerId);
    }

    /**
     * Builds a one-field event key=value, adding CurrentPage only when pageCurrent is non-empty; a
     * JSONException is logged and whatever was put is still sent.
     */
    public void upload(Context context, String key, String value, String pageCurrent) {
        if(!isUpLoadData){
            return;
        }
        int userId = new SharedPreferencesInfo(context).LoadInt("userId");
        String ownerId = "" + userId;
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
            if (!TextUtils.isEmpty(pageCurrent)) {
                object.put(PointManager.PagePoint.CurrentPage, pageCurrent);//: 当前页面
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(object);
        String data = jsonArray.toString();
        //调用上报接口
        doPostBuryingPoint(data, ownerId);
    }

    /**
     * Page-view event: a single ShowPage field holding the page name.
     */
    public void upload(Context context, String showPage) {
        if(!isUpLoadData){
            return;
        }
        int userId = new SharedPreferencesInfo(context).LoadInt("userId");
        String ownerId = "" + userId;
        JSONObject object = new JSONObject();
        try {
            object.put(PointManager.PagePoint.ShowPage, showPage);//: 显示的页面
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(object);
        String data = jsonArray.toString();
        //调用上报接口
        doPostBuryingPoint(data, ownerId);
    }

    /**
     * 用户登出
     *
     * @param context
     */
    public void logout(Context context) {
        if(!isUpLoadData){
           return;
        }
        int userId = new SharedPreferencesInfo(context).LoadInt("userId");
        //用户的Id
        String ownerId = "" + userId;
        JSONObject object = new JSONObject();
        try {
            // The Logout key carries its own name as value, and CurrentPage is fixed to
            // UserInfoPage.
            object.put(PointManager.UploadDataPoint.Logout, PointManager.UploadDataPoint.Logout);
            object.put(PointManager.PagePoint.CurrentPage, PointManager.PageShowPoint.UserInfoPage);//: 当前页面为UserInfo
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(object);
        String data = jsonArray.toString();
        //调用上报接口
        doPostBuryingPoint(data, ownerId);
    }

    private String getDate(long time) {
        // Same pattern as the no-argument getDate: the milliseconds field SS prints at least two
        // digits, so 5 ms becomes "05"; each result is also logged under TAG.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'");
        Date date = new Date(time);
        String dateString = simpleDateFormat.format(date);
        Z.Log(TAG, "time:" + dateString);
        return dateString;
    }

    private String getDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'");
        Date date = new Date();
        String dateString = simpleDateFormat.format(date);
        Z.Log(TAG, "time:" + dateString);
        return dateString;
    }

    /**
     * 上报埋点数据，当前只读取登录状态，不发送请求
     *
     * @param data
     * @param ownerId
     */
    private void doPostBuryingPoint(String data, String ownerId) {
        // Reads the application's login flag at call time.
        final boolean isLogin = DormerioApplication.isLogin;
    }
}
