package com.dormerio.edifierconnect.neobuds_s.model

/**
 * Reply of the older account API (the /Api/App paths): a status code, a message and the payload.
 */
data class Response<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
