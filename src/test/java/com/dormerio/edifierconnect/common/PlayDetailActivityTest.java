package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.hecate.PlayDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Now playing: the device's track shows (as handed over, then as the headset reports it)
 * and the transport buttons reach the headset as AVRCP commands (0 play, 4 next, 5 previous).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayDetailActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect();
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsTheTrackAndSendsTheTransportKeys() {
        PlayDetailActivity activity = Robolectric.buildActivity(PlayDetailActivity.class, new Intent()
                .putExtra("device_name", "Dormerio Pods")
                .putExtra("device_song", "Morning")
                .putExtra("device_singer", "The Band")).setup().get();
        ConnectedHeadset.idle(300);
        TextView song = activity.findViewById(R.id.song_name_tv);
        assertEquals("Morning", song.getText().toString());
        assertEquals("The Band", ((TextView) activity.findViewById(R.id.singer_name_tv)).getText().toString());

        ConnectedHeadset.answer(0x01, "Evening".getBytes(StandardCharsets.UTF_8));
        assertEquals("Evening", song.getText().toString());

        // one key at a time: a key waits in the queue for the headset's answer
        for (int key : new int[]{R.id.next_track_iv, R.id.previous_track_iv, R.id.iv_pause}) {
            ConnectedHeadset.tap(activity.findViewById(key));
            ConnectedHeadset.idle(300);
        }
        List<byte[]> avrcp = link.requestPayloads(0xC2);
        assertEquals(3, avrcp.size());
        assertArrayEquals(new byte[]{4}, avrcp.get(0));
        assertArrayEquals(new byte[]{5}, avrcp.get(1));
        assertArrayEquals(new byte[]{0}, avrcp.get(2));
    }
}
