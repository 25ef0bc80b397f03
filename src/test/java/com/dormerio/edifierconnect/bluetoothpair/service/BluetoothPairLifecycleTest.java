package com.dormerio.edifierconnect.bluetoothpair.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.dormerio.edifierconnect.bluetoothpair.dialog.DormerioBluetoothConnectedDialog;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Collections;

/**
 * The "nearby headset" overlay service starts with a resumed screen only when its setting is on,
 * and offers a headset of the maker that discovery finds.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPairLifecycleTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices(); // the app's own start (KillNotificationsService)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void aResumedScreenStartsTheOverlayServiceOnlyWhenTheSettingIsOn() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());

        SharedPreferencesManager.putBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), true);
        Robolectric.buildActivity(Activity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DormerioBluetoothService.class.getName(), started.getComponent().getClassName());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(DormerioBluetoothService.class, started).create();
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("FC:E8:06:12:34:56");
        shadowOf(headset).setName("Dormerio Pods");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        long end = System.currentTimeMillis() + 10000;
        while (!(ShadowDialog.getLatestDialog() instanceof DormerioBluetoothConnectedDialog)) {
            if (System.currentTimeMillis() > end) {
                fail("no overlay");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        DormerioBluetoothConnectedDialog overlay = (DormerioBluetoothConnectedDialog) ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
    }
}
