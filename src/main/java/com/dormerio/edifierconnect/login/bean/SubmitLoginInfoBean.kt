/*
 * Five mutable strings; invokecode defaults to empty, so callers may omit it.
 */
package com.dormerio.edifierconnect.login.bean

data class SubmitLoginInfoBean(
    var token: String,
    var mob: String,
    var code: String,
    var nickname: String,
    var invokecode:String = "")
