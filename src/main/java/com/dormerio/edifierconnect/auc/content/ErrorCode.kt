/*
 * Integer result codes; unLogin and ok are both 2, so a code of 2 matches either one.
 */
package com.dormerio.edifierconnect.auc.content

object ErrorCode {
    const val unLogin = 2
    const val loginExpired = 3
    const val paramError = 400
    const val requestMethodError = 405
    const val netError = -100
    const val fail = -1
    const val success = 0
    const val disableUser = 1003
    const val pawError = 1002
    const val invalidUser = 1001
    const val ok = 2

}
