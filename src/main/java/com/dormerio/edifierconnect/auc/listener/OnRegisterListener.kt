/*
 * Callback reporting a registration with success flag, code, optional user and message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.UserBean

interface OnRegisterListener {
    fun onRegister(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
