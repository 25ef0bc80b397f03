package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (FM search): the search screen lists the stations it was handed, a search asks the headset
 * to scan and lists each station it reports until the end of the band, and a tap tunes to one.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonFmSearchActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void searchesTheBandAndTunesToAFoundStation() {
        Intent start = new Intent().putExtra("fm_data", new byte[]{87, 5, 98, 5}).putExtra("current_fm", "98.5");
        CommonFmSearchActivity activity = Robolectric.buildActivity(CommonFmSearchActivity.class, start).setup().get();
        RecyclerView stations = activity.findViewById(R.id.rcView);
        assertEquals(2, stations.getAdapter().getItemCount());

        activity.findViewById(R.id.tbv_tv_right_text).performClick();
        link.waitForValue(0xA1, (byte) 3, (byte) 0, (byte) 0, (byte) 0);
        ConnectedHeadset.idle(300);
        assertEquals(0, stations.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSearching).getVisibility());

        // the headset reports a station on its way up, then the end of the band
        ConnectedHeadset.answer(0xA1, (byte) 3, (byte) 1, (byte) 90, (byte) 1);
        ConnectedHeadset.answer(0xA1, (byte) 3, (byte) 0, (byte) 108, (byte) 0);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSearch).getVisibility());
        assertEquals(1, stations.getAdapter().getItemCount());

        stations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        stations.layout(0, 0, 1080, 1000);
        stations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlItem).performClick();
        link.waitForValue(0xA1, (byte) 0, (byte) 90, (byte) 1);
    }
}
