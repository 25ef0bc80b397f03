package com.dormerio.edifierconnect.neobuds_s.http

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

/**
 * Network interceptor that wraps each response body and reports how far it has been read, as a
 * percentage of the body length (-1 when the length is unknown), whether the body is finished,
 * and the request URL as the key.
 */
class FileProgressIntercepter(private val listener: ProgressListener) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body() ?: return response
        val key = chain.request().url().toString()
        return response.newBuilder().body(ProgressResponseBody(body, key, listener)).build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val key: String,
        private val listener: ProgressListener
    ) : ResponseBody() {

        private var source: BufferedSource? = null

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource {
            return source ?: Okio.buffer(track(body.source())).also { source = it }
        }

        private fun track(source: Source): Source = object : ForwardingSource(source) {
            var read = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val count = super.read(sink, byteCount)
                val total = contentLength()
                val done = count == -1L
                if (!done) read += count
                val percent = if (total > 0) read * 100 / total else -1L
                listener.onProgress(if (done && total <= 0) 100L else percent, done, key)
                return count
            }
        }
    }
}
