/*
 * Drives a home-screen widget and a companion notification from broadcasts. onReceive routes each
 * action: connection-status changes become status text, device reply payloads are decoded in
 * dealReadData, and list clicks become command bytes in sendCommandToDevice. Decoded state goes to
 * the MemoryCacheManager notification map, SharedPreferences and the application's static
 * notifyOperateBean. Redraws then read that shared state back. execRefreshView builds the online
 * view with battery and name, setDeviceStatusText builds the offline view, and the list helpers
 * refresh WidgetRemoteViewsFactory data. Most helpers read mContext, so onReceive or onEnabled
 * must set it before any of them run.
 */
package com.dormerio.edifierconnect.notification;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.NotifyOperateBean;
import com.dormerio.edifierconnect.mode.WigetDataBean;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.DeviceUtilKt;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.WidgetUtilKt;
import com.dormerio.library.DensityUtil;
import com.dormerio.library.PermissionUtil;
import com.dormerio.library.SystemUtil;
import com.dormerio.library.Z;

import com.google.common.util.concurrent.ListenableFuture;

import java.text.SimpleDateFormat;
import java.util.List;

public class DesktopWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "DesktopWidgetProvider";

    private static final String clickListAction = "listClick";
    /**
     * Action used when an item in the RemoteViewsService list is clicked; onReceive only logs the
     * item type read under clickItemType.
     */
    private static final String clickItemAction = "itemClick";
    private static final String clickItemType = "itemType";

    /**
     * mIntent is created lazily as an explicit intent for AppWidgetService and reused by every
     * start path that needs it, including start().
     */
    private Intent mIntent, mBCSTIntent;
    /**
     * Set from the first id passed to onUpdate and sent to WidgetRemoteViewsService in
     * execRefreshView; it stays 0 on an instance whose onUpdate has not run.
     */
    private int appWidgetId;
    private ActivityManager mActivityManager;
    private Context mContext;
    private AppWidgetService bindService;
    private boolean isAppOnline = true;
    private SimpleDateFormat festivalDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the name and battery levels decoded during this instance's broadcasts; execRefreshView
     * treats an empty name or a zero level as "not known here" and falls back to the memory cache.
     */
    private WigetDataBean wigetDataBean = new WigetDataBean();
    /**
     * Bound to the main looper, so every delayed command posted here is queued from the main
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Read once when the instance is built and refreshed in the 0xc1/0xcc reply; the cast unboxes,
     * so the cache entry for this key is expected to hold an Integer.
     */
    private int funIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());

    /**
     * denoiseEnable is set from the 0xf2 battery reply; isWgtEnable follows onEnabled/onDisabled
     * and is only logged; updataListDatas reads the click flag into a local of the same name
     * rather than this field.
     */
    boolean denoiseEnable = true, isWgtEnable = false, isWgtClick = false;
    /**
     * Request code for status-click PendingIntents, incremented on each use so successive
     * getBroadcast calls on this instance pass different codes, starting at 222.
     */
    int bcFlags = 222;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.w(TAG, "onUpdate");
        // Only the first widget id is kept; any further ids in the array are logged by count but
        // not stored.
        appWidgetId = appWidgetIds[0];
        Log.w(TAG, "onUpdate , appWidgetIds_size:" + appWidgetIds.length + ",appWidgetId:" + appWidgetId);
    }

    /**
     * Dispatches on the action string. Status actions pick a status text, device payloads go to
     * dealReadData, list actions refresh factory data, and the A2DP and permission actions may
     * start a connection or a refresh. Each branch ends the broadcast on its own; nothing runs
     * after the if-chain.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider's own onReceive routes the standard widget actions to onUpdate,
        // onEnabled, onDeleted and the rest, so those callbacks run before the custom branches
        // below are tested.
        super.onReceive(context, intent);
        // Stored because the helpers (setDeviceStatusText, execRefreshView, getSelectTextColor and
        // others) read mContext rather than the context argument.
        mContext = context;
        String action = intent.getAction();
        Log.d(TAG, "-------> 接收到的Action  onReceive action:" + action);
        if (action.equals(ConstantUtil.INSTANCE.getACTION_APPWIDGET_LISTCLICK())) {//点击列表Item
            // The clicked item arrives as a Parcelable extra filled into the list's PendingIntent
            // template; a click without it is ignored.
            WidgetBean widgetBean = intent.getParcelableExtra("content");
            if (widgetBean == null)
                return;
            // Every item except index 444, which only opens the app, sets the persisted click
            // flag. The next updataListDatas then starts the factory's countdown timer and clears
            // the flag.
            if (widgetBean.getIndexType() != 444)
                SharedPreferencesManager.putBoolean(ConstantUtil.INSTANCE.getKEY_ISWGTCLICK(), true);
            sendCommandToDevice(widgetBean);
        } else if (action.equals("com.dormerio.bleStatus")) {//蓝牙状态变化
            // Statuses that match none of the branches still reach the notification update after
            // the chain.
            BleConnectStatus status = (BleConnectStatus) intent.getSerializableExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS());
            Log.d(TAG, "onReceive status:" + status);
            if (status == BleConnectStatus.A2DP_DISCONNECT) {//未连接a2dp设备
                setDeviceStatusText(context, context.getString(R.string.no_a2dp_title), false);
            } else if (status == BleConnectStatus.BLE_DISCONNECT) {//ble已断开
                setDeviceStatusText(context, context.getString(R.string.ble_status_disconnected), false);
            } else if (status == BleConnectStatus.A2DP_CONNECTED) {//A2DP已连接
                // An A2DP connection with no bound service, or with an empty A2DP list in it, is
                // shown as "no A2DP device" instead of "connecting".
                if (DormerioApplication.bindService == null || DormerioApplication.bindService.getA2dpListSize() == 0) {
                    setDeviceStatusText(context, context.getString(R.string.no_a2dp_title), false);
                } else {
                    setDeviceStatusText(context, context.getString(R.string.connecting_device), false);
                }
            } else if (status == BleConnectStatus.BLE_CONNECTED) {//BLE已连接，执行刷新操作
                // The notification is cleared first. The two early returns below then also skip
                // the status recording and notification redraw at the end of this branch, so in
                // those cases the notification stays cleared.
                NotificationOptManager.getInstance(mContext).clearNotification();
                boolean isOnForeground = DensityUtil.isAppOnForeground(context);
                Log.i(TAG, "isOnForeground:" + isOnForeground + ",isAppOnBackGround:" + DormerioApplication.isAppOnBackGround);
                // When the app is in the foreground and not flagged as backgrounded, the app
                // itself handles the new connection, so the widget sends no query.
                if (isOnForeground && !DormerioApplication.isAppOnBackGround)
                    return;
                Z.Log(TAG, "获取耳机功能集合 0xD8");
                if (DormerioApplication.bindService == null)
                    return;
                // The device-function query is queued 200 ms later through delaySendCommand; its
                // reply comes back as command 0xd8 and drives the follow-up queries in
                // dealReadData.
                delaySendCommand(200, CommandData.getInstance().getDeviceFunction());
            } else if (status == BleConnectStatus.BLE_SCANTIMEOUT) {//扫描不到设备
                int retryCount = intent.getIntExtra(ConstantUtil.INSTANCE.getKEY_RETRYCOUNT(), 0);
                Log.d(TAG, "BLE_SCANTIMEOUT_retryCount:" + retryCount);
                // With no retries, the failure text is shown with isClickConnect true, so tapping
                // the offline block sends the retry-connect broadcast; after retries a different
                // text is shown with no click action.
                if (retryCount == 0) {
                    Log.e(TAG, "160行 onReceive里面 BleConnectStatus.BLE_SCANTIMEOUT下执行setDeviceStatusText方法");
                    setDeviceStatusText(context, context.getString(R.string.connect_fail_wgt), true);
                } else {
                    Log.e(TAG, "163行 onReceive里面 BleConnectStatus.BLE_SCANTIMEOUT下执行setDeviceStatusText方法");
                    setDeviceStatusText(context, mContext.getString(R.string.connect_fail_wgt_app), false);
                }
            }
            // The bean is created on first use so the status can always be recorded before the
            // notification is redrawn from it.
            if (DormerioApplication.notifyOperateBean == null) {
                DormerioApplication.notifyOperateBean = new NotifyOperateBean();
            }
            DormerioApplication.notifyOperateBean.setBleConnectStatus(status);
            NotificationOptManager.getInstance(mContext).showNotification();

        } else if (action.equals(ConstantUtil.INSTANCE.getACTION_UPDATE_LIST())) {//列表指令控制和刷新
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, DesktopWidgetProvider.class);
            // Index 0 is the default when the extra is missing, which takes the toggle path below.
            int index = intent.getIntExtra(ConstantUtil.INSTANCE.getKEY_INDEX(), 0);
            Log.i(TAG, "update_list index:" + index);
            // List-mode indices carry an integer value rather than a selected flag. Index 25 is
            // accepted but returns without a refresh. Index 19 refreshes the denoise mode, 111 the
            // EQ selection, and 3, 17, 18 and 20 the scene mode; for example index 17 with value 0
            // calls refreshItemDataWithSceneMode(0).
            if (isSupportListMode(index)) {
                int eqValue = intent.getIntExtra(ConstantUtil.INSTANCE.getKEY_VALUE(), -1);
                Log.d(TAG, "update_list eqValue:" + eqValue);
                if (index == 25)
                    return;
                if (index == 19) {
                    WidgetRemoteViewsFactory.refreshItemDataWithDenoiseMode(eqValue);
                } else if (index == 111) {
                    WidgetRemoteViewsFactory.refreshItemData(eqValue);
                } else
                    WidgetRemoteViewsFactory.refreshItemDataWithSceneMode(eqValue);
            } else {
                // Other indices are plain toggles whose selected state comes from KEY_CONTENT,
                // false when absent.
                boolean isSelect = intent.getBooleanExtra(ConstantUtil.INSTANCE.getKEY_CONTENT(), false);
                Log.i(TAG, "refreshItemData_from_Bc index:" + index + ",isSelect:" + isSelect);
                WidgetRemoteViewsFactory.refreshItemData(index, isSelect);
            }
        } else if (action.equals(clickItemAction)) {//点击 RemoteViewsService 中的每个 Item
            Log.d(TAG, "itemType:" + intent.getIntExtra(clickItemType, -1));
        } else if (action.equals(ConstantUtil.INSTANCE.getACTION_UPDATE_SERVICE2APP())) {//更新UI
            // While the service reports a USB connection, device payloads for the widget are
            // ignored entirely.
            if (DormerioApplication.bindService != null && DormerioApplication.bindService.isConnectedUsb)
                return;
            // A payload proves the BLE link is up, so a stale status is corrected and the
            // notification redrawn once, before the payload is decoded.
            if (DormerioApplication.notifyOperateBean.getBleConnectStatus() != BleConnectStatus.BLE_CONNECTED) {
                DormerioApplication.notifyOperateBean.setBleConnectStatus(BleConnectStatus.BLE_CONNECTED);
                NotificationOptManager.getInstance(mContext).showNotification();
            }
            byte[] datas = intent.getByteArrayExtra(ConstantUtil.INSTANCE.getKEY_BLE_PAYLOAD());
            // Defaults to 0, which matches no case in dealReadData and so falls to its default
            // branch.
            int commandType = intent.getIntExtra(ConstantUtil.INSTANCE.getKEY_COMMAND_INDEX(), 0);
            Z.Log(TAG, "---> onReceive_wgt commandType:" + commandType);
            if (datas.length == 0)
                return;
            // Any exception from decoding, such as a payload shorter than a case reads, ends this
            // broadcast. Cache and view updates made before the throw remain.
            try {
                dealReadData(datas, commandType, context);
            } catch (Exception e) {
            }
        } else if (action.equals(ConstantUtil.INSTANCE.getACTION_APPWIDGET_DISCONNECTBLE())) {
            Log.e(TAG, "217行 onReceive里面 getACTION_APPWIDGET_DISCONNECTBLE下执行setDeviceStatusText方法");
            // Shown with isClickConnect true, so the offline block becomes a retry-connect button.
            setDeviceStatusText(context, context.getString(R.string.ble_status_disconnected_wgt), true);
        } else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
            // Only STATE_CONNECTED is handled; other states and the -1 default do nothing.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            Log.e(TAG, "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,STATE:" + state);
            if (state == BluetoothProfile.STATE_CONNECTED) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The result is only logged.
                boolean isServiceRuuning = isServiceRunning(context, "com.dormerio.edifierconnect.service.AppWidgetService");
                Log.e(TAG, "Ad2p 已连接 deviceName:" + device.getName() + ",isServiceRuuning:" + isServiceRuuning);
                Log.e(TAG, "226行 onReceive里面 BluetoothProfile.STATE_CONNECTED下执行setDeviceStatusText方法");
                setDeviceStatusText(context, context.getString(R.string.connecting_device), false);
                // The "connecting" text is shown first in every case. Only when the app is not in
                // the foreground does the widget go on to ask the service to connect.
                if (DensityUtil.isAppOnForeground(context) && !DormerioApplication.isAppOnBackGround)
                    return;
                // The service is asked to connect only when it exists and lists no A2DP device
                // yet; with a null service nothing further happens.
                if (DormerioApplication.bindService != null && DormerioApplication.bindService.getA2dpListSize() == 0) {
                    Z.Log(TAG, "-----connect 操作----- wgt");
                    DormerioApplication.bindService.connect();
                }
            }
        } else if (action.equals(ConstantUtil.INSTANCE.getACTION_APPWIDGET_PERMISSION_AWARD_CALLBACK())) {//动态权限授权回调
            // Once permission is granted, a connected device gets the full online view; otherwise
            // the widget falls back to "no A2DP device".
            if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()) {
                Log.e(TAG, "240行 onReceive里面  getACTION_APPWIDGET_PERMISSION_AWARD_CALLBACK  执行execRefreshView方法");
                execRefreshView(mContext);
            } else {
                Z.Log(TAG, "DormerioApplication.bindService IS null !");
                Log.e(TAG, "244行 onReceive里面  getACTION_APPWIDGET_PERMISSION_AWARD_CALLBACK下执行setDeviceStatusText方法");
                setDeviceStatusText(context, context.getString(R.string.no_a2dp_title), false);
            }
        } else if (action.equals(ConstantUtil.INSTANCE.getACTION_UPDATE_ALL())) {
            // Three outcomes: a connected device gets the online view, a known A2DP device gets
            // "connecting", and anything else, including a missing service, gets "no A2DP device".
            if (DormerioApplication.bindService != null) {
                if (DormerioApplication.bindService.isDeviceConnect()) {
                    Log.e(TAG, "-------> 250行 onReceive里面  getACTION_UPDATE_ALL  执行execRefreshView方法");
                    execRefreshView(mContext);
                } else if (DormerioApplication.bindService.getA2dpListSize() != 0) {
                    Log.e(TAG, "253行 onReceive里面  getACTION_UPDATE_ALL下执行setDeviceStatusText方法");
                    setDeviceStatusText(context, context.getString(R.string.connecting_device), false);
                } else {
                    Log.e(TAG, "256行 onReceive里面  getACTION_UPDATE_ALL下执行setDeviceStatusText方法");
                    setDeviceStatusText(context, context.getString(R.string.no_a2dp_title), false);
                }
            } else {
                Log.e(TAG, "260行 onReceive里面  getACTION_UPDATE_ALL下执行setDeviceStatusText方法");
                setDeviceStatusText(context, context.getString(R.string.no_a2dp_title), false);
            }
            // On this one brand, onEnabled kills the process through restartAPP after persisting
            // refreshWgt as true. The first UPDATE_ALL after that sees the flag, starts
            // AppWidgetService once and clears the flag, so later broadcasts do not start it
            // again.
            if (SystemUtil.getDeviceBrand().equals("ZTE")) {
                boolean isRefreshWgt_disable = SharedPreferencesManager.getBoolean("refreshWgt", false);
                Log.e(TAG, "isRefreshWgt_disable:" + isRefreshWgt_disable);
                if (isRefreshWgt_disable) {
                    if (mIntent == null)
                        mIntent = new Intent(context, AppWidgetService.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Expedited work is requested; if the app's expedited quota is used up,
                        // WorkManager runs it as ordinary work instead of dropping it.
                        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWork.class)
                                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                .build();
                        WorkManager.getInstance(context).enqueue(request);
                    } else
                        context.startService(mIntent);
                    SharedPreferencesManager.putBoolean("refreshWgt", false);
                }
            }
        }
    }

    /**
     * Posts the enqueue to the main-thread handler; the byte array is captured as given and
     * inserted into SendMessageManageProxy's queue after delayTime milliseconds.
     */
    private void delaySendCommand(long delayTime, final byte[] data) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SendMessageManageProxy.getInstance().insertCommandIntoQueue(data);
            }
        }, delayTime);
    }

    /**
     * Decodes one device reply by command code. result holds the payload only, and bytes are read
     * by fixed index with & 0xff to get 0..255. Each case writes its values to the memory cache,
     * preferences or notifyOperateBean, then refreshes the list, the full widget or the
     * notification.
     */
    private void dealReadData(byte[] result, int commandType, Context context) {
        // Skin saved by saveSkin when the 0xd8 reply arrived; the denoise cases below may replace
        // it with the live value from DeviceFunction.
        int deviceSkin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        switch (commandType) {
            // Byte 0 is the game/scene state (1 means on) and byte 1, if present, the
            // supported-list value, else 0. Payload [1, 3] stores "3,1", rebuilds the list and
            // redraws the notification; payload [1] has supportList 0 and just marks list item 3
            // as selected.
            case 0x08://查询游戏模式状态
                int gameModeState = result[0] & 0xff;
                DormerioApplication.notifyOperateBean.setGameMode(gameModeState == 1);
                int supportList = 0;
                if (result.length > 1)
                    supportList = result[1] & 0xff;
                Z.Log(TAG, "sceneMode_query result_get:" + gameModeState + ",supportList:" + supportList + ",data_length:" + result.length);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST(), supportList);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX(), gameModeState);
                SharedPreferencesManager.putString(KeyUtil.INSTANCE.getKEY_SP_SCENE_MODE_DATA(), supportList + "," + gameModeState);
                if (supportList != 0) {
                    updataListDatas(context);
                    NotificationOptManager.getInstance(mContext.getApplicationContext()).showNotification();
                } else {
                    setListSelectStatus(context, 3, gameModeState == 1, false);
                }
                break;
            // With a scene list, index 0 maps to showType 17 and index 2 to 18, anything else to
            // 3. setListSelectStatusWithValue sends all three to refreshItemDataWithSceneMode, so
            // e.g. index 2 ends as refreshItemDataWithSceneMode(2). Without a list, index 1 means
            // game mode on.
            case 0x09: {
                int sceneModeIndex = result[0] & 0xff;
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX(), sceneModeIndex);
                // Reads the value cached by a previous 0x08 reply; the cast unboxes, so that entry
                // must already be an Integer.
                int supportListValue = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST());
                SharedPreferencesManager.putString(KeyUtil.INSTANCE.getKEY_SP_SCENE_MODE_DATA(), supportListValue + "," + sceneModeIndex);
                if (supportListValue != 0) {
                    int showType = 3;
                    if (sceneModeIndex == 0)
                        showType = 17;
                    else if (sceneModeIndex == 2)
                        showType = 18;
                    setListSelectStatusWithValue(context, showType, sceneModeIndex, true);
                } else {
                    DormerioApplication.notifyOperateBean.setGameMode(sceneModeIndex == 1);
                    setListSelectStatus(context, 3, sceneModeIndex == 1, false);
                }
                break;
            }
            case 0x16:
                int jzControl = result[0] & 0xff;
                // A toast is shown only while the app is backgrounded and getCurrentActivityName
                // finds no activity; value 1 and value 6 each pick their own message, and all
                // other values do nothing.
                if (jzControl == 1 && DormerioApplication.isAppOnBackGround && FileUtil.getCurrentActivityName(mContext.getPackageName(), mContext) == null) {
                    Z.showLongtimeToast(mContext, mContext.getString(R.string.tws_tips));
                }
                if (jzControl == 6 && DormerioApplication.isAppOnBackGround && FileUtil.getCurrentActivityName(mContext.getPackageName(), mContext) == null) {
                    Z.showLongtimeToast(mContext, mContext.getString(R.string.jz_ql_disable_tip));
                }
                break;
            case 0x5A:
            case 0x5B:
                // A one-byte payload is ignored. Byte 1 value 1 selects list item 0 and value 2
                // selects item 2; any other value selects nothing but still clears both
                // notification flags, since each flag is set from an equality test.
                if (result.length > 1) {
                    int noiseCode = result[1] & 0xff;
                    if (noiseCode == 1)
                        setListSelectStatus(context, 0, true, false);
                    else if (noiseCode == 2)
                        setListSelectStatus(context, 2, true, false);
                    DormerioApplication.notifyOperateBean.setNosiseCancel(noiseCode == 1);
                    DormerioApplication.notifyOperateBean.setAmbientSound(noiseCode == 2);
                    NotificationOptManager.getInstance(mContext).showNotification();
                }
                break;
            case 0x81:
                // With two or more bytes, byte 0 is the status and byte 1 the mode; a single byte
                // is the mode with status 0. [0, 2] stores mode 2 and refreshes the scene-mode
                // item with value 2; [1, 2] rebuilds the whole list instead.
                int study_mode = result[result.length > 1 ? 1 : 0] & 0xff;
                Z.Log(TAG, "sceneMode_query study_mode:" + study_mode + ",data_length:" + result.length);
                int status = 0;
                if (result.length > 1)
                    status = result[0] & 0xff;
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_STUDY_MODE(), study_mode);
                if (status != 0) {
                    updataListDatas(context);
                    NotificationOptManager.getInstance(mContext.getApplicationContext()).showNotification();
                } else {
                    setListSelectStatusWithValue(context, 20, study_mode, true);
                }
                break;
            case 0x82:
                // Both this case and 0xc4 only re-query (learn status here, PEQ below) when the
                // app is in the background; the return here has the same effect as break.
                if (!DormerioApplication.isAppOnBackGround)
                    return;
                SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().queryLearnStatus());
                break;
            case 0xc4:
                if (!DormerioApplication.isAppOnBackGround)
                    return;
                SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().queryDevicPEQ());
                break;
            case 0xc6: {
                // Two bytes give "major.minor" and three give "major.minor.patch": [1, 0, 1] saves
                // "1.0.1". Only for one DEVICE_TYPE value and exactly that version string is the
                // list rebuilt.
                int major = result[0] & 0xff;
                int minor = result[1] & 0xff;
                int patch = 0;
                if (result.length >= 3)
                    patch = result[2] & 0xff;
                String version;
                if (result.length >= 3)
                    version = major + "." + minor + "." + patch;
                else
                    version = major + "." + minor;
                new SharedPreferencesInfo(context).SaveString(ConstantUtil.INSTANCE.getKEY_DEVICEVERSION(), version);
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && version.equals("1.0.1")) {
                    updataListDatas(context);
                }
                break;
            }
            case 0xf2:
                // TWS state byte
                int twsState = result[0] & 0xff;
                int leftLevel = result[1] & 0xff;
                int rightLevel = result[2] & 0xff;
                // State 4 carries one level in byte 3 plus a charge flag in byte 4; flag 3 forces
                // the level to 0. It is stored as the left battery and the view is redrawn at
                // once. This return also skips the twsOnline update below.
                if (twsState == 4) {
                    int shortFormLevel = result[3] & 0xff;
                    int chargeFlag = result[4] & 0xff;
                    if (chargeFlag == 3 || shortFormLevel == 0)
                        shortFormLevel = 0;
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), shortFormLevel);
                    NotificationOptManager.getInstance(mContext).showNotification();
                    execRefreshView(context);
                    return;
                }
                // A six-byte payload adds box level (byte 3), charge flag (byte 4) and the
                // denoise-enable nibble in byte 5. Four or five bytes take the nibble from byte 3
                // and zero the box level. Exactly three bytes leave denoiseEnable unchanged.
                if (result.length > 3) {
                    if (result.length == 6) {
                        // The enable flag is the high nibble of the byte: 0x1A gives (0x10 >> 4) =
                        // 1, so true; 0x2A gives 2, so false.
                        denoiseEnable = (result[5] & 0x0f0) >> 4 == 1;
                        int boxLevel = result[3] & 0xff;
                        int chargeFlag = result[4] & 0xff;
                        Log.i(TAG, "耳机盒 充电状态 soc:" + chargeFlag + ",boxBat:" + boxLevel);
                        // Charge flag 3 reports the box as 0, which execRefreshView later shows as
                        // offline.
                        boxLevel = (chargeFlag == 3) ? 0 : boxLevel;
                        Log.d(TAG, "耳机盒 电量值 " + boxLevel);
                        wigetDataBean.setBoxBattery(boxLevel);
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY(), boxLevel);
                        DormerioApplication.notifyOperateBean.setBoxBattery(boxLevel);
                    } else {
                        denoiseEnable = (result[3] & 0x0f0) >> 4 == 1;
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY(), 0);
                    }
                    Log.d(TAG, "denoiseEnable:" + denoiseEnable);
                    // For this skin the noise-cancel enable state follows state 3 rather than the
                    // nibble decoded above.
                    if (new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.DREAMPODS_PRO) {
                        DormerioApplication.notifyOperateBean.setNoiseCancelEnable(twsState == 3);
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_ISNOISECANCELENABLE(), twsState == 3);
                    } else {
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_ISNOISECANCELENABLE(), denoiseEnable);
                        DormerioApplication.notifyOperateBean.setNoiseCancelEnable(denoiseEnable);
                    }
                }
                DormerioApplication.twsOnline = twsState;
                // The silent side is zeroed by state: payload [1, 80, 70] gives left 80 and right
                // 0, state 2 gives left 0, and other states keep both levels.
                leftLevel = (twsState == 2) ? 0 : leftLevel;//单耳状态下
                rightLevel = (twsState == 1) ? 0 : rightLevel;
                Log.i(TAG, "leftBattery:" + leftLevel + ",rightBattery:" + rightLevel);
                wigetDataBean.setLeftBattery(leftLevel);
                wigetDataBean.setRightBattery(rightLevel);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), leftLevel);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY(), rightLevel);
                Log.e(TAG, "414行 onReceive里面  0xF2  执行execRefreshView方法");
                execRefreshView(context);
                break;
            case 0xc9:
                try {
                    // The whole payload is taken as the device name in UTF-8 and kept in both the
                    // cache and this instance's bean.
                    String deviceNameStr = new String(result, "UTF-8");
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME(), deviceNameStr);
                    wigetDataBean.setDeviceName(deviceNameStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "426行 onReceive里面  0xC9  执行execRefreshView方法");
                execRefreshView(context);
                break;
            case 0xca:
                Log.e(TAG, "430行 onReceive里面  0xCA  执行execRefreshView方法");
                execRefreshView(context);
                break;
            case 0xd0:
                // Only this case guards against an empty payload, though onReceive already drops
                // empty arrays.
                if (result.length == 0)
                    return;
                int leftBattery = result[0] & 0xff;
                wigetDataBean.setLeftBattery(leftBattery);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), leftBattery);
                Log.e(TAG, "617行 onReceive里面  0xD0  执行execRefreshView方法");
                execRefreshView(context);
                break;
            case 0xd5:
                // The EQ position is cached and persisted, then refreshed with isPEQ true, which
                // calls the single-argument refreshItemData.
                int curSelectPosition = result[0] & 0xff;
                Z.Log(TAG, "EQ获取回复-curSelectPosition:" + curSelectPosition);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ(), curSelectPosition);
                SharedPreferencesManager.putInt(ConstantUtil.INSTANCE.getKEY_CUREQ(), curSelectPosition);
                setListSelectStatus(context, curSelectPosition, true, true);
                break;
            case 0xc1:
            case 0xcc:
                int denoiseCode = result[0] & 0xff;
                // With the new BLE proxy and two bytes, byte 0 is the denoise function index and
                // byte 1 the mode code. Otherwise the function index is reset to 0 and byte 0 is
                // the code. [21, 3] gives funIndex 21 and code 3.
                if (DormerioApplication.isNewBleProxy && result.length > 1) {
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX(), denoiseCode);
                    denoiseCode = result[1] & 0xff;
                } else
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX(), 0);
                // Low nibble of the first device-function byte; most of the mapping below branches
                // on it.
                int deviceFun0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
                // The field is refreshed here so later clicks in sendCommandToDevice on this
                // instance see the new function index.
                funIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX(), denoiseCode);
                // Only 0xcc rebuilds the list; 0xc1 just changes the selection.
                if (commandType == 0xcc) {
                    updataListDatas(context);
                }
                SharedPreferencesManager.putInt(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX(), denoiseCode);
                Log.i(TAG, "降噪状态:" + denoiseCode + ",fun_0:" + deviceFun0 + ",funIndex:" + funIndex);
                // Devices with a function nibble of 14 or more, or function index 21, 24 or 25 and
                // up, show the raw code through refreshItemDataWithDenoiseMode and skip the older
                // mapping. [21, 3] ends here with value 3.
                if (deviceFun0 >= 14 || funIndex == 21 || funIndex == 24 || funIndex >= 25) {
                    setListSelectStatusWithValue(context, 19, denoiseCode, true);
                    return;
                }
                int listPos = 0;
                boolean isSelect = true;
                // Older mapping: each code sets the notification flags and picks listPos, then
                // setListSelectStatus marks that item. Codes outside 0..6 keep listPos 0 with
                // isSelect true. Example: code 4 selects item 2 with ambient sound on.
                switch (denoiseCode) {
                    case 0x0:
                    case 0x1:
                        // The live skin replaces the stored one; the comparison makes no
                        // difference to the result.
                        int newSkin = DeviceFunction.sharedInstance().isHaveFunction(14);
                        if (newSkin != deviceSkin)
                            deviceSkin = newSkin;
                        Z.Log(TAG, "降噪状态 " + denoiseCode + ",fun_0:" + deviceFun0 + ",skin:" + deviceSkin);
                        // For this skin, code 0 leaves the widget and notification as they are.
                        if (deviceSkin == SkinType.NEOBUDS_S && denoiseCode == 0x0)
                            return;
                        // Traced: nibble 12 with code 1 sets listPos 14, goes to the else below,
                        // sets standardNc and keeps 14 selected. Nibble 3 keeps listPos 0 and sets
                        // isSelect false, so item 0 is shown deselected.
                        if (deviceFun0 == 6 || deviceFun0 == 8 || deviceFun0 == 12 || deviceFun0 == 13)
                            listPos = 14;
                        DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                        DormerioApplication.notifyOperateBean.setAmbientSound(false);
                        if (deviceSkin == SkinType.DREAMPODS_PRO) {
                            DormerioApplication.notifyOperateBean.setAmbientSound(true);
                        }
                        DormerioApplication.notifyOperateBean.setAmbienceState(false);
                        DormerioApplication.notifyOperateBean.setMildNosiseCancel(false);
                        if (deviceFun0 == 6 || deviceFun0 == 11 || deviceFun0 == 13) {
                            if (deviceFun0 == 11) {
                                DormerioApplication.notifyOperateBean.setAmbientSound(true);
                                listPos = 2;
                            } else {
                                DormerioApplication.notifyOperateBean.setStandardNc(true);
                            }
                        } else {
                            DormerioApplication.notifyOperateBean.setStandardNc(false);
                            if (deviceSkin == SkinType.NEOBUDS_S || deviceFun0 == 12) {
                                DormerioApplication.notifyOperateBean.setStandardNc(true);
                                listPos = 14;
                            } else
                                isSelect = false;
                        }
                        // Function index 17 overrides every choice above: standard NC on, item 14
                        // selected.
                        if (funIndex == 17) {
                            DormerioApplication.notifyOperateBean.setStandardNc(true);
                            DormerioApplication.notifyOperateBean.setAmbienceState(false);
                            DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                            listPos = 14;
                            isSelect = true;
                        }
                        DormerioApplication.notifyOperateBean.setFwindDry(false);
                        break;
                    case 0x2:
                        DormerioApplication.notifyOperateBean.setNoiseCancelEnable(true);
                        DormerioApplication.notifyOperateBean.setNosiseCancel(true);
                        DormerioApplication.notifyOperateBean.setAmbientSound(false);
                        DormerioApplication.notifyOperateBean.setAmbienceState(true);
                        DormerioApplication.notifyOperateBean.setMildNosiseCancel(false);
                        DormerioApplication.notifyOperateBean.setStandardNc(false);
                        DormerioApplication.notifyOperateBean.setFwindDry(false);
                        if (funIndex == 17) {
                            DormerioApplication.notifyOperateBean.setStandardNc(false);
                            DormerioApplication.notifyOperateBean.setAmbienceState(false);
                            DormerioApplication.notifyOperateBean.setNosiseCancel(true);
                        }
                        // Item 12 is chosen only when positions 4..7 of the bit string read 0, 0,
                        // 1, 0; otherwise listPos stays 0.
                        String noiseStr = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
                        boolean isHaveNoiseCancel = noiseStr.charAt(7) == '0' && noiseStr.charAt(6) == '1' && noiseStr.charAt(5) == '0' && noiseStr.charAt(4) == '0';
                        if (isHaveNoiseCancel)
                            listPos = 12;
                        break;
                    case 0x03:
                        // For nibbles 5, 6, 8 and 11, and for the NEOBUDS_S skin, code 3 means
                        // mild noise cancel on item 1. Other devices treat it as ambient sound on
                        // item 2.
                        if (deviceFun0 == 5 || deviceFun0 == 6 || deviceFun0 == 8 || deviceFun0 == 11) {
                            DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                            DormerioApplication.notifyOperateBean.setAmbientSound(false);
                            DormerioApplication.notifyOperateBean.setMildNosiseCancel(true);
                            DormerioApplication.notifyOperateBean.setStandardNc(false);
                            DormerioApplication.notifyOperateBean.setFwindDry(false);
                            listPos = 1;
                        } else if (deviceSkin == SkinType.NEOBUDS_S) {
                            DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                            DormerioApplication.notifyOperateBean.setAmbientSound(false);
                            DormerioApplication.notifyOperateBean.setMildNosiseCancel(true);
                            DormerioApplication.notifyOperateBean.setStandardNc(false);
                            DormerioApplication.notifyOperateBean.setFwindDry(false);
                            listPos = 1;
                        } else {
                            DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                            DormerioApplication.notifyOperateBean.setAmbientSound(true);
                            listPos = 2;
                            if (deviceFun0 == 13) {
                                DormerioApplication.notifyOperateBean.setStandardNc(false);
                            }
                        }
                        if (funIndex == 17) {
                            DormerioApplication.notifyOperateBean.setStandardNc(false);
                            DormerioApplication.notifyOperateBean.setAmbienceState(true);
                            DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                        }
                        break;
                    case 0x04:
                        DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                        DormerioApplication.notifyOperateBean.setAmbientSound(true);
                        DormerioApplication.notifyOperateBean.setMildNosiseCancel(false);
                        DormerioApplication.notifyOperateBean.setStandardNc(false);
                        DormerioApplication.notifyOperateBean.setFwindDry(false);
                        listPos = 2;
                        break;
                    case 0x05:
                        // Code 5 selects item 15 with the fwindDry flag for the NEOBUDS_S skin and
                        // item 14 with standard NC for everything else.
                        if (deviceSkin == SkinType.NEOBUDS_S) {
                            DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                            DormerioApplication.notifyOperateBean.setAmbientSound(false);
                            DormerioApplication.notifyOperateBean.setAmbienceState(false);
                            DormerioApplication.notifyOperateBean.setMildNosiseCancel(false);
                            DormerioApplication.notifyOperateBean.setStandardNc(false);
                            DormerioApplication.notifyOperateBean.setFwindDry(true);
                            listPos = 15;
                        } else {
                            DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                            DormerioApplication.notifyOperateBean.setAmbientSound(false);
                            DormerioApplication.notifyOperateBean.setAmbienceState(false);
                            DormerioApplication.notifyOperateBean.setMildNosiseCancel(false);
                            DormerioApplication.notifyOperateBean.setStandardNc(true);
                            DormerioApplication.notifyOperateBean.setFwindDry(false);
                            listPos = 14;
                        }
                        break;
                    case 0x06:
                        DormerioApplication.notifyOperateBean.setNosiseCancel(false);
                        DormerioApplication.notifyOperateBean.setAmbientSound(false);
                        DormerioApplication.notifyOperateBean.setAmbienceState(false);
                        DormerioApplication.notifyOperateBean.setMildNosiseCancel(false);
                        DormerioApplication.notifyOperateBean.setStandardNc(false);
                        DormerioApplication.notifyOperateBean.setFwindDry(true);
                        listPos = 15;
                        break;
                }
                setListSelectStatus(context, listPos, isSelect, false);
                break;
            case 0xd8:
                // The function set must be stored first: saveSkin, updataListDatas and every check
                // below read it.
                DeviceFunction.sharedInstance().setDeviceFunction(result);
                saveSkin();
                // The name query is queued only while the app is backgrounded.
                if (DormerioApplication.isAppOnBackGround) {
                    byte[] bnData = CommandData.getInstance().queryBleName();
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bnData);
                }
                // For this DEVICE_TYPE the version query goes out by broadcast through
                // sendCommandToService instead of the local queue; its 0xc6 reply may trigger a
                // list rebuild.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb")) {
                    sendCommandToService(CommandData.getInstance().queryVersion());
                }
                updataListDatas(context);
                String function0Bits = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
                // Computed only for the log line; no decision depends on it.
                boolean isHaveNoiseCancel = function0Bits.charAt(7) == '0' && function0Bits.charAt(6) == '0' && function0Bits.charAt(5) == '0' && function0Bits.charAt(4) == '0';
                Log.d(TAG, "noiseStr:" + function0Bits + ",isHaveNoiseCancel:" + isHaveNoiseCancel);
                // A non-zero second function byte means battery can be read. Bit-string position 0
                // set queries the TWS state (reply 0xf2); otherwise the single battery is queried.
                if (DeviceFunction.sharedInstance().deviceFunction[1] != 0) {
                    String noiseStr = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
                    if (noiseStr.charAt(0) != '1') {
                        byte[] elecData = CommandData.getInstance().queryElectricity();
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(elecData);
                    } else
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().twsState());
                }

                // Two DEVICE_TYPE values get the denoise query delayed by 2000 ms and 1000 ms
                // through delayQueryQiangzaoStatus; all others queue it at once.
                if (WidgetUtilKt.isSupportDenoise()) {
                    byte[] denoiseData;
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00007700-0000-1000-8000-00805f9b34fb")) {
                        delayQueryQiangzaoStatus(2000);
                    } else if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00007900-0000-1000-8000-00805f9b34fb")) {
                        delayQueryQiangzaoStatus(1000);
                    } else {
                        denoiseData = CommandData.getInstance().queryQiangzaoStatus();
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(denoiseData);
                    }
                }
                // The PEQ query is sent a second later, and only while the app is backgrounded.
                if (DeviceType.hasEQ() && DormerioApplication.isAppOnBackGround) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            byte[] datas = CommandData.getInstance().queryDevicPEQ();
                            sendCommandToService(datas);
                        }
                    }, 1000);
                }
                // Game state is queried only if function 17 exists and bit 6 of its byte is 1;
                // learn status below uses bit 3 of function 21's byte the same way.
                if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 6) == 1) {
                    byte[] datas = CommandData.getInstance().getGameState();
                    sendCommandToService(datas);
                }
                if (DeviceFunction.sharedInstance().isHaveFunction(21) != -1) {
                    int study = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 3);
                    Log.i(TAG, "------>    study:" + study);
                    if (study == 1) {
                        byte[] datas = CommandData.getInstance().queryLearnStatus();
                        sendCommandToService(datas);
                    }
                }
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00005400-0000-1000-8000-00805f9b34fb") || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00006E00-0000-1000-8000-00805f9b34fb")) {
                    byte[] bytes = CommandData.getInstance().getEarmuffSwitch();
                    sendCommandToService(bytes);
                }
                // Redrawn once after all follow-up queries have been queued or scheduled.
                NotificationOptManager.getInstance(mContext).showNotification();
                break;
            default:
                break;
        }
    }

    /**
     * Same query as the immediate path in the 0xd8 case, run on the main-thread handler after
     * delay milliseconds.
     */
    private void delayQueryQiangzaoStatus(long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "delayQueryQiangzaoStatus time:" + delay);
                byte[] denoiseData = CommandData.getInstance().queryQiangzaoStatus();
                SendMessageManageProxy.getInstance().insertCommandIntoQueue(denoiseData);
            }
        }, delay);
    }

    /**
     * Starts from function 14's value, then lets each matching DEVICE_TYPE set a fixed skin (111,
     * 6, 333, 8, 10); a later match would win. The result goes to the "skin" preference read by
     * dealReadData and sendCommandToDevice. It writes through mContext, so mContext must be set.
     */
    private void saveSkin() {
        int deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14);
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005000-0000-1000-8000-00805f9b34fb")) {
            deviceSkin = 111;
        }
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005400-0000-1000-8000-00805f9b34fb") || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00006E00-0000-1000-8000-00805f9b34fb")) {
            deviceSkin = 6;
        }
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005700-0000-1000-8000-00805f9b34fb") || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00003400-0000-1000-8000-00805f9b34fb")) {
            deviceSkin = 333;
        }
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00006a00-0000-1000-8000-00805f9b34fb") || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00007200-0000-1000-8000-00805f9b34fb")) {
            deviceSkin = 8;
        }
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00009100-0000-1000-8000-00805f9b34fb")) {
            deviceSkin = 10;
        }
        Z.Log(TAG, "saveSkin_deviceSkin:" + deviceSkin);
        new SharedPreferencesInfo(mContext).SaveInt("skin", deviceSkin);
    }

    private boolean isServiceRunning(Context context, String service_Name) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Lists running services and matches by class name; the result is used only for logging.
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfoList) {
            if (service_Name.equals(serviceInfo.service.getClassName())) return true;
        }
        return false;
    }

    /**
     * Rebuilds the list data and pushes a fresh layout. While USB is connected it instead shows
     * "no A2DP device" and clears the notification. A pending click flag starts the factory's
     * countdown timer and is cleared first, so the timer starts once per click.
     */
    private void updataListDatas(Context context) {
        if (DormerioApplication.bindService != null && DormerioApplication.bindService.isConnectedUsb) {
            Log.e(TAG, "741行 onReceive里面  updataListDatas函数下  执行setDeviceStatusText方法");
            setDeviceStatusText(context, context.getString(R.string.no_a2dp_title), false);
            if (mContext != null)
                NotificationOptManager.getInstance(mContext).clearNotification();
            return;
        }
        boolean isWgtClick = SharedPreferencesManager.getBoolean(ConstantUtil.INSTANCE.getKEY_ISWGTCLICK(), false);
        Log.d(TAG, "updataListDatas isWgtEnable:" + isWgtEnable + ",isWgtClick:" + isWgtClick + ", funIndex" + funIndex);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DesktopWidgetProvider.class);
        if (isWgtClick) {
            WidgetRemoteViewsFactory.excuCountDownTimer();
            SharedPreferencesManager.putBoolean(ConstantUtil.INSTANCE.getKEY_ISWGTCLICK(), false);
        }
        WidgetRemoteViewsFactory.updateInitList(context);
        // If the factory later reports a failed refresh, the offline view shows the refresh-failed
        // text, which setDeviceStatusText wires to the refresh broadcast.
        WidgetRemoteViewsFactory.setRefreshWgtCallback(new OnRefreshWgtCallback() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "763行 onReceive里面  onRefresh回调下  执行setDeviceStatusText方法");
                setDeviceStatusText(context, context.getString(R.string.refresh_fail_wgt_device), false);
            }
        });
        // Dark mode is read from the night bits of uiMode; the same test picks the dark layout and
        // white text in the other helpers.
        boolean isDarkBg = (mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Data change is signalled for every widget id of this provider, so each widget's list
        // re-reads the factory.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(componentName), R.id.widget_list);
        appWidgetManager.updateAppWidget(componentName, getRemoteViews(isDarkBg, context));
    }

    /**
     * Inflates a fresh RemoteViews for the dark or light layout; callers set everything they need
     * on it before pushing it.
     */
    private RemoteViews getRemoteViews(Boolean isDarkBg, Context context) {
        return new RemoteViews(context.getPackageName(), isDarkBg ? R.layout.desktop_widget_layout_dark_new : R.layout.desktop_widget_layout);
    }

    /**
     * Marks one list item selected or deselected after a device reply. isPEQ sends the position to
     * the single-argument refreshItemData (EQ selection); otherwise the two-argument form sets
     * that item's state. The notification is redrawn first.
     */
    private void setListSelectStatus(Context context, int selectPosition, boolean isSelect, boolean isPEQ) {
        NotificationOptManager.getInstance(mContext.getApplicationContext()).showNotification();
        Log.i(TAG, "----> refreshItemData_from_device index:" + selectPosition + ",isSelect:" + isSelect + ",isEqMode:" + isPEQ);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DesktopWidgetProvider.class);
        if (isPEQ)
            WidgetRemoteViewsFactory.refreshItemData(selectPosition);
        else {
            Log.i(TAG, "---->  刷新方法refreshItemData");
            WidgetRemoteViewsFactory.refreshItemData(selectPosition, isSelect);
        }
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(componentName), R.id.widget_list);
        boolean isDarkBg = (mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        appWidgetManager.updateAppWidget(componentName, getRemoteViews(isDarkBg, context));
    }

    /**
     * Value-carrying refresh: showType 19 goes to the denoise mode, 111 to the EQ selection, and
     * anything else to the scene mode. Unlike setListSelectStatus it only signals a data change
     * and pushes no new layout.
     */
    private void setListSelectStatusWithValue(Context context, int showType, int position, boolean isPEQ) {
        NotificationOptManager.getInstance(mContext.getApplicationContext()).showNotification();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DesktopWidgetProvider.class);
        Log.i(TAG, "setListSelectStatusWithValue index:" + showType + ",value:" + position + ",isEqMode:" + isPEQ);
        if (showType == 19) {
            WidgetRemoteViewsFactory.refreshItemDataWithDenoiseMode(position);
        } else if (showType == 111) {
            WidgetRemoteViewsFactory.refreshItemData(position);
        } else
            WidgetRemoteViewsFactory.refreshItemDataWithSceneMode(position);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(componentName), R.id.widget_list);
    }

    /**
     * Builds the offline view: status text visible, list and online block hidden. The progress bar
     * shows only for the connecting text and the retry icon only for connect_fail_wgt. Texts are
     * compared with resource strings, so callers must pass the exact getString result.
     */
    private void setDeviceStatusText(Context context, String text, boolean isClickConnect) {
        boolean isDarkBg = (mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DesktopWidgetProvider.class);
        RemoteViews mRemoteViews = getRemoteViews(isDarkBg, context);
        mRemoteViews.setViewVisibility(R.id.device_offline_llyt, View.VISIBLE);
        mRemoteViews.setViewVisibility(R.id.connect_status_tv, View.VISIBLE);
        mRemoteViews.setTextViewText(R.id.connect_status_tv, text);
        mRemoteViews.setTextColor(R.id.connect_status_tv, getSelectTextColor(isDarkBg));
        mRemoteViews.setViewVisibility(R.id.widget_list, View.GONE);
        Log.e(TAG, "setDeviceStatusText方法 statusText:" + text);
        mRemoteViews.setViewVisibility(R.id.device_online_llyt, View.GONE);
        mRemoteViews.setViewVisibility(R.id.unconnect_status_tv, View.GONE);
        if (text.equals(context.getString(R.string.connecting_device))) {
            mRemoteViews.setViewVisibility(R.id.connect_pbr, View.VISIBLE);
        } else {
            if (text.equals(context.getString(R.string.no_a2dp_title)))
                mRemoteViews.setTextViewText(R.id.device_name_tv, "Dormerio Connect");
            mRemoteViews.setViewVisibility(R.id.connect_pbr, View.GONE);
        }
        if (text.equals(context.getString(R.string.connect_fail_wgt))) {
            mRemoteViews.setViewVisibility(R.id.retry_connect_iv, View.VISIBLE);
        } else
            mRemoteViews.setViewVisibility(R.id.retry_connect_iv, View.GONE);
        // Click wiring has three mutually exclusive cases. isClickConnect makes the offline block
        // send retry-connect. Otherwise the welcome text swaps to unconnect_status_tv with the
        // permission broadcast. The refresh-failed text makes the offline block send refresh.
        if (isClickConnect) {
            Log.d(TAG, "set reconnect OnClick statusText:" + text);
            Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_APPWIDGET_RETRY_CONNECT());
            intent.setPackage("com.dormerio.edifierconnect");
            // Each call uses a fresh request code from bcFlags and an immutable intent, since
            // these clicks carry no fill-in data.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, bcFlags++, intent, PendingIntent.FLAG_IMMUTABLE);
            mRemoteViews.setOnClickPendingIntent(R.id.device_offline_llyt, pendingIntent);
        } else if (text.equals(context.getString(R.string.desktopWidget_welcome))) {
            mRemoteViews.setViewVisibility(R.id.connect_status_tv, View.GONE);
            mRemoteViews.setViewVisibility(R.id.unconnect_status_tv, View.VISIBLE);
            mRemoteViews.setTextViewText(R.id.unconnect_status_tv, text);
            Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_APPWIDGET_PERMISSION_AWARD());
            intent.setPackage("com.dormerio.edifierconnect");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, bcFlags++, intent, PendingIntent.FLAG_IMMUTABLE);
            mRemoteViews.setOnClickPendingIntent(R.id.unconnect_status_tv, pendingIntent);
        } else if (text.equals(context.getString(R.string.refresh_fail_wgt_device))) {
            Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_APPWIDGET_REFRESH());
            intent.setPackage("com.dormerio.edifierconnect");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, bcFlags++, intent, PendingIntent.FLAG_IMMUTABLE);
            mRemoteViews.setOnClickPendingIntent(R.id.device_offline_llyt, pendingIntent);
        }
        appWidgetManager.updateAppWidget(componentName, mRemoteViews);
    }

    /**
     * Turns a clicked list item into a device command. With no device type known, it only starts
     * AppWidgetService, foreground on O and later, and sends nothing. Otherwise the item index
     * picks the command, and most cases skip an already-selected item. Any exception ends the
     * click silently.
     */
    private void sendCommandToDevice(WidgetBean widgetBean) {
        try {
            int index = widgetBean.getIndexType();
            if (DormerioApplication.DEVICE_TYPE == null) {
                Log.d(TAG, "------->  sendCommandToDevice indexType:" + index + ",isAppAlive:false");
                if (mIntent == null)
                    mIntent = new Intent(mContext, AppWidgetService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(mIntent);
                } else
                    mContext.startService(mIntent);
                return;
            }
            int deviceSkin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
            int deviceFun0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
            // Cached noise-cancel enable flag from the 0xf2 reply; the cast unboxes, so the entry
            // must already hold a Boolean.
            boolean isNoiseCancelEnable = (boolean) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_ISNOISECANCELENABLE());
            Log.d(TAG, "------->  sendCommandToDevice indexType:" + index + ",isAppAlive:true,isNoiseCancelEnable:" + isNoiseCancelEnable + ",isSelect:" + widgetBean.isSelected() + ",fun_0:" + deviceFun0 + ",funIndex:" + funIndex);
            byte[] bytes;
            switch (index) {
                case 0x0:
                    // Devices with the earmuff flag use the earmuff switch for item 0 (value 1)
                    // and item 2 (value 2) instead of the denoise commands.
                    if (DeviceUtilKt.isSupportEarmuffByte18Bit3()) {
                        byte[] datas = CommandData.getInstance().setEarmuffSwitch(1);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(datas);
                        return;
                    }
                    if (funIndex == 17 && widgetBean.isSelected())
                        return;
                    // On TWS-capable devices (bit-string position 0 set), any TWS state other than
                    // 3 refuses the change with a toast.
                    if (DormerioApplication.twsOnline != 3 && MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]).charAt(0) == '1') {
                        Toast.makeText(mContext, mContext.getString(R.string.jz_ql_disable_tip), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!DormerioApplication.notifyOperateBean.isNoiseCancelEnable() && (deviceFun0 == 5 || deviceFun0 == 6 || deviceFun0 == 8 || deviceFun0 == 3)) {
                        Toast.makeText(mContext, mContext.getString(R.string.jz_ql_disable_tip), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (deviceSkin == SkinType.NEOBUDS_S && widgetBean.isSelected())
                        return;
                    // Checks run in order and the first match decides. Nibble 6, function 16 equal
                    // to 9, and nibbles 12 and up all send code 2; function index 16 sends code 1.
                    // Each skips a selected item.
                    if ((DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f) == 6) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(2);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (DeviceFunction.sharedInstance().isHaveFunction(16) == 9) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(2);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (deviceFun0 >= 12) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(2);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (funIndex == 16) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(1);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    }
                    // Default toggle: a selected item sends 1 and an unselected one 2. Nibble 3
                    // with noise cancel enabled and the item unselected sends jiangzaoControl(2).
                    bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 2);
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                // Same guards as item 0, except the nibble 3 check is absent. Nibble 6 sends 3 and
                // function index 16 sends 2; the default toggles between 1 and 3.
                case 0x1:
                    if (DormerioApplication.twsOnline != 3 && MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]).charAt(0) == '1') {
                        Toast.makeText(mContext, mContext.getString(R.string.jz_ql_disable_tip), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!DormerioApplication.notifyOperateBean.isNoiseCancelEnable() && (deviceFun0 == 5 || deviceFun0 == 6 || deviceFun0 == 8)) {
                        Toast.makeText(mContext, mContext.getString(R.string.jz_ql_disable_tip), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (deviceSkin == SkinType.NEOBUDS_S && widgetBean.isSelected())
                        return;
                    if ((DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f) == 6) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(3);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (funIndex == 16) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(2);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    }
                    bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 3);
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                case 0x2:
                    if (DeviceUtilKt.isSupportEarmuffByte18Bit3()) {
                        byte[] datas = CommandData.getInstance().setEarmuffSwitch(2);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(datas);
                        return;
                    }
                    int fun_0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
                    Log.i(TAG, "fun_3:" + fun_0 + ",isSelected:" + widgetBean.isSelected() + ",funIndex:" + funIndex);
                    if (funIndex == 17 && widgetBean.isSelected())
                        return;
                    // Order decides overlaps, first match wins. Nibble 6 sends 4, nibbles 12 and
                    // up send 3, function 16 equal to 9 sends 1, and the NEOBUDS_S skin and
                    // function index 16 send 4. Nibbles 5 and 8 toggle 1/4, nibble 7 toggles 2/1,
                    // and the rest toggle 1/3. Nibble 13 with function index 16 therefore sends 3.
                    if (fun_0 == 6) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(4);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (fun_0 >= 12) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(3);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (DeviceFunction.sharedInstance().isHaveFunction(16) == 9) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(1);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (deviceSkin == SkinType.NEOBUDS_S) {
                        if (widgetBean.isSelected())
                            return;
                        // The selected case has already returned, so this always sends 4.
                        bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 4);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (funIndex == 16) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(4);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else if (fun_0 == 5 || fun_0 == 8) {
                        bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 4);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    } else if (fun_0 == 7) {
                        bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 2 : 1);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    } else {
                        bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 3);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    }
                    break;
                case 0x03:
                    // A non-zero cached supported-list value switches to scene state 1 unless
                    // already selected. Without it the item toggles game mode to the opposite of
                    // its selection.
                    int learnStatus = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST());
                    if (learnStatus != 0) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().setSceneModeState(1);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    } else {
                        bytes = CommandData.getInstance().setGameState(!widgetBean.isSelected());
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    }
                    break;
                case 0x0c:
                    if (widgetBean.isSelected())
                        return;
                    bytes = CommandData.getInstance().jiangzaoControl(2);
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                case 0x0d:
                    if (widgetBean.isSelected())
                        return;
                    bytes = CommandData.getInstance().jiangzaoControl(1);
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                case 0x0e:
                    // For nibbles other than 6 and 12 and function indices other than 17 and 23:
                    // nibble 8 toggles 1/5 and nibbles 11 and 13 send 1. Otherwise function index
                    // 16 sends 5 and the NEOBUDS_S skin toggles 1/0; anything else sends nothing.
                    if (deviceFun0 != 6 && deviceFun0 != 12 && funIndex != 17 && funIndex != 23) {
                        if (deviceFun0 == 8) {
                            bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 5);
                            SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                            break;
                        }
                        if (deviceFun0 != 11 && deviceFun0 != 13) {
                            if (funIndex == 16) {
                                if (widgetBean.isSelected())
                                    return;
                                bytes = CommandData.getInstance().jiangzaoControl(5);
                                SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                                return;
                            }
                            if (deviceSkin == SkinType.NEOBUDS_S) {
                                bytes = CommandData.getInstance().jiangzaoControl(!widgetBean.isSelected() ? 1 : 0);
                                SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                                return;
                            }
                            break;
                        }
                        bytes = CommandData.getInstance().jiangzaoControl(1);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        break;
                    }
                    // On the other path, function index 17 with noise cancel disabled refuses with
                    // a toast, a selected item is skipped, and otherwise code 1 is sent.
                    if (funIndex == 17 && !isNoiseCancelEnable) {
                        Toast.makeText(mContext, mContext.getString(R.string.jz_ql_disable_tip), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (widgetBean.isSelected())
                        return;
                    bytes = CommandData.getInstance().jiangzaoControl(1);
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    return;
                case 0x0f:
                    // The NEOBUDS_S skin sends 5 (the selected case returned already), function
                    // index 16 sends 3, and all others toggle between 1 and 6.
                    if (deviceSkin == SkinType.NEOBUDS_S) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 5);
                    } else if (funIndex == 16) {
                        if (widgetBean.isSelected())
                            return;
                        bytes = CommandData.getInstance().jiangzaoControl(3);
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                        return;
                    } else {
                        bytes = CommandData.getInstance().jiangzaoControl(widgetBean.isSelected() ? 1 : 6);
                    }
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                // Indices 0x11 and 0x12 are 17 and 18, the showTypes the 0x09 reply uses for scene
                // indices 0 and 2; clicking one requests that scene.
                case 0x11:
                    if (widgetBean.isSelected())
                        return;
                    bytes = CommandData.getInstance().setSceneModeState(0);
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                case 0x12:
                    if (widgetBean.isSelected())
                        return;
                    bytes = CommandData.getInstance().setSceneModeState(2);
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                case 0x13:
                    if (widgetBean.isSelected())
                        return;
                    // Reads the cache again at click time for the denoise-mode item.
                    boolean isNoiseCancelEnable_now = (boolean) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_ISNOISECANCELENABLE());
                    // With function index 19 and noise cancel disabled, every value except 4 and 6
                    // is refused, with a tip only when getCurrentActivityName finds no activity.
                    // With function index 16 and noise cancel disabled, values up to 3 are dropped
                    // silently; value 5 there is sent.
                    if (funIndex == 19 && !isNoiseCancelEnable_now && widgetBean.getEqValue() != 4 && widgetBean.getEqValue() != 6) {
                        if (FileUtil.getCurrentActivityName(mContext.getPackageName(), mContext) == null) {
                            Z.showLongtimeToast(mContext, mContext.getString(R.string.tws_tips));
                        }
                        return;
                    }
                    if (funIndex == 16 && !isNoiseCancelEnable_now && widgetBean.getEqValue() <= 3) {
                        return;
                    }
                    bytes = CommandData.getInstance().jiangzaoControl(widgetBean.getEqValue());
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                // Index 0x14 is 20, the showType the 0x81 reply refreshes; the item's value is
                // sent as the learn status. Index 111 below sends its value as the PEQ selection.
                case 0x14:
                    if (widgetBean.isSelected())
                        return;
                    bytes = CommandData.getInstance().setLearnStatus(widgetBean.getEqValue());
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                case 111:
                    if (widgetBean.isSelected())
                        return;
                    bytes = CommandData.getInstance().controlPEQ(widgetBean.getEqValue());
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(bytes);
                    break;
                // Opens the app by broadcasting to AppOpenBCReciver; onReceive leaves the click
                // flag unset for this index.
                case 444:
                    try {
                        Intent intent = new Intent(mContext, AppOpenBCReciver.class);
                        // lets the broadcast reach receivers of apps in the background
                        intent.addFlags(0x01000000);
                        mContext.sendBroadcast(intent);
                    } catch (Exception e) {
                        Log.e(TAG, "OPENAPP: ", e);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    private int getIntentType() {
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Hands the bytes to whichever receiver in the app's package handles
     * ACTION_APPWIDGET_SENDDATA, instead of inserting them into SendMessageManageProxy's queue.
     */
    protected void sendCommandToService(byte[] datas) {
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_APPWIDGET_SENDDATA());
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_BLE_DATA(), datas);
        intent.setPackage("com.dormerio.edifierconnect");
        mContext.sendBroadcast(intent);
    }

    /**
     * Builds and pushes the online view: logo, device name, battery row and the list adapter with
     * its click template. While USB is connected it shows "no A2DP device" and clears the
     * notification instead.
     */
    private void execRefreshView(Context context) {
        if (DormerioApplication.bindService != null && DormerioApplication.bindService.isConnectedUsb) {
            Log.e(TAG, "1127行 onReceive里面  execRefreshView函数下  执行setDeviceStatusText方法");
            setDeviceStatusText(context, context.getString(R.string.no_a2dp_title), false);
            if (mContext != null)
                NotificationOptManager.getInstance(mContext).clearNotification();
            return;
        }
        boolean isDarkBg = (mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Log.i(TAG, "execRefreshView ,isDarkBg:" + isDarkBg);
        NotificationOptManager.getInstance(mContext).showNotification();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DesktopWidgetProvider.class);
        RemoteViews mRemoteViews = getRemoteViews(isDarkBg, context);
        loadFestivalLogo(mRemoteViews);
        mRemoteViews.setViewVisibility(R.id.device_offline_llyt, View.GONE);
        mRemoteViews.setViewVisibility(R.id.widget_list, View.VISIBLE);
        Log.e(TAG, "widget_list列表控件======显示  execRefreshView方法下");
        mRemoteViews.setViewVisibility(R.id.device_online_llyt, View.VISIBLE);
        mRemoteViews.setTextColor(R.id.connect_status_tv, getSelectTextColor(isDarkBg));
        mRemoteViews.setTextColor(R.id.device_name_tv, getSelectTextColor(isDarkBg));
        String mDeviceName = wigetDataBean.getDeviceName();
        if (TextUtils.isEmpty(mDeviceName)) {
            // The bean is empty whenever this instance decoded no name, so the cached name is
            // used.
            mDeviceName = (String) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME());
        }
        int leftBattery = wigetDataBean.getLeftBattery();
        // Zero counts as unknown, so a real 0% reading from this broadcast is also replaced by the
        // cached level; both levels use this rule.
        if (leftBattery == 0)
            leftBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY());
        int rightBattery = wigetDataBean.getRightBattery();
        if (rightBattery == 0)
            rightBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY());
        int deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14);
        // Position 0 of the function bit string selects the two-earbud layout; everything else
        // gets the single-battery layout.
        if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]).charAt(0) == '1') {//tws类型是否支持
            Log.i(TAG, "device type is TWS deviceName:" + mDeviceName);
            mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, View.GONE);
            mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, View.GONE);
            mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, View.VISIBLE);
            mRemoteViews.setTextColor(R.id.left_battery_tv, getSelectTextColor(isDarkBg));
            mRemoteViews.setTextColor(R.id.right_battery_tv, getSelectTextColor(isDarkBg));
            mRemoteViews.setTextColor(R.id.box_battery_tv, getSelectTextColor(isDarkBg));
            mRemoteViews.setTextColor(R.id.left_battery_tip_tv, getSelectTextColor(isDarkBg));
            mRemoteViews.setTextColor(R.id.right_battery_tip_tv, getSelectTextColor(isDarkBg));
            mRemoteViews.setTextColor(R.id.box_battery_tip_tv, getSelectTextColor(isDarkBg));
            // For MINIONS_V2, two DEVICE_TYPE values, or a function byte 1 equal to 2,
            // showDiffBatteryOfJieliImage switches to the stepped-image layout. It hides the TWS
            // row shown just above.
            if (deviceSkin == SkinType.MINIONS_V2 || (DormerioApplication.DEVICE_TYPE != null && (DormerioApplication.DEVICE_TYPE.toString().equals("00007600-0000-1000-8000-00805f9b34fb") || DormerioApplication.DEVICE_TYPE.toString().equals("00007400-0000-1000-8000-00805f9b34fb"))) || isSupportFigureBatShow()) {//显示数字电量
                mRemoteViews.setTextColor(R.id.box_battery_jl_tv, getSelectTextColor(isDarkBg));
                mRemoteViews.setTextColor(R.id.left_battery_jl_tv, getSelectTextColor(isDarkBg));
                mRemoteViews.setTextColor(R.id.right_battery_jl_tv, getSelectTextColor(isDarkBg));
                showDiffBatteryOfJieliImage(leftBattery, R.id.left_battery_jl_iv, 2, mRemoteViews);
                showDiffBatteryOfJieliImage(rightBattery, R.id.right_battery_jl_iv, 3, mRemoteViews);
            }
            mRemoteViews.setTextViewText(R.id.left_battery_tv, leftBattery + "%");
            mRemoteViews.setTextViewText(R.id.right_battery_tv, rightBattery + "%");
            showDiffBatteryImage(leftBattery, R.id.left_battery_iv, mRemoteViews);
            showDiffBatteryImage(rightBattery, R.id.right_battery_iv, mRemoteViews);
            // A zero level replaces the percentage with the offline text; the image from
            // showDiffBatteryImage is already gray.
            if (leftBattery == 0)
                mRemoteViews.setTextViewText(R.id.left_battery_tv, context.getString(R.string.off_line));
            if (rightBattery == 0)
                mRemoteViews.setTextViewText(R.id.right_battery_tv, context.getString(R.string.off_line));
            // Bit 7 of function byte 17 adds the charging-box row and shrinks the name to 11 sp;
            // without it the name is 13 sp, and non-TWS devices use 15 sp.
            if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 7) == 1) {
                Log.v(TAG, "show_deviceName 1 deviceName:" + mDeviceName);
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 11);
                mRemoteViews.setTextViewText(R.id.device_name_tv, mDeviceName);
                int boxBattery = wigetDataBean.getBoxBattery();
                if (boxBattery == 0)
                    boxBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY());
                mRemoteViews.setViewVisibility(R.id.box_battery_llyt, View.VISIBLE);
                if (boxBattery == 0)
                    mRemoteViews.setTextViewText(R.id.box_battery_tv, mContext.getString(R.string.off_line));
                else
                    mRemoteViews.setTextViewText(R.id.box_battery_tv, boxBattery + "%");
                if (deviceSkin == SkinType.MINIONS_V2 || (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00007600-0000-1000-8000-00805f9b34fb")) || (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00007400-0000-1000-8000-00805f9b34fb")) || isSupportFigureBatShow()) {
                    showDiffBatteryOfJieliImage(boxBattery, R.id.box_battery_jl_iv, 1, mRemoteViews);
                }
                showDiffBatteryImage(boxBattery, R.id.box_battery_iv, mRemoteViews);
            } else {
                Log.v(TAG, "show_deviceName 2 deviceName:" + mDeviceName + ",isDark:" + isDarkBg);
                mRemoteViews.setTextViewText(R.id.device_name_tv, mDeviceName);
                mRemoteViews.setViewVisibility(R.id.box_battery_llyt, View.GONE);
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 13);
            }
        } else {
            Log.v(TAG, "show_deviceName 3 deviceName:" + mDeviceName);
            mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 15);
            mRemoteViews.setTextViewText(R.id.device_name_tv, mDeviceName);
            mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, View.GONE);
            mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, View.GONE);
            // A wired device shows its battery row only when the second function byte is non-zero
            // and the skin is not S3000; the level shown is the left value.
            boolean isSupportSigBattery = DeviceFunction.sharedInstance().deviceFunction[1] != 0;
            if (deviceSkin == SkinType.S3000 || !isSupportSigBattery) {
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, View.GONE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, View.GONE);
            } else {
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, View.GONE);
                mRemoteViews.setTextViewText(R.id.wired_battery_tv, leftBattery + "%");
                showDiffBatteryImage(leftBattery, R.id.wired_battery_iv, mRemoteViews);
            }
        }
        Intent intent = new Intent(context, WidgetRemoteViewsService.class);
        // The widget id recorded in onUpdate goes to the list service with the adapter intent.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        mRemoteViews.setRemoteAdapter(R.id.widget_list, intent);
        Intent actionIntent = new Intent(context, DesktopWidgetProvider.class);
        actionIntent.setAction(ConstantUtil.INSTANCE.getACTION_APPWIDGET_LISTCLICK());
        // The intent's own URI is set as its data so it differs from other broadcasts to this
        // provider when intents are matched.
        actionIntent.setData(Uri.parse(actionIntent.toUri(Intent.URI_INTENT_SCHEME)));
        // The template must be mutable: each list item fills in its WidgetBean under "content",
        // which onReceive reads back on a click.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, actionIntent, PendingIntent.FLAG_MUTABLE);
        mRemoteViews.setPendingIntentTemplate(R.id.widget_list, pendingIntent);
        actionIntent.setAction(clickItemAction);
        appWidgetManager.updateAppWidget(componentName, mRemoteViews);
    }

    /**
     * Sets the app logo on the view; a failure is only logged and the view is pushed without it.
     */
    protected void loadFestivalLogo(RemoteViews mRemoteViews) {
        try {
            mRemoteViews.setImageViewResource(R.id.app_logo_iv, R.mipmap.app_logo);
        } catch (Exception e) {
            Z.Log(TAG, "loadFestivalLogo_Exception:" + e.getMessage());
        }
    }

    /**
     * White text on a dark background, the gray resource otherwise.
     */
    private int getSelectTextColor(boolean isDarkBg) {
        int accentColor = mContext.getResources().getColor(R.color.gray_3333);
        return isDarkBg ? mContext.getResources().getColor(R.color.white) : accentColor;
    }

    /**
     * Above 20 shows green, exactly 0 gray, and anything else red: 20 is red and 21 green. A
     * cached charging flag of 1 then replaces the image, whichever battery this call draws.
     */
    private void showDiffBatteryImage(int batteryValue, int imgResId, RemoteViews mRemoteViews) {
        Log.i(TAG, "batteryValue:" + batteryValue);
        if (batteryValue > 20) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.green_ball);
        } else if (batteryValue == 0) {
            mRemoteViews.setImageViewResource(imgResId, R.drawable.shape_bat_status_gray);
        } else mRemoteViews.setImageViewResource(imgResId, R.drawable.shape_bat_status_red);
        int isCharging_device = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CHARGING_BATTERY());
        if (isCharging_device == 1) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.main_charging_icon_com);
        }
    }

    /**
     * type says which battery is drawn: 1 box, 2 left, 3 right. The layout is switched to the
     * stepped-image row first. Without bit 7 of function byte 17 the box views are hidden and a
     * box call stops there. Levels map in steps of ten: 85 gives b_90, 91 gives b_100, 10 gives
     * b_10.
     */
    private void showDiffBatteryOfJieliImage(int batteryValue, int imgResId, int type, RemoteViews mRemoteViews) {
        Log.i(TAG, "showDiffBatteryOfJieliImage_batteryValue:" + batteryValue);
        mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, View.GONE);
        mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, View.GONE);
        mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, View.VISIBLE);
        boolean isShowBoxBat = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 7) == 1;
        if (!isShowBoxBat) {
            mRemoteViews.setViewVisibility(R.id.jieli_box_wgt_iv, View.GONE);
            mRemoteViews.setViewVisibility(R.id.box_battery_jl_tv, View.GONE);
            mRemoteViews.setViewVisibility(R.id.box_battery_line_iv, View.GONE);
            mRemoteViews.setViewVisibility(R.id.box_battery_jl_iv, View.GONE);
            if (type == 1)
                return;
        } else {
            mRemoteViews.setViewVisibility(R.id.jieli_box_wgt_iv, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.box_battery_jl_tv, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.box_battery_line_iv, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.box_battery_jl_iv, View.VISIBLE);
        }
        mRemoteViews.setViewVisibility(imgResId, View.VISIBLE);
        setBatteryTextVisibilityOfJieli(false, type, mRemoteViews);
        if ((batteryValue > 90 && batteryValue <= 100)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_100);
        } else if ((batteryValue > 80 && batteryValue <= 90)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_90);
        } else if ((batteryValue > 70 && batteryValue <= 80)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_80);
        } else if ((batteryValue > 60 && batteryValue <= 70)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_70);
        } else if ((batteryValue > 50 && batteryValue <= 60)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_60);
        } else if ((batteryValue > 40 && batteryValue <= 50)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_50);
        } else if ((batteryValue > 30 && batteryValue <= 40)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_40);
        } else if ((batteryValue > 20 && batteryValue <= 30)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_30);
        } else if ((batteryValue > 10 && batteryValue <= 20)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_20);
        } else if ((batteryValue <= 10 && batteryValue > 0)) {
            mRemoteViews.setImageViewResource(imgResId, R.mipmap.b_10);
        } else {
            // Zero, negative and values above 100 hide the image and show that battery's text
            // instead.
            mRemoteViews.setViewVisibility(imgResId, View.GONE);
            setBatteryTextVisibilityOfJieli(true, type, mRemoteViews);
        }
    }

    /**
     * type 3 drives the right text, type 2 the left, and any other value the box text.
     */
    private void setBatteryTextVisibilityOfJieli(boolean isUnconnect, int type, RemoteViews mRemoteViews) {
        if (type == 3)
            mRemoteViews.setViewVisibility(R.id.right_battery_jl_tv, isUnconnect ? View.VISIBLE : View.GONE);
        else if (type == 2)
            mRemoteViews.setViewVisibility(R.id.left_battery_jl_tv, isUnconnect ? View.VISIBLE : View.GONE);
        else
            mRemoteViews.setViewVisibility(R.id.box_battery_jl_tv, isUnconnect ? View.VISIBLE : View.GONE);
    }

    protected boolean isTopActivity(Activity mActivity) {
        return ((ActivityManager.RunningTaskInfo) ((ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0)).topActivity.getClassName().contains(mActivity.getLocalClassName());
    }

    /**
     * True when function byte 1 equals 2; this selects the stepped battery images in
     * execRefreshView.
     */
    private boolean isSupportFigureBatShow() {
        return DeviceFunction.sharedInstance().getByte(1) == 2;
    }

    /**
     * Starts AppWidgetService off the main thread, as start() does; static, so that WorkManager
     * can create it. An exception is logged and reported as a failure,
     * with no retry.
     */
    public static class MyWork extends Worker {

        /**
         * WorkManager builds workers by reflection through this two-argument constructor, so its
         * signature must stay as is.
         */
        public MyWork(Context context, WorkerParameters workerParams) {
            super(context, workerParams);

        }

        @Override
        public ListenableWorker.Result doWork() {
            try {
                // Success is reported once the start request returns; the service itself is still
                // expected to enter the foreground shortly after.
                getApplicationContext().startForegroundService(new Intent(getApplicationContext(), AppWidgetService.class));
                return ListenableWorker.Result.success();
            } catch (Exception e) {
                Log.e(TAG, "doWork: ", e);
                return ListenableWorker.Result.failure();
            }
        }

        /**
         * Below Android 12 expedited work runs as a foreground service, which shows this
         * notification; without it the work fails there and the service is not started.
         */
        @Override
        public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
            // The service's own notification is reused, so expedited work and the service show the
            // same notification.
            Notification notification = AppWidgetService.linkNotification(getApplicationContext());
            // The ForegroundInfo is ready at once, so the future is returned already completed.
            return CallbackToFutureAdapter.getFuture(completer -> completer.set(new ForegroundInfo(1002, notification)));
        }
    }

    /**
     * Requires mContext and mIntent to be set on this instance, as onEnabled or
     * sendCommandToDevice do.
     */
    public void start() {
        mContext.startForegroundService(mIntent);
    }

    /**
     * Only logs.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.d(TAG, "onDeleted ,appWidgetId:" + appWidgetIds[0]);
        if (DormerioApplication.DEVICE_TYPE == null) {
            Log.d(TAG, "App be removed");
        }

    }

    /**
     * Sends the same retry-connect broadcast that the retry click in setDeviceStatusText triggers,
     * but directly.
     */
    protected void sendReConnectBleBc(Context context) {
        Log.d(TAG, "sendReConnectBleBc");
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_APPWIDGET_RETRY_CONNECT());
        intent.setPackage("com.dormerio.edifierconnect");
        context.sendBroadcast(intent);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Called when the last widget of this provider is removed.
        isWgtEnable = false;
        Log.d(TAG, "----onDisabled---");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d(TAG, "----onEnabled---");
        // On one brand the process is killed here through restartAPP, and the service start is
        // postponed to the next UPDATE_ALL broadcast, which reads the persisted flag.
        if (SystemUtil.getDeviceBrand().equals("ZTE")) {
            restartAPP();
            return;
        }
        isWgtEnable = true;//标记挂件Enable
        mContext = context;
        if (mIntent == null)
            mIntent = new Intent(mContext, AppWidgetService.class);
        // Same start path as the UPDATE_ALL branch: expedited work on O and later, a plain
        // startService before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWork.class)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build();
            WorkManager.getInstance(context).enqueue(request);
        } else
            context.startService(mIntent);
        // Without background location permission on M and later, the welcome text is shown;
        // setDeviceStatusText makes it send the permission-award broadcast when tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtil.checkBackGroundLocationPermission(context)) {
            Log.e(TAG, "1463行 onReceive里面  onEnabled(当该窗口小部件第一次添加到桌面时调用该方法)  执行setDeviceStatusText方法");
            setDeviceStatusText(context, context.getString(R.string.desktopWidget_welcome), false);
        }
    }

    /**
     * The flag is written before the kill so that it outlives the process; nothing after
     * killProcess runs, because it ends this process.
     */
    public static void restartAPP() {
        Log.e(TAG, "----killApp---");
        SharedPreferencesManager.putBoolean("refreshWgt", true);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Sends the same permission-award broadcast that the welcome text's click triggers.
     */
    protected void sendPermissionAwardedToApp() {
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_APPWIDGET_PERMISSION_AWARD());
        intent.setPackage("com.dormerio.edifierconnect");
        mContext.sendBroadcast(intent);
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Log.i(TAG, "onRestored: ");
    }

    /**
     * Indices whose list updates carry a value rather than a selected flag; onReceive uses this to
     * choose its refresh path for ACTION_UPDATE_LIST.
     */
    private static boolean isSupportListMode(int index) {
        return index == 19
                || index == 111
                || index == 3
                || index == 17
                || index == 18
                || index == 20
                || index == 25;
    }
}
