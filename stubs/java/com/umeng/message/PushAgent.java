// Stand-in for the UMeng push SDK entry point (com.umeng.message; the served 6.0.1 lacks setup).
// The push service is not rebuilt: setup only records the app key, and the tag manager keeps the
// device's tags on the device.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public final class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final TagManager tagManager;

    private PushAgent(Context context) {
        tagManager = new TagManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static void setup(Context context, String key, String secret) {
        Log.i(TAG, "push set up for app key " + key + " (no push service in this build)");
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
