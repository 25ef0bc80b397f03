/*
 * Runs repeated classic Bluetooth discovery and offers found devices in an overlay dialog for
 * bonding or A2DP connection. onCreate builds the adapter, registers this service as its listener,
 * starts the first scan, subscribes to a cache-clear event and registers a status receiver. Each
 * found device goes to finding on a pool thread, which filters it and hands it to FindRunnable on
 * the main looper. FindRunnable adds the device to the single shared dialog and shows the dialog.
 * finished schedules the next scan round unless a bound device is connected, and status broadcasts
 * or pairing dismiss the dialog. The dialog field is shared by all these paths and is reset to
 * null when the dialog is dismissed.
 */
package com.dormerio.edifierconnect.bluetoothpair.service;

import android.app.ActivityManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.BluetoothAdapterReceiver;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.IBluetoothAdapter;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.OnBluetoothDeviceA2dpChangeListener;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.OnBluetoothDeviceBondChangeListener;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.OnBluetoothDeviceFindingListener;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.OnBluetoothDeviceFinishListener;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.OnBluetoothDevicePairListener;
import com.dormerio.edifierconnect.bluetoothpair.bluetooth.OnBluetoothDeviceRemoveListener;
import com.dormerio.edifierconnect.bluetoothpair.bus.DormerioBluetoothClearCacheEvent;
import com.dormerio.edifierconnect.bluetoothpair.bus.EventReceiver;
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus;
import com.dormerio.edifierconnect.bluetoothpair.dialog.DormerioBluetoothConnectedDialog;
import com.dormerio.edifierconnect.bluetoothpair.entity.DormerioBluetooth;
import com.dormerio.edifierconnect.bluetoothpair.helper.DormerioBluetoothHelper;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.RunnableThreadPollManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class DormerioBluetoothService extends Service implements
        OnBluetoothDeviceA2dpChangeListener<DormerioBluetooth>,
        OnBluetoothDeviceFinishListener<DormerioBluetooth>,
        OnBluetoothDeviceFindingListener<DormerioBluetooth>,
        OnBluetoothDeviceRemoveListener<DormerioBluetooth>,
        OnBluetoothDevicePairListener<DormerioBluetooth>,
        OnBluetoothDeviceBondChangeListener<DormerioBluetooth> {
    private static final String TAG = "DormerioBluetoothService";
    /**
     * Built once in onCreate. All scans, bonding and A2DP connections go through it, and onDestroy
     * releases it.
     */
    IBluetoothAdapter<DormerioBluetooth> bluetoothAdapter;
    /**
     * Holds the cache-clear subscription and is disposed in onDestroy.
     */
    CompositeDisposable disposable;
    /**
     * There is at most one dialog at a time. FindRunnable creates it lazily, and its dismiss
     * listener sets this back to null, so a later device builds a fresh dialog.
     */
    DormerioBluetoothConnectedDialog dormerioBluetoothConnectedDialog;
    /**
     * Created while the service is being constructed on the main thread, so delayed scan restarts
     * run on the main looper.
     */
    Handler handler = new Handler();
    Handler findingHandler;
    FindRunnable findingRunnable;

    /**
     * 判断当前app是否在前台运行
     */
    public static boolean isRunForeground(Context context) {
        // Compares each process name with the package name, so only the process named exactly
        // after the package counts. A process named with a ":suffix" does not match.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Z.Log(TAG,"-----onCreate----");
        //创建数据库
        AppDatabase.getInstance(getApplicationContext());
        disposable = new CompositeDisposable();
        Z.Log(TAG,this.getDir("db", Context.MODE_PRIVATE).getAbsolutePath() + "/");
        // The timings work out to 15000 ms per scan round, 1000 * 30 = 30000 ms for
        // bluetoothExpirationTime and 1000 * 60 * 1 = 60000 ms for deviceExistTime. Bonded devices
        // are filtered out, and each result is copied into a DormerioBluetooth.
        bluetoothAdapter = BluetoothAdapterReceiver
                .<DormerioBluetooth>newBuilder(this)
                .deviceFilter(DormerioBluetoothHelper::invalid)
                .converter(bluetooth -> new DormerioBluetooth(bluetooth.getDevice(), bluetooth.getRssi(), bluetooth.getScanRecord(), bluetooth.getFoundTime()))
                .clean(false)
                /*(boolean) 是否过滤已经配对的*/
                .filterBondedDevices(true)
                /*(毫秒) 单轮扫描超时时间*/
                .discoveryTimeout(15000)
                .bluetoothExpirationTime(1000 * 30)
                .deviceExistTime(1000 * 60 * 1)
                .build();
        // The listeners are registered before startDiscovery further down, so callbacks from the
        // first round reach this service.
        bluetoothAdapter.addBluetoothDeviceFindingListener(this);
        //监听扫描结束  扫描15秒后 自动关闭，所以这里需要开启下一轮扫描
        bluetoothAdapter.addBluetoothDeviceFinishListener(this);
        //监听a2dp 状态
        bluetoothAdapter.addBluetoothDeviceA2dpChangeListener(this);
        //监听配对列表移除的回调
        bluetoothAdapter.addBluetoothDeviceRemoveListener(this);
        //监听绑定状态回调
        bluetoothAdapter.addBluetoothDeviceBondChangeListener(this);
        //监听配对过程的回调
        bluetoothAdapter.addBluetoothDevicePairListener(this);

        //开启蓝牙扫描
        bluetoothAdapter.startDiscovery();

        // EventReceiver is given the same CompositeDisposable that onDestroy disposes.
        RxBus.toObservable(DormerioBluetoothClearCacheEvent.class)
                .subscribe(new EventReceiver<DormerioBluetoothClearCacheEvent>(disposable){
                    @Override
                    public void onNext(DormerioBluetoothClearCacheEvent dormerioBluetoothClearCacheEvent) {
                        Z.Log("BluetoothPair","清楚本地蓝牙列表");
                        bluetoothAdapter.devices().clear();
                    }
                });
        // All three actions reach bleStatusReceiver, but it acts only on "com.dormerio.bleStatus".
        // The two discovery actions pass through with no effect.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dormerio.bleStatus");
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        RegisterListenerUtils.registerReceiverEc(this, bleStatusReceiver, intentFilter,true);
    }

    /**
     * 扫描结束
     */
    @Override
    public void finished() {
        Log.d(TAG, "cancelDiscovery_finished");

        // When a bound device is connected, discovery is cancelled and no new round is scheduled.
        // Scanning then resumes only through another startDiscovery call, such as the one in
        // bleStatusReceiver.
        if(DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()){
            Log.d(TAG, "bind service disconnect");
            bluetoothAdapter.cancelDiscovery();
        }else{
            //开启下一轮扫描
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "startDiscovery");
                    bluetoothAdapter.startDiscovery();
                }
            }, 1000);
        }
    }

    @Override
    public void finding(DormerioBluetooth device) {
        // Runs on the pool thread. The checks go in order: a null device, an LE-only device type,
        // canNoDrawOverlays returning true, any connected device, an empty name, and a pending
        // LHDC rebond MAC. Classic and dual-mode devices pass the type check.
        Runnable runnable = () -> {
            if(device == null){
                return;
            }
            if (device.getDevice().getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                return;
            }
            if(DormerioBluetoothConnectedDialog.canNoDrawOverlays(this)){
                return;
            }
            Z.Log(TAG,"BluetoothPair_finding device info " + device + ",ConnectedDeviceList_Size:" + bluetoothAdapter.getConnectedDeviceList().size()
            + ",deviceType:" + device.getDevice().getType());

            if(bluetoothAdapter.getConnectedDeviceList() != null && bluetoothAdapter.getConnectedDeviceList().size() > 0){
                return;
            }

            // TextUtils.isEmpty treats null and "" alike, so unnamed devices never reach the
            // dialog.
            if(!TextUtils.isEmpty(device.getName()) && TextUtils.isEmpty(MemoryCacheManager.getInstance().getmLHDCReBondMac())){
                boolean isOpenSuspension_window = SharedPreferencesManager.getBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), false);
                Log.v(TAG,"addDormerioBluetooth isOpenSuspension_window:" + isOpenSuspension_window);
                // The flag is read again here, so turning it off stops new dialogs even while the
                // service keeps scanning.
                if(!isOpenSuspension_window){
                    return;
                }
                showDormerioBluetoothConnectedDialog(device);
            }
        };
        RunnableThreadPollManager.getInstance().submitRunnable(runnable);
    }

    /**
     * Called from a pool thread, so the dialog work is posted to the main looper.
     */
    private void showDormerioBluetoothConnectedDialog(DormerioBluetooth device) {
        if (findingHandler == null) {
            findingHandler = new Handler(Looper.getMainLooper());
        }
        if (findingRunnable == null) {
            findingRunnable = new FindRunnable();
        }
        // One FindRunnable instance is reused. If a second device is set before an earlier post
        // has run, both runs use the newer device.
        findingRunnable.setDevice(device);
        findingHandler.post(findingRunnable);
    }

    private class FindRunnable implements Runnable {
        private DormerioBluetooth device;

        public void setDevice(DormerioBluetooth device) {
            this.device = device;
        }

        @Override
        public void run() {
            Log.d(TAG, "show dormerio bluetooth connected dialog");
            if (dormerioBluetoothConnectedDialog == null) {
                // In the choice listener, BOND_NONE leads to createBond and BOND_BONDED to
                // connectA2dp. Any other bond state, such as bonding, only reaches the log call.
                dormerioBluetoothConnectedDialog = new DormerioBluetoothConnectedDialog(DormerioBluetoothService.this)
                        .setOnDormerioBluetoothConnectedDialogListener(bluetooth -> {
                            if (bluetooth.getBondState() == BluetoothDevice.BOND_NONE) {
                                Z.Log(TAG, "finding_createBond_state:" + bluetoothAdapter.createBond(bluetooth));
                            } else if (bluetooth.getBondState() == BluetoothDevice.BOND_BONDED) {
                                Z.Log(TAG, "finding_connectA2dp_state:" + bluetoothAdapter.connectA2dp(bluetooth));
                            } else {
                                Z.Log(TAG, "bluetooth connect fail ,because " + bluetooth.toString());
                            }
                        })
                        .setOnDormerioBluetoothConnectedDialogDismissListener(() -> {
                            Z.Log(TAG, "dormerioBluetoothConnectedDialog_finding Dismiss!");
                            dormerioBluetoothConnectedDialog = null;
                        });
            }

            // The device is added on every run, whether or not the dialog is then shown.
            dormerioBluetoothConnectedDialog.addDormerioBluetooth(device);
            if (!dormerioBluetoothConnectedDialog.isShowing()) {
                // The dialog is displayed only when it is not already showing and the app is in
                // the foreground. Otherwise the device is added without a display.
                if (DormerioBluetoothService.isRunForeground(DormerioBluetoothService.this)) {
                    Z.Log(TAG, "dormerioBluetoothConnectedDialog_finding Show! ");
                    // Only the device that triggers the display is marked selected.
                    device.setSelected(true);
                    dormerioBluetoothConnectedDialog.display();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released before discovery is cancelled, and the cancel result is only
        // logged.
        bluetoothAdapter.release();
        Log.d(TAG, "onDestroy isCancelSuccess:" + bluetoothAdapter.cancelDiscovery());
        disposable.dispose();
    }

    @Override
    public void a2dp(DormerioBluetooth device, int state) {
    }

    /*配对列表移除*/
    @Override
    public void remove(DormerioBluetooth device) {
        if(DormerioBluetoothConnectedDialog.canNoDrawOverlays(this)){
            return;
        }
        // The device is removed only when the dialog exists and is showing.
        if(dormerioBluetoothConnectedDialog != null && dormerioBluetoothConnectedDialog.isShowing()){
            dormerioBluetoothConnectedDialog.removeDormerioBluetooth(device);      //dialog 如果有的话就移除
            return;
        }
    }

    /*配对状态*/
    @Override
    public void pair(DormerioBluetooth device, STATE state) {
        if(DormerioBluetoothConnectedDialog.canNoDrawOverlays(this)){
            return;
        }
        // Bonding has begun, so the chooser dialog is dismissed, and its dismiss listener clears
        // the field.
        if(state == STATE.pairing){
            if(dormerioBluetoothConnectedDialog != null && dormerioBluetoothConnectedDialog.isShowing()){
                dormerioBluetoothConnectedDialog.dismiss();
                Z.Log(TAG, "pair_pairing dormerioBluetoothConnectedDialog Dismiss!");
            }
        }

        if(state == STATE.cancel){
            a2dp(device, 0);
            Z.Log("BluetoothPair", "pair cancel");
        }
    }

    /*绑定状态*/
    @Override
    public void bond(DormerioBluetooth device) {
        if(DormerioBluetoothConnectedDialog.canNoDrawOverlays(this)){
            return;
        }
        // The value 11 equals BluetoothDevice.BOND_BONDING.
        if(device.getBondState() == 11){          //绑定中
            a2dp(device, 1);
        }
    }
    private BroadcastReceiver bleStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.dormerio.bleStatus".equals(action)) {
                // If the extra is absent, status is null and matches none of the four statuses
                // below.
                BleConnectStatus status = (BleConnectStatus) intent.getSerializableExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS());
                // Only these four statuses dismiss a showing dialog; other statuses leave it as
                // it is.
                if (status == BleConnectStatus.BLE_CONNECTED || status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.REPAIR_FAIL || status == BleConnectStatus.A2DP_DISCONNECT) {
                    if (dormerioBluetoothConnectedDialog != null && dormerioBluetoothConnectedDialog.isShowing()) {
                        dormerioBluetoothConnectedDialog.dismiss();
                        Z.Log(TAG,"bleStatusReceiver dormerioBluetoothConnectedDialog Dismiss!");
                        // This sits inside the showing check, so A2DP_DISCONNECT restarts
                        // discovery only when a dialog was open.
                        if(status == BleConnectStatus.A2DP_DISCONNECT){
                            //开启下一轮扫描
                            Z.Log(TAG,"startDiscovery_bleStatusReceiver");
                            bluetoothAdapter.startDiscovery();
                        }
                    }
                }
            }
        }
    };
}
