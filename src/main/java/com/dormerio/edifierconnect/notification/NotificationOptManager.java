/*
 * Renders one ongoing notification that mirrors the connected earphone's state and offers control
 * buttons. showNotification reads shared state from the application class, DeviceFunction and
 * MemoryCacheManager, then derives twsType and skin from it. It asks getContentSmallView and
 * getContentBigView for RemoteViews; each picks a layout and passes it to showSmallView, which
 * fills in text, icons, colours and battery levels and attaches broadcast PendingIntents. Every
 * button broadcast reuses the single mIntent aimed at NotificationUpdateBCReciver, rewriting its
 * NOTIFY_KEY and NOTIFY_DATA extras just before each PendingIntent is made, so any extra that is
 * not rewritten carries over. twsType, skin, isDarkBg and mFunIndex are instance fields that must
 * be set before the views are built, and almost every helper reads them.
 */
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
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import android.util.TypedValue;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.DeviceUtilKt;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SkinType;
import android.view.View;

// Builds and shows the ongoing device notification and its remote views.
public class NotificationOptManager {

    private static final String TAG = "NotificationOptManager";

    /**
     * 自定义Notification
     */
    public static final int REQUEST_OPEN_ACTIVITY = 0x6f;
    /**
     * 0x2714 is 10004 in decimal. showNotification posts under this one id and clearNotification
     * cancels it, so each post replaces the previous notification in place instead of stacking a
     * second one. A cancel removes whatever was posted last.
     */
    public static final int NOTIFICATION_ID = 0x2714;

    /**
     * These are the extra names for the update broadcast. The putExtra calls in this class spell
     * the same strings as literals rather than using these constants. Renaming a constant here
     * therefore changes nothing the buttons send; the literals and the receiving side would have
     * to change together.
     */
    public static final String EXTRA_NOTIFY_KEY = "NOTIFY_KEY";
    public static final String EXTRA_NOTIFY_DATA = "NOTIFY_DATA";
    public static final String EXTRA_NOTIFY_DATA_GAME = "NOTIFY_DATA_GAME";
    public static final String EXTRA_NOTIFY_ITEM_DATA = "NOTIFY_ITEM_DATA";

    public static final String EXTRA_NOTIFY_COLLAPSE = "NOTIFY_COLLAPSE";

    private static final String UPDATE_RECEIVE = "com.dormerio.edifierconnect.appWidgetUpdate";

    /**
     * Fetched once in the constructor from the context the singleton was created with. It is used
     * to post, to cancel and to register the channel, and it is never replaced afterwards.
     */
    private NotificationManager notificationManager;

    /**
     * Lazily creates the single instance using double-checked locking. Only the context passed on
     * the very first call is kept; later calls ignore their argument. That first caller's context
     * therefore resolves every resource and builds every PendingIntent for the life of the
     * process.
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

    /**
     * volatile is what makes the double-checked locking in getInstance correct. Without it,
     * another thread could see a non-null reference before the constructor's field writes became
     * visible to it.
     */
    private static volatile NotificationOptManager mSingleton = null;
    /**
     * One broadcast Intent shared by every button. Each button rewrites NOTIFY_KEY and NOTIFY_DATA
     * on it just before calling PendingIntent.getBroadcast, so a button delivers whatever extras
     * the intent held at that moment. That includes keys such as NOTIFY_ITEM_DATA left behind by
     * earlier buttons and not overwritten since.
     */
    private Intent mIntent = null;
    /**
     * Holds the context from the first getInstance call. It is used for resources, strings,
     * colours, the package manager and every PendingIntent this class creates.
     */
    private Context mContext = null;

    /**
     * Rebuilt from scratch on every showNotification call and dropped by clearNotification.
     * Nothing reads an older builder between calls, so no state carries over through it.
     */
    private NotificationCompat.Builder builder = null;
    private Notification notification;
    /**
     * The collapsed-size views last produced by getContentSmallView. Each call replaces the
     * reference; a builder that was handed the previous object keeps that object, so reassigning
     * this field does not alter a notification already built.
     */
    private RemoteViews mRemoteViews;
    /**
     * The expanded views last produced by getContentBigView. showNotification can call that method
     * more than once in a single pass, and each call makes a fresh object. The builder keeps
     * whichever object was passed to its last setter.
     */
    private RemoteViews mRemoteBigViews;
    private Activity mActivity;
    private boolean preShowMode = true;
    private NotificationCompatColor notificationCompatColor;
    private String noiseStr = "";
    /**
     * Layout selector read by nearly every view method. It is assigned only inside the connected
     * branch of showNotification. While the device is disconnected or has no type, it keeps the
     * value from the last connected pass, which starts out as 111.
     */
    private int twsType = 111;
    private int testCode = 1;
    /**
     * Set on each showNotification pass: first from preferences, then from function 14, then from
     * fixed per-device values. Every later method compares it with SkinType constants to choose
     * icons and labels, so it must be final before the collapsed view is built.
     */
    private int skin ;
    /**
     * True when the system is in night mode. It chooses between the plain icons and the _g icons,
     * and between the white and gray text colours. It is written only in showNotification, before
     * any view is populated.
     */
    private boolean isDarkBg = false;

    private SimpleDateFormat festivalDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The denoise function index from MemoryCacheManager, cached by showSmallView at the start of
     * its connected path. setEqMode reads this field as well, so it reflects the current device
     * only after showSmallView reaches that point. The value -1 means no connected pass has run
     * yet.
     */
    private int mFunIndex = -1;

    /**
     * Private, so getInstance is the only way to obtain an instance. It stores the context,
     * prepares the shared broadcast intent and looks up the notification service; it posts nothing
     * itself.
     */
    private NotificationOptManager(Context context){
        this.mContext = context;
        // The intent names the receiver class directly. Every button broadcast is therefore
        // explicit and reaches only that receiver, whatever extras are added to it later.
        mIntent = new Intent(context, NotificationUpdateBCReciver.class);
        // Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden API)
        mIntent.addFlags(0x01000000);
        // The service is looked up once. If the stored context were unable to provide it, the null
        // would surface only later, when showNotification or clearNotification uses it.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Drops the cached builder and both sets of RemoteViews before cancelling, so the next
     * showNotification starts without stale view objects. Cancelling an id that is not currently
     * showing has no effect.
     */
    public void clearNotification(){
        builder = null;
        mRemoteViews = null;
        mRemoteBigViews = null;
        notificationManager.cancel(NOTIFICATION_ID);
    }


    /**
     * Rebuilds the whole notification each time. It reads the theme and skin, maps the connected
     * device to twsType, builds the collapsed and expanded views, registers the channel and posts
     * under NOTIFICATION_ID. Any exception inside, including one from the view builders or a cache
     * cast, is caught and logged, and nothing is posted on that pass.
     */
    public void showNotification(){
        // This is only a starting value. Further down it is replaced by the device's function 14
        // and then by fixed per-device values. Expanded views built inside the device-type mapping
        // below still see this preference value, because those replacements run after the mapping.
        skin = SharedPreferencesInfo.getInstance().LoadInt("skin");
        Configuration mConfiguration = mContext.getResources().getConfiguration();
        // Masking keeps only the night bits of uiMode. For example, a uiMode of 0x21 masks to
        // 0x20, which equals UI_MODE_NIGHT_YES, so isDarkBg becomes true; 0x11 masks to 0x10 and
        // gives false.
        int uiMode = mConfiguration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        isDarkBg = uiMode == Configuration.UI_MODE_NIGHT_YES;
        try {
            // A static bean held by the application class carries the connection status and the
            // toggle states. If it is null, the first getter call below throws, and the catch at
            // the end skips posting for this pass.
            NotifyOperateBean notifyOperateBean = DormerioApplication.notifyOperateBean;
            // This channel id string must match the id of the NotificationChannel created further
            // down. Otherwise, on Android O and later, the notification would target a channel
            // that was never registered.
            builder = new NotificationCompat.Builder(mContext,"channel_dormerio");
            // The small icon is set unconditionally before any branching, so even the offline
            // variant of the notification has a valid status-bar icon.
            builder.setSmallIcon(R.mipmap.app_logo_white);
            // Device-specific layout selection runs only when the BLE link is up and a device type
            // is known. Otherwise twsType keeps its previous value and this block sets no expanded
            // view.
            if (notifyOperateBean.getBleConnectStatus() != null && notifyOperateBean.getBleConnectStatus() == BleConnectStatus.BLE_CONNECTED){
                if ( DormerioApplication.DEVICE_TYPE != null ){
                    // Function 16 takes priority over the device-type string. A value of 1 gives
                    // twsType 1 and a value of 2 gives twsType 4, both with an expanded view. Any
                    // other value, including 0, falls through to the string comparisons.
                    int dblclickGroup = DeviceFunction.sharedInstance().isHaveFunction(16);
                    Z.LogW(TAG,"---->  dblclickGroup:"+ dblclickGroup);
                    String deviceType = DormerioApplication.DEVICE_TYPE.toString();
                    Z.LogW(TAG,"deviceType:"+ deviceType);
                    if (dblclickGroup == 1 || dblclickGroup == 2){
                        twsType = (dblclickGroup == 1) ? 1 : 4;
                        builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                    }
                    else {
                        // Each known device-type string maps to its own twsType, and only some of
                        // them also get an expanded view here. The strings are compared exactly,
                        // except in the branches that use equalsIgnoreCase.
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
                            // twsType 10 gets an expanded view only when function 13 reports a
                            // non-zero value. A device of that type without the function shows
                            // only the collapsed layout, unless a later rule adds an expanded one.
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
                            // Unrecognised device types fall back to the cached denoise function
                            // index. The cast unboxes the stored object, so a missing or
                            // non-Integer entry throws and aborts the whole pass through the catch
                            // below.
                            int denoiseId = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
                            // Only these four index values earn an expanded view in the fallback
                            // case. Whatever the index, twsType is then reset to 111.
                            if(denoiseId == 19
                                || denoiseId == 16 || denoiseId == 25
                               || denoiseId == 27
                            ){

                                builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                            }
                            // Resetting to 111 here means a device that was previously mapped to a
                            // specific type does not keep that type when the device-type string
                            // changes to an unknown one.
                            twsType = 111;
                        }
                    }
                }
            }

            // Whatever function 14 reports replaces the preference value. If the two differ, the
            // field is overwritten; if they are equal, it already holds that value. For example, a
            // stored 3 and a reported 5 leave skin at 5.
            int skinNumber = DeviceFunction.sharedInstance().isHaveFunction(14);
            if (skinNumber != skin){
                skin = skinNumber;
            }
            // 部分设备型号使用固定皮肤
            if(DormerioApplication.DEVICE_TYPE != null){
                // These fixed values are assigned after the function-14 value, so for the listed
                // device types they always win over what the device reports. No two of the checks
                // match the same string, so at most one applies.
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
            // One handset brand with two particular model strings gets its own path. For twsType
            // 11 on those models, the expanded layout is used as the collapsed content view and no
            // collapsed layout is built.
            if(SystemUtil.getDeviceBrand().equals("OnePlus") && (SystemUtil.getSystemModel().equals("LE2100") || SystemUtil.getSystemModel().equals("LE2120")) ){
                if(twsType == 11){
                    builder.setCustomContentView(getContentBigView(notifyOperateBean));
                } else {
                    if (SystemUtil.getDeviceBrand().equals("meizu")){
                        builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                    }
                    // In every other case the collapsed view comes from getContentSmallView. The
                    // integer argument does not affect which layout that method chooses.
                    builder.setCustomContentView(getContentSmallView(notifyOperateBean,229));

                    //默认触发按钮样式
                    if((DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f) == 15 ){
                        // When the low nibble of function byte 0 is 15, an expanded view is built
                        // here even if the device-type mapping skipped it. For example, 0x2F &
                        // 0x0f is 15 and qualifies, while 0x2E gives 14 and does not.
                        builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                    }
                }
            } else{
                // This is the same sequence as the handset-specific branch above, minus its
                // special case for twsType 11.
                if (SystemUtil.getDeviceBrand().equals("meizu")){
                    builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                }
                // As in the handset branch, the collapsed view is built after any expanded view
                // from the mapping. This is why twsType and skin are already final when
                // showSmallView fills it.
                builder.setCustomContentView(getContentSmallView(notifyOperateBean,229));

                //默认触发按钮样式
                if((DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f) == 15 ){
                    // The expanded view built here replaces any expanded view set earlier in this
                    // pass, because the builder keeps only the last one.
                    builder.setCustomBigContentView(getContentBigView(notifyOperateBean));
                }
            }


            // From API 31, a notification with custom views is always shown in an expandable
            // shape. When no expanded view was chosen, a second collapsed-style view fills that
            // slot. getContentSmallView makes a new object here, separate from the one already set
            // as the content view.
            if (Build.VERSION.SDK_INT >= 31){ //Android12 适配
                // getBigContentView returns null exactly when none of the earlier branches called
                // setCustomBigContentView on this builder.
                if (builder.getBigContentView() == null){
                    builder.setCustomBigContentView(getContentSmallView(notifyOperateBean,237));
                }
            }
            // The group key keeps this notification grouped consistently across reposts under the
            // same id.
            builder.setGroup("my_group_key");
            // Priority is used only before Android O, where channels do not exist. From O onwards
            // the channel importance below takes its place.
            builder.setPriority(Notification.PRIORITY_MAX);
            // Ongoing stops the user from swiping the notification away. It disappears only when
            // clearNotification cancels it.
            builder.setOngoing(true);
            builder.setVisibility(NotificationCompat.VISIBILITY_SECRET); //锁屏上不显示
            // From Android O every notification needs a registered channel. Creating it again with
            // an existing id is allowed, and it does not reset importance, lights or vibration the
            // user may have changed; only the name and description can update.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The channel name comes from the app-name resource, so it follows the device
                // locale each time the channel is re-registered.
                NotificationChannel notificationChannel = new NotificationChannel("channel_dormerio", mContext.getString(R.string.app_name),NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("通知栏");
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableVibration(true);
                // The vibration pattern alternates off and on durations in milliseconds. It starts
                // with a 100 ms pause before the first 200 ms pulse.
                notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
                notificationManager.createNotificationChannel(notificationChannel);
                // Sets the channel id again from the channel object itself, so it matches the
                // channel just registered.
                builder.setChannelId(notificationChannel.getId());
            }
            // Posting under the fixed id replaces the earlier notification. build() is where the
            // RemoteViews are attached, so an error in the builder state surfaces here and lands
            // in the catch.
            notificationManager.notify(NOTIFICATION_ID,builder.build());
        } catch (Exception e){
            // Errors from missing cache entries, a null bean or bad device data end the pass here.
            // Only the message is logged, and any notification already on screen stays unchanged.
            Log.d(TAG,"showNotification exception:"+e.getMessage());
        }
    }


    /**
     * Wraps an empty Intent in an activity PendingIntent with request code 1. The caller supplies
     * the flags.
     */
    private PendingIntent getDefaultIntent(int flag) {
        return PendingIntent.getActivity(mContext, 1, new Intent(), flag);
    }

    /**
     * Chooses the collapsed layout by twsType first, then by function byte 0 and the cached
     * denoise index, and finally through the builders in NotificationDataBuilderKt. The chosen
     * view is stored in mRemoteViews and filled by showSmallView before it is returned, so the
     * caller always gets a populated view.
     */
    private RemoteViews getContentSmallView(NotifyOperateBean notifyOperateBean,int cResId) {
        String deviceBrand = SystemUtil.getDeviceBrand();
        Log.i(TAG, "getContentSmallView deviceBrand:"+deviceBrand
                +",SystemModel:"+SystemUtil.getSystemModel()
                +",skin:"+skin
                +",Build.MODEL:"+Build.PRODUCT
                +",SystemVersion:"+ SystemUtil.getSystemVersion());
        // twsType 14 always uses its own layout. twsType 15 chooses between a variant for the
        // special handset models and a general layout.
        if(twsType == 15 || twsType == 14){
            if(twsType == 14) {
                mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_dp2);
            }else if (deviceBrand.equalsIgnoreCase("OnePlus") && (SystemUtil.getSystemModel().equals("LE2100")  || SystemUtil.getSystemModel().equals("LE2120"))){
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_dpp_op);
            } else{
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_dpp);
            }
        }else if(twsType == 10){
            // This is the same handset-model test as in showNotification; those models get a
            // variant of the twsType 10 layout.
            if (deviceBrand.equalsIgnoreCase("OnePlus")&& (SystemUtil.getSystemModel().equals("LE2100") || SystemUtil.getSystemModel().equals("LE2120"))){
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_neo_op);
            } else{
                mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.view_notification_operate_s_neo);
            }
        } else if (twsType == 11){
            // twsType 11 has a single collapsed layout. Its handset-specific handling happens in
            // showNotification, which may use the expanded layout in the collapsed slot instead.
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_nb3);

        }else if(twsType == 13){
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_neos_small);
        }else if(twsType == 19){
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_w820nb);
        }
        else {
            // Fallback selection for every other twsType, including the default 111. code0 is the
            // low nibble of function byte 0, so it lies between 0 and 15.
            int code0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
            // The unboxing cast throws if the cache holds no Integer here, which aborts the whole
            // showNotification pass.
            int denoiseId = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
            // A code0 of 15 outranks the denoise index. Denoise 18 or 20 gets one layout, and any
            // other value gets a second one.
            if (code0 == 15){
                if (denoiseId == 18 || denoiseId == 20){
                    mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_0x14);
                } else {
                    mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_fun0_f);
                }
            }else if (denoiseId == 22){
                // Denoise 22 and 19 each have a dedicated layout. They are checked only when code0
                // is not 15.
                mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_retro_pro2);
            }else if (denoiseId == 19) {
                mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_s_nbsp2);
            } else if (NotificationDataBuilderKt.build_Anc11_Eq1_Scene0_View(mContext,false) !=null){
                mRemoteViews = NotificationDataBuilderKt.build_Anc11_Eq1_Scene0_View(mContext,true);
            }else if (NotificationDataBuilderKt.build_Anc10_Eq1_Scene0_View(mContext,true) != null){
                mRemoteViews = NotificationDataBuilderKt.build_Anc10_Eq1_Scene0_View(mContext,true);
            }
            else {
                // The last fallback has a separate layout for Android 12, chosen by
                // DeviceInfoUtils rather than by an SDK comparison here.
                mRemoteViews = new RemoteViews(mContext.getPackageName(), DeviceInfoUtils.isAndroid12() ? R.layout.view_notification_operate_s_n_small:R.layout.view_notification_operate_s_n);
            }

        }
        // false tells showSmallView it is filling the collapsed view. That changes the request
        // codes, the name text size and several visibility choices.
        showSmallView(mRemoteViews,notifyOperateBean,false);
        // The returned reference is the same object as the field, so later writes through
        // mRemoteViews would change a view already handed to the builder.
        return mRemoteViews;
    }

    /**
     * Mirrors getContentSmallView for the expanded slot: twsType first, then code0 and the denoise
     * index, then the Kotlin builders. The result is stored in mRemoteBigViews, filled through
     * showSmallView with isBigView true, and returned.
     */
    private RemoteViews getContentBigView(NotifyOperateBean notifyOperateBean) {

        // twsType 14 and 15 share one expanded layout, unlike the collapsed path, where each has
        // its own.
        if(twsType == 15 || twsType == 14){
            mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_dpp);
        }else if(twsType == 10){
            mRemoteBigViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notification_operate_b_neo);
        } else if (twsType == 11){
            // twsType 11 has three variants: one for the special handset models, one for a tablet
            // model string, and a general layout.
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
            // This uses the same derivation as the collapsed path, so both views pick matching
            // layout families for a given device state.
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
        // true makes showSmallView use the expanded request codes, which keep the expanded view's
        // buttons from sharing PendingIntents with the collapsed view's buttons.
        showSmallView(mRemoteBigViews,notifyOperateBean, true);
        return mRemoteBigViews;
    }

    //显示长连接状态
    private void showConnectStatusView(RemoteViews mRemoteViews,NotifyOperateBean notifyOperateBean) {
        // Writes only the status line, and only for non-connected states. BLE_CONNECTED, or any
        // status not listed below, leaves the view untouched.
        BleConnectStatus bleConnectStatus = notifyOperateBean.getBleConnectStatus();
        if(bleConnectStatus != BleConnectStatus.BLE_CONNECTED){
            if (bleConnectStatus == BleConnectStatus.A2DP_CONNECTED) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connecting_device));
            } else if (bleConnectStatus == BleConnectStatus.BLE_DISCONNECT) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.ble_status_disconnected));
            } else if (bleConnectStatus == BleConnectStatus.BLE_SCANTIMEOUT) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connect_fail_wgt_app));
                // On scan timeout the status text also becomes a launcher for the app.
                mRemoteViews.setOnClickPendingIntent(R.id.connect_status_tv,createIntent());
            } else if (bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT) {
                mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.no_a2dp_title));
            }
        }
    }


    /**
     * 通知栏小界面的运作
     */
    private void showSmallView(RemoteViews mRemoteViews, NotifyOperateBean dataBean, boolean isBigView) {
        // The logo is reset on every fill, before the connection check, so the offline panel shows
        // it too.
        loadFestivalLogo(mRemoteViews);
        //先显示下灰色的文字，因为可能连接不上，显示：“未连接”
        if (dataBean.getBleConnectStatus() != null||DormerioApplication.DEVICE_TYPE==null) {
            final BleConnectStatus connectStatus = dataBean.getBleConnectStatus();
            Z.LogE("NotificationOptManager", "connectStatus:" + connectStatus+",isBigView:"+isBigView);

            // Offline rendering hides every online panel and every battery panel, shows the
            // offline panel, and puts the app name where the device name would go.
            if (connectStatus != BleConnectStatus.BLE_CONNECTED || DormerioApplication.DEVICE_TYPE == null) {
                mRemoteViews.setViewVisibility(R.id.app_open_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.device_online_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.device_offline_llyt, VISIBLE);
                // The status line uses the unselected colour, the same colour used for inactive
                // buttons in the online layout.
                mRemoteViews.setTextColor(R.id.connect_status_tv, getDefaultTextColor());
                mRemoteViews.setTextViewText(R.id.device_name_tv, mContext.getString(R.string.app_name));
                if (connectStatus == BleConnectStatus.A2DP_CONNECTED) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connecting_device));
                } else if (connectStatus == BleConnectStatus.BLE_DISCONNECT) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.ble_status_disconnected));
                    // Only the disconnected and scan-timeout messages shrink to 15sp; the other
                    // messages keep the layout's own size.
                    mRemoteViews.setTextViewTextSize(R.id.connect_status_tv, TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (connectStatus == BleConnectStatus.BLE_SCANTIMEOUT) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connect_fail_wgt_app));
                    // The status text becomes a shortcut that launches the app. createIntent
                    // returns null when no launch intent exists, and the click then does nothing.
                    mRemoteViews.setOnClickPendingIntent(R.id.connect_status_tv, createIntent());
                    mRemoteViews.setTextViewTextSize(R.id.connect_status_tv, TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (connectStatus == BleConnectStatus.A2DP_DISCONNECT) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.no_a2dp_title));
                }

                // This runs after the status-specific text, so a missing device type always shows
                // no_a2dp_title, even over a more specific status message.
                if (DormerioApplication.DEVICE_TYPE == null) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.no_a2dp_title));
                }


                // The app name is shown at 15sp in the offline state. The online paths below set
                // 11sp or 13sp instead.
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 15);


                // Returns before any button is wired, so an offline view has no broadcast
                // PendingIntents at all.
                return;
            }
        }


        // Cached in the field before anything else, because setEqMode, called later in this
        // method, reads mFunIndex for its fourth EQ slot.
        mFunIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
        // The string is indexed at character 0 and at characters 4 to 7 below, so it must hold at
        // least eight characters.
        noiseStr = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
        // A null name throws at the length() call in the next statement, which aborts the whole
        // pass through the catch in showNotification.
        final String deviceName = (String) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME());
        Z.LogE("NotificationOptManager", "showSmallView  deviceNameLength:" + deviceName.length() + ",deviceName:" + deviceName+ ",mFunIndex:" + mFunIndex);
        mRemoteViews.setViewVisibility(R.id.device_offline_llyt, GONE);
        mRemoteViews.setViewVisibility(R.id.device_online_llyt, VISIBLE);
        mRemoteViews.setViewVisibility(R.id.app_open_llyt, VISIBLE);
        // Index 0x10 (16) keeps the noise-cancel group visible, because add0x10Bean fills it in
        // later. Any other index hides it here until a later block turns it back on.
        if (mFunIndex != 0x10){
            mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, GONE);
        }
        mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, GONE);
        mRemoteViews.setViewVisibility(R.id.other_llyt, GONE);
        // From API 27 the title colour follows isDarkBg. Older releases use the colour helper held
        // by the application class instead, and leave the title colour unchanged if that helper is
        // absent.
        if (Build.VERSION.SDK_INT >= 27) {
            mRemoteViews.setTextColor(R.id.device_name_tv, getSelectTextColor());
        }else if (DormerioApplication.notificationCompatColor != null) {
            DormerioApplication.notificationCompatColor.setContentTitleColor(mRemoteViews, R.id.device_name_tv);
        }
        // Battery labels always use the selected colour: white on a dark background and gray_3333
        // on a light one.
        mRemoteViews.setTextColor(R.id.left_battery_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.right_battery_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.wired_battery_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.left_battery_tip_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.right_battery_tip_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.box_battery_tip_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.box_battery_tv, getSelectTextColor());

        // The open-app label uses the unselected colour, so it reads as secondary next to the
        // device name.
        mRemoteViews.setTextColor(R.id.app_open_tv, getDefaultTextColor());
        // This is the first pass at the noise-cancel and ambient buttons for devices that report
        // ANC. Later blocks for specific function bytes or indexes can overwrite these texts and
        // icons.
        if (DeviceType.hasANC()) {
            Z.LogE("NotificationOptManager", "device type  is  380NB");
            mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
            mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
            // The label depends on the device type, through getNoiseCancellationText.
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, getNoiseCancellationText(mContext));
            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt_));
            // The selected state comes from the bean's boolean, so the brighter colour marks the
            // mode that is currently on.
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
            // The plain icon set is used on a dark background and the _g set on a light one, with
            // the selected or normal variant chosen by the same boolean.
            if (isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
        }

        // Battery percentages are read from the cache. A reading of 0 is shown as off_line instead
        // of 0% further down.
        final int leftBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY());
        final int rightBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY());

        // Character 0 of the bit string of function byte 0 decides between the two-earbud layout
        // and the single-battery layout.
        if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]).charAt(0) == '1') {
            Z.LogE("NotificationOptManager", "device type is TWS");
            mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, VISIBLE);
            mRemoteViews.setViewVisibility(R.id.left_battery_tv, VISIBLE);
            mRemoteViews.setTextViewText(R.id.left_battery_tv, leftBattery + "%");
            mRemoteViews.setTextViewText(R.id.right_battery_tv, rightBattery + "%");
            // The dot colour follows the level: above 20 is green, exactly 0 is gray, and anything
            // else is red.
            showDiffBatteryImage(leftBattery, R.id.left_battery_iv, mRemoteViews);
            showDiffBatteryImage(rightBattery, R.id.right_battery_iv, mRemoteViews);

            // 杰理样式的电量图标
            if (skin == SkinType.MINIONS_V2||twsType==17||twsType==18||isSupportFigureBatShow()) {
                // For one skin, for twsType 17 or 18, or when byte 1 equals 2, the ten-step
                // battery icons are drawn as well. showDiffBatteryOfJieliImage switches the
                // visible panel to its own, overriding the two-earbud panel shown above.
                showDiffBatteryOfJieliImage(leftBattery, R.id.left_battery_jl_iv, 2, mRemoteViews);
                showDiffBatteryOfJieliImage(rightBattery, R.id.right_battery_jl_iv, 3, mRemoteViews);
            }


            // 充电仓电量
            if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 7) == 1) {
                // Bit 7 of function byte 17 says whether a charging case is present. Without it,
                // the case row is hidden.
                mRemoteViews.setViewVisibility(R.id.box_battery_llyt, VISIBLE);
            } else {
                mRemoteViews.setViewVisibility(R.id.box_battery_llyt, GONE);
            }


            // The device name comes from the cache. The length check above has already thrown if
            // it was null.
            mRemoteViews.setTextViewText(R.id.device_name_tv, deviceName);
            // Only the collapsed view on Android 12 gets the smaller 11sp name. Every expanded
            // view, and every older release, uses 13sp.
            if(!isBigView&&DeviceInfoUtils.isAndroid12()){
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 11);

            }else{
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 13);

            }

            // The case level is read only on the two-earbud path; the single-battery path never
            // shows a case.
            final int boxBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY());
            Log.d("NotificationOptManager", "boxBattery:" + boxBattery);
            // A case reading of 0 shows the off_line text, and showDiffBatteryImage below still
            // paints its gray dot for that value.
            if (boxBattery != 0) {
                mRemoteViews.setTextViewText(R.id.box_battery_tv, boxBattery + "%");
            } else {
                mRemoteViews.setTextViewText(R.id.box_battery_tv, mContext.getString(R.string.off_line));
            }
            // The case dot is painted whether or not the case row is visible, so the image is
            // ready if bit 7 changes on the next pass.
            showDiffBatteryImage(boxBattery, R.id.box_battery_iv, mRemoteViews);




            // This is the same condition as for the earbuds, so the case icon uses the ten-step
            // set exactly when the earbud icons do.
            if (skin == SkinType.MINIONS_V2||twsType==17||twsType==18||isSupportFigureBatShow()){

                showDiffBatteryOfJieliImage(boxBattery, R.id.box_battery_jl_iv, 1, mRemoteViews);
            }

            // Overwrites the "0%" set above. The order matters, because the percentage is written
            // first for every value.
            if (leftBattery == 0) {
                mRemoteViews.setTextViewText(R.id.left_battery_tv, mContext.getString(R.string.off_line));
            }

            if (rightBattery == 0) {
                mRemoteViews.setTextViewText(R.id.right_battery_tv, mContext.getString(R.string.off_line));
            }

            // When characters 4 to 7 are all '0', neither the noise-cancel nor the ambient button
            // is shown. A '1' in any of them shows both.
            if (noiseStr.charAt(7) == '0' && noiseStr.charAt(6) == '0' && noiseStr.charAt(5) == '0' && noiseStr.charAt(4) == '0') {
                Log.w("NotificationOptManager", "noise_cancel_llyt IS NUll !");
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, GONE);
            } else {
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                // twsType 1 turns the two buttons into an on/off pair driven by getAmbienceState.
                // True highlights the first button and false the second, so exactly one of them is
                // selected.
                if (twsType == 1) {
                    mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.monitor_on));
                    mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.monitor_off));
                    if (dataBean.getAmbienceState()) {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, R.mipmap.noise_cancel_s_wgt_g);
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, R.mipmap.ambient_sound_n_wgt_g);
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, getDefaultTextColor());
                    } else {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, R.mipmap.noise_cancel_n_wgt_g);
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, getDefaultTextColor());
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, R.mipmap.ambient_sound_s_wgt_g);
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, getSelectTextColor());
                    }
                } else {
                    // For every other twsType, the first button takes the device-dependent noise
                    // label, and the ambient label depends on twsType and skin below.
                    mRemoteViews.setTextViewText(R.id.noise_cancel_tv, getNoiseCancellationText(mContext));
                    // For twsType 10, 11 and 13, the ambient label is replaced only for one skin.
                    // For other skins it keeps whatever the layout or the ANC block set.
                    if(twsType==11||twsType==10||twsType==13){
                        if (skin== SkinType.HECATE){
                            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.ambient_sound));
                        }
                    }else {
                        mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt_));
                    }
                    // Two device types always get jz_jt_ as the ambient label, overriding the
                    // twsType rule above.
                    if (DormerioApplication.DEVICE_TYPE != null) {
                        if (DormerioApplication.DEVICE_TYPE.toString().equals("00005900-0000-1000-8000-00805f9b34fb")||DormerioApplication.DEVICE_TYPE.toString().equals("00005800-0000-1000-8000-00805f9b34fb")) {
                             mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt_));
                        }
                    }
                    // twsType 16 uses its own compact icon set in both themes, and sets the
                    // colours here as well.
                    if (twsType == 16) {
                        // The newlines are stripped from this string so it stays on one line; for
                        // example, "a\nb" becomes "ab".
                        mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt).replace("\n", ""));
                        if (isDarkBg) {
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_min : R.mipmap.noise_cancel_n_wgt_min);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_min : R.mipmap.ambient_sound_n_wgt_min);
                        }else {
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_min_g : R.mipmap.noise_cancel_n_wgt_min_g);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_min_g : R.mipmap.ambient_sound_n_wgt_min_g);
                        }
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
                    } else {
                        if (skin == SkinType.DREAMPODS_PRO) {
                            // For this skin the second button is relabelled standard, and the
                            // first button uses the mild-denoise icons instead of the noise-cancel
                            // ones.
                            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.standard));
                            if (isDarkBg) {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp : R.mipmap.ambient_sound_n_wgt_nedp);
                            }else {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp_g : R.mipmap.mild_denoise_n_wgt_nedp_g);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp_g : R.mipmap.ambient_sound_n_wgt_nedp_g);
                            }
                        }else if (skin == SkinType.HECATE) {
                            // This skin has its own icon pair, chosen by theme and by the same two
                            // bean booleans.
                            if (isDarkBg) {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_gx : R.mipmap.noise_cancel_n_wgt_gx);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_gx : R.mipmap.ambient_sound_n_wgt_gx);
                            }else {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_gx_g : R.mipmap.noise_cancel_n_wgt_gx_g);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_gx_g : R.mipmap.ambient_sound_n_wgt_gx_g);
                            }
                        } else if (skin != SkinType.NB3 && skin != SkinType.NEOBUDS_S) {
                            // 其他皮肤按背景切换图标
                            Log.w("NotificationOptManager", "590行进来了   isDarkBg="+isDarkBg);
                            if (isDarkBg) {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                            }else {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                            }
                        }
                    }
                    // The colours are set after every icon branch, so they apply even where no
                    // icon was changed.
                    mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                    mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
                }
            }


        } else {
            // The single-battery path. The name and its size are set exactly as on the two-earbud
            // path.
            Z.LogE("NotificationOptManager", "device type  is not TWS ,twsType:" + twsType + ",leftBattery:" + leftBattery +"       skin="+skin);
            // The device name is written on this path too, so both battery layouts show it.
            mRemoteViews.setTextViewText(R.id.device_name_tv, deviceName);
            if(!isBigView&&DeviceInfoUtils.isAndroid12()){
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 11);

            }else{
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 13);

            }
            // One skin, or one device predicate, relabels the two buttons as genuine_leather and
            // ice_feeling and gives them their own icons. Their state still follows the same bean
            // booleans.
            if (skin == SkinType.STAX_S3  || DeviceUtilKt.isS5()) {
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.genuine_leather));
                mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.ice_feeling));
                // The device predicate takes priority over the skin: when it matches, its own icon
                // set is used even if the skin also matches.
                if (DeviceUtilKt.isS5()){
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt_s5 : R.mipmap.genuine_leather_n_wgt_s5);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt_s5 : R.mipmap.ice_feeling_n_wgt_s5);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt_s5_g : R.mipmap.genuine_leather_n_wgt_s5_g);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt_s5_g : R.mipmap.ice_feeling_n_wgt_s5_g);
                    }
                }else {
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt : R.mipmap.genuine_leather_n_wgt);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt : R.mipmap.ice_feeling_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt_g : R.mipmap.genuine_leather_n_wgt_g);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt_g : R.mipmap.ice_feeling_n_wgt_g);
                    }
                }
                mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
            }
            // A non-zero function byte 1 enables the wired battery display. For example, a byte 1
            // of 0x04 sets the flag to 1, and 0x00 leaves it at 0.
            int leftBatteryDownMode = 0;
            if (DeviceFunction.sharedInstance().deviceFunction[1] != 0) {
                leftBatteryDownMode = 1;
            }
            // The wired battery is shown only when the flag is set and function 14 is not 7.
            // Otherwise every battery panel is hidden.
            if (DeviceFunction.sharedInstance().isHaveFunction(14) != 7 && leftBatteryDownMode != 0) {
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
                mRemoteViews.setTextViewText(R.id.wired_battery_tv, leftBattery + "%");
                showDiffBatteryImage(leftBattery, R.id.wired_battery_iv, mRemoteViews);
                // The charging flag is read from the cache. The unboxing cast throws if the entry
                // is absent.
                boolean isCharging = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CHARGING_BATTERY()) == 1;

                // The charging icon is applied after the level dot, so while charging it replaces
                // the dot whatever the level.
                if (isCharging) {
                    mRemoteViews.setImageViewResource(R.id.wired_battery_iv, R.mipmap.main_charging_icon_com);
                }
            } else {
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
            }
        }

        // fun_0 is the low nibble of function byte 0, from 0 to 15. It chooses which noise-control
        // buttons appear.
        final int fun_0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0xF;
        Z.LogW("NotificationOptManager", "这里的值用于区分列表的按钮======deviceFunction_3:" + fun_0);
        // The first branch takes the fun_0 values 0, 1, 2, 3, 4, 7, 9 and 10. The else branch
        // takes 5, 6, 8 and 11 to 15.
        if (fun_0 != 0x05 && fun_0 != 0x06 && fun_0 != 0x08 && fun_0 <= 0x0A) {
            // fun_0 0 has no standard and no mild button.
            if (fun_0 == 0x00) {
                Z.LogE("NotificationOptManager", "mFunIndex =" + mFunIndex);
                mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
            } else if (fun_0 == 3) {
                // fun_0 3 highlights by the cached denoise index: 2 selects the off icon and 3
                // selects the ambient icon. Any other value leaves both unselected.
                int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
                Z.LogE("NotificationOptManager", "mFunIndex =" + mFunIndex);
                Z.LogE("NotificationOptManager", "denoiseIndex =" + denoiseIndex);
                Z.LogE("NotificationOptManager", "isDarkBg =" + isDarkBg);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 2 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 2 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                }
            }else if (twsType == 13)
            {
                // This is reached only when fun_0 is 1, 2, 4, 7, 9 or 10 and twsType is 13,
                // because 0 and 3 were handled above.
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                Log.d("NotificationOptManager", "getFwindDry:" + dataBean.getFwindDry());
                if (isDarkBg){
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.soft_denoise_s_wgt : R.mipmap.soft_denoise_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry() ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                } else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.soft_denoise_s_wgt_g : R.mipmap.soft_denoise_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry() ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                }
                //正常模式
                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.normal_mode));
                // The standard and mild labels take the selected colour according to their bean
                // booleans, like the icons above.
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, dataBean.getMildNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                //风干按钮
                mRemoteViews.setViewVisibility(R.id.other_llyt, VISIBLE);
                mRemoteViews.setTextColor(R.id.other_tv, dataBean.getFwindDry() ? getSelectTextColor() : getDefaultTextColor());

                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, mContext.getString(R.string.jz_ql_soft));

                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                // The standard button sends key 14 with its current state. The expanded view uses
                // request code 294, which is 14 × 21; most buttons follow this pattern of expanded
                // code equals collapsed code times 21.
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));

                //风干模式
                mIntent.putExtra("NOTIFY_KEY", 44);
                // The dryness button sends key 44. Its expanded code 924 is 44 × 21.
                mIntent.putExtra("NOTIFY_DATA", dataBean.getFwindDry());
                mRemoteViews.setOnClickPendingIntent(R.id.other_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 924 : 44, mIntent, getIntentType()));


                // When noise cancel is disabled, the key becomes -1 and NOTIFY_DATA is not
                // rewritten, so the button carries the data value left behind by the dryness
                // button above.
                if (dataBean.isNoiseCancelEnable()) {
                    mIntent.putExtra("NOTIFY_KEY", 1);
                    mIntent.putExtra("NOTIFY_DATA", dataBean.getMildNosiseCancel());
                } else {
                    mIntent.putExtra("NOTIFY_KEY", -1);
                }

                mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getString(R.string.jz_ql_high));
                // The mild button uses request codes 1 and 21, the same pair as the generic mild
                // wiring in the else branch; the two branches never run together.
                mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 21 : 1, mIntent, getIntentType()));

            } else {
                // Index 0x10 is skipped here because add0x10Bean handles that device further down.
                if (mFunIndex != 0x10) {
                    // Index 0 hides all four denoise buttons, and the function-18 check below may
                    // bring two of them back.
                    if (mFunIndex == 0) {
                        Z.LogE("NotificationOptManager", "mFunIndex =  972行=" + mFunIndex);
                        mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, GONE);
                        if (DeviceFunction.sharedInstance().isHaveFunction(18) != 0) {
                            Z.LogE("NotificationOptManager", "showSmallView: 0x00" + dataBean.getStandardNc() + ",denoiseIndex:" + dataBean.getAmbientSound());
                            // With index 0 and function 18 present, bit 3 of byte 18 brings back
                            // the noise and ambient buttons.
                            if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(18), 3) == 1) {
                                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                            }
                        }
                    } else {
                        // Any other index except 0x10 hides only the standard and mild buttons,
                        // leaving noise and ambient as set earlier.
                        mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                    }
                }
            }
        } else {
            // The denoiseIndex read here is visible to every sub-branch below. Branches 0x0E and
            // 0x0F use it to highlight buttons.
            int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
            Z.LogE("NotificationOptManager", "mildNosiseCancel:" + dataBean.getMildNosiseCancel()+",deviceFunction_3:"+fun_0+",denoiseIndex:"+denoiseIndex);
            // Every fun_0 in this branch starts with the mild button visible and the high-noise
            // label. Individual values then hide or relabel as needed.
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high));

            // fun_0 6 shows four buttons: high, mild, ambient and standard.
            if(fun_0 == 0x06) {
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.high_denoise_s_wgt_nedp : R.mipmap.high_denoise_n_wgt_nedp);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp : R.mipmap.ambient_sound_n_wgt_nedp);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.high_denoise_s_wgt_nedp_g : R.mipmap.high_denoise_n_wgt_nedp_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp_g : R.mipmap.mild_denoise_n_wgt_nedp_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp_g : R.mipmap.ambient_sound_n_wgt_nedp_g);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt_g : R.mipmap.standard_nc_n_wgt_g);
                }
                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv,mContext.getString(R.string.jz_ql_soft));
                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.normal_mode));
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                // The standard button sends key 14 with its current state, as in the twsType 13
                // path.
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
                // 一加 LE2100/LE2120 始终显示打开应用按钮
                if(SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")&&(SystemUtil.getSystemModel().equals("LE2100")||SystemUtil.getSystemModel().equals("LE2120"))) {
                    // Those handset models keep the open-app button in both view sizes. Elsewhere
                    // it appears only in the expanded view.
                    mRemoteViews.setViewVisibility(R.id.app_open_llyt, VISIBLE);
                }else {
                    mRemoteViews.setViewVisibility(R.id.app_open_llyt, isBigView ? VISIBLE : GONE);
                }

            }else if (fun_0 == 8) {


                // fun_0 8 shows five buttons, including the other slot for the fwind_dryness mode.
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.other_llyt,VISIBLE);  //风干图标
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound()? R.mipmap.ambient_sound_s_wgt:R.mipmap.ambient_sound_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel()? R.mipmap.high_denoise_s_wgt:R.mipmap.high_denoise_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel()? R.mipmap.noise_cancel_s_wgt:R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc()? R.mipmap.voice_enhance_s_wgt:R.mipmap.voice_enhance_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry()? R.mipmap.fwind_dryness_s_wgt:R.mipmap.fwind_dryness_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound()? R.mipmap.ambient_sound_s_wgt_g:R.mipmap.ambient_sound_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel()? R.mipmap.high_denoise_s_wgt_g:R.mipmap.high_denoise_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel()? R.mipmap.noise_cancel_s_wgt_g:R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc()? R.mipmap.voice_enhance_s_wgt_g:R.mipmap.voice_enhance_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry()? R.mipmap.fwind_dryness_s_wgt_g:R.mipmap.fwind_dryness_n_wgt_g);
                }


                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high));
                mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt));
                // On English locales the ambient label is replaced by a fixed two-line literal
                // instead of the resource.
                if(MyUtils.isEN()){
                    mRemoteViews.setTextViewText(R.id.ambient_sound_tv, "Ambient \n Sound");

                }
                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv,mContext.getString(R.string.jz_ql_soft));

                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.voice_enhancement));
                //风干
                mRemoteViews.setTextColor(R.id.other_tv, dataBean.getFwindDry() ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextViewText(R.id.other_tv, mContext.getString(R.string.fwind_dryness));
                mIntent.putExtra("NOTIFY_KEY", 44);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getFwindDry());
                // The dryness button sends key 44 with its state, then the standard button is
                // wired after it with key 14.
                mRemoteViews.setOnClickPendingIntent(R.id.other_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 924 : 44, mIntent, getIntentType()));
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
                // For fun_0 8 the open-app button is shown only in the expanded view, with no
                // handset exception.
                mRemoteViews.setViewVisibility(R.id.app_open_llyt, isBigView ? VISIBLE : GONE);


            } else if (fun_0 == 0x0b) {
                // fun_0 11 leaves only the noise-cancel button visible, with the soft-denoise
                // label and mild icons.
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp);
                } else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp_g : R.mipmap.mild_denoise_n_wgt_nedp_g);
                }
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_soft_));
            } else if (fun_0 == 0x0c) {

                // fun_0 12 uses the standard slot as an off button and hides mild.
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.jz_ql_close));
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql));
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                }
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
            }
            else if (fun_0 == 0x0d) {
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                // fun_0 13 behaves like 12, except that only one device type gets the off label
                // and icons; every other device gets the normal-mode label.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008c00-0000-1000-8000-00805f9b34fb")) {
                    mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.jz_ql_close));

                } else {
                    mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.normal_mode));

                }
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql));
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);

                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008c00-0000-1000-8000-00805f9b34fb")) {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s : R.mipmap.tws_denoise_off_n);
                    } else {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_n_wgt);
                    }
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008c00-0000-1000-8000-00805f9b34fb")) {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                    } else {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt_g : R.mipmap.standard_nc_n_wgt_g);
                    }
                }
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
            } else if (fun_0 == 0x0E) {
                mContext.getResources().getStringArray(R.array.dblclick_w820nb_pro);
                // fun_0 14 shows five denoise buttons. With index 0x10, add0x10Bean fills them in;
                // otherwise denoise index 1 to 5 selects close, ambient, mild, high or auto
                // respectively.
                int funIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());

                Z.LogE("NotificationOptManager", "deviceFunction_3 == 0x0E    funIndex:" + funIndex + ",denoiseIndex:" + denoiseIndex);
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);

                    if (funIndex == 0x10) {
                        add0x10Bean(mRemoteViews, isBigView);
                    }else {


                        // Theme selects the icon set, and exactly one of the five icons is
                        // selected when the denoise index is between 1 and 5.
                        if (isDarkBg) {
                            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 1 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 4 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, denoiseIndex == 5 ? R.mipmap.auto_denoise_s_wgt : R.mipmap.auto_denoise_n_wgt);
                        }else {
                            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 1 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 4 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, denoiseIndex == 5 ? R.mipmap.auto_denoise_s_wgt_g : R.mipmap.auto_denoise_n_wgt_g);
                        }
                        // The labels follow the same index as the icons, so an index outside 1 to
                        // 5 leaves every label in the unselected colour.
                        mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.auto_denoise_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
                    }


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    // The data each button sends depends on the index. With 0x10, close sends 5,
                    // ambient 4, mild 3, high 2 and auto 1; otherwise the order is reversed, with
                    // close sending 1 through auto sending 5.
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 5 : 0x01);
                    mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));



                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 4 : 0x02);
                    // Expanded codes here are the collapsed codes plus 380; for example 38 becomes
                    // 418 and 19 becomes 399.
                    mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 3);
                    mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 2 : 4);
                    mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 1 : 5);
                    mRemoteViews.setOnClickPendingIntent(R.id.auto_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            } else if (fun_0 == 0x0F) {

                // fun_0 15 has three fixed buttons, where index 1 is high, 2 is mild and 3 is
                // ambient, plus extra buttons that depend on the cached function index.
                int funIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                }

                // The labels follow the same denoise index as the icons.
                mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());

                // Each button sends key 19 with its position from 1 to 5, using the
                // collapsed-plus-380 pattern for the expanded codes.
                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 1);
                mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 2);
                mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));

                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 3);
                mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
                //风干
                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 5);
                mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));



                // Function index 18 or 20 replaces the standard-and-dryness pair with an off
                // button that sends 4 and uses codes 114 and 494.
                if (funIndex == 18 || funIndex == 20) {

                    // Only entry 1 of this array is used, and only for index 20, so the array
                    // needs at least two entries.
                    String[] denoiseList = mContext.getResources().getStringArray(R.array.denoise_14);

                    if (funIndex == 20) {
                        mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, denoiseList[1]);
                    }

                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 4 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 4 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                    }

                    mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 4);
                    mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));
                } else {
                    // Other indexes keep the standard and dryness buttons, highlighted by denoise
                    // index 4 and 5 and re-wired with the same data as above.
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 4 ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_n_wgt);
                        mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 4 ? R.mipmap.standard_nc_s_wgt_g : R.mipmap.standard_nc_n_wgt_g);
                        mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                    }

                    mRemoteViews.setTextColor(R.id.standard_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
                    mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());

                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 4);
                    mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 5);
                    mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));
                }

            }

            else {
                // Only fun_0 5 reaches this point. It hides standard and relabels mild.
                mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, mContext.getString(R.string.jz_ql_mild));
            }


            // Prepares the extras that the mild button uses below. A disabled noise-cancel state
            // sends -1 and leaves NOTIFY_DATA as the previous button set it.
            if (dataBean.isNoiseCancelEnable()) {
                mIntent.putExtra("NOTIFY_KEY", 1);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getMildNosiseCancel());
            } else {
                mIntent.putExtra("NOTIFY_KEY", -1);
            }
            // This applies to fun_0 5, 6, 8, 11, 12 and 13. Values 14 and 15 wired their own mild
            // buttons above with key 19.
            if (fun_0 < 0x0E) {
                // Request codes 1 and 21 are the same pair used by the twsType 13 mild button, so
                // both paths produce the same PendingIntent identity.
                mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 21 : 1, mIntent, getIntentType()));
                mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, dataBean.getMildNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
            }
        }
        /**
         * 学习模式
         */
        if (DeviceFunction.sharedInstance().isHaveFunction(0x15) != -1) {
            // Study mode requires function 0x15 (21) to be present at all, and then bit 3 of byte
            // 21 to be set.
            int study = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(0x15), 3);
            Log.i("NotificationOptManager", "------>    study:" + study);
            Log.i("NotificationOptManager", "------>  强转前  study_mode:" + MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_STUDY_MODE()));
            // Study mode 0, 1 or 2 highlights exactly one of the three buttons. Any other value
            // leaves the icons that were chosen from the bean's game-mode flag.
            int study_mode = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_STUDY_MODE());
            Log.i("NotificationOptManager", "------>  后 study_mode:" + study_mode);
            if (study == 1) {
                mRemoteViews.setViewVisibility(R.id.recite_mode_llyt, VISIBLE);
                // Before the study-mode value is applied, each icon briefly reflects the game-mode
                // flag. The branches below replace that when the value is 0, 1 or 2.
                mRemoteViews.setImageViewResource(R.id.recite_mode_iv, dataBean.getGameMode() ? R.mipmap.beishu_mode_light_s : R.mipmap.beishu_mode_light_un);
                int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

                mIntent.putExtra("NOTIFY_KEY", 20);
                mIntent.putExtra("NOTIFY_DATA", 0);
                // Each study button sends key 20 with its position 0, 1 or 2. The expanded codes
                // are 420, 483 and 504, each the collapsed code × 21.
                mRemoteViews.setOnClickPendingIntent(R.id.recite_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 420 : 20, mIntent, getIntentType()));


                mRemoteViews.setViewVisibility(R.id.online_class_mode_llyt, VISIBLE);
                mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, dataBean.getGameMode() ? R.mipmap.wangke_mode_light_s : R.mipmap.wangke_mode_light_un);
                modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

                mIntent.putExtra("NOTIFY_KEY", 20);
                mIntent.putExtra("NOTIFY_DATA", 1);
                mRemoteViews.setOnClickPendingIntent(R.id.online_class_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 483 : 23, mIntent, getIntentType()));


                mRemoteViews.setViewVisibility(R.id.music1_mode_llyt, VISIBLE);
                mRemoteViews.setImageViewResource(R.id.music1_mode_iv, dataBean.getGameMode() ? R.mipmap.music_mode_light_s : R.mipmap.music_mode_light_un);
                modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

                mIntent.putExtra("NOTIFY_KEY", 20);
                mIntent.putExtra("NOTIFY_DATA", 2);
                mRemoteViews.setOnClickPendingIntent(R.id.music1_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 504 : 24, mIntent, getIntentType()));
                if (study_mode == 0) {
                    mRemoteViews.setTextColor(R.id.recite_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.recite_mode_iv, isDarkBg ? R.mipmap.beishu_mode_dark_s : R.mipmap.beishu_mode_light_s);
                    mRemoteViews.setTextColor(R.id.online_class_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, isDarkBg ? R.mipmap.wangke_mode_dark_un : R.mipmap.wangke_mode_light_un);
                    mRemoteViews.setTextColor(R.id.music1_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.music1_mode_iv, isDarkBg ? R.mipmap.music_mode_dark_un : R.mipmap.music_mode_light_un);
                } else if (study_mode == 1) {
                    mRemoteViews.setTextColor(R.id.recite_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.recite_mode_iv, isDarkBg ? R.mipmap.beishu_mode_dark_un : R.mipmap.beishu_mode_light_un);
                    mRemoteViews.setTextColor(R.id.online_class_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, isDarkBg ? R.mipmap.wangke_mode_dark_s : R.mipmap.wangke_mode_light_s);
                    mRemoteViews.setTextColor(R.id.music1_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.music1_mode_iv, isDarkBg ? R.mipmap.music_mode_dark_un : R.mipmap.music_mode_light_un);

                } else if (study_mode == 2) {
                    mRemoteViews.setTextColor(R.id.recite_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.recite_mode_iv, isDarkBg ? R.mipmap.beishu_mode_dark_un : R.mipmap.beishu_mode_light_un);
                    mRemoteViews.setTextColor(R.id.online_class_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, isDarkBg ? R.mipmap.wangke_mode_dark_un : R.mipmap.wangke_mode_light_un);
                    mRemoteViews.setTextColor(R.id.music1_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.music1_mode_iv, isDarkBg ? R.mipmap.music_mode_dark_s : R.mipmap.music_mode_light_s);


                }
            }
        } else {
            // Without study support all three buttons are hidden, so layouts that include them
            // show nothing in that row.
            mRemoteViews.setViewVisibility(R.id.recite_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.online_class_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.music1_mode_llyt, GONE);
        }

        // 场景模式 / 游戏模式
        if (DeviceFunction.sharedInstance().isHaveFunction(0x11) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(0x11), 6) == 1 && mFunIndex != 0x11) {
                // The scene or game row requires function 0x11 (17), bit 6 of byte 17, and a
                // function index other than 0x11, which draws its own game button later.
                mRemoteViews.setViewVisibility(R.id.game_mode_llyt, VISIBLE);

                byte QC16MovieMode = DeviceFunction.sharedInstance().deviceFunction[9];
                // The support-list value chooses how many scene buttons appear: 1 shows music, 2
                // shows music and cinema, 3 shows music, cinema and space audio. Any other value
                // shows a single game toggle.
                int QC16Movie_state = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST());
                Z.LogE("NotificationOptManager", "MovieModeState:" + dataBean.getMovieModeState() + ",supportList:" + QC16Movie_state);
                if (QC16Movie_state == 0x01) {
                    int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());
                    Log.d("NotificationOptManager", "supportList:" + QC16Movie_state + ",sceneIndex:" + modelIndex);
                    // showSceneModeView resets the three scene buttons and highlights the one
                    // matching the scene index before the buttons are wired.
                    showSceneModeView(modelIndex, mRemoteViews);
                    mRemoteViews.setViewVisibility(R.id.music_mode_llyt, VISIBLE);
                    mIntent.putExtra("NOTIFY_KEY", 17);
                    // Sends true only when music is already the current scene, that is, when the
                    // index is 0.
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 0);
                    mRemoteViews.setOnClickPendingIntent(R.id.music_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));
                }
                else if (QC16Movie_state == 0x02) {
                    int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());
                    Z.LogE("NotificationOptManager", "supportList:" + QC16Movie_state + ",sceneIndex:" + modelIndex);
                    showSceneModeView(modelIndex, mRemoteViews);
                    mRemoteViews.setViewVisibility(R.id.music_mode_llyt, VISIBLE);

                    mIntent.putExtra("NOTIFY_KEY", 17);
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 0);
                    mRemoteViews.setOnClickPendingIntent(R.id.music_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));
                    mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, VISIBLE);

                    mIntent.putExtra("NOTIFY_KEY", 18);
                    // The cinema button sends key 18 with true only when the scene index is
                    // already 2.
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 2);
                    mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 396 : 18, mIntent, getIntentType()));


                }else if (QC16Movie_state == 0x03) {
                    // Value 3 adds space audio, and the game icon uses the selected set when the
                    // scene index is 1.
                    int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());
                    Z.LogE("NotificationOptManager", "supportList:" + QC16Movie_state + ",sceneIndex:" + modelIndex);
                    showSceneModeView(modelIndex, mRemoteViews);
                    mIntent.putExtra("NOTIFY_KEY", 17);
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 0);
                    mRemoteViews.setOnClickPendingIntent(R.id.music_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));

                    mIntent.putExtra("NOTIFY_KEY", 18);
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 2);
                    mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 396 : 18, mIntent, getIntentType()));

                    // The space-audio button sends key 18 with the integer 2, while the cinema
                    // button above sends a boolean under the same key.
                    mIntent.putExtra("NOTIFY_KEY", 18);
                    mIntent.putExtra("NOTIFY_DATA", 2);
                    mRemoteViews.setViewVisibility(R.id.space_audio_llyt, VISIBLE);

                    mRemoteViews.setOnClickPendingIntent(R.id.space_audio_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 378 : 18, mIntent, getIntentType()));
                    mRemoteViews.setTextColor(R.id.space_audio_tv, modelIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.space_audio_iv,modelIndex == 2? R.mipmap.space_audio_s_wgt :R.mipmap.space_audio_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.space_audio_iv,modelIndex == 2? R.mipmap.space_audio_s_wgt_g :R.mipmap.space_audio_n_wgt_g);
                    }
                    if (isDarkBg){
                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, modelIndex == 1?R.mipmap.game_s_wgt_nbsp2:R.mipmap.game_n_wgt_nbsp2);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, modelIndex == 1?R.mipmap.game_s_wgt_g_nbsp2:R.mipmap.game_n_wgt_g_nbsp2);
                    }

                }  else {

                    // The fallback single game toggle hides music, relabels the game button
                    // menu_game, and takes its state from the bean.
                    mRemoteViews.setViewVisibility(R.id.music_mode_llyt, GONE);

                    mRemoteViews.setTextViewText(R.id.game_mode_tv, mContext.getString(R.string.menu_game));
                    mRemoteViews.setTextColor(R.id.game_mode_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());

                    // DEVICE_TYPE is dereferenced without a null check here. It is non-null on
                    // this path only because the offline check at the top returned whenever it was
                    // null.
                    if(!DormerioApplication.DEVICE_TYPE.toString().equals("0000a100-0000-1000-8000-00805f9b34fb")){
                        DormerioApplication.DEVICE_TYPE.toString().equals("00007900-0000-1000-8000-00805f9b34fb");
                    }

                            // The game icon set depends on the theme, then on twsType 15, 10 and
                            // 16, and on one skin, which has its own set.
                            if(isDarkBg){
                                if(twsType != 15 && twsType != 10 && twsType != 16&&skin!=SkinType.NEOBUDS_PRO2){
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt :R.mipmap.game_mode_off_wgt);
                                } else if (skin==SkinType.NEOBUDS_PRO2){
                                    if (isDarkBg) {
                                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_s_wgt_nbsp2:R.mipmap.game_n_wgt_nbsp2);
                                    } else {
                                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_s_wgt_g_nbsp2:R.mipmap.game_n_wgt_g_nbsp2);
                                    }
                                }else {
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_nedp:R.mipmap.game_mode_off_wgt_nedp);
                                }
                            }else {
                                if(twsType != 15&&twsType != 10 &&twsType != 16 &&skin!=SkinType.NEOBUDS_PRO2){
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g:R.mipmap.game_mode_off_wgt_g);
                                } else if (skin==SkinType.NEOBUDS_PRO2){
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_s_wgt_g_nbsp2:R.mipmap.game_n_wgt_g_nbsp2);
                                }else
                                {
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_nedp_g:R.mipmap.game_mode_off_wgt_nedp_g);
                                }

                            }


                        }
        } else {
            // Without scene support, music is hidden, and the game button too unless the skin is
            // one particular constant.
            mRemoteViews.setViewVisibility(R.id.music_mode_llyt, GONE);
            if(skin != SkinType.NEOBUDS_S){
                mRemoteViews.setViewVisibility(R.id.game_mode_llyt, GONE);
            }
        }

        Z.LogE("NotificationOptManager", "NosiseCancel_state:" + dataBean.getNosiseCancel() + ",isNoiseCancelEnable:" + dataBean.isNoiseCancelEnable() + ",deviceFunction_3:" + fun_0 +", mFunIndex"+ mFunIndex);

        // The noise and ambient buttons get their default click actions only when fun_0 is below
        // 14 and the function index is not 0x10.
        if(fun_0 < 0x0E){
            if(mFunIndex!=0x10){
                // twsType 1 sends key 22 with true for the first button and false for the second,
                // each with the current ambience state as item data.
                if (twsType == 1) {
                    mIntent.putExtra("NOTIFY_KEY", 22);
                    mIntent.putExtra("NOTIFY_DATA", true);
                    // NOTIFY_ITEM_DATA is never removed from the shared intent, so once set it
                    // rides along with every later button built in this pass and in later passes.
                    mIntent.putExtra("NOTIFY_ITEM_DATA", dataBean.getAmbienceState());
                } else if(mFunIndex==0x11){
                    mIntent.putExtra("NOTIFY_KEY", 0);
                    mIntent.putExtra("NOTIFY_DATA", dataBean.getNosiseCancel());
                } else {
                    // The noise button sends key 0 when noise cancel is enabled, when the device
                    // supports the byte-18 earmuff bit, or when fun_0 is 13. Otherwise it sends
                    // -1.
                    if (dataBean.isNoiseCancelEnable()||DeviceUtilKt.isSupportEarmuffByte18Bit3()||fun_0 == 0x0D) {
                        mIntent.putExtra("NOTIFY_KEY", 0);
                        mIntent.putExtra("NOTIFY_DATA", dataBean.getNosiseCancel());
                    } else {
                        mIntent.putExtra("NOTIFY_KEY", -1);
                    }
                }
                Z.LogE("NotificationOptManager", "AmbientSound_state：" + dataBean.getAmbientSound());
                // Request code 0 is used for both view sizes, so whichever view is built later
                // decides the extras both sizes deliver for this button.
                mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, 0, mIntent, getIntentType()));
                if (twsType == 1) {
                    mIntent.putExtra("NOTIFY_KEY", 22);
                    mIntent.putExtra("NOTIFY_DATA", false);
                    mIntent.putExtra("NOTIFY_ITEM_DATA", dataBean.getAmbienceState());
                } else {
                    mIntent.putExtra("NOTIFY_KEY", 2);
                    mIntent.putExtra("NOTIFY_DATA", dataBean.getAmbientSound());
                }
                // The ambient button sends key 2 with its state, except for twsType 1. Its
                // expanded code 42 is 2 × 21.
                mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 42 : 2, mIntent, getIntentType()));
            }
        }


        // The game button is wired on every connected pass, even when it is hidden, with key 3 and
        // its current state.
        mIntent.putExtra("NOTIFY_KEY", 3);
        Z.LogE("NotificationOptManager", "GameMode_state:" + dataBean.getGameMode());
        mIntent.putExtra("NOTIFY_DATA", dataBean.getGameMode());
        mRemoteViews.setOnClickPendingIntent(R.id.game_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 63 : 3, mIntent, getIntentType()));


        Z.LogE("NotificationOptManager", "isHaveFunction13=" + DeviceFunction.sharedInstance().isHaveFunction(13));
        // Any non-zero function 13 means EQ support. showModeOfEQ wires and labels the buttons
        // first, then setEqMode repaints icons and highlights the current EQ, so wherever both
        // write the same view, setEqMode wins.
        if (DeviceFunction.sharedInstance().isHaveFunction(13) != 0) {
            showModeOfEQ(mRemoteViews, isBigView, dataBean);
            // The current EQ index comes from the cache, and setEqMode uses it to choose which
            // slot to highlight.
            int currentEq = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());
            setEqMode(currentEq, mRemoteViews, isBigView);
        } else {
            // Cinema is hidden here too, because it also serves as an EQ slot for some devices.
            mRemoteViews.setViewVisibility(R.id.classic_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.popular_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.classical_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, GONE);
        }

        Log.w("NotificationOptManager", "showSmallView: mFunIndex=" + mFunIndex);
        // Read again for the index-specific blocks below. These run after all the generic blocks,
        // so they override their texts, icons and click actions.
        final int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
        if(mFunIndex==0x10){
            // Index 0x10 replaces the noise section with five buttons through add0x10Bean, using
            // the same request codes as the fun_0 14 path.
            add0x10Bean(mRemoteViews, isBigView);
        }else if (mFunIndex == 0x11) {
            // Index 0x11 (17) shows auto, ambient and close buttons, plus its own game button.
            // This is why the scene block above excludes this index.
            mRemoteViews.setTextViewText(R.id.game_mode_tv, mContext.getString(R.string.menu_game));
            Z.LogE("NotificationOptManager", "showSmallView: 0x11" + dataBean.getStandardNc()+",denoiseIndex:"+denoiseIndex);
            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, dataBean.getStandardNc() ? R.mipmap.auto_denoise_s_wgt : R.mipmap.auto_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, dataBean.getStandardNc() ? R.mipmap.auto_denoise_s_wgt_g : R.mipmap.auto_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }
            mRemoteViews.setViewVisibility(R.id.game_mode_llyt, VISIBLE);
            mRemoteViews.setTextColor(R.id.game_mode_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());
            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_off_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g : R.mipmap.game_mode_off_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.auto_denoise_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            // The auto button sends key 14 with the standard state, and the ambient button sends
            // key 2 with whether the index is 2.
            mIntent.putExtra("NOTIFY_KEY", 14);
            mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
            mRemoteViews.setOnClickPendingIntent(R.id.auto_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 2);
            mIntent.putExtra("NOTIFY_DATA", denoiseIndex == 2);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 42 : 2, mIntent, getIntentType()));

            // The close button sends key 19 with data 3, using request codes 95 and 494.
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 95, mIntent, getIntentType()));

        }else if (mFunIndex == 0x13) {
            // Index 0x13 (19) has six denoise slots, three scene slots and three EQ slots. Denoise
            // 1 to 6 selects high, soft, mild, ambient, dryness and off; scene 0 to 2 selects
            // music, game and space audio; EQ 0 to 2 selects its three slots.
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high));

            // The scene and EQ indexes are read separately here, because this layout draws its own
            // scene and EQ rows instead of relying on the blocks above.
            int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

            int eqMode = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_nbsp2 : R.mipmap.high_denoise_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.soft_denoise_s_wgt_nbsp2 : R.mipmap.soft_denoise_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.mild_denoise_s_wgt_nbsp2 : R.mipmap.mild_denoise_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt_nbsp2 : R.mipmap.ambient_sound_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt_nbsp2 : R.mipmap.fwind_dryness_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 6 ? R.mipmap.denoise_off_s_wgt_nbsp2 : R.mipmap.denoise_off_n_wgt_nbsp2);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g_nbsp2 : R.mipmap.high_denoise_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.soft_denoise_s_wgt_g_nbsp2 : R.mipmap.soft_denoise_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.mild_denoise_s_wgt_g_nbsp2 : R.mipmap.mild_denoise_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt_g_nbsp2 : R.mipmap.ambient_sound_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt_g_nbsp2 : R.mipmap.fwind_dryness_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 6 ? R.mipmap.denoise_off_s_wgt_g_nbsp2 : R.mipmap.denoise_off_n_wgt_g_nbsp2);
            }

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.music_iv, modelIndex == 0 ? R.mipmap.music_s_wgt_nbsp2 : R.mipmap.music_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.game_iv, modelIndex == 1 ? R.mipmap.game_s_wgt_nbsp2 : R.mipmap.game_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.space_audio_iv, modelIndex == 2 ? R.mipmap.space_audio_s_wgt : R.mipmap.space_audio_n_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.music_iv, modelIndex == 0 ? R.mipmap.music_s_wgt_g_nbsp2 : R.mipmap.music_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.game_iv, modelIndex == 1 ? R.mipmap.game_s_wgt_g_nbsp2 : R.mipmap.game_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.space_audio_iv, modelIndex == 2 ? R.mipmap.space_audio_s_wgt_g : R.mipmap.space_audio_n_wgt_g);
            }

            // Each label takes the selected colour only when its slot matches the index, so
            // exactly one label in each row is highlighted for in-range values.
            mRemoteViews.setTextColor(R.id.music_tv, modelIndex == 0 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.game_tv, modelIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.space_audio_tv, modelIndex == 2 ? getSelectTextColor() : getDefaultTextColor());

            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.soft_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 6 ? getSelectTextColor() : getDefaultTextColor());

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, eqMode == 0 ? R.mipmap.eq_pure_s_wgt_nbsp2 : R.mipmap.eq_pure_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.dynamic_mode_iv, eqMode == 1 ? R.mipmap.donggan_mode_s_wgt_s5 : R.mipmap.donggan_mode_n_wgt_s5);
                mRemoteViews.setImageViewResource(R.id.customized_mode_iv, eqMode == 2 ? R.mipmap.eq_customized_s_wgt_nbsp2 : R.mipmap.eq_customized_n_wgt_nbsp2);
            }else {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, eqMode == 0 ? R.mipmap.eq_pure_s_wgt_g_nbsp2 : R.mipmap.eq_pure_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.dynamic_mode_iv, eqMode == 1 ? R.mipmap.donggan_mode_s_wgt_s5_g : R.mipmap.donggan_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.customized_mode_iv, eqMode == 2 ? R.mipmap.eq_customized_s_wgt_g_nbsp2 : R.mipmap.eq_customized_n_wgt_g_nbsp2);
            }
            mRemoteViews.setTextColor(R.id.classic_mode_tv, eqMode == 0 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.dynamic_mode_tv, eqMode == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.customized_mode_tv, eqMode == 2 ? getSelectTextColor() : getDefaultTextColor());
            //降噪切换
            mIntent.putExtra("NOTIFY_KEY", 19);
            // The six denoise buttons send key 19 with their slot numbers 1 to 6, using the
            // collapsed-plus-380 pattern for the expanded codes.
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.soft_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 6);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));

            /**
             * 场景模式切换
             */
            mIntent.putExtra("NOTIFY_KEY", 17);
            // The scene buttons send key 17 with 0 for music, key 3 with 1 for game, and key 18
            // with 2 for space audio.
            mIntent.putExtra("NOTIFY_DATA", 0);
            mRemoteViews.setOnClickPendingIntent(R.id.music_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 3);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.game_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 63 : 3, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 18);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.space_audio_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 378 : 18, mIntent, getIntentType()));

            /**
             * EQ切换
             */
            mIntent.putExtra("NOTIFY_KEY", 4);
            // The three EQ buttons send keys 4, 5 and 6 with data 0, 1 and 2, the same keys that
            // showModeOfEQ uses.
            mIntent.putExtra("NOTIFY_DATA", 0);
            mRemoteViews.setOnClickPendingIntent(R.id.pure_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 84 : 4, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 5);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.dynamic_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 105 : 5, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 6);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.customized_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 126 : 6, mIntent, getIntentType()));


        }

        // Index 0x15 (21) and index 0x18 (24) reuse three slots: standard for denoise 1, the noise
        // slot for 2 and the ambient slot for 3. Only the standard button gets a new click action
        // here.
        if(mFunIndex==0x15 ||mFunIndex==0x18){
            mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
            }
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getResources().getText(R.string.jz_jt_));
            // The two indexes differ only in the standard label.
            if (mFunIndex ==0x18){
                mRemoteViews.setTextViewText(R.id.standard_tv,mContext.getResources().getText(R.string.jz_ql));
            }else {
                mRemoteViews.setTextViewText(R.id.standard_tv,mContext.getResources().getText(R.string.jz_ql_soft_));
            }
            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getResources().getText(R.string.fwind_dryness));
            mRemoteViews.setTextColor(R.id.standard_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
        }
        // Index 28 (0x1C) uses the same slot reuse as 0x15, but with a standard icon in the third
        // slot and the close label.
        if (mFunIndex==28){
            mRemoteViews.setViewVisibility(R.id.standard_llyt,VISIBLE);
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));
            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getResources().getText(R.string.jz_jt_));
            mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getResources().getText(R.string.jz_ql));
            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getResources().getText(R.string.jz_ql_close));
        }

        if(mFunIndex==0x16){
            // Index 0x16 (22) shows five buttons mapped to denoise 1 to 5 and wired to send data 1
            // to 5.
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            if (isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getResources().getText(R.string.jz_ql_high));
            // The auto slot is relabelled broadband_denoise and the mild slot fwind_dryness, so
            // the slot ids no longer match their labels.
            mRemoteViews.setTextViewText(R.id.auto_denoise_tv,mContext.getResources().getText(R.string.broadband_denoise));
            mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv,mContext.getResources().getText(R.string.fwind_dryness));

            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.auto_denoise_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.auto_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

        }

        if(mFunIndex==0x17){
            // Index 0x17 (23) uses three buttons for denoise 1 to 3.
            if (isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            // The noise label comes from the first entry of a string-array resource, so that array
            // must not be empty.
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getResources().getStringArray(R.array.dblclick_nb5_left_double)[0]);
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


        }
        if (mFunIndex==0x19){
            // Index 0x19 (25) has six denoise buttons, plus a game icon in the end_mode2 slot.
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);

           mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getString(R.string.jz_ql_high_));
           mRemoteViews.setTextViewText(R.id.ambient_sound_tv,mContext.getResources().getText(R.string.fwind_dryness));
            if(isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv ,denoiseIndex == 3? R.mipmap.auto_denoise_s_wgt_g : R.mipmap.auto_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            // The game icon follows the bean's game-mode flag, independent of the denoise index.
            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt: R.mipmap.game_mode_off_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g: R.mipmap.game_mode_off_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.soft_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 6 ? getSelectTextColor() : getDefaultTextColor());

            // Each of the six buttons sends key 19 with its slot number 1 to 6.
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.soft_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
            //风干
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 6);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));
        }
        // Index 0x1B (27) has six buttons including broadband. Here the dryness slot is 4 and
        // ambient is 5, the reverse of index 0x19.
        if (mFunIndex==0x1B){
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getString(R.string.jz_ql_high));
            if(isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.broadband_denoise_iv, denoiseIndex == 3 ? R.mipmap.broadband_denoise_s_wgt : R.mipmap.broadband_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.broadband_denoise_iv,denoiseIndex == 3 ? R.mipmap.broadband_denoise_s_wgt_g : R.mipmap.broadband_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt: R.mipmap.game_mode_off_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g: R.mipmap.game_mode_off_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.broadband_denoise_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 6 ? getSelectTextColor() : getDefaultTextColor());

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            // The broadband button sends data 3, sitting between mild and dryness.
            mRemoteViews.setOnClickPendingIntent(R.id.broadband_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));

            //风干
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 6);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));
        }
        // 小视图下部分机型隐藏打开应用按钮
        if(!isBigView){
            // The collapsed view hides the open-app button for twsType 1, 4, 5 and 6. This runs
            // after all earlier blocks, so it has the final say for those types.
            if(twsType==1||twsType==4||twsType==5||twsType==6){
                mRemoteViews.setViewVisibility(R.id.app_open_llyt, GONE);
            }
        }


        // The theme decides the open-app icon, and index 0x13 then overrides it with its own pair.
        mRemoteViews.setImageViewResource(R.id.app_open_iv, isDarkBg ? R.drawable.selector_notify_open_app : R.drawable.selector_notify_open_app_g);
        if(mFunIndex==0x13){
            mRemoteViews.setImageViewResource(R.id.app_open_iv, isDarkBg ? R.drawable.selector_notify_open_app_nbp2 : R.drawable.selector_notify_open_app_g_nbp2);
        }

        // The open-app button always uses the launch intent. It is set last, so no earlier block
        // replaces it.
        mRemoteViews.setOnClickPendingIntent(R.id.app_open_llyt, createIntent());

    }


    /**
     * From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added there.
     * FLAG_UPDATE_CURRENT means that getBroadcast with an existing request code and the same
     * target replaces that PendingIntent's extras.
     */
    private int getIntentType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Builds an activity PendingIntent that targets the main activity by class name rather than by
     * class reference, with request code 0.
     */
    private PendingIntent openApp() {
        Intent mainActivityIntent = new Intent().setClassName(mContext, "com.dormerio.edifierconnect.MultiSkinMainActivity");
        return PendingIntent.getActivity(mContext, 0, mainActivityIntent, getIntentType());
    }

    // 只显示一些情景模式
    private void showSceneModeView(int SceneValue, RemoteViews remoteViews) {
        // Resets the three scene buttons to unselected, then highlights index 0 music, 1 game or 2
        // cinema. Any other value leaves all three unselected.
        remoteViews.setTextColor(R.id.music_mode_tv, getDefaultTextColor());
        remoteViews.setTextColor(R.id.game_mode_tv, getDefaultTextColor());
        remoteViews.setTextColor(R.id.cinema_mode_tv, getDefaultTextColor());

        remoteViews.setImageViewResource(R.id.music_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
        remoteViews.setImageViewResource(R.id.game_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
        remoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);

        if (SceneValue == 0) {
            remoteViews.setTextColor(R.id.music_mode_tv, getSelectTextColor());
            remoteViews.setImageViewResource(R.id.music_mode_iv, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g);
        } else if (SceneValue == 1) {
            remoteViews.setTextColor(R.id.game_mode_tv, getSelectTextColor());
            remoteViews.setImageViewResource(R.id.game_mode_iv, isDarkBg ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_on_wgt_g);

        } else if (SceneValue == 2) {
            remoteViews.setTextColor(R.id.cinema_mode_tv, getSelectTextColor());
            remoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);
        }
    }

    /**
     * && binds tighter than ||, so each comparison tests DEVICE_TYPE for null before calling
     * toString. Four device types get home_title_jz; everything else, including a null type, gets
     * jz_ql.
     */
    private String getNoiseCancellationText(Context mContext) {
        String str_ql = mContext.getString(R.string.jz_ql);
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004800-0000-1000-8000-00805f9b34fb")
                || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004300-0000-1000-8000-00805f9b34fb")
                || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00003800-0000-1000-8000-00805f9b34fb")
                || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002600-0000-1000-8000-00805f9b34fb")) {
            str_ql = mContext.getString(R.string.home_title_jz);
        }
        return str_ql;
    }

    /**
     * 展示耳机、耳机盒电量状态图标
     *
     * @param batteryValue 电量
     * @param left_right   显示电量的控件id
     * @param views        RemoteViews
     */
    private void showDiffBatteryImage(int batteryValue, int left_right, RemoteViews views) {
        Log.i("NotificationOptManager", "batteryValue:" + batteryValue);
        // For example, 21 is green, 20 is red, 1 is red and 0 is gray; a negative value also
        // counts as red.
        if (batteryValue > 20) {
            views.setImageViewResource(left_right, R.mipmap.green_ball);
        } else if (batteryValue == 0) {
            views.setImageViewResource(left_right, R.drawable.shape_bat_status_gray);
        } else {
            views.setImageViewResource(left_right, R.drawable.shape_bat_status_red);
        }
    }

    /**
     * JieLi芯片耳机|耳机盒电量（图标）
     *
     * @param batteryValue 电量
     * @param left_right   显示电量的控件id
     * @param device       左耳：2 右耳：3 其它：耳机盒
     * @param views        RemoteViews
     */
    private void showDiffBatteryOfJieliImage(int batteryValue, int left_right, int device, RemoteViews views) {
        Z.Log("NotificationOptManager", "showDiffBatteryOfJieliImage_batteryValue:" + batteryValue + ",batType:" + device);

        // Every call switches the visible battery panel to the ten-step one, hiding the wired and
        // two-earbud panels, even on a call that returns early for the case.
        views.setViewVisibility(R.id.wired_battery_llyt, View.GONE);
        views.setViewVisibility(R.id.tws_battery_llyt, View.GONE);
        views.setViewVisibility(R.id.jieli_battery_llyt, View.VISIBLE);

        // Bit 7 of byte 17 controls the case entries, as it does in showSmallView.
        int boxBit = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 7);
        if (boxBit == 1) {
            views.setViewVisibility(R.id.jieli_box_wgt_iv, View.VISIBLE);
            views.setViewVisibility(R.id.box_battery_jl_tv, View.VISIBLE);
            views.setViewVisibility(R.id.box_battery_line_iv, View.VISIBLE);
            views.setViewVisibility(R.id.box_battery_jl_iv, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.jieli_box_wgt_iv, View.GONE);
            views.setViewVisibility(R.id.box_battery_jl_tv, View.GONE);
            views.setViewVisibility(R.id.box_battery_line_iv, View.GONE);
            views.setViewVisibility(R.id.box_battery_jl_iv, View.GONE);
            // Without a case, a call for the case (device 1) stops here, so no icon or text for it
            // becomes visible.
            if (device == 1) {
                // 耳机盒电量不显示
                return;
            }
        }
        // The icon is shown and the numeric text hidden first; only the out-of-range branch below
        // reverses that.
        views.setViewVisibility(left_right, View.VISIBLE);
        // The text visibility is written to the same views as the icon.
        setBatteryTextVisibilityOfJieli(views, false, device);
        // The buckets are ten percent wide with the upper bound inclusive. For example, 85 falls
        // in 80–90 and draws b_90, 91 draws b_100, and 10 draws b_10.
        if (batteryValue > 90 && batteryValue <= 100) {
            views.setImageViewResource(left_right, R.mipmap.b_100);
        } else if (batteryValue > 80 && batteryValue <= 90) {
            views.setImageViewResource(left_right, R.mipmap.b_90);
        } else if (batteryValue > 70 && batteryValue <= 80) {
            views.setImageViewResource(left_right, R.mipmap.b_80);
        } else if (batteryValue > 60 && batteryValue <= 70) {
            views.setImageViewResource(left_right, R.mipmap.b_70);
        } else if (batteryValue > 50 && batteryValue <= 60) {
            views.setImageViewResource(left_right, R.mipmap.b_60);
        } else if (batteryValue > 40 && batteryValue <= 50) {
            views.setImageViewResource(left_right, R.mipmap.b_50);
        } else if (batteryValue > 30 && batteryValue <= 40) {
            views.setImageViewResource(left_right, R.mipmap.b_40);
        } else if (batteryValue > 20 && batteryValue <= 30) {
            views.setImageViewResource(left_right, R.mipmap.b_30);
        } else if (batteryValue > 10 && batteryValue <= 20) {
            views.setImageViewResource(left_right, R.mipmap.b_20);
        } else if (batteryValue <= 10 && batteryValue > 0) {
            views.setImageViewResource(left_right, R.mipmap.b_10);
        } else {
            // 0, negative values and anything above 100 hide the icon and show the numeric text
            // instead.
            views.setViewVisibility(left_right, View.GONE);
            setBatteryTextVisibilityOfJieli(views, true, device);
        }
    }

    /**
     * JieLi芯片耳机电量（数字）
     */
    private void setBatteryTextVisibilityOfJieli(RemoteViews views, boolean isShow, int device) {
        // Device 3 is the right earbud, 2 is the left, and any other value is the case.
        if (device == 3) {
            //右耳
            views.setViewVisibility(R.id.right_battery_jl_tv, isShow ? View.VISIBLE : View.GONE);
        } else if (device == 2) {
            //左耳
            views.setViewVisibility(R.id.left_battery_jl_tv, isShow ? View.VISIBLE : View.GONE);
        } else {
            //耳机盒
            views.setViewVisibility(R.id.box_battery_jl_tv, isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * EQ模式 布局
     */
    private void showModeOfEQ(RemoteViews _remoteViews, boolean isBigView, NotifyOperateBean dataBean) {
        // preEQ is the current EQ index; the branches below compare it with 3 to mark a fourth
        // slot as selected.
        int preEQ = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());
        // 经典 流行 古典
        mIntent.putExtra("NOTIFY_KEY", 4);
        mIntent.putExtra("NOTIFY_DATA", 0);
        // The first three EQ buttons are always wired, with keys 4, 5 and 6 and data 0, 1 and 2.
        // Their expanded codes 84, 105 and 126 are 21 times the collapsed ones.
        _remoteViews.setOnClickPendingIntent(R.id.classic_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 84 : 4, mIntent, getIntentType()));
        _remoteViews.setViewVisibility(R.id.classic_mode_llyt, View.VISIBLE);

        mIntent.putExtra("NOTIFY_KEY", 5);
        mIntent.putExtra("NOTIFY_DATA", 1);
        _remoteViews.setOnClickPendingIntent(R.id.popular_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 105 : 5, mIntent, getIntentType()));
        _remoteViews.setViewVisibility(R.id.popular_mode_llyt, View.VISIBLE);

        mIntent.putExtra("NOTIFY_KEY", 6);
        mIntent.putExtra("NOTIFY_DATA", 2);
        _remoteViews.setOnClickPendingIntent(R.id.classical_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 126 : 6, mIntent, getIntentType()));
        _remoteViews.setViewVisibility(R.id.classical_mode_llyt, View.VISIBLE);
        Log.i("NotificationOptManager", "EQ_function:" + DeviceFunction.sharedInstance().isHaveFunction(13));
        // A function 13 value of 4 adds a fourth button with key 8 and data 3.
        if (DeviceFunction.sharedInstance().isHaveFunction(13) == 4) {
            mIntent.putExtra("NOTIFY_KEY", 8);
            mIntent.putExtra("NOTIFY_DATA", 3);
            _remoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
            _remoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 3) {
            _remoteViews.setViewVisibility(R.id.classical_mode_llyt, View.GONE);
            mIntent.putExtra("NOTIFY_KEY", 7);
            mIntent.putExtra("NOTIFY_DATA", 2);
            _remoteViews.setOnClickPendingIntent(R.id.rock_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 147 : 7, mIntent, getIntentType()));
            _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.VISIBLE);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 6) {
            // A value of 6 relabels the three buttons as standard or normal, spatial audio and
            // game, and hides mild. The first label depends on twsType 6.
            _remoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, View.GONE);

            _remoteViews.setViewVisibility(R.id.classic_mode_llyt, View.VISIBLE);
            _remoteViews.setTextViewText(R.id.classic_mode_tv, ((twsType == 6) ? mContext.getString(R.string.normal_mode) : mContext.getString(R.string.standard)));
            _remoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_n_wgt : R.mipmap.standard_mode_n_wgt_g);

            _remoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.spatial_audio));
            _remoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g);

            _remoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.game_mode));
            _remoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 7) {
            // 只显示3个eq
            String[] eqArr = mContext.getResources().getStringArray(R.array.EQCustom);
            // A value of 7 takes three labels from EQCustom and hides rock, so that array needs at
            // least three entries.
            _remoteViews.setTextViewText(R.id.classic_mode_tv, eqArr[0]);
            _remoteViews.setTextViewText(R.id.popular_mode_tv, eqArr[1]);
            _remoteViews.setTextViewText(R.id.classical_mode_tv, eqArr[2]);
            _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 22) {
            _remoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
            _remoteViews.setTextColor(R.id.blues_mode_tv, ((preEQ == 3) ? getSelectTextColor() : getDefaultTextColor()));
            _remoteViews.setImageViewResource(R.id.blues_mode_iv, ((preEQ == 3) ? R.mipmap.custom_mode_n_wgt_g : R.mipmap.custom_mode_s_wgt_g));
            mIntent.putExtra("NOTIFY_KEY", 7);
            _remoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, 2178, mIntent, getIntentType()));
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 8) {
            if (!isBigView) {
                _remoteViews.setViewVisibility(R.id.app_open_llyt, View.GONE);
                _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else {
                _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.VISIBLE);
                _remoteViews.setTextViewText(R.id.end_mode_tv, mContext.getString(R.string.customized));
                _remoteViews.setTextColor(R.id.end_mode_tv, ((preEQ == 3) ? getSelectTextColor() : getDefaultTextColor()));
                _remoteViews.setImageViewResource(R.id.end_mode_iv, ((preEQ == 3) ? R.mipmap.custom_mode_n_wgt_g : R.mipmap.custom_mode_s_wgt_g));
                // Again NOTIFY_DATA is not updated, so the value 2 from the third EQ button stays
                // on the intent.
                mIntent.putExtra("NOTIFY_KEY", 7);
                _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt, PendingIntent.getBroadcast(mContext, 2178, mIntent, getIntentType()));

                _remoteViews.setViewVisibility(R.id.end_mode2_llyt, View.VISIBLE);
                _remoteViews.setTextViewText(R.id.end_mode2_tv, mContext.getString(R.string.menu_game));
                _remoteViews.setTextColor(R.id.end_mode2_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());
                if (isDarkBg)
                    _remoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_off_wgt);
                else
                    _remoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g : R.mipmap.game_mode_off_wgt_g);
                mIntent.putExtra("NOTIFY_KEY", 3);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getGameMode());
                // The game slot sends key 3 with its current state, using a fixed request code 198
                // in this branch.
                _remoteViews.setOnClickPendingIntent(R.id.end_mode2_llyt, PendingIntent.getBroadcast(mContext, 198, mIntent, getIntentType()));
            }

            // Three labels come from EQName8, so that array needs at least three entries.
            String[] eqName8Arr = mContext.getResources().getStringArray(R.array.EQName8);
            _remoteViews.setTextViewText(R.id.classic_mode_tv, eqName8Arr[0]);
            _remoteViews.setTextViewText(R.id.popular_mode_tv, eqName8Arr[1]);
            _remoteViews.setTextViewText(R.id.classical_mode_tv, eqName8Arr[2]);
        } else {
            // For any other value, the collapsed view wires rock with key 7 and data 3 unless
            // twsType is 1, 10 or 11. The expanded view uses the end slot for twsType 1 and rock
            // otherwise.
            _remoteViews.setViewVisibility(R.id.placeholderView, View.VISIBLE);

            if (isBigView) {
                if (twsType == 1) {
                    if (twsType == 10) {
                        _remoteViews.setViewVisibility(R.id.placeholderView, View.VISIBLE);
                    } else {
                        _remoteViews.setViewVisibility(R.id.placeholderView, View.GONE);
                    }
                    mIntent.putExtra("NOTIFY_KEY", 7);
                    mIntent.putExtra("NOTIFY_DATA", 3);
                    _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt, PendingIntent.getBroadcast(mContext, 147, mIntent, getIntentType()));
                    _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.VISIBLE);
                    _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                } else {
                    Log.w("NotificationOptManager", "===========isBigView的值是" + isBigView + "    twsType=" + this.twsType + ",curEQ:" + preEQ);
                    mIntent.putExtra("NOTIFY_KEY", 7);
                    mIntent.putExtra("NOTIFY_DATA", 3);
                    _remoteViews.setOnClickPendingIntent(R.id.rock_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 147 : 7, mIntent, getIntentType()));
                    _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.VISIBLE);
                    _remoteViews.setViewVisibility(R.id.placeholderView, View.VISIBLE);
                }

            } else {
                // Returning here also skips the twsType 9, twsType 6 and skin adjustments at the
                // end of this method.
                if (twsType == 1 || twsType == 11 || twsType == 10) {
                    return;
                }
                mIntent.putExtra("NOTIFY_KEY", 7);
                mIntent.putExtra("NOTIFY_DATA", 3);
                _remoteViews.setOnClickPendingIntent(R.id.rock_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 147 : 7, mIntent, getIntentType()));
                _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.VISIBLE);
            }
        }
        // twsType 9 hides open-app in the collapsed view and, in the expanded view, adds a game
        // button in the end slot with request code 198.
        if (this.twsType == 9) {
            if (!isBigView) {
                _remoteViews.setViewVisibility(R.id.app_open_llyt, View.GONE);
            } else {
                _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.VISIBLE);
                _remoteViews.setTextViewText(R.id.end_mode_tv, ((this.twsType == 10) ? mContext.getString(R.string.menu_game) : mContext.getString(R.string.game_mode)));
                _remoteViews.setTextColor(R.id.end_mode_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());
                if (isDarkBg)
                    _remoteViews.setImageViewResource(R.id.end_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_off_wgt);
                else
                    _remoteViews.setImageViewResource(R.id.end_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g : R.mipmap.game_mode_off_wgt_g);
                mIntent.putExtra("NOTIFY_KEY", 3);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getGameMode());
                _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt, PendingIntent.getBroadcast(mContext, 198, mIntent, getIntentType()));
            }
        }
        // twsType 6 always hides rock, and in the expanded view swaps the end slot for a
        // placeholder.
        if (twsType == 6) {
            if (isBigView) {
                _remoteViews.setViewVisibility(R.id.placeholderView_two, View.VISIBLE);
                _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.GONE);
            }
            _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
        } else if (isBigView) {
            // Other expanded views show the second placeholder only for twsType 10 and 11; every
            // other twsType hides both placeholders.
            if (twsType == 10 || twsType == 11) {
                _remoteViews.setViewVisibility(R.id.placeholderView_three, View.GONE);
                _remoteViews.setViewVisibility(R.id.placeholderView_two, View.VISIBLE);
            } else {
                _remoteViews.setViewVisibility(R.id.placeholderView_three, View.GONE);
                _remoteViews.setViewVisibility(R.id.placeholderView_two, View.GONE);
            }
        }

        // For one skin the popular label is reset, and the end slot opens the app instead of
        // sending a broadcast.
        if (skin==SkinType.DREAMPODS_PRO) {
            _remoteViews.setTextViewText(R.id.popular_mode_tv,mContext.getString(R.string.popular));
            _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt,createIntent());
        }
    }


    /*
     * 通知栏处理类
     */
    private void setEqMode(int eq_index, RemoteViews mRemoteViews, boolean isBigView) {
        // Paints the EQ icons and labels for the current EQ index. It sets unselected icons per
        // function 13 value, fixes the labels, resets the colours, then highlights the slot for
        // eq_index, so the reset must stay before the switch.
        int fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13);
        // iNoiseState is the low nibble of function byte 0, the same value as fun_0 in
        // showSmallView.
        int iNoiseState = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0F;
        // The stored firmware version string is compared with one exact value further down, for
        // one device type.
        final String msg = new SharedPreferencesInfo(mContext).LoadString("deviceVersion");
        int  supportList = (int)MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST());
        Log.v("NotificationOptManager", "setEqMode_supportList:"+supportList);
        // At first cinema appears only for support-list value 2. Function 13 values 10, 16 and 18
        // make it visible again below.
        mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt,
                supportList ==2  ? View.VISIBLE : View.GONE);


        // twsType 6 takes the standard, atmos and game icons regardless of function 13.
        if (twsType == 6) {
            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_n_wgt : R.mipmap.standard_mode_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
        } else {
            Log.i("NotificationOptManager", "fun_13:" + fun_13 + ",skin:" + skin);
            if (fun_13 == 7) {
                // For value 7, twsType 13 and 10 each have their own first two icons, and every
                // other type uses a general pair.
                if (twsType == 13) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_nbs : R.mipmap.dynamic_mode_n_wgt_nbs_g);
                } else if (twsType == 10) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_n_wgt_neo : R.mipmap.pure_mode_n_wgt_neo_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_neo : R.mipmap.dynamic_mode_n_wgt_neo_g);
                } else {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_n_wgt : R.mipmap.pure_mode_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt : R.mipmap.dynamic_mode_n_wgt_g);
                }
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);
            } else if (fun_13 == 8) {
                // Value 8 relabels the third slot atmos and puts the custom icon in the end slot.
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_n_wgt : R.mipmap.pure_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt : R.mipmap.dynamic_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g);
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.atmos));
                mRemoteViews.setImageViewResource(R.id.end_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);

            } else if (fun_13 == 6) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.standard_mode_n);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, R.mipmap.atmos_mode_n);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
            } else if (fun_13 == 9) {  //设置stax
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.hifi_mode_n_wgt_s3 : R.mipmap.hifi_mode_n_wgt_s3_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.stax_mode_n_wgt_s3 : R.mipmap.stax_mode_n_wgt_s3_g);
            } else if (fun_13 == 22) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.yuansheng_mode_n_wgt_s5 : R.mipmap.yuansheng_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.donggan_mode_n_wgt_s5 : R.mipmap.donggan_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.jianting_mode_n_wgt_s5 : R.mipmap.jianting_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt_s5 : R.mipmap.diy_mode_n_wgt_s5_g);
            } else if (fun_13 == 10) {
                // Values 10, 16 and 18 add blues and cinema as fourth and fifth EQ buttons, with
                // keys 8 and 16 and data 3 and 4, and hide rock.
                mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);

                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.classic_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, R.mipmap.monitor_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, R.mipmap.dynamic_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, R.mipmap.voice_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, R.mipmap.custom_mode_n_wgt_s3000);
                } else {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.classic_mode_n_wgt_s3000_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, R.mipmap.monitor_mode_n_wgt_s3000_g);
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, R.mipmap.dynamic_mode_n_wgt_s3000_g);
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, R.mipmap.voice_enhance_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, R.mipmap.custom_mode_n_wgt_s3000_g);
                }
                mIntent.putExtra("NOTIFY_KEY", 8);
                mIntent.putExtra("NOTIFY_DATA", 3);
                mRemoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 16);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 336 : 16, mIntent, getIntentType()));
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else if (fun_13 == 12) {
                // Value 12 uses four slots, and rock is hidden for three particular device types.
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g);

                if (DormerioApplication.DEVICE_TYPE != null) {
                    String type = DormerioApplication.DEVICE_TYPE.toString();
                    if (type.equals("00008e00-0000-1000-8000-00805f9b34fb") ||
                            type.equals("0000bf00-0000-1000-8000-00805f9b34fb") || type.equals("00002a00-0000-1000-8000-00805f9b34fb")) {
                        mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    }
                }

            } else if (fun_13 == 21) {
                // Value 21 uses five slots and shows blues as the fifth.
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.icon_eq_news_n : R.mipmap.icon_eq_news_n_g);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
            } else if (fun_13 == 14) {
                // Value 14 uses three slots and hides both rock and blues.
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);
            } else if (fun_13 == 15) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g);
            } else if (fun_13 == 16) {
                mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt_fun10 : R.mipmap.classic_mode_n_wgt_fun10_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_n_wgt : R.mipmap.monitor_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_fun10 : R.mipmap.dynamic_mode_n_wgt_fun10_g);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_n_wgt : R.mipmap.voice_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);
                mIntent.putExtra("NOTIFY_KEY", 8);
                mIntent.putExtra("NOTIFY_DATA", 3);
                mRemoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 16);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 336 : 16, mIntent, getIntentType()));
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else if (fun_13 == 18) {
                mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt_fun10 : R.mipmap.classic_mode_n_wgt_fun10_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_n_wgt : R.mipmap.monitor_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_n_wgt : R.mipmap.voice_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);
                mIntent.putExtra("NOTIFY_KEY", 8);
                mIntent.putExtra("NOTIFY_DATA", 3);
                mRemoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 16);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 336 : 16, mIntent, getIntentType()));
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else {
                // For any unlisted value, default icons are chosen by theme, and two skins replace
                // some of them.
                int classic = isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g;
                int pop = isDarkBg ? R.mipmap.popular_mode_n_wgt : R.mipmap.popular_mode_n_wgt_g;
                int classical = isDarkBg ? R.mipmap.classical_mode_n_wgt : R.mipmap.classical_mode_n_wgt_g;
                int rock = isDarkBg ? R.mipmap.rock_mode_n_wgt : R.mipmap.rock_mode_n_wgt_g;
                if (skin == SkinType.MINIONS_V2) {
                    classic = isDarkBg ? R.mipmap.classic_mode_n_wgt_min_v2 : R.mipmap.classic_mode_n_wgt_g_min_v2;
                } else if (skin == SkinType.DREAMPODS_PRO) {
                    pop = isDarkBg ? R.mipmap.popular_mode_n_wgt_dpp : R.mipmap.popular_mode_n_wgt_dpp_g;
                    classical = isDarkBg ? R.mipmap.classical_mode_n_wgt_dpp : R.mipmap.classical_mode_n_wgt_dpp_g;
                    rock = isDarkBg ? R.mipmap.rock_mode_n_wgt_dpp : R.mipmap.rock_mode_n_wgt_dpp_g;
                }
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, classic);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, pop);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, classical);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, rock);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, skin == SkinType.DREAMPODS_PRO ? R.mipmap.rock_mode_n_wgt_dpp : R.mipmap.rock_mode_n_wgt);
                mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.popular));
                mRemoteViews.setTextViewText(R.id.rock_mode_tv, mContext.getString(R.string.rock));
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);

            }

            // Unless twsType is 9, 10, 11 or 15, and unless two skins or an iNoiseState of 12
            // exclude it, the end slot gets an unselected icon and the default colour.
            if (twsType != 9 && twsType != 10 && twsType != 11 && twsType != 15) {
                if (skin != SkinType.STAX_S3 && skin != SkinType.S3000 && iNoiseState != 12) {
                    mRemoteViews.setImageViewResource(R.id.end_mode_iv, R.mipmap.rock_mode_n_wgt_g);
                    mRemoteViews.setTextColor(R.id.end_mode_tv, getDefaultTextColor());
                }
            }
            // One device type running firmware "1.0.1" swaps the icons and labels of the first and
            // third slots.
            if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && msg.equals("1.0.1")) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.blues_mode_n);
                mRemoteViews.setTextViewText(R.id.classic_mode_tv, getClassicalText(R.string.classical));
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g);
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.classic));
            } else if (fun_13 == 7 || fun_13 == 8 || fun_13 == 6 || fun_13 == 9 || fun_13 == 10 || fun_13 == 12 || fun_13 == 14 ||
                    fun_13 == 15 || fun_13 == 16 || fun_13 == 18 || fun_13 == 22 || fun_13 == 17 || fun_13 == 20 || fun_13 == 21) {
                if (fun_13 == 9) {//stax
                    // The array indexes used below set the minimum length of each array: EQName9
                    // needs three entries, EQName16 four, EQNameA five, EQNameC four, EQName11 two
                    // and EQName15 five.
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQName9);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, eqNames[2]);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);
                } else if (fun_13 == 22) {
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQName16);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, eqNames[2]);
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, eqNames[3]);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
                } else if (fun_13 == 10 || fun_13 == 16) {
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQNameA);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, eqNames[2]);
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, eqNames[3]);
                    mRemoteViews.setTextViewText(R.id.cinema_mode_tv, eqNames[4]);
                } else if (fun_13 == 18) {
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.monitor));
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.game));
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, mContext.getString(R.string.vocal));
                    mRemoteViews.setTextViewText(R.id.cinema_mode_tv, mContext.getString(R.string.diy));
                } else if (fun_13 == 12) {
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQNameC);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, eqNames[2]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, eqNames[3]);

                    mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);
                } else if (fun_13 == 14) {
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQNameC);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, eqNames[2]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, eqNames[3]);
                } else if (fun_13 == 15) {
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQNameC);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    // Value 15 swaps entries 1 and 2 of EQNameC between the popular and classical
                    // slots, to match its icon order.
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[2]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, eqNames[1]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, eqNames[3]);
                } else if (fun_13 == 17) {
                    // Value 17 keeps only two slots and hides classical and rock.
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQName11);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[1]);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.base_mode_n : R.mipmap.base_mode_n_g);
                    mRemoteViews.setViewVisibility(R.id.classical_mode_llyt, View.GONE);
                } else if (fun_13 == 21) {
                    String[] eqNames = mContext.getResources().getStringArray(R.array.EQName15);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, eqNames[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, eqNames[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, eqNames[2]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, eqNames[3]);
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, eqNames[4]);
                } else if (fun_13 == 20) {
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.popular));
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.sub_base));
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.base_mode_n : R.mipmap.base_mode_n_g);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                }
            } else {
                mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, getClassicalText(R.string.classical));
            }
            // twsType 4 in the collapsed view always uses the three standard labels, overriding
            // the table above.
            if (twsType == 4 && !isBigView) {
                mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.popular));
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, getClassicalText(R.string.classical));
            }
        }
        // Resets all label colours to the default before the switch highlights one of them.
        mRemoteViews.setTextColor(R.id.classic_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.popular_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.cinema_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.classical_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.blues_mode_tv, getDefaultTextColor());
        int classical = DeviceFunction.sharedInstance().isHaveFunction(14);
        // The blues icon is reset to an unselected icon, except for function 14 values 6 and 7 and
        // function 13 values 16, 18, 21 and 22, which set their own blues icon above.
        if (classical != 6 && classical != 7 && fun_13 != 16 && fun_13 != 18 && fun_13 != 22 && fun_13 != 21) {
            mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.classical_mode_n_wgt : R.mipmap.classical_mode_n_wgt_g);
        }
        if (twsType == 10 && !isBigView) {
            mRemoteViews.setTextColor(R.id.end_mode_tv, getDefaultTextColor());
        }
        // Rock is reset except for twsType 10, two skins, and function 13 values 12, 15 and 21.
        if (twsType != 10) {
            if (skin != SkinType.STAX_S3 && skin != SkinType.S3000 && fun_13 != 12 && fun_13 != 15 && fun_13 != 21) {
                mRemoteViews.setTextColor(R.id.rock_mode_tv, getDefaultTextColor());
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, skin == SkinType.DREAMPODS_PRO ? R.mipmap.rock_mode_n_wgt_dpp : R.mipmap.rock_mode_n_wgt);
                } else {
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, skin == SkinType.DREAMPODS_PRO ? R.mipmap.rock_mode_n_wgt_dpp_g : R.mipmap.rock_mode_n_wgt_g);
                }
            }
        }
        Log.d("NotificationOptManager", "eq_index:" + eq_index);
        // Highlights the slot for the current EQ index, from 0 to 4. For example, index 1 with
        // function 13 value 7 and twsType 13 colours the popular label and draws its selected
        // dynamic icon. Indexes outside 0 to 4 highlight nothing.
        switch (eq_index) {
            case 0:
                mRemoteViews.setTextColor(R.id.classic_mode_tv, getSelectTextColor());
                // twsType 6 uses the standard icon for slot 0. Every other type first sets the
                // classic icon, and the checks below may replace it.
                if (twsType == 6) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_s_wgt : R.mipmap.standard_mode_s_wgt_g);
                } else {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                    // The same device-type and firmware test as above selects the classical icon
                    // for slot 0.
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && msg.equals("1.0.1")) {
                        mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g);
                    } else {
                        if (fun_13 == 6) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_s_wgt : R.mipmap.standard_mode_s_wgt_g);
                        } else if (fun_13 == 7) {
                            if (twsType == 13) {
                                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                            } else if (twsType == 10) {
                                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_s_wgt_neo : R.mipmap.pure_mode_s_wgt_neo_g);
                            } else {
                                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_s_wgt : R.mipmap.pure_mode_s_wgt_g);
                            }
                        } else if (fun_13 == 8) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_s_wgt : R.mipmap.pure_mode_s_wgt_g);
                        } else if (fun_13 == 9) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                        } else if (fun_13 == 22) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.yuansheng_mode_s_wgt_s5 : R.mipmap.yuansheng_mode_s_wgt_s5_g);
                        } else if (fun_13 == 10) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt_s3000 : R.mipmap.classic_mode_s_wgt_s3000_g);
                        } else if (fun_13 == 16) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt_fun10 : R.mipmap.classic_mode_s_wgt_fun10_g);
                        } else if (fun_13 == 12 || fun_13 == 15 || fun_13 == 14) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g);
                        } else if (skin == SkinType.DREAMPODS_PRO) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                        } else if (skin == SkinType.MINIONS_V2) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt_min_v2 : R.mipmap.classic_mode_s_wgt_g_min_v2);
                        }
                    }
                }
                break;
            case 1:
                // Index 1 always colours the popular label; the icon then depends on twsType 6,
                // the function 13 value or the skin.
                mRemoteViews.setTextColor(R.id.popular_mode_tv, getSelectTextColor());
                if (twsType == 6) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g);
                } else if (fun_13 == 6) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g);
                } else if (fun_13 == 7) {
                    if (twsType == 13) {
                        mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_nbs : R.mipmap.dynamic_mode_s_wgt_nbs_g);
                    } else if (twsType == 10) {
                        mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_neo : R.mipmap.dynamic_mode_s_wgt_neo_g);
                    } else {
                        mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt : R.mipmap.dynamic_mode_s_wgt_g);
                    }
                } else if (fun_13 == 8) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt : R.mipmap.dynamic_mode_s_wgt_g);
                } else if (fun_13 == 9) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.hifi_mode_s_wgt_s3 : R.mipmap.hifi_mode_s_wgt_s3_g);
                } else if (fun_13 == 22) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.donggan_mode_s_wgt_s5 : R.mipmap.donggan_mode_s_wgt_s5_g);
                } else if (fun_13 == 10) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_s_wgt_s3000 : R.mipmap.monitor_mode_s_wgt_s3000_g);
                } else if (fun_13 == 16 || fun_13 == 18) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_s_wgt : R.mipmap.monitor_mode_s_wgt_g);
                } else if (fun_13 == 12 || fun_13 == 14) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25);
                } else if (fun_13 == 15) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);
                } else if (fun_13 == 17) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.base_mode_s : R.mipmap.base_mode_s_g);
                } else if (skin == SkinType.DREAMPODS_PRO) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.popular_mode_s_wgt_dpp : R.mipmap.popular_mode_s_wgt_dpp_g);
                } else {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.popular_mode_s_wgt : R.mipmap.popular_mode_s_wgt_g);
                }
                break;
            case 2:
                // Index 2 selects rock for value 3 and the classical slot otherwise. Values 21 and
                // 20 change only the icon and leave the label unselected.
                if (fun_13 == 3) {
                    mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);

                } else if (fun_13 == 6) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_on_wgt_g);

                } else if (fun_13 == 7) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);

                } else if (fun_13 == 8) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g);

                } else if (fun_13 == 9) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.stax_mode_s_wgt_s3 : R.mipmap.stax_mode_s_wgt_s3_g);

                } else if (fun_13 == 22) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.jianting_mode_s_wgt_s5 : R.mipmap.jianting_mode_s_wgt_s5_g);

                } else if (fun_13 == 10) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_s3000 : R.mipmap.dynamic_mode_s_wgt_s3000_g);

                } else if (fun_13 == 16) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_fun10 : R.mipmap.dynamic_mode_s_wgt_fun10_g);

                } else if (fun_13 == 18) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25);

                } else if (fun_13 == 12) {

                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);

                } else if (fun_13 == 14) {

                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);

                } else if (fun_13 == 15) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25);

                } else if (fun_13 == 21) {
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.icon_eq_news_s : R.mipmap.icon_eq_news_s_g);
                } else if (fun_13 == 20) {
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.base_mode_s : R.mipmap.base_mode_s_g);
                } else if (skin == SkinType.DREAMPODS_PRO) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt_dpp : R.mipmap.classical_mode_s_wgt_dpp_g);
                } else {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g);
                }
                // The firmware-specific swap also applies to the selected icon, keeping it
                // consistent with the swapped labels.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && msg.equals("1.0.1")) {
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                }
                break;
            case 3:
                Log.w("NotificationOptManager", "fun_13   ================" + fun_13);
                // Index 3 chooses its slot from the function 13 value first, then from the view
                // size and twsType.
                if (fun_13 == 4) {
                    Log.d("NotificationOptManager", "blues_mode_iv,rock mode set");
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g);

                } else if (fun_13 == 8) {
                    mRemoteViews.setTextColor(R.id.end_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.end_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);
                } else if (fun_13 == 10) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_s_wgt_s3000 : R.mipmap.voice_enhance_s_wgt_g);
                } else if (fun_13 == 16 || fun_13 == 18) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_s_wgt : R.mipmap.voice_mode_s_wgt_g);
                } else if (fun_13 == 12 || fun_13 == 15) {
                    mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.diy_mode_s_wgt : R.mipmap.diy_mode_s_wgt_g);
                } else if (fun_13 == 21) {
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt : R.mipmap.game_mode_s_wgt_g);
                } else if (fun_13 == 22) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.diy_mode_s_s5_wgt : R.mipmap.diy_mode_s_s5_wgt_g);
                } else if (fun_13 == 1) {
                    mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                    if (twsType == 15) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt_dpp : R.mipmap.rock_mode_s_wgt_dpp_g);
                    }
                } else if (isBigView) {
                    // In the expanded view, twsType 5 and 4 select rock, twsType 15 selects rock
                    // with its own icon, and twsType 6 selects nothing.
                    if (twsType == 5 || twsType == 4) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                    } else if (twsType == 15) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt_dpp : R.mipmap.rock_mode_s_wgt_dpp_g);
                    } else if (twsType != 6) {
                        // twsType 6 leaves the fourth slot unselected
                        if (twsType == 9 || twsType == 19 || iNoiseState == 15) {
                            mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                            mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);

                        } else if (mFunIndex == 16 || mFunIndex == 25) {
                            // Function index 16 or 25 selects rock; every other case falls to the
                            // end slot.
                            mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                            mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                        } else {
                            mRemoteViews.setTextColor(R.id.end_mode_tv, getSelectTextColor());
                            mRemoteViews.setImageViewResource(R.id.end_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                        }
                    }
                } else {
                    // The collapsed view always selects rock, with one skin using its own icon.
                    Log.d("NotificationOptManager", "rock_mode_iv,rock mode set");
                    if (skin == SkinType.DREAMPODS_PRO) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt_dpp : R.mipmap.rock_mode_s_wgt_dpp_g);
                    } else {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                    }
                }
                break;
            case 4:
                // Index 4 selects cinema for values 10, 16 and 18, and blues for value 21. Other
                // values highlight nothing.
                if (fun_13 == 10) {
                    mRemoteViews.setTextColor(R.id.cinema_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt_s3000 : R.mipmap.custom_mode_s_wgt_s3000_g);
                } else if (fun_13 == 16 || fun_13 == 18) {
                    mRemoteViews.setTextColor(R.id.cinema_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);
                } else if (fun_13 == 21) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);
                }
                break;
        }
    }


    /**
     * True when function byte 1 equals 2. showSmallView uses it to draw the ten-step battery
     * icons.
     */
    private boolean isSupportFigureBatShow() {
        return DeviceFunction.sharedInstance().getByte(1) == 2;
    }

    /**
     * The selected text colour is white on a dark background and gray_3333 on a light one.
     */
    private int getSelectTextColor() {
        int StartColor = mContext.getResources().getColor(R.color.gray_3333);
        return isDarkBg ? mContext.getResources().getColor(R.color.white) : StartColor;
    }

    /**
     * The unselected text colour is white_99ffff on a dark background and gray_993333 on a light
     * one.
     */
    private int getDefaultTextColor() {
        int StartColor = mContext.getResources().getColor(R.color.gray_993333);
        return isDarkBg ? mContext.getResources().getColor(R.color.white_99ffff) : StartColor;
    }

    /**
     * Always sets the same logo, whatever the date or device.
     */
    protected void loadFestivalLogo(RemoteViews mRemoteViews) {
        mRemoteViews.setImageViewResource(R.id.app_logo_iv, R.mipmap.app_logo);
    }

    /**
     * Builds the launch intent for the app's own package. Clearing the package leaves the
     * component the package manager chose. Request code 0 with the shared flags makes every
     * open-app button reuse one activity PendingIntent. Returns null when the package has no
     * launch activity.
     */
    public PendingIntent createIntent() {
        Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.dormerio.edifierconnect");
        Log.i("NotificationOptManager", "createIntent: " + (launchIntent == null));
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            return PendingIntent.getActivity(mContext, 0, launchIntent,getIntentType());
        }
        return null;
    }

    /**
     * With a product bean, an id of 170 or more gives classical_ and anything lower gives
     * classical. Only without a bean is the passed id used. For example, id 170 gives classical_
     * and 169 gives classical.
     */
    private String getClassicalText(int id) {
        String classical;
        String hifiMode = mContext.getString(id);

        if (DormerioApplication.getProductBean() != null) {
            if (DormerioApplication.getProductBean().getId() >= 170) {
                classical = mContext.getString(R.string.classical_);
            } else {
                classical = mContext.getString(R.string.classical);
            }
        } else {
            classical = hifiMode;
        }

        return classical;
    }

    /*
     * 添加0x10的Bean
     * 添加降噪状态
     * */
    private void add0x10Bean(RemoteViews mRemoteViews, Boolean isBigImg) {
        Log.w("NotificationOptManager", "----add0x10Bean----");
        // Shows five denoise buttons for index 0x10 and highlights by denoise index: 1 high, 2
        // mild, 3 dryness, 4 ambient, 5 off.
        int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
        // Entries 1 to 4 of this array are used, so it needs at least five entries.
        String[] denoiseModes = mContext.getResources().getStringArray(R.array.dblclick_w860nb_pro);
        mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, View.VISIBLE);
        mRemoteViews.setViewVisibility(R.id.fwind_dryness_llyt, View.VISIBLE);
        mRemoteViews.setViewVisibility(R.id.denoise_close_llyt, View.VISIBLE);
        mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high_));
        // Two device predicates use the mild label instead of the array entry.
        if (DeviceUtilKt.isTWS1Pro2() || DeviceUtilKt.isWH950NB()) {
            mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, mContext.getString(R.string.jz_ql_mild));
        } else {
            mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, denoiseModes[1]);
        }
        mRemoteViews.setTextViewText(R.id.fwind_dryness_tv, denoiseModes[2]);
        mRemoteViews.setTextViewText(R.id.ambient_sound_tv, denoiseModes[3]);
        mRemoteViews.setTextViewText(R.id.denoise_close_tv, denoiseModes[4]);

        if (isDarkBg) {
            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
            mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
        } else {
            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
        }
        // Each label takes the selected colour only when its slot matches the index.
        mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());

        // Each button sends key 19 with its slot number from 1 to 5. The expanded codes are the
        // collapsed codes plus 380, so 19 becomes 399 and 95 becomes 475.
        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 399 : 19, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, pendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 2);
        PendingIntent noisePendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 418 : 38, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, noisePendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 3);
        PendingIntent windPendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 437 : 57, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, windPendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 4);
        PendingIntent ambientSoundPendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 456 : 76, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, ambientSoundPendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 5);
        PendingIntent denoiseClosePendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 475 : 95, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, denoiseClosePendingIntent);
    }
}
