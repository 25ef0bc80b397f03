package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.BaseTitleBar;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home page's EQ presets: the held preset is marked, a tap sets another on the
 * headset, and the "customized" preset opens the custom EQ editor while both earbuds are in, where
 * a reset brings the headset's curve back to flat.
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

    @Test
    public void theEditorsResetMakesTheHeadsetsCurveFlatAgain() {
        DormerioApplication.twsOnline = 3;
        tap(2);
        ConnectedHeadset.waitFor(() -> marked(2));
        tap(2);
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        CommonCustomizedActivity editor = Robolectric.buildActivity(CommonCustomizedActivity.class, started).setup().get();
        // the headset's curve (reply.43: flat, 0 dB and Q 7 at each band) comes in as a file
        byte[] flat = link.headset.value(0x43).clone();
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x46).isEmpty());
        RecyclerView gains = editor.findViewById(R.id.gain_sb_rv);

        // band 1 (2000 Hz) up to +3 dB, the top of its bar
        View bar = ConnectedHeadset.row(gains, 1).findViewById(R.id.range_sb);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 0, 0));
        ConnectedHeadset.waitFor(() -> link.headset.value(0x43)[2 + 6 + 4] == 12 && "3.0db".equals(gain(gains, 1)));

        // reset from the more menu, confirmed: the headset's curve is flat again, and the page
        // and its file read it back
        ((BaseTitleBar) ReflectionHelpers.getField(editor, "titleBar")).rightText.performClick();
        ConnectedHeadset.idle(100);
        ConnectedHeadset.tap(editor.getWindow().getDecorView().findViewById(R.id.reset_llyt));
        ConnectedHeadset.idle(100);
        editor.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        link.waitForValue(0x43, flat);
        ConnectedHeadset.waitFor(() -> "0.0db".equals(gain(gains, 1))
                && SharedPreferencesManager.<MyEqBean>getList("myeq").get(0).getSingleEqs().get(1).getGain() == 6);
        assertEquals(1, link.requestPayloads(0x45).size());
    }

    private static String gain(RecyclerView gains, int band) {
        return ((TextView) ConnectedHeadset.row(gains, band).findViewById(R.id.left_values)).getText().toString();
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
