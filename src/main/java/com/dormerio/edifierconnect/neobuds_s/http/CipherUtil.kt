package com.dormerio.edifierconnect.neobuds_s.http

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-CBC (PKCS5 padding) for the encrypted product list and asset properties. The code names no
 * key, so key and IV are settings: the system properties "ec.aes.key" and "ec.aes.iv" (16 ASCII
 * characters each), with placeholder defaults that the local server stand-in shares.
 */
class CipherUtil {

    private val key: String = System.getProperty("ec.aes.key", "ec-aes-key-00000")
    private val iv: String = System.getProperty("ec.aes.iv", "ec-aes-iv-000000")

    /**
     * Decrypts Base64 cipher text to UTF-8 text. Throws on bad input or a wrong key.
     */
    fun aesCBCDecrypt(encrypted: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        )
        val plain = cipher.doFinal(Base64.decode(encrypted.trim(), Base64.DEFAULT))
        return String(plain, Charsets.UTF_8)
    }
}
