/*
 * Runs after the mail check finishes. A failed check is passed straight to OnResetPwdListener. A
 * passed one posts the mail and the MD5.MD5_32 form of the password to URL.RESET_MAIL_PWS, and
 * ResetMailPasswordCallback turns that reply into the final onReset call.
 */
package com.dormerio.edifierconnect.auc

import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.listener.OnResetPwdListener
import com.dormerio.edifierconnect.auc.listener.ValidMailListener
import com.dormerio.edifierconnect.auc.util.MD5
import okhttp3.FormBody
import okhttp3.Request

class ResetMailPasswordValidListener(
    private val onResetPwdListener: OnResetPwdListener,
    private val mail: String,
    private val password: String
) : ValidMailListener {
    override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {
        if (!isSuccess) {
            // The check's own result code and message are passed on unchanged.
            onResetPwdListener.onReset(false, resultCode, msg)
        } else {
            // 请求邮箱重置密码
            val formBody = FormBody.Builder()
                .add("mail", mail)
                .add("password", MD5.MD5_32(password))
                .build()
            val request = Request.Builder()
                .url(URL.RESET_MAIL_PWS)
                .post(formBody)
                .build()
            // If the shared client is null, no request is made and onReset is never called.
            AUCManagerImpl.okHttpClient?.apply {
                newCall(request).enqueue(ResetMailPasswordCallback(onResetPwdListener))
            }
        }
    }

}
