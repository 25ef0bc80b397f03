package com.dormerio.edifierconnect.utile

import android.content.Context
import android.location.LocationManager

/**
 * True when the phone has a GPS location provider at all.
 */
fun hasGPSDevice(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
    return manager.allProviders.contains(LocationManager.GPS_PROVIDER)
}

/**
 * True when the GPS provider is switched on.
 */
fun checkGPSIsOpen(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * True when location is on through GPS or the network provider.
 */
fun isLocServiceEnable(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}
