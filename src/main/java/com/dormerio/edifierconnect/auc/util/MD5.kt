package com.dormerio.edifierconnect.auc.util

import java.security.MessageDigest

/**
 * MD5 digests for the account requests (passwords are sent hashed).
 */
object MD5 {

    /**
     * The 32-digit lower-case hex MD5 of the UTF-8 text.
     */
    @JvmStatic
    fun MD5_32(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(32)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xFF))
        }
        return sb.toString()
    }
}
