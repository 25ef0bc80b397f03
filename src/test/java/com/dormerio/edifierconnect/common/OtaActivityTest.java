package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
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
    private ConnectedHeadset link;
    private ActivityController<OtaActivity> card;
    private HeadsetStandIn headset;
    private final List<BleConnectStatus> statuses = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HttpClientMusicStatistics.Companion.init(app);
        phoneBattery(80);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add((BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS"));
            }
        }, new IntentFilter("com.dormerio.bleStatus"), Context.RECEIVER_EXPORTED);
    }

    private static void phoneBattery(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** The Buds U, linked by the app's service. */
    private void linkBudsU() throws Exception {
        link = ConnectedHeadset.link("Dormerio Buds U");
        headset = link.headset;
        // the main screen asks the version; its answer tells the payload coding the later frames use
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().queryVersion());
        waitFor(() -> DormerioApplication.EncryptWay != 0);
        // what the main screen keeps from the headset's version answer (0xC6 01 00 00)
        DormerioApplication.deviceVersion = "1.0.0";
        SharedPreferencesManager.putString(ConstantUtil.INSTANCE.getKEY_DEVICEVERSION(), "1.0.0");
    }

    @After
    public void tearDown() {
        link.close();
    }

    /**
     * The check and the prompt as the main screen opens it (LHDcSettingActivity.showNBUpdatePop).
     */
    private OtaActivity prompt() {
        return prompt(null);
    }

    /** The prompt; a version, when given, is offered in place of 1.1.0, linked to its own file. */
    private OtaActivity prompt(String version) {
        AtomicReference<ArrayMap<String, FirmwareVersionBeanNew>> found = new AtomicReference<>();
        OTAHelper.INSTANCE.getOTALink("1.0.0", maps -> {
            found.set(maps);
            return Unit.INSTANCE;
        });
        waitFor(15_000, () -> found.get() != null);
        FirmwareVersionBeanNew bean = found.get().valueAt(0);
        assertEquals("1.1.0", bean.getFirmwareVersionNo());
        if (version != null) {
            String link = bean.getFirmwareLinkUrl().replace("1.1.0", version);
            bean = new FirmwareVersionBeanNew(link, version, bean.get__v(), bean.getId(), bean.getType(), bean.getUpgrade_prompt());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtaActivity.class)
                .putExtra(KeyUtil.INSTANCE.getKEY_OTA_DATA_BEAN(), bean)
                .putExtra(KeyUtil.INSTANCE.getKEY_PRODUCT_IMAGELINK(), found.get().keyAt(0))
                .putExtra(KeyUtil.INSTANCE.getKEY_LOCAL_VERSION(), "1.0.0");
        card = Robolectric.buildActivity(OtaActivity.class, intent).setup();
        OtaActivity activity = card.get();
        WordContrast.assertRead(activity.findViewById(R.id.tvTitle), activity.findViewById(R.id.tvUpdate));
        ConnectedHeadset.tap(activity.findViewById(R.id.lscUpdate));
        return activity;
    }

    @Test
    public void theNewFirmwareIsDownloadedAndWrittenAndTheHeadsetRestartsWithIt() throws Exception {
        linkBudsU();
        update(prompt());
    }

    /** The update running from the card: written to the headset, which restarts with it. */
    private void update(OtaActivity activity) throws Exception {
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
    public void aHeadsetWithALowBatteryRefusesTheUpdate() throws Exception {
        linkBudsU();
        headset.setValue(0xD0, new byte[]{15});

        OtaActivity activity = prompt();

        TextView title = activity.findViewById(R.id.tvTitle);
        waitFor(15_000, () -> activity.getString(R.string.ota_upgrade_failed_by_low_battery_title).contentEquals(title.getText()));
        assertNull(headset.firmware());
    }

    /** A cached firmware file that reads back empty ends in the failure card, whose button closes it. */
    @Test
    public void anEmptyCachedFirmwareEndsInTheFailureCard() throws Exception {
        linkBudsU();
        File cached = new File(ExternalFileManager.get().getExternalOTAPathByUuid(DormerioApplication.DEVICE_TYPE.toString(), "ota_1.1.0"));
        Files.write(cached.toPath(), new byte[0]); // an earlier update may have left a whole one
        try {
            OtaActivity activity = prompt();

            TextView title = activity.findViewById(R.id.tvTitle);
            waitFor(15_000, () -> activity.getString(R.string.ota_upgrade_failed_by_normal_title).contentEquals(title.getText()));
            assertReadAndClosed(activity);
            assertNull(headset.firmware());
        } finally {
            cached.delete();
        }
    }

    @Test
    public void aFirmwareTheServerNoLongerHasEndsTheUpdateAsFailed() throws Exception {
        linkBudsU();
        OtaActivity activity = prompt("1.1.1");

        TextView title = activity.findViewById(R.id.tvTitle);
        waitFor(15_000, () -> activity.getString(R.string.ota_upgrade_failed_by_normal_title).contentEquals(title.getText()));
        assertNull(headset.firmware());
        assertReadAndClosed(activity);
    }

    /**
     * The Halo's (skin 10) and the Over-Ear 5's (skin 11) own cards, each product brought up from
     * the start: each word reads on the card and the button the code colours, refused by the
     * phone's low battery, updating and upgraded, and the button closes the card.
     */
    @Test
    public void theHalosCardReadsInEachState() throws Exception {
        readInEachState("Dormerio Halo", 10);
    }

    @Test
    public void theOverEar5sCardReadsInEachState() throws Exception {
        readInEachState("Dormerio Over-Ear 5", 11);
    }

    private void readInEachState(String product, int skin) throws Exception {
        link = ConnectedHeadset.connect(product, skin);
        headset = link.headset;
        phoneBattery(15);
        assertReadAndClosed(prompt());

        phoneBattery(80);
        OtaActivity activity = prompt();
        waitFor(15_000, () -> !activity.findViewById(R.id.lscUpdate).isEnabled());
        assertRead(activity);
        update(activity);
        assertReadAndClosed(activity);
    }

    private static void assertRead(OtaActivity card) {
        for (int id : new int[]{R.id.tvTitle, R.id.tvDescription, R.id.tvDescription1, R.id.tvDescription2, R.id.tvUpdate}) {
            TextView words = card.findViewById(id);
            if (words.isShown() && words.length() > 0) {
                WordContrast.assertRead(words);
            }
        }
    }

    /** The card's words read, and its button closes it (the system then ends the finished screen). */
    private void assertReadAndClosed(OtaActivity shown) {
        assertRead(shown);
        ConnectedHeadset.tap(shown.findViewById(R.id.lscUpdate));
        assertTrue(shown.isFinishing());
        card.pause().stop().destroy();
    }
}
