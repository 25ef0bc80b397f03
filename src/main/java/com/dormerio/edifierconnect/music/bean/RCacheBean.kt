/*
 * Holds a response made of a code, a message, a uuid and a list of audio tracks.
 */
package com.dormerio.edifierconnect.music.bean

data class RCacheBean(
    val code: String,
    val data: List<MusicInfoBean>,
    val message: String,
    val uuid: String
) {
    override fun toString(): String {
        return "RCacheBean(code=$code, data=$data, message=$message, uuid=$uuid)"
    }
}
