/*
 * Acts on a mail validation result. A failure goes straight to the register listener with the
 * validation's code and message. A success posts the filled info map as JSON to URL.REGISTER_MAIL,
 * and MailRegisterResponseCallback reports that answer to the same listener.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.content.AUCContent
import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.listener.OnRegisterListener
import com.dormerio.edifierconnect.auc.listener.ValidMailListener
import com.dormerio.edifierconnect.auc.util.MD5
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

class MailRegisterValidMailListener(
    private val listener: OnRegisterListener,
    private val info: HashMap<String, Any>,
    private val mail: String,
    private val password: String
) : ValidMailListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            listener.onRegister(false, resultCode, null, msg)
            return
        }
        // These writes go into the caller's own map, so they overwrite any same-named keys and the
        // map stays changed after this call.
        info["mail"] = mail
        // Only the 32-digit MD5 hex of the password is sent, whatever the password's length.
        info["password"] = MD5.MD5_32(password)
        info["source"] = "android"
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(info))
        // info - "password" builds a new map only for the log, so the request body still carries
        // the hash; the mail is logged.
        Log.i("AUCManagerImpl", "mailRegister_request params:${info - "password"},url:${URL.REGISTER_MAIL}")
        val request = Request.Builder().url(URL.REGISTER_MAIL).post(body).build()
        // If AUCManagerImpl.okHttpClient is null, no request is made and the listener hears
        // nothing further.
        AUCManagerImpl.okHttpClient?.newCall(request)?.enqueue(MailRegisterResponseCallback(listener))
    }
}
