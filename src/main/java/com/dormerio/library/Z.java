/*
 * Debug helpers for logging and toasts, gated by the constant isDebug; since it is true, every
 * call logs or shows a toast.
 */
package com.dormerio.library;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Z {


    public final static boolean isDebug = true;
    public final static String appType = "ble";


    public static void Log(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
          
            // Each message is also handed to test.Log as "time/tag：msg", with the time taken from
            // currentTime.
            com.dormerio.library.test.Log.add(String.format("%s/%s：%s", currentTime(), tag, msg));
        }


    }


    public static String currentTime() {
        // A new formatter is built per call, using the default locale and time zone, giving second
        // precision.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    public static void buildData(byte[] data, int checkSum) {

        int len = data.length;
    }


    /**
     * The int overloads take a string resource id that Toast resolves; like every toast here, they
     * need a thread with a Looper, such as the main thread.
     */
    public static void showLongtimeToast(Context context, final int strRes) {
        if (isDebug) {

                Toast.makeText(context, strRes, Toast.LENGTH_LONG).show();
       
        }
    }

    public static void showLongtimeToast(Context context, String str) {
        if (isDebug) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        }
    }

    public static void showShorttimeToast(Context context, final String str) {
        if (isDebug) {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShorttimeToast(Context context, final int strRes) {
        if (isDebug) {
            Toast.makeText(context, strRes, Toast.LENGTH_SHORT).show();
        }
    }
}
