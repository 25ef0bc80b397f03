package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import android.util.ArrayMap;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SPPUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import standin.server.StandInServer;

/**
 * Firmware update: the version check against the server, the prompt, the download and the
 * transfer to the headset, which restarts with the new version; a headset with a low battery
 * refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the offer's words are measured on its drawn card
public class OtaActivityTest {
    private StandInServer server;
    private HeadsetStandIn headset;
    private final List<BleConnectStatus> statuses = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HttpClientMusicStatistics.Companion.init(app);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        headset = ConnectedHeadset.catalogue(HeadsetStandIn.load("Dormerio Buds U")).install();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add((BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS"));
            }
        }, new IntentFilter("com.dormerio.bleStatus"), Context.RECEIVER_EXPORTED);
        Robolectric.buildService(AppWidgetService.class).create();
        waitFor(15_000, () -> statuses.contains(BleConnectStatus.BLE_CONNECTED));
        // what the main screen keeps from the headset's version answer (0xC6 01 00 00)
        DormerioApplication.deviceVersion = "1.0.0";
        SharedPreferencesManager.putString(ConstantUtil.INSTANCE.getKEY_DEVICEVERSION(), "1.0.0");
    }

    @After
    public void tearDown() {
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        SPPUtil.getInstance().cancel();
        DormerioApplication.bindService = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
    }

    /**
     * The check and the prompt as the main screen opens it (LHDcSettingActivity.showNBUpdatePop).
     */
    private OtaActivity prompt() {
        AtomicReference<ArrayMap<String, FirmwareVersionBeanNew>> found = new AtomicReference<>();
        OTAHelper.INSTANCE.getOTALink("1.0.0", maps -> {
            found.set(maps);
            return Unit.INSTANCE;
        });
        waitFor(15_000, () -> found.get() != null);
        FirmwareVersionBeanNew bean = found.get().valueAt(0);
        assertEquals("1.1.0", bean.getFirmwareVersionNo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtaActivity.class)
                .putExtra(KeyUtil.INSTANCE.getKEY_OTA_DATA_BEAN(), bean)
                .putExtra(KeyUtil.INSTANCE.getKEY_PRODUCT_IMAGELINK(), found.get().keyAt(0))
                .putExtra(KeyUtil.INSTANCE.getKEY_LOCAL_VERSION(), "1.0.0");
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class, intent).setup().get();
        WordContrast.assertRead(activity.findViewById(R.id.tvTitle), activity.findViewById(R.id.tvUpdate));
        ConnectedHeadset.tap(activity.findViewById(R.id.lscUpdate));
        return activity;
    }

    @Test
    public void theNewFirmwareIsDownloadedAndWrittenAndTheHeadsetRestartsWithIt() throws Exception {
        OtaActivity activity = prompt();

        waitFor(15_000, () -> headset.firmware() != null);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server-data/files/firmware/buds-u-1.1.0.bin")), headset.firmware());

        statuses.clear();
        waitFor(15_000, () -> statuses.contains(BleConnectStatus.BLE_CONNECTED));
        // after the restart the main screen asks the version again
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().queryVersion());
        TextView button = activity.findViewById(R.id.tvUpdate);
        waitFor(15_000, () -> activity.getString(R.string.sure).contentEquals(button.getText()));
    }

    @Test
    public void aHeadsetWithALowBatteryRefusesTheUpdate() {
        headset.setValue(0xD0, new byte[]{15});

        OtaActivity activity = prompt();

        TextView title = activity.findViewById(R.id.tvTitle);
        waitFor(15_000, () -> activity.getString(R.string.ota_upgrade_failed_by_low_battery_title).contentEquals(title.getText()));
        assertNull(headset.firmware());
    }
}
