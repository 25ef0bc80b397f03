package com.dormerio.edifierconnect.h180plus.entity

/**
 * Reply of /home/api/v1/product-audio-groups: a status code, a message and the product's sound groups.
 */
data class H180PlusResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: List<MusicGroupH180Plus> = emptyList()
)
