// Stand-in for the IoT cloud SDK's logger (cn.aldevia, outside code no file holds): Android log.
package cn.aldevia.sdk.common;

import android.util.Log;

public final class XLog {
    private XLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
