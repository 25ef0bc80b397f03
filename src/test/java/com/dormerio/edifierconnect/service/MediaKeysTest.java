/*
 * Creates MediaService and checks that its binder exposes DormerioApplication's active media
 * session. It then loads a two-song list into MusicPlayer and sends media-button broadcasts to
 * RemoteControlClientReceiver. After each key it checks the current song by identity.
 */
package com.dormerio.edifierconnect.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.music.bean.MusicInfoBean;
import com.dormerio.edifierconnect.service.mediasession.MediaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Media keys and the session: the media service hands out its active session, and the
 * headset's next and previous keys move the sleep-music player through its list.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaKeysTest {

    @Test
    public void theSessionIsBoundAndMediaKeysMoveThePlayer() {
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        MediaService.MediaServiceBinder binder = (MediaService.MediaServiceBinder) service.onBind(new Intent());
        // The binder's token must equal the token of the session held on DormerioApplication.
        assertEquals(DormerioApplication.mediaSession.getSessionToken(), binder.getMediaSessionToken());
        assertTrue(DormerioApplication.mediaSession.isActive());

        MusicInfoBean rain = song(101, "Rain"), waves = song(102, "Waves");
        // The player is a shared singleton, and it starts here on Rain with the list [Rain,
        // Waves].
        MusicPlayer player = MusicPlayer.M.getPlayer();
        player.resetPlayer(rain, new ArrayList<>(Arrays.asList(rain, waves)), false);

        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        // getUrl returns the current bean itself, so assertSame checks that the player moved to
        // the very Waves object from the list.
        assertSame(waves, player.getUrl());
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);   // one step a press
        assertSame(waves, player.getUrl());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertSame(rain, player.getUrl());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);   // the list wraps round
        // From Rain at index 0, previous wraps round to the last entry: [Rain, Waves] gives Waves.
        assertSame(waves, player.getUrl());
    }

    private static void key(int action, int code) {
        Context app = RuntimeEnvironment.getApplication();
        // An explicit media-button broadcast carrying the KeyEvent, addressed straight to the
        // receiver class.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, RemoteControlClientReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
        // Idling the main looper runs the receiver and any work it posted, so the player has moved
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MusicInfoBean song(int id, String name) {
        // Only the id and name are set; the test compares songs by identity, so no other field is
        // needed.
        MusicInfoBean song = new MusicInfoBean();
        song.setId(id);
        song.setAudio_name(name);
        return song;
    }
}
