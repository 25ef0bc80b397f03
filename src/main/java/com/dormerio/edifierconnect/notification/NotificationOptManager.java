package com.dormerio.edifierconnect.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.NotificationUpdateBCReciver;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.NotifyOperateBean;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceInfoUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.SystemUtil;

import java.text.SimpleDateFormat;

// Builds and shows the ongoing device notification and its remote views.
public class NotificationOptManager {

    private static final String TAG = "NotificationOptManager";

    /**
     * 自定义Notification
     */
    public static final int REQUEST_OPEN_ACTIVITY = 0x6f;
    public static final int NOTIFICATION_ID = 0x2714;

    public static final String EXTRA_NOTIFY_KEY = "NOTIFY_KEY";
    public static final String EXTRA_NOTIFY_DATA = "NOTIFY_DATA";
    public static final String EXTRA_NOTIFY_DATA_GAME = "NOTIFY_DATA_GAME";
    public static final String EXTRA_NOTIFY_ITEM_DATA = "NOTIFY_ITEM_DATA";

    public static final String EXTRA_NOTIFY_COLLAPSE = "NOTIFY_COLLAPSE";

    private static final String UPDATE_RECEIVE = "com.dormerio.edifierconnect.appWidgetUpdate";

    private NotificationManager notificationManager;

    /**
     * Double-checked locking. The volatile on mSingleton keeps other threads from seeing a
     * half-built instance. Only the first caller's context is kept; later arguments are ignored.
     */
    public static NotificationOptManager getInstance(Context context) {
        if (mSingleton == null) {
            synchronized (NotificationOptManager.class) {
                if (mSingleton == null) {
                    mSingleton = new NotificationOptManager(context);
                }
            }
        }
        return mSingleton;
    }

    private static volatile NotificationOptManager mSingleton = null;
    private Intent mIntent = null;
    private Context mContext = null;

    private NotificationCompat.Builder builder = null;
    private Notification notification;
    private RemoteViews mRemoteViews;
    private RemoteViews mRemoteBigViews;
    private Activity mActivity;
    private boolean preShowMode = true;
    private NotificationCompatColor notificationCompatColor;
    private String noiseStr = "";
    private int twsType = 111;
    private int testCode = 1;
    private int skin ;
    private boolean isDarkBg = false;

    private SimpleDateFormat festivalDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int mFunIndex = -1;

    private NotificationOptManager(Context context){
        this.mContext = context;
        // One intent is built here and kept for the life of the singleton.
        mIntent = new Intent(context, NotificationUpdateBCReciver.class);
        // Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden API)
        mIntent.addFlags(0x01000000);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Drops the cached builder and views so the next showNotification starts from nothing. It then
     * cancels the posted notification by its fixed id.
     */
    public void clearNotification(){
        builder = null;
        mRemoteViews = null;
        mRemoteBigViews = null;
        notificationManager.cancel(NOTIFICATION_ID);
    }


    /**
     * Rebuilds the whole notification on every call. twsType must be set before any
     * getContent*View call, because both view builders pick their layout from it. twsType is a
     * field and is not reset here. When not BLE-connected, or when DEVICE_TYPE is null, the
     * layouts below use the value left by the previous call (111 at first).
     */
    public void showNotification(){
        skin = SharedPreferencesInfo.getInstance().LoadInt("skin");
        Configuration mConfiguration = mContext.getResources().getConfiguration();
        int uiMode = mConfiguration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        isDarkBg = uiMode == Configuration.UI_MODE_NIGHT_YES;
        try {
            NotifyOperateBean notifyOperateBean = DormerioApplication.notifyOperateBean;
            // This channel id must equal the one created for API 26 and above further down.
            builder = new NotificationCompat.Builder(mContext,"channel_dormerio");
            builder.setSmallIcon(R.mipmap.app_logo_white);
            // The status is checked for null first, so a bean with no status is treated as not
            // connected.
            if (notifyOperateBean.getBleConnectStatus() != null && notifyOperateBean.getBleConnectStatus() == BleConnectStatus.BLE_CONNECTED){
                if ( DormerioApplication.DEVICE_TYPE != null ){
                    int dblclickGroup = DeviceFunction.sharedInstance().isHaveFunction(16);
                    Z.LogW(TAG,"---->  dblclickGroup:"+ dblclickGroup);
                    String deviceType = DormerioApplication.DEVICE_TYPE.toString();
                    Z.LogW(TAG,"deviceType:"+ deviceType);
                    // A result of 1 or 2 always gets the big view: 1 maps to twsType 1 and 2 maps
                    // to 4. Neither value has its own layout branch in the view builders.
                    if (dblclickGroup == 1 || dblclickGroup == 2){
                        twsType = (dblclickGroup == 1) ? 1 : 4;
                        builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                    }
                    else {
                        if(deviceType.equals("00002100-0000-1000-8000-00805f9b34fb")){
                            twsType = 7;
                        } else if(deviceType.equals("00002500-0000-1000-8000-00805f9b34fb")){
                            twsType = 8;
                        } else if(deviceType.equals("00000200-0000-1000-8000-00805f9b34fb")){
                            twsType = 5;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equals("00002600-0000-1000-8000-00805f9b34fb")){
                            twsType = 6;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equals("00002400-0000-1000-8000-00805f9b34fb")){
                            twsType = 9;
                        }else if(deviceType.equals("00004100-0000-1000-8000-00805f9b34fb")){
                            twsType = 14;
                        }else if (deviceType.equalsIgnoreCase("00006A00-0000-1000-8000-00805f9b34fb") || deviceType.equalsIgnoreCase("00007200-0000-1000-8000-00805f9b34fb")){
                            twsType = 13;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equals("00003300-0000-1000-8000-00805f9b34fb") || deviceType.equals("00005300-0000-1000-8000-00805f9b34fb")){
                            twsType = 10;
                            // This device group gets an expanded view only when function 13
                            // reports nonzero.
                            if(DeviceFunction.sharedInstance().isHaveFunction(13) != 0){
                                builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                            }
                        }else if(deviceType.equals("00003200-0000-1000-8000-00805f9b34fb")){
                            twsType = 12;
                        }else if(deviceType.equals("00003400-0000-1000-8000-00805f9b34fb") || deviceType.equals("00005700-0000-1000-8000-00805f9b34fb")){
                            twsType = 11;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equals("00004500-0000-1000-8000-00805f9b34fb")){
                            twsType = 15;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equals("00005000-0000-1000-8000-00805f9b34fb")){
                            twsType = 16;
                        }else if(deviceType.equals("00007600-0000-1000-8000-00805f9b34fb")){
                            twsType = 17;
                        }else if(deviceType.equals("00007400-0000-1000-8000-00805f9b34fb")){
                            twsType = 18;
                        }else if(deviceType.equals("00007900-0000-1000-8000-00805f9b34fb")){
                            twsType = 19;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equalsIgnoreCase("0000c100-0000-1000-8000-00805f9b34fb")){
                            Z.LogW(TAG,"TWSType.TWS1_ANC:"+ deviceType);
                            twsType = 22;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equalsIgnoreCase("0000b300-0000-1000-8000-00805f9b34fb")){
                            Z.LogW(TAG,"TWSType.AT03_ANC:"+ deviceType);
                            twsType = 22;
                            builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                        }else if(deviceType.equalsIgnoreCase("00009700-0000-1000-8000-00805f9b34fb")){
                            twsType = 21;
                        }else {
                            // A missing map entry makes this unboxing cast throw. The catch at the
                            // end of showNotification then logs it and posts nothing.
                            int denoiseId = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
                            // Unlisted device types get an expanded view only for these denoise
                            // ids. twsType 111 matches no branch in the view builders, so their
                            // layouts come from deviceFunction and the denoise id.
                            if(denoiseId == 19
                                || denoiseId == 16 || denoiseId == 25
                               || denoiseId == 27
                            ){

                                builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                            }
                            twsType = 111;
                        }
                    }
                }
            }

            // After this block skin always holds the device-reported value, unless one of the
            // fixed device types below overrides it.
            int skinNumber = DeviceFunction.sharedInstance().isHaveFunction(14);
            if (skinNumber != skin){
                skin = skinNumber;
            }
            // 部分设备型号使用固定皮肤
            if(DormerioApplication.DEVICE_TYPE != null){
                String deviceType = DormerioApplication.DEVICE_TYPE.toString();
                if(deviceType.equals("00005400-0000-1000-8000-00805f9b34fb") || deviceType.equalsIgnoreCase("00006E00-0000-1000-8000-00805f9b34fb")){
                    skin = 6;
                }
                if(deviceType.equals("00005000-0000-1000-8000-00805f9b34fb")){
                    skin = 111;
                }
                if(deviceType.equalsIgnoreCase("00006a00-0000-1000-8000-00805f9b34fb") || deviceType.equalsIgnoreCase("00007200-0000-1000-8000-00805f9b34fb")){
                    skin = 8;
                }
            }
            // On these two models the brand compare is case-sensitive. For twsType 11 the big
            // layout is used as the collapsed view.
            if(SystemUtil.getDeviceBrand().equals("OnePlus") && (SystemUtil.getSystemModel().equals("LE2100") || SystemUtil.getSystemModel().equals("LE2120")) ){
                if(twsType == 11){
                    builder.setCustomContentView(getContentBigView(notifyOperateBean));
                } else {
                    if (SystemUtil.getDeviceBrand().equals("meizu")){
                        builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                    }
                    builder.setCustomContentView(getContentSmallView(notifyOperateBean,229));

                    //默认触发按钮样式
                    if((DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f) == 15 ){
                        builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                    }
                }
            } else{
                if (SystemUtil.getDeviceBrand().equals("meizu")){
                    builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                }
                builder.setCustomContentView(getContentSmallView(notifyOperateBean,229));

                //默认触发按钮样式
                if((DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f) == 15 ){
                    builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                }
            }


            if (Build.VERSION.SDK_INT >= 31){ //Android12 适配
                // From API 31, a second small view fills the expanded slot when none was set.
                // getContentSmallView reassigns mRemoteViews, so after this line the field refers
                // to this copy, not the one set as the collapsed view.
                if (builder.getBigContentView() == null){
                    builder.setCustomBigContentView(getContentSmallView(notifyOperateBean,237));
                }
            }
            builder.setGroup("my_group_key");
            builder.setPriority(Notification.PRIORITY_MAX);
            // Ongoing keeps the notification from being swiped away, so clearNotification is the
            // way to remove it.
            builder.setOngoing(true);
            // Secret visibility hides the whole notification on a secure lock screen, not just its
            // content.
            builder.setVisibility(NotificationCompat.VISIBILITY_SECRET); //锁屏上不显示
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Creating a channel that already exists only updates its name and description.
                // Importance, lights and vibration apply only when the channel is first created;
                // after that the user's settings win. The id must match the one given to the
                // builder above.
                NotificationChannel notificationChannel = new NotificationChannel("channel_dormerio", mContext.getString(R.string.app_name),NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("通知栏");
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(notificationChannel.getId());
            }
            // Reusing NOTIFICATION_ID replaces the previous notification instead of adding
            // another. clearNotification cancels by the same id.
            notificationManager.notify(NOTIFICATION_ID,builder.build());
        } catch (Exception e){
            Log.d(TAG,"showNotification exception:"+e.getMessage());
        }
    }


    private PendingIntent getDefaultIntent(int flag) {
        return PendingIntent.getActivity(mContext, 1, new Intent(), flag);
    }

    /**
     * Picks the collapsed layout. The first matching branch wins: twsType first, then the low bits
     * of deviceFunction[0], then the denoise id, then the two builder helpers, then the default.
     */
    private RemoteViews getContentSmallView(NotifyOperateBean notifyOperateBean,int cResId) {
        String deviceBrand = SystemUtil.getDeviceBrand();
        Log.i(TAG, "getContentSmallView deviceBrand:"+deviceBrand
                +",SystemModel:"+SystemUtil.getSystemModel()
                +",skin:"+skin
                +",Build.MODEL:"+Build.PRODUCT
                +",SystemVersion:"+ SystemUtil.getSystemVersion());
        if(twsType == 15 || twsType == 14){
            if(twsType == 14) {
                mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_dp2);
            }else if (deviceBrand.equalsIgnoreCase("OnePlus") && (SystemUtil.getSystemModel().equals("LE2100")  || SystemUtil.getSystemModel().equals("LE2120"))){
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_dpp_op);
            } else{
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_dpp);
            }
        }else if(twsType == 10){
            if (deviceBrand.equalsIgnoreCase("OnePlus")&& (SystemUtil.getSystemModel().equals("LE2100") || SystemUtil.getSystemModel().equals("LE2120"))){
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_neo_op);
            } else{
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_neo);
            }
        } else if (twsType == 11){
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_nb3);

        }else if(twsType == 13){
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_neos_small);
        }else if(twsType == 19){
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_w820nb);
        }
        else {
            // code0 keeps only the low four bits, so it ranges 0 to 15, and only 15 is checked.
            int code0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
            int denoiseId = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
            if (code0 == 15){
                if (denoiseId == 18 || denoiseId == 20){
                    mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_0x14);
                } else {
                    mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_fun0_f);
                }
            }else if (denoiseId == 22){
                mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_retro_pro2);
            }else if (denoiseId == 19) {
                mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_nbsp2);
            } else if (NotificationDataBuilderKt.build_Anc11_Eq1_Scene0_View(mContext,false) !=null){
                mRemoteViews = NotificationDataBuilderKt.build_Anc11_Eq1_Scene0_View(mContext,true);
            }else if (NotificationDataBuilderKt.build_Anc10_Eq1_Scene0_View(mContext,true) != null){
                mRemoteViews = NotificationDataBuilderKt.build_Anc10_Eq1_Scene0_View(mContext,true);
            }
            else {
                // Android 12 gets its own smaller default layout.
                mRemoteViews = new RemoteViews(mContext.getPackageName(), DeviceInfoUtils.isAndroid12() ? R.layout.view_notification_operate_s_n_small:R.layout.view_notification_operate_s_n);
            }

        }
        showSmallView(mRemoteViews,notifyOperateBean,false);
        return mRemoteViews;
    }

    /**
     * Mirrors the branch order of getContentSmallView, so a device lands on the matching pair of
     * collapsed and expanded layouts.
     */
    private RemoteViews getContentBigView(NotifyOperateBean notifyOperateBean) {

        if(twsType == 15 || twsType == 14){
            mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_dpp);
        }else if(twsType == 10){
            mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_neo);
        } else if (twsType == 11){
            // Same two models as in showNotification; here the brand compare ignores case.
            if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus") && (SystemUtil.getSystemModel().equals("LE2100") || SystemUtil.getSystemModel().equals("LE2120"))){
                mRemoteBigViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_b_nb3_o2);
            } else if(SystemUtil.getSystemModel().equalsIgnoreCase("Lenovo TB-J706F")){
                mRemoteBigViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_b_nb3_ipad);
            }
            else {
                mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_nb3);
            }
        }else if(twsType == 13) {
            mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_neos);
        }else if(twsType == 19){
            mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_820nb);
        }
        else{
            int code0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
            int denoiseId = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
            if (code0 == 15){
                if (denoiseId == 18 || denoiseId == 20){
                    mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_0x12);
                } else {
                    mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_loli_pro2);
                }

            }else if (denoiseId == 22){
                mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_retro_pro2);
            }else if (denoiseId == 19) {
                mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_nbsp2);
            } else if (NotificationDataBuilderKt.build_Anc11_Eq1_Scene0_View(mContext,false) !=null){
                mRemoteBigViews = NotificationDataBuilderKt.build_Anc11_Eq1_Scene0_View(mContext,false);
            }else if (NotificationDataBuilderKt.build_Anc10_Eq1_Scene0_View(mContext,false) !=null) {
                mRemoteBigViews = NotificationDataBuilderKt.build_Anc10_Eq1_Scene0_View(mContext,false);
            }
            else {
                mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_g_big);
            }
        }
        showSmallView(mRemoteBigViews,notifyOperateBean, true);
        return mRemoteBigViews;
    }

    //显示长连接状态
    private void showConnectStatusView(RemoteViews mRemoteViews,NotifyOperateBean notifyOperateBean) {
        BleConnectStatus bleConnectStatus = notifyOperateBean.getBleConnectStatus();
        if(bleConnectStatus != BleConnectStatus.BLE_CONNECTED){
            if (bleConnectStatus == BleConnectStatus.A2DP_CONNECTED) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connecting_device));
            } else if (bleConnectStatus == BleConnectStatus.BLE_DISCONNECT) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.ble_status_disconnected));
            } else if (bleConnectStatus == BleConnectStatus.BLE_SCANTIMEOUT) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connect_fail_wgt_app));
                mRemoteViews.setOnClickPendingIntent(R.id.connect_status_tv,createIntent());
            } else if (bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.no_a2dp_title));
            }
        }
    }

}
