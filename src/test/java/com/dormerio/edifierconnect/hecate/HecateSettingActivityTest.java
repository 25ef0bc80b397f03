package com.dormerio.edifierconnect.hecate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Job 6, the hecate settings (skin 3), opened from the home's settings icon: they show the
 * earbuds' name, MAC and version from their answers and switch game mode on.
 */
@RunWith(RobolectricTestRunner.class)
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

        settings.findViewById(R.id.game_mode_llyt).performClick();
        ConnectedHeadset.idle(300);
        root.findViewById(R.id.ok).performClick();
        link.waitForValue(0x09, (byte) 1);
        ConnectedHeadset.waitFor(() -> settings.findViewById(R.id.game_mode_iv).isSelected());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
