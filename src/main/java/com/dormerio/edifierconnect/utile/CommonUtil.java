/*
 * Process and device helpers: reading the current process name from /proc, checking whether a
 * package is installed, detecting a foldable device through a reflected system class, and killing
 * the other processes that ActivityManager lists. Each query method returns null or false on
 * failure instead of throwing.
 */
package com.dormerio.edifierconnect.utile;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class CommonUtil {
    private static final String TAG = "CommonUtil";

    public static String getProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // The cmdline file is NUL-separated with no newline, so readLine returns the whole
            // content; trim() strips the trailing NUL characters, because they count as whitespace
            // for trim.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            Log.i(TAG, "processName:" + processName);
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAppAvailable(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws when the package is not installed, so reaching the next line
            // means it exists.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            Z.Log(TAG, "isAppAvailable packageName:" + packageName + " return false Exception:" + e.getMessage());
            return false;
        }
    }

    public static boolean isFoldableDevice() {//折叠屏
        try {
            // The class is looked up by name, so on devices without it this throws, and the method
            // reports false.
            Class ncFtDeviceInfoClass = Class.forName("android.util.FtDeviceInfo");
            Method get_device_type = ncFtDeviceInfoClass.getMethod("getDeviceType");
            // getDeviceType is called as a static method, so the argument passed as receiver is
            // ignored.
            Object dType = get_device_type.invoke(ncFtDeviceInfoClass);
            Log.v(TAG, "isFoldableDevice_dType:" + dType);
            return "foldable".equals(dType);//"foldable"
        } catch (Exception e) {
            Log.e(TAG, "isFoldableDevice_Exception:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public static void killAppProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = am.getRunningAppProcesses();
        Log.e("MultiSkinMainActivity", "killAppProcess mList:" + mList.size());
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            // It skips the current process, so the caller survives while every other listed
            // process is sent a kill signal.
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                Log.e("MultiSkinMainActivity", "killProcess pid:" + runningAppProcessInfo.pid + ",namme:" + runningAppProcessInfo.processName);
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
    }
}
