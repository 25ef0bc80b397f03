package com.dormerio.edifierconnect.sports;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.idle;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean;
import com.dormerio.edifierconnect.sports.view.SportsActivity;
import com.dormerio.edifierconnect.sports.view.sport_records.SportRecordActivity;
import com.dormerio.edifierconnect.sports.view.sport_share.SportShareActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

/**
 * Sports: a run is started, timed from the countdown on, measured from the phone's positions and
 * step sensor (no headset linked), ended with the hold-to-stop button, shown on the poster page
 * and uploaded when the records page opens. Stopped while too short to keep, a run asks first:
 * going on keeps it running, ending closes it without a record.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsRunTest {

    @Test
    public void runIsTimedMeasuredSavedAndUploaded() throws Exception {
        StandInServer server = SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();

        Sensor stepCounter = SignedInUser.positionsAndSteps();
        LocationManager locations = app.getSystemService(LocationManager.class);
        SensorManager sensors = app.getSystemService(SensorManager.class);

        SportsActivity page = Robolectric.buildActivity(SportsActivity.class).setup().get();
        page.findViewById(R.id.btnStartRun).performClick();
        waitFor(20_000, () -> page.findViewById(R.id.tv_mid_time) != null
                && "00:00:01".contentEquals(((TextView) page.findViewById(R.id.tv_mid_time)).getText()));
        // the countdown's cover and last number are gone once the run is timed
        assertFalse(page.findViewById(R.id.tv_count).isShown());

        // stopped this short, the run asks first (its title above the question); going on keeps it
        View prompt = stopShort(page);
        ConnectedHeadset.tap(prompt.findViewById(R.id.tv_confirm));
        waitFor(20_000, () -> !prompt.isShown());
        int going = seconds(page);
        waitFor(20_000, () -> seconds(page) >= going + 2);

        steps(sensors, stepCounter, 1000);
        position(locations, 31.2000);
        position(locations, 31.2065);
        steps(sensors, stepCounter, 1800);
        TextView km = page.findViewById(R.id.tv_km_value);
        waitFor(20_000, () -> "0.72".contentEquals(km.getText()));
        assertEquals("800 steps", ((TextView) page.findViewById(R.id.tv_mid_steps)).getText().toString());

        // paused and resumed, the run goes on past the three seconds a new start would count down
        ConnectedHeadset.tap(page.findViewById(R.id.iv_pause));
        idle(500);
        int paused = seconds(page);
        ConnectedHeadset.tap(page.findViewById(R.id.iv_start));
        waitFor(20_000, () -> seconds(page) >= paused + 5);
        assertEquals("0.72", ((TextView) page.findViewById(R.id.tv_km_value)).getText().toString());
        assertEquals("800 steps", ((TextView) page.findViewById(R.id.tv_mid_steps)).getText().toString());

        page.findViewById(R.id.iv_stop).performLongClick();
        waitFor(20_000, () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(SportShareActivity.class.getName(), share.getComponent().getClassName());
        SportTraceRecordBean run = (SportTraceRecordBean) share.getSerializableExtra("local_data");
        assertEquals(800, run.getStep_count());
        assertEquals(1, run.getType());

        SportShareActivity poster = Robolectric.buildActivity(SportShareActivity.class, share).setup().get();
        assertEquals("0.72", ((TextView) poster.findViewById(R.id.tv_km)).getText().toString());
        assertEquals("800", ((TextView) poster.findViewById(R.id.tv_steps)).getText().toString());
        // the share icon draws the watermark (its logo and words) to share with the poster
        ConnectedHeadset.tap(poster.findViewById(R.id.iv_share));

        Robolectric.buildActivity(SportRecordActivity.class).setup();
        waitFor(20_000, () -> !server.posted("home/api/v1/user-trace-record").isEmpty());
        List<JsonObject> uploaded = server.posted("home/api/v1/user-trace-record");
        assertEquals(800, uploaded.get(0).get("step_count").getAsInt());
        assertEquals(run.getDistance(), uploaded.get(0).get("distance").getAsLong());
        assertFalse(uploaded.get(0).get("image").getAsString().isEmpty());

        // a new run stopped as short and ended there closes without a record
        page.findViewById(R.id.btnStartRun).performClick();
        waitFor(20_000, () -> page.findViewById(R.id.tv_mid_time) != null && seconds(page) >= 1);
        ConnectedHeadset.tap(stopShort(page).findViewById(R.id.tv_cancel));
        waitFor(20_000, () -> page.findViewById(R.id.tv_mid_time) == null);
        assertNull(shadowOf(page).peekNextStartedActivity());
    }

    /** Holds stop on a run too short to keep; returns the prompt it opens, title above question. */
    private static View stopShort(SportsActivity page) {
        page.findViewById(R.id.iv_stop).performLongClick();
        View window = page.getWindow().getDecorView();
        waitFor(20_000, () -> window.findViewById(R.id.content_tv) != null && window.findViewById(R.id.content_tv).isShown());
        TextView question = window.findViewById(R.id.content_tv);
        assertEquals(page.getString(R.string.sport_dlg_stop_content), question.getText().toString());
        assertTrue("the title stands above the question", window.findViewById(R.id.title_tv).getBottom() <= question.getTop());
        return (View) question.getParent();
    }

    /** The run's clock (hh:mm:ss) in seconds. */
    private static int seconds(SportsActivity page) {
        String[] clock = ((TextView) page.findViewById(R.id.tv_mid_time)).getText().toString().split(":");
        return clock.length < 3 ? 0 : Integer.parseInt(clock[0]) * 3600 + Integer.parseInt(clock[1]) * 60 + Integer.parseInt(clock[2]);
    }

    private static void steps(SensorManager sensors, Sensor counter, float total) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{total}).setTimestamp(System.nanoTime()).build());
        idle(50);
    }

    static void position(LocationManager locations, double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(121.47);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        // the track service gathers one position a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
