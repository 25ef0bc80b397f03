package com.dormerio.edifierconnect.sports;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;

import android.widget.TextView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.sports.view.SportsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sports with earbuds linked: starting a run tells them the sport started (0xF3) and the run
 * counts the steps they report in their sport data (0xF4).
 */
@RunWith(RobolectricTestRunner.class)
public class SportsRunWithEarbudsTest {

    @Test
    public void runTellsTheEarbudsAndCountsTheirSteps() throws Exception {
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Pods", 1);
        try {
            SignedInUser.signIn();
            SignedInUser.positionsAndSteps();
            SportsActivity page = Robolectric.buildActivity(SportsActivity.class).setup().get();
            page.findViewById(R.id.btnStartRun).performClick();
            waitFor(15_000, () -> !link.requestPayloads(0xF3).isEmpty());
            assertArrayEquals(new byte[]{1}, link.requestPayloads(0xF3).get(0));
            // the earbuds count the run's steps; the page adds up what they report
            waitFor(15_000, () -> page.findViewById(R.id.tv_mid_steps) != null
                    && ((TextView) page.findViewById(R.id.tv_mid_steps)).getText().toString().matches("[1-9][0-9]* steps"));
        } finally {
            link.close();
        }
    }
}
