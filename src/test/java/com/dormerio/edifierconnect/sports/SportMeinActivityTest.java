package com.dormerio.edifierconnect.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean;
import com.dormerio.edifierconnect.sports.repository.SportRepository;
import com.dormerio.edifierconnect.sports.view.sport_mein.SportMeinActivity;
import com.dormerio.edifierconnect.user_center.UserLoginActivity;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import standin.server.StandInServer;

/**
 * Sports: a run the timer saved is uploaded for the logged-in user, and the sports page then shows
 * the server's totals for it (distance, today's steps, minutes).
 */
@RunWith(RobolectricTestRunner.class)
public class SportMeinActivityTest {

    @Test
    public void uploadedRunShowsInTheTotals() {
        try {
            StandInServer.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        HttpClientMusicStatistics.Companion.init(RuntimeEnvironment.getApplication());
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_method_account_phone).performClick();
        login.findViewById(R.id.authorize_iv).performClick();
        ((EditText) login.findViewById(R.id.account_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.code_et)).setText("secret123");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);

        SportTraceRecordBean run = new SportTraceRecordBean();
        long now = System.currentTimeMillis() / 1000;
        run.setType(1);
        run.setStart_time(now - 600);
        run.setEnd_time(now);
        run.setDuration(600);
        run.setStep_count(2000);
        run.setDistance(1500);
        run.setCalorie_count(90);
        AtomicBoolean saved = new AtomicBoolean();
        SportRepository.INSTANCE.addUserTraceRecord(GlobalScope.INSTANCE, run, (ok, message) -> {
            saved.set(ok);
            return Unit.INSTANCE;
        });
        waitFor(saved::get);

        SportMeinActivity page = Robolectric.buildActivity(SportMeinActivity.class).setup().get();
        TextView mileage = page.findViewById(R.id.mileage);
        waitFor(() -> "1.5".contentEquals(mileage.getText()));
        assertEquals("2000", ((TextView) page.findViewById(R.id.step)).getText().toString());
        assertEquals("10", ((TextView) page.findViewById(R.id.sportTotal)).getText().toString());
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
