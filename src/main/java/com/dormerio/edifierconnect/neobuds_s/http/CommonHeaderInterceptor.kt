package com.dormerio.edifierconnect.neobuds_s.http

import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.MyUtils

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the client identity headers every vendor request carries (language, app version and build,
 * phone, source) and sends the request to the host of the region the IP lookup answered: a request
 * built on the CN base URL goes to the abroad base URL once the cached country is not "中国", and
 * back the other way. Before any answer (country null) the URL is left as built.
 */
class CommonHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        var url = original.url().toString()
        val country = MemoryCacheManager.getInstance().ipCountry
        if (country != null) {
            if ("中国" != country && url.startsWith(ConstantUtil.BASE_URL)) {
                url = ConstantUtil.BASE_URL_ABR + url.substring(ConstantUtil.BASE_URL.length)
            } else if ("中国" == country && url.startsWith(ConstantUtil.BASE_URL_ABR)) {
                url = ConstantUtil.BASE_URL + url.substring(ConstantUtil.BASE_URL_ABR.length)
            }
        }
        val request = original.newBuilder()
            .url(HttpUrl.get(url))
            .header("Accept-Language", if (MyUtils.isZh()) "zh-Hans-CN" else "en-CN")
            .header("version", DeviceInfoUtils.getVersionName())
            .header("build", DeviceInfoUtils.getVersionCode().toString())
            .header("device", "${DeviceInfoUtils.getManufacturer()} ${DeviceInfoUtils.getMobileModel()}")
            .header("source", "android")
            .build()
        return chain.proceed(request)
    }
}
