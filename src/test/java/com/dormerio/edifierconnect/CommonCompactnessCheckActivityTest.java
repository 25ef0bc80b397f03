package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dormerio.edifierconnect.common.ConnectedHeadset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (fit test): "start" asks the earbuds to check (0x26); the screen shows each side's fit
 * from the result the earbuds report (0x27), and "finish" closes it. The end frame stays blank in
 * CommandData (its layout doesn't follow from the code).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCompactnessCheckActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods", 1);
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void startChecksTheFitShowsEachSideAndFinishCloses() {
        CommonCompactnessCheckActivity activity = Robolectric.buildActivity(CommonCompactnessCheckActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xF2).isEmpty());
        ConnectedHeadset.idle(300);

        activity.findViewById(R.id.cpts_operate_tv).performClick();
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x26).isEmpty());
        // the earbuds hold their fit: the left fits, the right doesn't
        ConnectedHeadset.waitFor(() -> activity.getString(R.string.cpts_check_result_1).equals(text(activity, R.id.cpts_left_tv)));
        assertEquals(activity.getString(R.string.cpts_check_result_2), text(activity, R.id.cpts_right_tv));
        assertEquals(activity.getString(R.string.cpts_recheck), text(activity, R.id.cpts_operate_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.cpts_checking_iv).getVisibility());

        TextView finish = activity.findViewById(R.id.cpts_recheck_btn);
        assertEquals(activity.getString(R.string.cpts_check_finish), finish.getText().toString());
        finish.performClick();
        assertTrue(activity.isFinishing());
    }

    private static String text(CommonCompactnessCheckActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
