/*
 * Turns four system broadcasts into calls on one ScreenStateListener. begin stores the listener,
 * registers the inner receiver for those actions and reports the present state from PowerManager;
 * the receiver then reads the stored listener on each broadcast. unregisterListener must come
 * after begin, on the same context the receiver was registered with.
 */
package com.dormerio.edifierconnect.utile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Reports screen on/off, unlock and the Home key through one receiver.
 */
public class ScreenListener {

    private final Context mContext;
    private final ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private ScreenStateListener mScreenStateListener;

    public ScreenListener(Context context) {
        mContext = context;
    }

    /**
     * Starts listening and reports the current screen state once right away.
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        RegisterListenerUtils.registerReceiverEc(mContext, mScreenReceiver, filter, true);
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (pm != null && listener != null) {
            // isInteractive is true while the screen is on. An unlocked screen still reports only
            // onScreenOn here, never onUserPresent.
            if (pm.isInteractive()) {
                listener.onScreenOn();
            } else {
                listener.onScreenOff();
            }
        }
    }

    public void unregisterListener() {
        mContext.unregisterReceiver(mScreenReceiver);
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null listener passed to begin makes every broadcast a no-op.
            if (mScreenStateListener == null || action == null) return;
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)
                    && "homekey".equals(intent.getStringExtra("reason"))) {
                // Close-system-dialogs is sent for several reasons. Only the extra reason
                // "homekey" counts as the Home key; the others are ignored.
                mScreenStateListener.onScreenHome();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onScreenHome();

        void onUserPresent();
    }
}
