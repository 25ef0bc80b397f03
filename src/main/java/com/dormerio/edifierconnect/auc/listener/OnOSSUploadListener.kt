/*
 * Upload callbacks: onSuccess gets a url with nullable request and result, onFailure an optional
 * error text, and onProgress the request with current and total sizes and an integer progress.
 */
package com.dormerio.edifierconnect.auc.listener

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

interface OnOSSUploadListener {
    fun onSuccess(url: String, request: PutObjectRequest?, result: PutObjectResult?)

    fun onFailure(e: String?)

    fun onProgress(
        request: PutObjectRequest,
        currentSize: Long,
        totalSize: Long,
        progress: Int
    )
}
