/*
 * Provides an abstract base activity for device settings screens that runs firmware updates,
 * Bluetooth re-bonding with an A2DP connect, and a few shared listeners. Three firmware paths
 * share the offset mCurrentIndex and the image mDatas. handleOTA5_0 and handleNewOTA5_0 answer
 * each device request by cutting the next chunk from the image, framing it with a size and a CRC
 * and sending it through DormerioApplication.bindService.ota2BLE, while OTA(path) streams a chunk
 * list over SPP on request. handleOTA5_0 needs the popup built by showUpdatePop, and
 * handleNewOTA5_0 needs otaUpdatePopupView_nb to exist; otherwise they return at once. Re-bonding
 * is driven by broadcasts, with two timers and mIsFinding limiting it to one attempt at a time,
 * and onDestroy unregisters whichever receiver a subclass registered.
 */
package com.dormerio.edifierconnect.hecate;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.GetUserTokenByRSACallback;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.asynctask.IDataPopulate;
import com.dormerio.edifierconnect.asynctask.StandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.base.NewBaseActivity;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.ReflectHelper;
import com.dormerio.edifierconnect.common.OtaActivity;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer.M;
import com.dormerio.edifierconnect.login.bean.RefreshTokenRsqBean;
import com.dormerio.edifierconnect.login.executor.GetUserTokenByRSAExecutor;
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.SPPUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.view.CommonLoadDialog;
import com.dormerio.edifierconnect.view.popwindow.NBOtaUpdatePopupView;
import com.dormerio.edifierconnect.view.popwindow.OtaUpdatePopupView;
import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.ProgressGifDialog;
import com.dormerio.library.net.ResponseDataBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class LHDcSettingActivity extends NewBaseActivity {
    private static final String TAG = "LHDcSettingActivity";

    /**
     * View built by showUpdatePop; its getOtaDatas supplies the image that handleOTA5_0 streams,
     * and the timers and upgradeHeadset update or fail it.
     */
    protected OtaUpdatePopupView otaUpdatePopupView;

    /**
     * ota更新弹窗
     */
    protected NBOtaUpdatePopupView otaUpdatePopupView_nb;
    /**
     * Handle returned by show() for the legacy popup; showUpdatePop checks isShow() on it to avoid
     * stacking a second popup, and the success and failure paths dismiss through it.
     */
    protected BasePopupView otaPop;

    protected CommonLoadDialog commonLoadDialog;
    /**
     * 升级成功后的加载动画
     */
    protected ProgressGifDialog progressGifDialog;
    /**
     * 蓝牙a2dp
     */
    protected BluetoothA2dp a2dp;
    /**
     * Same proxy object as a2dp, kept so closeProfileProxy can release it in both ServiceListener
     * callbacks.
     */
    private BluetoothProfile mProxy;
    /**
     * Created only by registerReceiver; a null value tells onDestroy there is nothing to
     * unregister.
     */
    protected LHDCBroadcastReceiver mLhdcBroadcastReceiver;
    /**
     * Subscription of the 8-second wait after a bond or connect request; the PAIRING_REQUEST
     * branch disposes it so the discovery loop does not restart.
     */
    private Disposable mRepairingDisposable;
    /**
     * 语言切换和SPP连接的广播
     */
    protected AppUpdateBroadcastReceiver mUpdateBroadcastReceiver;
    /**
     * 刷新token用
     */
    protected StandardJsonServiceAsyncTask refreshTokenTask;

    /**
     * 点击更新后，如果设备无回调，会倒计时到超时,然后关闭升级弹窗
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
        // Runs for 5 s in 1 s steps after the upgrade button is clicked; mDatas is set once
        // handleOTA5_0 reads the image for a device request, so a tick that sees it stops the
        // watchdog. No line in this class assigns null to mDatas, so after an earlier session the
        // watchdog stops at its first tick.
        @Override
        public void onTick(long millisUntilFinished) {
            if (mDatas != null) {
                this.cancel();
            }
        }

        // Fails the upgrade only when no device request arrived in 5 s: the popup is dismissed,
        // refuseUpdate is set and the failure text is shown.
        @Override
        public void onFinish() {
            if (mDatas == null && otaUpdatePopupView != null) {
                otaUpdatePopupView.dismiss();
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView.setUpdateFailureText();
            }
        }
    };
    /**
     * Started after the headset reports status 100; it closes the post-upgrade progress animation
     * 30 s later, whatever happens in between.
     */
    private CountDownTimer mCountDownTimer_dismiss = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onFinish() {
            if (progressGifDialog != null) {
                progressGifDialog.dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    /**
     * Restarts discovery every 2 s for 12 s, about six scans, so ACTION_FOUND keeps firing for the
     * saved rebond address; cancelDiscovery before startDiscovery restarts a scan that is still
     * running.
     */
    protected CountDownTimer mFindCountDownTimer = new CountDownTimer(12 * 1000, 2000) {

        @Override
        public void onTick(long millisUntilFinished) {

            Log.d(TAG, "mFindCountDownTimer_onTick:" + millisUntilFinished + ",isDiscovering:" + BluetoothAdapter.getDefaultAdapter().isDiscovering());
            if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            }
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }

        @Override
        public void onFinish() {
            Log.d(TAG, "mFindCountDownTimer_onFinish");
            // Leaves no scan running once the loop ends.
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
    };
    /**
     * Guards ACTION_FOUND so a second sighting of the rebond device during a bond or connect
     * attempt is ignored; the failure, completion and pairing-request paths set it back to false.
     */
    private boolean mIsFinding = false;
    /**
     * Bound to the looper of the thread that builds the activity; used to delay the first SPP
     * packet by 1 s.
     */
    private Handler mHandler = new Handler();

    /**
     * ota时已发送数据的偏移
     */
    private int mCurrentIndex = 0;
    /**
     * Chunks of the SPP image from getDataFromPath; the device asks for them by index in OTA.
     */
    private List<byte[]> mDataList;
    /**
     * Image being streamed; reloaded from the popup at every OTA callback, so mCurrentIndex always
     * indexes the latest array.
     */
    private byte[] mDatas;
    /**
     * Last chunk cut from mDatas; set to null after the final op 1 packet of a session.
     */
    private byte[] mCurrentDatas;

    /**
     * Set to false in onStop; nothing in this class sets it back to true.
     */
    protected boolean isShow = true;

    /**
     * Second guard for showUpdatePop, set when a popup is built and cleared only by the popup's
     * close button.
     */
    protected boolean isShowingUpdatePop = false;//是否正在显示升级弹窗。

    /**
     * Empty hook; the A2DP disconnect branch of LHDCBroadcastReceiver calls it, so a subclass must
     * override it to react.
     */
    @Override
    protected void bleStatus(BleConnectStatus status) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress animation ignores both the back key and outside touches, so only code such
        // as mCountDownTimer_dismiss closes it; the load dialog allows the back key but ignores
        // outside touches.
        progressGifDialog = new ProgressGifDialog(this);
        progressGifDialog.setCancelable(false);
        progressGifDialog.setCanceledOnTouchOutside(false);
        commonLoadDialog = new CommonLoadDialog(this);
        commonLoadDialog.setCancelable(true);
        commonLoadDialog.setCanceledOnTouchOutside(false);
    }

    protected void showNBUpdatePop(ArrayMap<String, FirmwareVersionBeanNew> map, String version) {
        Intent intent = new Intent(this, OtaActivity.class);
        // Only the first map entry is used: its value becomes the firmware bean and its key the
        // image-link extra. The map must not be empty, since valueAt(0) on an empty ArrayMap
        // throws.
        FirmwareVersionBeanNew bean = map.valueAt(0);
        intent.putExtra(KeyUtil.INSTANCE.getKEY_OTA_DATA_BEAN(), bean);
        intent.putExtra(KeyUtil.INSTANCE.getKEY_PRODUCT_IMAGELINK(), map.keyAt(0));
        intent.putExtra(KeyUtil.INSTANCE.getKEY_LOCAL_VERSION(), version);
        startActivity(intent);
    }

    protected void showUpdatePop(String path, String url, String version) {
        // Two guards keep a single popup: a visible otaPop, or the flag that stays set until the
        // close button is pressed.
        if (otaPop != null && otaPop.isShow()) {
            return;
        }
        Log.i(TAG, "showUpdatePop ---- version:" + version + ",isShowingUpdatePop:" + isShowingUpdatePop);
        if (isShowingUpdatePop) {
            return;
        }
        // A new session streams from the image start, dropping any offset left by an earlier run.
        mCurrentIndex = 0;
        isShowingUpdatePop = true;
        // The back key and outside touches cannot dismiss the popup, so the session ends only
        // through its buttons or the callback paths that dismiss otaPop.
        XPopup.Builder builder = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false);
        otaUpdatePopupView = new OtaUpdatePopupView(this, path, url, version);
        otaUpdatePopupView.setCommandData(commandData);
        otaPop = builder.asCustom(otaUpdatePopupView).show();
        otaUpdatePopupView.setOnUpgradeClickListener(new OtaUpdatePopupView.OnUpgradeClickListener() {
            @Override
            public void onUpgradeClick() {
                // Starts the 5 s watchdog that fails the update if no device request sets mDatas.
                mCountDownTimer.start();
            }

            @Override
            public void onCloseClick() {
                // Clearing the flag lets the next showUpdatePop call build a popup again.
                isShowingUpdatePop = false;
            }

        });
    }

    protected void startPhoneStatusListen() {
        try {
            // Without READ_PHONE_STATE the method returns quietly and no call listener is
            // registered.
            if (ContextCompat.checkSelfPermission(LHDcSettingActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Log.w(TAG, "startPhoneStatusListen");
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // From API 31 call state comes through registerTelephonyCallback on the main executor;
            // older versions use listen with LISTEN_CALL_STATE. Each call makes a new callback
            // object and does not store it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MyCallStateListener myCallStateListener = new MyCallStateListener();
                telephonyManager.registerTelephonyCallback(getMainExecutor(), myCallStateListener);
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            Log.e(TAG, "startPhoneStatusListen Exception:" + e.getMessage());
        }
    }

    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Ringing and off-hook both call pause() on M.Companion.getPlayer(); idle only logs,
            // so nothing resumes when the call ends.
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.v(TAG, "onCallStateChanged 响铃:来电号码" + incomingNumber);
                    System.out.println("响铃:来电号码" + incomingNumber);
                    M.Companion.getPlayer().pause();
                    break;
                //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.v(TAG, "onCallStateChanged 接听");
                    System.out.println("");
                    M.Companion.getPlayer().pause();
                    break;
                // 电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.v(TAG, "onCallStateChanged 挂断");
                    System.out.println("");
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.S)
    private class MyCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        @Override
        public void onCallStateChanged(int state) {
            // Same handling as phoneStateListener for API 31 and up, where the callback gives no
            // number.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(TAG, "手机状态：来电话状态");
                    M.Companion.getPlayer().pause();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i(TAG, "");
                    M.Companion.getPlayer().pause();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i(TAG, "");
                    break;
            }
        }
    }


    protected void upgradeHeadset(byte[] data) {
        final int status;
        // The status byte sits at index 0 with the new BLE proxy framing and at index 4 otherwise,
        // so data needs at least 1 or 5 bytes.
        if (DormerioApplication.isNewBleProxy) {
            status = data[0] & 0xFF;

        } else {
            status = data[4] & 0xFF;
        }

        Z.Log(TAG, "开始升级副耳:" + status);

        // Branches run on the UI thread because each one touches views or toasts; status is final
        // so the lambda can capture it.
        runOnUiThread(() -> {
            // 101 ends the session with the low_power toast and sets refuseUpdate.
            if (status == 101) {//电量不足
                Z.Log(TAG, "");
                DormerioApplication.refuseUpdate = true;
                Z.showLongtimeToast(this, getResources().getString(R.string.low_power));
                if (otaPop != null)
                    otaPop.dismiss();
            } else if (status == 109) {
                // 109 is a failure: refuseUpdate is set, the failure text is shown and the popup
                // is closed.
                DormerioApplication.refuseUpdate = true;
                if (otaUpdatePopupView != null)
                    otaUpdatePopupView.setUpdateFailureText();
                if (otaPop != null)
                    otaPop.dismiss();
                Z.Log(TAG, "");
            } else if (status == 100) {

                // 100 is success: the popup closes, the local OTA file is deleted and the progress
                // animation stays up for 30 s through mCountDownTimer_dismiss.
                Z.showLongtimeToast(this, getResources().getString(R.string.upgrade_successful));
                if (otaPop != null) {
                    otaPop.dismiss();
                }
                if (otaUpdatePopupView != null) {
                    otaUpdatePopupView.deleteLocalOtaFile();
                }
                if (progressGifDialog != null) {
                    progressGifDialog.show();
                }
                mCountDownTimer_dismiss.start();

            } else {
                // Any other value goes to the popup unchanged as its progress value; for example,
                // 42 gives updateProgressValue(false, 42).
                if (otaUpdatePopupView != null) {
                    otaUpdatePopupView.updateProgressValue(false, status);
                }
            }
        });
    }

    /**
     * 5。0 耳机主ota 的回调
     *
     * @param data
     */
    protected void handleOTA5_0(byte[] data) {

        // Request layout: byte 4 is the op code and bytes 5–6 are the size the device wants next,
        // converted by byte2int.
        int op = data[4] & 0xFF;

        // Without the legacy popup there is no image to send, so the request is ignored.
        if (otaUpdatePopupView == null) {
            return;
        }
        mDatas = otaUpdatePopupView.getOtaDatas();
        int nextPacketSize = MyUtils.byte2int(Arrays.copyOfRange(data, 5, 7));

        Z.Log(TAG, "" + op + ",size:" + nextPacketSize + "currentIndex:" + mCurrentIndex + ",data:" + MyUtils.Bytes2HexString(data));
        if (op == 0) {//发送下一包
            // The chunk is the smaller of what remains and what was asked. Example: an image of
            // 1000 bytes, offset 768 and a request of 512 give count 232, a 232-byte chunk, offset
            // 1000 and the last-packet flag 0x01.
            int count = mDatas.length - mCurrentIndex;//剩余字节数
            mCurrentDatas = new byte[Math.min(count, nextPacketSize)];
            System.arraycopy(mDatas, mCurrentIndex, mCurrentDatas, 0, Math.min(count, nextPacketSize));

            mCurrentIndex += Math.min(count, nextPacketSize);
            // The size patched into bytes 1–2 of the frame is nextPacketSize + 3 from the request,
            // not the chunk length; for 512 it is 515.
            byte[] size = MyUtils.shortToByteLittle(nextPacketSize + 3);
            // Byte 4 of the header echoes op 0, and byte 5 is 1 only when this chunk reaches the
            // image end.
            byte[] hd = new byte[]{-2, 0x00, 0x00, 0x11, 0x00, (byte) ((count <= nextPacketSize) ? 0x01 : 0x00)};
            final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, mCurrentDatas);
            System.arraycopy(size, 0, addBytes, 1, 2);
            // addCRC is called only after the size bytes are patched in, so it works on the
            // finished frame.
            byte[] datasd = CommandData.getInstance().addCRC(addBytes);
            Z.Log(TAG, "" + mDatas.length + "，下一包的偏移量：" + mCurrentIndex + "" + MyUtils.Bytes2HexString(datasd));
            DormerioApplication.bindService.ota2BLE(datasd);
            // Progress is the share of bytes sent, truncated: 768 of 1000 gives 76.8, shown as 76.
            double value = mCurrentIndex * 100.0 / mDatas.length;
            runOnUiThread(() -> {
                otaUpdatePopupView.updateProgressValue((int) value);
            });
        } else if (op == 1) {
            // Op 1 sends a chunk like op 0, but with size field 2 and op byte 1 in the header.
            int count = mDatas.length - mCurrentIndex;//剩余字节数
            mCurrentDatas = new byte[Math.min(count, nextPacketSize)];
            System.arraycopy(mDatas, mCurrentIndex, mCurrentDatas, 0, Math.min(count, nextPacketSize));

            mCurrentIndex += Math.min(count, nextPacketSize);

            byte[] size = MyUtils.shortToByteLittle(2);
            byte[] hd = new byte[]{-2, 0x00, 0x00, 0x11, 0x01, (byte) ((count <= nextPacketSize) ? 0x01 : 0x00)};
            final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, mCurrentDatas);
            System.arraycopy(size, 0, addBytes, 1, 2);
            byte[] datasd = CommandData.getInstance().addCRC(addBytes);
            Z.Log(TAG, "" + mDatas.length + "，下一包的偏移量：" + mCurrentIndex + "" + MyUtils.Bytes2HexString(datasd));
            DormerioApplication.bindService.ota2BLE(datasd);

            double value = mCurrentIndex * 100.0 / mDatas.length;
            runOnUiThread(() -> {
                // count was captured before sending. On the final chunk the offset and chunk reset
                // and the popup gets updateProgressValue(false, 0); otherwise the progress keeps
                // updating.
                if (count <= nextPacketSize) {
                    mCurrentIndex = 0;
                    mCurrentDatas = null;
                    otaUpdatePopupView.updateProgressValue(false, 0);
                } else
                    otaUpdatePopupView.updateProgressValue(true, (int) value);
            });
        } else if (op == 2) {//后续数据包重发

            // A resend request carries a 4-byte address at data[7..10] (head of 5 plus 2 size
            // bytes), read by bytesToInt.
            int head = 1 + 1 + 1 + 2;
            byte[] resendDadtAddress = new byte[4];
            System.arraycopy(data, head + 2, resendDadtAddress, 0, 4);
            int resendAddress = MyUtils.bytesToInt(resendDadtAddress, 0);

            // A resend copies exactly nextPacketSize bytes from the requested address and leaves
            // mCurrentIndex alone; the range must lie inside mDatas, or arraycopy throws.
            byte[] reSendData = new byte[nextPacketSize];
            Log.d(TAG, "" + resendAddress + "" + nextPacketSize + ",dataLength:" + mDatas.length + ",reSendData_length:" + reSendData.length);
            System.arraycopy(mDatas, resendAddress, reSendData, 0, nextPacketSize);
            byte[] size = MyUtils.shortToByteLittle(nextPacketSize + 3);
            // Here the end flag is 1 only when the whole image fits into one request.
            byte[] hd = new byte[]{-2, 0x00, 0x00, 0x11, 0x02, (byte) ((mDatas.length <= nextPacketSize) ? 0x01 : 0x00)};

            final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, reSendData);
            System.arraycopy(size, 0, addBytes, 1, 2);
            byte[] datasd = CommandData.getInstance().addCRC(addBytes);
            DormerioApplication.bindService.ota2BLE(datasd);
        } else if (op == 3) {//电量低
            // Ops 3, 5, 6 and any unknown op end the session: the offset returns to 0 and
            // refuseUpdate is set on the UI thread. Op 3 also shows low_power and closes the
            // popup, while the others show the failure text.
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                Z.showLongtimeToast(this, getResources().getString(R.string.low_power));
                if (otaPop != null) {
                    otaPop.dismiss();
                }
            });
            Z.Log(TAG, "主耳升级低电量");
        } else if (op == 5) {
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView.setUpdateFailureText();
            });
        } else if (op == 6) {
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView.setUpdateFailureText();
            });
        } else {//失败

            // Unknown op codes land here and are handled like a failure report.
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView.setUpdateFailureText();
            });
            Z.Log(TAG, "主耳升级失败");
        }
    }

    protected boolean isShowingOfOTADialog() {
        // True if either the legacy or the newer popup is showing; the first check returns early
        // when neither was ever built.
        if (otaUpdatePopupView == null && otaUpdatePopupView_nb == null) {
            return false;
        }
        if (otaUpdatePopupView != null && otaUpdatePopupView.isShow()) {
            return true;
        }
        return otaUpdatePopupView_nb != null && otaUpdatePopupView_nb.isShow();
    }

    protected void handleNewOTA5_0(byte[] data) {
        // New framing: the op is in byte 0 and a big-endian size in bytes 1–2. Example: 0x00 0x02
        // 0x00 asks for 512 bytes with op 0.
        int op = data[0] & 0xFF;
        // Requests are dropped when no OTA dialog shows or when otaUpdatePopupView_nb was never
        // built.
        if (!isShowingOfOTADialog()) {
            return;
        }
        if (otaUpdatePopupView_nb == null) {
            return;
        }
        // Op 0x08 streams the BT file and 0x07 the MCU file; every other op, 9 and 10 included,
        // reads getOtaDatas, so startMcuUpdate and startBesUpdate send whichever array is chosen
        // here.
        if (op == 0x08) {
            mDatas = otaUpdatePopupView_nb.getOtaBtDataFiles();
        } else if (op == 0x07) {
            mDatas = otaUpdatePopupView_nb.getOtaMcuDataFiles();
        } else {
            mDatas = otaUpdatePopupView_nb.getOtaDatas();
        }
        byte[] dataArray = Arrays.copyOfRange(data, 1, 3);

        int nextPacketSize =

                MyUtils.byte2intBig(dataArray);
        Z.Log(TAG, "" + op + ",size:" + nextPacketSize + ",data:" + MyUtils.Bytes2HexString(data) + ",dataSArray:" + MyUtils.Bytes2HexString(dataArray));
        // Set for every accepted request; only ops 3, 5, 6 and the unknown-op branch clear it
        // again.
        DormerioApplication.isOtaUpdating = true;
        if (op == 0) {//发送下一包
            int count = mDatas.length - mCurrentIndex;//剩余字节数
            mCurrentDatas = new byte[Math.min(count, nextPacketSize)];
            System.arraycopy(mDatas, mCurrentIndex, mCurrentDatas, 0, Math.min(count, nextPacketSize));

            mCurrentIndex += Math.min(count, nextPacketSize);
            // With an empty header addBytes gets only the chunk, and nextPacketSize + 2 in
            // big-endian order is written into its bytes 3 and 4 (514 for a 512 request). Each
            // chunk therefore needs at least 5 bytes, or arraycopy throws.
            byte[] size = MyUtils.shortToByteBig(nextPacketSize + 2);

            byte[] hd = new byte[]{};
            final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, mCurrentDatas);
            System.arraycopy(size, 0, addBytes, 3, 2);
            byte[] datasd = CommandData.getInstance().addCRC(addBytes);
            Z.Log(TAG, "" + mDatas.length + "，下一包的偏移量：" + mCurrentIndex + "" + MyUtils.Bytes2HexString(datasd));
            DormerioApplication.bindService.ota2BLE(datasd);
            double value = mCurrentIndex * 100.0 / mDatas.length;
            runOnUiThread(() -> {
                otaUpdatePopupView_nb.updateProgressValue((int) value);
            });
        } else if (op == 1) {
            int count = mDatas.length - mCurrentIndex;//剩余字节数
            mCurrentDatas = new byte[Math.min(count, nextPacketSize)];
            System.arraycopy(mDatas, mCurrentIndex, mCurrentDatas, 0, Math.min(count, nextPacketSize));

            mCurrentIndex += Math.min(count, nextPacketSize);

            byte[] size = MyUtils.shortToByteBig(nextPacketSize + 2);
            byte[] hd = new byte[]{};
            final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, mCurrentDatas);
            System.arraycopy(size, 0, addBytes, 3, 2);
            byte[] datasd = CommandData.getInstance().addCRC(addBytes);
            Z.Log(TAG, "" + mDatas.length + "，下一包的偏移量：" + mCurrentIndex + "" + MyUtils.Bytes2HexString(datasd));
            DormerioApplication.bindService.ota2BLE(datasd);

            double value = mCurrentIndex * 100.0 / mDatas.length;
            if (otaUpdatePopupView_nb == null) {
                return;
            }
            runOnUiThread(() -> {
                // On the final chunk the offset and chunk reset before progress is shown, so a
                // later request starts again from byte 0.
                if (count <= nextPacketSize) {
                    mCurrentIndex = 0;
                    mCurrentDatas = null;
                }
                otaUpdatePopupView_nb.updateProgressValue((int) value);
            });
        } else if (op == 2) {//后续数据包重发

            // The resend address is the 4 bytes after the 3-byte op-and-size head, data[3..6],
            // read with bytesToInt2.
            int head = 1 + 2;
            byte[] resendDadtAddress = new byte[4];
            System.arraycopy(data, head, resendDadtAddress, 0, 4);
            int resendAddress = MyUtils.bytesToInt2(resendDadtAddress, 0);
            Log.d(TAG, "" + op + "" + nextPacketSize + "" + resendAddress + ",data_length:" + mDatas.length + ",offsetArray:" + MyUtils.Bytes2HexString(resendDadtAddress));
            byte[] reSendData = new byte[nextPacketSize];
            System.arraycopy(mDatas, resendAddress, reSendData, 0, nextPacketSize);
            byte[] size = MyUtils.shortToByteBig(nextPacketSize + 2);

            byte[] hd = new byte[]{};
            final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, reSendData);
            System.arraycopy(size, 0, addBytes, 3, 2);
            byte[] datasd = CommandData.getInstance().addCRC(addBytes);
            Log.d(TAG, "" + resendAddress + "" + nextPacketSize + ",dataLength:" + mDatas.length + ",reSendData:" + MyUtils.Bytes2HexString(datasd));
            DormerioApplication.bindService.ota2BLE(datasd);
        } else if (op == 3) {//电量低
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureByLowBatteryText();
                DormerioApplication.isOtaUpdating = false;
            });
            Z.Log(TAG, "主耳升级低电量");
        } else if (op == 5) {
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureByCallText();
                DormerioApplication.isOtaUpdating = false;
            });
        } else if (op == 6) {
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureByBox();
                DormerioApplication.isOtaUpdating = false;
            });
        } else if (op == 7) {
            // Ops 7 and 9 go to startMcuUpdate and 8 and 10 to startBesUpdate; both send the next
            // sequential chunk of the mDatas picked above.
            startMcuUpdate(nextPacketSize);
        } else if (op == 8) {
            startBesUpdate(nextPacketSize);
        } else if (op == 9) {
            startMcuUpdate(nextPacketSize);
        } else if (op == 10) {
            startBesUpdate(nextPacketSize);
        } else if (op == 11) {
            // Ops 11 and 12 call the popup without runOnUiThread and leave mCurrentIndex,
            // refuseUpdate and isOtaUpdating as they were.
            otaUpdatePopupView_nb.setUpdateFailureByTakeOut();
        } else if (op == 12) {
            otaUpdatePopupView_nb.setUpdateFailureByDeviceConnect();
        } else {//失败
            mCurrentIndex = 0;
            runOnUiThread(() -> {
                DormerioApplication.refuseUpdate = true;
                otaUpdatePopupView_nb.setUpdateFailureText();
                DormerioApplication.isOtaUpdating = false;
            });
            Z.Log(TAG, "主耳升级失败");
        }
    }


    private void startMcuUpdate(int nextPacketSize) {
        // Sends the next sequential chunk in the new framing, in the same steps as op 0 of
        // handleNewOTA5_0, then posts the byte percentage to the _nb popup; the offset is not
        // reset at the image end.
        int count = mDatas.length - mCurrentIndex;//剩余字节数
        mCurrentDatas = new byte[Math.min(count, nextPacketSize)];
        System.arraycopy(mDatas, mCurrentIndex, mCurrentDatas, 0, Math.min(count, nextPacketSize));

        mCurrentIndex += Math.min(count, nextPacketSize);

        byte[] size = MyUtils.shortToByteBig(nextPacketSize + 2);
        byte[] hd = new byte[]{};
        final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, mCurrentDatas);
        System.arraycopy(size, 0, addBytes, 3, 2);
        byte[] datasd = CommandData.getInstance().addCRC(addBytes);
        Z.Log(TAG, "" + mDatas.length + "，下一包的偏移量：" + mCurrentIndex + "" + MyUtils.Bytes2HexString(datasd));
        DormerioApplication.bindService.ota2BLE(datasd);

        double value = mCurrentIndex * 100.0 / mDatas.length;
        runOnUiThread(() -> {
            otaUpdatePopupView_nb.updateProgressValue((int) value);
        });
    }

    private void startBesUpdate(int nextPacketSize) {
        // Same body as startMcuUpdate; which file goes out depends only on the op that chose
        // mDatas.
        int count = mDatas.length - mCurrentIndex;//剩余字节数
        mCurrentDatas = new byte[Math.min(count, nextPacketSize)];
        System.arraycopy(mDatas, mCurrentIndex, mCurrentDatas, 0, Math.min(count, nextPacketSize));

        mCurrentIndex += Math.min(count, nextPacketSize);

        byte[] size = MyUtils.shortToByteBig(nextPacketSize + 2);
        byte[] hd = new byte[]{};
        final byte[] addBytes = SPPUtil.getInstance().addBytes(hd, mCurrentDatas);
        System.arraycopy(size, 0, addBytes, 3, 2);
        byte[] datasd = CommandData.getInstance().addCRC(addBytes);
        Z.Log(TAG, "" + mDatas.length + "，下一包的偏移量：" + mCurrentIndex + "" + MyUtils.Bytes2HexString(datasd));
        DormerioApplication.bindService.ota2BLE(datasd);

        double value = mCurrentIndex * 100.0 / mDatas.length;
        runOnUiThread(() -> {
            otaUpdatePopupView_nb.updateProgressValue((int) value);
        });
    }

    protected void OTA(String path) {
        // Streams the file at path over SPP to DormerioApplication.deviceMac. The device pulls
        // chunks by index and the app answers each request, so there is no local send loop.
        SPPUtil.getInstance().connect(getContext(), DormerioApplication.deviceMac, new SPPUtil.OnSPPResult() {
            @Override
            public void onReceiveData(byte[] datas) {
                // Only replies that start with 0xBB and have 0xDD at byte 2 count as chunk
                // requests; anything else is ignored.
                if (((datas[0] & 0xFF) == 0xBB) && ((datas[2] & 0xFF) == 0xDD)) {
                    // The index is big-endian in bytes 3–4, so 0x00 0x05 asks for chunk 5.
                    int index = (((datas[3] & 0xFF) << 8) | (datas[4] & 0xFF));
                    if (index < mDataList.size()) {
                        // The frame is 0xAA, one length byte of chunk length + 3, 0xDD, the echoed
                        // index bytes, the chunk and a CRC. The (byte) cast keeps only the low 8
                        // bits, so the length fits for chunks of up to 252 bytes.
                        byte[] data = CommandData.getInstance().addCRC(SPPUtil.getInstance().addBytes(new byte[]{(byte) 0xAA, (byte) (mDataList.get(index).length + 3), (byte) 0xDD, datas[3], datas[4]}, mDataList.get(index)));
                        SPPUtil.getInstance().writeDate(data);
                        Z.Log(TAG, "" + index + "" + (mDataList.size() - index) + "" + mDataList.get(index).length);
                        if (otaUpdatePopupView != null) {
                            // Progress rounds up: index 5 of 20 chunks gives 25, and index 1 of 3
                            // gives 34.
                            otaUpdatePopupView.updateProgressValueOfSPP((int) Math.ceil((index * 100.0 / mDataList.size())));
                        }
                    } else {
                        // An index at or past the list end means every chunk was taken, so the end
                        // command goes through bindService, a short toast appears and the popup
                        // closes.
                        DormerioApplication.bindService.sendData(CommandData.getInstance().endSppOTA());
                        Toast.makeText(getContext(), "success", Toast.LENGTH_SHORT).show();
                        if (otaPop != null) {
                            otaPop.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onLinked() {
                // The chunk list loads only once the SPP link is up; a null list stops here before
                // anything is sent.
                mDataList = SPPUtil.getInstance().getDataFromPath(path);
                if (mDataList == null) return;
                // Chunk 0 is pushed unasked after a 1 s delay with index bytes 0x00 0x00; later
                // chunks go out only on request.
                mHandler.postDelayed(() -> {
                    byte[] startData = CommandData.getInstance().addCRC(SPPUtil.getInstance().addBytes(new byte[]{(byte) 0xAA, (byte) (mDataList.get(0).length + 3), (byte) 0xDD, 0x00, 0x00}, mDataList.get(0)));
                    SPPUtil.getInstance().writeDate(startData);
                }, 1000);
            }
        });
    }

    @Override
    protected void onStop() {
        isShow = false;
        super.onStop();
    }

    protected void registerReceiver() {
        // Subscribes LHDCBroadcastReceiver to the discovery, pairing and bond actions used by the
        // rebond flow, plus locale, A2DP state, volume and the SPP connect action.
        mLhdcBroadcastReceiver = new LHDCBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED());
        intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        intentFilter.addAction(ConstantUtil.INSTANCE.getACTION_CONNECT_SPP());
        RegisterListenerUtils.registerReceiverEc(this, mLhdcBroadcastReceiver, intentFilter, true);
    }

    protected void registerUpdateReceiver() {
        // A lighter alternative to registerReceiver that handles only the locale and SPP connect
        // actions.
        mUpdateBroadcastReceiver = new AppUpdateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
        intentFilter.addAction(ConstantUtil.INSTANCE.getACTION_CONNECT_SPP());
        RegisterListenerUtils.registerReceiverEc(this, mUpdateBroadcastReceiver, intentFilter, true);
    }

    protected void disconnecDevice() {
        // Does nothing if the newer popup was never built.
        if (otaUpdatePopupView_nb != null) {
            otaUpdatePopupView_nb.disconnecDevice();
        }
    }

    /**
     * 配对等待8秒后重新开始搜索设备
     */
    private void excuRepairingCountDownTimer(BluetoothDevice btDevice) {
        // After the 8 s wait, onComplete closes the pairing dialog, restarts the 12 s discovery
        // loop and clears mIsFinding; if a PAIRING_REQUEST disposes the subscription first, none
        // of that runs.
        Log.d(TAG, "excuRepairingCountDownTimer do !");
        Observable
                .timer(8, TimeUnit.SECONDS)
                .doOnDispose(() -> Log.d(TAG, "----excuRepairingCountDownTimer_doOnDispose-----"))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the PAIRING_REQUEST branch can cancel the wait.
                        mRepairingDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.i(TAG, "excuRepairingCountDownTimer_onNext aLong:" + aLong);

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, "excuRepairingCountDownTimer_onError:" + e.getLocalizedMessage());

                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "---excuRepairingCountDownTimer_onComplete---");
                        dismissPairingDailog();
                        mFindCountDownTimer.start();
                        mIsFinding = false;
                    }
                });
    }

    /**
     * 连接A2dp
     */
    protected void createA2dp(BluetoothDevice btDevice, boolean isLowDelay) {
        // Opens an A2DP profile proxy and, once it is connected, asks it to connect btDevice; when
        // isLowDelay is true, a failed request also clears the saved rebond address.
        Z.Log(TAG, btDevice.toString());
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {

                Log.w(TAG, "");
                a2dp = (BluetoothA2dp) proxy;
                mProxy = proxy;
                try {
                    // connect(BluetoothDevice) is not in the public BluetoothA2dp API, so it is
                    // looked up and invoked through ReflectHelper.
                    Method connectMethod = ReflectHelper.method(BluetoothA2dp.class,
                            "connect",
                            BluetoothDevice.class);
                    boolean bstate = (boolean) ReflectHelper.invoke(connectMethod,
                            a2dp,
                            btDevice);

                    Z.Log(TAG, "BluetoothPair_connectA2dp btDevice " + btDevice.toString() +
                            "" + a2dp.getConnectedDevices().size() + ",isState:" + bstate + "" + isLowDelay);
                    // Either way the discovery loop stops so scans do not run during the connect;
                    // success starts the 8 s wait, and failure clears the flag and closes the
                    // dialog.
                    mFindCountDownTimer.cancel();
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    if (bstate) {
                        excuRepairingCountDownTimer(btDevice);
                    } else {
                        mIsFinding = false;
                        if (isLowDelay) {
                            MemoryCacheManager.getInstance().setmLHDCReBondMac("");
                        }
                        dismissPairingDailog();
                    }
                } catch (Exception e) {
                    // A reflection failure only clears mIsFinding; the pairing dialog and the
                    // rebond address stay as they were.
                    mIsFinding = false;
                    Log.w(TAG, "" + e.getMessage());
                }
                // The proxy is closed right after the single connect request.
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.A2DP, mProxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                Log.d(TAG, "LHDCReBond-onServiceDisconnected");
                mIsFinding = false;
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.A2DP, mProxy);
            }
        }, BluetoothProfile.A2DP);
    }

    private class LHDCBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d(TAG, "intent_getAction :" + intent.getAction());

            // Restarts the app only when the current language differs from the one stored under
            // KEY_CURLANGUAGE.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                String curLanguage = Locale.getDefault().getLanguage();
                String preLanguage = SharedPreferencesManager.getString(ConstantUtil.INSTANCE.getKEY_CURLANGUAGE());
                Log.d(TAG, "系统语言改变了 ! curLanguage:" + curLanguage + ",preLanguage:" + preLanguage);
                if (!preLanguage.equals(curLanguage)) {
                    reStartApp();
                }
            } else if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                // Discovery results are ignored while bindService reports a connection.
                if (DormerioApplication.bindService != null) {
                    if (DormerioApplication.bindService.isConnectedBlu) return;
                }
                MemoryCacheManager memoryCacheManager = MemoryCacheManager.getInstance();
                try {
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String mac = bluetoothDevice.getAddress();
                    // Only addresses accepted by isSupportConnectA2dp and equal to the saved
                    // rebond address are acted on, and mIsFinding makes repeated sightings during
                    // one attempt return early.
                    boolean isLh2 = DeviceType.isSupportConnectA2dp(mac);
                    if (isLh2) {
                        Log.w(TAG, "LHDCReBond-" +
                                "find device mLHDCReBondMac:" + memoryCacheManager.getmLHDCReBondMac() +
                                ",FindDeviceMac:" + mac + ",deviceName:" + bluetoothDevice.getName());
                        if (mac.equals(memoryCacheManager.getmLHDCReBondMac())) {
                            if (mIsFinding) {
                                return;
                            }
                            mIsFinding = true;
                            // An unbonded device gets a bond request and scanning stops: if
                            // accepted, the 8 s wait starts; if rejected, the flag and saved
                            // address are cleared and the dialog closes. A bonded device goes
                            // straight to createA2dp with isLowDelay true, and any other state
                            // only clears the flag.
                            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                                Boolean returnValue = bluetoothDevice.createBond();
                                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                                mFindCountDownTimer.cancel();
                                if (returnValue) {
                                    excuRepairingCountDownTimer(bluetoothDevice);
                                } else {
                                    mIsFinding = false;
                                    MemoryCacheManager.getInstance().setmLHDCReBondMac("");
                                    dismissPairingDailog();
                                }
                                Z.Log(TAG, "BluetoothPair_createBond " +
                                        " returnValue:" + returnValue + ",bondState:" + bluetoothDevice.getBondState());
                            } else if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                                createA2dp(bluetoothDevice, true);
                            } else {
                                Log.w(TAG, "bluetooth connect fail ,because " + bluetoothDevice.toString());
                                mIsFinding = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "LHDCReBond_Exception:" + e.getMessage());
                }

            } else if (intent.getAction().equals("android.bluetooth.device.action.PAIRING_REQUEST")) {
                // A system pairing request abandons the rebond flow: the flag and saved address
                // are cleared, the 8 s wait is cancelled, and discovery and its loop stop.
                Log.w(TAG, "配对弹出弹出!");
                mIsFinding = false;
                MemoryCacheManager.getInstance().setmLHDCReBondMac("");
                if (mRepairingDisposable != null) {
                    mRepairingDisposable.dispose();
                }
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                if (mFindCountDownTimer != null) {
                    mFindCountDownTimer.cancel();
                }
            } else if (intent.getAction().equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d(TAG, "BOND_name:" + device.getName() + ",state:" + device.getBondState());
                // Losing a bond closes the pairing dialog; other bond states are ignored.
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    dismissPairingDailog();
                }
            } else if (intent.getAction().equals(ConstantUtil.INSTANCE.getACTION_CONNECT_SPP())) {
                connectBle();
            } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // Reports A2DP_DISCONNECT through bleStatus only for the MINIONS skin, and only
                // when the disconnected device matches DormerioApplication.deviceMac.
                final int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (state == BluetoothA2dp.STATE_DISCONNECTED && skinValue == SkinType.MINIONS) {
                    Log.w(TAG, "deviceName:" + device.getName() + ",deviceMac:" + deviceMac + ",deviceAddr：" + device.getAddress());
                    if (TextUtils.equals(DormerioApplication.deviceMac, device.getAddress())) {
                        bleStatus(BleConnectStatus.A2DP_DISCONNECT);
                    }
                }
            }
        }
    }

    /**
     * Handles just the locale and SPP connect actions, with the same logic as the matching
     * branches of LHDCBroadcastReceiver.
     */
    private class AppUpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                String curLanguage = Locale.getDefault().getLanguage();
                String preLanguage = SharedPreferencesManager.getString(ConstantUtil.INSTANCE.getKEY_CURLANGUAGE());
                Log.d(TAG, "系统语言改变了 ! curLanguage:" + curLanguage + ",preLanguage:" + preLanguage);
                if (!preLanguage.equals(curLanguage)) {
                    reStartApp();
                }
            } else if (intent.getAction().equals(ConstantUtil.INSTANCE.getACTION_CONNECT_SPP())) {
                connectBle();
            }
        }
    }

    /**
     * 通过RSA获取用户token
     */
    protected void execGetUserTokenByRSA(String appId, GetUserTokenByRSACallback getUserTokenByRSACallback) {
        // Runs the token request asynchronously. On a successful response with a result, the token
        // is saved under KEY_SHOP_TOKEN before the callback runs; otherwise nothing is saved and
        // the callback is not called. A null callback is allowed.
        GetUserTokenByRSAExecutor mGetUserTokenByRSAExecutor = new GetUserTokenByRSAExecutor(appId);
        new StandardJsonServiceAsyncTask(mGetUserTokenByRSAExecutor, new IDataPopulate<ResponseDataBean<RefreshTokenRsqBean>>() {

            @Override
            public void onData(IExecutor<ResponseDataBean<RefreshTokenRsqBean>> provider,
                               ResponseDataBean<RefreshTokenRsqBean> data) {
                Log.v("", "success:" + (data != null && data.isSuccess()));
                if (data != null && data.isSuccess() && data.getResult() != null) {
                    SharedPreferencesManager.putString(KeyUtil.INSTANCE.getKEY_SHOP_TOKEN(), data.getResult().getToken());
                    if (getUserTokenByRSACallback != null) {
                        getUserTokenByRSACallback.onResult(data.getResult().getToken());
                    }
                }
                Log.v("", "login state:" + DormerioApplication.isLogin);
            }
        }, this, TAG).exec();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only the receivers that were created, so a subclass that registered neither
        // can still finish; super.onDestroy runs last.
        if (mLhdcBroadcastReceiver != null) {
            unregisterReceiver(mLhdcBroadcastReceiver);
        }
        if (mUpdateBroadcastReceiver != null) {
            unregisterReceiver(mUpdateBroadcastReceiver);
        }
        super.onDestroy();
    }

    protected boolean isHaveStr(String titleStr, String keyStr) {
        // A plain substring test: a null titleStr or keyStr throws NullPointerException, and an
        // empty keyStr always gives true.
        return titleStr.contains(keyStr);
    }
}
