package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.common.CommonSettingActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.ShownWords;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fit test: the settings' fit test row opens the page; "start" asks the earbuds to check
 * (0x26); the screen shows each side's fit from the result the earbuds report (0x27), and
 * "finish" closes it. The end frame stays blank in CommandData (its layout doesn't follow from
 * the code).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCompactnessCheckActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods Pro", 1); // capability byte 18 bit 0: the fit test
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void startChecksTheFitShowsEachSideAndFinishCloses() {
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ConnectedHeadset.idle(300);
        CommonCompactnessCheckActivity activity = Robolectric.buildActivity(CommonCompactnessCheckActivity.class,
                tapRow(settings, R.string.compactness)).setup().get();
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xF2).isEmpty());
        ConnectedHeadset.idle(300);
        assertEquals(activity.getString(R.string.cpts_check_tip_start), ShownWords.read(activity.findViewById(R.id.cpts_state_tv)));

        ConnectedHeadset.tap(activity.findViewById(R.id.cpts_operate_tv));
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x26).isEmpty());
        // the earbuds hold their fit: the left fits, the right doesn't
        ConnectedHeadset.waitFor(() -> activity.getString(R.string.cpts_check_result_1).equals(text(activity, R.id.cpts_left_tv)));
        assertEquals(activity.getString(R.string.cpts_check_result_1), ShownWords.read(activity.findViewById(R.id.cpts_left_tv)));
        assertEquals(activity.getString(R.string.cpts_check_result_2), ShownWords.read(activity.findViewById(R.id.cpts_right_tv)));
        assertEquals(activity.getString(R.string.cpts_recheck), text(activity, R.id.cpts_operate_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.cpts_checking_iv).getVisibility());

        TextView finish = activity.findViewById(R.id.cpts_recheck_btn);
        assertEquals(activity.getString(R.string.cpts_check_finish), finish.getText().toString());
        ConnectedHeadset.tap(finish);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEarbudTakenOutDuringTheCheckEndsItAsFailed() throws Exception {
        // earbuds that report the check running but no fit result yet
        link.close();
        link = ConnectedHeadset.connect("Dormerio Pods Air", 1);
        link.headset.setValue(0x26, new byte[]{1});
        DormerioApplication.twsOnline = 3;
        CommonCompactnessCheckActivity activity = Robolectric.buildActivity(CommonCompactnessCheckActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xF2).isEmpty());
        ConnectedHeadset.idle(300);
        ConnectedHeadset.tap(activity.findViewById(R.id.cpts_operate_tv));
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x26).isEmpty());
        ConnectedHeadset.idle(300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cpts_checking_iv).getVisibility());

        // the right earbud is taken out: only the left one is reported
        ConnectedHeadset.answer(0xF2, (byte) 1, (byte) 0x64, (byte) 0);
        assertEquals(activity.getString(R.string.cpts_check_tip_fail), text(activity, R.id.cpts_state_tv));
        assertEquals(activity.getString(R.string.cpts_recheck), text(activity, R.id.cpts_operate_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.cpts_checking_iv).getVisibility());
    }

    /** Taps the settings row of this text, scrolled to as a user scrolls; returns the screen it starts. */
    private static Intent tapRow(CommonSettingActivity settings, int text) {
        RecyclerView rows = settings.findViewById(R.id.setting_rv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ConnectedHeadset.idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (settings.getString(text).contentEquals(((TextView) row.findViewById(R.id.content_tv)).getText())) {
                ConnectedHeadset.tap(row);
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + settings.getString(text));
    }

    private static String text(CommonCompactnessCheckActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
