/*
 * Turns the OkHttp outcome of a modify-user-info request into exactly one onModify call on the
 * given listener. A network failure reports code -100, and a non-200 status reports that status
 * and its message. A body Gson cannot parse reports success false with code 200. Otherwise the
 * server's own code decides, with 0 meaning success.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnModifyUserInfoListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ModifyUserInfoCallback(val onModifyUserInfoListener: OnModifyUserInfoListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onModifyUserInfoListener.onModify(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body stream can be consumed only once, so it is read here and reused for both the
        // log and Gson.
        val body = response.body()?.string()
        Log.i("AUCManagerImpl", "modifyUserInfo_onResponse:$body")
        if (response.code() != 200) {
            onModifyUserInfoListener.onModify(
                false,
                response.code(),
                null,
                response.message()
            )
            return
        }
        val bean = try {
            Gson().fromJson<ResponseBean<UserBean>>(body, ModifyUserInfoResponseType().type)
        } catch (e: JsonParseException) {
            null
        }
        if (bean == null) {
            onModifyUserInfoListener.onModify(false, response.code(), null, response.message())
            return
        }
        onModifyUserInfoListener.onModify(bean.code == 0, bean.code, bean.data, bean.message)
    }
}
