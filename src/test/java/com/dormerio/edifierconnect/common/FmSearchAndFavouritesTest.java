package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.FmCollectBean;
import com.dormerio.edifierconnect.neobudspro2.Nbp2SceneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FM search: the search screen lists the stations it was handed, a search asks the headset
 * to scan and lists each station it reports until the end of the band, and a tap tunes to one; the
 * favourites screen pins, deletes and tunes, and the headset gets the list each time.
 */
@RunWith(RobolectricTestRunner.class)
public class FmSearchAndFavouritesTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        // The second argument is the skin the app must have stored for this product; otherwise
        // setup fails, reporting the skin it picked.
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void searchesTheBandAndTunesToAFoundStation() {
        // Stations come as pairs of whole megahertz and tenth, so these four bytes give 87.5 and
        // 98.5, hence the two rows.
        Intent start = new Intent().putExtra("fm_data", new byte[]{87, 5, 98, 5}).putExtra("current_fm", "98.5");
        CommonFmSearchActivity activity = Robolectric.buildActivity(CommonFmSearchActivity.class, start).setup().get();
        RecyclerView stations = activity.findViewById(R.id.rcView);
        assertEquals(2, stations.getAdapter().getItemCount());

        // Starting a search empties the list and shows the searching panel before the headset
        // answers.
        activity.findViewById(R.id.tbv_tv_right_text).performClick();
        assertEquals(0, stations.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSearching).getVisibility());
        // waitForValue also waits until no 0xA1 command sits in the send queue, so the later tap's
        // 0xA1 is not dropped.
        link.waitForValue(0xA1, (byte) 3, (byte) 0, (byte) 0, (byte) 0);

        // the headset reports the stations it finds on its way up (87.5, 98.5), then the end of the band
        ConnectedHeadset.waitFor(() -> activity.findViewById(R.id.llSearch).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(2, stations.getAdapter().getItemCount());
        View found = item(stations, 1);
        assertEquals("98.5", ((TextView) found.findViewById(R.id.tvFmFreq)).getText().toString());

        ConnectedHeadset.tap(found.findViewById(R.id.rlItem));
        // Tuning sends the same frequency, 98.5, both as 0xA1 and as 0xA0.
        link.waitForValue(0xA1, (byte) 0, (byte) 98, (byte) 5);
        link.waitForValue(0xA0, (byte) 0, (byte) 98, (byte) 5);
    }

    @Test
    public void aFavouriteUnlikedOnTheSearchScreenLeavesTheHeadsetsList() {
        ArrayList<FmCollectBean> saved = new ArrayList<>(List.of(new FmCollectBean(0, 98.5, false)));
        Intent start = new Intent().putExtra("fm_data", new byte[]{87, 5, 98, 5}).putExtra("mutableList", saved);
        CommonFmSearchActivity activity = Robolectric.buildActivity(CommonFmSearchActivity.class, start).setup().get();
        RecyclerView stations = activity.findViewById(R.id.rcView);

        ConnectedHeadset.tap(item(stations, 1).findViewById(R.id.ivLike)); // 98.5 no longer a favourite
        ConnectedHeadset.waitFor(() -> link.headset.value(0xA4) != null);
        // An emptied favourite list reaches the headset as 41 zero bytes.
        assertArrayEquals(new byte[41], link.headset.value(0xA4));
    }

    @Test
    public void favouritesArePinnedDeletedAndTuned() {
        ArrayList<FmCollectBean> saved = new ArrayList<>(List.of(new FmCollectBean(0, 98.5, true), new FmCollectBean(0, 101.1, false)));
        Intent start = new Intent().putExtra("mutableList", saved).putExtra("current_fm", "98.5");
        CommonFmFreqCollectActivity activity = Robolectric.buildActivity(CommonFmFreqCollectActivity.class, start).setup().get();
        RecyclerView favourites = activity.findViewById(R.id.rcView);

        ConnectedHeadset.tap(item(favourites, 1).findViewById(R.id.ivSetTop)); // 101.1 pinned first
        ConnectedHeadset.waitFor(() -> link.headset.value(0xA4) != null);
        // Only the first six bytes are compared; the rest of the 41-byte frame is left unchecked
        // here.
        assertArrayEquals(new byte[]{1, 101, 1, 98, 5, 0}, Arrays.copyOf(link.headset.value(0xA4), 6));

        // The wait above did not check the queue, and the send queue drops a further 0xA4 while
        // one awaits its answer; this pause lets that answer arrive before the next tap.
        ConnectedHeadset.idle(300);

        ConnectedHeadset.tap(item(favourites, 1).findViewById(R.id.ivDel)); // 98.5 deleted
        // After the delete only 101.1 remains, zero-padded to the full 41 bytes.
        link.waitForValue(0xA4, Arrays.copyOf(new byte[]{1, 101, 1}, 41));

        ConnectedHeadset.tap(item(favourites, 0).findViewById(R.id.ivBg));
        link.waitForValue(0xA1, (byte) 0, (byte) 101, (byte) 1);
    }

    @Test
    public void theScaleTakesADragAfterAStationArrow() {
        // FM (1) of the scene list with FM (5), tuned to 98.5
        link.headset.setValue(0x08, new byte[]{1, 5});
        // show hosts the scene page in a bare FragmentActivity and idles the main looper once.
        View page = link.show(new Nbp2SceneFragment()).requireView();
        TextView tuned = page.findViewById(R.id.tvFmFreq);
        ConnectedHeadset.waitFor(() -> "98.5".contentEquals(tuned.getText()));
        ConnectedHeadset.tap(page.findViewById(R.id.ivAdd));
        // The drag starts only once ivAdd is enabled again after the step.
        ConnectedHeadset.waitFor(() -> "98.6".contentEquals(tuned.getText()) && page.findViewById(R.id.ivAdd).isEnabled());

        // ten ticks dragged to the left tune a megahertz up
        View scale = page.findViewById(R.id.scaleView);
        float x = scale.getWidth() / 2f;
        float y = scale.getHeight() / 2f;
        // Tick spacing is taken as a sixtieth of the width, at least 4 px: a 1080 px scale gives
        // 18 px per tick and a 189 px drag, the half tick keeping it past ten ticks.
        float ticks = 10.5f * Math.max(4f, scale.getWidth() / 60f);
        long t = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - ticks, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - ticks, y, 0));
        // 98.6 plus one megahertz is 99.6, sent as 0xA0 {0, 99, 6}.
        link.waitForValue(0xA0, (byte) 0, (byte) 99, (byte) 6);
        ConnectedHeadset.waitFor(() -> "99.6".contentEquals(tuned.getText()));
    }

    /** The row as the screen lays it out. */
    private static View item(RecyclerView list, int position) {
        ConnectedHeadset.idle();
        // The idle lets pending layout bind the row first; an unbound position would have no view
        // holder and this line would throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
