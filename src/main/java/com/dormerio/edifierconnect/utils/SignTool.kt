package com.dormerio.edifierconnect.utils

import com.dormerio.edifierconnect.neobuds_s.compat.readXmlTag
import java.security.MessageDigest
import java.util.TreeMap

/**
 * Request signatures and multi-language product text.
 *
 * Sign rule (the server checks the same): drop the "sign" entry and null values, sort the rest by
 * key, join them as key=value with '&', append "&secret=" and the secret, and take the upper-case
 * hex MD5 of that UTF-8 text. Values are written with toString().
 */
object SignTool {

    /** Shared request secret: a placeholder, not a real key. */
    const val DEFAULT_SECRET = "SIGN_SECRET_PLACEHOLDER"

    @JvmStatic
    @JvmOverloads
    fun sign(params: Map<out String?, Any?>, secret: String = DEFAULT_SECRET): String {
        val sorted = TreeMap<String, String>()
        for ((key, value) in params) {
            if (key == null || value == null || key == "sign") continue
            sorted[key] = value.toString()
        }
        val text = StringBuilder()
        for ((key, value) in sorted) {
            if (text.isNotEmpty()) text.append('&')
            text.append(key).append('=').append(value)
        }
        text.append("&secret=").append(secret)
        val digest = MessageDigest.getInstance("MD5").digest(text.toString().toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(32)
        for (b in digest) hex.append(String.format("%02X", b.toInt() and 0xFF))
        return hex.toString()
    }

    /**
     * The part of a multi-language text for one language, such as "zh-CN" or "en-US", from the
     * tagged form <zh-CN>…</zh-CN><en-US>…</en-US>. Text without tags is returned as it is; a
     * tagged text without that language gives "".
     */
    @JvmStatic
    fun parseProductDesc(desc: String?, language: String): String {
        if (desc.isNullOrEmpty()) return ""
        if (!desc.contains('<')) return desc
        return desc.readXmlTag(language)
    }
}
