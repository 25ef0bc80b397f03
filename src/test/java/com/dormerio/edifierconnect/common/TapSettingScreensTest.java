/*
 * Drives the settings hub as a user would. open() taps the control-settings row, checks which tap
 * screen the hub asked for and starts that screen with the hub's own intent. Each test connects
 * its own headset model and waits for the mapping it reads to turn rows bold. It then taps a row
 * and waits for the 0xF1 frame the headset receives. The field link is set inside each test, and
 * tearDown closes it.
 */
package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.top;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.bottom;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.TWS1TapSettingActivity;
import com.dormerio.edifierconnect.neobuds.Multi2SettingActivity;
import com.dormerio.edifierconnect.neobuds.TapSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tap screens the settings hub opens when the generic call/tap page doesn't fit:
 * each side's mapping is read from the headset, a change is sent and the headset keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class TapSettingScreensTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void earbudsWithoutNoiseCancellingGetTheDoubleAndTripleTapScreen() throws Exception {
        // no noise cancelling, product group 3; the headset holds left double tap 2, left triple
        // tap 1, right double tap 4 and right triple tap 2 (headsets.properties)
        link = ConnectedHeadset.connect("Dormerio Pods Air", 1);
        Activity activity = open(CommonTapSettingActivity.class);

        RecyclerView doubleTap = activity.findViewById(R.id.dbclick_rv);
        RecyclerView tripleTap = activity.findViewById(R.id.trclick_rv);
        // A row is the headset's value minus one: left double tap 2 marks row 1, and left triple
        // tap 1 marks row 0.
        ConnectedHeadset.waitFor(() -> bold(doubleTap, 1) && bold(tripleTap, 0));

        row(doubleTap, 2).performClick();
        // The frame's last byte is the tapped row plus one, so row 2 sends 3.
        link.waitForValue(0xF1, (byte) 1, (byte) 3);
        ConnectedHeadset.waitFor(() -> bold(doubleTap, 2));
        assertFalse(bold(doubleTap, 1));

        // the right earbud's tab reads the right side's mapping: double tap 4, triple tap 2
        ConnectedHeadset.tap(activity.findViewById(R.id.tap_right_tv));
        // Right double tap 4 and triple tap 2 land on rows 3 and 1, and the left choice just made
        // on row 2 must lose its bold.
        ConnectedHeadset.waitFor(() -> bold(doubleTap, 3) && !bold(doubleTap, 2) && bold(tripleTap, 1));
    }

    @Test
    public void theTws1EarbudsGetTheirOwnScreen() throws Exception {
        link = ConnectedHeadset.connect("Dormerio TWS1", 1);
        // the headset holds left double tap 3 and left triple tap 2 (headsets.properties)
        Activity activity = open(TWS1TapSettingActivity.class);

        RecyclerView doubleTap = activity.findViewById(R.id.dbclick_rv);
        RecyclerView tripleTap = activity.findViewById(R.id.trclick_rv);
        // By the same minus-one rule, double tap 3 marks row 2 and triple tap 2 marks row 1.
        ConnectedHeadset.waitFor(() -> bold(doubleTap, 2) && bold(tripleTap, 1));
        assertEquals(activity.getString(R.string.light_tap_2),
                ((TextView) activity.findViewById(R.id.dbclick_tip_tv)).getText().toString());

        row(doubleTap, 0).performClick();
        // Row 0 sends function 1.
        link.waitForValue(0xF1, (byte) 1, (byte) 1);
        ConnectedHeadset.waitFor(() -> bold(doubleTap, 0));

        // the right side holds double tap 2
        ConnectedHeadset.tap(activity.findViewById(R.id.tap_right_tv));
        ConnectedHeadset.waitFor(() -> bold(doubleTap, 1) && !bold(doubleTap, 0));
    }

    @Test
    public void noiseCancellingHeadphonesGetTheMultipleChoiceScreen() throws Exception {
        // noise cancelling, product group 0x0A; the headset holds the first two functions chosen
        link = ConnectedHeadset.connect("Dormerio Pods Max", 1);
        Activity activity = open(W820nBTapSettingActivity.class);

        RecyclerView taps = activity.findViewById(R.id.tap_rv);
        // Here the mapping is a set of chosen functions, so several rows can be bold at once.
        ConnectedHeadset.waitFor(() -> bold(taps, 0) && bold(taps, 1) && !bold(taps, 2));
        // This model's screen keeps the long-press list hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.long_press_rv).getVisibility());

        row(taps, 2).performClick();
        // The second byte is a bit mask of the chosen rows. Rows 0 and 1 give 0b011, and adding
        // row 2 sets bit 2, which gives 0b111.
        link.waitForValue(0xF1, (byte) 0x0A, (byte) 0b111);
        assertTrue(bold(taps, 2));
    }

    @Test
    public void theBudsDTapPageShowsItsPickersThenEachHeadingAboveItsList() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds D", 5);
        DormerioApplication.twsOnline = 3;
        Multi2SettingActivity settings = Robolectric.buildActivity(Multi2SettingActivity.class).setup().get();
        settings.findViewById(R.id.dblclick_set_llyt).performClick();
        // The tap page is built from the very intent the Multi2 screen started, so it gets the
        // same extras a real tap would pass.
        TapSettingActivity taps = Robolectric.buildActivity(TapSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        View screen = taps.getWindow().getDecorView();
        ConnectedHeadset.frames(screen);
        // the Left/Right pickers on the first screen, then each heading with its word above its list
        assertTrue(bottom(taps.findViewById(R.id.right_tap_setting_rlyt)) <= screen.getHeight());
        int[] order = {R.id.left_tap_setting_rlyt, R.id.right_tap_setting_rlyt, R.id.dbclick_tip_tv, R.id.dbclick_rv, R.id.trclick_tip_tv, R.id.trclick_rv};
        // Each adjacent pair in order is checked. Only a shown lower view is compared, so a hidden
        // heading or list is skipped, though a hidden view above still lends its bottom edge.
        for (int i = 1; i < order.length; i++) {
            View above = taps.findViewById(order[i - 1]);
            View below = taps.findViewById(order[i]);
            if (below.isShown()) {
                String name = taps.getResources().getResourceEntryName(order[i]);
                assertTrue(name + " stands above what comes before it", bottom(above) <= top(below));
                assertTrue(name + " shows no word", !(below instanceof TextView) || ((TextView) below).getText().length() > 0);
            }
        }
    }

    /** Opens the screen the settings hub's "control settings" row starts, as it starts it. */
    private <T extends Activity> T open(Class<T> expected) {
        DormerioApplication.twsOnline = 3;
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.setting_rv);
        String control = settings.getString(R.string.control_settings);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            // Every row whose text matches is clicked; the loop does not stop at the first match.
            if (control.equals(((TextView) item.findViewById(R.id.content_tv)).getText().toString())) {
                item.performClick();
            }
        }
        // Under Robolectric the hub only records the intent it starts. The test takes that intent
        // from the shadow and checks its class before building the screen from it.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /**
     * Measures and lays the list out at 1080 by 20000 pixels so that rows far down are bound as
     * well. A position with no bound holder gives null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * A row counts as chosen when its contentTv text is drawn bold, and a row that isn't bound
     * counts as not chosen.
     */
    private static boolean bold(RecyclerView list, int position) {
        View item = row(list, position);
        return item != null && ((TextView) item.findViewById(R.id.contentTv)).getTypeface().getStyle() == Typeface.BOLD;
    }
}
