/*
 * Starts the pairing-popup service from activity lifecycle events and tracks how many activities
 * are started. Android calls these callbacks on the main thread. onActivityResumed checks three
 * things in order: the kind of activity, a stored user flag, and then, on API 26 and up, whether
 * the app is in the foreground and, on API 31 and up, whether the Bluetooth permission is granted.
 * onActivityStarted and onActivityStopped share one counter.
 */
package com.dormerio.edifierconnect.bluetoothpair.service;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dormerio.edifierconnect.DormerioShopActivity;
import com.dormerio.edifierconnect.StartPageNewActivity;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.Z;

/**
 * Registered as activity lifecycle callbacks. Each resumed activity except the start page and the
 * shop page may start DormerioBluetoothService, and the started/stopped calls keep a count of
 * visible activities.
 */
public class BluetoothPairLifecycle implements Application.ActivityLifecycleCallbacks{
    private static final String TAG = "BluetoothPairLifecycle";
    /**
     * Rises in onActivityStarted and falls in onActivityStopped, so it reaches 0 only when every
     * started activity has stopped. Two activities started and then both stopped gives 1, 2, 1, 0.
     */
    private int activityAount = 0;

    public BluetoothPairLifecycle() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activityAount++;
    }

    /**
     * Activity 恢复时按需开启配对弹窗服务
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Z.Log(TAG,"onActivityResumed activity:" + activity.getLocalClassName());
        if(activity instanceof StartPageNewActivity){            //StartPageNewActivity 不开启配对弹窗以及服务
            return;
        }
        if(activity instanceof DormerioShopActivity){            //DormerioShopActivity 不开启配对弹窗以及服务
            return;
        }
        // The default is false, so if the key was never written the service is not started.
        boolean isOpenSuspension_window = SharedPreferencesManager.getBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), false);
        Z.Log(TAG,"onActivityResumed isOpenSuspension_window:" + isOpenSuspension_window);
        if(!isOpenSuspension_window){
            return;
        }
        // Below API 26 the service is started at once, with no foreground or permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isRunForeground is true only when this app's main process reports
            // IMPORTANCE_FOREGROUND.
            if(DormerioBluetoothService.isRunForeground(activity)){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {           //Android 12
                    // BLUETOOTH_CONNECT is a runtime permission from API 31 on. Without it the
                    // service is not started.
                    if (ContextCompat.checkSelfPermission(activity,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        //没有蓝牙连接权限时不开启服务
                        Z.Log(TAG,"连接无权限");
                        return;
                    }
                }
                Intent intent = new Intent(activity, DormerioBluetoothService.class);
                // The service does not override onStartCommand, so a repeat start on a running
                // service does not run onCreate again. Scanning is set up once for each service
                // instance.
                activity.startService(intent);
                Z.Log(TAG,"onActivityResumed 应用处于前台,开启配对弹窗服务=============");
            }else {
                Z.Log(TAG,"onActivityResumed 应用处于后台");
            }
        }else {
            activity.startService(new Intent(activity, DormerioBluetoothService.class));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    /**
     * 所有 Activity 停止时应用退到后台
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityAount --;
        if (activityAount == 0) {
            Z.Log("Home", "==========应用进入后台=============");
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
