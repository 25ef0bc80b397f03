/*
 * Holds three credential strings plus an expiration string, all non-null and immutable.
 */
package com.dormerio.edifierconnect.sports.bean

data class OssFileTokenResult(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String
)
