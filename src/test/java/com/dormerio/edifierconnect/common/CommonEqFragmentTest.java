package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 (EQ), the home page's EQ presets: the held preset is marked, a tap sets another on the
 * headset, and the "customized" preset opens the custom EQ editor while both earbuds are in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonEqFragmentTest {
    private ConnectedHeadset link;
    private CommonEqFragment page;
    private RecyclerView presets;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods Pro", 1); // EQ 7: pure, dynamic, customized
        link.headset.setValue(0xD5, new byte[]{0});
        page = link.show(new CommonEqFragment());
        presets = page.requireView().findViewById(R.id.eq_rv);
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD5).isEmpty() && marked(0));
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void aTapSetsThePresetAndTheCustomizedOneOpensTheEditor() {
        assertEquals(3, presets.getAdapter().getItemCount());
        assertEquals(page.getResources().getStringArray(R.array.EQCustom)[1], label(1));

        // the headset takes preset 1 and reports it back: the page marks it
        link.headset.setValue(0xD5, new byte[]{1});
        tap(1);
        link.waitForValue(0xC4, (byte) 1);
        ConnectedHeadset.waitFor(() -> marked(1) && !marked(0));

        // the customized preset is set like the others, and once held a tap opens the editor,
        // only with both earbuds in
        link.headset.setValue(0xD5, new byte[]{2});
        tap(2);
        link.waitForValue(0xC4, (byte) 2);
        ConnectedHeadset.waitFor(() -> marked(2));
        assertNull(shadowOf(page.requireActivity()).getNextStartedActivity());
        DormerioApplication.twsOnline = 1;
        tap(2);
        assertNull(shadowOf(page.requireActivity()).getNextStartedActivity());
        DormerioApplication.twsOnline = 3;
        tap(2);
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(CommonCustomizedActivity.class.getName(), started.getComponent().getClassName());
    }

    private boolean marked(int position) {
        layout();
        return presets.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_tv).isSelected();
    }

    private void tap(int position) {
        layout();
        presets.findViewHolderForAdapterPosition(position).itemView.performClick();
        ConnectedHeadset.idle(100);
    }

    private String label(int position) {
        layout();
        return ((TextView) presets.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_tv)).getText().toString();
    }

    private void layout() {
        presets.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 4000, 300);
    }
}
