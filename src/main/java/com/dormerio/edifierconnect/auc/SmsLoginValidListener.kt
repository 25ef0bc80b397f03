/*
 * Runs after the SMS code check. A failed check reports to OnLoginListener with no user. A passed
 * one posts the phone, source "android" and an optional invite code to URL.LOGIN_SMS, and
 * SmsLoginCallback delivers the result.
 */
package com.dormerio.edifierconnect.auc

import android.text.TextUtils
import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.listener.OnLoginListener
import com.dormerio.edifierconnect.auc.listener.ValidSMSListener
import okhttp3.FormBody
import okhttp3.Request

class SmsLoginValidListener(
    private val onLoginListener: OnLoginListener,
    private val phone: String,
    private val inviteCode: String?
) : ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            onLoginListener.onLogin(false, resultCode, null, msg)
        } else {
            // 请求短信登录
            val formBody = FormBody.Builder().add("phone", phone).add("source", "android")
            // The invite code field is added only when the code is non-null and not empty.
            inviteCode?.let {
                if (!TextUtils.isEmpty(it)) formBody.add("inviteCode", it)
            }
            val request = Request.Builder()
                .url(URL.LOGIN_SMS)
                .post(formBody.build())
                .build()
            // Without a shared client, no call is made and onLogin never fires.
            AUCManagerImpl.okHttpClient?.apply {
                newCall(request).enqueue(SmsLoginCallback(onLoginListener))
            }
        }
    }

}
