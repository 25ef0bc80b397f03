/*
 * Signs in, uploads the run from SportMeinActivityTest.uploadRun (1.5 km, 2000 steps, ten minutes)
 * and waits for the sports page to show it. Tapping the totals opens SportRecordActivity, and
 * tapping its single row opens SportShareActivity. At each hop the run's numbers are checked
 * again. Each page is built from the intent its previous page started.
 */
package com.dormerio.edifierconnect.sports;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.sports.view.sport_mein.SportMeinActivity;
import com.dormerio.edifierconnect.sports.view.sport_records.SportRecordActivity;
import com.dormerio.edifierconnect.sports.view.sport_share.SportShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sports records: the sports page's totals open the records page, which lists this month's runs
 * from the server; a run opens its poster with the run's numbers, the user's name and a sentence
 * of the server's poster materials.
 */
@RunWith(RobolectricTestRunner.class)
public class SportRecordTest {

    @Test
    public void recordsListTheRunAndOpenItsPoster() throws Exception {
        SignedInUser.signIn();
        // Reusing the shared upload keeps the expected 1.5 km and 2000 steps the same as in
        // SportMeinActivityTest.
        SportMeinActivityTest.uploadRun();

        SportMeinActivity sports = Robolectric.buildActivity(SportMeinActivity.class).setup().get();
        // Waiting for the mileage makes sure the totals have loaded before sportTotalInfo is
        // tapped.
        waitFor(15_000, () -> "1.5".contentEquals(((TextView) sports.findViewById(R.id.mileage)).getText()));
        ConnectedHeadset.tap(sports.findViewById(R.id.sportTotalInfo));
        SportRecordActivity records = open(sports, SportRecordActivity.class);
        assertEquals("1.5", ((TextView) records.findViewById(R.id.sportMileage)).getText().toString());
        RecyclerView list = records.findViewById(R.id.rv_date);
        waitFor(15_000, () -> list.getChildCount() == 1);
        // The record row shows the distance with two decimals ("1.50"), while the page header
        // shows "1.5".
        assertEquals("1.50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_km)).getText().toString());
        // this month's count, in the month's own words
        assertTrue(((TextView) records.findViewById(R.id.currentSportTimes)).getText().toString().startsWith("1 workouts in "));

        // Tapping the row starts the poster page, and open() passes that intent on so the poster
        // shows this run's numbers.
        list.getChildAt(0).performClick();
        SportShareActivity poster = open(records, SportShareActivity.class);
        assertEquals("1.50", ((TextView) poster.findViewById(R.id.tv_km)).getText().toString());
        assertEquals("2000", ((TextView) poster.findViewById(R.id.tv_steps)).getText().toString());
        assertEquals("Test User", ((TextView) poster.findViewById(R.id.sport_tv_name)).getText().toString());
        TextView saying = poster.findViewById(R.id.tv_famous_saying);
        // The saying comes from the server's poster materials after setup, so the test polls for
        // it instead of reading it at once.
        waitFor(15_000, () -> "Every kilometre counts.".contentEquals(saying.getText()));
    }

    /**
     * Works the same as the helper in SportProfileAndMedalsTest: it takes and checks the next
     * started intent, then sets up the page with it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }
}
