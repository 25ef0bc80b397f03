// Stand-in for the IoT cloud SDK's string helpers (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.common;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
