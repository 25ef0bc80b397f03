package com.dormerio.edifierconnect.utile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers broadcast receivers. From Android 13 (API 33) a runtime receiver must say whether
 * other apps may send to it.
 */
public class RegisterListenerUtils {

    /**
     * exported true lets broadcasts from other apps and the system through (RECEIVER_EXPORTED);
     * false limits it to this app's own broadcasts and protected system ones.
     */
    public static Intent registerReceiverEc(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter,
                    exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
