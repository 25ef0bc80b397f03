/*
 * Shows a firmware-update popup for a connected device and then streams the firmware image to it,
 * one chunk per request from the device. onCreate reads a firmware bean from the launching intent,
 * builds the popup through showNBUpdatePop and registers BlueReceiver. The receiver passes
 * command-17 payloads to handleNewOTA5_0, which uses the status byte to choose an image and then
 * sends the next chunk, resends a requested range or shows a failure text. currentIndex is the
 * read cursor that persists between broadcasts and is shared by all streaming paths. Command 198
 * compares the reported version with a stored one, and A2DP state changes update
 * OTAHelper.isConnectBle.
 */
package com.dormerio.edifierconnect.common;

import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.SPPUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.popwindow.NBOtaUpdatePopupView;
import com.dormerio.edifierconnect.view.popwindow.OtaUpdatePopupView;
import com.dorriza.pushdemo.UtilsKt;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;

public class OtaActivity extends Activity {
    private static final String TAG = "bugly-OtaActivity";
    public BlueReceiver blueReceiver;
    public CommandData commandData;
    /**
     * Offset of the next byte to send in datas. Each chunk advances it, and it is set back to 0
     * when a popup opens, when a status-1 stream ends or when the device refuses the update.
     */
    private int currentIndex = 0;
    /**
     * datas is the whole image chosen for the latest status message; currentDatas is the last
     * chunk cut from it.
     */
    private byte[] datas, currentDatas;
    /**
     * Created by showNBUpdatePop. handleNewOTA5_0 returns early while it is null, and almost every
     * result is written into it.
     */
    protected NBOtaUpdatePopupView otaUpdatePopupView_nb;
    protected OtaUpdatePopupView otaUpdatePopupView;

    /**
     * Handle returned by XPopup. It is used to refuse building a second popup while this one is
     * showing.
     */
    protected BasePopupView otaPop;
    protected boolean isShow = true;
    /**
     * Set when a popup is built and cleared only by onCloseClick, so a later call cannot stack
     * popups.
     */
    protected boolean isShowingUpdatePop = false;
    /**
     * Refreshed from OTAHelper on every status message and only used in logs.
     */
    int mixLength = 0;
    /**
     * Makes startBesUpdate restart from offset 0 on the first chunk of a stream. The last chunk of
     * that stream sets it back to true.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        commandData = CommandData.getInstance();
        // BlueReceiver handles only the service action and A2DP state changes. Other registered
        // actions reach it but match no branch.
        registerBroadcast("com.dormerio.service2App", "com.dormerio.bleStatus", "", BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);

        // Get the FirmwareVersionBeanNew from the Intent
        FirmwareVersionBeanNew dataBean = (FirmwareVersionBeanNew) getIntent().getSerializableExtra(KeyUtil.INSTANCE.getKEY_OTA_DATA_BEAN());
        // Without the bean there is nothing to offer, so the activity closes at once.
        if (dataBean != null) {
            // Pass the data to showNBUpdatePop and start showing the dialog
            String imageLink = getIntent().getStringExtra(KeyUtil.INSTANCE.getKEY_PRODUCT_IMAGELINK());
            String versionName = getIntent().getStringExtra(KeyUtil.INSTANCE.getKEY_LOCAL_VERSION());
            // The local version is passed as version and the firmware number as versionName. If
            // either is empty, showNBUpdatePop ends the activity.
            showNBUpdatePop(dataBean.getFirmwareLinkUrl(), imageLink, versionName, dataBean.getFirmwareVersionNo(), dataBean);
        } else {
            Log.e(TAG, "onCreate: dataBean could not be null");
            finish();
        }
    }

    /**
     * 注册广播
     */
    protected void registerBroadcast(String... actions) {
        // One receiver serves every action. onDestroy unregisters the instance stored in
        // blueReceiver.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        blueReceiver = new BlueReceiver();
        RegisterListenerUtils.registerReceiverEc(this, blueReceiver, filter, true);
    }

    protected void showNBUpdatePop(String OTAUrl, String imgUrl, String version, String versionName, FirmwareVersionBeanNew dataBean) {
        Z.Log(TAG, "showNBUpdatePop version:" + version + ",isShowingUpdatePop:" + isShowingUpdatePop + "" + OTAUrl + ",imgUrl:" + imgUrl);
        // A missing URL or version ends the activity, because the popup cannot be built without
        // them. imgUrl is not checked.
        if (OTAUrl == null || OTAUrl.isEmpty()
                || version == null || version.isEmpty()
                || versionName == null || versionName.isEmpty()) {
            Log.e(TAG, "showNBUpdatePop: could not be null");
            finish();
            return;
        }
        // If a popup is already showing, or the flag is still set from an earlier call, the
        // existing popup is left as it is.
        if (otaPop != null && otaPop.isShow()) return;
        if (isShowingUpdatePop) return; // 如果已经显示了弹窗，直接返回
        // A new popup always starts the transfer at the beginning of the image.
        currentIndex = 0;
        isShowingUpdatePop = true;
        otaUpdatePopupView_nb = new NBOtaUpdatePopupView(OtaActivity.this, OTAUrl, imgUrl, version, versionName, dataBean);
        otaUpdatePopupView_nb.setCommandData(commandData);
        // Back presses and outside taps cannot dismiss the popup, so the user leaves only through
        // its own controls.
        otaPop = new XPopup.Builder(OtaActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(otaUpdatePopupView_nb).show();
        otaUpdatePopupView_nb.setOnUpgradeClickListener(new NBOtaUpdatePopupView.OnUpgradeClickListener() {
            @Override
            public void onUpgradeClick() {
                Log.d(TAG, "onUpgradeClick: ");
                // Keeps the display awake while chunks flow, since the transfer is driven from
                // this activity.
                setKeepScreenOn(true);
            }

            @Override
            public void onCloseClick() {
                isShowingUpdatePop = false;
            }

            @Override
            public void onUpgradeStop() {
                Log.w(TAG, "onUpgradeStop: ");
                // Releases keep-screen-on and publishes the stop through
                // LiveDataManager.isOTAUpdateStop.
                setKeepScreenOn(false);
            }
        });
    }

    private void setKeepScreenOn(boolean isKeep) {
        try {
            // Window flags are changed on the UI thread because popup callbacks may arrive from
            // elsewhere.
            runOnUiThread(() -> {
                if (isKeep) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    LiveDataManager.init(OtaActivity.this).isOTAUpdateStop.setValue(true);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setKeepScreenOn: " + e);
        }
    }

    public void initStatusBar() {
        // The first call, which includes the light-status-bar bit, is replaced by the second
        // setSystemUiVisibility call. changStatusIconCollor then sets that bit again from the
        // stored skin.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The light-status-bar bit, which gives dark icons, is set when the stored skin is not
        // light.
        changStatusIconCollor(OtaActivity.this, !UtilsKt.isLightSkin(SharedPreferencesInfo.getInstance().LoadInt("skin")));
    }

    public void changStatusIconCollor(Activity activity, boolean IconCollor) {
        // The light-status-bar flag exists only from API 23. The navigation bar is painted black
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Only that one bit is toggled, so the layout flags set by initStatusBar stay in
                // place.
                int vis = decorView.getSystemUiVisibility();
                if (IconCollor) {
                    decorView.setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decorView.setSystemUiVisibility(vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    public class BlueReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (intent.getAction() == null) return;
            Log.v(TAG, "BlueReceiver action：" + intent.getAction());
            int commandIndex;
            byte[] payLoad;
            // Service messages carry a command index and a byte payload. A message without a
            // payload is dropped.
            if (intent.getAction().equals("com.dormerio.service2App")) {
                commandIndex = intent.getIntExtra(ConstantUtil.INSTANCE.getKEY_COMMAND_INDEX(), 0);
                payLoad = intent.getByteArrayExtra(ConstantUtil.INSTANCE.getKEY_BLE_PAYLOAD());
                if (payLoad == null) return;

                if (commandIndex == 17) {
                    handleNewOTA5_0(payLoad);
                } else if (commandIndex == 198) { // 0xc6
                    // The payload bytes are read as unsigned numbers: {2, 5, 1} gives "2.5.1" and
                    // {2, 5} gives "2.5".
                    if (payLoad.length < 2) return;
                    int major = (payLoad[0]) & 0xFF;
                    int minor = (payLoad[1]) & 0xFF;
                    int patch = (payLoad.length >= 3) ? ((payLoad[2]) & 0xFF) : 0;
                    getString(R.string.device_version);
                    String versionText;
                    if (payLoad.length >= 3) {
                        versionText = major + "." + minor + "." + patch;
                    } else {
                        versionText = major + "." + minor;
                    }

                    showUpdateSuccessDialog(versionText);
                } else if (commandIndex == 22) {
                    // Command 22 whose first byte is 0x0b is shown as a device-connection failure.
                    if (payLoad.length > 0 && payLoad[0] == 0x0b) {
                        otaUpdatePopupView_nb.setUpdateFailureByDeviceConnect();
                    }
                }
            } else if (intent.getAction().equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                Log.e(TAG, "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,STATE:" + state);
                // A disconnect marks the popup and clears OTAHelper.isConnectBle, and a connect
                // sets it. Other states are ignored.
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    if (otaUpdatePopupView_nb != null) {
                        otaUpdatePopupView_nb.setUpdateDisconnect();
                    }
                    OTAHelper.isConnectBle = false;
                } else if (state == BluetoothProfile.STATE_CONNECTED) {
                    OTAHelper.isConnectBle = true;
                }
            }

        }
    }
    private void showUpdateSuccessDialog(String versionText) {
        try {
            String deviceMac = DormerioApplication.deviceMac;
            // The expected version is stored under the device MAC key. Only an exact string match
            // counts as success, so "2.5" against "2.5.0" shows failure.
            String versionUpdate = SharedPreferencesManager.getString(deviceMac);
            Log.v(TAG, "showUpdateSuccessDialog deviceMac:" + DormerioApplication.deviceMac + ",versionUpdate:" + versionUpdate + ",versionName:" + versionText);
            if (versionText.equals(versionUpdate)) {
                otaUpdatePopupView_nb.setUpdateSuccessText();
            } else {
                otaUpdatePopupView_nb.setUpdateFailureText();
            }
        } catch (Exception e) {
            Log.e(TAG, "showUpdateSuccessDialog: " + e.toString());
            e.printStackTrace();
        }
    }

    protected void handleNewOTA5_0(byte[] payLoad) {
        if (payLoad == null || payLoad.length < 1) return;
        int status = (payLoad[0]) & 0xFF;
        mixLength = OTAHelper.INSTANCE.getOtaMixUpdateLength();
        if (otaUpdatePopupView_nb == null) return;
        // The image is chosen before the status is handled. Statuses 8 and 0x0A use
        // getOtaBtDataFiles, 7 and 9 use getOtaMcuDataFiles, and every other status, including
        // resend, uses getOtaDatas.
        if (status == 0x08 || status == 0x0A) {
            datas = otaUpdatePopupView_nb.getOtaBtDataFiles();
        } else if (status == 0x07 || status == 0x09) {
            datas = otaUpdatePopupView_nb.getOtaMcuDataFiles();
        } else {
            datas = otaUpdatePopupView_nb.getOtaDatas();
        }
        // Bytes 1–2 hold the requested chunk length, read by byte2intBig. copyOfRange pads missing
        // bytes with zeros, so a one-byte payload gives length 0.
        byte[] lengthByte = Arrays.copyOfRange(payLoad, 1, 3);
        int length = MyUtils.byte2intBig(lengthByte);
        Z.Log(TAG, status + ",size:" + length + ",data:" + MyUtils.Bytes2HexString(payLoad) + ",dataSArray:" + MyUtils.Bytes2HexString(lengthByte));
        // Every status message sets this flag first. The refusal branches clear it again on the UI
        // thread.
        DormerioApplication.isOtaUpdating = true;
        if (status == 0x00) { // 0 - 升级中
            // A chunk is min(remaining, requested). Example: with a 1000-byte image, cursor 800
            // and request 256, remain is 200, so 200 bytes are copied, the cursor becomes 1000 and
            // the last flag is 1.
            int remain = datas.length - currentIndex;
            currentDatas = new byte[Math.min(remain, length)];
            System.arraycopy(datas, currentIndex, currentDatas, 0, Math.min(remain, length));
            currentIndex += Math.min(remain, length);
            // The length field is the requested length + 2, even when the final chunk is shorter.
            // It overwrites header bytes 3–4, which are zero placeholders.
            byte[] len = MyUtils.shortToByteBig(length + 2);
            // Header byte 5 echoes the status, and byte 6 is 1 when this chunk reaches the end of
            // the image.
            byte[] bytes = SPPUtil.getInstance().addBytes(new byte[]{(byte) 0xAA, (byte) 0xEC, (byte) 0x11, (byte) 0, (byte) 0, (byte) 0x00, (byte) (remain <= length ? 0x01 : 0x00)}, currentDatas);
            System.arraycopy(len, 0, bytes, 3, 2);
            // add CRC
            byte[] crcData = CommandData.getInstance().addCRC(bytes);
            Z.Log(TAG, datas.length + "，下一包的偏移量：" + currentIndex + "" + MyUtils.Bytes2HexString(crcData));
            // The frame is passed through addCRC and then sent through the bound service.
            DormerioApplication.bindService.ota2BLE(crcData);
            // Progress percentage: after the 1000-byte example the cursor is 1000, giving 100; a
            // cursor of 800 gives 80.
            double value = currentIndex * 100.0 / datas.length;
            runOnUiThread(() -> {
                otaUpdatePopupView_nb.updateProgressValue((int) value);
            });

        } else if (status == 0x01) { // 1 - 升级完毕
            int remain = datas.length - currentIndex;
            currentDatas = new byte[Math.min(remain, length)];
            System.arraycopy(datas, currentIndex, currentDatas, 0, Math.min(remain, length));
            currentIndex += Math.min(remain, length);
            byte[] len = MyUtils.shortToByteBig(length + 2);
            byte[] bytes = SPPUtil.getInstance().addBytes(new byte[]{(byte) 0xAA, (byte) 0xEC, (byte) 0x11, (byte) 0, (byte) 0, (byte) 0x01, (byte) (remain <= length ? 0x01 : 0x00)}, currentDatas);
            System.arraycopy(len, 0, bytes, 3, 2);
            // add CRC
            byte[] crcData = CommandData.getInstance().addCRC(bytes);
            Z.Log(TAG, datas.length + "，下一包的偏移量：" + currentIndex + "" + MyUtils.Bytes2HexString(crcData));
            DormerioApplication.bindService.ota2BLE(crcData);
            double value = currentIndex * 100.0 / datas.length;
            if (otaUpdatePopupView_nb == null) return;
            runOnUiThread(() -> {
                // On the last chunk, the cursor and chunk are reset inside the UI runnable, so the
                // next stream starts at 0 only after it runs.
                if (remain <= length) {
                    currentIndex = 0;
                    currentDatas = null;
                }
                otaUpdatePopupView_nb.updateProgressValue((int) value);
            });
        } else if (status == 0x02) { // 2 - 升级包偏移量错误，需要重发
            // A resend request needs at least 7 bytes: the status, a 2-byte length and a 4-byte
            // offset.
            if (payLoad.length < 7 || datas == null) {
                Log.e(TAG, "handleNewOTA5_0: invalid resend request, payload length:" + payLoad.length);
                return;
            }
            byte[] vByte = new byte[4];
            System.arraycopy(payLoad, 3, vByte, 0, 4);
            int offset = MyUtils.bytesToInt2(vByte, 0);
            if (datas != null) {
                Log.d(TAG, status + "" + length + "" + offset + ",data_length:" + datas.length + ",offsetArray:" + MyUtils.Bytes2HexString(vByte));
            }
            // Written as a subtraction so that offset + length cannot overflow. On a 1000-byte
            // image, offset 900 with length 200 is rejected because 900 > 800.
            if (offset < 0 || length < 0 || offset > datas.length - length) {
                Log.e(TAG, "handleNewOTA5_0: resend range out of bounds, offset:" + offset + ",length:" + length + ",data_length:" + datas.length);
                return;
            }
            // The resent slice is exactly the requested size and the cursor is untouched, so
            // normal streaming continues where it stopped.
            byte[] bytes = new byte[length];
            System.arraycopy(datas, offset, bytes, 0, length);
            byte[] len = MyUtils.shortToByteBig(length + 2);
            byte[] frame = SPPUtil.getInstance().addBytes(new byte[]{(byte) 0xAA, (byte) 0xEC, (byte) 0x11, (byte) 0, (byte) 0, (byte) 0x02, (byte) (datas.length <= length ? 0x01 : 0x00)}, bytes);
            System.arraycopy(len, 0, frame, 3, 2);
            byte[] crcData = CommandData.getInstance().addCRC(frame);
            Log.d(TAG, offset + "" + length + ",dataLength:" + datas.length + ",reSendData:" + MyUtils.Bytes2HexString(crcData));

            DormerioApplication.bindService.ota2BLE(crcData);
        } else if (status == 0x03) { // 3 - 主耳升级低电量
            // The device refused the update. The cursor is reset, refuseUpdate is set, and the
            // updating flag is cleared with the popup text on the UI thread.
            currentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureByLowBatteryText();
                DormerioApplication.isOtaUpdating = false;
            });

            Z.Log(TAG, "主耳升级低电量");
        } else if (status == 0x05) { // 5 - 主耳接听电话，无法进行固件升级
            currentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureByCallText();
                DormerioApplication.isOtaUpdating = false;
            });
        } else if (status == 0x06) { // 6 - 主耳仓内电量低，无法进行固件升级
            currentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureByBox();
                DormerioApplication.isOtaUpdating = false;
            });
        } else if (status == 0x07 || status == 0x09) {
            // MCU and BT streams cut chunks the same way. They put the status into header byte 5
            // and pass it to the progress call so the popup can tell the streams apart.
            startMcuUpdate(length, (byte) status);
        } else if (status == 0x08 || status == 0x0A) {
            startBesUpdate(length, (byte) status);
        } else if (status == 0x0B) {
            // Statuses 0x0B and 0x0C only change the popup text. The cursor and the updating flag
            // keep their values.
            otaUpdatePopupView_nb.setUpdateFailureByTakeOut();

        } else if (status == 0x0C) {
            otaUpdatePopupView_nb.setUpdateFailureByDeviceConnect();
        } else {
            // Any unlisted status is a generic failure and gets the same reset as the refusal
            // branches.
            currentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureText();
                DormerioApplication.isOtaUpdating = false;
            });
            Z.Log(TAG, "主耳升级失败：" + status);
        }

    }

    protected boolean isShowingOfOTADialog() {
        // True only when at least one of the two popups exists and is showing.
        if (otaUpdatePopupView != null || otaUpdatePopupView_nb != null) {
            if ((otaUpdatePopupView == null || !otaUpdatePopupView.isShow()) && (otaUpdatePopupView_nb == null || !otaUpdatePopupView_nb.isShow())) {
                return false;
            } else return true;
        } else return false;
    }

    /**
     * currentIndex is never reset here, so the chunk starts at whatever offset earlier messages
     * left.
     */
    private void startMcuUpdate(int length, byte updateIndex) {
        int remain = datas.length - currentIndex;
        currentDatas = new byte[Math.min(remain, length)];
        System.arraycopy(datas, currentIndex, currentDatas, 0, Math.min(remain, length));
        currentIndex += Math.min(remain, length);
        byte[] len = MyUtils.shortToByteBig(length + 2);
        byte[] bytes = SPPUtil.getInstance().addBytes(new byte[]{(byte) 0xAA, (byte) 0xEC, (byte) 0x11, (byte) 0, (byte) 0, updateIndex, (byte) (remain <= length ? 0x01 : 0x00)}, currentDatas);
        System.arraycopy(len, 0, bytes, 3, 2);
        // add CRC
        byte[] crcData = CommandData.getInstance().addCRC(bytes);
        Z.Log(TAG, updateIndex + "" + datas.length + "mixLength: " + mixLength + "，下一包的偏移量：" + currentIndex + "" + MyUtils.Bytes2HexString(crcData));
        DormerioApplication.bindService.ota2BLE(crcData);
        double value = currentIndex * 100.0 / datas.length;
        runOnUiThread(() -> {
            otaUpdatePopupView_nb.updateProgressValue((int) value, updateIndex);
        });
    }

    private void startBesUpdate(int length, byte updateIndex) {
        // The first BT chunk of a stream restarts at 0, because an earlier stream may have left
        // the cursor at its end.
        if (isFirst && (updateIndex == 0x0A || updateIndex == 0x08)) {
            currentIndex = 0;
            isFirst = false;
        }
        int remain = datas.length - currentIndex;
        currentDatas = new byte[Math.min(remain, length)];
        System.arraycopy(datas, currentIndex, currentDatas, 0, Math.min(remain, length));
        currentIndex += Math.min(remain, length);
        byte[] len = MyUtils.shortToByteBig(length + 2);
        byte isFinishUpdate = (byte) (remain <= length ? 0x01 : 0x00);
        // The last chunk sets isFirst again so the next BT stream starts at 0. The cursor stays at
        // the end until then.
        if (isFinishUpdate == 0x01) isFirst = true;
        byte[] bytes = SPPUtil.getInstance().addBytes(new byte[]{(byte) 0xAA, (byte) 0xEC, (byte) 0x11, (byte) 0, (byte) 0, updateIndex, isFinishUpdate}, currentDatas);
        System.arraycopy(len, 0, bytes, 3, 2);
        // add CRC
        byte[] crcData = CommandData.getInstance().addCRC(bytes);
        Z.Log(TAG, updateIndex + "" + datas.length + "mixLength: " + mixLength + "，下一包的偏移量：" + currentIndex + "" + MyUtils.Bytes2HexString(crcData));
        DormerioApplication.bindService.ota2BLE(crcData);
        double value = currentIndex * 100.0 / datas.length;
        runOnUiThread(() -> {
            otaUpdatePopupView_nb.updateProgressValue((int) value, updateIndex);
        });
    }


    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy so that no broadcast reaches a
        // destroyed activity.
        if (blueReceiver != null) unregisterReceiver(blueReceiver);
        super.onDestroy();
    }
}
