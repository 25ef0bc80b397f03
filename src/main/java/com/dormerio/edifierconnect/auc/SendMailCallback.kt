/*
 * Turns the reply to a send-mail request into one SendMailListener.onSend call, logging the raw
 * body first. Success is reported only for HTTP 200 with a parsable body whose code is 0.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.SendMailListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SendMailCallback(private val onSendMailListener: SendMailListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onSendMailListener.onSend(false, -100, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // Reading the body here consumes and closes it, so the parse below reuses this string.
        val body = response.body()?.string()
        Log.v("AUCManagerImpl", "sendMail onResponse body:$body")
        if (response.code() != 200) {
            onSendMailListener.onSend(false, response.code(), response.message())
        } else {
            val resp = try {
                Gson().fromJson<ResponseBean<Any>>(body, SendMailBeanType().type)
            } catch (e: JsonParseException) {
                null
            } ?: return onSendMailListener.onSend(false, response.code(), response.message())
            onSendMailListener.onSend(resp.code == 0, resp.code, resp.message)
        }
    }

}
