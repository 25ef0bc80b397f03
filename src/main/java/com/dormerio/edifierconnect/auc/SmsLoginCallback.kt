/*
 * Turns the reply to the SMS login request into one OnLoginListener.onLogin call, passing the
 * parsed UserBean from the body's data field. Every failure path before a body is parsed passes
 * null as the user.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.listener.OnLoginListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SmsLoginCallback(private val onLoginListener: OnLoginListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() != 200) {
            response.close()
            onLoginListener.onLogin(false, response.code(), null, response.message())
        } else {
            val resp = try {
                Gson().fromJson<ResponseBean<UserBean>>(response.body()?.string(), SmsLoginBeanType().type)
            } catch (e: JsonParseException) {
                null
            } ?: return onLoginListener.onLogin(false, response.code(), null, response.message())
            // Success is decided by the body code alone, so resp.data is forwarded even when the
            // code is not 0.
            onLoginListener.onLogin(resp.code == 0, resp.code, resp.data, resp.message)
        }
    }

}
