/*
 * Callback reporting a mail send with success flag, code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface SendMailListener {
    fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?)
}
