/*
 * A single shared OssManager, made on first use, builds a fresh OSS client for each upload from
 * the given credentials. It starts an asynchronous put of the local file under namePath and
 * reports progress as a whole percentage. It keeps the running task so that cancelUpload can stop
 * it. cancelUpload reaches only the most recently started upload.
 */
package com.dormerio.edifierconnect.auc

import android.content.Context

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dormerio.edifierconnect.auc.listener.OnOSSUploadListener
import com.dormerio.edifierconnect.auc.pojo.STSBean

/**
 * Uploads one file at a time to object storage with the temporary STS credentials the account
 * centre (or the sports token endpoint) handed out. On success the listener gets the file's
 * public address, baseUrl/namePath.
 */
class OssManager private constructor() {

    /**
     * Set by upLoadFile and cleared only by cancelUpload, so it still holds a finished task until
     * the next upload or cancel.
     */
    private var task: OSSAsyncTask<PutObjectResult>? = null

    companion object {
        /**
         * lazy defaults to synchronized initialisation, so threads calling at the same time still
         * share one instance.
         */
        private val manager by lazy { OssManager() }

        @JvmStatic
        fun getOssManager(): OssManager = manager
    }

    fun upLoadFile(
        context: Context,
        stsBean: STSBean,
        namePath: String,
        uri: String,
        onOSSUploadListener: OnOSSUploadListener
    ) {
        val provider = OSSStsTokenCredentialProvider(
            stsBean.accessKeyId, stsBean.accessKeySecret, stsBean.securityToken
        )
        // Only the application context reaches the client, so passing an Activity does not tie the
        // client to it.
        val client = OSSClient(context.applicationContext, stsBean.endpoint, provider)
        // uri is the local file path that is read; namePath becomes the object key in the bucket
        // and also the tail of the public address.
        val request = PutObjectRequest(stsBean.bucket, namePath, uri)
        // The percentage is truncated: 2500 of 10000 bytes gives 25. A total of 0 or less gives 0
        // instead of dividing by zero, and the multiplication is done in Long.
        request.setProgressCallback { req, currentSize, totalSize ->
            val progress = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 0
            onOSSUploadListener.onProgress(req, currentSize, totalSize, progress)
        }
        task = client.asyncPutObject(request,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // trimEnd keeps a single slash: baseUrl "x/" or "x" with namePath "a.jpg" both
                    // give "x/a.jpg".
                    onOSSUploadListener.onSuccess(
                        stsBean.baseUrl.trimEnd('/') + "/" + namePath, request, result
                    )
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // A client error's message wins; otherwise the service error's raw message is
                    // used, and with neither the listener gets null.
                    onOSSUploadListener.onFailure(
                        clientException?.message ?: serviceException?.rawMessage
                    )
                }
            })
    }

    fun cancelUpload() {
        // Does nothing when no upload was started; nulling the task makes a repeated call a no-op
        // too.
        task?.cancel()
        task = null
    }
}
