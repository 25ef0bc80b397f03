package com.dormerio.edifierconnect.neobuds_s.http

import android.util.Log

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.UpdateTimeBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加缓存
 */
class NetworkCacheInterceptor : Interceptor {
    private val TAG = "NetworkCacheInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val newResponse = response.newBuilder().removeHeader("Pragma").build()

        val url = newResponse.request().url().url().toURI().toString().substringBefore("?")
        // Both spellings are checked; if neither is present, the response is returned without any
        // database write.
        var updateTime = newResponse.headers().get("UpdateTime")?: newResponse.headers().get("updatetime")?:return newResponse
        val country = MemoryCacheManager.getInstance().ipCountry

        // The write runs synchronously on the interceptor's thread; the first returned value is
        // logged as the row id.
        val ls = AppDatabase.getInstance(DormerioApplication.context).updateTimeDao.insertOrUpdate(UpdateTimeBean(url, updateTime, country))
        val rowId = ls.first().toInt()
        Log.e(TAG, "intercept save update:${url},time:${updateTime},country:${country}.rowId:${rowId}" )
        return newResponse
    }
}
