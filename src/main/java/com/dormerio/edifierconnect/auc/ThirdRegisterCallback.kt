/*
 * Turns the reply to the ThirdRegister request into one OnRegisterListener.onRegister call that
 * carries the parsed UserBean. I/O errors report -100, non-200 statuses report the HTTP code, and
 * an unparsable body reports failure with code 200, all without a user.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.listener.OnRegisterListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ThirdRegisterCallback(private val onRegisterListener: OnRegisterListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onRegisterListener.onRegister(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() != 200) {
            response.close()
            onRegisterListener.onRegister(false, response.code(), null, response.message())
        } else {
            // 正常返回成功或者失败
            val resp = try {
                Gson().fromJson<ResponseBean<UserBean>>(response.body()?.string(), ThirdRegisterBeanType().type)
            } catch (e: JsonParseException) {
                null
            } ?: return onRegisterListener.onRegister(false, response.code(), null, response.message())
            // A parsed body is forwarded whole: success means code 0, and its data and message
            // pass through even when the code is not 0.
            onRegisterListener.onRegister(resp.code == 0, resp.code, resp.data, resp.message)
        }
    }

}
