/*
 * Holds one Retrofit instance built by init and hands out service proxies from it. init has to run
 * before create or createWithProgress, or the instance getter throws. Requests pass through
 * HeaderTimeInterceptor and the other application interceptors in the order they were added, then
 * logging. A network interceptor forwards transfer progress to whichever listener was stored last.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import android.content.Context
import android.util.Log

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.neobuds_s.RetryInterceptor
import com.dormerio.edifierconnect.utile.statistics.TAG
import com.iwdael.retrofit.fileconverter.FileConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class HttpClient(private val context: Context) {
    private val mRetrofit: Retrofit

    companion object {
        /**
         * This is a single slot shared by the whole client: each createWithProgress call replaces
         * the previous listener, and it stays set afterwards.
         */
        private var progressListener: ((Int, Boolean) -> Unit)? = null

        /**
         * Volatile, so the double-checked test in init sees a fully built client from other
         * threads.
         */
        @Volatile
        private var sHttpClient: HttpClient? = null

        const val CACHE_AGE = 60 * 60 * 24

        private const val DEFAULT_TIME_OUT = 15

        private const val DEFAULT_READ_TIME_OUT = 20

        /**
         * The lock only repeats the null test; a null instance ends in RuntimeException, so the
         * callers' !! never fails.
         */
        private val instance: HttpClient?
            get() {
                if (sHttpClient == null) {
                    synchronized(HttpClient::class.java) {
                        if (sHttpClient == null) {
                            throw RuntimeException("httpClient not init")
                        }
                    }
                }
                return sHttpClient
            }

        fun <T> create(service: Class<T>): T {
            return instance!!.mRetrofit.create(service)
        }


        fun <T> createWithProgress(service: Class<T>, listener: (Int, Boolean) -> Unit): T {
            progressListener = listener
            return instance!!.mRetrofit.create(service)
        }

        /**
         * Double-checked locking lets concurrent first calls build one client; later calls, even
         * with another Context, do nothing.
         */
        fun init(context: Context) {
            if (sHttpClient == null) {
                synchronized(
                    HttpClient::class.java
                ) {
                    if (sHttpClient == null) {
                        sHttpClient = HttpClient(context)
                    }
                }
            }
        }
    }

    init {

        // Application interceptors run in the order added, so each sees the request as the earlier
        // ones left it. Connect timeout is 15 seconds; read and write timeouts are 20.
        val builder = OkHttpClient.Builder()
            .addInterceptor(HeaderTimeInterceptor())
            .addInterceptor(CommonHeaderInterceptor())
            .addInterceptor(NetworkCacheInterceptor())
                .addInterceptor(ParameterInterceptor())
                .addInterceptor(RetryInterceptor())

                .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)

        val loggingInterceptor =  HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Added after the others, so the logged headers and body include what they added.
        builder.addInterceptor(loggingInterceptor)

        // As a network interceptor it runs for each network attempt. Values outside 0..100 are
        // dropped, and the id argument is not used.
        builder.addNetworkInterceptor(FileProgressIntercepter{ progress, done, id ->
            Log.v(TAG, "FileProgressIntercepter progress:$progress,done:$done")
            if (progress <= 100 && progress >= 0) {
                progressListener?.invoke(progress.toInt(), done)
            }
        })

        // Retrofit asks converter factories in the order added and takes the first that accepts
        // the type, so Gson, which accepts any type, comes after the file and scalars factories.
        mRetrofit = Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(
                    FileConverterFactory.create(
                        context.cacheDir
                    )
                )
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(DormerioApplication.getBaseUrl()).build()
    }

}
