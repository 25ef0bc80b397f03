/*
 * Rewrites each request's Cache-Control according to connectivity before passing it down the
 * OkHttp chain. When offline it asks for cached data only; when online it accepts cache entries up
 * to a day old.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class CacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response;
        // When offline, only-if-cached with a max-stale of 86400 seconds (24*60*60) accepts a
        // cached reply up to a day past its freshness. If nothing usable is cached, OkHttp answers
        // 504 without touching the network.
        if (!isConnected(context)) {
            val request = chain.request().newBuilder()
                .cacheControl(
                    CacheControl.Builder()
                        .onlyIfCached().maxStale(
                            24 * 60 * 60, TimeUnit.SECONDS
                        ).build()
                )
                .build()
            response = chain.proceed(request)
        } else {
            // When online, max-age 86400 lets the cache serve a response up to a day old and
            // otherwise fetches from the network.
            val request = chain.request().newBuilder()
                .cacheControl(
                    CacheControl.Builder().maxAge(
                        24 * 60 * 60, TimeUnit.SECONDS
                    ).build()
                ).build()
            response = chain.proceed(request);
        }
        return response
    }

    /**
     * A null active network is treated the same as a disconnected one, so the request takes the
     * offline branch.
     */
    fun isConnected(context: Context): Boolean {
        val networkInfo: NetworkInfo? = getActiveNetworkInfo(context)
        return networkInfo != null && networkInfo.isConnected
    }

    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

}
