package com.dormerio.edifierconnect.utile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding for header values, which must stay ASCII.
 */
public class URLEncodeing {

    /**
     * UTF-8 URL encoding of the text; null or empty text gives null.
     */
    public static String toURLEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
