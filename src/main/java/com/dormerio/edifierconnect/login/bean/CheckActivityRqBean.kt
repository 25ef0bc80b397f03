package com.dormerio.edifierconnect.login.bean

/**
 * Request body of the campaign switch check: the campaign name and the user's token.
 */
data class CheckActivityRqBean(var activity: String, var token: String?)
