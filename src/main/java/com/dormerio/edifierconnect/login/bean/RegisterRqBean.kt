/*
 * Four required, non-null mutable strings: mob, code, pwd and invokecode.
 */
package com.dormerio.edifierconnect.login.bean

data class RegisterRqBean(var mob: String,var code: String,  var pwd: String, var invokecode:String)
