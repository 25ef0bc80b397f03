/*
 * Reports the server's answer to a QQ registration request, enqueued by
 * QqRegisterValidSMSListener, through one OnQQRegisterListener.onRegister call. The checks run in
 * a fixed order: HTTP status first, then JSON parsing, then the server's code. Only the last check
 * can give success, and only when that code is 0.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnQQRegisterListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class QqRegisterResponseCallback(private val onQQRegisterListener: OnQQRegisterListener) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        onQQRegisterListener.onRegister(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        Log.i("AUCManagerImpl", "onQQRegister_onResponse:$body")
        if (response.code() != 200) {
            onQQRegisterListener.onRegister(false, response.code(), null, response.message())
            return
        }
        val bean = try {
            Gson().fromJson<ResponseBean<UserBean>>(body, QqRegisterResponseType().type)
        } catch (e: JsonParseException) {
            null
        } ?: return onQQRegisterListener.onRegister(false, response.code(), null, response.message())
        onQQRegisterListener.onRegister(bean.code == 0, bean.code, bean.data, bean.message)
    }
}
