/*
 * Response envelope holding a status code, message and uuid around a list of AllAudioClassBean
 * entries.
 */
package com.dormerio.edifierconnect.music.bean

data class AllClassBean(
    val code: String,
    val data: List<AllAudioClassBean>,
    val message: String,
    val uuid: String
)
