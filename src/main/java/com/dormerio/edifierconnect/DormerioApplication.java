/*
 * Sets up process-wide state when the app starts and keeps it in static fields that other screens
 * read and write. onCreate loads a preference, registers two activity-lifecycle listeners, and
 * initializes storage, networking, theme and sounds. It also binds the notification-cleanup
 * service and installs a global RxJava error handler. The inner lifecycle listener keeps two
 * activity lists and a count of started activities. The foreground flag derived from that count,
 * and the two lists, decide which activity showCallingDialog and the screen listener act on.
 */
package com.dormerio.edifierconnect;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothHeadset;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.bluetoothpair.service.BluetoothPairLifecycle;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.mode.NotifyOperateBean;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.net.CBYOkHttpClientAgent;
import com.dormerio.edifierconnect.notification.NotificationCompatColor;
import com.dormerio.edifierconnect.notification.NotificationOptManager;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.BleManager;
import com.dormerio.edifierconnect.service.KillNotificationsService;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.AppSettingUtil;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.InitUtil;
import com.dormerio.edifierconnect.utile.CrashHandler;
import com.dormerio.edifierconnect.utile.GlideLoader;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MainViewModel;
import com.dormerio.edifierconnect.utile.ScreenListener;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.SoundUtils;
import com.dormerio.edifierconnect.utile.TimeUtil;
import com.dormerio.library.net.NetworkHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.hacknife.onlite.OnLiteFactory;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 *  功能：全局参数设置
 */
public class DormerioApplication extends Application {
    private static String TAG = "EDF_APP";
    /**
     * Created on the first call to getProxy and then reused for the life of this Application
     * instance.
     */
    private HttpProxyCacheServer proxy;
    //平台类型
    public static UUID DEVICE_TYPE;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it equals the
     * number of currently started activities; it moves in step with the listener's private
     * refCount.
     */
    public static int appActivityInRunningCount = 0;// 用于判断应用是否退至后台
    /**
     * Starts true, becomes false on the first onActivityStarted, and returns to true only when the
     * started count drops to zero; showCallingDialog does nothing while it is true.
     */
    public static boolean isAppOnBackGround = true;
    /**
     * Set on each activity create and resume, so it points at the activity most recently resumed
     * or created.
     */
    public static Activity currentActivity;
    /**
     * Application context assigned at the start of onCreate; null before that.
     */
    public static Context context;
    /** The connected device's control type, compared against MainViewModel's thresholds. */
    public static MainViewModel mainViewModel = MainViewModel.ofDevice();
    /**
     * Activities in creation order, each removed when destroyed; the screen listener reads the
     * last entry.
     */
    private static List<Activity> activities = new ArrayList<>();
    /**
     * Activities are added on create, and on start if absent, and removed on pause or destroy;
     * showCallingDialog attaches its popup to the last entry.
     */
    private static List<Activity> callingActivities = new ArrayList<>();
    public static boolean isNewBleProxy;
    /**
     * Bit mask tested against the hint value that getColorHints parses from the wallpaper colors.
     */
    private static final int HINT_SUPPORTS_DARK_THEME  = 2;
    public static NotificationCompatColor notificationCompatColor;//当前颜色
    public static NotifyOperateBean notifyOperateBean;// 用于判断app动作状态
    public static MediaSessionCompat mediaSession;//返回当前播放状态，比如快进状态，播放进度等
    public static MediaControllerCompat mediaController;//注册一个Metadata监听，发出一些指令，比如播放，暂停
    public static int denoiseFun;
    public static boolean isBTInputSource = true;
    public static String commonData;// 用于存储常用apk信息
    public static int inEarCheckValue; //用于检测有无耳机插入

    public static boolean refuseUpdate;
    public static int twsOnline = 3;
    public static String deviceVersion = "";
    public static String deviceName = "";
    public static String deviceMac = "";
    public static boolean isNewMusic = false;
    public static boolean isUpdatingApp = false;
    public static boolean isOpenCommunityLogin = false;

    public static boolean isWechatShare = false;
    public static int JUMP_WAY_CUSTOMIZED = -1;
    public static String WXSCHEME = "";

    public static int EncryptWay;

    public static int inputSourceValue = 1;// 来源
    public static int inputSourceIndex = 1;//listView 指定成哪项
    public static boolean isPlayActivityFinish = false;
    public static boolean isPlay = false;
    public static boolean isTest = false;
    public static boolean isLogin = false;
    public static boolean isHaveWindowsFocus = true; // 应用是否获得焦点

    public static boolean isThirdAppCalling = false;

    /**
     * Non-null while the calling popup is on screen; showCallingDialog builds a new popup only
     * when this is null, and the popup's confirm button resets it.
     */
    public static BasePopupView callingDaiog = null;

    public static boolean isWxLoginCallBack = false; // 微信登录回调

    public static boolean isSuspendCallBack = false; // 悬浮窗授权回调

    public static boolean isShowGridList = true;

    public static int phoneBat = 100;

    public static ProductBean productBean; // 设备的详细配置

    public static BluetoothHeadset headset;
    public static int smartLightType = 0;
    public static int beepType = 0;
    public static int currentAudioFocusState = 0;
    public static int supportSceneList = 0;

    public static boolean isOtaLowPower = false;
    public static boolean isOtaUpdating = false;
    public static int whiteListCheckCode = -1;
    public static void setProductBean(ProductBean bean) {
        DormerioApplication.productBean = bean;
    }
    public static ProductBean getProductBean() {
        return productBean;
    }

    public static AppWidgetService bindService;
    public static SoundUtils soundUtils;

    public static BleManager bleManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w(TAG, "onCreate--ProcessName: ");
        context=getApplicationContext();
        // Read with a default of true, so a missing preference leaves the grid-list flag on.
        isShowGridList = new SharedPreferencesInfo(context).LoadBoolean("isShowGridList",true);
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        //数据库初始化
        OnLiteFactory.init(this.getDir("db", Context.MODE_PRIVATE).getAbsolutePath() + "/");
        MultiDex.install(this);
        //实时数据
        LiveDataManager.init(getApplicationContext());
        //初始化h5数据目录
        AppSettingUtil.dealH5DataDirectory(this);
        NetworkHelper.onCreate(getApplicationContext());
        CBYOkHttpClientAgent.getInstance().init();

        initTheme();

        soundUtils = new SoundUtils(this,3);
        // Keys 1 and 2 are the ids other code must use to play the eq and battery clips.
        soundUtils.putSound(1,R.raw.eq);
        soundUtils.putSound(2,R.raw.battery);

        notifyOperateBean = new NotifyOperateBean();

        // Bound, then started from its own context, so that its onTaskRemoved clears the device
        // notification when the app's task is swiped away.
        bindService(new Intent(this, KillNotificationsService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Only a KillBinder exposes the service; any other binder is ignored, and then the
                // service is not started.
                if (binder instanceof KillNotificationsService.KillBinder) {
                    Service service = ((KillNotificationsService.KillBinder) binder).service;
                    service.startService(new Intent(service, KillNotificationsService.class));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);

        // Registered after ActivityLifecycleListener, so on each activity event the app's own list
        // and counter bookkeeping runs first.
        registerActivityLifecycleCallbacks(new BluetoothPairLifecycle());

        // Runs only on API 28 exactly; every other release skips the reflection in
        // closeAndroidPDialog.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            closeAndroidPDialog();

        }

        setRxJavaError();
    }

    private void setRxJavaError() {
        // Without a handler, RxJava hands errors it cannot deliver, such as one from an already
        // disposed stream, to the thread's uncaught-exception handler, which ends the process;
        // here they are only logged.
        RxJavaPlugins.setErrorHandler(e ->{
            Log.e(TAG, "setRxJavaError: "+e.toString());
        });
    }

    /**
     * Returns the abroad URL unless both country values allow the domestic one: the stored country
     * must equal 中国, and the in-memory country must be null or 中国. A stored null gives
     * BASE_URL_ABR. A stored 中国 with memory null gives BASE_URL. A stored 中国 with memory holding
     * any other name gives BASE_URL_ABR.
     */
    public static String getBaseUrl(){
        String countrySp = SharedPreferencesManager.getString(KeyUtil.INSTANCE.getKEY_IP_CONTURY());
        String countryMem = MemoryCacheManager.getInstance().getIpCountry();
        String result;

        if(! "中国".equals(countrySp)){
            result = ConstantUtil.INSTANCE.getBASE_URL_ABR();
        }else{
            if(countryMem != null && ! "中国".equals(countryMem)){
                result = ConstantUtil.INSTANCE.getBASE_URL_ABR();
            }else{
                result = ConstantUtil.INSTANCE.getBASE_URL();
            }
        }
        Log.v("DormerioApplication","countrySp:"+countrySp+",result:"+result+",countryMem:"+countryMem);
        return result;
    }

    /**
     * The cast assumes the context's application is a DormerioApplication and throws
     * ClassCastException otherwise. The proxy is built on the first call and returned unchanged
     * after that.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        DormerioApplication app = (DormerioApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes, which still fits in an int because it is below
        // 2^31.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }


    /**
     * Must run after onCreate has assigned context, because initScrennListener builds its
     * ScreenListener from that field.
     */
    protected void initSdk() {
        initImgPicker();
        InitUtil.INSTANCE.initUserCenter(this);
        //初始化crash全局监听
        CrashHandler.getInstance().init(this);
        //日志初始化
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(0)
                .tag("ec")
                .build();
        // The logger drops thread info and stack frames (method count 0) and tags every line "ec".
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        //初始化屏幕锁屏、解屏监听及相关广播接收器注册
        initScrennListener();
    }

    /**
     * Only logs. Android calls onTerminate in emulated processes, not on production devices, so no
     * cleanup should depend on it.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.e(TAG, "onTerminate");
    }

    /**
     * 用于管理Activity的生命周期
     */
    class ActivityLifecycleListener implements ActivityLifecycleCallbacks {
        /**
         * Count of started activities private to this listener; when it returns to zero in
         * onActivityStopped, the app is marked as backgrounded.
         */
        private int refCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.v(TAG, "onActivityCreated activity_name:" + activity.getLocalClassName());
            Log.w(TAG, "当前的acitivty是 = onActivityCreated: " + activity.getLocalClassName());
            currentActivity = activity;
            callingActivities.add(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            isAppOnBackGround = false;

            refCount++;
            appActivityInRunningCount++;
            Log.i(TAG, "onActivityStarted activity_name:" + activity.getLocalClassName());
            // Onpause removes the activity from callingActivities; adding it back on start makes
            // it a possible popup host again.
            if (!callingActivities.contains(activity)) {
                callingActivities.add(activity);
            }

        }


        @Override
        public void onActivityResumed(Activity activity) {
            Log.w(TAG, "当前的acitivty是 = onActivityResumed: " + activity.getLocalClassName());
            currentActivity = activity;
            // Matched by simple class name, so only these two screens are styled here. The
            // dark-font flag differs because one uses a transparent status bar and the other a
            // white one.
            if (activity.getClass().getSimpleName().equals("LoginAuthActivity")) {
                ImmersionBar.with(activity)
                        .statusBarDarkFont(false)
                        .transparentStatusBar()
                        .transparentNavigationBar()
                        .init();
            } else if (activity.getClass().getSimpleName().equals("AuthWebVeiwActivity")) {
                ImmersionBar.with(activity)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .transparentNavigationBar()
                        .init();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.v(TAG, "onActivityPaused activity_name:" + activity.getLocalClassName());
            // Removed on pause; only onActivityCreated and onActivityStarted add an activity back.
            callingActivities.remove(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.v(TAG, "onActivityStopped activity_name:" + activity.getLocalClassName());
            refCount--;
            appActivityInRunningCount--;
            // Example: A starts (1), B starts over it (2), A stops (1) and the app stays in the
            // foreground; B stops (0) and the app is marked as backgrounded.
            if (refCount == 0) {
                isAppOnBackGround = true;

                Z.Log(TAG, "==========应用进入后台=============");

            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.v(TAG, "onActivityDestroyed activity_name:" + activity.getLocalClassName());
            // Removing the activity from both lists keeps destroyed activities out of the static
            // references.
            activities.remove(activity);
            callingActivities.remove(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    }

    //注册锁屏去屏跟熄灭等状态回调，避免切到后台应用状态一样的情况
    private void initScrennListener() {
        ScreenListener screenListener = new ScreenListener(context);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                Z.Log(TAG, "****************屏幕打开了******************");
            }

            @Override
            public void onScreenOff() {
                // The last entry is the most recently created activity still alive, which is not
                // necessarily the one on screen. Its resumeTime is measured up to now and uploaded
                // with the label 锁屏.
                if(activities.size()>0){
                    Activity activity = activities.get(activities.size()-1);
                    if(activity instanceof DefaultBaseActivity) {
                        Long countTime = TimeUtil.dateDiff(((DefaultBaseActivity) activity).resumeTime,System.currentTimeMillis(),"");
                        BuryPointUtilKt.uploadBuryPointOfActive(countTime,"锁屏");
                    }
                }

                Z.Log(TAG, "******************屏幕关闭了**********************");
            }

            @Override
            public void onScreenHome() {
                // Same measurement as onScreenOff, uploaded with the label 进入后台 when Home is
                // pressed.
                if(activities.size()>0){
                    Activity activity = activities.get(activities.size()-1);
                    if(activity instanceof DefaultBaseActivity) {
                        Long countTime = TimeUtil.dateDiff(((DefaultBaseActivity) activity).resumeTime,System.currentTimeMillis(),"");
                        BuryPointUtilKt.uploadBuryPointOfActive(countTime,"进入后台");
                    }
                }

                Log.v(TAG, "点击Home键");
            }

            @Override
            public void onUserPresent() {//解锁屏幕
            }
        });

    }

    private void initImgPicker(){
        ImagePicker.getInstance()
                .setTitle("标题") //设置标题
                .showCamera(false)  //设置是否显示拍照按钮
                .showImage(true)    //设置是否展示图片
                .showVideo(false)   //设置是否展示视频
                .setSingleType(true)  //设置图片视频不能同时选择
                .setImageLoader(new GlideLoader()); //设置图片加载器
    }

    // 通话中提示弹窗
    public static void showCallingDialog(){
        // Shows at most one blocking popup over the newest unpaused activity while the app is in
        // the foreground, then posts true to the calling-dialog LiveData. It does nothing in the
        // background or when callingActivities is empty. Back and outside touches cannot close the
        // popup; only its confirm button can, which posts false and clears callingDaiog so a later
        // call can show it again.
        Log.d(TAG, "showCallingDialog isAppOnBackGround:"+isAppOnBackGround+",activities_size:"+ callingActivities.size());
        if(!isAppOnBackGround && callingActivities.size()>0){
            Activity currentAc = callingActivities.get(callingActivities.size() - 1);
            if(currentAc != null){
                Log.v(TAG, "showCallingDialog activity:" + currentAc.getLocalClassName());
                //只能展示一次
                if(callingDaiog == null && currentAc!=null){
                    Log.w(TAG, "showCallingDialog currentAc:" + currentAc.getLocalClassName());
                    SharedPreferencesInfo sp = SharedPreferencesInfo.getInstance();
                    // The skin is read once here and captured by the popup, so its layout does not
                    // change if the preference changes while it is shown.
                    int skinValue = sp.LoadInt("skin");
                    callingDaiog = new XPopup.Builder(currentAc).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                            .asCustom(new CenterPopupView(currentAc) {

                                // Every layout returned by getImplLayoutId must contain
                                // comfirm_tv, because the listener is attached without a null
                                // check.
                                private void initView(){
                                    View rightBtn = findViewById(R.id.comfirm_tv);
                                    rightBtn.setOnClickListener(v -> {
                                        //发送通知
                                        Log.i(TAG, "comfirm_tv123: ");
                                        LiveDataManager.getCallingDialogState().postValue(false);
                                        // Cleared before dismiss so the null guard in
                                        // showCallingDialog lets the next popup through.
                                        callingDaiog = null;
                                        dismiss();//隐藏弹窗
                                    });
                                }


                                @Override
                                protected void onCreate() {
                                    initView();
                                }
                                @Override
                                protected int getImplLayoutId() {
                                    // Layout is chosen by skin: NEOBUDS_PRO and STAX_S3 share one
                                    // layout, and any skin not listed falls back to
                                    // dialog_calling_tip.
                                    if(skinValue == SkinType.MINIONS_V2){
                                        return R.layout.dialog_calling_tip_min2;
                                    }else  if(skinValue == SkinType.S3000){
                                        return R.layout.dialog_calling_tip_s3000;
                                    }else if(skinValue == SkinType.DREAMPODS_PRO){
                                        return R.layout.dialog_calling_tip_dpp;
                                    }else if(skinValue == SkinType.MINIONS){
                                        return R.layout.dialog_calling_tip_min;
                                    }else
                                    if(skinValue == SkinType.NEW_X){
                                        return R.layout.dialog_calling_tip_nx;
                                    }else if(skinValue == SkinType.HECATE){
                                        return R.layout.dialog_calling_tip_gx07;
                                    }else if(skinValue == SkinType.NEOBUDS_PRO2){
                                        return R.layout.dialog_calling_tip_nbsp2;
                                    }
                                    else if(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.STAX_S3){
                                        return R.layout.dialog_calling_tip_nbsp;
                                    }else{
                                        return R.layout.dialog_calling_tip;
                                    }
                                }

                            }).show();
                    // postValue delivers on the main thread later, so observers see true only
                    // after this method has returned.
                    LiveDataManager.getCallingDialogState().postValue(true);//发送通知更新状态视图
                }else{
                    if(callingDaiog != null){
                        Log.e(TAG, "showCallingDialog_else callingDaiog is not null");
                    }
                    if(currentAc == null){
                        Log.e(TAG, "showCallingDialog_else callingDaiog is not null");
                    }
                }
            }
        }
    }

    private void initTheme(){
        try{
            // The wallpaper-colors listener API exists from API 27 (O_MR1), hence the version
            // guard; a failure during registration is caught and only logged.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                WallpaperManager.OnColorsChangedListener onColorsChangedListener = new WallpaperManager.OnColorsChangedListener() {
                    @Override
                    public void onColorsChanged(WallpaperColors colors, int which) {
                        boolean supportsDarkText = false;
                        // Only changes to the system wallpaper refresh the notification;
                        // lock-screen-only changes are ignored. A null colors value skips the hint
                        // parse but still refreshes the notification.
                        if (WallpaperManager.FLAG_SYSTEM == which) {
                            if (colors != null) {
                                //后续可据此设置通知的主色调
                                supportsDarkText = (getColorHints(colors) & HINT_SUPPORTS_DARK_THEME ) !=0;
                            }
                            NotificationOptManager.getInstance(context.getApplicationContext()).showNotification();
                        }
                    }
                };

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                if (wallpaperManager != null){
                    wallpaperManager.addOnColorsChangedListener(onColorsChangedListener, null);
                }
            }
        }catch (Exception e){
            Z.Log(TAG,"initTheme_Exception:"+ e.getMessage());
        }
    }

    /**
     * Reads the text after the last "h: " in WallpaperColors.toString(), dropping the string's
     * final character. Example: a string ending in "h: 6]" yields "6", so 6 is returned, and 6 & 2
     * is non-zero. Text with any non-digit, such as a sign or extra characters, yields 0 and an
     * error log.
     */
    private int getColorHints(WallpaperColors wallpaperColors){
        String colorResult = wallpaperColors.toString();
        String targetStr = "h: ";
        String valueNumStr = colorResult.substring(colorResult.lastIndexOf(targetStr) + targetStr.length(), colorResult.length() - 1);
        if(TextUtils.isDigitsOnly(valueNumStr)) {
            return Integer.valueOf(valueNumStr);
        }else {
            Log.e(TAG, "can not get getColorHints!!");
            return 0;
        }
    }



    /**
     * Both steps use reflection and each catches its own exceptions, so a failure in the first
     * does not skip the second, and neither reaches onCreate. The second step sets
     * mHiddenApiWarningShown to true on the current ActivityThread object.
     */
    private void closeAndroidPDialog(){
        try{
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so invoke takes null as its target.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex classes are loadable before any
        // of onCreate's initialization.
        MultiDex.install(this);
    }

    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return context;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the level; nothing is released here.
        Log.e(TAG, "onTrimMemory level:" + level);
    }
}
