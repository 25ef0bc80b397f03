package com.dormerio.edifierconnect.common;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.widget.EditText;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient;
import com.dormerio.edifierconnect.user_center.UserLoginActivity;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;

import standin.server.StandInServer;

/**
 * Test support: the stand-in user (13800000001) signed in by phone and password on the app's
 * sign-in page, and the phone's positions and step counter that the sports pages read.
 */
public final class SignedInUser {

    private SignedInUser() {
    }

    /** Starts the server stand-in and the REST clients, then signs in; returns the server. */
    public static StandInServer signIn() throws IOException {
        StandInServer server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HttpClient.Companion.init(app);
        HttpClientMusicStatistics.Companion.init(app);
        byPassword(Robolectric.buildActivity(UserLoginActivity.class).setup().get());
        return server;
    }

    /** Signs the stand-in user in on this sign-in page by phone and password, tapping as a user does. */
    public static void byPassword(UserLoginActivity login) {
        ConnectedHeadset.tap(login.findViewById(R.id.tv_method_account_phone));
        ConnectedHeadset.tap(login.findViewById(R.id.authorize_iv));
        ((EditText) login.findViewById(R.id.account_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.code_et)).setText("secret123");
        ConnectedHeadset.tap(login.findViewById(R.id.login_btn));
        ConnectedHeadset.waitFor(15_000, login::isFinishing);
    }

    /** Fine location granted, GPS on and a step counter in the phone; returns the step counter. */
    public static Sensor positionsAndSteps() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(stepCounter);
        return stepCounter;
    }
}
