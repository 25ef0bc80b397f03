/*
 * Uploads a file to object storage in the background. It signs the current timestamp, asks the
 * server for temporary credentials, and combines them with the host, bucket and endpoint settings
 * into an STSBean. OssManager then does the transfer, using an object key built by
 * getFilePathType. A request error, a missing payload or a payload of the wrong type ends in the
 * listener's onFailure. The call returns at once, and the listener is called from the IO coroutine
 * rather than the caller's thread.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.BuildConfig
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.auc.listener.OnOSSUploadListener
import com.dormerio.edifierconnect.auc.pojo.STSBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.neobuds_s.http.requestApi
import com.dormerio.edifierconnect.sports.bean.OssFileTokenResult
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utils.SignTool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object OssUtil {
    private const val TAG = "OssUtil"


    fun uploadFile(
        scope: CoroutineScope,
        uri: String,
        onOSSUploadListener: OnOSSUploadListener
    ) {
        // The request and the listener calls run on the IO dispatcher, so the caller is never
        // blocked and the listener must switch threads itself before touching UI.
        scope.launch(Dispatchers.IO) {
            try {
                val timestamp = MyUtils.generateTimestamp()
                // Only the timestamp goes into the signed map, so the signature covers just that
                // value and must be sent with the same timestamp.
                val params: MutableMap<String, String> = java.util.LinkedHashMap()
                params["timestamp"] = timestamp
                val sign = SignTool.sign(params)
                // With no stored authorization an empty string is sent, and the server decides the
                // outcome.
                val authorization = AUCManagerImpl.getThis().authorization
                val response: MinResponse<*> = requestApi.getFileAndToken(
                    authorization ?: "", timestamp,
                    sign
                )
                // A payload of another type throws here and ends in onFailure; a null payload
                // also ends in onFailure.
                val data = (response.data as OssFileTokenResult?)
                if (data != null) {
                    // The bucket follows the build type: "release" gives "bucket-main", and any
                    // other type, such as "debug", gives "bucket-test".
                    val bean = STSBean(
                        data.accessKeyId,
                        data.accessKeySecret,
                        // The file host and the storage endpoint are settings ("ec.oss.url",
                        // "ec.oss.endpoint"), by default the server of BASE_URL.
                        System.getProperty("ec.oss.url", ConstantUtil.BASE_URL + "files"),
                        if (BuildConfig.BUILD_TYPE == "release") "bucket-main" else "bucket-test",
                        System.getProperty("ec.oss.endpoint", ConstantUtil.BASE_URL),
                        data.expiration,
                        data.securityToken
                    )

                    // The object key is made here, at upload time, so each upload gets a fresh
                    // millisecond suffix.
                    OssManager.getOssManager()
                        .upLoadFile(DormerioApplication.context, bean,
                            getFilePathType(), uri, onOSSUploadListener)
                } else {
                    onOSSUploadListener.onFailure("empty token data")
                }
            } catch (e: Exception) {
                // The message may be null, and the listener receives it as it is.
                onOSSUploadListener.onFailure(e.message)
                e.printStackTrace()

            }

        }
    }


    /**
     * Object key for the upload: sport_trace_image/<userId or 0>_<millis>.png
     */
    fun getFilePathType() = "sport_trace_image/" + "${SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN)?.let { (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN)as UserBean).id } ?: 0}" + "_" + "${System.currentTimeMillis()}" + ".png"

}
