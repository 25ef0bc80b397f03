/*
 * Sits in an OkHttp chain and sends the same request again in place whenever the response is not
 * successful.
 */
package com.dormerio.edifierconnect.neobuds_s

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Re-sends the request while the response is unsuccessful, until retryNum reaches maxRetry.
 */
class RetryInterceptor : Interceptor {
    var maxRetry: Int = 2
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var retryNum = 0
        var response: Response = chain.proceed(request)
        try {
            // With maxRetry 2, responses of 500, 500, 200 mean three sends and the 200 is
            // returned. If all three fail, the third failed response is returned. Each discarded
            // response is closed before the next send.
            while (!response.isSuccessful && retryNum < maxRetry) {
                retryNum++
                Log.v("OkHttp", "RetryInterceptor_retryNum:$retryNum")
                response.close()
                response = chain.proceed(request)
            }
        } catch (e: Exception) {
            Log.e("RetryInterceptor", "intercept: ", e)
        }
        return response
    }
}
