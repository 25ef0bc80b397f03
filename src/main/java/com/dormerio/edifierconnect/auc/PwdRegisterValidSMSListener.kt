/*
 * Continues password registration once an SMS check reports back. A failed check goes straight to
 * the register listener. A passed check fills the request map and posts it as JSON to
 * URL.REGISTER_PWD, and PwdRegisterResponseCallback later reports the server's answer to the same
 * listener.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.listener.OnRegisterListener
import com.dormerio.edifierconnect.auc.listener.ValidSMSListener
import com.dormerio.edifierconnect.auc.util.MD5
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

class PwdRegisterValidSMSListener(
    private val onRegisterListener: OnRegisterListener,
    private val info: HashMap<String, Any>,
    private val phone: String,
    private val password: String
) :
    ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onRegisterListener.onRegister(false, resultCode, null, msg)
            return
        }
        // These writes change the caller's own map and overwrite any phone, password or source it
        // already held.
        info["phone"] = phone
        info["password"] = MD5.MD5_32(password)
        info["source"] = "android"
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(info))
        Log.i(
            "AUCManagerImpl",
            "pwdRegister_request params:${info - "password"},url:${URL.REGISTER_PWD}"
        )
        val request = Request.Builder().url(URL.REGISTER_PWD).post(body).build()
        // When AUCManagerImpl.okHttpClient is null, nothing is sent and the listener gets no call.
        AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(
            PwdRegisterResponseCallback(onRegisterListener)
        )
    }
}
