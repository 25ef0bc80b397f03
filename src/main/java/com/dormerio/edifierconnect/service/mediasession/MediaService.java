/*
 * Builds one media session per service instance and routes its transport callbacks to the shared
 * MusicPlayer.M player. Each handled command may publish a new playback state through setState.
 * onCreate stores the session in the static DormerioApplication.mediaSession, and onDestroy clears
 * it. The binder lets a bound client read the session token or stop the service.
 */
package com.dormerio.edifierconnect.service.mediasession;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;

/**
 * Bound service that holds the app's media session. The sleep-music player publishes its track on
 * it (DormerioApplication.mediaSession) and asks for play, pause and seek through a controller on
 * its token; the session hands those to the player and reports the resulting playback state, which
 * the main screen follows.
 */
public class MediaService extends Service {

    private MediaSessionCompat mediaSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // The mediaSession field is shared by setState, onDestroy and the binder, so it must be
        // set before setCallback or setState runs.
        mediaSession = new MediaSessionCompat(this, "MediaService");
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // The state changes only when the player reports success; on false the previously
                // published state stays.
                if (MusicPlayer.M.getPlayer().playMusic()) {
                    setState(PlaybackStateCompat.STATE_PLAYING);
                }
            }

            @Override
            public void onPause() {
                if (MusicPlayer.M.getPlayer().pauseMusic()) {
                    setState(PlaybackStateCompat.STATE_PAUSED);
                }
            }

            @Override
            public void onSeekTo(long pos) {
                // Seeking publishes no new state, because the reported position is always unknown.
                MusicPlayer.M.getPlayer().seekToPlayer(pos);
            }

            @Override
            public void onSkipToNext() {
                // The skip state is published before playNext runs; nothing here moves it back to
                // playing afterwards.
                setState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT);
                MusicPlayer.M.getPlayer().playNext();
            }

            @Override
            public void onSkipToPrevious() {
                setState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS);
                MusicPlayer.M.getPlayer().playPrevious();
            }
        });
        // An initial state is published before activation, so controllers see the supported
        // actions from the start.
        setState(PlaybackStateCompat.STATE_NONE);
        mediaSession.setActive(true);
        DormerioApplication.mediaSession = mediaSession;
    }

    private void setState(int state) {
        // Every state advertises the same five actions, with unknown position and speed 1.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MediaServiceBinder();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this instance's session, so a
        // newer session stored there survives.
        if (DormerioApplication.mediaSession == mediaSession) {
            DormerioApplication.mediaSession = null;
        }
        mediaSession.setActive(false);
        mediaSession.release();
        super.onDestroy();
    }

    public class MediaServiceBinder extends Binder {

        public MediaSessionCompat.Token getMediaSessionToken() {
            return mediaSession.getSessionToken();
        }

        public void stopService() {
            stopSelf();
        }
    }
}
