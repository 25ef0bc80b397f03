/*
 * Callback delivering an optional STSBean with success flag, code and optional message.
 */
package com.dormerio.edifierconnect.auc.listener

import com.dormerio.edifierconnect.auc.pojo.STSBean

interface OnSTSListener {
    fun onSts(success: Boolean, resultCode: Int, stsBean: STSBean?, message: String?)
}
