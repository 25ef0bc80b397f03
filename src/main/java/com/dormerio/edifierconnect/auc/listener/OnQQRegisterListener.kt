/*
 * Callback reporting a register attempt with success flag, code, optional user and message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.UserBean

interface OnQQRegisterListener {
    fun onRegister(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
