/*
 * Delivers a password login reply to an OnLoginListener. OkHttp calls these methods on its worker
 * thread, not the main thread, so any UI work in the listener needs its own switch to the main
 * thread.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnLoginListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PwdLoginCallback(private val onLoginListener: OnLoginListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        Log.i("AUCManagerImpl", "pwdLogin_onResponse body:$body")
        if (response.code() != 200) {
            onLoginListener.onLogin(false, response.code(), null, response.message())
            return
        }
        val bean = try {
            Gson().fromJson<ResponseBean<UserBean>>(body, PwdLoginResponseType().type)
        } catch (e: JsonParseException) {
            null
        } ?: return onLoginListener.onLogin(false, response.code(), null, response.message())
        // For example, a reply of code 0 gives onLogin(true, 0, data, message), and a reply of
        // code 5 gives onLogin(false, 5, data, message).
        onLoginListener.onLogin(bean.code == 0, bean.code, bean.data, bean.message)
    }
}
