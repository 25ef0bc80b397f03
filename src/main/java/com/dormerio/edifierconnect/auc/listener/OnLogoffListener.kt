/*
 * Callback reporting a logoff attempt with success flag, result code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface OnLogoffListener {
    fun onLogoff(success: Boolean, resultCode: Int, message: String?)
}
