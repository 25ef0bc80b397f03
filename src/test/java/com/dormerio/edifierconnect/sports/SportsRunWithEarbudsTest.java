package com.dormerio.edifierconnect.sports;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dormerio.edifierconnect.MultiHomeFragment;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.sports.view.SportsActivity;
import com.dormerio.edifierconnect.sports.view.sport_person_info.SportPersonInfoActivity;
import com.dormerio.edifierconnect.sports.view.sport_records.SportRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/**
 * Sports with earbuds linked, from the home's sports icon of a product that supports sport: the
 * first time the profile page comes before the run page; starting a run tells the earbuds the
 * sport started (0xF3), the run counts the steps they report in their sport data (0xF4), and the
 * finished run's record is uploaded when the records page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsRunWithEarbudsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as in the start
    public void homeOpensARunThatTellsTheEarbudsCountsTheirStepsAndIsUploaded() throws Exception {
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Pods", 1);
        try {
            StandInServer server = SignedInUser.signIn();
            SignedInUser.positionsAndSteps();
            // the icon as a user sees it: on the earbuds' page of the device tab's home
            MultiHomeFragment home = link.show(new MultiHomeFragment());
            waitFor(() -> home.requireView().findViewById(R.id.sports_iv) != null
                    && home.requireView().findViewById(R.id.sports_iv).isShown());
            ConnectedHeadset.tap(home.requireView().findViewById(R.id.sports_iv));
            SportPersonInfoActivity profile = Robolectric.buildActivity(SportPersonInfoActivity.class,
                    next(home.requireActivity(), SportPersonInfoActivity.class)).setup().get();
            ((EditText) profile.findViewById(R.id.etHeight)).setText("175");
            ((EditText) profile.findViewById(R.id.etWeight)).setText("65");
            ((EditText) profile.findViewById(R.id.etAge)).setText("30");
            ConnectedHeadset.tap(profile.findViewById(R.id.tvComplete));
            SportsActivity page = Robolectric.buildActivity(SportsActivity.class,
                    next(profile, SportsActivity.class)).setup().get();

            page.findViewById(R.id.btnStartRun).performClick();
            waitFor(15_000, () -> !link.requestPayloads(0xF3).isEmpty());
            assertArrayEquals(new byte[]{1}, link.requestPayloads(0xF3).get(0));
            // the earbuds count the run's steps; the page adds up what they report
            waitFor(15_000, () -> page.findViewById(R.id.tv_mid_steps) != null
                    && ((TextView) page.findViewById(R.id.tv_mid_steps)).getText().toString().matches("[1-9][0-9]* steps"));

            LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
            SportsRunTest.position(locations, 31.2000);
            SportsRunTest.position(locations, 31.2065);
            waitFor(20_000, () -> "0.72".contentEquals(((TextView) page.findViewById(R.id.tv_km_value)).getText()));
            page.findViewById(R.id.iv_stop).performLongClick();
            waitFor(20_000, () -> shadowOf(page).peekNextStartedActivity() != null);
            Robolectric.buildActivity(SportRecordActivity.class).setup();
            waitFor(20_000, () -> !server.posted("home/api/v1/user-trace-record").isEmpty());
            assertFalse(server.posted("home/api/v1/user-trace-record").get(0).get("image").getAsString().isEmpty());
        } finally {
            link.close();
        }
    }

    /** The screen this activity opened next, which must be of this class. */
    private static Intent next(Activity activity, Class<? extends Activity> expected) {
        waitFor(15_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
