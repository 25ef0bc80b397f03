/*
 * Reports whether this app's process is running but not in the foreground while activities are
 * still counted as running.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication

fun Context.isAppRunInBackground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val appProcessList: List<ActivityManager.RunningAppProcessInfo> =
        activityManager.runningAppProcesses
    // Only the entry whose process name equals the package name decides the result, and the result
    // is false if none matches. A background process with an activity count of zero also yields
    // false.
    for (appProcess in appProcessList) {
        if (appProcess.processName == packageName) {
            if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                Log.i("dzq", "后台" + appProcess.processName)
                return DormerioApplication.appActivityInRunningCount > 0

            } else {
                Log.i("dzq", "前台" + appProcess.processName)
                return false
            }

        }
    }

    return false
}
