/*
 * Collects static app-level helpers: WebView data-directory setup per process, a full app restart,
 * process-name lookup, clipboard copy, reading resources under a chosen locale, and permission
 * checks for notification listeners and overlay windows. Most methods need a Context from the
 * caller. restartApp instead uses the application context held by DormerioApplication.
 */
package com.dormerio.edifierconnect.utile;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;

import com.dormerio.edifierconnect.DormerioApplication;
import com.orhanobut.logger.Logger;

import java.util.Locale;
import java.util.Set;

public class AppSettingUtil {

    /**
     * Android 9.0 之后，使用前需要先调用此方法设置 webView 的 data 目录
     */
    public static void dealH5DataDirectory(Context context) {
        // setDataDirectorySuffix exists only from API 28. Giving each process its own suffix keeps
        // processes from sharing one WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {// 检测Android版本
            try {
                // The platform only accepts this before the first WebView is created in the
                // process; a late call throws, and the catch block absorbs that.
                WebView.setDataDirectorySuffix(getCurrentProcessName(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重启app自身
     */
    public static void restartApp() {
        //收起通知栏
        DeviceInfoUtils.collapseStatusBar(DormerioApplication.context);
        //重新启动app
        Intent i = DormerioApplication.context.getPackageManager().getLaunchIntentForPackage(DormerioApplication.context.getPackageName());
        // These flags clear any existing task and start the launcher activity fresh in a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The restart intent is sent before the process is killed, because nothing after
        // killProcess can be relied on to run.
        DormerioApplication.context.startActivity(i);
        //杀死整个进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Matches this process's pid against the running-process list from ActivityManager. It returns
     * null when no entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * It returns false instead of throwing if the clipboard service or setPrimaryClip fails.
     */
    public static boolean copyStr(Context context, String copyStr) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            clipboardManager.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getResStringLanguage(Context context, int resId, Locale locale){
        // It works on a copy of the configuration, so the caller's context and its resources keep
        // their own locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context newContext = context.createConfigurationContext(configuration);
        return newContext.getText(resId).toString();
    }

    public static String[] getResStringArrayLanguage(Context context, int resId, Locale locale){
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context newContext = context.createConfigurationContext(configuration);
        return newContext.getResources().getStringArray(resId);
    }

     public static boolean isNotificationListenerEnabled(Context context){
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        // It is true only when this app's package is among the packages granted
        // notification-listener access.
        if (packageNames.contains(context.getPackageName())) {
            return true;
        }
        return false;
     }

    /**
     * api < 23 无需权限
     * api >= 23 尝试添加一个悬浮窗 View,
     * a. 若成功则可直接添加悬浮框
     * b. 若失败则通过 AppOpsManager 检测, 再失败则使用 Settings.canDrawOverlays 判断
     * @param context
     * @return 是否可以显示悬浮窗
     */
    public static boolean canDrawOverlays(Context context){
        int currentApiVersion = Build.VERSION.SDK_INT;
        // Before API 23, the overlay permission is granted at install, so no runtime check is
        // done.
        if(currentApiVersion < Build.VERSION_CODES.M){
            return true;
        }

        try {
            //防止Android 6.0 及以上版本出现悬浮窗问题
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if(windowManager == null){
                return false;
            }
            View tv = new View(context);
            // The check adds a zero-sized, non-focusable, non-touchable system-alert view and
            // removes it at once. If the add succeeds, overlays are allowed; if it throws, the
            // AppOps and Settings checks follow.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0,0, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            tv.setLayoutParams(layoutParams);
            windowManager.addView(tv,layoutParams);
            windowManager.removeView(tv);
            return true;


        }catch (Exception e){
            Logger.v(e.getMessage());

        }

        //使用AppOpsManager检测
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if(manager != null){
            try {
                // Any mode other than MODE_ALLOWED, including the default mode, counts as not
                // allowed here.
                int status = manager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
                if(status != AppOpsManager.MODE_ALLOWED){
                    return false;
                }
                return true;
            }catch (Exception e){
                Logger.v(e.getMessage());
            }
        }

        // This is reached only on API 23 or higher, where Settings.canDrawOverlays exists, and
        // only after both earlier checks gave no answer.
        return Settings.canDrawOverlays(context);
    }



}
