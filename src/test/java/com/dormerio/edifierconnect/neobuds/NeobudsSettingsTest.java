package com.dormerio.edifierconnect.neobuds;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.NinePalaceSettingActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.CommonTimedShutdownActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.feedback.ScorePreferences;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The neobuds settings (skin 4): the screen shows the linked headset's name, MAC and
 * version from its answers and sets its tap sensitivity; products of UUID 0x4100 get the tile grid.
 */
@RunWith(RobolectricTestRunner.class)
public class NeobudsSettingsTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void settingsShowTheHeadsetAndItsHighTapSensitivityIsSet() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        DormerioApplication.twsOnline = 3;
        Activity settings = open(Multi2SettingActivity.class, "Dormerio Neo");
        assertIdentity(settings, R.id.bt_name, R.id.bt_add, R.id.bt_version, "FC:E8:06:65:43:31", "1.0.0");
        // the level is only read: nothing was set
        assertFalse(ShadowToast.showedToast(settings.getString(R.string.set_success)));

        // the sensitivity dialog opens on the level the headset holds (16); "high" sets 30
        assertEquals(settings.getString(R.string.tap_sensitivity) + ": 16", sensitivityDialog(settings));
        ConnectedHeadset.tap(settings.getWindow().getDecorView().findViewById(R.id.highTextView));
        link.waitForValue(0xFE, (byte) 30);
        ConnectedHeadset.waitFor(() -> ShadowToast.showedToast(settings.getString(R.string.set_success)));

        // opened again, the settings read the level the set left; the slider's end is the top level, 31
        Activity again = open(Multi2SettingActivity.class, "Dormerio Neo");
        assertEquals(settings.getString(R.string.tap_sensitivity) + ": 30", sensitivityDialog(again));
        View bar = again.getWindow().getDecorView().findViewById(R.id.seekBar);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
        ConnectedHeadset.tap(again.getWindow().getDecorView().findViewById(R.id.confirm_tv));
        link.waitForValue(0xFE, (byte) 31);
    }

    private static String sensitivityDialog(Activity settings) {
        ConnectedHeadset.tap(settings.findViewById(R.id.tap_sensitive_llyt));
        ConnectedHeadset.idle(300);
        return text(settings.getWindow().getDecorView(), R.id.titTv);
    }

    @Test
    public void aNewNameIsConfirmedAndReadBackFromTheHeadset() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4); // names up to 24 bytes
        DormerioApplication.twsOnline = 3;
        Activity settings = open(Multi2SettingActivity.class, "Dormerio Neo");
        // as a user renames: the edit icon opens the field, the user types, the icon sends
        TextView field = settings.findViewById(R.id.bt_name);
        ConnectedHeadset.tap(settings.findViewById(R.id.edit_name));
        assertTrue(field.isEnabled());
        field.setText("Neo Two");
        ConnectedHeadset.tap(settings.findViewById(R.id.edit_name));

        ConnectedHeadset.waitFor(() -> settings.getString(R.string.device_modify_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Neo Two", text(settings.getWindow().getDecorView(), R.id.bt_name));
        // opened again, the settings show the name the headset now reports
        Activity again = open(Multi2SettingActivity.class, "Dormerio Neo");
        ConnectedHeadset.waitFor(() -> "Neo Two".equals(text(again.getWindow().getDecorView(), R.id.bt_name)));
    }

    @Test
    public void tileGridShowsTheHeadsetAndSetsTheTapSensitivity() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo 9", 4);
        DormerioApplication.twsOnline = 3;
        Activity settings = open(NinePalaceSettingActivity.class, "Dormerio Neo 9");
        assertIdentity(settings, R.id.btName, R.id.btAdd, R.id.btVersion, "FC:E8:06:65:45:09", "1.0.2");

        // capability byte 17 bit 3 gives the tap sensitivity tile, after the manual's and the control settings'
        RecyclerView tiles = settings.findViewById(R.id.funRecyclerView);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 2000);
        View tile = tiles.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(settings.getString(R.string.menu_knock), text(tile, R.id.text));
        tile.performClick();
        ConnectedHeadset.idle(300);
        View popup = settings.getWindow().getDecorView();
        assertEquals(settings.getString(R.string.menu_knock) + ": 16", text(popup, R.id.titTv));
        ((IndicatorSeekBar) popup.findViewById(R.id.seekBar)).setProgress(25);
        ConnectedHeadset.tap(popup.findViewById(R.id.confirm_tv));
        link.waitForValue(0xFE, (byte) 25);
    }

    @Test
    public void tileGridOpensTheControlSettingsOnTheHeldTaps() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo 9", 4);
        DormerioApplication.twsOnline = 3;
        Activity settings = open(NinePalaceSettingActivity.class, "Dormerio Neo 9");
        // capability byte 16 (tap group 8) gives the control settings tile, after the manual's
        View tile = shown(settings.findViewById(R.id.funRecyclerView), 1);
        assertEquals(settings.getString(R.string.control_settings), text(tile, R.id.text));
        ConnectedHeadset.tap(tile);
        TapSettingActivity taps = Robolectric.buildActivity(TapSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // the left earbud holds function 6 (noise control) on its double tap, 1 on its triple tap
        RecyclerView doubleTaps = taps.findViewById(R.id.dbclick_rv);
        RecyclerView tripleTaps = taps.findViewById(R.id.trclick_rv);
        ConnectedHeadset.waitFor(() -> held(doubleTaps, 5) && held(tripleTaps, 0) && !held(doubleTaps, 0));
        // the earbud pickers stand above the lists, each heading above its list
        int[] order = {R.id.left_tap_setting_rlyt, R.id.dbclick_tip_tv, R.id.dbclick_rv, R.id.trclick_tip_tv, R.id.trclick_rv};
        for (int i = 1; i < order.length; i++) {
            assertTrue(top(taps.findViewById(order[i - 1])) < top(taps.findViewById(order[i])));
        }

        // a new double tap leaves the triple tap's function marked
        ConnectedHeadset.tap(shown(doubleTaps, 0));
        link.waitForValue(0xF1, (byte) 1, (byte) 1);
        ConnectedHeadset.waitFor(() -> held(doubleTaps, 0));
        ConnectedHeadset.idle(300);
        assertTrue(held(tripleTaps, 0));
    }

    @Test
    public void tileGridOpensTheTimedShutdownOfAHeadsetThatHasIt() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo 9", 4);
        DeviceFunction.sharedInstance().deviceFunction[12] = 1; // a Neo 9 with the timed shutdown
        Activity settings = open(NinePalaceSettingActivity.class, "Dormerio Neo 9");
        View tile = shown(settings.findViewById(R.id.funRecyclerView), 1);
        assertEquals(settings.getString(R.string.frame_timer_off), text(tile, R.id.text));
        ConnectedHeadset.tap(tile);
        assertEquals(CommonTimedShutdownActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row at this position as the list shows it on the screen. */
    private static View shown(RecyclerView rows, int position) {
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static boolean held(RecyclerView taps, int row) {
        View shown = shown(taps, row);
        return shown != null && shadowOf(((ImageView) shown.findViewById(R.id.checkImg)).getDrawable())
                .getCreatedFromResId() == R.mipmap.checked_neo;
    }

    @Test
    public void rateOpensTheStorePageAndLdacTellsItIsNotSupported() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        Activity settings = open(Multi2SettingActivity.class, "Dormerio Neo");
        ConnectedHeadset.tap(settings.findViewById(R.id.tbv_tv_right_text));
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        // rated: the app no longer asks for a rating
        assertFalse(new ScorePreferences(settings).isNeedToJump());

        // the headset has no LDAC (capability byte 18 bit 2)
        ConnectedHeadset.tap(settings.findViewById(R.id.ldac_setting_llyt));
        ConnectedHeadset.idle(500);
        assertEquals("This product does not support LDAC", ShadowToast.getTextOfLatestToast());
    }

    /** As the home's settings entry opens it (BaseFragment.jumpToSettingActivity). */
    private Activity open(Class<? extends Activity> screen, String name) {
        // the tap sensitivity query is the last one the screen sends at its start
        int asked = link.requestPayloads(0xFD).size();
        Activity settings = Robolectric.buildActivity(screen, new Intent().putExtra("device_name", name)).setup().get();
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xFD).size() > asked);
        ConnectedHeadset.idle(300);
        return settings;
    }

    static void assertIdentity(Activity settings, int name, int mac, int version, String macText, String versionText) {
        ConnectedHeadset.waitFor(() -> text(settings.getWindow().getDecorView(), version).endsWith(versionText));
        View root = settings.getWindow().getDecorView();
        assertEquals(settings.getString(R.string.device_mac) + ": " + macText, text(root, mac));
        assertEquals(settings.getString(R.string.device_version) + ":" + versionText, text(root, version));
        assertEquals(settings.getIntent().getStringExtra("device_name"), text(root, name));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
