/*
 * Reports the answer to the password change request to OnModifyPwdListener.onModify as success,
 * code and message; any data in the response is ignored.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnModifyPwdListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ModifyPwdCallback(private val listener: OnModifyPwdListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        listener.onModify(false, -100, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        Log.i("AUCManagerImpl", "modifyPwd_onResponse body:$body")
        // The status check comes before parsing, so a non-200 error body is logged but never
        // parsed.
        if (response.code() != 200) {
            listener.onModify(false, response.code(), response.message())
            return
        }
        val bean = try {
            Gson().fromJson<ResponseBean<Any>>(body, object : TypeToken<ResponseBean<Any>>() {}.type)
        } catch (e: JsonParseException) {
            null
        } ?: return listener.onModify(false, response.code(), response.message())
        // Server code 0 is success; any other code and its message are passed through.
        listener.onModify(bean.code == 0, bean.code, bean.message)
    }
}
