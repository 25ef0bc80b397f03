/*
 * Holds a user's uid, token, nickname and avatar URL and turns them into a signed query string.
 * toParam takes the current time in seconds and builds a string from that time, a fixed prefix and
 * the text of toString. It hashes that string with md5 and appends the URL-encoded fields, the
 * timestamp and the hash as sign.
 */
package com.dormerio.edifierconnect.neobuds_s.model

import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.text.Charsets

class AdvUser {

    var uid: String? = null
    var token: String? = null
    var nickname: String? = null
    var headimgurl: String? = null

    constructor(uid: String? = null, token: String? = null, nickname: String? = null, headimgurl: String? = null) {
        this.uid = uid
        this.token = token
        this.nickname = nickname
        this.headimgurl = headimgurl
    }

    constructor() : this(null, null, null, null)

    override fun toString(): String {
        // uid is written without quotes, while the other fields are quoted. toParam feeds this
        // text into the signature, so any change to its format changes every sign value.
        return ("{"
                + "\"uid\":" + uid
                + ",\"token\":\"" + token + "\""
                + ",\"nickname\":\"" + nickname + "\""
                + ",\"headimgurl\":\"" + headimgurl + "\""
                + "}")
    }

    fun toParam(): String? {
        val keyPrefix = "SIGN_SECRET_PLACEHOLDER"
        // The value is in seconds, not milliseconds, and the same ts appears both in the signed
        // string and in the timestamp parameter.
        val ts = System.currentTimeMillis() / 1000
        val signStr = "timestamp=$ts&secret=$keyPrefix$this"
        val sign = md5(signStr)
        val sb = StringBuilder()
        sb.append("?")
        sb.append("uid=").append(URLEncoder.encode(uid))
        sb.append("&token=").append(URLEncoder.encode(token))
        sb.append("&nickname=").append(URLEncoder.encode(nickname))
        sb.append("&headimgurl=").append(URLEncoder.encode(headimgurl))
        sb.append("&timestamp=").append(ts)
        sb.append("&sign=").append(sign)
        return sb.toString()
    }

    private fun md5(content: String): String? {
        var hash: ByteArray

        try {
            hash = MessageDigest.getInstance("MD5").digest(content.toByteArray(Charsets.UTF_8))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // If MD5 is unavailable, the sign parameter ends up empty instead of the call
            // throwing.
            return ""
        }

        val hex = StringBuilder()

        for (b in hash) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving ff rather than a
            // sign-extended ffffffff. Single digits such as 5 are padded to 05, so 16 digest bytes
            // always give 32 characters, uppercased at the end.
            var byteHex = Integer.toHexString(0xFF and b.toInt())
            if (byteHex.length == 1) {
                byteHex = "0$byteHex"
            }
            hex.append(byteHex)
        }

        return hex.toString().toUpperCase()
    }
}
