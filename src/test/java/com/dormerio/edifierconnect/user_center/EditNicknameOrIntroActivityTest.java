package com.dormerio.edifierconnect.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.auc.AUCManagerImpl;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.utile.KeyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Profile edit: a logged-in user saves a new nickname on the edit page; the account centre keeps
 * it and the user info read back shows it. An empty nickname is refused on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNicknameOrIntroActivityTest {

    @Test
    public void savedNicknameReachesTheAccount() throws Exception {
        StandInServer.start();
        // Z.showShorttimeToast knows the UI thread by Android's name for it.
        Thread.currentThread().setName("main");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_method_account_phone).performClick();
        login.findViewById(R.id.authorize_iv).performClick();
        ((EditText) login.findViewById(R.id.account_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.code_et)).setText("secret123");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNicknameOrIntroActivity.class)
                .putExtra(KeyUtil.INSTANCE.getKEY_USER_CENTER_TITLE(), R.string.nickname)
                .putExtra(KeyUtil.INSTANCE.getKEY_USER_CENTER_CONTENT(), "old");
        EditNicknameOrIntroActivity page = Robolectric.buildActivity(EditNicknameOrIntroActivity.class, intent).setup().get();
        EditText name = page.findViewById(R.id.btName);
        name.setText("");
        page.findViewById(R.id.tbv_tv_right_text).performClick();
        assertFalse(page.isFinishing());

        name.setText("Runner");
        page.findViewById(R.id.tbv_tv_right_text).performClick();
        waitFor(page::isFinishing);

        AtomicReference<UserBean> read = new AtomicReference<>();
        AUCManagerImpl.Companion.getThis().getUserInfo((success, code, user, message) -> read.set(user));
        waitFor(() -> read.get() != null);
        assertEquals("Runner", read.get().getNickname());
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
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
