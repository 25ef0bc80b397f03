/*
 * Brings the app's screen to the front when the broadcast arrives, unless the bound service
 * reports a USB connection. It looks up the current activity name through FileUtil and collapses
 * the status bar. It then restarts that activity by class name, or starts the package's launch
 * intent when no name is found.
 */
package com.dormerio.edifierconnect.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.FileUtil

class AppOpenBCReciver:BroadcastReceiver() {
    private val TAG="AppOpenBCReciver"
    override fun onReceive(context: Context, intent: Intent) {
        val isCollapseNotify=intent.getBooleanExtra("NOTIFY_COLLAPSE",false)

        var curClassName= FileUtil.getCurrentActivityName(context.getPackageName(),context);
        Log.d(TAG,"onReceive_curClassName:"+curClassName+",isCollapseNotify:"+isCollapseNotify)
        // The safe call plus == true makes a null bindService count as not connected.
        val haveConnect=DormerioApplication.bindService?.isConnectedUsb==true
        if(haveConnect)return
        DeviceInfoUtils.collapseStatusBar(context)
        if(curClassName==null)
        {
            restartApp(context)
        }else{
            val startActivityClass: Class<*> = Class.forName(curClassName)
            val startApp: Intent = Intent(context, startActivityClass)
            // NEW_TASK is needed because a receiver's context is not an Activity; SINGLE_TOP
            // reuses the activity if it is already on top.
            startApp.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(startApp)
        }

    }
    fun restartApp(context: Context){
        Z.Log(TAG, "---restartApp---")
        val intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
        // CLEAR_TOP finishes activities above an existing launcher instance; the safe call skips
        // the flag when there is no launch intent.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent);
    }
}
