/*
 * Callback reporting an SMS send with success flag, code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface SendSMSListener {
    fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?)
}
