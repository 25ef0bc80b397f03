/*
 * Fills the shared MusicPlayer.M player directly with two beans, opens the play list on them, and
 * after each close tap calls settle so queued main-thread work and the RecyclerView's layout
 * finish before rows are read again.
 */
package com.dormerio.edifierconnect.helpSleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.music.bean.MusicInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The play list: removing the sound that plays moves the player on to the next one, and removing
 * the last sound empties the player and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepMusicListActivityTest {

    @Test
    public void removingSoundsMovesThePlayerOnAndTheLastOneClosesTheList() {
        MusicInfoBean rain = song(101, "Rain"), waves = song(102, "Waves");
        MusicPlayer player = MusicPlayer.M.getPlayer();
        // Rain is the current sound; the queue is copied into a resizable ArrayList, since
        // Arrays.asList alone gives a fixed-size list.
        player.resetPlayer(rain, new ArrayList<>(Arrays.asList(rain, waves)), false);
        SleepMusicListActivity activity = Robolectric.buildActivity(SleepMusicListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcView);
        settle(list);
        assertEquals(2, list.getChildCount());

        // Row 0 is the playing Rain; closing it must make Waves current and leave one item.
        ConnectedHeadset.tap(list.getChildAt(0).findViewById(R.id.ivClose));
        settle(list);
        assertSame(waves, player.getUrl());
        assertEquals(1, list.getAdapter().getItemCount());

        // Row 0 is now Waves, the last sound; removing it clears getUrl to null and finishes the
        // activity.
        ConnectedHeadset.tap(list.getChildAt(0).findViewById(R.id.ivClose));
        settle(list);
        assertNull(player.getUrl());
        assertTrue(activity.isFinishing());
    }

    /** Runs the main thread's queue and lays the list's rows out. */
    private static void settle(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A RecyclerView creates and binds its child rows only during layout, so without this
        // explicit 1080 by 2000 pass getChildCount would not reflect the adapter's changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    private static MusicInfoBean song(int id, String name) {
        MusicInfoBean song = new MusicInfoBean();
        song.setId(id);
        song.setAudio_name(name);
        return song;
    }
}
