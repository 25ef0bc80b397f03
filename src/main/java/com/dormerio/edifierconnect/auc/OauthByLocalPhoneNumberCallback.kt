/*
 * Maps the OkHttp reply of a login by local phone number to one onLogin call. Unlike the other
 * callbacks, it reads the body inside the try and catches every Exception. Any failure while
 * reading or parsing therefore lands in the null-bean branch, which reports -100 rather than the
 * HTTP status.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.listener.OnLoginListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OauthByLocalPhoneNumberCallback(private val onLoginListener: OnLoginListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onLoginListener.onLogin(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() != 200) {
            onLoginListener.onLogin(false, response.code(), null, response.message())
            // The body is never read on this path, so closing here is what releases the
            // connection.
            response.close()
            return
        }
        val gson = Gson()
        val bean: ResponseBean<UserBean>? =
            try {
                gson.fromJson<ResponseBean<UserBean>>(
                    response.body()?.string(),
                    OauthByLocalPhoneNumberResponseType().type
                )
            } catch (e: Exception) {
                null
            }
        if (bean == null) {
            onLoginListener.onLogin(false, -100, null, response.message())
            return
        }
        onLoginListener.onLogin(bean.code == 0, bean.code, bean.data, bean.message)
    }
}
