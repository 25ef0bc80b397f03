package com.dormerio.edifierconnect.user_center;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.auc.AUCManagerImpl;
import com.dormerio.edifierconnect.auc.content.AUCContent;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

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
 * code is refused) and by phone and password; once logged in, the token refresh sees the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start();
        AUCContent.INSTANCE.setAuthorization("");
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenLogsIn() {
        String phone = "139" + (System.nanoTime() % 100_000_000L);
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.account_et)).setText(phone);
        page.findViewById(R.id.authorize_iv).performClick();
        page.findViewById(R.id.get_vercode_tv).performClick();
        waitFor(() -> server.smsCode(phone, "sms_login") != null);
        String code = server.smsCode(phone, "sms_login");

        ((EditText) page.findViewById(R.id.code_et)).setText(code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(page.isFinishing());
        assertEquals("", AUCContent.INSTANCE.getAuthorization());

        ((EditText) page.findViewById(R.id.code_et)).setText(code);
        page.findViewById(R.id.login_btn).performClick();
        waitFor(page::isFinishing);
        UserBean user = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
        assertEquals(phone, user.getPhone());
        assertFalse(AUCContent.INSTANCE.getAuthorization().isEmpty());
    }

    @Test
    public void passwordLoginIsSeenByTheTokenRefresh() {
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        page.findViewById(R.id.tv_method_account_phone).performClick();
        page.findViewById(R.id.authorize_iv).performClick();
        ((EditText) page.findViewById(R.id.account_et)).setText("13800000001");
        ((EditText) page.findViewById(R.id.code_et)).setText("secret123");
        page.findViewById(R.id.login_btn).performClick();
        waitFor(page::isFinishing);

        AtomicReference<UserBean> refreshed = new AtomicReference<>();
        AUCManagerImpl.Companion.getThis().refreshToken((success, code, userBean, message) -> {
            if (success) refreshed.set(userBean);
        });
        waitFor(() -> refreshed.get() != null);
        assertEquals(Integer.valueOf(1), refreshed.get().getId());
        assertNotNull(refreshed.get().getNickname());
    }
}
