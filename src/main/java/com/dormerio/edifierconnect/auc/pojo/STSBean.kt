/*
 * Holds an access key pair, security token, expiration, bucket, endpoint and base URL, all as
 * strings.
 */
package com.dormerio.edifierconnect.auc.pojo

import java.io.Serializable

data class STSBean(
    val accessKeyId: String,
    val accessKeySecret: String,
    val baseUrl: String,
    val bucket: String,
    val endpoint: String,
    val expiration: String,
    val securityToken: String
) : Serializable
