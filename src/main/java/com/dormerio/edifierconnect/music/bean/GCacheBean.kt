/*
 * Wraps one GroupInfo payload together with response code, message and uuid strings.
 */
package com.dormerio.edifierconnect.music.bean

data class GCacheBean(
    val code: String,
    val data: GroupInfo,
    val message: String,
    val uuid: String
)
