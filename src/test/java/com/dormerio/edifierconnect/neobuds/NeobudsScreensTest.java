/*
 * Covers the neobuds screens over a ConnectedHeadset link: the EQ page, tap settings on skins 4
 * and 5, the Buds D's text contrast, and QRActivity's picture pick and denied-permission paths.
 * Tests that talk to the headset connect first and poll with waitFor. The last QR test never
 * connects, so tearDown closes the link only when one exists. The QR tests call onActivityResult
 * and onRequestPermissionsResult directly instead of running a picker or a permission prompt.
 */
package com.dormerio.edifierconnect.neobuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.CustomizedActivity;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.example.qrlibrary.qrcode.utils.QRCodeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The neobuds family (skins 4 and 5): EQ page, tap settings, the Buds D's words and the QR page. */
@RunWith(RobolectricTestRunner.class)
public class NeobudsScreensTest {
    /**
     * JUnit makes a new instance per test, so this stays null in a test that never connects.
     */
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) link.close();
    }

    @Test
    public void eqPageMarksTheHeldEqSetsAnotherAndOpensTheCustomEq() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        EqFragment page = link.show(new EqFragment());
        View root = page.requireView();
        // the headset holds EQ 1 (dynamic)
        ConnectedHeadset.waitFor(() -> root.findViewById(R.id.dynamic_item_iv).isSelected());
        // each of the three EQs is named under its picture
        assertEquals(page.getString(R.string.classic), text(root, R.id.classic_item_tv));
        assertEquals(page.getString(R.string.dynamic), text(root, R.id.dynamic_item_tv));
        assertEquals(page.getString(R.string.customized), text(root, R.id.customized_item_tv));

        // the headset takes the custom EQ; the page asks again and then offers its editor
        ConnectedHeadset.tap(root.findViewById(R.id.customized_us_llyt));
        // The held dynamic EQ reads as 1, and the custom EQ is written as 2 under 0xC4.
        link.waitForValue(0xC4, (byte) 2);
        // The editor icon appears only after the page's follow-up query is answered, so its
        // visibility is polled.
        ConnectedHeadset.waitFor(() -> root.findViewById(R.id.equalizerIcon).getVisibility() == View.VISIBLE);
        assertTrue(root.findViewById(R.id.customized_item_iv).isSelected());
        ConnectedHeadset.tap(root.findViewById(R.id.equalizerIcon));
        // The editor is checked as the next started activity's class; it is never opened.
        assertEquals(CustomizedActivity.class.getName(),
                shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapSettingsMarkTheHeldFunctionAndSetAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        // Built with no extras; the list is filled from the linked headset's answers.
        TapSettingActivity activity = Robolectric.buildActivity(TapSettingActivity.class).setup().get();
        RecyclerView taps = activity.findViewById(R.id.dbclick_rv);
        // the left earbud's double tap holds function 2: the second row
        ConnectedHeadset.waitFor(() -> checked(taps, 1));
        assertEquals(activity.getString(R.string.dbclick_setting), text(activity.getWindow().getDecorView(), R.id.dbclick_tip_tv));

        // The click needs a bound holder, and checked lays the list out only when it runs, so the
        // list is laid out first.
        layout(taps);
        taps.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Rows are function numbers minus one: row 0 sends earbud 1 with function 1, and held
        // function 2 is row 1.
        link.waitForValue(0xF1, (byte) 1, (byte) 1);
        // Waits for the new mark and for the old one to clear, so a single row ends up marked.
        ConnectedHeadset.waitFor(() -> checked(taps, 0) && !checked(taps, 1));

        // the right earbud's double tap holds function 3
        ConnectedHeadset.tap(activity.findViewById(R.id.right_tap_setting_rlyt));
        // Switching to the right earbud reloads the same list with that earbud's function 3, which
        // is row 2.
        ConnectedHeadset.waitFor(() -> checked(taps, 2) && !checked(taps, 0));
        // back on the left, the headset reads out the function set there
        ConnectedHeadset.tap(activity.findViewById(R.id.left_tap_setting_rlyt));
        ConnectedHeadset.waitFor(() -> checked(taps, 0) && !checked(taps, 2));
    }

    @Test
    public void theBudsDWordsReadAndItsControlSettingsOpenOnTheHeldDoubleTap() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds D", 5);
        DormerioApplication.twsOnline = 3;
        View home = link.show(new NeoTwsFragment()).requireView();
        // Waits on the right battery text so the home has bound its answers before any colours are
        // read.
        ConnectedHeadset.waitFor(() -> "70%".equals(text(home, R.id.right_bat_tv)));
        Multi2SettingActivity settings = Robolectric.buildActivity(Multi2SettingActivity.class).setup().get();
        // the home's batteries and the settings' name read on the skin's light page
        int page = ((ColorDrawable) settings.getWindow().getDecorView().getBackground()).getColor();
        for (TextView words : new TextView[]{home.findViewById(R.id.left_bat_tv), home.findViewById(R.id.right_bat_tv), settings.findViewById(R.id.bt_name)}) {
            // 4.5 is the WCAG AA minimum contrast ratio for normal-size text.
            assertTrue(ColorUtils.calculateContrast(words.getCurrentTextColor(), page) >= 4.5);
        }
        settings.findViewById(R.id.dblclick_set_llyt).performClick();
        // The intent the settings started is rebuilt into the activity, so any extras the settings
        // pass reach the tap screen.
        TapSettingActivity activity = Robolectric.buildActivity(TapSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // the left earbud's double tap holds function 2: the second row
        RecyclerView taps = activity.findViewById(R.id.dbclick_rv);
        ConnectedHeadset.waitFor(() -> checked(taps, 1));
        // the right earbud's, function 3
        ConnectedHeadset.tap(activity.findViewById(R.id.right_tap_setting_rlyt));
        ConnectedHeadset.waitFor(() -> checked(taps, 2) && !checked(taps, 1));
    }

    @Test
    public void qrPageHandsBackTheCodeOfAPickedPicture() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        // Read access is granted up front, so the button leads to the chooser rather than to a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        QRActivity activity = Robolectric.buildActivity(QRActivity.class).setup().get();
        assertEquals(activity.getString(R.string.scan_qrcode_customize_tip),
                ((TextView) activity.findViewById(R.id.scan_tip_text_tv)).getText().toString());

        activity.findViewById(R.id.tbv_tv_right_text).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser, with the ACTION_PICK intent carried in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Writes a real PNG of a QR code into the cache dir, so the activity has a file to decode
        // from a path.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "eq-code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            QRCodeUtil.CreateTwoDCode("QkIxMjM0&4142").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a gallery app's answer: its picture's file path
        Uri picked = Uri.parse("content://gallery/images/7");
        // Any column lookup gives index 0, and getString gives the file path, so the activity's
        // query resolves the content URI to the PNG. close has nothing to release.
        shadowOf(activity.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return picture.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Called directly with the pick request code and RESULT_OK, as a gallery would return.
        // Idling 600 ms lets the decoding work finish.
        activity.onActivityResult(QRActivity.SELECT_IMAGE_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(picked));
        ConnectedHeadset.idle(600);

        assertTrue(activity.isFinishing());
        // The decoded text comes back in the result's "result" extra, equal to the string encoded
        // above.
        assertEquals("QkIxMjM0&4142", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void qrPageSendsADeniedPictureAccessToTheAppSettings() {
        // No permission is granted and no link is opened, so the button's click asks for storage
        // access.
        QRActivity activity = Robolectric.buildActivity(QRActivity.class).setup().get();
        activity.findViewById(R.id.tbv_tv_right_text).performClick();
        shadowOf(activity).getNextStartedActivity(); // the permission request, answered no:
        // Both storage permissions are answered as denied, which raises an alert.
        activity.onRequestPermissionsResult(QRActivity.PERMS_REQUEST_CODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // ShadowAlertDialog keeps the latest dialog shown, here the denial alert, and its positive
        // button opens the settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConnectedHeadset.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The app-details intent targets this app through a package: URI built from its own
        // package name.
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean checked(RecyclerView taps, int row) {
        layout(taps);
        RecyclerView.ViewHolder holder = taps.findViewHolderForAdapterPosition(row);
        // An unbound row gives a null holder and reads as unchecked, so a waitFor on checked keeps
        // polling until the row exists.
        return holder != null && shadowOf(((ImageView) holder.itemView.findViewById(R.id.checkImg)).getDrawable())
                .getCreatedFromResId() == R.mipmap.checked_s_nbs;
    }

    /**
     * Lays the list out at 1080 by 2000 so that holders for the rows read here are bound.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }
}
