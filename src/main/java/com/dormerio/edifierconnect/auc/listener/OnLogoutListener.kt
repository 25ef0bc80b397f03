/*
 * Callback reporting a logout attempt with success flag, result code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface OnLogoutListener {
    fun onLogout(success: Boolean, resultCode: Int, message: String?)
}
