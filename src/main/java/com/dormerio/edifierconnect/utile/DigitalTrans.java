package com.dormerio.edifierconnect.utile;

/**
 * Number text checks.
 */
public class DigitalTrans {

    /**
     * True when the text is one or more decimal digits only ("12" yes, "0x0C" and "" no).
     */
    public static boolean isNumberDigit(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) return false;
        }
        return true;
    }
}
