package com.dormerio.edifierconnect.sports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient;
import com.dormerio.edifierconnect.sports.view.SportsActivity;
import com.dormerio.edifierconnect.standin.ReceiverContextShadow;
import com.dormerio.edifierconnect.user_center.UserLoginActivity;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Sports with earbuds linked: starting a run tells them the sport started (0xF3) and the run
 * counts the steps they report in their sport data (0xF4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReceiverContextShadow.class)
public class SportsRunWithEarbudsTest {

    @Test
    public void runTellsTheEarbudsAndCountsTheirSteps() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HttpClient.Companion.init(app);
        HttpClientMusicStatistics.Companion.init(app);
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_method_account_phone).performClick();
        login.findViewById(R.id.authorize_iv).performClick();
        ((EditText) login.findViewById(R.id.account_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.code_et)).setText("secret123");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));

        ConnectedHeadset link = ConnectedHeadset.connect();
        try {
            // the earbuds' sport data: status, steps of this run, steps in all
            link.headset.setValue(0xF4, new byte[]{1, 0, 0, 0, 120, 0, 0, 0, 120});
            SportsActivity page = Robolectric.buildActivity(SportsActivity.class).setup().get();
            page.findViewById(R.id.btnStartRun).performClick();
            waitFor(() -> !link.requestPayloads(0xF3).isEmpty());
            assertArrayEquals(new byte[]{1}, link.requestPayloads(0xF3).get(0));
            waitFor(() -> page.findViewById(R.id.tv_mid_steps) != null
                    && "120 steps".contentEquals(((TextView) page.findViewById(R.id.tv_mid_steps)).getText()));
        } finally {
            link.close();
        }
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
