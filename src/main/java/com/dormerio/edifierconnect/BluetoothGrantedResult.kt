/*
 * Reacts to the BLUETOOTH_CONNECT permission result: a grant starts the application's
 * bound-service connection, and a refusal makes the activity show its Bluetooth permission dialog.
 */
package com.dormerio.edifierconnect

import android.util.Log

import com.dormerio.edifierconnect.login.BaseAc

class BluetoothGrantedResult(var activity:MultiSkinMainActivity):BaseAc.GrantedResult() {
    override fun onResult(granted: Boolean) {
        Log.e(activity.TAG, "requestPermission BLUETOOTH_CONNECT granted:" + granted)
        if(granted){
            DormerioApplication.bindService.connect()
        }else{
            activity.showRequestBluethootPermissionDialog()
        }
    }
}
