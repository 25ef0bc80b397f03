/*
 * Callback reporting a password change with success flag, code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface OnModifyPwdListener {
    fun onModify(isSuccess: Boolean, code: Int, msg: String?)
}
