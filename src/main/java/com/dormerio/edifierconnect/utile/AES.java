package com.dormerio.edifierconnect.utile;

import android.util.Base64;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes加解密
 */
public class AES {
    /**
     * A {@code String} constant holding TAG.
     */
    private static final String TAG = AES.class.getSimpleName() + " --> ";
    /**
     * Specified charset.
     */
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    /**
     * Cipher algorithm.
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    /**
     * Key algorithm.
     */
    private static final String KEY_ALGORITHM = "AES";
    /**
     * A {@code int} constant holding secret key length.
     */
    public static final int SECRET_KEY_LENGTH = 32;
    /**
     * A {@code String} constant holding default secret key.
     */
    private static final String secretKey = "YOUR_SECRET_KEY";
    /**
     * A {@code String} constant holding the text used to pad the key.
     */
    private static final String DEFAULT_VALUE = "0";

    /**
     * AES encryption
     *
     * @param content content to be encrypted
     * @return encrypted content
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(secretKey));
            byte[] encrypted = cipher.doFinal(content.getBytes(CHARSET_UTF8));
            return base64Encode(encrypted);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * AES decryption
     *
     * @param encryptedContent content to be decrypted
     * @return Decrypted content
     */
    public static String decrypt(String encryptedContent) {
        try {
            byte[] encrypted = base64Decode(encryptedContent);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(secretKey));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * Get secret key.
     * @param secretKeyContent AES key
     * @return SecretKeySpec
     */
    public static SecretKeySpec getSecretKey(String secretKeyContent) {
        secretKeyContent = toMakeKey(secretKeyContent, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(secretKeyContent.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    /**
     * Complete the length of the String type key
     *
     * @param secretKeyContent AES key
     * @param length   target length
     * @param text     complete text
     * @return the padded key
     */
    private static String toMakeKey(String secretKeyContent, int length, String text) {
        // get the current key length
        int strLen = secretKeyContent.length();
        if (strLen < length) {
            StringBuilder builder = new StringBuilder();
            builder.append(secretKeyContent);
            for (int i = 0; i < length - strLen; i++) {
                builder.append(text);
            }
            secretKeyContent = builder.toString();
        }
        return secretKeyContent;
    }

    /**
     * Base64 decoding
     */
    public static byte[] base64Decode(String encryptedContent) {
        return Base64.decode(encryptedContent, Base64.NO_WRAP);
    }

    /**
     * Base64 encoding
     */
    public static String base64Encode(byte[] contentBytes) {
        return Base64.encodeToString(contentBytes, Base64.NO_WRAP);
    }

    private static void handleException(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }

    /**
     * encrypt file
     *
     * @param sourceFile  source file
     * @param toFilePath  target file's path
     * @param toFileName  target file's name
     * @param secretKey   the key of AES
     * @return the encrypted file
     */
    public static File encryptFile(File sourceFile, String toFilePath, String toFileName, String secretKey) {
        FileOutputStream fileOutputStream = null;
        CipherInputStream cipherInputStream = null;
        try {
            File toFile = new File(toFilePath, toFileName);
            Cipher cipher = initFileAESCipher(secretKey, Cipher.ENCRYPT_MODE);
            if (cipher == null) {
                return null;
            }
            fileOutputStream = new FileOutputStream(toFile);
            cipherInputStream = new CipherInputStream(new FileInputStream(sourceFile), cipher);
            int readLen;
            byte[] buffer = new byte[1024 << 1];
            while ((readLen = cipherInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, readLen);
                fileOutputStream.flush();
            }
            cipherInputStream.close();
            closeStream(fileOutputStream);
            return toFile;
        } catch (Exception e) {
            handleException(e);
        } finally {
            closeStream(cipherInputStream);
            closeStream(fileOutputStream);
        }
        return null;
    }

    /**
     * decrypted file
     *
     * @param sourceFile  source file
     * @param toFilePath  target file's path
     * @param toFileName  target file's name
     * @param secretKey   the key of AES
     * @return the decrypted file
     */
    public static File decryptFile(File sourceFile, String toFilePath, String toFileName, String secretKey) {
        FileInputStream fileInputStream = null;
        CipherOutputStream cipherOutputStream = null;
        try {
            File toFile = new File(toFilePath, toFileName);
            Cipher cipher = initFileAESCipher(secretKey, Cipher.DECRYPT_MODE);
            if (cipher == null) {
                return null;
            }
            fileInputStream = new FileInputStream(sourceFile);
            cipherOutputStream = new CipherOutputStream(new FileOutputStream(toFile), cipher);
            int readLen;
            byte[] buffer = new byte[1024 << 1];
            while ((readLen = fileInputStream.read(buffer)) >= 0) {
                cipherOutputStream.write(buffer, 0, readLen);
                cipherOutputStream.flush();
            }
            cipherOutputStream.close();
            closeStream(fileInputStream);
            return toFile;
        } catch (Exception e) {
            handleException(e);
        } finally {
            closeStream(cipherOutputStream);
            closeStream(fileInputStream);
        }
        return null;
    }

    /**
     * Initialize Cipher
     *
     * @param secretKeyContent AES secret key
     * @param mode mode of cipher
     * @return Cipher
     */
    private static Cipher initFileAESCipher(String secretKeyContent, int mode) {
        try {
            SecretKeySpec secretKeySpec = getSecretKey(secretKeyContent);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            return cipher;
        } catch (Exception e) {
           handleException(e);
           return null;
        }
    }

    /**
     * close {@code closeAble} object
     *
     * @param closeAble {@code closeAble} object instance
     */
    private static void closeStream(Closeable closeAble) {
        if (closeAble != null) {
            try {
                closeAble.close();
            } catch (Exception e) {
                handleException(e);
            }
        }
    }
}
