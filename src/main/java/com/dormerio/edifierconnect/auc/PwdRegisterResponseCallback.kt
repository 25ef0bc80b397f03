/*
 * Final step of password registration: PwdRegisterValidSMSListener enqueues the register request
 * with this callback, which reports exactly one onRegister result. A transport failure gives -100,
 * a non-200 status passes through, an unparseable body gives success false with code 200, and a
 * parsed reply succeeds only when its code is 0.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnRegisterListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PwdRegisterResponseCallback(private val onRegisterListener: OnRegisterListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onRegisterListener.onRegister(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        // Logged at verbose level, while the login callbacks log their bodies at info level.
        Log.v(
            "AUCManagerImpl",
            "pwdRegister_onResponse body:$body"
        )
        if (response.code() != 200) {
            onRegisterListener.onRegister(false, response.code(), null, response.message())
            return
        }
        val bean = try {
            Gson().fromJson<ResponseBean<UserBean>>(body, PwdRegisterResponseType().type)
        } catch (e: JsonParseException) {
            null
        } ?: return onRegisterListener.onRegister(false, response.code(), null, response.message())
        onRegisterListener.onRegister(bean.code == 0, bean.code, bean.data, bean.message)
    }

}
