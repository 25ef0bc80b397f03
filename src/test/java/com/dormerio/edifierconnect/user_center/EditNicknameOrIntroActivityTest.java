package com.dormerio.edifierconnect.user_center;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.row;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.edifierconnect.CropImageActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.StartPageNewActivity;
import com.dormerio.edifierconnect.auc.AUCManagerImpl;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.SignedInUser;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.utile.KeyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Profile edit: a logged-in user saves a new nickname on the edit page; the account centre keeps
 * it and the user info read back shows it. An empty nickname is refused on the page. The avatar
 * row offers the photo choices, and a cropped avatar is uploaded and set on the account.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNicknameOrIntroActivityTest {

    @Test
    public void savedNicknameReachesTheAccount() throws Exception {
        // Z.showShorttimeToast knows the UI thread by Android's name for it.
        Thread.currentThread().setName("main");
        SignedInUser.signIn();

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

    @Test
    public void anAgeListLeftUntouchedKeepsTheSavedAge() throws Exception {
        Thread.currentThread().setName("main");
        SignedInUser.signIn();
        String nickname = MemoryCacheManager.getInstance().getUserBean().getNickname();
        // the user looks at the age list (18～36 ticked) and goes back without a tap
        EditAgeOrSexActivity age = Robolectric.buildActivity(EditAgeOrSexActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditAgeOrSexActivity.class)
                .putExtra(KeyUtil.INSTANCE.getKEY_USER_CENTER_TITLE(), R.string.age)
                .putExtra(KeyUtil.INSTANCE.getKEY_USER_CENTER_CONTENT(), "18～36")).setup().get();
        ConnectedHeadset.tap(age.findViewById(R.id.tbv_rl_left));
        waitFor(age::isFinishing);
        // then picks "woman" on the sex list; once the account has it, its age is still the user's
        EditAgeOrSexActivity sex = Robolectric.buildActivity(EditAgeOrSexActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditAgeOrSexActivity.class)
                .putExtra(KeyUtil.INSTANCE.getKEY_USER_CENTER_TITLE(), R.string.sex)).setup().get();
        row(sex.findViewById(R.id.rcView), 0).performClick();
        ConnectedHeadset.tap(sex.findViewById(R.id.tbv_rl_left));
        AtomicReference<UserBean> read = new AtomicReference<>();
        waitFor(() -> {
            if (read.get() != null && "2".equals(read.get().getSex())) return true;
            AUCManagerImpl.Companion.getThis().getUserInfo((success, code, user, message) -> read.set(user));
            ConnectedHeadset.idle(200);
            return false;
        });
        assertEquals("age_18_36", read.get().getAgeGroup());
        // the signed-in user kept in memory keeps its other fields too
        assertEquals(nickname, MemoryCacheManager.getInstance().getUserBean().getNickname());
        assertEquals("age_18_36", MemoryCacheManager.getInstance().getUserBean().getAgeGroup());
    }

    @Test
    public void aUserAbroadSeesTheirMailAddressOnTheProfile() throws Exception {
        Thread.currentThread().setName("main");
        SignedInUser.signIn();
        // the server's region lookup places this phone abroad, where accounts go by mail
        System.setProperty("ec.ip.country", "ip-country-abroad");
        try {
            PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
            TextView account = page.findViewById(R.id.phone_tv);
            waitFor(() -> "test@example.com".contentEquals(account.getText()));
        } finally {
            System.clearProperty("ec.ip.country");
        }
    }

    @Test
    public void croppedAvatarIsUploadedAndSetOnTheAccount() throws Exception {
        Thread.currentThread().setName("main");
        SignedInUser.signIn();
        // the start page starts the app's SDKs (the account centre's among them) once the terms are accepted
        StartPageNewActivity start = Robolectric.buildActivity(StartPageNewActivity.class).setup().get();
        // the terms show once the start page has read the catalogue
        waitFor(() -> start.getWindow().getDecorView().findViewById(R.id.comfirm_tv) != null
                && start.getWindow().getDecorView().findViewById(R.id.comfirm_tv).isShown());
        ConnectedHeadset.tap(start.getWindow().getDecorView().findViewById(R.id.comfirm_tv));
        ConnectedHeadset.idle(500);

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // the profile's avatar row offers the photo choices
        ConnectedHeadset.tap(page.findViewById(R.id.avatar_set_rylt));
        assertTrue(page.getAccSettingDialog().isShow());
        // the crop page as the personal page opens it; its answer comes back as request 6709
        Intent toCrop = new Intent(page, CropImageActivity.class).putExtra("ImagePath", picture.getPath())
                .putExtra(KeyUtil.INSTANCE.getKEY_IS_UPLOAD_AVATAR(), true);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        // the user confirms once the picture shows (it loads on the crop view's own thread)
        waitFor(() -> ((ImageView) crop.findViewById(R.id.cropImageView)).getDrawable() != null);
        crop.findViewById(R.id.tbv_tv_right_text).performClick();
        waitFor(crop::isFinishing);
        page.onActivityResult(6709, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        waitFor(20_000, () -> page.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        AtomicReference<UserBean> read = new AtomicReference<>();
        AUCManagerImpl.Companion.getThis().getUserInfo((success, code, user, message) -> read.set(user));
        waitFor(() -> read.get() != null);
        assertTrue(read.get().getAvatar().contains("user/image/image/"));
    }
}
