package com.dormerio.edifierconnect.music;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity;
import com.dormerio.edifierconnect.utile.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The music tab's screens (the tab itself is switched off): an album list opened by an
 * explicit intent shows the server's sounds, and a tapped sound becomes the player's track and
 * opens the now-playing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowListActivityTest {

    @Test
    public void anAlbumListsTheServersSoundsAndATapPlaysOne() throws Exception {
        StandInServer.start();
        FlowListActivity activity = Robolectric.buildActivity(FlowListActivity.class, new Intent()
                .putExtra(ConstantUtil.INSTANCE.getEXTRA_MUSIC_FROM(), 3)
                .putExtra(ConstantUtil.INSTANCE.getALBUM_ID(), 3)
                .putExtra(ConstantUtil.INSTANCE.getALBUM_NAME(), "Night")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcView);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Night Piano", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        list.getChildAt(1).performClick();
        assertEquals("Soft Rain", MusicPlayer.M.getPlayer().getUrl().getAudio_name());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPlayNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Soft Rain", next.getStringExtra("device_song"));
    }
}
