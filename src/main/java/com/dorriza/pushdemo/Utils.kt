/*
 * Helpers for RSA public-key encryption, reading names and extensions from URLs, checking hex
 * strings, reading single bits and classifying skins. rsaEncode uses the key embedded in this
 * file. encryptByPublic instead reads rsa_public_key.pem from assets through
 * getPublicKeyFromAssets, builds the key with getPublicKeyFromX509, and strips whitespace from its
 * Base64 output. Both use RSA/ECB/PKCS1Padding and print the stack trace on failure, returning an
 * empty string or null respectively.
 */
package com.dorriza.pushdemo

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.dormerio.edifierconnect.utile.SkinType
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.regex.Pattern
import javax.crypto.Cipher

//RSA 加密
private val publicKey =
    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyMyUiGz7CVdSAQttf7mgCx1v9za/Mhw0aJKwnkCEnLQ7fGoTQ7gubPOpA4jDjT6+AhzbgeQZWRHef1lhUurkY4AeHRpmCA6uQdJEa8/7A95N83vkuL25gauR8pflmVfyrA2a6mK8e6l4ARKTGPWF62dr7H5yyC0ZqTXGsZEDoHQIDAQAB"

fun rsaEncode(userID: String): String  {
    try {
        val bys = Base64.decode(publicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        val oKeySpec = X509EncodedKeySpec(bys)
        val key = keyFactory.generatePublic(oKeySpec)
        val publicKey = key as RSAPublicKey
        // PKCS#1 v1.5 padding limits input to the key's byte length minus 11. A longer userID
        // makes doFinal throw, and the function then returns "".
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // Base64.DEFAULT inserts line breaks and a trailing newline. This function keeps them,
        // while encryptByPublic removes them.
        return Base64.encodeToString(cipher.doFinal(userID.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun encryptByPublic(context: Context, content: String): String? {
    try {
        // If the asset can't be read, the empty fallback key makes generatePublic throw, and the
        // catch turns that into a null result.
        val key = getPublicKeyFromAssets(context) ?: ""
        val pubKey = getPublicKeyFromX509(key)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        val str = Base64.encodeToString(
            cipher.doFinal(content.toByteArray()),
            Base64.DEFAULT
        )
        // Removes every whitespace run, including the line breaks from Base64.DEFAULT, leaving one
        // unbroken Base64 line.
        val p = Pattern.compile("\\s*|\t|\r|\n")
        val m = p.matcher(str)
        val replacePub = m.replaceAll("")
        return replacePub.trim();
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

private fun getPublicKeyFromX509(bysKey: String): PublicKey {
    val decodekey = Base64.decode(bysKey, Base64.DEFAULT)
    val x509KeySpec = X509EncodedKeySpec(decodekey)
    val keyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(x509KeySpec)
}

private fun getPublicKeyFromAssets(context: Context): String? {
    try {
        val pubKey = InputStreamReader(
            context.resources.assets
                .open("rsa_public_key.pem")
        )
        val bufferedReader = BufferedReader(pubKey)
        val sb = StringBuilder()
        // 跳过 PEM 的头尾行
        bufferedReader.use {
            for (line in it.lineSequence()) {
                // Any line starting with a dash is dropped, not only the BEGIN/END markers. The
                // remaining lines are joined with no separator.
                if (line.startsWith("-")) continue
                sb.append(line)
            }
        }

        return sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

//根据url获取文件的格式
fun getFileTypeByUrl(link: String): String {
    var result: String
    try {
        if (!TextUtils.isEmpty(link) && link.contains("/")) {
            // The extension keeps its dot and anything after it. For example, "a/b/song.flac"
            // gives ".flac", "a/b.mp3?x=1" gives ".mp3?x=1", and "a/track" falls back to ".mp3".
            val fileName = link.substring(link.lastIndexOf("/") + 1)
            result = if (fileName.contains(".")) {
                fileName.substring(fileName.lastIndexOf("."))
            } else {
                ".mp3"
            }
        } else {
            result = ".mp3"
        }
    } catch (ige: Exception) {
        result = ".mp3"
    }
    Log.v("MinMusicFragment", "getFileTypeByUrl_audioType:$result")
    return result
}

//根据url获取文件名
fun getFileNameByUrl(link: String): String {
    try {
        if (!TextUtils.isEmpty(link) && link.contains("/")) {
            // A link ending in "/" gives an empty name. A link with no slash, or an empty one,
            // gives ".mp3" as its name.
            return link.substring(link.lastIndexOf("/") + 1)
        }
    } catch (ige: Exception) {
        return ".mp3"
    }
    return ".mp3"
}

/**
 * 检查指定的字符串是否采用16进制表示法。
 * @return true代表是，false代表不是。
 */
fun checkHexString(string: String): Boolean {
    for (i in 0 until string.length) {
        val c = string[i]
        // '9' + 1 is ':', so c < '9' + 1 means c <= '9', and the same holds for 'F' and 'f'. An
        // empty string passes and returns true.
        if ('0' <= c && c < '9' + 1 || 'A' <= c && c < 'F' + 1 || 'a' <= c && c < 'f' + 1) {
            // continue
        } else {
            return false
        }
    }
    return true
}

/**
 * 获取byte中的一位 0或1
 */
fun Byte.getBinary(index: Int): Int {
    // Evaluated left to right as (value shr index) and 1. toInt sign-extends, so for a negative
    // byte, indexes 7 through 31 all return 1; for example, (-128).getBinary(7) is 1.
    return this.toInt() shr index and 1
}


/**
 * 主题是否为浅色
 */
fun isLightSkin(skinValue: Int): Boolean {
    // Any value of 1 or below counts as light, together with the four named SkinType constants;
    // every other value is dark.
    if (skinValue <= 1
        || skinValue == SkinType.NULLVALUE
        || skinValue == SkinType.NB3
        || skinValue == SkinType.DREAMPODS_PRO
        || skinValue == SkinType.NEOBUDS_S) {
        return true;
    }
    return false;
}
