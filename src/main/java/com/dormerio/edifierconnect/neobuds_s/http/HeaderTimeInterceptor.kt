/*
 * Attaches an UpdateTime header to each request, taken from timestamps stored per endpoint. The
 * URL is reduced to a lookup key, and a stored time is read from a Room table and from an OnLite
 * table, with Room preferred. When no usable value exists, a new timestamp is generated and saved
 * under that key and country. If OkHttp rejects the header value, Arabic-Indic digits are
 * converted and the request is sent again.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import android.util.Log

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.UpdateTimeBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.hacknife.onlite.OnLiteFactory

import java.text.NumberFormat
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class HeaderTimeInterceptor : Interceptor {

    private val TAG = "HeaderTimeInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val originalUrl = originalRequest.url().url().toURI().toString()

        var url = originalUrl.substringBefore("?")

        var countryMem = MemoryCacheManager.getInstance().ipCountry

        // 这个是同一个地址区分国内和国外的区域 切换api地址
        if (countryMem != null) {
            // A null country leaves the key as is; otherwise the base prefix is switched so the
            // key names the address for that region.
            if ("中国" != countryMem && url.startsWith(ConstantUtil.BASE_URL)) {
                url = url.replace(ConstantUtil.BASE_URL, ConstantUtil.BASE_URL_ABR)
            } else if ("中国" == countryMem && url.startsWith(ConstantUtil.BASE_URL_ABR)) {
                url = url.replace(ConstantUtil.BASE_URL_ABR, ConstantUtil.BASE_URL)
            }
        }


        val updateTimeLite = OnLiteFactory.create(UpdateTimeLite::class.java)
        val updateTime = updateTimeLite.select(UpdateTime(url = url))
        var timeNew = updateTime.firstOrNull()?.time

        timeNew= timeNew?:"-1"
        val allUpdateTime = AppDatabase.getInstance(DormerioApplication.context)
                .updateTimeDao.allUpdateTimeBean

        var isNotShowAdv =url.contains("dormerio_provider/public/getAppMarqueeForApp?app=DormerioConnect") && SharedPreferencesManager.getList<Any>("adv") == null

        var notUpdateTimeIsProductGroups = url.contains("/home/api/v1/product-audio-groups")

        var findUpdateTime = AppDatabase.getInstance(DormerioApplication.context)
                .updateTimeDao.getUpdateTime(url, countryMem)


        // The Room row, matched by URL and country, is used first; the OnLite value is only a
        // fallback when Room has none.
        var timeOld= findUpdateTime.firstOrNull()?.time
        timeOld= timeOld?:"-1"
        var timeToSharpMMKV = timeOld
        if (timeToSharpMMKV == "-1") {
            timeToSharpMMKV = timeNew
        }

        // 没有可用的时间戳时生成新的并写入数据库
        if (timeToSharpMMKV == "0" || (timeToSharpMMKV == "-1"&&!isNotShowAdv&&!notUpdateTimeIsProductGroups)) {

            val generateTimestamp = MyUtils.generateTimestamp()
            timeToSharpMMKV = generateTimestamp
            AppDatabase.getInstance(DormerioApplication.context)
                    .updateTimeDao.insertOrUpdate(UpdateTimeBean(url, generateTimestamp, countryMem))

        }

        // 广告接口和产品分组接口的表头固定为0
        if (isNotShowAdv) {
            timeToSharpMMKV =  "0"
        }

        // These overrides run after generation, so the header is "0" even when a stored or new
        // timestamp exists.
        if (notUpdateTimeIsProductGroups) {
            timeToSharpMMKV =  "0"
        }

        Log.v(TAG, "intercept time:" + timeToSharpMMKV+",countryMem:"+countryMem+",allUpdateTime_size:"+ (allUpdateTime).size+",timeNew:"+timeOld+",url:"+url)

        return try {
            var request = originalRequest.newBuilder()
                    .addHeader("UpdateTime", timeToSharpMMKV)
                    .url(originalUrl)
                    .build()
            chain.proceed(request)
        }
        catch (e:IllegalArgumentException){
            // OkHttp's header builder throws IllegalArgumentException for characters it does not
            // accept in a value, such as Arabic-Indic digits.
            Log.w(TAG, "intercept time:走到异常里面了")
            if (isArabicNumber(timeToSharpMMKV!!)) {
                // An Arabic-locale parse turns "١٢٣" into 123, giving "123"; saving it under the
                // same key lets later requests read ASCII digits from Room.
                val format = NumberFormat.getInstance(Locale("ar")).parse(timeToSharpMMKV)?.toString()?:"-1"
                timeToSharpMMKV = format
                Log.w(TAG, "intercept time:$format")

                AppDatabase.getInstance(DormerioApplication.context)
                        .updateTimeDao.insertOrUpdate(UpdateTimeBean(url, format, countryMem))
            }

            // This retry is outside the try, so an exception from it reaches the caller.
            return chain.proceed(originalRequest.newBuilder()
                    .addHeader("UpdateTime", timeToSharpMMKV)
                    .url(originalUrl)
                    .build())
        }

    }
    /**
     * True only when every character lies in U+0660 to U+0669; a single ASCII digit or other
     * character gives false.
     */
    private fun isArabicNumber(input: String): Boolean {
        for (char in input) {
            if (char in '٠'..'٩') {
                continue
            } else {
                return false
            }
        }
        return true
    }
}
