package com.dormerio.edifierconnect.bluetoothpair.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The "nearby headset" overlay service starts with a resumed screen only when its setting is on.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPairLifecycleTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void aResumedScreenStartsTheOverlayServiceOnlyWhenTheSettingIsOn() {
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());

        SharedPreferencesManager.putBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), true);
        Robolectric.buildActivity(Activity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DormerioBluetoothService.class.getName(), started.getComponent().getClassName());
    }
}
