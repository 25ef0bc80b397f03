/*
 * Drives StartPageNewActivity under Robolectric against a StandInServer that setUp starts and
 * tearDown stops, checking first-run consent, the hand-off to MultiSkinMainActivity and the
 * network-error path. Each test builds the activity and calls settle() so posted and background
 * work can finish. It then checks views, started intents, finishing state and SharedPreferences.
 * The first test's second launch depends on the consent its first half records.
 */
package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/**
 * The launch: consent on first run (declining closes the app, accepting is remembered), the
 * region and product list from the server stand-in, then the main screen; with the server down the
 * start page says so and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPageNewActivityTest {

    /**
     * Set to null by a test that stops the server itself, so the null check in tearDown skips a
     * second stop.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // on a device the main thread is named "main"; the app's toast helper goes by that name
        Thread.currentThread().setName("main");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs a fixed 40 rounds and never checks a condition. Each round advances the main looper by
     * 250 ms and sleeps 20 ms of real time, about 10 s of looper time and at least 0.8 s of wall
     * time. The sleep gives other threads time to post results before the next idle. Work still
     * unfinished after the last round is seen half-done by the assertions that follow.
     */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Searches only the activity's own window and returns null when the id is absent there; the
     * second launch's assertNull relies on that.
     */
    private static View find(StartPageNewActivity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void firstRunAcceptGoesToMainAndIsRemembered() {
        ActivityController<StartPageNewActivity> controller = Robolectric.buildActivity(StartPageNewActivity.class).setup();
        StartPageNewActivity activity = controller.get();
        settle();
        View accept = find(activity, R.id.comfirm_tv);
        assertNotNull("consent popup shown on first run", accept);
        accept.performClick();
        settle();
        // The product list is read from the OTAHelper singleton, which the accept path fills from
        // the server.
        assertFalse("product list from the server stand-in", OTAHelper.INSTANCE.getAllProductBeans().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("main screen opened", next);
        assertEquals(MultiSkinMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The region is stored under KEY_IP_CONTURY in SharedPreferences.
        assertNotNull("region looked up", SharedPreferencesManager.getString(KeyUtil.INSTANCE.getKEY_IP_CONTURY()));

        // second launch: no consent, no overlay prompt, straight on to the main screen
        StartPageNewActivity again = Robolectric.buildActivity(StartPageNewActivity.class).setup().get();
        // This launch shares the SharedPreferences written above, so the recorded consent carries
        // over.
        settle();
        assertNull(find(again, R.id.comfirm_tv));
        Intent second = shadowOf(again).getNextStartedActivity();
        assertNotNull(second);
        assertEquals(MultiSkinMainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void declineClosesTheApp() {
        StartPageNewActivity activity = Robolectric.buildActivity(StartPageNewActivity.class).setup().get();
        settle();
        find(activity, R.id.cancel_tv).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With a default of true, this passes whether the key is unset or still true, so decline
        // must not store false.
        assertTrue(SharedPreferencesManager.getBoolean("first_per_apply_state_new", true));
    }

    @Test
    public void serverDownSaysSoAndStays() {
        server.stop();
        server = null;
        // a fresh install: no product list cached from an earlier start
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductDao().clear();
        // With the first-run and consent flags cleared and the overlay prompt marked as ignored,
        // the launch goes straight to the server request.
        SharedPreferencesManager.putBoolean("first_enter_state", false);
        SharedPreferencesManager.putBoolean("first_per_apply_state_new", false);
        SharedPreferencesManager.putBoolean(KeyUtil.INSTANCE.getKEY_IS_IGNORE_SUSPENSION_WINDOW(), true);
        StartPageNewActivity activity = Robolectric.buildActivity(StartPageNewActivity.class).setup().get();
        settle();
        // The failure is reported only by a toast, whose text must equal the network_error string.
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
