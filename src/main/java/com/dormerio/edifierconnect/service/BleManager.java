/*
 * Connects the app to a speaker through a chain of Bluetooth steps and then carries framed command
 * bytes both ways. connect() starts a background poll that waits until some A2DP device is
 * connected, then opens an A2DP profile proxy and collects the addresses of connected A2DP
 * devices. A low-latency BLE scan follows, and it accepts only an advertiser whose name and
 * manufacturer data match one of those addresses. The match opens either an SPP link or a GATT
 * link with notifications enabled. Outgoing data is split into 20-byte writes, and incoming chunks
 * are reassembled in the shared currentData buffer before being broadcast to the app. Several
 * boolean flags shared by the main thread, the poll thread and the callbacks stop a second connect
 * cycle from starting while one is running.
 */
package com.dormerio.edifierconnect.service;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.base.BasePresenter;
import com.dormerio.edifierconnect.bluetoothpair.bus.BLED;
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus;
import com.dormerio.edifierconnect.login.PointManager;
import com.dormerio.edifierconnect.login.UploadDataPresenter;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.RunnableThreadPollManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Singleton presenter for the whole link, reached through getInstance; connection progress is
 * reported only through sendStatus2App broadcasts.
 */
public class BleManager extends BasePresenter implements ControlPresenterBleInterface {
    //BLE 名称
    public static final String bleName = "DORMERIO BLE";
    private final static String TAG = "BleManager";
    /**
     * Largest single write in bytes; sendDataBySPP and sendData2Ble send longer arrays in chunks
     * of this size.
     */
    private static final int BUFFERSIZE = 20;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BleManager mSingleInstance;
    public BluetoothDevice device;
    public BleConnectStatus bleConnectStatus;
    /**
     * Colon-separated A2DP address of the matched speaker. It is cleared on each A2DP poll round
     * and set to "no address" when GATT drops, so the receiver's disconnect check matches only the
     * speaker that is currently linked.
     */
    public String A2DPAddress = "";
    private BluetoothGatt mBluetoothGatt; //蓝牙gatt回调器
    private BluetoothGattCharacteristic gatt_write; //gatt 数据写入通道
    private BluetoothGattCharacteristic gatt_read; //gatt 数据读取通道
    /**
     * Partial frame kept between notifications or SPP reads. The GATT path and the SPP path share
     * this one buffer.
     */
    private byte[] currentData = new byte[0];//保存数据
    private BluetoothLeScanner scanner; //低功耗蓝牙 扫描器
    private BluetoothAdapter bluetoothAdapter; //经典蓝牙 连接器
    private BluetoothProfile proxy;
    /**
     * Set once a scan result has been matched, so later results from the same scan cannot start a
     * second connection.
     */
    private boolean isScanedDevice = false;
    /**
     * True from the start of the A2DP poll until the proxy callback returns; connect() is ignored
     * while it is set.
     */
    private boolean isCheckA2DP = false;
    /**
     * Scan round counter. connect() resets it to 1, and the timer allows one extra round, so at
     * most two 12-second scans run per connect().
     */
    private int scanCount = 1;
    private OnInitialListener onInitialListener;
    /**
     * True while an SPP or GATT link is being opened; connect() does nothing until a success or
     * failure callback clears it.
     */
    private boolean isConnectingBle = false;
    /**
     * 是否启动了SPP连接通道,启动了SPP通道就是要进行SPP通道的数据传输
     */
    private boolean isSppConnect = false;
    /**
     * Main-looper handler used for delayed retries and for calling connectGatt on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothDevice bleDevice;
    /**
     * Addresses of the A2DP devices found connected in the last proxy check, in colon form; scan
     * results are compared against them.
     */
    private List<String> mA2DPAddressList = new ArrayList<>();

    /**
     * Remembers the context and listens for A2DP connection state broadcasts, so that losing the
     * speaker's audio link triggers a fresh connect cycle.
     */
    public BleManager(Context mContext) {
        context = mContext;
        device = null;

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        RegisterListenerUtils.registerReceiverEc(mContext, mFondDevieReceiver, intentFilter, true);

    }

    //单例模式
    public static BleManager getInstance(Context mContext) {
        // Only the first caller's context is kept; later calls return the same instance and ignore
        // their argument.
        if (mSingleInstance == null) {
            synchronized (BleManager.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new BleManager(mContext);
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * 1.2 发送数据
     *
     * @param dataObj 16进制字节数组
     */
    @Override
    public void sendData(Object dataObj) {
        // The argument must be a byte[]; any other type fails with a ClassCastException here.
        byte[] data = (byte[]) dataObj;
        Z.Log(TAG, "----sendData----" + MyUtils.Bytes2HexString(data));
        // No device type means no link is ready (the GATT disconnect path clears it), so the data
        // is dropped without any status broadcast.
        if (DormerioApplication.DEVICE_TYPE == null) {
            return;
        }
        // The channel is fixed by the last match: isSppConnect is set when the scanned device type
        // reports an SPP UUID.
        if (isSppConnect) {
            sendDataBySPP(data);
        } else {
            sendData2Ble(data);
        }
    }

    /**
     * 直接通过SPP通道传输数据
     *
     * @param data
     */
    private void sendDataBySPP(byte[] data) {
        // Arrays of up to 20 bytes go in one SPPUtil write; longer ones go to the chunked sender
        // on a pool thread.
        int len = data.length;
        if (len <= BUFFERSIZE) {
            Z.Log(TAG, "发送数据的16进制-->" + MyUtils.Bytes2HexString(data));
            SPPUtil.getInstance().writeDate(data);
        } else {
            //超过字节数20,使用SPP通道对数据进行分包发送
            sendDataToBleWithSubpackage(data, true);
        }
    }

    /**
     * 连接操作
     */
    @Override
    public void connect() {

        Log.d(TAG, "--------connect 操作------ isConnectingBle:" + isConnectingBle + ",isScanningBle:" + isScanningBle + ",isCheckA2DP:" + isCheckA2DP);
        // Runs only when no link attempt, scan or A2DP check is active, so repeated calls from the
        // retry paths cannot overlap.
        if (!isConnectingBle && !isScanningBle && !isCheckA2DP) {
            //类型为SPP或BLE
            scanCount = 1;
            //先停止之前的计时器,防止多次计时器计时
            if (countDownTimer != null) {
                // The scan timer is cancelled first so that its onFinish cannot fire into the new
                // cycle.
                countDownTimer.cancel();
            }
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Z.Log(TAG, "a2dp connecting");
            // This starts the chain A2DP poll, then profile proxy, then BLE scan, then SPP or GATT
            // connect.
            isConnectedA2DP();

        }
    }

    @Override
    public void stopSearchProduct() {
        // Also clears the A2DP-check flag, so a later connect() is not blocked by a check that was
        // interrupted.
        isCheckA2DP = false;
        if (scanner != null && BleManager.bluetoothIsLeEnabled()) {
            scanner.stopScan(scanCallback);
        }
    }

    private void startScan() {
        // The match flag is reset here, so each new scan can accept one device again.
        isScanedDevice = false;
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        Log.w(TAG, "scanner working ,isScanningBle:" + isScanningBle);
        // A scan that is already running is left as it is, and neither the scan nor the timer is
        // started a second time.
        if (!isScanningBle) {
            List<ScanFilter> filterList = DeviceType.getFilterList();
            ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);  //设置扫描模式为高质量模式(scan_mode_low_latency)
            //api level>=23的时候设置回到类型为callback_type_all_matches
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Every matching advertisement is reported, not only the first one, where the
                // platform supports the setting.
                builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            }
            scanner.startScan(filterList, builder.build(), scanCallback);
            // Starts the 12-second timeout that either rescans or reports BLE_SCANTIMEOUT.
            delayReScan();
        }
    }

    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 判断是否包含SPP连接通道
     *
     * @param searchUUID 搜索到的UUID
     * @return
     */
    private boolean isSPPConnect(String searchUUID) {
        // Exact, case-sensitive string comparison: an upper-case form of the same UUID returns
        // false.
        if (searchUUID.equals("00003300-0000-1000-8000-00805f9b34fb")) {
            return true;
        }
        return false;
    }

    private void stopScanBle() {
        Log.d(TAG, "---stopScanBle--- isScanningBle:" + isScanningBle);
        // Cancelling the timer here keeps a found device from being followed by a timeout
        // broadcast.
        countDownTimer.cancel();
        if (bluetoothIsLeEnabled()) {
            if (scanner != null && isScanningBle) {
                scanner.stopScan(scanCallback);
            }

        }
        // Cleared even when Bluetooth is off and no stopScan call was made, so connect() can run
        // again.
        isScanningBle = false;
    }

    /**
     * 搜索时的计时器,开始计时之后如果在12秒内未搜索到设备则超时.
     */
    boolean isScanningBle = false;
    /**
     * One-shot 12-second scan timeout. Ticks are ignored and only onFinish acts.
     */
    CountDownTimer countDownTimer = new CountDownTimer(12000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The scan is stopped before either branch, so no results arrive while a retry is
            // pending.
            if (scanner != null && BleManager.bluetoothIsLeEnabled()) {
                Log.d(TAG, "停止扫描,重连");
                scanner.stopScan(scanCallback);
            }
            // With scanCount starting at 1, the first timeout retries and the second one gives up.
            // For example, 1 goes to 2 and a rescan follows; on the next timeout 2 is not below 2,
            // so BLE_SCANTIMEOUT is sent.
            if (scanCount < 2) {
                scanCount++;
                Log.d(TAG, "来自 超时 connect: ");
                isScanningBle = false;
                // The retry goes back to the A2DP check instead of connect(), so scanCount is not
                // reset to 1; the 300 ms delay leaves time for stopScan to settle.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isConnectedA2DP();
                    }
                }, 300);
            } else {
                // Final timeout: the UI is told, and stopScanBle cancels the timer and clears the
                // scanning flag.
                sendStatus2App(BleConnectStatus.BLE_SCANTIMEOUT);
                stopScanBle();
            }
        }
    };

    private void delayReScan() {
        // Setting the flag before the timer starts makes connect() and startScan treat the scan as
        // running for the full 12 seconds.
        isScanningBle = true;
        countDownTimer.start();
        Z.Log(TAG, "计时器开始");
    }


    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            ScanRecord scanRecord = result.getScanRecord();
            // This local hides the class constant; the name check below uses BleManager.bleName
            // explicitly for the constant.
            String bleName = scanRecord.getDeviceName();

            if (bleName != null) {
                Z.Log(TAG, "bleName:" + bleName);
            }
            // Advertisements without a name cannot be matched and are skipped.
            if (bleName == null || bleName.isEmpty()) {
                return;
            }
            // The comparison ignores case, so "dormerio ble" matches as well.
            if (bleName.equalsIgnoreCase(BleManager.bleName)) {
                SparseArray<byte[]> sparseArray = scanRecord.getManufacturerSpecificData();
                // Only the first manufacturer entry is read. The code assumes one is present: an
                // empty array would throw here.
                byte[] crcData = sparseArray.valueAt(0);
                String key = "";
                Log.d(TAG, "data_tail:" + CommandData.getInstance().Bytes2HexString(scanRecord.getBytes()) + ",sparseArray_length:" + sparseArray.size());
                // The manufacturer ID is turned into bytes by CommandData.intToBytes and
                // hex-encoded, then put in front of the hex of its data to form a string
                // comparable with a MAC address.
                key = CommandData.getInstance().Bytes2HexString(CommandData.intToBytes(sparseArray.keyAt(0)));
                String address = CommandData.getInstance().Bytes2HexString(crcData);
                // For example, if key plus data read AABBCCDDEEFF, this matches the A2DP address
                // AA:BB:CC:DD:EE:FF once its colons are removed; the comparison ignores case.
                address = key + address;
                for (String mA2DPAddress : mA2DPAddressList) {
                    String str = mA2DPAddress.replaceAll(":", "");
                    Z.Log(TAG, "scanner name:" + bleName + " , address:" + str + " , specificData:" + address + ",isScanedDevice:" + isScanedDevice);
                    // Only the first matching result of a scan is used; after that isScanedDevice
                    // makes every later address check fail.
                    if (str.equalsIgnoreCase(address) && !isScanedDevice) {
                        A2DPAddress = mA2DPAddress;
                        isScanedDevice = true;
                        stopScanBle();
                        // The first advertised service UUID decides the device type, and with it
                        // which service, characteristic and SPP UUIDs apply.
                        ParcelUuid parcelUuid = scanRecord.getServiceUuids().get(0);
                        UUID uuid = parcelUuid.getUuid();
                        DeviceType.setDeviceType(uuid);
                        String sppUUID = DeviceType.getSppUUID();
                        bleDevice = result.getDevice();
                        Log.w(TAG, "Ble 设备 发现 --- A2DP 地址：" + A2DPAddress + " BLE地址：" + bleDevice.getAddress() + " 服务uuid:" + uuid.toString() + ",sppUUID:" + sppUUID);
                        // A device type that has an SPP UUID is linked over SPP, and all later
                        // sendData calls use that channel; otherwise the GATT path is used.
                        if (!TextUtils.isEmpty(sppUUID)) {
                            Log.d(TAG, "SPP 开始连接");
                            SPPUtil.getInstance().setSppUUID(UUID.fromString(sppUUID));
                            isSppConnect = true;
                            isConnectingBle = true;
                            // The link is opened to the BLE address of the scan result, while
                            // A2DPAddress keeps the audio address for the disconnect check.
                            SPPUtil.getInstance().connect(context, bleDevice.getAddress(), new SPPUtil.OnSPPResult() {
                                @Override
                                public void onReceiveData(byte[] data) {
                                    // SPP bytes go through the same reassembly as GATT
                                    // notifications.
                                    execParseReadData(data);
                                }

                                @Override
                                public void onLinked() {
                                    isConnectingBle = false;
                                    Z.Log("A2DP_BLE", "gatt service connected");
                                    sendStatus2App(BleConnectStatus.BLE_CONNECTED);
                                }

                                @Override
                                public void onFailed() {
                                    SPPUtil.OnSPPResult.super.onFailed();
                                    isConnectingBle = false;
                                    sendStatus2App(BleConnectStatus.BLE_DISCONNECT);
                                    Log.d(TAG, "来自 SPP 通道打开 失败 connect");
                                    // isConnectingBle is cleared before this call, so the retry
                                    // passes the guard in connect().
                                    connect();
                                }
                            });
                        } else {
                            // The flag is cleared explicitly so that sends after a previous SPP
                            // session now go over GATT.
                            isSppConnect = false;
                            connectBle(bleDevice);
                        }


                    }
                }

            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            Z.Log(TAG, "onBatchScanResults results:" + results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Stopping first clears isScanningBle; without that, the delayed connect() would be
            // blocked by its guard.
            stopScanBle();
            Log.e(TAG, "onScanFailed errorCode:" + errorCode);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, 500);
        }
    };
    BluetoothProfile.ServiceListener a2dpListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // The proxy is stored on the instance so that both exit paths can close it.
            BleManager.this.proxy = proxy;
            Z.Log("A2DP_BLE", "a2dp service connected");
            List<BluetoothDevice> devices = new ArrayList<>();
            // A null proxy leaves the list empty and takes the no-device branch.
            if (proxy != null) {
                devices = proxy.getConnectedDevices();
            }
            // No connected A2DP device: the check flag is cleared and the proxy closed before
            // reporting, and no scan is started.
            if (devices.size() == 0) {
                isCheckA2DP = false;
                Log.d(TAG, "A2DP未连接");
                Z.Log(TAG, "a2dp proxy device is empty");
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, BleManager.this.proxy);
                sendStatus2App(BleConnectStatus.A2DP_DISCONNECT);
                return;
            }
            Log.d(TAG, "A2DP_SIZE:" + devices.size());
            for (BluetoothDevice device : devices) {
                // Only devices still in the connected state are added, so devices reported but not
                // fully connected cannot be matched by the scan.
                if (proxy.getConnectionState(device) == BluetoothA2dp.STATE_CONNECTED) {
                    Z.Log(TAG, "A2DP连接  name:" + device.getName() + ",address:" + device.getAddress());
                    mA2DPAddressList.add(device.getAddress());
                }
            }


            isCheckA2DP = false;
            // The UI hears A2DP_CONNECTED before the scan starts; the proxy is closed only after
            // startScan, since the address list has already been copied.
            sendStatus2App(BleConnectStatus.A2DP_CONNECTED);
            startScan();
            Log.d(TAG, "closeProfileProxy");
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, BleManager.this.proxy);
        }

        @Override
        public void onServiceDisconnected(int profile) {
            isCheckA2DP = false;
            Log.d(TAG, "a2dp service disconnected");
        }
    };

    private void isConnectedA2DP() {
        // The flag is set before the thread starts, so a connect() call during the poll is
        // ignored; the list is cleared so that stale addresses cannot match.
        isCheckA2DP = true;
        mA2DPAddressList.clear();
        // The poll blocks by sleeping, so it runs on its own thread instead of the main thread.
        new Thread(() -> {
            int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
            if (a2dp != BluetoothProfile.STATE_CONNECTED) {
                Z.Log(TAG, "没有连接A2DP,ThreadName:" + Thread.currentThread().getName());
            }
            // There is no time limit: the loop runs until some A2DP device connects, about every
            // 400 ms.
            while (a2dp != BluetoothProfile.STATE_CONNECTED) {
                a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                A2DPAddress = "";
                // A2DP_DISCONNECT is broadcast again on every round while A2DP is down.
                sendStatus2App(BleConnectStatus.A2DP_DISCONNECT);
                Z.Log(TAG, "A2DP状态:" + a2dp + ",ThreadName:" + Thread.currentThread().getName());
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Z.Log(TAG, "a2dp connected,ThreadName:" + Thread.currentThread().getName());
            // The proxy arrives asynchronously in a2dpListener.onServiceConnected, which continues
            // the chain.
            bluetoothAdapter.getProfileProxy(context, a2dpListener, BluetoothProfile.A2DP);
            Log.d(TAG, "创建: ProfileProxy");
        }).start();
    }

    private BroadcastReceiver mFondDevieReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The device extra is read before the action check; only the disconnected branch uses
            // it.
            BluetoothDevice a2dpDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String log = null;

            if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                // When the extra is missing, -1 matches no case, and only the log line runs, with
                // a null suffix.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                Log.e(TAG, "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,STATE:" + state);
                switch (state) {
                    case BluetoothHeadset.STATE_CONNECTING:
                        log = " A2DP 设备正在连接";
                        break;
                    case BluetoothHeadset.STATE_CONNECTED:
                        log = " A2DP 设备已连接";
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        log = " A2DP 设备连接断开";
                        Log.d(TAG, " A2DP 设备连接断开 deviceName:" + a2dpDevice.getName() + ",deviceAddress:" + a2dpDevice.getAddress() + ",A2DPAddress:" + A2DPAddress);
                        // Only the speaker matched by the last scan triggers a reconnect; other
                        // A2DP devices going away are only logged.
                        if (TextUtils.equals(A2DPAddress, a2dpDevice.getAddress())) {
                            isConnectingBle = false;
                            // Drops both the GATT link and any SPP link before a new cycle starts.
                            disConnectBle();
                            Log.d(TAG, "来自 A2DP 设备连接断开 connect");
                            // isConnectingBle is cleared just above, so this connect() is not
                            // blocked by an attempt that was under way.
                            connect();
                        }
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTING:
                        log = " A2DP 设备正在断开连接";
                        break;
                }
                Log.e(TAG, bleName + log);
            }
        }
    };

    /**
     * Reports true when the adapter is fully on or in the BLE-only on state, the states in which
     * scan calls are made here.
     */
    public static boolean bluetoothIsLeEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        int state = adapter.getState();
        return (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_BLE_ON);
    }

    /**
     * 连接到设备
     *
     * @param device 设备的BluetoothDevice对象
     */
    public void connectBle(BluetoothDevice device) {
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return;
        }
        // Set before the asynchronous connect, so connect() stays blocked until a GATT callback
        // clears it.
        isConnectingBle = true;
        Z.Log(TAG, "gatt connecting");
        this.device = device;
        //校验当前系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //以autoConnect为false的直接连接方式通过LE连接
            mHandler.post(() -> {
                // On API 23 and later, TRANSPORT_LE forces an LE connection to dual-mode devices.
                // The returned handle is stored for later writes, and the result arrives in
                // mGattCallback.
                mBluetoothGatt = bluetoothAdapter.getRemoteDevice(device.getAddress()).connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            });
        } else {
            mHandler.post(() -> {
                mBluetoothGatt = bluetoothAdapter.getRemoteDevice(device.getAddress()).connectGatt(context, false, mGattCallback);
            });
        }
    }

    /**
     * 测试是否支持修改Mtu
     *
     * @param mtu MTU值
     * @return 是否支持改当前mtu
     */
    public boolean setMtu(int mtu) {
        // Only tells whether the MTU request was accepted for sending; the negotiated value
        // arrives later in onMtuChanged.
        if (mBluetoothGatt == null) {
            return false;
        }
        if (mBluetoothGatt.requestMtu(mtu)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前连接的MTU值
     *
     * @return
     */
    public int getMaxMtu() {
        // Tries 300 first. If that request is refused, it starts at 200 and adds 50 while requests
        // keep being accepted, then returns the value whose request came back false.
        int mtu = 300;
        if (setMtu(mtu)) {
            return mtu;
        }
        mtu = 200;
        while (setMtu(mtu)) {
            mtu += 50;
        }
        return mtu;
    }

    /**
     * 断开当前的蓝牙连接
     */
    public void disConnectBle() {
        // The GATT handle is kept here so that onConnectionStateChange can still close it; the SPP
        // socket is cancelled as well.
        if (mBluetoothGatt != null) {
            Log.d(TAG, "断开ble连接");
            mBluetoothGatt.disconnect();
        }
        SPPUtil.getInstance().cancel();
    }

    @Override
    public void disconnect() {
        // Unlike disConnectBle, this drops the reference and leaves SPP alone. Later sends then
        // fail the null checks, and the disconnect callback closes through its own gatt argument.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt = null;
        }
    }

    /**
     * 回调
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        int reConnectCount = 3;

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Z.Log("BLE00000", "onMtuChanged mtu=" + mtu + ",status=" + status);
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "nConnectionStateChange : " + status + "  newState : " + newState);
            // Services are discovered only after a connection, since the characteristics are
            // looked up in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.w(TAG, "搜索服务");
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.discoverServices();
                }
                reConnectCount = 3;
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                isConnectingBle = false;
                Log.w(TAG, "Ble 连接失败");
                // Clearing both characteristics and the device type makes sendData and
                // sendData2Ble refuse to send until a new link is ready.
                gatt_read = null;
                gatt_write = null;
                DormerioApplication.DEVICE_TYPE = null;
                A2DPAddress = "no address";
                // The handle is closed for each disconnect so that it is not leaked before
                // connectGatt opens a new one.
                gatt.close();
                sendStatus2App(BleConnectStatus.BLE_DISCONNECT);
                UploadDataPresenter.getInstance().upload(context, PointManager.UploadDataPoint.BleState, PointManager.UploadDataPoint.DisConnectBle, "");
                Log.d(TAG, "来自 连接设备失败 connect");
                // Every GATT disconnect, including a failed first connect, starts the whole A2DP
                // and scan cycle again.
                connect();
            }
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.d(TAG, "服务被发现: ");
            Z.Log("A2DP_BLE", "gatt service discovered");
            // The UUIDs come from the device type set by the scan match, so this callback relies
            // on that match having run first.
            String serviceUUID = DeviceType.getServiceUUID();
            Log.d(TAG, "serviceUUID:" + serviceUUID);
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
            // Without the expected service the link is dropped, and the disconnect callback retries.
            if (service == null) {
                gatt.disconnect();
                return;
            }
            String write = DeviceType.getWriteUUID();
            String read = DeviceType.getReadUUID();
            gatt_write = service.getCharacteristic(UUID.fromString(write));
            gatt_read = service.getCharacteristic(UUID.fromString(read));
            // BLE_CONNECTED is not sent here. sendConnectStatus sends it once notifications are
            // set up.
            if (gatt_read != null && gatt_write != null) {
                sendConnectStatus();
            } else {
                // A missing characteristic leads to a new discovery; this repeats for as long as
                // it keeps happening.
                gatt.discoverServices();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Empty notifications carry no frame and are ignored.
            byte[] data = characteristic.getValue();
            if (data.length == 0) {
                return;
            }

            String StringData = MyUtils.Bytes2HexString(data);
            Z.Log(TAG + " 接收原始数据", ": " + StringData);
            if (onInitialListener != null) {
                try {
                    onInitialListener.onData(MyUtils.stampToTime(System.currentTimeMillis() + "", true) + " || " + MyUtils.codeString(StringData) + " || " + new String(data, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // A frame starts with 0xBB. The next byte gives the payload length, and the frame ends
            // with two more bytes.
            int header = data[0] & 0xFF;
            // A 0xBB start of fewer than 3 bytes is dropped without touching the buffer.
            if (header == 0xBB && data.length < 3) {
                return;
            }
            // A chunk not starting with 0xBB is taken as a continuation and appended to the
            // buffered bytes. A 0xBB chunk starts over, so the old buffer is not used.
            if (header != 0xBB) {
                byte[] newData = new byte[data.length + currentData.length];
                System.arraycopy(currentData, 0, newData, 0, currentData.length);
                System.arraycopy(data, 0, newData, currentData.length, data.length);
                data = newData;
            }
            // One byte is too short to read the length, so it is kept for the next chunk.
            if (data.length < 2) {
                currentData = data;
                return;
            }
            //根据一个单位长度 计算需要移动的范围
            int realLen = data[1] & 0xFF;
            // The frame is complete when the total length equals the payload length plus 4. For
            // example, realLen 3 needs 7 bytes: 0xBB, length, 3 payload bytes and 2 trailing
            // bytes.
            int packLen = data.length - 4;
            // For example, a 20-byte first chunk with length byte 30 gives packLen 16 and is
            // buffered. A following 14-byte chunk makes 34 bytes, packLen 30, and the frame is
            // complete.
            if (realLen == packLen) {//表示是一句完整语句，直接发给APP
                //CRC校验
                if (CommandData.CRCCheck(data)) {
                    // The trailing two bytes are cut off after the check, so the app receives the
                    // header, length byte and payload.
                    byte[] finalPacket = new byte[data.length - 2];
                    System.arraycopy(data, 0, finalPacket, 0, finalPacket.length);
                    sendData2App(finalPacket);
                    currentData = new byte[0];
                } else {
                    Z.Log(TAG, "CRC验证失败");
                }
            } else if (packLen > realLen) {
                // Too many bytes for the declared length cannot be fixed by waiting, so the buffer
                // is thrown away.
                currentData = new byte[0];
                Z.Log(TAG, "数据长度错误");
            } else {
                // Too few bytes: the partial frame is kept until more data arrives.
                currentData = data;
                Z.Log(TAG, "数据长度错误");
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.w(TAG, "onDescriptorWrite");
            // Called after the notification descriptor write; this is the point where the GATT
            // link counts as usable.
            sendStatus2App(BleConnectStatus.BLE_CONNECTED);
        }
    };

    /**
     * 发送蓝牙连接成功的信号flag
     */
    private void sendConnectStatus() {
        // Notification is enabled on a background thread, and the descriptors are written in
        // onPostExecute on the main thread. Only one GATT operation may be pending, so
        // BLE_CONNECTED waits for onDescriptorWrite when a descriptor write was started.
        new AsyncTask<Object, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(Object[] objects) {
                // Returns false when notifications could not be enabled for the read
                // characteristic, which leads to the disconnect branch below.
                return mBluetoothGatt.setCharacteristicNotification(gatt_read, true);
            }

            @Override
            protected void onPostExecute(Boolean notificationEnabled) {
                Z.Log(TAG, notificationEnabled + " setCharacteristicNotification");
                try {
                    if (notificationEnabled) {
                        boolean writing = false;
                        List<BluetoothGattDescriptor> descriptorList = gatt_read.getDescriptors();
                        if (descriptorList != null && descriptorList.size() > 0) {
                            for (BluetoothGattDescriptor descriptor : descriptorList) {
                                // Only the client configuration descriptor (0x2902) is written;
                                // any other descriptor is skipped.
                                if (!UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(descriptor.getUuid())) {
                                    continue;
                                }
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                // writing becomes true if any write was accepted; then
                                // onDescriptorWrite sends BLE_CONNECTED instead of this method.
                                writing |= mBluetoothGatt.writeDescriptor(descriptor);
                            }
                        }
                        isConnectingBle = false;
                        Z.Log("A2DP_BLE", "gatt service connected");
                        // When no descriptor write started there will be no onDescriptorWrite
                        // callback, so the connected status is sent here.
                        if (!writing) {
                            sendStatus2App(BleConnectStatus.BLE_CONNECTED);
                        }
                        Log.d("BLE_CONNECTED", "BLE_CONNECTED: ");
                        UploadDataPresenter.getInstance().upload(context, PointManager.UploadDataPoint.BleState, PointManager.UploadDataPoint.ConnectedBle, "");
                    } else {
                        Z.Log(TAG, "gatt characteristicNotification false");
                        // The handle may have been dropped by disconnect() while the task ran,
                        // hence the null check.
                        if (mBluetoothGatt != null) {
                            mBluetoothGatt.disconnect();
                        }
                        isConnectingBle = false;
                        sendStatus2App(BleConnectStatus.BLE_DISCONNECT);
                        Log.d(TAG, "来自 Ble 通道打开 失败 connect");
                        // isConnectingBle is cleared above so this retry passes the connect()
                        // guard.
                        connect();
                    }
                } catch (Exception e) {
                    // An exception here is only logged: no status is sent, and isConnectingBle
                    // stays set if it came before the flag was cleared.
                    Log.d(TAG, "setCharacteristicNotification Exception:" + e.getMessage());
                }
            }
        }.execute();
    }


    /**
     * 解析收到的数据
     *
     * @param dtt 读取到的数据
     */
    private void execParseReadData(byte[] dtt) {
        // Reassembles SPP input with the same 0xBB framing and length rule as
        // onCharacteristicChanged, using the same currentData buffer.
        if (dtt.length == 0) {
            return;
        }

        String StringData = MyUtils.Bytes2HexString(dtt);
        Z.Log(TAG + " 接收原始数据", ": " + StringData);
        if (onInitialListener != null) {
            try {
                onInitialListener.onData(MyUtils.stampToTime(System.currentTimeMillis() + "", true) + " || " + MyUtils.codeString(StringData) + " || " + new String(dtt, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        int header = dtt[0] & 0xFF;
        if (header == 0xBB && dtt.length < 3) {
            return;
        }
        // The incoming array is only read; a continuation gets a new array that holds the buffered
        // bytes followed by this chunk.
        byte[] data = dtt;
        if (header != 0xBB) {
            data = new byte[dtt.length + currentData.length];
            System.arraycopy(currentData, 0, data, 0, currentData.length);
            System.arraycopy(dtt, 0, data, currentData.length, dtt.length);
        }
        if (data.length < 2) {
            currentData = data;
            return;
        }
        //根据一个单位长度 计算需要移动的范围
        int realLen = data[1] & 0xFF;
        // Same rule: complete when the length is realLen + 4. For example, length byte 5 needs 9
        // bytes.
        int packLen = data.length - 4;
        if (realLen == packLen) {//表示是一句完整语句，直接发给APP
            //CRC校验
            if (CommandData.CRCCheck(data)) {
                byte[] finalPacket = new byte[data.length - 2];
                System.arraycopy(data, 0, finalPacket, 0, finalPacket.length);
                sendData2App(finalPacket);
                currentData = new byte[0];
            } else {
                Z.Log(TAG, "CRC验证失败");
            }
        } else if (packLen > realLen) {
            currentData = new byte[0];
            Z.Log(TAG, "数据长度错误");
        } else {
            currentData = data;
            Z.Log(TAG, "数据长度错误");
        }
    }

    /**
     * 广播给UI
     *
     * @param status
     */
    protected void sendStatus2App(BleConnectStatus status) {
        // The last status is kept in a public field before the broadcast, for code that reads it
        // directly.
        bleConnectStatus = status;
        Intent intent = new Intent("com.dormerio.bleStatus");
        intent.putExtra("DEVICE_STATUS", status);
        // The explicit package means only this app receives the status broadcast.
        intent.setPackage("com.dormerio.edifierconnect");
        context.sendBroadcast(intent);
    }

    /**
     * 接收到数据发送给app
     *
     * @param data 数据
     */
    protected void sendData2App(byte[] data) {
        // Each complete frame goes out three ways: to the message proxy, on RxBus, and as a
        // package-limited broadcast.
        SendMessageManageProxy.getInstance().onReceiveData(data);
        Intent intent = new Intent("com.dormerio.service2App");
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_BLE_DATA(), data);
        intent.setPackage("com.dormerio.edifierconnect");
        RxBus.post(new BLED(data));
        context.sendBroadcast(intent);
    }

    /**
     * 主控板专用-无限制发送数据
     *
     * @param curWriteData 发送的数据
     */
    public void sendData2BleUnlimited(final byte[] curWriteData) {
        // Unlike sendData2Ble, there is no length check and no chunking, and nothing is reported
        // when the link is missing.
        if (curWriteData == null || gatt_write == null || mBluetoothGatt == null) {
            return;
        }
        // Each call starts its own thread with a 5 ms delay, so writes from calls made close
        // together may overlap.
        new Thread(() -> {
            try {
                Thread.sleep(5);
                gatt_write.setValue(curWriteData);
                boolean result = mBluetoothGatt.writeCharacteristic(gatt_write);
                if (result) {
                    Z.Log(TAG, "无限制发送数据：" + MyUtils.Bytes2HexString(curWriteData) + ",数据长度:" + curWriteData.length);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * ota
     *
     * @param data 数据
     */
    public void ota2BLE(final byte[] data) {
        //当数据为空或长度大于250或写通道为空或Gatt为空时return
        if (data == null) return;
        if (data.length > 250) return;
        if (gatt_write == null) return;
        if (mBluetoothGatt == null) return;
        // The write result is not checked; a refused write is dropped without notice.
        new Thread(() -> {
            try {
                Log.d(TAG, "ota2BLE data string:" + MyUtils.Bytes2HexString(data));
                Thread.sleep(5);
                gatt_write.setValue(data);
                mBluetoothGatt.writeCharacteristic(gatt_write);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * 发送数据
     *
     * @param data 发送的数据
     */
    private void sendData2Ble(final byte[] data) {
        // Any missing GATT part is reported to the UI as BLE_DISCONNECT before the data is
        // dropped.
        if (gatt_write == null || gatt_read == null || mBluetoothGatt == null) {
            Log.w(TAG, "BLE 连接中断,发送数据失败!");
            sendStatus2App(BleConnectStatus.BLE_DISCONNECT);
            return;
        }
        int len = data.length;
        // Up to 20 bytes are written at once on the calling thread.
        if (len <= BUFFERSIZE) {
            Z.Log(TAG, "发送数据的16进制-->" + MyUtils.Bytes2HexString(data));
            if (gatt_write == null) return;
            gatt_write.setValue(data);
            mBluetoothGatt.writeCharacteristic(gatt_write);
        } else {
            //超过字节数20,使用BLE通道对数据进行分包发送
            sendDataToBleWithSubpackage(data, false);
        }
    }

    /**
     * 对超过20字节的数据分包发送
     *
     * @param isSpp 是否是使用SPP通道传输
     * @param data  data
     */
    private void sendDataToBleWithSubpackage(final byte[] data, boolean isSpp) {
        // Runs on a pool thread because it sleeps one second after each chunk.
        RunnableThreadPollManager.getInstance().submitRunnable(new Runnable() {
            @Override
            public void run() {
                int start = 0;
                int len = data.length;
                while (start < len) {
                    // For example, 45 bytes are sent as 20, 20 and 5 bytes, about one second
                    // apart, so the whole send takes about three seconds.
                    if (len - start >= BUFFERSIZE) {
                        //剩余数据不少于20字节,取20字节发送
                        byte[] temp = new byte[BUFFERSIZE];
                        System.arraycopy(data, start, temp, 0, temp.length);

                        Z.Log(TAG, "字节超标 分包发送 的数据的16进制-->" + MyUtils.Bytes2HexString(temp));
                        if (isSpp) {
                            SPPUtil.getInstance().writeDate(temp);
                        } else {
                            gatt_write.setValue(temp);
                            mBluetoothGatt.writeCharacteristic(gatt_write);
                        }

                        // The one-second pause follows every chunk, including the last, before the
                        // loop ends.
                        start += BUFFERSIZE;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //剩余不足20字节的数据一次发送
                        int beginIndex = start;
                        // This works out to len, so the loop ends after the remainder is sent.
                        int endIndex = beginIndex + len - start;
                        byte[] temp = new byte[len - start];
                        System.arraycopy(data, beginIndex, temp, 0, temp.length);
                        Z.Log(TAG, "字节超标 分包发送 的数据的16进制-->" + MyUtils.Bytes2HexString(temp));
                        if (isSpp) {
                            SPPUtil.getInstance().writeDate(temp);
                        } else {
                            gatt_write.setValue(temp);
                            mBluetoothGatt.writeCharacteristic(gatt_write);
                        }
                        start = endIndex;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /**
     * 销毁当前实例,销毁后会立即断开BLE设备的连接
     */
    @Override
    public void destroy() {
        Z.Log("BleManager", "-----blemanager destroy-----");
        // Only the GATT link is dropped; the SPP link and the registered receiver are left as they
        // are.
        disconnect();
    }

    public void setOnInitialListener(OnInitialListener onInitialListener) {
        // A single listener; setting a new one replaces the old, and null stops the timestamped
        // raw-data text.
        this.onInitialListener = onInitialListener;
    }

    /**
     * Receives one text line per raw chunk: a timestamp, the MyUtils.codeString form of the hex,
     * and the bytes decoded as UTF-8.
     */
    public interface OnInitialListener {
        void onData(String data);
    }
}
