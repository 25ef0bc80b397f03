/*
 * Callback reporting a password reset with success flag, code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface OnResetPwdListener {
    fun onReset(isSuccess: Boolean, code: Int, msg: String?)
}
