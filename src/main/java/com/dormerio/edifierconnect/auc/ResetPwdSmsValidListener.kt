/*
 * Runs after the SMS code check. A failed check goes straight to OnResetPwdListener. A passed one
 * posts the phone and the MD5.MD5_32 form of the password to URL.RESET_PWD, and
 * ResetPwdSmsCallback reports the outcome.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.listener.OnResetPwdListener
import com.dormerio.edifierconnect.auc.listener.ValidSMSListener
import com.dormerio.edifierconnect.auc.util.MD5
import okhttp3.FormBody
import okhttp3.Request

class ResetPwdSmsValidListener(
    private val onResetPwdListener: OnResetPwdListener,
    private val phone: String,
    private val password: String
) : ValidSMSListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            // The check's own result code and message are passed on unchanged.
            onResetPwdListener.onReset(false, resultCode, msg)
        } else {
            // 请求短信重置密码
            val formBody = FormBody.Builder()
                .add("phone", phone)
                .add("password", MD5.MD5_32(password))
                .build()
            Log.i("AUCManagerImpl", "RESET_PWD_request phone:$phone")
            val request = Request.Builder()
                .url(URL.RESET_PWD)
                .post(formBody)
                .build()
            // With no shared client set, nothing is sent and the listener hears nothing.
            AUCManagerImpl.okHttpClient?.apply {
                newCall(request).enqueue(ResetPwdSmsCallback(onResetPwdListener))
            }
        }
    }

}
