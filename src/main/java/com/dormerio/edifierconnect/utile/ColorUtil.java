/*
 * Packs and unpacks ARGB ints to build color variants, change alpha, and format RGB as hex.
 */
package com.dormerio.edifierconnect.utile;

public class ColorUtil {

    public static int[] getColors(int color, int number, int padding) {
        int[] colors = new int[number];
        int a = (color >> 24) & 0xff;
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = (color) & 0xff;

        // It picks the largest of r, g and b as the base value for the variants.
        int maxValue = 0;
        if (g > b) {
            if (r > g) maxValue = r;
            else maxValue = g;
        } else {
            if (r > b) maxValue = r;
            else maxValue = b;
        }

        for (int i = 0; i < number; i++) {
            // This shifts the base by padding steps around the middle index and wraps into 0..254,
            // including negatives. Example: 0xFF336699 has r=51, g=102, b=153, so max=153. With
            // number=3 and padding=20, n comes out as 133, 153 and 173.
            int n = ((maxValue + (i - number / 2) * padding) % 255 + 255) % 255;

            // Index 1 replaces green, index 2 replaces blue, and every other index replaces red
            // with n.
            if (i == 1) {
                colors[i] = createColor(a, r, n, b);
            } else if (i == 2) {
                colors[i] = createColor(a, r, g, n);
            } else {
                colors[i] = createColor(a, n, g, b);
            }
        }

        return colors;
    }

    public static int setAlpha(int color, int alpha) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = (color) & 0xff;

        return createColor(alpha, r, g, b);
    }

    public static String rgb2Hex(int r, int g, int b) {
        // It gives six uppercase hex digits with no prefix; for example, (255, 0, 16) becomes
        // "FF0010".
        return String.format("%02X" + "%02X" + "%02X", r, g, b);
    }

    private static int createColor(int a, int r, int g, int b) {
        // Components are not masked, so each must already be in 0..255, or it spills into its
        // neighbours.
        return ((a) << 24) | ((r) << 16) | ((g) << 8) | (b);
    }
}
