/*
 * Builds one shared Retrofit instance on an OkHttp client that chains header, parameter-signing,
 * retry and body-logging interceptors, plus a network interceptor that reports download progress.
 * Callers must call init once before create or createWithProgress, or getInstance throws.
 * createWithProgress stores a listener in a static map keyed by the download URL. The progress
 * interceptor looks up that URL, forwards progress with the optional receipt, and removes the
 * entry once the transfer finishes.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import android.content.Context
import android.util.Log

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.neobuds_s.RetryInterceptor
import com.dormerio.edifierconnect.utile.statistics.TAG
import com.iwdael.retrofit.fileconverter.FileConverterFactory

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ModelDownloadHttpClient(private val context: Context) {
    /**
     * Configured only in init and built once there, so changing builder afterwards does not change
     * the client mRetrofit already holds.
     */
    val builder = OkHttpClient.Builder()
    private val mRetrofit: Retrofit

    companion object {
        /**
         * Both values are in seconds: connect uses 10, while write and read use 15.
         */
        private const val  DEFAULT_TIME_OUT = 10
        private const val  DEFAULT_READ_TIME_OUT = 15
        @Volatile
        private var sHttpClient: ModelDownloadHttpClient? = null
        /**
         * Maps a request URL to (receipt, listener) and is shared by every instance; registering
         * the same URL again replaces the earlier pair, so only the latest listener for a URL gets
         * progress.
         */
        private val downloadListenerHash = ConcurrentHashMap<String, Pair<String?, (Int, Boolean, String, String?)-> Unit>>()
        /**
         * The double-checked lock here never creates an instance; it only throws when init has not
         * run yet.
         */
        private fun  getInstance(): ModelDownloadHttpClient? {
            if (sHttpClient == null) {
                synchronized(ModelDownloadHttpClient::class.java) {
                    if (sHttpClient == null) {
                        throw RuntimeException("httpClient not init")
                    }
                }
            }
            return sHttpClient
        }
        /**
         * create you ApiService
         * Create an implementation of the API endpoints defined by the `service` interface.
         */
        fun <T> create(service: Class<T>) = getInstance()!!.mRetrofit.create(service)
        /**
         * The listener is stored before the service is created so the interceptor can find it when
         * the request runs; url must equal the URL string the interceptor reports, or the listener
         * is never called.
         */
        fun <T> createWithProgress(service: Class<T>,
                            url: String,
                            receipt:String?=null,
                            listener: (Int, Boolean, String, String?)-> Unit) :T{
            downloadListenerHash[url] = Pair(receipt, listener)
           return   getInstance()!!.mRetrofit.create(service)
        }
        fun init(context: Context) {
            if (sHttpClient == null) {
                synchronized(ModelDownloadHttpClient::class.java) {
                    if (sHttpClient == null) {
                        sHttpClient = ModelDownloadHttpClient(context)
                    }
                }
            }
        }
    }

    /**
     * Application interceptors run in the order they are added: header time, common header,
     * signing, retry, then logging.
     */
    init {
        //基础拦截器
        builder.addInterceptor(HeaderTimeInterceptor())
               .addInterceptor(CommonHeaderInterceptor())
               .addInterceptor(ParameterInterceptor())
               .addInterceptor(RetryInterceptor())
               .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
               .writeTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
               .readTimeout(DEFAULT_READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)

        builder.addNetworkInterceptor(
            FileProgressIntercepter({ progress: Long, isFinish: Boolean, url: String ->
                Log.v(TAG, "FileProgressIntercepter progress:$progress,done:$isFinish url:$url")
                // Values outside 0..100 are logged above but never forwarded to a listener.
                if (progress <= 100 && progress >= 0) {
                    downloadListenerHash[url]?.apply {
                        // apply returns the non-null receipt, so the elvis branch runs only when
                        // the receipt is null, and that call passes null as the fourth argument.
                        first?.apply {
                            second.invoke(progress.toInt(), isFinish, url, this)
                        }?:second.invoke(progress.toInt(), isFinish, url, null)
                        // After the entry is removed, a later download of the same URL needs a new
                        // createWithProgress call to be reported.
                        if (isFinish) {
                            downloadListenerHash.remove(url)
                        }
                    }
                    Log.v(TAG, "FileProgressIntercepter listener size:${downloadListenerHash.size}")
                }
            })
        )

        // Retrofit tries converter factories in the order they were added, so the file converter,
        // which is given the cache directory, goes first, then scalars, then Gson; the base URL is
        // read once here.
        mRetrofit = Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FileConverterFactory.create(context.cacheDir))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).

                baseUrl(DormerioApplication.getBaseUrl()).build()

    }

}
