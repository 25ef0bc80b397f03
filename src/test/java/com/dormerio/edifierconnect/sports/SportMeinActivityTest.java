/*
 * Uploads a ten-minute run for the signed-in user through SportRepository, then opens
 * SportMeinActivity and waits until its mileage, step and minute totals show that run. The upload
 * helper is package-visible because SportRecordTest reuses it and relies on the same numbers.
 */
package com.dormerio.edifierconnect.sports;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean;
import com.dormerio.edifierconnect.sports.repository.SportRepository;
import com.dormerio.edifierconnect.sports.view.sport_mein.SportMeinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;

/**
 * Sports: a run the timer saved is uploaded for the logged-in user, and the sports page then shows
 * the server's totals for it (distance, today's steps, minutes).
 */
@RunWith(RobolectricTestRunner.class)
public class SportMeinActivityTest {

    @Test
    public void uploadedRunShowsInTheTotals() throws Exception {
        // Signing in comes first because the run is recorded for the signed-in user.
        SignedInUser.signIn();
        uploadRun();

        SportMeinActivity page = Robolectric.buildActivity(SportMeinActivity.class).setup().get();
        TextView mileage = page.findViewById(R.id.mileage);
        // The totals come from the server after the page is set up, so the test polls for up to 15
        // s; the 1500 m run shows as "1.5".
        waitFor(15_000, () -> "1.5".contentEquals(mileage.getText()));
        assertEquals("2000", ((TextView) page.findViewById(R.id.step)).getText().toString());
        // Once mileage has shown, steps and minutes are read directly; the 600 s run shows as "10"
        // minutes.
        assertEquals("10", ((TextView) page.findViewById(R.id.sportTotal)).getText().toString());
    }

    /** A ten-minute run of 1.5 km and 2000 steps, uploaded for the signed-in user. */
    static void uploadRun() {
        SportTraceRecordBean run = new SportTraceRecordBean();
        // The record's times are in seconds, so milliseconds are divided by 1000; the start lies
        // 600 s before the end, which matches the duration.
        long now = System.currentTimeMillis() / 1000;
        run.setType(1);
        run.setStart_time(now - 600);
        run.setEnd_time(now);
        run.setDuration(600);
        run.setStep_count(2000);
        run.setDistance(1500);
        run.setCalorie_count(90);
        // waitFor polls this flag, so a callback with ok false leaves it unset and the wait times
        // out.
        AtomicBoolean saved = new AtomicBoolean();
        SportRepository.INSTANCE.addUserTraceRecord(GlobalScope.INSTANCE, run, (ok, message) -> {
            saved.set(ok);
            // The callback is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        waitFor(15_000, saved::get);
    }
}
