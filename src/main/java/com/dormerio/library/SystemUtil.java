package com.dormerio.library;

import android.os.Build;

/**
 * Phone brand, model and Android version, for device-specific layout tweaks and reports.
 */
public class SystemUtil {

    /** The brand, such as "samsung" or "OPPO". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** The model, such as "PEUM00". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The Android release, such as "14". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
