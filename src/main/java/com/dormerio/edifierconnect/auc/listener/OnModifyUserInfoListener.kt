/*
 * Callback, usable as a lambda, reporting a profile change with success, code, optional user,
 * message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.UserBean

fun interface OnModifyUserInfoListener {
    fun onModify(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
