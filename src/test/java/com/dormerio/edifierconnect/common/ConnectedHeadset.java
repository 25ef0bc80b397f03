package com.dormerio.edifierconnect.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.SPPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Test support: the headset stand-in connected through the app's link service. */
final class ConnectedHeadset {
    final HeadsetStandIn headset;
    private final List<BleConnectStatus> statuses = new CopyOnWriteArrayList<>();

    private ConnectedHeadset(HeadsetStandIn headset) {
        this.headset = headset;
    }

    static ConnectedHeadset connect() throws Exception {
        ConnectedHeadset link = new ConnectedHeadset(HeadsetStandIn.load("Dormerio Pods").install());
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                link.statuses.add((BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS"));
            }
        }, new IntentFilter("com.dormerio.bleStatus"), Context.RECEIVER_EXPORTED);
        Robolectric.buildService(AppWidgetService.class).create();
        waitFor(() -> link.statuses.contains(BleConnectStatus.BLE_CONNECTED));
        // the capabilities' answer tells the payload coding the later frames use
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().getDeviceFunction());
        waitFor(() -> DormerioApplication.EncryptWay != 0);
        idle(500);
        return link;
    }

    void close() {
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        SPPUtil.getInstance().cancel();
        DormerioApplication.bindService = null;
        DormerioApplication.DEVICE_TYPE = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
    }

    /** Payloads of the request frames of this command type the headset received, in order. */
    List<byte[]> requestPayloads(int commandType) {
        List<byte[]> payloads = new ArrayList<>();
        for (byte[] frame : headset.requests()) {
            if ((frame[2] & 0xFF) == commandType) {
                int length = ((frame[3] & 0xFF) << 8) | (frame[4] & 0xFF);
                byte[] payload = new byte[length];
                System.arraycopy(frame, 5, payload, 0, length);
                payloads.add(payload);
            }
        }
        return payloads;
    }

    /** A device answer as the link service hands it to the screens. */
    static void answer(int commandType, byte... payload) {
        Intent intent = new Intent("com.dormerio.service2App");
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_COMMAND_INDEX(), commandType);
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_BLE_PAYLOAD(), payload);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle(50);
    }

    static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(2);
        }
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(5);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
