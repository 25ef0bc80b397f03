/*
 * Acts on an SMS validation result. A failure goes straight to OnWXRegisterListener with the
 * validation's code and message. A success adds openid, type, appId and source to info and posts
 * it as JSON to URL.REGISTER_WX, and WxRegisterResponseCallback reports the answer.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.content.AUCContent
import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.listener.OnWXRegisterListener
import com.dormerio.edifierconnect.auc.listener.ValidSMSListener
import com.dormerio.edifierconnect.auc.util.MD5
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

class WxRegisterValidSMSListener(
    private val listener: OnWXRegisterListener,
    private val info: HashMap<String, Any>,
    private val openid: String
) : ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            listener.onRegister(false, resultCode, null, msg)
            return
        }
        // These keys are written into the caller's map, replacing any same-named entries, and they
        // remain after the call.
        info["openid"] = openid
        info["type"] = "wx_app"
        // The app id comes from AUCContent.wxAppKey at the time of the call, not when this
        // listener was built.
        info["appId"] = AUCContent.wxAppKey
        info["source"] = "android"
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(info))
        Log.i("AUCManagerImpl", "wxRegister_request params:${info - "password"},url:${URL.REGISTER_WX}")
        val request = Request.Builder().url(URL.REGISTER_WX).post(body).build()
        // If AUCManagerImpl.okHttpClient is null, the request is skipped and the listener gets no
        // register result.
        AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(WxRegisterResponseCallback(listener))
    }
}
