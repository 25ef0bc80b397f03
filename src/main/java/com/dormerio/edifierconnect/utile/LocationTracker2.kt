/*
 * Tracks GPS fixes through the platform LocationManager and caches the latest one; startTracking
 * registers the listener, stopTracking removes it, and getCurrentLocation reads the cache.
 */
package com.dormerio.edifierconnect.utile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import com.dormerio.edifierconnect.R

class LocationTracker2(private val context: Context) {
    private var locationManager: LocationManager? = null
    private var currentLocation: Location? = null

    private val locationListener = LocationListener { location ->
        currentLocation = location
        Z.showLongtimeToast(context, "GPS 经:" +location.longitude + " \r\n 纬: "+location.latitude)
    }

    fun startTracking() {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Z.showShorttimeToast(context, R.string.menu_user_info)
            return
        }

        // Zero minimum time and distance ask for every GPS update.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, locationListener)
    }

    fun stopTracking() {
        locationManager?.removeUpdates(locationListener)
    }

    /**
     * Null until the first fix arrives after startTracking.
     */
    fun getCurrentLocation(): Location? {
        // 返回当前位置信息
        return currentLocation
    }
}
