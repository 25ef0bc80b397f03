/*
 * Static logging and toast helpers plus broadcast action names. Each log call writes to logcat
 * when tag and content are both non-null, and always appends a timestamped line to
 * com.dormerio.library.test.Log. Toasts are shown short, posted to the main looper when called off
 * the main thread.
 */
package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Z {
    public static final boolean isDebug = true;
    public static final String appType = "ble";
    private static Toast toast;
    StringBuilder stringBuilder = new StringBuilder();

    public static void Log(String tag, String content){
        // A null tag or content skips only logcat; the buffer line is still added, with
        // String.format printing "null" in its place.
        if (tag!=null && content!=null ){
            Log.i(tag, content);
        }
        // Lines read "<yyyy-MM-dd HH:mm:ss:SSS>/<tag>：<content>", with the full-width colon from
        // the format.
        com.dormerio.library.test.Log.add(String.format("%s/%s：%s",currentTime(),tag, content));
    }

    public static void LogE(String tag, String content){
        if (tag!=null && content!=null ){
            Log.e(tag, content);
        }
        com.dormerio.library.test.Log.add(String.format("%s/%s：%s",currentTime(),tag, content));
    }
    public static void LogW(String tag, String content){
        if (tag!=null && content!=null ){
            Log.w(tag, content);
        }
        com.dormerio.library.test.Log.add(String.format("%s/%s：%s",currentTime(),tag, content));
    }

    public static void logd(String content) {
       if (isDebug) {
            // The class name of stack frame 5 becomes the tag; the substring keeps the leading
            // dot, so "a.b.MainActivity" yields ".MainActivity".
            final String s = Thread.currentThread().getStackTrace()[5].getClassName();
            String TAG = s.substring(s.lastIndexOf("."));
            logd(TAG,content);
        }
    }
    public static void logd(String TAG, String content) {
    }

    public static String currentTime(){
        // A fresh formatter per call keeps this usable from any thread, as SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static void buildData(byte[] data, int commandType){
        int length = data.length;
    }

    /**
     * Action strings for broadcast intents, and REQUEST_ENABLE_BT as an activity request code.
     */
    public static final class IntentAction{
        public static final String BleConnectAction = "com.dormerio.connectBle";
        public static final String BleStatusAction = "com.dormerio.bleStatus";
        public static final String App2ServiceAction = "com.dormerio.app2Service";
        public static final String Service2AppAction = "com.dormerio.service2App";
        public static final String Service2AppAction_all = "com.dormerio.service2App_all";
        public static final String NoPermissionAction = "com.dormerio.connectBle.NoPermission";
        public static final int REQUEST_ENABLE_BT = 0x63;

    }

    public static void showLongtimeToast(Context context, String text){
        showShortToast(context,text);
    }

    public static void showShorttimeToast(Context context, String text){
        // The main thread is recognised by its name "main", not by comparing loopers.
        if (Thread.currentThread().getName().equals("main")){
            showShortToast(context,text);
        }else {
            // Toast needs a Looper, so it is shown from the main thread's and the caller goes on.
            new Handler(Looper.getMainLooper()).post(() -> showShortToast(context,text));
        }

    }

    public static void showShortToast(Context context, String content){
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
    /**
     * Unlike the string overload above, this creates the toast on the calling thread, which
     * therefore needs a Looper.
     */
    public static void showShorttimeToast(Context context, int res){
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }
}
