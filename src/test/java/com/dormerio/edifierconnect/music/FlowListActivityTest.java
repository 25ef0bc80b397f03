/*
 * Opens FlowListActivity straight from an intent carrying a source, an album id and an album name,
 * then waits until the list holds the two sounds the server gives. One test taps a row and checks
 * the shared MusicPlayer's track and the next started activity's class and extra. The other signs
 * a user in and reads back the JSON body the like posted. Neither test opens a headset link, so
 * there is no teardown.
 */
package com.dormerio.edifierconnect.music;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;

/**
 * The music tab's screens (the tab itself is switched off): an album list opened by an
 * explicit intent shows the server's sounds, and a tapped sound becomes the player's track and
 * opens the now-playing screen; a signed-in user's like is recorded with the sound's album.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowListActivityTest {

    @Test
    public void anAlbumListsTheServersSoundsAndATapPlaysOne() throws Exception {
        StandInServer.start();
        // The extras set the source (3), the album id (3) and the album name. The server answers
        // with the two sounds checked below.
        FlowListActivity activity = Robolectric.buildActivity(FlowListActivity.class, new Intent()
                .putExtra(ConstantUtil.INSTANCE.getEXTRA_MUSIC_FROM(), 3)
                .putExtra(ConstantUtil.INSTANCE.getALBUM_ID(), 3)
                .putExtra(ConstantUtil.INSTANCE.getALBUM_NAME(), "Night")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcView);
        // Rows appear only once the server's answer is bound, so the child count is polled until
        // both sounds are shown.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Night Piano", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // The player's track and the started activity are checked with no wait, so the click must
        // set both before returning.
        list.getChildAt(1).performClick();
        assertEquals("Soft Rain", MusicPlayer.M.getPlayer().getUrl().getAudio_name());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPlayNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Soft Rain", next.getStringExtra("device_song"));
    }

    @Test
    public void aLikedSoundIsRecordedWithItsAlbum() throws Exception {
        // signIn hands back the server, so the bodies posted to it can be read afterwards.
        StandInServer server = SignedInUser.signIn();
        FlowListActivity activity = Robolectric.buildActivity(FlowListActivity.class, new Intent()
                .putExtra(ConstantUtil.INSTANCE.getEXTRA_MUSIC_FROM(), 3)
                .putExtra(ConstantUtil.INSTANCE.getALBUM_ID(), 3)
                .putExtra(ConstantUtil.INSTANCE.getALBUM_NAME(), "Night")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcView);
        waitFor(() -> list.getChildCount() == 2);

        // Night Piano (sound 301) of the album Night (3)
        list.getChildAt(0).findViewById(R.id.ivLike).performClick();
        String path = "home/api/v1/audio-user-collect-statistics";
        // Polls the server's record for this path until the like's body has arrived.
        waitFor(() -> !server.posted(path).isEmpty());
        List<JsonObject> likes = server.posted(path);
        // The body carries the sound and its album as integer fields.
        assertEquals(301, likes.get(0).get("music_id").getAsInt());
        assertEquals(3, likes.get(0).get("music_album_id").getAsInt());
    }
}
