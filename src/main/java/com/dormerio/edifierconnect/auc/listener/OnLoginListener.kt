/*
 * Callback reporting a login with success flag, code, optional user and message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.UserBean

interface OnLoginListener {
    fun onLogin(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
