/*
 * Callback reporting a token refresh with success flag, code, optional user and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.UserBean

interface OnRefreshTokenListener {
    fun onRefresh(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?)
}
