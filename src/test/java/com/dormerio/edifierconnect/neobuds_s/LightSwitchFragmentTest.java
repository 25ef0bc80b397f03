package com.dormerio.edifierconnect.neobuds_s;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3, the neobuds_s case light (skin 8): the page shows the colour the case holds, and a tap
 * on another colour sets it on the case.
 */
@RunWith(RobolectricTestRunner.class)
public class LightSwitchFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsTheCaseColourAndATapSetsAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds S", 8);
        LightSwitchFragment page = link.show(new LightSwitchFragment());
        // the case holds colour 2 of the default palette
        String yellow = page.getString(R.string.light_sw_yellow);
        TextView colour = page.requireView().findViewById(R.id.color_tv);
        ConnectedHeadset.waitFor(() -> yellow.contentEquals(colour.getText()));

        RecyclerView colours = page.requireView().findViewById(R.id.color_rv);
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1080, 600);
        colours.findViewHolderForAdapterPosition(0).itemView.performClick();

        // colours are numbered from 1 on the case; the type byte is echoed back
        link.waitForValue(0x60, (byte) 1, (byte) 1, (byte) 1);
        // the page asks again and shows the colour the case now holds
        link.waitForValue(0x5F, (byte) 1, (byte) 1, (byte) 1);
        String white = page.getString(R.string.light_sw_white);
        ConnectedHeadset.waitFor(() -> white.contentEquals(colour.getText()));
    }
}
