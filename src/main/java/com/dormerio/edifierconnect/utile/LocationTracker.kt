/*
 * Wraps an AMap location client for repeated high-accuracy fixes. The constructor builds the
 * client and its options; startLocate attaches the listener and starts, and stopLocate stops. Each
 * successful fix goes to the registered callback and is shown as a toast, so setLocationCallBack
 * should come before startLocate for fixes to reach the caller.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dormerio.edifierconnect.R

class LocationTracker (private var context: Context) {
    private val TAG = "LocationTracker"
    /**
     * Stays null if construction threw, which makes startLocate and stopLocate do nothing.
     */
    private var aMapLocationClient: AMapLocationClient? = null
    private var callBack: ILocationCallBack? = null

    init {
        try {
            aMapLocationClient = AMapLocationClient(context)
        AMapLocationClientOption().run {
                // 高精度定位模式
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                setNeedAddress(false)
                setMockEnable(false)
                // The interval is in milliseconds, so one fix is requested per second.
                setInterval(1000L)
           aMapLocationClient?.setLocationOption(this)
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "startLocate_Exception: "+e.message )
        }
    }

    interface ILocationCallBack {
        fun callBack(aMapLocation: AMapLocation)
    }

    fun setLocationCallBack(callBack: ILocationCallBack?) {
        this.callBack = callBack
    }

    fun startLocate() {
        try {
            aMapLocationClient?.run {
                // 设置定位回调监听
                setLocationListener(locationListener)
                // 启动定位
                startLocation()
            }
        }catch (e: java.lang.Exception) {
            Log.e(TAG, "startLocate_Exception: "+e.message )
        }

    }

    fun stopLocate() {
        aMapLocationClient?.stopLocation()
    }

    /**
     * Initialized after the init block runs; init does not read it, and startLocate reads it only
     * once construction has finished.
     */
    private val locationListener = AMapLocationListener { aMapLocation ->
        aMapLocation?.let {
            // An errorCode of 0 is treated as a valid fix; any other code shows an error toast and
            // skips the callback.
            if (it.errorCode == 0) {
                // 获取定位信息
                callBack?.callBack(it)
                Log.i(TAG, "获得地点: location: longitude" + it.longitude + " , latitude: " + it.latitude)
                Z.showLongtimeToast(context, "经:" + it.longitude + " \r\n 纬: " + it.latitude)

            } else {
                // ErrCode是错误码，errInfo是错误信息
                val errorMessage = "location Error, ErrCode: ${it.errorCode}, errInfo:${it.errorInfo}"
                Log.e(TAG, errorMessage)
                Z.showLongtimeToast(context, context.getString(R.string.sports_location_error))
            }
        }
    }
}
