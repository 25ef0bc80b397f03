/*
 * Turns the reply to the SMS password-reset request into one OnResetPwdListener.onReset call.
 * Success needs HTTP 200, a parsable body and a body code of 0.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnResetPwdListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResetPwdSmsCallback(private val onResetPwdListener: OnResetPwdListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onResetPwdListener.onReset(false, -100, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read once, before the status check, so it can be logged for every status.
        // string() also closes it.
        val body = response.body()?.string()
        Log.v("AUCManagerImpl", "RESET_PWD_onResponse body:$body")
        // 短信重置密码
        if (response.code() != 200) {
            onResetPwdListener.onReset(false, response.code(), response.message())
        } else {
            val resp = try {
                // Parses the saved text, since the body cannot be read a second time. A null or
                // invalid body reports failure with code 200.
                Gson().fromJson<ResponseBean<Any>>(body, ResetPwdSmsBeanType().type)
            } catch (e: JsonParseException) {
                null
            } ?: return onResetPwdListener.onReset(false, response.code(), response.message())
            onResetPwdListener.onReset(resp.code == 0, resp.code, resp.message)
        }
    }

}
