package com.dormerio.edifierconnect.utile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dormerio.edifierconnect.DormerioApplication;

import java.lang.reflect.Method;

/**
 * Phone and app facts for request headers and statistics, and call-state checks.
 */
public class DeviceInfoUtils {

    private static PackageInfo packageInfo() {
        Context context = DormerioApplication.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getMobileModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** Android release, such as "14". */
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /** The SDK level, such as "34". */
    public static String getRunningVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * A phone identifier: the device IMEI where the app may read it, else the Android id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String id = tm == null ? null : tm.getDeviceId();
                if (id != null) return id;
            } catch (SecurityException ignored) {
            }
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True while a phone call rings or is off hook. Without the phone-state permission the state
     * cannot be read and false is returned.
     */
    @SuppressLint("MissingPermission")
    public static boolean isTelephonyCalling() {
        try {
            TelephonyManager tm = (TelephonyManager) DormerioApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * True while audio is in a call or VoIP communication mode.
     */
    public static boolean isAudioCallActive() {
        AudioManager am = (AudioManager) DormerioApplication.context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        int mode = am.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    /**
     * Closes the notification shade through the status bar service (best effort).
     */
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        try {
            Object service = context.getSystemService("statusbar");
            if (service == null) return;
            Method collapse = service.getClass().getMethod("collapsePanels");
            collapse.invoke(service);
        } catch (Exception ignored) {
        }
    }

    /** A screen narrower than 360 dp. */
    public static boolean isSmallScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density < 360;
    }

    /** A tablet: screen size large or above. */
    public static boolean isPad(Context context) {
        if (context == null) return false;
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
