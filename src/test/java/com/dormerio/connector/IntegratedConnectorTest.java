/*
 * Runs the USB path end to end under Robolectric. A catalogued headset is installed with its A2DP
 * flags off, and a receiver collects every service2App broadcast. AppWidgetService is created,
 * IntegratedConnector is switched to USB, and the headset is plugged. Once the service reports a
 * USB connection, the device-function command is queued on the shared SendMessageManageProxy. The
 * test then checks the reply broadcast against the headset's stored value and the request the
 * headset received.
 */
package com.dormerio.connector;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.standin.UsbHeadsetConnection;
import com.dormerio.edifierconnect.utile.CommandData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The USB link: a screen that works over USB turns it on, the plugged headset is found by the
 * catalogue's USB ids, and a queued command goes out over USB and its answer comes back as
 * service2App.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbHeadsetConnection.class)
public class IntegratedConnectorTest {
    private HeadsetStandIn headset;

    @After
    public void tearDown() {
        // Resets process-wide state the test changed: the connector's USB mode, the headset, the
        // shared send queue and three static DormerioApplication fields. A later test in the same
        // process then starts from these defaults.
        IntegratedConnector.Companion.abort();
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        DormerioApplication.bindService = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
    }

    @Test
    public void aPluggedHeadsetConnectsOverUsbAndAnswersACommand() throws Exception {
        headset = ConnectedHeadset.catalogue(HeadsetStandIn.load("Dormerio Buds"));
        headset.install();
        headset.setA2dp(false, false);
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> replies = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                replies.add(intent);
            }
        }, new IntentFilter("com.dormerio.service2App"), Context.RECEIVER_EXPORTED);
        AppWidgetService service = Robolectric.buildService(AppWidgetService.class).create().get();

        IntegratedConnector.Companion.setUsb(true);
        headset.plugUsb();
        // The test waits for the service's isConnectedUsb flag before asking isDeviceConnect. This
        // ensures the assertion checks the state after the plug has been handled.
        waitFor(() -> service.isConnectedUsb);
        assertTrue(service.isDeviceConnect());

        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().getDeviceFunction());
        waitFor(() -> !replies.isEmpty());

        // The first reply must name command 0xD8, and its BLE_PAYLOAD must equal the bytes the
        // headset holds for 0xD8. Byte 2 of the first request the headset received must also be
        // 0xD8, masked with 0xFF so it compares as an unsigned value.
        assertEquals(0xD8, replies.get(0).getIntExtra("COMMAND_INDEX", -1));
        assertArrayEquals(headset.value(0xD8), replies.get(0).getByteArrayExtra("BLE_PAYLOAD"));
        byte[] request = headset.requests().get(0);
        assertEquals(0xD8, request[2] & 0xFF);
    }
}
