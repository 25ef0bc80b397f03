/*
 * Response envelope holding a status code, message and uuid around one AlbumBean page.
 */
package com.dormerio.edifierconnect.music.bean

data class ACacheBean(
    val code: String,
    val data: AlbumBean,
    val message: String,
    val uuid: String
)
