/*
 * Continues QQ registration after an SMS check. A failed check is reported to the QQ register
 * listener directly. A passed check adds the QQ identity fields to the request map and posts it as
 * JSON to URL.REGISTER_QQ, and QqRegisterResponseCallback then answers the same listener.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.content.AUCContent
import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.listener.OnQQRegisterListener
import com.dormerio.edifierconnect.auc.listener.ValidSMSListener
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

class QqRegisterValidSMSListener(
    private val onQQRegisterListener: OnQQRegisterListener,
    private val info: HashMap<String, Any>,
    private val openid: String
) :
    ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onQQRegisterListener.onRegister(false, resultCode, null, msg)
            return
        }
        // The caller's map is changed in place, and these four keys replace any values already
        // stored under them.
        info["openid"] = openid
        info["type"] = "qq_app"
        info["appId"] = AUCContent.qqAppKey
        info["source"] = "android"
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(info)
        )
        Log.i(
            "AUCManagerImpl",
            "onQQRegister_request:" + Gson().toJson(info)
        )
        val request = Request.Builder()
            .url(URL.REGISTER_QQ)
            .post(body)
            .build()
        // With a null okHttpClient, nothing is sent and the listener is never called.
        AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(
            QqRegisterResponseCallback(
                onQQRegisterListener
            )
        )
    }
}
