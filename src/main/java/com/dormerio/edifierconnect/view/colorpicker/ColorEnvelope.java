package com.dormerio.edifierconnect.view.colorpicker;

import java.util.Locale;

/**
 * A picked colour as an int and as an eight-digit ARGB hex code, e.g. "FFFF8000".
 */
public class ColorEnvelope {
    private final int color;
    private final String hexCode;

    public ColorEnvelope(int color) {
        this.color = color;
        this.hexCode = String.format(Locale.ROOT, "%08X", color);
    }

    public int getColor() {
        return color;
    }

    public String getHexCode() {
        return hexCode;
    }
}
