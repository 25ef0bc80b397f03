/*
 * Reacts to a permission result: a grant starts the application's bound-service connection, and a
 * refusal opens the activity's location permission dialog with the location_open_tip text.
 */
package com.dormerio.edifierconnect

import android.util.Log

import com.dormerio.edifierconnect.login.BaseAc

class LocationGrantedResult(var activity:MultiSkinMainActivity):BaseAc.GrantedResult() {
    override fun onResult(granted: Boolean) {
        Log.d(activity.TAG, "requestPermission granted:" + granted)
        if(granted){
            DormerioApplication.bindService.connect()
        }else{
            activity.requestLocationPermissionDailog(R.string.location_open_tip)
        }
    }
}
