/*
 * Handles media button broadcasts. Next and previous keys are sent to the shared MusicPlayer,
 * while headset hook and play/pause keys only record press and release times in static fields. A
 * release that comes a second or more after its press is stored as time 0.
 */
package com.dormerio.edifierconnect.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;

public class RemoteControlClientReceiver extends BroadcastReceiver {
    private static final String TAG = "RemoteControlClientRecei";
    /**
     * Static, so the times persist across broadcasts even when each one is handled by a new
     * receiver instance.
     */
    private static long mHeadsetDownTime = 0;
    private static long mHeadsetUpTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) return;
            // Returns early only when the key is neither hook nor play/pause and the action is not
            // ACTION_DOWN. So a next key's ACTION_UP is dropped, while its ACTION_DOWN passes, and
            // hook and play/pause events pass with any action.
            if (event.getKeyCode() != KeyEvent.KEYCODE_HEADSETHOOK &&
                    event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE  && event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }

            Log.v(TAG, "onReceive getKeyCode:" + event.getKeyCode());
            long eventTime = SystemClock.uptimeMillis();
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:

                    switch (event.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            // Only the first down of a held key sets the press time, so
                            // auto-repeat events do not move it forward.
                            if (event.getRepeatCount() <= 0) {
                                mHeadsetDownTime = eventTime;
                            }
                            break;
                        case KeyEvent.ACTION_UP:
                            final long duration = eventTime - mHeadsetDownTime;
                            // For example, a press at 5000 ms released at 6200 ms gives 1200, so
                            // the release is stored as 0; a release at 5400 ms is stored as 5400.
                            if (duration >= 1000) {
                                eventTime = 0;
                            }
                            mHeadsetUpTime = eventTime;
                            break;
                    }

                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    MusicPlayer.M.Companion.getPlayer().playNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    MusicPlayer.M.Companion.getPlayer().playPrevious();
                    break;
            }
        }

    }
}
