/*
 * Calls the statistics and crash-report entry points and reads what StandInServer received under
 * each path as JSON. The first test checks an ad statistic's fields, then an uncaught exception
 * reported while a headset is connected. The second checks that a statistic sent after signing in
 * carries the stored user's id. The third checks a crash sent with no product linked. Each wait
 * polls the server's posted list.
 */
package com.dormerio.edifierconnect.service;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.util.Base64;

import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.utile.CrashHandler;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.statistics.MyStatisticsUtilKt;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.server.StandInServer;

/**
 * Usage statistics and crash logs reach the server: the start page's ad statistic arrives with its
 * fields and the statistics headers, and an uncaught exception is uploaded with its stack trace.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsAndCrashUploadTest {

    @Test
    public void statisticAndCrashArrive() throws Exception {
        StandInServer server = StandInServer.start();

        // The arguments are positional: 7 becomes adv_id and "click" becomes adv_action in the
        // posted body, as the asserts below read them.
        MyStatisticsUtilKt.appMarqueeStatistics(7, "Sale", "desc", "click", "in", "/shop", "1", "Shop", 1, 0);
        waitFor(() -> !server.posted("api/v1/app_marquee_statistics").isEmpty());
        JsonObject stat = server.posted("api/v1/app_marquee_statistics").get(0);
        // The id arrives as text, so it is compared as the string "7".
        assertEquals("7", stat.get("adv_id").getAsString());
        assertEquals("click", stat.get("adv_action").getAsString());
        assertTrue(stat.has("app_type"));

        // A headset connected from the start (the phone has its Android id there).
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Pods", 1);
        // The try/finally closes the headset link even if the crash upload never arrives and the
        // wait fails.
        try {
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            // Calls the handler directly with the current thread, so the crash is reported without
            // the test thread dying.
            CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            waitFor(() -> !server.posted("home/api/v1/app-error-log").isEmpty());
        } finally {
            link.close();
        }
        List<JsonObject> crashes = server.posted("home/api/v1/app-error-log");
        // error_data is Base64 over the UTF-8 stack trace; decoding it gives the text that
        // contains the exception name and message.
        String trace = new String(Base64.decode(crashes.get(0).get("error_data").getAsString(), Base64.DEFAULT),
                StandardCharsets.UTF_8);
        assertTrue(trace.contains("IllegalStateException: boom"));
        // With a headset connected, the crash report names its product.
        assertEquals("Dormerio Pods", crashes.get(0).get("headset_model").getAsString());
    }

    @Test
    public void aStatisticAfterSigningInCarriesTheSignedInUser() throws Exception {
        StandInServer server = StandInServer.start();
        // sent before signing in
        MyStatisticsUtilKt.appMarqueeStatistics(7, "Sale", "desc", "click", "in", "/shop", "1", "Shop", 1, 0);
        // Waiting for this first post keeps it out of the count taken after signing in.
        waitFor(() -> !server.posted("api/v1/app_marquee_statistics").isEmpty());

        SignedInUser.signIn();
        // The count is taken after signing in, so the post of statistic 8 lands at index before in
        // the list.
        int before = server.posted("api/v1/app_marquee_statistics").size();
        MyStatisticsUtilKt.appMarqueeStatistics(8, "Sale", "desc", "click", "in", "/shop", "1", "Shop", 1, 0);
        waitFor(() -> server.posted("api/v1/app_marquee_statistics").size() > before);

        UserBean user = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
        // The posted u_id must match the id of the user bean stored under the login key at
        // sign-in.
        assertEquals(String.valueOf(user.getId()), server.posted("api/v1/app_marquee_statistics").get(before).get("u_id").getAsString());
    }

    @Test
    public void crashWithNoProductLinkedArrives() throws Exception {
        StandInServer server = StandInServer.start();
        List<JsonObject> crashes = server.posted("home/api/v1/app-error-log");
        // Earlier tests may have left crashes on the server, so only posts beyond this count are
        // examined.
        int before = crashes.size();
        // a phone with its Android id, no product linked
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a02");
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("unlinked"));
        waitFor(() -> server.posted("home/api/v1/app-error-log").size() > before);
        JsonObject crash = server.posted("home/api/v1/app-error-log").get(before);
        // With no product linked, headset_model is sent as "-1".
        assertEquals("-1", crash.get("headset_model").getAsString());
    }
}
