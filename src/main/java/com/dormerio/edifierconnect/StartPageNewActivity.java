/*
 * Runs the launch screen: it looks up the country by IP, then shows the authorization popup and
 * the overlay-permission prompt, makes sure a product list is parsed, and leaves through tvSkip.
 * The tvSkip click handler records statistics, updates the stored skin and either starts
 * MultiSkinMainActivity or just finishes. A two-second constant-alpha animation on ivNb3 clicks
 * tvSkip automatically. The ad routes in openAdv and several activity results also click it, after
 * setting isFromUni, isFromMall or the static WXSCHEME. A view tag lets that handler run only
 * once, and fingerSkip decides whether the skip statistic is sent.
 */
package com.dormerio.edifierconnect;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dormerio.edifierconnect.asynctask.IDataPopulate;
import com.dormerio.edifierconnect.asynctask.SilentStandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.asynctask.StandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.auc.AUCManagerImpl;
import com.dormerio.edifierconnect.auc.listener.OnRefreshTokenListener;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.database.AdvBean;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.database.MinResponse;
import com.dormerio.edifierconnect.mode.LocationInfoBean;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.neobuds_s.compat.LocalKt;
import com.dormerio.edifierconnect.neobuds_s.http.Api;
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient;
import com.dormerio.edifierconnect.neobuds_s.http.HttpClientGetContury;
import com.dormerio.edifierconnect.neobuds_s.model.AdvUser;
import com.dormerio.edifierconnect.notification.NotificationCompatColor;
import com.dormerio.edifierconnect.notification.NotificationUtils;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.AudioService;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.service.ParseProductsExecutor;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.user_center.UserLoginActivity;
import com.dormerio.edifierconnect.utile.AntiShakeUtils;
import com.dormerio.edifierconnect.utile.AppSettingUtil;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceInfoUtils;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.TimeUtil;
import com.dormerio.edifierconnect.utile.XmlCompatKt;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics;
import com.dormerio.edifierconnect.utile.statistics.MyStatisticsUtilKt;
import com.dormerio.edifierconnect.view.popwindow.AuthorizePopupViewNB3;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.PermissionUtil;
import com.dormerio.library.RunnableThreadPollManager;
import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.NetworkHelper;
import com.dormerio.library.net.TaskUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

public class StartPageNewActivity extends AppCompatActivity implements CancelAdapt {

    String TAG = "StartPageActivity";
    /**
     * GPS 权限申请。
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * 存储读权限申请。
     */
    private static final int REQUEST_CODE_OPEN_STORAGE = 2;
    /**
     * 位置权限申请。
     */
    private static final int REQUEST_CODE_OPEN_LOCATION = 3;
    /**
     * switch to app info page。
     */
    public static final int REQUEST_GO_TO_SYS_SETTINGS = 111;
    /**
     * Shares its onActivityResult branch with request code 6; both go back to onPermissionGranted,
     * which checks the overlay permission again.
     */
    private static final int REQUEST_CODE_OPEN_BLUETOOTH = 1231;
    /**
     * Result of the login screen opened from an auth-only ad; onActivityResult then reads isLogin
     * again and either opens the ad or skips.
     */
    public static final int REQUEST_CODE_AUTH = 12041;

    /**
     * Any result under this code skips straight to the main screen with fingerSkip cleared.
     */
    private static final int REQUEST_CODE_OPEN_ADV = 12241;

    public static final int REQUEST_CODE_OPEN_LOGIN = 1111;

    private Handler mHandler = new Handler();

    /**
     * Kept so onDestroy can stop a product-list parse that is still running.
     */
    private SilentStandardJsonServiceAsyncTask parseProductsTask = null;

    /**
     * Static, so it outlives this instance; onResume sets it to true and this class never resets
     * it.
     */
    public static boolean isLaunch;
    private boolean isDestory = false;
    /**
     * Set 500 ms after an event-1 ad is clicked; once true, the next onResume skips on its own.
     */
    private boolean isFromAdvWeb = false;
    /**
     * Both are passed to MultiSkinMainActivity as extras; openAdv sets isFromUni for event 2 and
     * isFromMall for event 3 or a mall-tagged event 0.
     */
    private boolean isFromUni = false;
    private boolean isFromMall = false;
    private boolean isPermissionRequesting;

    /**
     * The ad record read by the skip statistic, onAdvClick and openAdv.
     */
    private AdvBean adv;
    private ImageView ivNb3;

    /**
     * Paused while an ad route or the login prompt takes over, and resumed when that prompt is
     * cancelled.
     */
    private ObjectAnimator advAnim;

    private int TAG_EVENT_ADV=R.id.activity_main;
    /**
     * Together with fingerSkip, gates the skip statistic in the tvSkip handler.
     */
    boolean hasAdv = false;
    /**
     * The normal way out of this screen: real taps and programmatic performClick calls both end in
     * its click handler.
     */
    View tvSkip;

    private StandardJsonServiceAsyncTask refreshTokenTask;

    /**
     * Held from onSubscribe so onDestroy can dispose the lookup and keep its callbacks from
     * running execuInitView after the screen is gone.
     */
    private Disposable countryDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page_new);
        Z.Log(TAG, "----onCreate----");

        // Both calls return at once and finish asynchronously; the start flow continues from
        // getCountryById's callbacks, or directly when offline, while the refresh only updates the
        // login flag.
        getCountryById();
        execuRefreshToken();
        SharedPreferencesInfo sharedPreferencesInfo = new SharedPreferencesInfo(this);
        // The stored skin starts at 0 on every launch; the skip handler later compares the
        // device's value against what is stored here.
        sharedPreferencesInfo.SaveInt("skin", 0);

        // ExternalFileManager is set up on a pool thread with the application context, so this
        // work stays off the main thread.
        RunnableThreadPollManager.getInstance().submitRunnable(new Runnable() {
            @Override
            public void run() {
                ExternalFileManager.get().onCreate(getApplicationContext());
            }
        });
        DormerioApplication.notificationCompatColor = NotificationCompatColor.AutomationUse(this);
        Log.i(TAG, "BuildConfig_DEBUG:false");
        initOnCreate();
        initViewOnCreate();

    }

    private void getCountryById() {
        Log.v(TAG, "-----getCountryById-----");
        // Without a connection there is no lookup at all: no country is stored, the HTTP clients
        // are not initialised on this path and the screen goes straight to execuInitView.
        if (!NetworkHelper.get().isConnected()) {
            //无网络时直接初始化界面
            execuInitView();
            return;
        }
        HttpClientGetContury.Companion.init(this);
        // The lookup is cut off after 5 seconds, and onErrorReturn turns the timeout or any
        // request error into a normal item, so a failed or slow lookup still reaches onNext with
        // the locale fallback.
        HttpClientGetContury.Companion.create(Api.class).getLocationInfoByIp()
                .timeout(5, TimeUnit.SECONDS).map(new Function<MinResponse<LocationInfoBean>, LocationInfoBean>() {
            @Override
            public LocationInfoBean apply(MinResponse<LocationInfoBean> locationInfoBeanMinResponse) throws Exception {
                return locationInfoBeanMinResponse.getData();
            }
        }).onErrorReturn(new Function<Throwable, LocationInfoBean>() {
            @Override
            public LocationInfoBean apply(Throwable throwable) throws Exception {
                Log.v(TAG, "----> getCountryById onErrorReturn:" + throwable.getMessage());
                // Fallback: a fresh bean carrying only the country from MyUtils.getCountry, for
                // example when the 5-second timeout fires.
                LocationInfoBean infoBean = new LocationInfoBean();
                infoBean.setCountry(MyUtils.getCountry(StartPageNewActivity.this));
                return infoBean;
            }
        }).doOnNext(new Consumer<LocationInfoBean>() {
            @Override
            public void accept(LocationInfoBean infoBean) throws Exception {

                // Runs on the newThread scheduler because it sits before observeOn, so the
                // database delete happens off the main thread. If the country differs from the
                // stored one, the update-time rows of the old country are deleted; e.g. stored CN
                // and lookup US deletes the CN rows, while equal values leave deleteResult at -1.
                // An exception thrown here is downstream of onErrorReturn and reaches the
                // observer's onError.
                String countrySp = SharedPreferencesManager.getString(KeyUtil.INSTANCE.getKEY_IP_CONTURY());
                int deleteResult = -1;
                if (!infoBean.getCountry().equals(countrySp)) {
                    deleteResult = AppDatabase.getInstance(DormerioApplication.context).getUpdateTimeDao().deleteUpdateTimeByCountry(countrySp);
                }
                Log.w(TAG, "getCountryById doOnNext Country:" + infoBean.getCountry() + ",countrySp:" + countrySp + ",deleteResult:" + deleteResult);

            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LocationInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "getCountryById onSubscribe");
                        countryDisposable = d;

                    }

                    @Override
                    public void onNext(LocationInfoBean infoBean) {
                        // Success path: sets the abroad-network flag, persists the country for the
                        // next launch's comparison, initialises both HTTP clients, starts the
                        // encrypted product-list fetch and continues the start flow.
                        MemoryCacheManager.getInstance().setAbroadNet(true);
                        SharedPreferencesManager.putString(KeyUtil.INSTANCE.getKEY_IP_CONTURY(), infoBean.getCountry());
                        HttpClient.Companion.init(DormerioApplication.context);
                        HttpClientMusicStatistics.Companion.init(DormerioApplication.context);
                        MemoryCacheManager.getInstance().setIpCountry(infoBean.getCountry());

                        //获取设备列表，直接获取OTA列表即可
                        OTAHelper.INSTANCE.getProductListEncrypt();

                        execuInitView();

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.w(TAG, "getCountryById onError Throwable:" + e.getMessage());
                        // Unlike onNext, this path only caches the locale country in memory; the
                        // preference and the abroad flag are left unchanged, then the same client
                        // setup and execuInitView follow.
                        MemoryCacheManager.getInstance().setIpCountry(MyUtils.getCountry(StartPageNewActivity.this));
                        HttpClient.Companion.init(DormerioApplication.context);
                        HttpClientMusicStatistics.Companion.init(DormerioApplication.context);

                        //获取设备列表，直接获取OTA列表即可
                        OTAHelper.INSTANCE.getProductListEncrypt();

                        execuInitView();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * DormerioApplication.isLogin is set only when the refresh answers. onAdvClick and the
     * REQUEST_CODE_AUTH result read whatever value it holds at that moment.
     */
    private void execuRefreshToken() {
        AUCManagerImpl manager = AUCManagerImpl.Companion.getThis();
        manager.refreshToken(new OnRefreshTokenListener() {
            @Override
            public void onRefresh(boolean success, int resultCode, UserBean userBean, String message) {
                Log.w(TAG, "execuRefreshToken success:" + success);
                // The flag takes the result as is, so a failed refresh sets it to false even if it
                // was true before.
                DormerioApplication.isLogin = success;
            }
        });
    }

    //初始化数据
    private void initOnCreate() {


        //获取到App当前版本信息
        startTime = System.currentTimeMillis();
        // Marks the current version name as seen and resets the stored tab to 0; startTime, set
        // just above, is the base for every getActiveDiffTime duration.
        SharedPreferencesManager.putString(DeviceInfoUtils.getVersionName(), "true");
        SharedPreferencesManager.putInt("tab", 0);

        ivNb3 = findViewById(R.id.ivNb3);

        tvSkip = findViewById(R.id.tvSkip);
        //倒计时点击事件
        tvSkip.setOnClickListener(view -> {
            Log.v(TAG, "-----tvSkip perclick-----");
            // The tag makes this handler run once: the first click sets it and every later click,
            // automatic or tapped, returns here, so the timer end, an ad route and onResume cannot
            // each start the main screen again.
            if (tvSkip.getTag(R.id.tvSkip) != null) {
                return;
            } else {
                tvSkip.setTag(R.id.tvSkip, true);
            }

            // The skip statistic needs hasAdv and a still-true fingerSkip; the timer, onResume,
            // the activity results and most openAdv routes clear fingerSkip before calling
            // performClick, so they do not send it.
            if (hasAdv&&fingerSkip)
            {
                //跳过操作
                //例子：["xml","zh-CN","中文","en-US","英文","/xml"]
                Map<String, String> mapParam = new HashMap<>();
                mapParam.put("adv_title", formatAdvText(adv.getTitle()));
                mapParam.put("adv_id", adv.getId() + "");
                String advPath="";
                String inOutFlag="inside";
                if (adv.getEvent() == 0) {
                    advPath = XmlCompatKt.parseXML(adv.getRoute_path(),"local").trim();
                }else if (adv.getEvent() == 1) {
                    advPath = XmlCompatKt.parseXML(adv.getRoute_path(),"other").trim();
                    inOutFlag = "outside";
                }else if(adv.getEvent() == 2){
                    advPath = XmlCompatKt.parseXML(adv.getRoute_path(),"community").trim();
                    inOutFlag = "inside_community";
                }else if (adv.getEvent() == 3) {
                    advPath = XmlCompatKt.parseXML(adv.getRoute_path(),"dormerio_mall").trim();
                    inOutFlag = "dormerio_mall";
                }
                Log.i(TAG, "====== skip");

                // Reports the ad with its title and remark reduced by formatAdvText, the action
                // "skip", the route kind and path chosen above, and the auth flag as 1 or 0.
                MyStatisticsUtilKt.appMarqueeStatistics(adv.getId(), formatAdvText(adv.getTitle()), formatAdvText(adv.getRemark()),"skip",inOutFlag,advPath,adv.getLink_type(),adv.getLink_title(),adv.getShow_area(),(adv.isAuth()?1:0));
            }
            isDestory = true;
            // Clearing these two flags makes every later launch's execuInitView go straight to
            // requestLocationPermission instead of showing the authorization popup.
            SharedPreferencesManager.putBoolean("first_enter_state", false);
            SharedPreferencesManager.putBoolean("first_per_apply_state_new", false);
            SharedPreferencesManager.putString("app_versioname", "8.3.43");


            SharedPreferencesInfo sharedPreferencesInfo = new SharedPreferencesInfo(this);
            int deviceSkin = sharedPreferencesInfo.LoadInt("skin");
            // Only with a connected device: reads capability 14 from DeviceFunction and, when it
            // differs from the stored skin and a device type is known, stores it as the new skin.
            if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()) {
                DeviceFunction deviceFunction = DeviceFunction.sharedInstance();
                int skin = deviceFunction.isHaveFunction(14);
                if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect() && deviceSkin != skin && DormerioApplication.DEVICE_TYPE != null) {
                    String uuid_device = DormerioApplication.DEVICE_TYPE.toString();
                    // Four device-type UUIDs override the capability value with fixed skins; the
                    // checks are separate ifs, and any other UUID keeps the value read from the
                    // device.
                    if (uuid_device.equals("00005700-0000-1000-8000-00805f9b34fb") || uuid_device.equals("00003400-0000-1000-8000-00805f9b34fb")) {
                        skin = 333;
                    }
                    if (uuid_device.equals("00005000-0000-1000-8000-00805f9b34fb")) {
                        skin = 111;
                    }
                    if (uuid_device.equals("00005400-0000-1000-8000-00805f9b34fb")) {
                        skin = 6;
                    }
                    Z.Log(TAG, "uuid_device:" + uuid_device + "，deviceSkin:" + skin);
                    Z.Log(TAG, "deviceSkin:$deviceSkin  DEVICE_TYPE:" + DormerioApplication.DEVICE_TYPE.toString());
                    sharedPreferencesInfo.SaveInt("skin", skin);
                }
            }


            // numActivities of the top task decides the exit: a count of 3 or more only finishes
            // this screen, while 2 or fewer starts MultiSkinMainActivity. The count is 0 when no
            // task info comes back.
            int count = currentActivityStackActivityCount();
            if (count > 2) {//App 已经打开过，直接关闭启动页
                Logger.v("App 已经打开过了，finish启动页");
                finish();
                return;
            }
            // CLEAR_TOP reuses a MultiSkinMainActivity already in the task by clearing what sits
            // above it; the three extras carry the skip marker and the flags openAdv may have set.
            Intent intent = new Intent(this, MultiSkinMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("IS_SKIP", true);
            intent.putExtra("isFromUni", isFromUni);
            intent.putExtra("isFromMall", isFromMall);

            boolean isFirstEntry = SharedPreferencesManager.getBoolean("first_community_apply_state", false);

            // Sends the time spent on this screen, measured from startTime, before the main screen
            // is started.
            BuryPointUtilKt.uploadBuryPointOfPage("启动页", getActiveDiffTime(), "主页");
            startActivity(intent);
            finish();
        });
    }

    /**
     * Set in initOnCreate; stays 0 until then.
     */
    public long startTime;

    /**
     * Used as the duration for every page statistic this screen sends.
     */
    public Long getActiveDiffTime() {
        return TimeUtil.dateDiff(startTime, System.currentTimeMillis(), "");
    }

    /**
     * 去掉尖括号和换行后，截取以 zh-CN 或 en-US 开头的文本中两个语言标记之间的内容。
     */
    private String formatAdvText(String str) {
        StringBuilder builder = new StringBuilder();
        try {
            str = str.replace("<", "").replace(">", "").replace("\n", "");

            //切割数据
            if (str.startsWith("zh-CN")) {
                // The same arithmetic serves both languages. Example: "<en-US>Sale</en-US>"
                // becomes "en-USSale/en-US"; indexOf+5 is 5 and lastIndexOf-1 is 9, giving "Sale",
                // the -1 dropping the slash. With a single marker both indexes are 0, substring(5,
                // -1) throws and the empty builder is returned; null input and text starting with
                // another language also give an empty string.
                builder.append(str.substring(str.indexOf("zh-CN") + 5, str.lastIndexOf("zh-CN") - 1));
            }
            if (str.startsWith("en-US")) {
                builder.append(str.substring(str.indexOf("en-US") + 5, str.lastIndexOf("en-US") - 1));
            }
        } catch (Exception e) {
            // 截取失败时返回已得到的内容
        }
        Log.i(TAG, "formatAdvText builder:" + builder.toString());
        return builder.toString();

    }

    /**
     * True until a programmatic skip clears it; it is never set back to true in this class.
     */
    boolean fingerSkip = true;


    private void initViewOnCreate() {
        initStatusBar();
    }

    private void execuInitView() {

        Log.i(TAG, "-----execuInitView-----");
        // The audio service start is wrapped so a failure only prints the trace and the flow goes
        // on.
        try {
            Intent audioServer = new Intent(this, AudioService.class);
            startService(audioServer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Two routes lead to the authorization popup: a zh-CN locale with first_enter_state unset
        // or true, or first_per_apply_state_new unset or true in any locale. E.g. an en-US first
        // launch reaches the popup through the second check. The skip handler clears both flags.
        boolean bFirstEnter = SharedPreferencesManager.getBoolean("first_enter_state", true) && LocalKt.localeLanguage().equals("zh-CN");
        if (bFirstEnter) {
            showAuthorizeDialog();
            return;
        }
        if (SharedPreferencesManager.getBoolean("first_per_apply_state_new", true)) {
            showAuthorizeDialog();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * 重新切换通知监听服务
     */
    private void notificationServiceRestart() {
        // Toggles the listener service only when the static isOpenNotificationListener flag is on;
        // called from every onResume.
        if (NotificationUtils.isOpenNotificationListener) {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.toggleNotificationListenerService(getApplicationContext());
        }
    }

    //隐私弹窗服务协议
    private void showAuthorizeDialog() {
        // The popup cannot be closed by back, an outside touch or dragging, so the user has to
        // answer it: accept continues to requestLocationPermission, refuse finishes this screen.
        AuthorizePopupViewNB3 authorizePopupViewNB3 = new AuthorizePopupViewNB3(this);
        authorizePopupViewNB3.setOnItemClickListener(new AuthorizePopupViewNB3.OnItemClickListener() {
            @Override
            public void onItemPositiveClick() {
                requestLocationPermission();
            }

            @Override
            public void onItemNegativeClick() {
                finish();
            }

            @Override
            public void onItemContentClick(boolean isJumpPrivacy) {
                // Each link starts a new activity with a URL extra built from SITE_URL plus a
                // fixed page path, and a title extra holding a string resource id rather than
                // text.
                Intent intent = new Intent(StartPageNewActivity.this, DormerioShopActivity.class);

                if (isJumpPrivacy) {
                    intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_URL_WEB(), ConstantUtil.INSTANCE.getSITE_URL() + "cn/instruction/PrivacyPolicy.html");
                    intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_TITLE_WEB(), R.string.privacy_policy);
                    BuryPointUtilKt.uploadBuryPointOfPage("启动页", getActiveDiffTime(), R.string.privacy_policy);//埋点上传
                } else {
                    intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_URL_WEB(), ConstantUtil.INSTANCE.getSITE_URL() + "cn/instruction/ServiceAgreement.html");
                    intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_TITLE_WEB(), R.string.services_agreement);
                    BuryPointUtilKt.uploadBuryPointOfPage("启动页", getActiveDiffTime(), R.string.services_agreement);
                }

                startActivity(intent);
            }

            @Override
            public void onItemContentClick(String url) {
            }
        });
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(authorizePopupViewNB3).show();

    }

    @Override
    protected void onResume() {
        super.onResume();

        notificationServiceRestart();

        isLaunch = true;

        //广告
        if (isFromAdvWeb) {
            // isFromAdvWeb is only set by the delayed event-1 callback in openAdv, so this
            // auto-skip fires on the first resume after that.
            fingerSkip = false;
            Log.v(TAG, "-------onResume tvSkip_performClick------");
            tvSkip.performClick();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "----onRestart-----");
    }

    /**
     * 产品列表有效且有网络时直接跳转，否则先解析产品列表，成功后再跳转
     */
    private void startSkip() {
        // isValidSpList is read once and combined with a fresh connectivity check; both must hold
        // to skip parsing.
        boolean isValidSpList = isValidSpList();
        Z.Log(TAG, "startSkip_getList,isConnectedNet:" + NetworkHelper.get().isConnected() + ",isValidSpList:" + isValidSpList);
        if (isValidSpList && NetworkHelper.get().isConnected()) {
            Log.i(TAG, "startSkip: " + OTAHelper.INSTANCE.getAllProductBeans().size());
            doJumpLogin();
        } else {
            Z.Log(TAG, "startSkip_ParseProductsExecutor");
            ParseProductsExecutor parseProductsExecutor = new ParseProductsExecutor(this);
            // The parse result decides the jump: true continues to doJumpLogin, false only shows
            // the network-error toast and this call leaves the screen where it is.
            parseProductsTask = new SilentStandardJsonServiceAsyncTask(parseProductsExecutor, new IDataPopulate<Boolean>() {
                @Override
                public void onData(IExecutor<Boolean> execuor, Boolean data) {
                    Z.logd(TAG, "result: " + data);
                    if (data) {
                        doJumpLogin();
                    } else {
                        Z.showShorttimeToast(StartPageNewActivity.this, getResources().getString(R.string.network_error));
                    }
                }
            }, StartPageNewActivity.this, TAG);
            parseProductsTask.exec();
        }
    }

    private boolean isValidSpList() {
        List<ProductBean> productBeans = OTAHelper.INSTANCE.getAllProductBeans();
        // False for a null or empty list, and for a first element that is not a ProductBean at
        // runtime, which erasure allows, e.g. a null first entry.
        if (productBeans == null || productBeans.size() <= 0 || !(productBeans.get(0) instanceof ProductBean)) {
            return false;
        }

        return true;
    }


    private void doJumpLogin() {
        String countrySp = SharedPreferencesManager.getString(KeyUtil.INSTANCE.getKEY_IP_CONTURY());
        Log.v(TAG, "doJumpLogin countrySp:" + countrySp);
        // With or without an ad the jump goes through the same two-second step; only the stored
        // country is logged.
        if (adv != null) {
            startAnimationStep1();
            return;
        }
        startAnimationStep1();
    }

    private void onAdvClick(View view) {

        // Clicks that AntiShakeUtils reports as invalid for ivNb3 are dropped.
        if (AntiShakeUtils.isInvalidClick(ivNb3)) {
            return;
        }


        // Auth-only ads need a login: if the token refresh has set isLogin the ad opens; otherwise
        // the ad timer is paused and a prompt that back presses and outside touches cannot close
        // offers the login screen.
        if (adv.isAuth()) {
            if (DormerioApplication.isLogin) {
                openAdv(adv);
            } else {
                advAnim.pause();
                showSelectablePromptDialog(getString(R.string.activity_reminder_tip), getString(R.string.activity_reminder_content), getString(R.string.cancel_), getString(R.string.activity_reminder_join), false, (view1) -> {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_WEB_FROM_ADV(), true);
                    // The result returns under REQUEST_CODE_AUTH, where isLogin is checked again.
                    startActivityForResult(intent, REQUEST_CODE_AUTH);
                    BuryPointUtilKt.uploadBuryPointOfPage("启动页", getActiveDiffTime(), "登录");//埋点上传
                }, (view1) -> {
                    // Cancelling the prompt resumes the timer without any other change.
                    advAnim.resume();
                });
            }
        } else {
            openAdv(adv);
        }
    }

    private void openAdv(AdvBean adv) {
        //点击统计
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("adv_title", adv.getTitle());
        mapParam.put("adv_id", adv.getId() + "");
        String advPath = "";
        String inOutFlag = "inside";
        // The mapping is 0 local/inside, 1 other/outside, 2 community/inside_community and 3
        // dormerio_mall/dormerio_mall, the same as in the skip handler. Other values keep an empty
        // path and "inside".
        if (adv.getEvent() == 0) {
            advPath = XmlCompatKt.parseXML(adv.getRoute_path(), "local").trim();
        } else if (adv.getEvent() == 1) {
            advPath = XmlCompatKt.parseXML(adv.getRoute_path(), "other").trim();
            inOutFlag = "outside";
        } else if (adv.getEvent() == 2) {
            advPath = XmlCompatKt.parseXML(adv.getRoute_path(), "community").trim();
            inOutFlag = "inside_community";
        } else if (adv.getEvent() == 3) {
            advPath = XmlCompatKt.parseXML(adv.getRoute_path(), "dormerio_mall").trim();
            inOutFlag = "dormerio_mall";
        }
        Log.i(TAG, "====== click");

        MyStatisticsUtilKt.appMarqueeStatistics(adv.getId(), formatAdvText(adv.getTitle()), formatAdvText(adv.getRemark()), "click", inOutFlag, advPath, adv.getLink_type(), adv.getLink_title(), adv.getShow_area(), (adv.isAuth() ? 1 : 0));

        String path;
        Log.e(TAG, "openAdv_Event:" + adv.getEvent());
        String param = "";
        // Auth-only ads carry the stored uid, token, name and via as a parameter string from
        // AdvUser; only the event-1 route appends it to the target.
        if (adv.isAuth()) {
            param = new AdvUser(SharedPreferencesManager.getString("user_uid"), SharedPreferencesManager.getString("token"), SharedPreferencesManager.getString("name"), SharedPreferencesManager.getString("via")).toParam();
        }

        if (adv.getEvent() == 0) {
            // For event 0 the target comes from the dormerio_mall tag. An empty target skips on
            // without the skip statistic.
            path = XmlCompatKt.parseXML(adv.getRoute_path(), "dormerio_mall").trim();
            Log.v(TAG, "-------openAdv tvSkip_performClick_shop------ path:" + path);
            if (TextUtils.isEmpty(path)) {
                Log.v("dev", "当前广告没有path");
                // No target: the ad acts like a skip, with fingerSkip cleared so no skip statistic
                // is sent.
                advAnim.pause();
                fingerSkip = false;
                Log.v(TAG, "-------openAdv tvSkip_performClick------");
                tvSkip.performClick();
                return;
            }
            // Only a literal <dormerio_mall> tag in route_path sets the mall scheme and the
            // isFromMall flag passed to the main screen.
            if (adv.getRoute_path() != null && adv.getRoute_path().contains("<" + "dormerio_mall" + ">")) {
                String schemeContent = XmlCompatKt.parseXML(adv.getRoute_path(), "dormerio_mall").trim();
                isFromMall = true;
                DormerioApplication.WXSCHEME = schemeContent;
            }
            // A null title becomes empty before conversion, and the converted title names the page
            // statistic for this click. This route then clicks tvSkip without clearing fingerSkip.
            String shopName = adv.getTitle() != null ? adv.getTitle() : "";
            shopName = com.dormerio.edifierconnect.neobuds_s.compat.XmlCompatKt.xmlString2LocalString(shopName);
            BuryPointUtilKt.uploadBuryPointOfPage("启动页", getActiveDiffTime(), shopName);//埋点上传
            advAnim.pause();
            tvSkip.performClick();
        } else if (1 == adv.getEvent()) {//进入其他网页
            path = XmlCompatKt.parseXML(adv.getRoute_path(), "other").trim();

            if (TextUtils.isEmpty(path)) {
                Log.v("dev", "当前广告没有path");
                advAnim.pause();
                fingerSkip = false;
                Log.v(TAG, "-------openAdv tvSkip_performClick------");
                tvSkip.performClick();
                return;
            }

            // Plain concatenation: with an auth ad the AdvUser parameter string follows the target
            // directly, with no separator added here; otherwise param is empty and the target is
            // unchanged.
            path = path + param;
            Log.v("dev", "跳转 path:" + path);
            try {
                advAnim.pause();
                // The timer is paused and isFromAdvWeb is set half a second later, so the skip to
                // the main screen happens on the next onResume rather than now; if posting throws,
                // the screen skips at once.
                tvSkip.postDelayed(() -> {
                    isFromAdvWeb = true;
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
                advAnim.pause();
                fingerSkip = false;
                Log.v(TAG, "-------openAdv tvSkip_performClick------");
                tvSkip.performClick();
            }
        } else if (2 == adv.getEvent()) {//进入社区页面
            // Community route: the target goes into the static WXSCHEME and isFromUni is set,
            // which travels to the main screen as an extra; an empty target is stored as it is.
            path = XmlCompatKt.parseXML(adv.getRoute_path(), "community").trim();
            Log.w(TAG, "openAdv2" + " Route_path:" + adv.getRoute_path() + ",path:" + path);
            advAnim.pause();
            DormerioApplication.WXSCHEME = path;
            isFromUni = true;
            fingerSkip = false;
            Log.v(TAG, "-------openAdv tvSkip_performClick_uni------");
            tvSkip.performClick();
        } else if (adv.getEvent() == 3) {//MALL耳机商城页面
            // Mall route: the same as the community route but with the mall tag and isFromMall.
            // Events other than 0 to 3 only send the click statistic and leave the screen running.
            path = XmlCompatKt.parseXML(adv.getRoute_path(), "dormerio_mall").trim();
            Log.w(TAG, "openAdv2" + " Route_path:" + adv.getRoute_path() + ",path:" + path);
            advAnim.pause();
            DormerioApplication.WXSCHEME = path;
            isFromMall = true;
            fingerSkip = false;
            Log.v(TAG, "-------openAdv tvSkip_performClick_uni------");
            tvSkip.performClick();
        }
    }

    private void startAnimationStep1() {
        // 透明度不变的动画，只用于 2 秒后自动跳过启动页
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the two seconds counts as an automatic skip, so fingerSkip is cleared
                // first; if the user already tapped, the tag guard makes this click return at
                // once.
                fingerSkip = false;
                Log.v(TAG, "-------startAnimationStep3 tvSkip_performClick------");
                tvSkip.performClick();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        ivNb3.startAnimation(alphaAnimation);


    }

    /**
     * No permission is requested in this method: it calls initSdk on the application object when
     * getApplication is not null, then continues with onPermissionGranted.
     */
    private void requestLocationPermission() {
        DormerioApplication dormerioApplication = (DormerioApplication) getApplication();
        if (dormerioApplication != null) {
            dormerioApplication.initSdk();
        }

        onPermissionGranted();
    }

    public boolean checkBluetoothPermission(Context context) {
        // Returns true only when BLUETOOTH_SCAN is granted to the given context.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }

    private void onPermissionGranted() {
        Log.v("dev", "onPermissionGranted");
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        // The overlay permission is the only gate here: if it is missing the prompt follows, and
        // if it is granted the product check and the jump start.
        if (!AppSettingUtil.canDrawOverlays(this)) {
            showCanDrawOverlaysDialog();
        } else {
            startSkip();
        }
    }

    /**
     * Both intents use REQUEST_CODE_OPEN_OVERLAY, so the result returns under it and the
     * permission is checked again.
     */
    private void openAppSetting() {
        BuryPointUtilKt.uploadBuryPointOfPage("启动页", getActiveDiffTime(), "系统悬浮窗权限设置");//埋点上传
        try {
            // The app-details screen comes first; if starting it throws, the overlay-permission
            // screen is tried instead. Both use NO_HISTORY so they are not kept in the back stack.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, REQUEST_CODE_OPEN_OVERLAY);
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, REQUEST_CODE_OPEN_OVERLAY);
        }
    }

    public static final int REQUEST_CODE_OPEN_OVERLAY = 5826;

    private void showCheckLocationPermissionDialog() {
        String gotoSetting = (String) getText(R.string.btn_goto_settings);
        // The dialog cannot be cancelled. Its cancel button moves on to the overlay prompt without
        // location, and go-to-settings opens location settings, whose result is checked under
        // REQUEST_CODE_OPEN_LOCATION.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.title_tip)).setMessage(getString(R.string.location_open_tip)).setNegativeButton(getText(R.string.cancel), (di, which) -> {
            di.dismiss();
            showCanDrawOverlaysDialog();
        }).setPositiveButton(gotoSetting, (di, w) -> {
            BuryPointUtilKt.uploadBuryPointOfPage("启动页", getActiveDiffTime(), "系统位置权限设置");//埋点上传
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, REQUEST_CODE_OPEN_LOCATION);
        }).setCancelable(false).show();
    }

    private void showCanDrawOverlaysDialog() {
        // The open-overlay flag is written false on each call, whatever follows.
        SharedPreferencesManager.putBoolean(KeyUtil.INSTANCE.getKEY_IS_OPEN_SUSPENSION_WINDOW(), false);
        // A stored ignore choice skips the prompt. Otherwise the confirm button opens the
        // settings, and the cancel button, labelled ignore, saves that choice and continues, so
        // the prompt is not shown on later launches.
        if (SharedPreferencesManager.getBoolean(KeyUtil.INSTANCE.getKEY_IS_IGNORE_SUSPENSION_WINDOW(), false)) {
            startSkip();
        } else {
            showSelectablePromptDialog(getString(R.string.title_tip), getString(R.string.suspension_window_tip), getString(R.string.ignore), getString(R.string.btn_goto_settings), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDestory = false;
                    openAppSetting();
                }
            }, (view) -> {
                SharedPreferencesManager.putBoolean(KeyUtil.INSTANCE.getKEY_IS_IGNORE_SUSPENSION_WINDOW(), true);
                startSkip();
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every settings round trip comes back here and checks again before moving on, so the
        // overlay prompt repeats until the permission is granted or ignored.
        if (requestCode == REQUEST_CODE_OPEN_BLUETOOTH || requestCode == 6) {
            onPermissionGranted();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS) {
            onPermissionGranted();
        } else if (requestCode == REQUEST_CODE_OPEN_LOCATION) {
            // Location is checked before overlay: a denied location permission brings back its
            // dialog, whose cancel button leads to the overlay prompt.
            if (!PermissionUtil.checkLocationPermission(this)) {
                showCheckLocationPermissionDialog();
            } else if (!AppSettingUtil.canDrawOverlays(this)) {
                showCanDrawOverlaysDialog();
            } else {
                startSkip();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_OVERLAY) {
            if (!AppSettingUtil.canDrawOverlays(this)) {
                showCanDrawOverlaysDialog();
            } else {
                startSkip();
            }
        } else if (requestCode == 99) {
            // Only a cancelled result under 99 finishes this screen; other results are ignored.
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        } else if (requestCode == REQUEST_CODE_AUTH) {
            // isLogin is read as it stands now, so the ad opens only if it is true when this
            // result arrives; otherwise the screen skips with no skip statistic.
            if (DormerioApplication.isLogin) {
                openAdv(adv);
            } else {
                fingerSkip = false;
                Log.v(TAG, "-------onActivityResult tvSkip_performClick------");
                tvSkip.performClick();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_ADV) {
            fingerSkip = false;
            Log.v(TAG, "-------onActivityResult tvSkip_performClick------");
            tvSkip.performClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Stops the parse task through TaskUtils and disposes the country lookup, so its observer
        // no longer runs.
        if (parseProductsTask != null) {
            TaskUtils.stop(parseProductsTask, TAG);
        }
        if (countryDisposable != null) {
            countryDisposable.dispose();
        }
        super.onDestroy();
    }

    private int currentActivityStackActivityCount() {
        int number = 0;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is asked for; since API 21 getRunningTasks returns at most the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if (runningTaskInfo != null && runningTaskInfo.size() != 0) {
            ActivityManager.RunningTaskInfo runningTaskInfoC = runningTaskInfo.get(0);
            number = runningTaskInfoC.numActivities;
        }
        return number;
    }

    private void initStatusBar() {
        View decor = getWindow().getDecorView();
        // Lays the content out behind a transparent status bar, with the system-bar background
        // drawn by the window.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    //显示选择性的弹框
    private void showSelectablePromptDialog(String titleStr, String contentStr, String cancelStr, String okStr, Boolean isClose, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // isClose controls both back-press and outside-touch dismissal; the popup content is
        // inflated from prompt_layout_nb3.
        new XPopup.Builder(this).dismissOnBackPressed(isClose).dismissOnTouchOutside(isClose).asCustom(new CenterPopupView(this) {

            private TextView title;
            private TextView content;
            private Button ok;
            private Button cancel;

            private void initView() {
                title = findViewById(R.id.title);
                content = findViewById(R.id.content);
                ok = findViewById(R.id.ok);
                cancel = findViewById(R.id.cancel);
                title.setText(titleStr);
                content.setText(contentStr);
                // An empty okStr keeps the layout's own button text; an empty cancelStr hides the
                // cancel button entirely.
                if (!TextUtils.isEmpty(okStr)) {
                    ok.setText(okStr);
                }
                if (!TextUtils.isEmpty(cancelStr)) {
                    cancel.setText(cancelStr);
                }
                cancel.setVisibility(!TextUtils.isEmpty(cancelStr) ? View.VISIBLE : View.GONE);

                // OK dismisses before calling its listener, which receives the ok button; cancel
                // calls its listener first and then dismisses. Null listeners are allowed.
                ok.setOnClickListener(v -> {
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.onClick(ok);
                    }
                });
                cancel.setOnClickListener(v -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                    dismiss();
                });

            }

            @Override
            protected void applySize(boolean showNavigationBar) {
                // Rotation values are the Surface constants: at 0 degrees the bottom padding
                // becomes the virtual-key height from AndroidBottomSoftBar, at 90 or 270 it is 0,
                // and at 180 the padding is left as it was.
                int orientation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                View view = getPopupContentView();

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                view.setLayoutParams(layoutParams);

                // 竖屏时底部留出虚拟按键的间距
                int bottomMargin = AndroidBottomSoftBar.getHasVirtualKey(StartPageNewActivity.this);
                if (orientation == 0) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomMargin);
                } else if (orientation == 3 || orientation == 1) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
                }

            }

            @Override
            protected void onCreate() {
                initView();

            }

            @Override
            protected int getImplLayoutId() {
                return R.layout.prompt_layout_nb3;
            }
        }).show();

    }

    /**
     * Public form that always passes isClose as false, so back presses and outside touches do not
     * close the popup.
     */
    public void showSelectablePromptDialog(String title, String content, String cancelStr, String okStr, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        showSelectablePromptDialog(title, content, cancelStr, okStr, false, confirmListener, cancelListener);
    }
}
