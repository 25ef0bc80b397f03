/*
 * Turns the reply to a send-SMS request into one SendSMSListener.onSend call. I/O errors report
 * -100 and non-200 statuses report the HTTP code. A parsed body reports its own code and succeeds
 * only at 0.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.listener.SendSMSListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SendSmsCallback(private val sendSMSListener: SendSMSListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        sendSMSListener.onSend(false, -100, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() != 200) {
            sendSMSListener.onSend(false, response.code(), response.message())
            // Closed after the listener returns, since this status path never reads the body.
            response.close()
        } else {
            val resp = try {
                Gson().fromJson<ResponseBean<Any>>(response.body()?.string(), SendSmsBeanType().type)
            } catch (e: JsonParseException) {
                null
            } ?: return sendSMSListener.onSend(false, response.code(), response.message())
            sendSMSListener.onSend(resp.code == 0, resp.code, resp.message)
        }
    }

}
