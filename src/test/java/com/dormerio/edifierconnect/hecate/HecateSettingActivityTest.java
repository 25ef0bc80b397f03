package com.dormerio.edifierconnect.hecate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.CommonProductDetailActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.WordContrast;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The hecate settings (skin 3), opened from the home's settings icon: they show the
 * earbuds' name, MAC and version from their answers, switch game mode on, cancel the
 * headset's power-off timer, open the product's manual, and reopen with the light and tap
 * sensitivity set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the timer wheel's words are measured on the drawn sheet
public class HecateSettingActivityTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void settingsShowTheEarbudsAndSwitchGameModeOn() throws Exception {
        // the hecate that announces game mode (function byte 17, bit 6)
        link = ConnectedHeadset.connect("Dormerio Hecate Pro", 3);
        DormerioApplication.twsOnline = 3;
        link.headset.setValue(0xD3, new byte[]{0, 30}); // it powers off in 30 minutes
        HecateHomeFragment home = link.show(new HecateHomeFragment());
        home.requireView().findViewById(R.id.setting_iv).performClick();
        Intent open = shadowOf(home.requireActivity()).getNextStartedActivity();
        // the platform reports the screen on top of this app's task while it is resumed
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), HecateSettingActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        HecateSettingActivity settings = Robolectric.buildActivity(HecateSettingActivity.class, open).setup().get();

        View root = settings.getWindow().getDecorView();
        ConnectedHeadset.waitFor(() -> text(root, R.id.bt_version).endsWith(":1.0.0"));
        assertEquals(settings.getString(R.string.device_mac) + ": FC:E8:06:65:43:45", text(root, R.id.bt_add));
        assertEquals("Dormerio Hecate Pro", text(root, R.id.bt_name));
        assertFalse(settings.findViewById(R.id.game_mode_iv).isSelected());
        ConnectedHeadset.waitFor(() -> settings.findViewById(R.id.timing_turn_off_iv).isSelected());

        ConnectedHeadset.tap(settings.findViewById(R.id.game_mode_llyt));
        ConnectedHeadset.idle(300);
        ConnectedHeadset.tap(root.findViewById(R.id.ok));
        link.waitForValue(0x09, (byte) 1);
        ConnectedHeadset.waitFor(() -> settings.findViewById(R.id.game_mode_iv).isSelected());

        // the timer's wheel turned to "off" cancels it; the headset's answer clears the row
        ConnectedHeadset.tap(settings.findViewById(R.id.timing_turn_off_llyt));
        ConnectedHeadset.idle(300);
        WheelView<?> wheel = (WheelView<?>) ((ViewGroup) root.findViewById(R.id.timerPicker)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 2000, 0));
        for (int i = 0; i < 100; i++) {
            ConnectedHeadset.idle();
            wheel.computeScroll();
        }
        ConnectedHeadset.tap(root.findViewById(R.id.ok));
        link.waitForValue(0xD3, (byte) 0, (byte) 0);
        ConnectedHeadset.waitFor(() -> !settings.findViewById(R.id.timing_turn_off_iv).isSelected());

        // the manual's row opens the product's page
        ConnectedHeadset.tap(settings.findViewById(R.id.menu_manual_llyt));
        assertEquals(CommonProductDetailActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTimedPowerOffSheetsItemsRead() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Hecate Pro", 3); // no timer: the wheel opens on "Off"
        DormerioApplication.twsOnline = 3;
        HecateSettingActivity settings = Robolectric.buildActivity(HecateSettingActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD3).isEmpty());
        ConnectedHeadset.idle(300);
        ConnectedHeadset.tap(settings.findViewById(R.id.timing_turn_off_llyt));
        ConnectedHeadset.idle(300);
        WheelView<?> wheel = (WheelView<?>) ((ViewGroup) settings.getWindow().getDecorView()
                .findViewById(R.id.timerPicker)).getChildAt(0);
        assertEquals("Off", String.valueOf(wheel.getSelectedItemData()));
        WordContrast.assertRead(wheel);
    }

    @Test
    public void settingsRenameTheEarbuds() throws Exception {
        // the Hecate announces the name length it takes (function byte 3: up to 24 bytes)
        link = ConnectedHeadset.connect("Dormerio Hecate", 3);
        DormerioApplication.twsOnline = 3;
        HecateSettingActivity settings = Robolectric.buildActivity(HecateSettingActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        ConnectedHeadset.waitFor(() -> "Dormerio Hecate".equals(text(root, R.id.bt_name)));

        ConnectedHeadset.tap(settings.findViewById(R.id.edit_name));
        ConnectedHeadset.idle(300);
        ((EditText) root.findViewById(R.id.edit_name_et)).setText("Hecate Blue");
        ConnectedHeadset.tap(root.findViewById(R.id.ok));
        ConnectedHeadset.waitFor(() -> link.headset.value(0xCA) != null
                && "Hecate Blue".equals(new String(link.headset.value(0xCA), StandardCharsets.UTF_8)));
        ConnectedHeadset.waitFor(() -> "Hecate Blue".equals(text(root, R.id.bt_name)));
    }

    @Test
    public void settingsReopenWithTheLightAndTapSensitivitySet() throws Exception {
        // the Hecate announces the rows its settings offer (function byte 17)
        link = ConnectedHeadset.connect("Dormerio Hecate", 3);
        DormerioApplication.twsOnline = 3;
        HecateSettingActivity settings = open();
        View root = settings.getWindow().getDecorView();
        // the light is off: the row's prompt switches it on
        settings.findViewById(R.id.light_switch_llyt).performClick();
        ConnectedHeadset.idle(300);
        root.findViewById(R.id.ok).performClick();
        link.waitForValue(0xF8, (byte) 1);
        // the tap sensitivity dialog opens on the held level (16); 20 is confirmed
        assertEquals(settings.getString(R.string.tap_sensitivity) + ": 16", tapSensitivityDialog(settings));
        ((IndicatorSeekBar) root.findViewById(R.id.seekBar)).setProgress(20);
        root.findViewById(R.id.ok).performClick();
        link.waitForValue(0xFE, (byte) 20);

        // opened again, the settings read what the sets left
        HecateSettingActivity again = open();
        ConnectedHeadset.waitFor(() -> again.findViewById(R.id.light_switch_iv).isSelected());
        assertEquals(settings.getString(R.string.tap_sensitivity) + ": 20", tapSensitivityDialog(again));
    }

    @Test
    public void turningInEarDetectionOffIsReportedAsSet() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Hecate", 3);
        DormerioApplication.twsOnline = 3;
        link.headset.setValue(0xFB, new byte[]{1, 1}); // the mode list, detection on
        HecateSettingActivity settings = open();
        View root = settings.getWindow().getDecorView();
        ConnectedHeadset.waitFor(() -> settings.findViewById(R.id.inear_check_iv).isSelected());

        // the list's first row is "off"; its confirmation sends mode 0, which the earbuds answer
        ConnectedHeadset.tap(settings.findViewById(R.id.inear_check_llyt));
        ConnectedHeadset.idle(800);
        ListView modes = root.findViewById(R.id.listView);
        modes.performItemClick(modes.getChildAt(0), 0, 0);
        ConnectedHeadset.tap(root.findViewById(R.id.ok));
        ConnectedHeadset.idle(800);
        root.findViewById(R.id.ok).performClick();
        link.waitForValue(0xFC, (byte) 1, (byte) 0);
        ConnectedHeadset.waitFor(() -> !settings.findViewById(R.id.inear_check_iv).isSelected());
        assertEquals(settings.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTimerAnswerOfNoneInTheOlderFrameClearsTheRow() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Hecate", 3);
        DormerioApplication.twsOnline = 3;
        link.headset.setValue(0xD3, new byte[]{0, 30});
        HecateSettingActivity settings = open();
        ConnectedHeadset.waitFor(() -> settings.findViewById(R.id.timing_turn_off_iv).isSelected());

        // the older link's whole frame (header, length, command, minutes): the timer is gone
        DormerioApplication.isNewBleProxy = false;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.dormerio.service2App_all")
                .putExtra(ConstantUtil.INSTANCE.getKEY_BLE_DATA(), new byte[]{(byte) 0xBB, 3, (byte) 0xD3, 0, 0}));
        ConnectedHeadset.idle(50);
        assertFalse(settings.findViewById(R.id.timing_turn_off_iv).isSelected());
    }

    /** The settings, once the earbuds answered the tap sensitivity query, the last one they send. */
    private HecateSettingActivity open() {
        int asked = link.requestPayloads(0xFD).size();
        HecateSettingActivity settings = Robolectric.buildActivity(HecateSettingActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xFD).size() > asked);
        ConnectedHeadset.idle(300);
        return settings;
    }

    private static String tapSensitivityDialog(HecateSettingActivity settings) {
        settings.findViewById(R.id.tap_sensitive_llyt).performClick();
        ConnectedHeadset.idle(800);
        return text(settings.getWindow().getDecorView(), R.id.titTv);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
