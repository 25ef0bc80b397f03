/*
 * Runs DormerioBluetoothService and its DormerioBluetoothConnectedDialog under Robolectric with a
 * nearby headset from HeadsetStandIn. setUp clears services recorded at app start, grants
 * BLUETOOTH_CONNECT and lists the app's process as foreground. Work finishes on other threads, so
 * the tests poll with ConnectedHeadset.waitFor. Each headset or link is released in finally even
 * when an assertion fails. Covered: the service starting only with the suspension-window
 * preference on, the overlay's layout, pairing through Connect, closing on an A2DP disconnect
 * while discovery restarts, and the setting page's switch writing the preference.
 */
package com.dormerio.edifierconnect.bluetoothpair.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.IBluetoothAdapter;
import com.dormerio.edifierconnect.bluetoothpair.dialog.DormerioBluetoothConnectedDialog;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.PairPopupWindowSettingActivity;
import com.dormerio.edifierconnect.common.ShownWords;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * The "nearby headset" overlay service starts with a resumed screen only when its setting is on,
 * offers a headset of the maker that discovery finds by its name, and Connect pairs and connects it.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPairLifecycleTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices(); // the app's own start (KillNotificationsService)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The shadowed ActivityManager will list exactly one running process, this package at
        // foreground importance.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void aResumedScreenStartsTheOverlayServiceOnlyWhenTheSettingIsOnAndItPairsANearbyHeadset() throws Exception {
        // With the preference unset, a resumed screen must start no service.
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());

        SharedPreferencesManager.putBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), true);
        // With the preference true, the next resumed screen records a start of
        // DormerioBluetoothService, whose intent is reused below.
        Robolectric.buildActivity(Activity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DormerioBluetoothService.class.getName(), started.getComponent().getClassName());

        // Makes Settings.canDrawOverlays report true before the service is created.
        ShadowSettings.setCanDrawOverlays(true);
        // a headset of the maker, switched on nearby and not paired
        HeadsetStandIn headset = HeadsetStandIn.load("Dormerio Pods").nearby();
        try {
            // Only onCreate runs here; the recorded intent is passed but onStartCommand is not
            // driven.
            Robolectric.buildService(DormerioBluetoothService.class, started).create();
            ConnectedHeadset.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DormerioBluetoothConnectedDialog);
            DormerioBluetoothConnectedDialog overlay = (DormerioBluetoothConnectedDialog) ShadowDialog.getLatestDialog();
            assertTrue(overlay.isShowing());
            // the sheet as laid out in its window: the title, the headset's row and Connect show,
            // the battery views wait for a link
            RecyclerView list = overlay.findViewById(R.id.rc_view);
            // Rows bind after the dialog shows, so wait until the list has at least one child.
            ConnectedHeadset.waitFor(() -> list.getChildCount() > 0);
            assertTrue(overlay.findViewById(R.id.tv_title).getHeight() > 0);
            assertTrue(list.getChildAt(0).getHeight() > 0);
            assertTrue(overlay.findViewById(R.id.tv_confirm).getHeight() > 0);
            // The left battery view must not be shown before any link exists.
            assertFalse(overlay.findViewById(R.id.pro_battery_L).isShown());
            View row = ConnectedHeadset.row(list, 0);
            assertEquals(headset.name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // the row shows the headset's picture and its name, neither drawn over the other
            Rect cover = inRow(row, R.id.iv_cover);
            Rect name = inRow(row, R.id.tv_name);
            // Both rects must be non-empty, or the intersection check below would pass without
            // testing anything.
            assertFalse(cover.isEmpty() || name.isEmpty());
            assertFalse(cover + " holds " + name, Rect.intersects(cover, name));

            // Connect pairs the phone with it; it connects and the overlay closes
            overlay.findViewById(R.id.tv_confirm).performClick();
            // Looks up the headset's device by its MAC so its bond state can be polled.
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(headset.mac);
            // Passes only once the device is bonded and the overlay has closed, in either order.
            ConnectedHeadset.waitFor(() -> device.getBondState() == BluetoothDevice.BOND_BONDED && !overlay.isShowing());
            // The connection is checked through the A2DP profile state of the default adapter.
            assertEquals(BluetoothProfile.STATE_CONNECTED,
                    BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.A2DP));
        } finally {
            headset.stop();
        }
    }

    @Test
    public void aHeadsetGoneWhileTheOverlayShowsClosesItAndDiscoveryStartsAgain() throws Exception {
        SharedPreferencesManager.putBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), true);
        ShadowSettings.setCanDrawOverlays(true);
        HeadsetStandIn headset = HeadsetStandIn.load("Dormerio Pods").nearby();
        try {
            // Built with no intent; get() keeps the instance so its private bluetoothAdapter field
            // can be read below.
            DormerioBluetoothService service = Robolectric.buildService(DormerioBluetoothService.class).create().get();
            ConnectedHeadset.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DormerioBluetoothConnectedDialog);
            DormerioBluetoothConnectedDialog overlay = (DormerioBluetoothConnectedDialog) ShadowDialog.getLatestDialog();
            assertTrue(overlay.isShowing());
            // discovery stopped, as a round's end stops it while a headset is linked; then that headset goes
            ((IBluetoothAdapter<?>) ReflectionHelpers.getField(service, "bluetoothAdapter")).cancelDiscovery();
            // setPackage limits delivery to receivers in this app; the extra carries the
            // A2DP_DISCONNECT status.
            app.sendBroadcast(new Intent("com.dormerio.bleStatus").setPackage(app.getPackageName())
                    .putExtra("DEVICE_STATUS", BleConnectStatus.A2DP_DISCONNECT));
            // Discovery was cancelled above, so isDiscovering() being true shows that the
            // disconnect started it again.
            ConnectedHeadset.waitFor(() -> !overlay.isShowing() && BluetoothAdapter.getDefaultAdapter().isDiscovering());
        } finally {
            headset.stop();
        }
    }

    @Test
    public void itsSettingPageNamesTheSwitchThatTurnsItOn() throws Exception {
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Mini", 111); // the Mini's black page
        try {
            ShadowSettings.setCanDrawOverlays(true);
            // as the Me tab's row opens it
            PairPopupWindowSettingActivity page = Robolectric.buildActivity(PairPopupWindowSettingActivity.class).setup().get();
            // The switch's label is taken as the first child of the switch's parent, so the test
            // depends on that layout order.
            View toggle = page.findViewById(R.id.pair_swbtn);
            TextView label = (TextView) ((ViewGroup) toggle.getParent()).getChildAt(0);
            assertEquals(page.getString(R.string.pair_popupWindow), ShownWords.read(label));

            ConnectedHeadset.tap(toggle);
            // The default is false, so only a stored true passes.
            assertTrue(SharedPreferencesManager.getBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), false));
        } finally {
            link.close();
        }
    }

    /** Where the row draws this view of it. */
    private static Rect inRow(View row, int id) {
        View view = row.findViewById(id);
        // Starts from the view's own bounds at its origin. The next call shifts them by each
        // offset up to the row, giving row coordinates. The view must be a descendant of the row,
        // and the row must be a ViewGroup.
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(view, at);
        return at;
    }
}
