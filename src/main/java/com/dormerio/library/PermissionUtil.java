/*
 * Static helpers that query Android runtime permissions for storage, location and camera through
 * ContextCompat, request background location from an Activity, and read the grant array passed
 * back to a permission result callback. Each check reads the current grant state on every call and
 * keeps nothing between calls. The request code EXTERNAL_BACKGROUNDLOCATION ties a request made
 * here to the result the calling Activity handles.
 */
package com.dormerio.library;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /*  查询权限*/
    public static boolean checkPermission(Context context) {
        // Only the read-storage grant is checked; write storage plays no part here.
        int granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (granted != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    // 读或写存储权限任一已授予即返回 true
    public static boolean checkStorgePermission(Context context) {
        int grantedRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int grantedWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (grantedRead != PackageManager.PERMISSION_GRANTED &&
                grantedWrite != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean checkLocationPermission(Context context) {
        // Checks fine location only, so a grant limited to coarse location returns false.
        int granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (granted != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean checkBackGroundLocationPermission(Context context) {
        int granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        if (granted != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    //判断相机权限是否打开
    public static boolean checkCameraPermissions(Context context) {
        int granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (granted != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Request code handed to requestPermissions; the Activity's result callback receives it back
     * to tell this request apart from others.
     */
    public static final int EXTERNAL_BACKGROUNDLOCATION = 5;

    /**
     * Does nothing when already granted; otherwise the context is cast to Activity, so an
     * application or service context throws ClassCastException.
     */
    public static void requestBackGroundLocationPermission(Context context) {
        if (checkBackGroundLocationPermission(context)) {
            return;
        }
        String permissions[] = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        ActivityCompat.requestPermissions((Activity)context, permissions, EXTERNAL_BACKGROUNDLOCATION);
    }

    public static boolean isPermissionGranted(int[] grantResults) {
        boolean permissionGranted = true;

        // True only when every entry is PERMISSION_GRANTED; the first other value stops the loop,
        // and an empty array yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
                break;
            }
        }
        return permissionGranted;
    }
}
