package com.dormerio.edifierconnect.neobudspro2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.BaseTitleBar;
import com.dormerio.edifierconnect.common.CommonFmFreqCollectActivity;
import com.dormerio.edifierconnect.common.CommonFmSearchActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.mode.FmCollectBean;
import com.dormerio.edifierconnect.standin.ReceiverContextShadow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Job 4, the FM pages the neobuds pro 2 scene page (skin 11) opens: the station search scans the
 * band on the earbuds and tunes a found station; the favourites pin and delete stations there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReceiverContextShadow.class)
public class Nbp2FmPagesTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void searchListsTheStationsFoundAndTunesOne() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        // as the scene page opens it: the stations the earbuds hold, the current one, the favourites
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFmSearchActivity.class)
                .putExtra("current_fm", "98.5").putExtra("is_has_top", 0)
                .putExtra("mutableList", stations(101.1)).putExtra("fm_data", new byte[]{87, 5, 98, 5});
        CommonFmSearchActivity page = Robolectric.buildActivity(CommonFmSearchActivity.class, intent).setup().get();
        RecyclerView found = page.findViewById(R.id.rcView);
        assertEquals(2, found.getAdapter().getItemCount());

        ((BaseTitleBar) ReflectionHelpers.getField(page, "titleBar")).rightText.performClick();
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xA1).stream().anyMatch(p -> Arrays.equals(p, new byte[]{3, 0, 0, 0})));
        ConnectedHeadset.idle(200);
        // the earbuds report a station at 88.1, then the end of the band
        ConnectedHeadset.answer(0xA1, (byte) 3, (byte) 1, (byte) 88, (byte) 1);
        ConnectedHeadset.answer(0xA1, (byte) 3, (byte) 0, (byte) 108, (byte) 0);
        assertEquals("1", ((TextView) page.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llSearch).getVisibility());
        View row = row(found, 0);
        assertEquals("88.1", ((TextView) row.findViewById(R.id.tvFmFreq)).getText().toString());

        row.findViewById(R.id.rlItem).performClick();
        link.waitForValue(0xA1, (byte) 0, (byte) 88, (byte) 1);
    }

    @Test
    public void favouritesPinAStationAndDeletingThePinnedOneUnpins() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFmFreqCollectActivity.class)
                .putExtra("mutableList", stations(98.5, 101.1)).putExtra("current_fm", "98.5").putExtra("is_has_top", 0);
        CommonFmFreqCollectActivity page = Robolectric.buildActivity(CommonFmFreqCollectActivity.class, intent).setup().get();
        RecyclerView favourites = page.findViewById(R.id.rcView);

        // 101.1 pinned goes first
        row(favourites, 1).findViewById(R.id.ivSetTop).performClick();
        ConnectedHeadset.waitFor(() -> link.headset.value(0xA4) != null);
        assertArrayEquals(new byte[]{1, 101, 1, 98, 5, 0}, Arrays.copyOf(link.headset.value(0xA4), 6));
        // the queue holds one frame of a type until its answer is in
        ConnectedHeadset.idle(300);

        row(favourites, 0).findViewById(R.id.ivDel).performClick();
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xA4).size() == 2);
        assertArrayEquals(new byte[]{0, 98, 5, 0}, Arrays.copyOf(link.headset.value(0xA4), 4));
    }

    private static ArrayList<FmCollectBean> stations(double... frequencies) {
        ArrayList<FmCollectBean> list = new ArrayList<>();
        for (double f : frequencies) list.add(new FmCollectBean(0, f, false));
        return list;
    }

    private static View row(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }
}
