package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.checked;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.TimerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Timed shutdown on the settings screen and on the older timer screen: the headset's timer
 * is shown, a chosen time is sent and kept, "off" cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedShutdownTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect();
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void theSettingsScreenShowsTheTimerAndSetsAndCancelsIt() {
        // Read as a big-endian count of seconds, 0x07 and 0x08 give 7 × 256 + 8 = 1800.
        link.headset.setValue(0xD3, new byte[]{0x07, 0x08}); // 1800 s left: the 30 minutes row
        CommonTimedShutdownActivity activity = Robolectric.buildActivity(CommonTimedShutdownActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcView);
        // Off is row 0, 30 minutes is row 3 and 60 minutes is row 4.
        ConnectedHeadset.waitFor(() -> checked(rows, 3));

        row(rows, 4).performClick(); // 60 minutes
        // The set frame carries the minutes in its second byte. The headset's timer, read again
        // through 0xD3, then holds the same pair.
        link.waitForValue(0xD1, (byte) 0, (byte) 60);
        link.waitForValue(0xD3, (byte) 0, (byte) 60);
        assertTrue(checked(rows, 4));

        row(rows, 0).performClick(); // off
        // Off sends one cancel frame on 0xD2, after which the timer reads zero.
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xD2).size() == 1);
        link.waitForValue(0xD3, (byte) 0, (byte) 0);
        assertTrue(checked(rows, 0));
    }

    @Test
    public void theTimerScreenShowsTheHeadsetTimerAndReplacesIt() {
        link.headset.setValue(0xD3, new byte[]{0, 20}); // 20 minutes left
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_bigView);
        // The current timer's row is marked by a drawable on its right side, which is index 2 of
        // the compound drawables. Child 5 is the row for the 20 minutes seeded above.
        ConnectedHeadset.waitFor(() -> ((TextView) rows.getChildAt(5)).getCompoundDrawables()[2] != null);

        // the running timer is cancelled first; its confirmation sends the chosen one
        rows.getChildAt(7).performClick(); // 30 minutes
        link.waitForValue(0xD1, (byte) 0, (byte) 30);
        // A single 0xD2 frame shows the running timer was cancelled once, not again after the new
        // time was set.
        assertEquals(1, link.requestPayloads(0xD2).size());
    }
}
