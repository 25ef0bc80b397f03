/*
 * Takes the register endpoint's answer to the request MailRegisterValidMailListener sends and
 * reports it to OnRegisterListener: a flag, a code, the new user from data and a message.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnRegisterListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MailRegisterResponseCallback(private val listener: OnRegisterListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // -100 is reported when the request got no HTTP response; the message is the exception's
        // and may be null.
        listener.onRegister(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        Log.i("AUCManagerImpl", "mailRegister_onResponse body:$body")
        if (response.code() != 200) {
            listener.onRegister(false, response.code(), null, response.message())
            return
        }
        val bean = try {
            Gson().fromJson<ResponseBean<UserBean>>(body, object : TypeToken<ResponseBean<UserBean>>() {}.type)
        } catch (e: JsonParseException) {
            null
        } ?: return listener.onRegister(false, response.code(), null, response.message())
        // Code 0 means registered; code 7, for example, gives onRegister(false, 7, data, message).
        listener.onRegister(bean.code == 0, bean.code, bean.data, bean.message)
    }
}
