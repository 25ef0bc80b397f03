/*
 * Drives the login page under Robolectric against the server started before each test, reading
 * from that server the SMS code it issued rather than receiving a message. setUp clears the stored
 * authorization, so a refused login (still empty) can be told apart from a successful one
 * (non-empty, with the user saved in shared preferences). The third test reaches the page through
 * the main activity while a headset link is open: it takes the Intent that the tapped row starts
 * and builds the page from it.
 */
package com.dormerio.edifierconnect.user_center;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.auc.AUCManagerImpl;
import com.dormerio.edifierconnect.auc.content.AUCContent;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * Login on the login page against the account centre stand-in: by phone and SMS code (a wrong
 * code is refused) and by phone and password; once logged in, the token refresh sees the user. A
 * user of a skinned product signs in by password from the Me tab on the skin's login page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    /**
     * Started again before each test; the SMS test asks it for the code it recorded for a phone
     * and purpose.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start();
        // Cleared so that the empty check after the wrong code, and the non-empty check after the
        // right one, both tell whether this test's login set a token.
        AUCContent.INSTANCE.setAuthorization("");
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenLogsIn() {
        // The remainder is below 100,000,000, so at most eight digits follow the prefix; for
        // example, a remainder of 12345678 gives 13912345678. Because it comes from
        // System.nanoTime, the number changes from run to run.
        String phone = "139" + (System.nanoTime() % 100_000_000L);
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found and tapped.
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.account_et)).setText(phone);
        ConnectedHeadset.tap(page.findViewById(R.id.authorize_iv));
        ConnectedHeadset.tap(page.findViewById(R.id.get_vercode_tv));
        // The code request is asynchronous, so the test polls until the server has recorded a code
        // for this phone under the purpose sms_login.
        waitFor(() -> server.smsCode(phone, "sms_login") != null);
        String code = server.smsCode(phone, "sms_login");

        ((EditText) page.findViewById(R.id.code_et)).setText(code.equals("000000") ? "111111" : "000000");
        ConnectedHeadset.tap(page.findViewById(R.id.login_btn));
        // The toast is the sign that the refused answer has arrived; only after it are the
        // still-open page and the empty token meaningful.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(page.isFinishing());
        assertEquals("", AUCContent.INSTANCE.getAuthorization());

        ((EditText) page.findViewById(R.id.code_et)).setText(code);
        ConnectedHeadset.tap(page.findViewById(R.id.login_btn));
        // A successful login finishes the page, and only then is the saved UserBean read back
        // under the login-user key.
        waitFor(page::isFinishing);
        UserBean user = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
        assertEquals(phone, user.getPhone());
        assertFalse(AUCContent.INSTANCE.getAuthorization().isEmpty());
    }

    @Test
    public void passwordLoginIsSeenByTheTokenRefresh() {
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // The helper signs in on this page by password; the third test shows that the account it
        // uses has phone 13800000001.
        SignedInUser.byPassword(page);

        // Only a successful refresh sets this reference, so a failed refresh leaves it null and
        // the wait below does not pass. An AtomicReference lets the callback's thread hand the
        // bean to the test's thread.
        AtomicReference<UserBean> refreshed = new AtomicReference<>();
        AUCManagerImpl.Companion.getThis().refreshToken((success, code, userBean, message) -> {
            if (success) refreshed.set(userBean);
        });
        waitFor(() -> refreshed.get() != null);
        assertEquals(Integer.valueOf(1), refreshed.get().getId());
        assertNotNull(refreshed.get().getNickname());
    }

    @Test
    public void aSkinnedProductsUserSignsInFromTheMeTabByPassword() throws Exception {
        // the Neo's skin has a login page of its own
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Neo", 4);
        // The link is closed in finally, so a failing wait or assertion does not leave it open.
        try {
            MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                    new Intent().putExtra("IS_SKIP", false)).setup().get();
            ConnectedHeadset.waitForLinkedHome(main);
            TabLayout tabs = main.findViewById(R.id.tab_layout_main);
            // The last tab is selected by index, whatever the tab count is for this skin.
            tabs.getTabAt(tabs.getTabCount() - 1).select();
            // once the region lookup has answered and the token check has set the login row
            waitFor(() -> main.findViewById(R.id.not_login_tv).isShown());
            ConnectedHeadset.tap(main.findViewById(R.id.not_login_tv));
            // Robolectric records the Intent that the tap started but does not launch the
            // activity, so the page is built here from that recorded Intent.
            UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            SignedInUser.byPassword(page);
            UserBean user = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
            // The saved user has the password account's phone, so the sign-in on the skin's page
            // stored its user where the plain page does.
            assertEquals("13800000001", user.getPhone());
        } finally {
            link.close();
        }
    }
}
