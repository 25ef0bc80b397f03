package com.dormerio.edifierconnect.speaker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.SPPUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A speaker of headsets.properties, paired and linked through the app's service, with the state
 * the start and connect flow leave behind (REST client, skin, capability table, current product),
 * and a screen to host one of its pages.
 */
public final class SpeakerLink {
    public final HeadsetStandIn headset;

    private SpeakerLink(HeadsetStandIn headset) {
        this.headset = headset;
    }

    public static SpeakerLink connect(String product, int skin) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HttpClient.Companion.init(app);
        new SharedPreferencesInfo(app).SaveInt("skin", skin);
        HeadsetStandIn headset = HeadsetStandIn.load(product).install();
        List<BleConnectStatus> statuses = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add((BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS"));
            }
        }, new IntentFilter("com.dormerio.bleStatus"), Context.RECEIVER_EXPORTED);
        Robolectric.buildService(AppWidgetService.class).create();
        waitFor(() -> statuses.contains(BleConnectStatus.BLE_CONNECTED));
        DeviceFunction.sharedInstance().setDeviceFunction(headset.value(0xD8));
        DormerioApplication.setProductBean(AppDatabase.getInstance(app).getProductDao()
                .queryProductBeanByUuid(headset.productUuid.toString()));
        return new SpeakerLink(headset);
    }

    public <T extends Fragment> T show(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Waits until the headset holds this value for the command type. */
    public void waitForValue(int commandType, byte... expected) {
        waitFor(() -> Arrays.equals(expected, headset.value(commandType)));
    }

    public void close() {
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        SPPUtil.getInstance().cancel();
        DormerioApplication.bindService = null;
        DormerioApplication.DEVICE_TYPE = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
        DormerioApplication.setProductBean(null);
    }

    /**
     * The pages' host. Android hands a receiver registered on an activity that activity as its
     * context (the pages' receivers rely on it); Robolectric hands the base context, so this
     * host passes itself on.
     */
    public static class Host extends FragmentActivity {
        private final Map<BroadcastReceiver, BroadcastReceiver> forwards = new HashMap<>();

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
            BroadcastReceiver forward = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    receiver.onReceive(Host.this, intent);
                }
            };
            forwards.put(receiver, forward);
            return super.registerReceiver(forward, filter, flags);
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            BroadcastReceiver forward = forwards.remove(receiver);
            super.unregisterReceiver(forward != null ? forward : receiver);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
