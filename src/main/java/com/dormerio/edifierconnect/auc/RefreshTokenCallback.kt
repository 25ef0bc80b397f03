/*
 * Reports a token refresh through onRefresh, following the same order of checks as the login
 * callbacks: transport failure, then non-200 status, then unparseable body, then the server code.
 * Only the failure path reads local storage. Every HTTP path reports purely from the response, so
 * a 200 reply with a bad body gives success false even when a saved user exists.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnRefreshTokenListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RefreshTokenCallback(val onRefreshTokenListener: OnRefreshTokenListener) : Callback {
    // On network failure, fall back to the locally stored user, if any
    override fun onFailure(call: Call, e: IOException) {
        // Success here only means a saved user was found. The code stays -100 and the message is
        // the IOException text, so a caller can tell cached data from a fresh refresh.
        val userBean = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
        onRefreshTokenListener.onRefresh(
            userBean != null,
            -100,
            userBean,
            e.message
        )
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        Log.w("AUCManagerImpl", "refreshToken_onResponse body:$body")
        if (response.code() != 200) {
            onRefreshTokenListener.onRefresh(
                false,
                response.code(),
                null,
                response.message()
            )
            return
        }
        val bean = try {
            Gson().fromJson<ResponseBean<UserBean>>(body, RefreshTokenResponseType().type)
        } catch (e: JsonParseException) {
            null
        } ?: return onRefreshTokenListener.onRefresh(false, response.code(), null, response.message())
        onRefreshTokenListener.onRefresh(bean.code == 0, bean.code, bean.data, bean.message)
    }
}
