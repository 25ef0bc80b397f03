/*
 * Builds one shared Retrofit client for the music statistics calls. Every outgoing request is
 * stamped with headers that describe the app, the phone, the connected earphone and the logged-in
 * user. init must run once, for example from the application, before create or createWithProgress;
 * otherwise the instance getter throws. The header values are read afresh for every request, so
 * they follow connection and login changes without rebuilding the client. An optional progress
 * callback, stored on the companion, receives upload or download progress from the network
 * interceptor.
 */
package com.dormerio.edifierconnect.utile.statistics

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.neobuds_s.RetryInterceptor
import com.dormerio.edifierconnect.neobuds_s.compat.getSkinName
import com.dormerio.edifierconnect.neobuds_s.http.CommonHeaderInterceptor
import com.dormerio.edifierconnect.neobuds_s.http.FileProgressIntercepter
import com.dormerio.edifierconnect.neobuds_s.http.HeaderTimeInterceptor
import com.dormerio.edifierconnect.neobuds_s.http.NetworkCacheInterceptor
import com.dormerio.edifierconnect.neobuds_s.http.ParameterInterceptor
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.URLEncodeing
import com.iwdael.retrofit.fileconverter.FileConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Construct only through init, which keeps a single instance in sHttpClient; the context is used
 * only for its cache directory.
 */
class HttpClientMusicStatistics(context: Context) {
    private val mRetrofit: Retrofit


    /**
     * Whether a device is connected now, computed the same way MyStatisticsUtil sets isConnect.
     */
    private fun isConnect(): Boolean =
        DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect

    /**
     * The site header is "2" when the memory cache reports an abroad network and "1" otherwise.
     */
    private fun addSite(): String {
        return if (MemoryCacheManager.getInstance().isAbroadNet) "2" else "1"
    }

    /**
     * addLang, addVersion and addSkin URL-encode their value and send "0" when the encoder returns
     * null.
     */
    private fun addLang(): String {
        val language: String? = URLEncodeing.toURLEncoded(MyUtils.getLang())
        return language ?: "0"
    }

    private fun addVersion(): String {
        val version: String? = URLEncodeing.toURLEncoded(DeviceInfoUtils.getVersionName())
        return version ?: "0"
    }

    private fun addSkin(): String {
        val skin: String? = URLEncodeing.toURLEncoded(getSkinName())
        return skin ?: "0"
    }

    /**
     * Sends "0" while no device is connected or the MAC is null, so a MAC from an earlier
     * connection is never reported after the device drops.
     */
    private fun addMac(): String {
        val addMac = if (!isConnect() || DormerioApplication.deviceMac == null) {
            "0"
        } else {
            DormerioApplication.deviceMac.toString()
        }
        return URLEncodeing.toURLEncoded(addMac)
    }

    /**
     * Uses the product bean's id only while connected, with "0" otherwise; addModel below does the
     * same with productModel.
     */
    private fun addUUID(): String {
        val uuid = if (!isConnect() || DormerioApplication.getProductBean() == null) {
            "0"
        } else {
            DormerioApplication.getProductBean()!!.id.toString()
        }
        return URLEncodeing.toURLEncoded(uuid)
    }

    private fun addModel(): String {
        val uuid = if (!isConnect() || DormerioApplication.getProductBean() == null) {
            "0"
        } else {
            DormerioApplication.getProductBean()!!.productModel.toString()
        }
        return URLEncodeing.toURLEncoded(uuid)
    }

    /**
     * Always "0"; the app_is_download header never changes.
     */
    private fun addIsDownload(): String {
        return "0"
    }

    companion object {
        /**
         * Connect timeout in seconds; the read timeout below uses the same unit, and the write
         * timeout is set directly to 20 seconds.
         */
        private const val DEFAULT_TIME_OUT = 15
        private const val DEFAULT_READ_TIME_OUT = 20
        const val CACHE_AGE = 60 * 60 * 24
        /**
         * One listener shared by every service: each createWithProgress call replaces it, and it
         * is never cleared, so later transfers from any service also report to the last listener.
         */
        private var progressListener: ((Int, Boolean) -> Unit)? = null

        @Volatile
        private var sHttpClient: HttpClientMusicStatistics? = null
        /**
         * Double-checked read of the singleton; it throws "httpClient not init" instead of
         * building the client lazily, because a Context is needed.
         */
        private val instance: HttpClientMusicStatistics?
            get() {
                if (sHttpClient == null) {
                    synchronized(HttpClientMusicStatistics::class.java) {
                        if (sHttpClient == null) {
                            throw RuntimeException("httpClient not init")
                        }
                    }
                }
                return sHttpClient
            }

        fun <T> create(service: Class<T>?): T {
            return instance!!.mRetrofit.create<T>(service)
        }

        /**
         * Stores the listener before creating the service, so progress from requests made with the
         * returned service reaches it.
         */
        fun <T> createWithProgress(service: Class<T>?, listener: (Int, Boolean) -> Unit): T {
            progressListener = listener
            return instance!!.mRetrofit.create<T>(service)
        }

        /**
         * Double-checked locking on the class with a volatile field, so concurrent callers create
         * at most one client; later calls with another context are ignored.
         */
        fun init(context: Context) {
            if (sHttpClient == null) {
                synchronized(HttpClientMusicStatistics::class.java) {
                    if (sHttpClient == null) {
                        sHttpClient = HttpClientMusicStatistics(context)
                    }
                }
            }
        }
    }

    /**
     * OkHttp runs application interceptors in the order they are added. The header interceptor
     * below therefore runs before the cache, time, common-header, parameter, retry and logging
     * interceptors, and they all see its headers.
     */
    init {
        val builder = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                            .addHeader("site", addSite())
                            .addHeader("app_type", "1")
                            .addHeader("app_lan", addLang())
                            .addHeader("app_version", addVersion())
                            .addHeader("app_is_download", addIsDownload())
                            .addHeader("app_skin", addSkin())
                            .addHeader("p_mac", addMac())
                            .addHeader("p_is_connected", if (!isConnect()) "0" else "1")
                            .addHeader("p_id", addUUID())
                            .addHeader("p_model", addModel())
                            .addHeader("p_version", URLEncodeing.toURLEncoded(if (!isConnect()) "0" else DormerioApplication.deviceVersion
                                    ?: "0"))
                            .addHeader("phone_brand", URLEncodeing.toURLEncoded(URLEncodeing.toURLEncoded(DeviceInfoUtils.getManufacturer())))
                            .addHeader("phone_model", URLEncodeing.toURLEncoded(Settings.Global.getString(DormerioApplication.context.contentResolver,
                                    Settings.Global.DEVICE_NAME)))
                            .addHeader("phone_os_version", URLEncodeing.toURLEncoded(DeviceInfoUtils.getVersionRelease()))
                            .addHeader("u_id", URLEncodeing.toURLEncoded((SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?)
                                    ?.id?.toString() ?: "0"))
                            .build()
                    // The lambda runs on every call, so isConnect and the user bean are checked
                    // per request, not once at build time.
                    chain.proceed(request)
                })
                .addInterceptor(NetworkCacheInterceptor())
                .addInterceptor(HeaderTimeInterceptor())
                .addInterceptor(CommonHeaderInterceptor())
                .addInterceptor(ParameterInterceptor())
                .addInterceptor(RetryInterceptor())
                .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
        // BODY level logs full request and response bodies, including the headers added above.
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(logInterceptor)
        // Added as a network interceptor, so it sees bytes going over the wire for each attempt,
        // after all application interceptors.
        builder.addNetworkInterceptor(FileProgressIntercepter { progress, done, _ ->
            Log.v(TAG, "FileProgressIntercepter progress:" + progress + ",done:" + done)
            // Only values from 0 to 100 inclusive reach the listener; for example, -1 or 150 is
            // logged but dropped, as is any value while no listener is set.
            if (progress <= 100 && progress >= 0 && progressListener != null) {
                progressListener!!(progress.toInt(), done)
            }
        })
        // Retrofit tries converters in the order they are added: the file converter, which writes
        // to the cache directory, then scalars for plain strings, with Gson last as the catch-all
        // for JSON types.
        mRetrofit = Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileConverterFactory.create(context.cacheDir))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(DormerioApplication.getBaseUrl())
                .build()
    }
}
