package com.dormerio.edifierconnect.neobuds_s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The neobuds_s home (skin 8): it shows the earbuds' batteries and the noise mode they
 * hold, a tap switches the mode, its level bar (which sends nothing) is not shown, and noise
 * cancelling is refused while the earbuds disable it.
 */
@RunWith(RobolectricTestRunner.class)
public class NeobudsSTwsFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsBatteriesAndModeAndATapSwitchesTheMode() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds S", 8);
        View root = link.show(new NeobudsSTwsFragment()).requireView();
        RecyclerView modes = root.findViewById(R.id.denoise_rv);
        // both earbuds in (80% and 70%), standard mode (1) of noise group 10
        ConnectedHeadset.waitFor(() -> "80%".contentEquals(text(root, R.id.left_bat_tv))
                && "70%".contentEquals(text(root, R.id.right_bat_tv)) && selected(modes, 0));

        // ambient sound, the fourth mode
        row(modes, 3).performClick();
        link.waitForValue(0xC1, (byte) 0x0A, (byte) 4);
        ConnectedHeadset.waitFor(() -> selected(modes, 3));

        // the level bar takes no value and sends nothing: the home doesn't show it
        ConnectedHeadset.frames(root.getRootView());
        assertFalse(root.findViewById(R.id.soundBar).isShown());
    }

    @Test
    public void noiseCancellingIsRefusedWhileTheEarbudsDisableIt() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds S", 8);
        // the case at 60% (charging state 1); high nibble 2 of the last byte: noise cancelling off
        link.headset.setValue(0xF2, new byte[]{3, 0x50, 0x46, 0x3C, 1, 0x20});
        NeobudsSTwsFragment home = link.show(new NeobudsSTwsFragment());
        View root = home.requireView();
        RecyclerView modes = root.findViewById(R.id.denoise_rv);
        ConnectedHeadset.waitFor(() -> ":60%".contentEquals(text(root, R.id.box_bat_tv)) && selected(modes, 0));

        // high noise cancelling, the second mode
        row(modes, 1).performClick();
        assertEquals(home.getString(R.string.jz_ql_disable_tip), ShadowToast.getTextOfLatestToast());
        ConnectedHeadset.idle(300);
        assertTrue(link.requestPayloads(0xC1).isEmpty());
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    private static boolean selected(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = holder(list, row);
        return holder != null && holder.itemView.findViewById(R.id.denoise_tv).isSelected();
    }

    private static View row(RecyclerView list, int row) {
        return holder(list, row).itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        return list.findViewHolderForAdapterPosition(row);
    }
}
