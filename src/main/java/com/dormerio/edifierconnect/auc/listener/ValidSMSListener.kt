/*
 * Callback reporting an SMS check with success flag, code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

interface ValidSMSListener {
    fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?)
}
