/*
 * Abstract callback for playback events; subclasses must handle state changes, while completion is
 * an optional hook that does nothing by default.
 */
package com.dormerio.edifierconnect.service.mediasession;

import android.support.v4.media.session.PlaybackStateCompat;

public abstract class PlaybackInfoListener {
    public void onPlaybackCompleted() {
    }

    /**
     * @param state 播放状态
     */
    public abstract void onPlaybackStateChange(PlaybackStateCompat state);
}
