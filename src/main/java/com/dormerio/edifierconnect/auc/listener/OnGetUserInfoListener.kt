/*
 * Callback reporting a user info fetch with success flag, code, optional user and message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.UserBean

interface OnGetUserInfoListener {
    fun onGetUserInfo(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
