/*
 * Callback reporting a mail check with success flag, code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface ValidMailListener {
    fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?)
}
