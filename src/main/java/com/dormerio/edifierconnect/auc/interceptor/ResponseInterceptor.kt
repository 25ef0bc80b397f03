/*
 * Passes each response through unchanged and, when either token header is non-empty, saves it as
 * the authorization value later requests send.
 */
package com.dormerio.edifierconnect.auc.interceptor

import android.text.TextUtils
import android.util.Log
import com.dormerio.edifierconnect.auc.content.AUCContent
import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        //根据实际情况去检测响应头
        var encryptToken = response.header(AUCContent.AUTHORIZATION_NAME)
        if (encryptToken.isNullOrEmpty()) {
            encryptToken = response.header(AUCContent.AUTHORIZATION_NAME2)
        }
        // Prints null or empty as they are and masks any real token as ***.
        Log.w(
            "ResponseInterceptor",
            "intercept_encryptToken:${if (encryptToken.isNullOrEmpty()) encryptToken else "***"}"
        )
        if (!TextUtils.isEmpty(encryptToken)) {
            //刷新token本地存储
            AUCContent.authorization = encryptToken!!
        }
        return response
    }
}
