/*
 * Rebuilds every outgoing request so it carries the stored authorization value plus language, app
 * version name and code, device maker and model, and platform headers, then passes it down the
 * chain.
 */
package com.dormerio.edifierconnect.auc.interceptor

import com.dormerio.edifierconnect.auc.content.AUCContent
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.MyUtils
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = request.newBuilder().apply {
            method(request.method(), request.body())
            //加入原有参数
            for (headerName in request.headers().names()) {
                request.headers()[headerName]?.let {
                    header(headerName, it)
                }
            }
            //加入自定义参数

            AUCContent.authorization.let {
                header(AUCContent.AUTHORIZATION_NAME, it)
            }
            // addHeader appends rather than replaces, so a request already holding one of these
            // names sends it twice.
            this.addHeader("Accept-Language", if (MyUtils.isZh()) "zh-Hans-CN" else "en-CN")
            this.addHeader("version", DeviceInfoUtils.getVersionName())
            this.addHeader("build", DeviceInfoUtils.getVersionCode().toString())
            this.addHeader(
                "device",
                "${DeviceInfoUtils.getManufacturer()} ${DeviceInfoUtils.getMobileModel()}"
            )
            this.addHeader("source", "android")
        }.build()
        return chain.proceed(request)
    }
}
