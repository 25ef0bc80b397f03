/*
 * Copies the dormerio-mac response header into BaseData when it is present and non-empty;
 * otherwise the stored value stays as it is. The response is returned unchanged.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import com.dormerio.edifierconnect.utile.BaseData

import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val dormerioMacSegment = response.header("dormerio-mac")
        if (!dormerioMacSegment.isNullOrEmpty()) {
            BaseData.dormerioMacSegment = dormerioMacSegment
        }

        return response
    }
}
