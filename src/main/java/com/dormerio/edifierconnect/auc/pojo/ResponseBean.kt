/*
 * Generic reply envelope: code, message, time and pagination always set, while data may be null.
 */
package com.dormerio.edifierconnect.auc.pojo

import java.io.Serializable

data class ResponseBean<T>(
    val code: Int,
    val data: T?,
    val message: String,
    val pagination: Pagination,
    val serverTime: Int
) : Serializable
