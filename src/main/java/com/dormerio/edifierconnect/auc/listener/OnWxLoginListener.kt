/*
 * Callback reporting a login with success flag, code, optional UserInfoBean and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.UserInfoBean

interface OnWxLoginListener {
    fun onLogin(success: Boolean, resultCode: Int, userLoginBean: UserInfoBean?, message: String?)
}
