package com.dormerio.edifierconnect.utile;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on at most one click per LIMIT_TIME ms, so a double tap does not
 * open a dialog twice.
 */
public class OnLimitClickHelper implements View.OnClickListener {

    public static final long LIMIT_TIME = 1000;

    private final OnLimitClickListener listener;
    private long lastClickTime;

    public OnLimitClickHelper(OnLimitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < LIMIT_TIME) {
            return;
        }
        lastClickTime = now;
        if (listener != null) {
            listener.onLimitClick(v);
        }
    }

    public interface OnLimitClickListener {
        void onLimitClick(View v);
    }
}
