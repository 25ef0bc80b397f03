/*
 * Drives the link service through a connected HeadsetStandIn: setUp installs the headset and
 * registers two receivers that record every link status and every service2App reply, and tearDown
 * stops the headset and resets the shared proxies and DormerioApplication statics.
 * connectedService builds the service and waits for BLE_CONNECTED, and each test begins there. The
 * tests then queue commands through SendMessageManageProxy or InsertDataPool. They check the
 * replies through payloadOf and the frames the headset received through requests.
 */
package com.dormerio.edifierconnect.service;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.proxy.InsertDataPool;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.SPPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The link service against the headset stand-in: connect, identity, commands, drop and reconnect.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetServiceTest {
    /**
     * Installed fresh for each test; the tests read both its stored values and the request frames
     * it received.
     */
    private HeadsetStandIn headset;
    private final List<BleConnectStatus> statuses = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists: each iteration in payloadOf or a waitFor condition walks a snapshot, so
     * a broadcast appended meanwhile cannot make it throw.
     */
    private final List<Intent> replies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Installed before any service is built, so the headset is already present when
        // connectedService creates the service.
        headset = ConnectedHeadset.catalogue(HeadsetStandIn.load("Dormerio Pods")).install();
        Context app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The status travels as a serializable extra under DEVICE_STATUS; a broadcast
                // without that extra would record null.
                statuses.add((BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS"));
            }
        }, new IntentFilter("com.dormerio.bleStatus"), Context.RECEIVER_EXPORTED);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                replies.add(intent);
            }
        }, new IntentFilter("com.dormerio.service2App"), Context.RECEIVER_EXPORTED);
    }

    @After
    public void tearDown() {
        // Stops the headset first, then empties the command queue and cancels the SPP link, so
        // that nothing queued by this test is sent to the next test's headset.
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        SPPUtil.getInstance().cancel();
        // These are static fields; without resetting them, a later test would see this test's
        // bound service, device type, proxy flag and payload coding before its own connection sets
        // them.
        DormerioApplication.bindService = null;
        DormerioApplication.DEVICE_TYPE = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
    }

    private AppWidgetService connectedService() {
        // Building and creating the service is all it takes to start the connection; the wait
        // makes each test begin only once BLE_CONNECTED has been broadcast.
        AppWidgetService service = Robolectric.buildService(AppWidgetService.class).create().get();
        waitFor(() -> statuses.contains(BleConnectStatus.BLE_CONNECTED));
        return service;
    }

    @Test
    public void connectsThePairedHeadsetReadsItsIdentityAndFollowsDropAndReconnect() {
        AppWidgetService service = connectedService();

        assertSame(service, DormerioApplication.bindService);
        assertTrue(service.isDeviceConnect());
        assertEquals(headset.mac, service.A2DPAddress);
        assertEquals(headset.productUuid, DormerioApplication.DEVICE_TYPE);
        // The A2DP link is reported before the BLE link in the recorded order of statuses.
        assertTrue(statuses.indexOf(BleConnectStatus.A2DP_CONNECTED) < statuses.indexOf(BleConnectStatus.BLE_CONNECTED));

        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().getDeviceFunction());
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().queryVersion());
        // The capabilities payload matches what the headset holds for 0xD8, and the version reply
        // (0xC6) carries the bytes 1, 2, 3.
        assertArrayEquals(headset.value(0xD8), payloadOf(0xD8));
        assertArrayEquals(new byte[]{1, 2, 3}, payloadOf(0xC6));

        // Cleared so that the waits below match only the statuses that follow the drop, not the
        // BLE_CONNECTED recorded earlier.
        statuses.clear();
        headset.setA2dp(false, true);
        waitFor(() -> statuses.contains(BleConnectStatus.BLE_DISCONNECT));
        assertFalse(service.isDeviceConnect());

        headset.setA2dp(true, true);
        waitFor(() -> statuses.contains(BleConnectStatus.BLE_CONNECTED));
        assertTrue(service.isDeviceConnect());
    }

    @Test
    public void aCommandReachesTheHeadsetAsItsFrameAndTheAnswerComesBackAsService2App() {
        connectedService();
        // the capabilities come first; their answer also tells the payload coding (0x10, XOR)
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().getDeviceFunction());
        // Waiting for the 0xD8 reply ensures the coding was set from it before the next command is
        // encoded.
        payloadOf(0xD8);
        assertEquals(0x10, DormerioApplication.EncryptWay);

        // noise cancelling: function index 5, mode 2
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().jiangzaoControlNew(5, 2));

        assertArrayEquals(new byte[]{5, 2}, payloadOf(0xC1));
        // The newest frame the headset received; its third byte holds the command type, the same
        // position the requests helper reads.
        byte[] request = headset.requests().get(headset.requests().size() - 1);
        assertEquals(0xC1, request[2] & 0xFF);
        assertArrayEquals(new byte[]{5, 2}, headset.value(0xC1));
    }

    @Test
    public void aCommandAfterOneLeftUnansweredPastTheTimeoutReachesTheHeadset() throws Exception {
        connectedService();
        // the charging port report off: the headset answers nothing
        InsertDataPool.INSTANCE.insertData(CommandData.getInstance().queryChargingPort(false));
        // Inserted right behind the unanswered report, so it can only reach the headset once the
        // queue has moved past that report.
        InsertDataPool.INSTANCE.insertData(CommandData.getInstance().getNoAudioAutoOffState());

        // Exactly one 0xD7 frame is expected to arrive.
        waitFor(() -> requests(0xD7) == 1);
    }

    private int requests(int commandType) {
        // Masks the type byte so values above 0x7F compare as positive: (byte) 0xD7 is -41, and
        // -41 & 0xFF gives 215, which is 0xD7.
        return (int) headset.requests().stream().filter(frame -> (frame[2] & 0xFF) == commandType).count();
    }

    private byte[] payloadOf(int commandType) {
        // Replies accumulate over the whole test, so the first reply of this type wins. The
        // default of -1 keeps intents without COMMAND_INDEX from matching any type.
        waitFor(() -> replies.stream().anyMatch(i -> i.getIntExtra("COMMAND_INDEX", -1) == commandType));
        for (Intent intent : replies) {
            if (intent.getIntExtra("COMMAND_INDEX", -1) == commandType) {
                return intent.getByteArrayExtra("BLE_PAYLOAD");
            }
        }
        return null;
    }
}
