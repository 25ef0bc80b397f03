/*
 * Logs location updates to the Android log under one tag. Each new fix logs its time, longitude,
 * latitude and altitude at info level, and an enabled provider logs one line. Disabled-provider
 * and status callbacks do nothing.
 */
package com.dormerio.edifierconnect;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public class AppLocationListener implements LocationListener {

    private static final String TAG = "AppLocationListener";

    @Override

    /**

     *当位置发生变化是触发此方法

     */

    public void onLocationChanged(Location location) {
        //打印出源于provider的Location的变现和时间
        Log.i(TAG, "时间："+location.getTime());
        // Location returns longitude and latitude in degrees, and getTime above is milliseconds
        // since the epoch in UTC.
        Log.i(TAG, "经度："+location.getLongitude());
        Log.i(TAG, "纬度："+location.getLatitude());
        Log.i(TAG, "海拔："+location.getAltitude());
    }

    @Override

    /**

     *在provider被enabled时触发此函数，比如GPS被打开

     */

    public void onProviderEnabled(String provider) {

        Log.i(TAG, "onProviderEnabled:方法被触发");

    }

    @Override

    /**

     *在provider被disabled时触发此函数，比如GPS被关闭

     */

    public void onProviderDisabled(String provider) {



    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {



    }

}
