package com.dormerio.edifierconnect.utile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding for header values, which must stay ASCII.
 */
public class URLEncodeing {

    /**
     * UTF-8 URL encoding of the text; null or empty text gives "", so the result is always a
     * valid header value.
     */
    public static String toURLEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
