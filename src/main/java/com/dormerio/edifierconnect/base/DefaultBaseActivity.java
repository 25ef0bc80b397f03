/*
 * Base activity that most screens extend: it binds views, listens for service data, BLE status,
 * Bluetooth A2DP and headset, SCO audio, battery, phone-state and locale broadcasts through one
 * receiver, and hands service payloads and connection status to three abstract hooks that
 * subclasses implement. It also styles the window, title bar and status-bar icons from the stored
 * "skin" preference and offers skinned XPopup prompt dialogs, a waiting popup, keyboard helpers,
 * launcher-alias switching and app restart. Setup and teardown are paired: initViewOnCreate
 * registers the receiver and, for some class names, EventBus, and onDestroy releases both with the
 * same name test and stops pending network tasks.
 */
package com.dormerio.edifierconnect.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.StartPageNewActivity;
import com.dormerio.edifierconnect.asynctask.IDataPopulate;
import com.dormerio.edifierconnect.asynctask.StandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.bluetoothpair.onlite.BluetoothMacState;
import com.dormerio.edifierconnect.bluetoothpair.onlite.BluetoothMacStateLite;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.login.BaseAc;
import com.dormerio.edifierconnect.login.bean.CheckActivityRsqBean;
import com.dormerio.edifierconnect.login.executor.CheckActivityExecutor;
import com.dormerio.edifierconnect.neobuds.CheckActivityCallable;
import com.dormerio.edifierconnect.proxy.IProxyClickListener;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.TimeUtil;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.ResponseDataBean;
import com.dormerio.library.net.TaskUtils;
import com.hacknife.onlite.OnLiteFactory;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此类集中大多数页面共有的属性和方法，达到代码复用
 */
public abstract class DefaultBaseActivity extends BaseAc implements IProxyClickListener {


    /**
     * 是否是漫威皮肤
     */
    protected boolean isMarvel = false;
    /**
     * Set in initBaseTitleBar only when BaseAc inflated a title bar view, so it can stay null;
     * onProxyClick checks for that before reading the title text.
     */
    protected BaseTitleBar titleBar;
    protected String deviceMac = "";
    /**
     * onDestroy stops this task through TaskUtils when it is non-null.
     */
    protected StandardJsonServiceAsyncTask checkTokenIsValidTask;
    /**
     * Stopped in onDestroy in the same way as checkTokenIsValidTask.
     */
    protected StandardJsonServiceAsyncTask refreshTokenTask;
    /**
     * Created by execCheckActivityTask; removeFloatView stops it and sets it back to null.
     */
    protected StandardJsonServiceAsyncTask checkActivityTask;
    /**
     * Snapshot of the fragment manager's list, taken once in initOnCreate.
     */
    protected List<Fragment> fragments;
    private static final String TAG = "DefaultBaseActivity";
    /**
     * Singleton obtained in initViewOnCreate; it is null before that call.
     */
    public CommandData commandData;
    /**
     * Set in onCreate; getActiveDiffTime measures from this moment.
     */
    public long startTime;
    /**
     * Refreshed on every onResume.
     */
    public long resumeTime;
    /**
     * Refreshed on every onStop, before the superclass call.
     */
    public long endTime;
    public Fragment CurrentFragment;
    /**
     * Receiver from the latest registerBroadcast call; onDestroy unregisters it when it is
     * non-null.
     */
    public BlueReceiver blueReceiver;
    /**
     * Waiting popup shared by showWaitingPOP and disMissWaitingPOP; the isShowing check keeps a
     * second copy from opening.
     */
    private PopupWindow popupWindow;
    /**
     * Kept so that showSinglePromptDialog can refuse to open a second copy while one is still
     * showing.
     */
    BasePopupView singlePromptDialog;

    //应用图标组件名称
    private ComponentName newYearComponent;
    //默认
    private ComponentName defaultComponent;

    //漫威
    private ComponentName marvelComponent;

    //春节
    private ComponentName springFestivalComponent;

    /**
     * Used by enableComponent and disableComponent to read and change the enabled state of the
     * launcher components.
     */
    private PackageManager packageManager;

    private SimpleDateFormat festivalDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    //蒙层
    protected View mLayout;
    //绘制添加蒙层
    protected WindowManager mManager;

    /**
     * onDestroy disposes everything added here, so subscriptions end with the activity; with
     * RxJava, anything added after that point is disposed at once.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Records the start time and, except on API level 26 (Build.VERSION_CODES.O), locks the
        // screen to portrait. On that one level the requested orientation is left unchanged.
        super.onCreate(savedInstanceState);

        Z.Log(TAG, "onCreate_curClassName:" + getLocalClassName() + ",skin:" + skinValue);
        startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //竖屏加载
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only logs; saved-state handling is left to the superclass.
        Log.w(TAG, "---onSaveInstanceState---");
    }

    @Override
    protected void initOnCreate() {
        //获得所有fragment
        fragments = getSupportFragmentManager().getFragments();
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        // ButterKnife binds the annotated views first, so that subclass code running after this
        // method can use them.
        ButterKnife.bind(this);
        // Every action that BlueReceiver branches on must appear in this list, or its broadcast
        // never reaches the receiver. All actions share one filter and one receiver instance.
        registerBroadcast("com.dormerio.service2App",
                "com.dormerio.bleStatus",
                Intent.ACTION_LOCALE_CHANGED,
                ConstantUtil.INSTANCE.getACTION_APPWIDGET_PERMISSION_AWARD(),
                "com.dormerio.service2App_all",
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
                "com.dormerio.connectBle.NoPermission",
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED, Intent.ACTION_BATTERY_CHANGED,
                TelephonyManager.ACTION_PHONE_STATE_CHANGED
        );
        // Fetched here rather than at construction, so commandData is available only after view
        // initialization.
        commandData = CommandData.getInstance();
        // This is a substring test on the local class name, so any subclass whose name contains
        // "Setting", "Product" or "CommonSeriesActivity" registers and receives
        // onEvent(ShopPathBean). onDestroy repeats the exact same test to unregister, so the two
        // conditions must be changed together.
        if (this.getLocalClassName().contains("Setting") || getLocalClassName().contains("Product") ||
                getLocalClassName().contains("CommonSeriesActivity")) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onProxyClick(IProxyClickListener.WrapClickListener wrap, View v) {
        // Without a title bar the page name is logged as an empty string.
        String curPageName = titleBar != null ? titleBar.titleText.getText().toString() : "";
        // A TextView logs its own text. A ViewGroup logs the text of each direct TextView child,
        // one line per child. Deeper descendants are not examined, and any other view is not
        // logged at all.
        if (v instanceof TextView) {
            Log.v(TAG, "onProxyClick v_id:" + v.getId() + ",v_content:" + ((TextView) v).getText().toString() + ",当前页面:" + curPageName);
        } else if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof TextView) {
                    Log.v(TAG, "onProxyClick_ViewGroup v_id:" + v.getId() + ",v_content:" + ((TextView) child).getText().toString() + ",当前页面:" + curPageName);
                }
            }
        }
        // The result is always false, whatever was clicked.
        return false;
    }


    /**
     * 判断当前界面是否是置顶activity
     *
     * @param context
     * @return
     */
    protected boolean isTopActivity(Activity context) {
        // Asks ActivityManager for a single running task and compares the class name of its top
        // activity with this activity's local name. On current platform levels getRunningTasks
        // reports only the caller's own tasks.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName();
        // This is a substring match. A top activity named "a.b.ui.SettingActivity" and a local
        // name of "ui.SettingActivity" give true. Any top class name that merely contains the
        // local name also gives true.
        return cmpNameTemp.contains(context.getLocalClassName());
    }

    protected String getTopActivity(Activity context) {
        // Same single-task lookup as isTopActivity, but it returns the full class name of the top
        // activity after logging it.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        ComponentName cn = runningTaskInfo.topActivity;
        Log.e(TAG, "TopActivity ComponentName:" + cn.getClassName());
        return cn.getClassName();
    }


    protected void saveProductSearchBean(byte[] data) {
        // Builds the address by joining the hex form of each byte with ":" and leaving no colon
        // before the first byte. For a three-byte array the result is "x:y:z", where each piece is
        // what Byte2HexString returns for that byte. An empty array leaves the address as "".
        String macAddress = "";
        for (int i = 0; i < data.length; i++) {
            if (i == 0) {
                macAddress = MyUtils.Byte2HexString(data[i]);
            } else {
                macAddress += ":" + MyUtils.Byte2HexString(data[i]);
            }
        }
        Log.v(TAG, "saveProductSearchBean data");
        // Record to store: the address, valid set to the string "true", and the cover image link
        // of the current product bean, or "" when there is none.
        BluetoothMacState state = new BluetoothMacState();

        state.setAddress(macAddress);
        state.setValid(String.valueOf(true));

        //如果serch么有找到的Logo保存空字段
        state.setCover(DormerioApplication.getProductBean() != null ? DormerioApplication.getProductBean().getProductImageLink() : "");

        // Second record that carries only the address; it is passed to updataOrInsert together
        // with the full record.
        BluetoothMacState state_del = new BluetoothMacState();
        state_del.setAddress(macAddress);
        //更新mac address数据
        OnLiteFactory.create(BluetoothMacStateLite.class).updataOrInsert(state, state_del);

    }


    protected void dismissPairingDailog() {
        // Broadcasts the BLE status action with REPAIR_FAIL under the DEVICE_STATUS key. The
        // broadcast is restricted to this app's package, so only receivers inside the app that
        // listen for this action, such as BlueReceiver, get it.
        Intent intent = new Intent("com.dormerio.bleStatus");
        intent.putExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS(), BleConnectStatus.REPAIR_FAIL);
        intent.setPackage("com.dormerio.edifierconnect");
        sendBroadcast(intent);
    }

    protected void execCheckActivityTask(CheckActivityCallable callable) {
        // Runs CheckActivityExecutor inside a StandardJsonServiceAsyncTask and keeps the task in
        // checkActivityTask, so that removeFloatView can stop it. The callback decides what
        // MemoryCacheManager holds as the current activity bean.
        CheckActivityExecutor checkActivityExecutor = new CheckActivityExecutor();

        checkActivityTask = new StandardJsonServiceAsyncTask(checkActivityExecutor, new IDataPopulate<ResponseDataBean<CheckActivityRsqBean>>() {
            @Override
            public void onData(IExecutor<ResponseDataBean<CheckActivityRsqBean>> provider, ResponseDataBean<CheckActivityRsqBean> result) {
                // A null response returns early, so the previously cached activity bean stays in
                // place.
                if (result == null) {
                    return;
                }
                try {
                    // Only errorcode 0 with a non-null result goes further. Any other response
                    // also leaves the cache untouched, and the callable is not called.
                    if (result.getErrorcode() == 0 && result.getResult() != null) {
                        // The callable receives the result before caching, whatever its status or
                        // logo.
                        if (callable != null) {
                            callable.onResult(result.getResult());
                        }
                        if (result.getResult() != null && result.getResult().getStatus() == 1) {
                            String logoUrl = result.getResult().getLogo();
                            if (!TextUtils.isEmpty(logoUrl) && logoUrl.contains("https://")) {
                                String shortStr = logoUrl.replace("https://", "");
                                String[] res = shortStr.split("/");
                                String logoName = res[res.length - 1];
                                // The default is false, so a logo whose key was never written
                                // counts as not shown.
                                boolean isExit = SharedPreferencesManager.getBoolean(logoName, false);
                                //logo没展示过，则存入数据
                                if (!isExit) {
                                    MemoryCacheManager.getInstance().setCheckActivityBean(result.getResult());
                                } else {
                                    MemoryCacheManager.getInstance().setCheckActivityBean(null);
                                }
                            } else {
                                MemoryCacheManager.getInstance().setCheckActivityBean(null);
                            }
                        } else {
                            MemoryCacheManager.getInstance().setCheckActivityBean(null);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, this, TAG, true) {
            // Calls the superclass error handling first and then only logs.
            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                Log.d(TAG, "execRefreshToken_onNetworkError!");
            }
        };
        // Starts the request; the result arrives later through onData above.
        checkActivityTask.exec();
    }

    /**
     * 判断该活动logo是否显示过
     *
     * @param url
     * @return true 显示过,不再显示
     */
    protected boolean isActivityShowed(String url) {
        if (url.contains("https://")) {
            String shortStr = url.replace("https://", "");
            String[] res = shortStr.split("/");
            String logoName = res[res.length - 1];
            boolean isExit = SharedPreferencesManager.getBoolean(logoName, false);
            Log.i(TAG, "isActivityShowed -- logoName:" + logoName + ",isExit:" + isExit);

            return isExit;
        }
        return false;
    }


    /**
     * 获取活跃时间
     *
     * @return 毫秒数
     */
    public Long getActiveDiffTime() {
        // Passes the onCreate start time, the current time and an empty string to
        // TimeUtil.dateDiff and returns whatever it computes.
        return TimeUtil.dateDiff(startTime, System.currentTimeMillis(), "");
    }

    /**
     * 清除蒙层数据
     */
    protected void removeFloatView() {
        // The overlay is removed at once, and mLayout is set to null so that a repeated call skips
        // removal.
        if (mManager != null && mLayout != null) {
            mManager.removeViewImmediate(mLayout);
            mLayout = null;
        }

        // The pending activity-check request is also stopped and its reference dropped, so
        // execCheckActivityTask starts from a fresh task.
        if (checkActivityTask != null) {
            TaskUtils.stop(checkActivityTask, TAG);
        }
        checkActivityTask = null;
    }


    /**
     * 是否支持设备OTA升级
     * DeviceFunction 的Function12 的D0和D1
     *
     * @return
     */
    public boolean isSupportOtaUpdataOfDevice() {
        // Reads entry 12 of the DeviceFunction table and returns true when bit 0 or bit 1 is set.
        // If getBit counts from the least significant bit, 0x02 gives true through bit 1, and 0x04
        // gives false because neither bit is set.
        byte function_12 = DeviceFunction.sharedInstance().getByte(12);
        return MyUtils.getBit(function_12, 0) == 1 || MyUtils.getBit(function_12, 1) == 1;
    }


    /**
     * 子类集中处理的地方
     */
    @Override
    protected void initBaseTitleBar() {

        // The skin is read again from the "skin" preference instead of using skinValue. The method
        // works in two passes: first the window decor background, then the title bar, base layout
        // and content colors. Status-bar icons follow changStatusIconCollor: only the
        // DREAMPODS_PRO branch and the default branch pass true, and every other branch passes
        // false.
        int skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        Z.Log(TAG, "initBaseTitleBaR skin:" + skin);
        // Any skin that is not listed, including the common skins, gets a white decor background.
        if (getWindow() != null && getWindow().getDecorView() != null) {
            if (skin == SkinType.MARVEL) {
                getWindow().getDecorView().setBackgroundResource(R.color.transparent);
            } else if (skin == SkinType.HECATE) {
                getWindow().getDecorView().setBackgroundResource(R.color.black_2828);
            } else if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.STAX_S3) {
                getWindow().getDecorView().setBackgroundResource(R.color.gray_1e1e);
            } else if (skin == SkinType.MINIONS) {
                getWindow().getDecorView().setBackgroundResource(R.color.black);
            } else if (skin == SkinType.MINIONS_V2) {
                getWindow().getDecorView().setBackgroundResource(R.color.gray_3d3e);
            } else if (skin == SkinType.S3000) {

                // Within S3000, a page whose class name contains "SongPlayActivity" gets plain
                // black, and every other page gets black_2021.
                if (getLocalClassName().contains("SongPlayActivity")) {
                    getWindow().getDecorView().setBackgroundResource(R.color.black);
                } else {
                    getWindow().getDecorView().setBackgroundResource(R.color.black_2021);
                }

            } else if (skin == SkinType.NEW_X) {

                // NEW_X uses a drawable rather than a color, and it also switches the status-bar
                // icons already in this first pass.
                changStatusIconCollor(this, false);
                getWindow().getDecorView().setBackgroundResource(R.drawable.shape_window_bg_nx);

            } else if (skin == SkinType.DREAMPODS_PRO) {
                getWindow().getDecorView().setBackgroundResource(R.color.gray_eeef);
            } else if (skin == SkinType.NEOBUDS_PRO2) {
                getWindow().getDecorView().setBackgroundResource(R.color.gray_2222);
            } else {
                getWindow().getDecorView().setBackgroundResource(R.color.white);
            }
        } else {
            Z.Log(TAG, "initBaseTitleBaR Window is nuLL");
        }

        // This second pass runs only when BaseAc created a title bar view. lilyt_base and
        // contentView are inherited fields that this pass recolors.
        if (this.titleBarView != null) {
            Z.Log(TAG, "initBaseTitleBar titleBarView != null");
            titleBar = (BaseTitleBar) this.titleBarView;
            // isMarvel becomes true for MARVEL and HECATE and false for the NEOBUDS_PRO group and
            // the default branch. MINIONS, MINIONS_V2, S3000, DREAMPODS_PRO and NEW_X leave it at
            // its previous value, which starts as false.
            if (skin == SkinType.MARVEL) {
                isMarvel = true;
                titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);
                lilyt_base.setBackgroundResource(R.mipmap.marvel_ironman_gray_bg);
                changStatusIconCollor(this, false);
            } else if (skin == SkinType.HECATE) {
                titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);
                lilyt_base.setBackgroundColor(getResources().getColor(R.color.black_2828));
                changStatusIconCollor(this, false);
                isMarvel = true;
            } else if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.STAX_S3 || skinValue == SkinType.NEOBUDS_PRO2) {
                titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);
                contentView.setBackgroundColor(getResources().getColor(R.color.gray_1e1e));
                lilyt_base.setBackgroundColor(getResources().getColor(R.color.black_2828));
                // Besides the decor background set in the first pass, this branch also replaces
                // the window background drawable.
                getWindow().setBackgroundDrawableResource(R.color.gray_1e1e);
                changStatusIconCollor(this, false);
                isMarvel = false;
            } else if (skin == SkinType.MINIONS) {
                titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);
                lilyt_base.setBackgroundColor(getResources().getColor(R.color.black));
                getWindow().setBackgroundDrawableResource(R.color.black);
                changStatusIconCollor(this, false);
            } else if (skin == SkinType.MINIONS_V2) {
                titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);
                lilyt_base.setBackgroundColor(getResources().getColor(R.color.gray_3d3e));
                getWindow().setBackgroundDrawableResource(R.color.gray_3d3e);
                changStatusIconCollor(this, false);
            } else if (skin == SkinType.S3000) {
                titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);
                lilyt_base.setBackgroundColor(getResources().getColor(R.color.black_2021));
                changStatusIconCollor(this, false);
            } else if (skin == SkinType.DREAMPODS_PRO) {
                contentView.setBackgroundColor(getResources().getColor(R.color.gray_eeef));
                changStatusIconCollor(this, true);
                titleBar.leftImage.setImageResource(R.mipmap.left_arrow_g);
            } else if (skin == SkinType.NEW_X) {
                changStatusIconCollor(this, false);
                contentView.setBackgroundResource(R.drawable.shape_window_bg_nx);
                titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);

            } else {
                // Default branch: a black back arrow and a white base layout. NEOBUDS_S gets a
                // gray_f6f7 content area, and every other skin here gets mainGray.
                titleBar.leftImage.setImageResource(R.mipmap.arrow_black_left);
                if (skin == SkinType.NEOBUDS_S) {
                    contentView.setBackgroundColor(getResources().getColor(R.color.gray_f6f7));
                } else {
                    contentView.setBackgroundColor(getResources().getColor(R.color.mainGray));
                }
                lilyt_base.setBackgroundColor(getResources().getColor(R.color.white));

                isMarvel = false;
                changStatusIconCollor(this, true);
            }


            // By default the left area hides the keyboard and finishes the page, and the right
            // text does nothing; subclasses change this by overriding the two handlers.
            titleBar.leftViewGroup.setOnClickListener(view -> onTitleBarLeftClick());


            titleBar.rightText.setOnClickListener(view -> onTitleBarRightClick());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopPathBean shopPath) {
        // Delivered on the main thread, and only to subclasses that registered in
        // initViewOnCreate. Any ShopPathBean posted to the default EventBus closes every such page
        // that is open.
        Log.w(TAG, "ShopPath notify finish---- className:" + getLocalClassName() + ",shopPath:" + shopPath + ",isLogin:" + DormerioApplication.isLogin);

        finish();
    }


    /**
     * 自定义弹窗
     *
     * @param isClickDismiss
     */
    public void showMusicListEmptyDialog(boolean isClickDismiss) {
        // isClickDismiss controls both the back key and taps outside the popup. The content comes
        // from empty_dialog_common and is recolored per skin once XPopup calls onCreate.
        new XPopup.Builder(this)
                .dismissOnBackPressed(isClickDismiss)
                .dismissOnTouchOutside(isClickDismiss)
                .asCustom(new CenterPopupView(this) {
                    private TextView tv_confirm;

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.empty_dialog_common;//在这里写传入自定义布局的资源ID
                    }

                    private void initView() {
                        // The drawables are set as backgrounds first and tinted afterwards, so the
                        // tint applies to the instances already attached to the views.
                        Drawable drawableBG = getResources().getDrawable(R.drawable.shape_item_bg_dpp);
                        Drawable drawableTV = getResources().getDrawable(R.drawable.empty_dialog_btn_545758);
                        LinearLayout ll_content = findViewById(R.id.ll_content);
                        ll_content.setBackground(drawableBG);

                        // tv_confirm and tv_confirmBG are looked up with the same id, so they
                        // refer to one view.
                        tv_confirm = findViewById(R.id.tv_confirm);
                        TextView tv_text = findViewById(R.id.tv_text);
                        TextView tv_confirmBG = findViewById(R.id.tv_confirm);
                        tv_confirmBG.setBackground(drawableTV);
                        ImageView iv_iconBG = findViewById(R.id.iv_icon);


                        // Skins not listed here, such as the common skins, NB3 and NEOBUDS_S, keep
                        // the layout's own colors. HECATE swaps the button background for an
                        // image, so drawableTV is not tinted in that case.
                        if (skinValue == SkinType.HECATE) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.gray_6464));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            tv_confirmBG.setBackgroundResource(R.mipmap.empty_dialog_btn_bg_img);
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.gray_3333));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTV, getResources().getColor(R.color.gray_6666));
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.STAX_S3) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.gray_6464));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTV, getResources().getColor(R.color.yellow_E89F));
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.DREAMPODS_PRO) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.white));
                            tv_text.setTextColor(getResources().getColor(R.color.gray_6666));
                            DrawableCompat.setTint(drawableTV, getResources().getColor(R.color.blue_7699));
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.MINIONS) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.yellow_FFEA));
                            tv_text.setTextColor(getResources().getColor(R.color.gray_6666));
                            DrawableCompat.setTint(drawableTV, getResources().getColor(R.color.black));
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.white));
                            // Only MINIONS also replaces the icon image.
                            iv_iconBG.setImageResource(R.mipmap.icon_empty_view_black);
                        } else if (skinValue == SkinType.MINIONS_V2) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.gray_5c5c));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTV, getResources().getColor(R.color.yellow_FFDA));
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.gray_3d3e));
                        } else if (skinValue == SkinType.S3000) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.gray_3333));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTV, getResources().getColor(R.color.blue_64bd));
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.NEW_X) {
                            DrawableCompat.setTint(drawableBG, getResources().getColor(R.color.blue_0515));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTV, getResources().getColor(R.color.blue_505b));
                            tv_confirmBG.setTextColor(getResources().getColor(R.color.white));
                        }

                        // The confirm button only closes the popup; there is no caller callback.
                        tv_confirmBG.setOnClickListener(v -> dismiss());
                    }


                }).show();

    }

    /**
     * 是否APP显示在最顶层
     *
     * @return true/false
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().
                getSystemService(Context.ACTIVITY_SERVICE);
        // Checks the running app processes for one whose process name equals the package name
        // exactly and whose importance is IMPORTANCE_FOREGROUND. A process named
        // "<package>:remote" therefore does not count. A null process list gives false.
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }


    protected boolean isCommonSkin() {
        // True for INITIALIZE, COMMON, NULLVALUE, NB3 and DEFAULT_, judged by the inherited
        // skinValue.
        return skinValue == SkinType.INITIALIZE || skinValue == SkinType.COMMON || skinValue == SkinType.NULLVALUE || skinValue == SkinType.NB3 || skinValue == SkinType.DEFAULT_;
    }

    protected boolean isCommonSkin(int skinValue) {
        // Same set as the method above, but the parameter shadows the field, so the caller's value
        // is tested.
        return skinValue == SkinType.INITIALIZE || skinValue == SkinType.COMMON || skinValue == SkinType.NULLVALUE || skinValue == SkinType.NB3 || skinValue == SkinType.DEFAULT_;
    }

    /**
     * 复写空实现
     */
    protected void onTitleBarRightClick() {

    }

    /**
     * 隐藏键盘并关闭页面
     */
    protected void onTitleBarLeftClick() {
        // The keyboard is hidden before the page finishes.
        hideSoftKeyboard();
        finish();
    }

    protected void hideSoftKeyboard() {
        // Uses the window token of the focused view. When nothing has focus, the method only logs.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        View view = getCurrentFocus();
        if (view != null) {
            Log.e("AmbientLightSettingActi", "hideSoftKeyboard v_id:" + view.getId());
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            Log.e("AmbientLightSettingActi", "hideSoftKeyboard view is null!");
        }
    }

    //显示输入框
    protected void showSoftKeyboard(View v) {
        // SHOW_IMPLICIT marks this as a request the user did not make explicitly; a missing input
        // service is skipped.
        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /*--------------------------注册广播--------------------*/

    protected void registerBroadcast(String... actions) {
        // All actions go into one filter. A new receiver is created on every call and stored in
        // blueReceiver, and RegisterListenerUtils receives the trailing true unchanged.
        IntentFilter intentFilter = new IntentFilter();
        for (String s : actions) {
            intentFilter.addAction(s);
        }

        blueReceiver = new BlueReceiver();
        RegisterListenerUtils.registerReceiverEc(this, blueReceiver, intentFilter, true);
    }

    /**
     * 广播接收者
     */
    public class BlueReceiver extends BroadcastReceiver {
        /**
         * BlueReceiver dispatches by action: service payloads and BLE status go to the abstract
         * hooks, while A2DP, SCO, battery, phone-state and locale events update shared application
         * fields or the player directly. Each branch handles only the actions listed in
         * initViewOnCreate.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an action returns early, so none of the equals checks below ever
            // runs on null.
            if (intent == null) {
                return;
            } else if (intent.getAction() == null) {
                return;
            }
            Log.v(TAG, "BlueReceiver action：" + intent.getAction());
            if (intent.getAction().equals("com.dormerio.service2App")) {
                // The command index defaults to 0 when the extra is missing. The payload bytes and
                // the index go to the two-argument hook.
                int index = intent.getIntExtra(ConstantUtil.INSTANCE.getKEY_COMMAND_INDEX(), 0);
                receiveDataFromService(intent.getByteArrayExtra(ConstantUtil.INSTANCE.getKEY_BLE_PAYLOAD()), index);
            } else if (intent.getAction().equals("com.dormerio.service2App_all")) {
                // The whole data array goes to the single-argument Object hook; the hex form is
                // logged first.
                byte[] datas = intent.getByteArrayExtra(ConstantUtil.INSTANCE.getKEY_BLE_DATA());
                Log.d(TAG, "BlueReceiver_onReceive_datas:" + MyUtils.Bytes2HexString(datas));
                receiveDataFromService(datas);
            } else if (intent.getAction().equals("com.dormerio.bleStatus")) {//连接状态
                // The status is read under the literal key "DEVICE_STATUS" and cast. When the
                // extra is absent, bleStatus receives null.
                BleConnectStatus status = (BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS");
                bleStatus(status);

            } else if (intent.getAction().equals(ConstantUtil.INSTANCE.getACTION_APPWIDGET_PERMISSION_AWARD())) {
                // 不做处理
            } else if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {//语言切换
                // The current language code is compared with the stored one. reStartApp saves the
                // new code before it kills the process, so each real language change restarts the
                // app only once.
                String curLanguage = Locale.getDefault().getLanguage();
                String preLanguage = SharedPreferencesManager.getString(ConstantUtil.INSTANCE.getKEY_CURLANGUAGE());
                Log.d(TAG, "系统语言改变了 ! curLanguage:" + curLanguage + ",preLanguage:" + preLanguage);
                if (!preLanguage.equals(curLanguage)) {
                    reStartApp();
                }
            } else if (intent.getAction().equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                // The default of -1 matches no case, so statusName stays null and the log prints
                // "null".
                int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                Log.e(TAG, "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,STATE:" + state);
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                //A2DP
                String statusName = null;
                switch (state) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        statusName = " A2DP 设备连接断开";
                        break;
                    // When a device whose address DeviceType accepts for A2DP connects, the
                    // application's bound service is asked to connect. This happens only when that
                    // service reference exists.
                    case BluetoothProfile.STATE_CONNECTED:
                        //支持的连接设备
                        if (DeviceType.isSupportConnectA2dp(bluetoothDevice.getAddress())) {
                            if (DormerioApplication.bindService != null) {
                                //需要主动连接设备
                                DormerioApplication.bindService.connect();
                            }
                        }
                        statusName = " A2DP 设备已连接";
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        statusName = " A2DP 设备正在连接";
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        statusName = " A2DP 设备正在断开连接";
                        break;
                }
                Log.e(TAG, "设备连接状态:" + statusName);
            } else if (intent.getAction().equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {

                // CONNECTING and CONNECTED both pause the player and set isThirdAppCalling.
                // DISCONNECTED clears the flag. Any other state, such as an error, leaves the flag
                // unchanged.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                Log.e(TAG, "ACTION_SCO_AUDIO_STATE_UPDATED state:" + state);
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                    MusicPlayer.M.Companion.getPlayer().pause();
                    DormerioApplication.isThirdAppCalling = true;
                } else if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    MusicPlayer.M.Companion.getPlayer().pause();
                    DormerioApplication.isThirdAppCalling = true;
                } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    DormerioApplication.isThirdAppCalling = false;
                }
            } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // Stores the raw "level" extra, or 100 when it is absent, in a shared application
                // field.
                DormerioApplication.phoneBat = intent.getIntExtra("level", 100);
                Log.w(TAG, "BlueReceiver_onReceive_phoneBat:" + DormerioApplication.phoneBat);
            } else if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {

                // RINGING pauses the player only if it is playing and posts false to its playing
                // LiveData. IDLE resumes any paused player and posts true. OFFHOOK and other
                // states are only logged. postValue hands the value to the main thread, so these
                // updates are not visible synchronously.
                String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                Log.v(TAG, "BlueReceiver action： state=" + phoneState);
                Log.v(TAG, "BlueReceiver action： EXTRA_STATE_OFFHOOK=" + phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK));
                Log.v(TAG, "BlueReceiver action： EXTRA_STATE_IDLE=" + phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE));
                if (phoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {//响铃
                    if (MusicPlayer.M.Companion.getPlayer().isPlaying()) {
                        MusicPlayer.M.Companion.getPlayer().pause();
                        MusicPlayer.M.Companion.getPlayer().getUrl().isPlayingData().postValue(false);
                    }
                } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {//挂断
                    Log.v(TAG, "BlueReceiver action： MusicPlayer.M.Companion.getPlayer().isPause()=" + MusicPlayer.M.Companion.getPlayer().isPause());
                    // Resumes whenever the player reports a paused state, whatever caused the
                    // pause.
                    if (MusicPlayer.M.Companion.getPlayer().isPause()) {
                        //挂断后继续播放
                        MusicPlayer.M.Companion.getPlayer().play();
                        MusicPlayer.M.Companion.getPlayer().getUrl().isPlayingData().postValue(true);
                    }
                }
            }
        }
    }


    /**
     * 将数据加入发送队列
     */
    public void sendData2Serivce(byte[] orderData) {
        // Nothing is sent directly; the bytes join the queue held by the SendMessageManageProxy
        // singleton.
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(orderData);
    }


    /**
     * 设置textView文字渐变样式
     *
     * @param textView
     */
    protected void setTextViewStyles(TextView textView) {
        //设置渐变样式
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor("#4FACFE"), Color.parseColor("#00F2FE"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }


    /**
     * 子类集中处理service发来的数据
     *
     * @param data
     */
    protected abstract void receiveDataFromService(Object data);

    /**
     * 子类集中处理service发来的数据
     *
     * @param data    serice发来的数据
     * @param command service发来的命令
     */
    protected abstract void receiveDataFromService(byte[] data, int command);


    /**
     * 子类集中处理bleStatus
     *
     * @param status
     */
    protected abstract void bleStatus(BleConnectStatus status);

    @Override
    protected boolean showTitleBarView() {
        // Title bar behavior for all subclasses: a title bar is shown, its layout is
        // base_title_bar and the layout is adjusted for the navigation bar; subclasses override
        // these three hooks to change that.
        return true;
    }

    @Override
    protected int getTitleBarViewResId() {
        return R.layout.base_title_bar;
    }

    @Override
    protected boolean isAdjustLayoutForNaviBar() {
        return true;
    }

    protected void initQbSdk() {

    }

    /**
     * 连接蓝牙
     */
    protected void connectBle() {
        // Calls connect directly on the application's bound service; the log marks this connect
        // path.
        DormerioApplication.bindService.connect();
        Z.Log(TAG, "-----connect 操作----- 3");
    }

    @Override
    @SuppressWarnings("deprecation")
    public void showWaitingPOP() {
        // A waiting popup that is already visible is left as it is.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View contentView;
        contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_waiting, null);
        // The popup is a square a quarter of the decor width on each side; with a 1080 px wide
        // decor it is 270 by 270, centered. It is focusable, and outside touches do not close it.
        int width = getWindow().getDecorView().getWidth();
        int height = width;
        popupWindow = new PopupWindow(contentView, width / 4, height / 4, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void disMissWaitingPOP() {
        // Visibility is checked on the calling thread and the dismissal is posted through
        // runOnUiThread, so the method can be called from background threads. The field keeps the
        // dismissed window; showWaitingPOP creates a new one because isShowing is then false.
        if (popupWindow != null && popupWindow.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            });

        }
    }


    public void showPromptDialog(String titleStr, String contentStr, View.OnClickListener listener) {
        // Two-button prompt that closes on back or an outside tap. OK closes it and then calls the
        // listener with the OK button, and Cancel only closes it. Every layout chosen below must
        // contain the ids title, content, ok and cancel, or initView fails.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {
                    private TextView title;
                    private Button cancel, ok;
                    private TextView content;

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        // NEOBUDS_PRO and STAX_S3 share prompt_layout_s3. NB3 and every skin not
                        // listed fall back to prompt_layout_nb3.
                        if (skinValue == SkinType.HECATE) {
                            return R.layout.prompt_layout_hecate;
                        } else if (skinValue == SkinType.MINIONS) {
                            return R.layout.prompt_layout_min;
                        } else if (skinValue == SkinType.MINIONS_V2) {
                            return R.layout.prompt_layout_minions_v2;
                        } else if (skinValue == SkinType.DREAMPODS_PRO) {
                            return R.layout.prompt_layout_dpp;
                        } else if (skinValue == SkinType.STAX_S3) {
                            return R.layout.prompt_layout_s3;
                        } else if (skinValue == SkinType.NEOBUDS_PRO) {
                            return R.layout.prompt_layout_s3;
                        } else if (skinValue == SkinType.S3000) {
                            return R.layout.prompt_layout_s3000;
                        } else if (skinValue == SkinType.NEOBUDS_S) {
                            return R.layout.prompt_layout_nbs;
                        } else if (skinValue == SkinType.NEW_X) {
                            return R.layout.prompt_layout_nx;
                        } else if (skinValue == SkinType.NB3) {
                            return R.layout.prompt_layout_nb3;
                        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                            return R.layout.prompt_layout_nbp2;
                        }
                        return R.layout.prompt_layout_nb3;
                    }

                    private void initView() {
                        this.title = findViewById(R.id.title);
                        // For NEW_X only, the title font depends on MyUtils.isZh(): the default
                        // face when it returns true, bold otherwise.
                        if (skinValue == SkinType.NEW_X) {
                            //判断中英文切换标题字体
                            this.title.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                        }

                        this.content = findViewById(R.id.content);
                        this.ok = findViewById(R.id.ok);
                        this.cancel = findViewById(R.id.cancel);

                        this.title.setText(titleStr);
                        this.content.setText(contentStr);

                        // The popup is dismissed before the listener runs, so the listener
                        // executes while the popup is already closing.
                        ok.setOnClickListener(v -> {
                            this.dismiss();
                            if (listener != null) {
                                listener.onClick(ok);
                            }
                        });
                        cancel.setOnClickListener(v -> {
                                this.dismiss();
                        });
                    }


                    @Override
                    protected void applySize(boolean isShowNavBar) {

                        // Centers the content and sets its bottom padding by rotation. At
                        // ROTATION_0 the padding becomes the value from
                        // AndroidBottomSoftBar.getHasVirtualKey, at 90 or 270 it becomes 0, and at
                        // ROTATION_180 the padding set earlier stays. Every prompt variant below
                        // repeats this logic.
                        WindowManager wm = (WindowManager) getContext().getSystemService(WINDOW_SERVICE);
                        int screenRotation = wm.getDefaultDisplay().getRotation();

                        View popupContentView = getPopupContentView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
                        params.gravity = Gravity.CENTER;
                        popupContentView.setLayoutParams(params);

                        int state = AndroidBottomSoftBar.getHasVirtualKey(DefaultBaseActivity.this);


                        if (screenRotation == Surface.ROTATION_0) {
                            //竖向纵向显示
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), state);
                        } else if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {//横屏
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), 0);
                        }
                    }

                }).show();

    }


    public void showSinglePromptDialog(String titleStr, String contentStr, View.OnClickListener listener) {
        // A second request while the first dialog is still showing is ignored, not queued.
        if (singlePromptDialog != null && singlePromptDialog.isShow()) {
            return;
        }
        // The back key and outside taps are both disabled, so only the OK button closes this
        // dialog.
        singlePromptDialog = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new CenterPopupView(this) {
                    private TextView title;
                    private Button cancel, ok;
                    private TextView content;

                    @Override
                    protected void onCreate() {
                        initView();
                    }


                    @Override
                    protected int getImplLayoutId() {
                        // HECATE and NEOBUDS_PRO have their own layouts, and every other skin uses
                        // prompt_layout_single; each needs the title, content and ok ids.
                        if (skinValue == SkinType.HECATE) {
                            return R.layout.prompt_layout_hecate;
                        } else if (skinValue == SkinType.NEOBUDS_PRO) {
                            return R.layout.prompt_layout_single_neo;
                        }
                        return R.layout.prompt_layout_single;
                    }

                    private void initView() {
                        this.title = findViewById(R.id.title);
                        this.content = findViewById(R.id.content);
                        this.ok = findViewById(R.id.ok);

                        this.title.setText(titleStr);
                        this.content.setText(contentStr);

                        // OK closes the dialog first and then calls the listener; there is no
                        // cancel button to wire.
                        ok.setOnClickListener(v -> {
                            this.dismiss();
                            if (listener != null) {
                                listener.onClick(ok);
                            }
                        });

                    }


                    @Override
                    protected void applySize(boolean isShowNavBar) {

                        // Same rotation-based centering and bottom padding as in the two-button
                        // prompt.
                        WindowManager wm = (WindowManager) getContext().getSystemService(WINDOW_SERVICE);
                        int screenRotation = wm.getDefaultDisplay().getRotation();

                        View popupContentView = getPopupContentView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
                        params.gravity = Gravity.CENTER;
                        popupContentView.setLayoutParams(params);

                        int state = AndroidBottomSoftBar.getHasVirtualKey(DefaultBaseActivity.this);


                        if (screenRotation == Surface.ROTATION_0) {
                            //竖向纵向显示
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), state);
                        } else if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {//横屏
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), 0);
                        }
                    }

                }).show();

    }


    public void showPromptDialog(String titleStr, String contentStr, String cancelStr, String OkStr, boolean isClickDismiss, View.OnClickListener listener) {

        // isClickDismiss controls both the back key and outside taps. Empty OK text keeps the
        // layout's own label. Cancel is shown only when cancelStr is non-empty.
        new XPopup.Builder(this)
                .dismissOnBackPressed(isClickDismiss)
                .dismissOnTouchOutside(isClickDismiss)
                .asCustom(new CenterPopupView(this) {
                    private TextView title;
                    private Button cancel, ok;
                    private TextView content;

                    @Override
                    protected void onCreate() {
                        initView();
                    }


                    @Override
                    protected int getImplLayoutId() {
                        // STAX_S3 and NEOBUDS_PRO share prompt_layout_s3, and skins not listed
                        // fall back to prompt_layout_nb3.
                        if (skinValue == SkinType.HECATE) {
                            return R.layout.prompt_layout_hecate;
                        } else if (skinValue == SkinType.NEOBUDS_PRO) {
                            return R.layout.prompt_layout_s3;
                        } else if (skinValue == SkinType.STAX_S3) {
                            return R.layout.prompt_layout_s3;
                        } else if (skinValue == SkinType.DREAMPODS_PRO) {
                            return R.layout.prompt_layout_dpp;
                        } else if (skinValue == SkinType.MINIONS) {
                            return R.layout.prompt_layout_min;
                        } else if (skinValue == SkinType.MINIONS_V2) {
                            return R.layout.prompt_layout_minions_v2;
                        } else if (skinValue == SkinType.S3000) {
                            return R.layout.prompt_layout_s3000;
                        } else if (skinValue == SkinType.NB3) {
                            return R.layout.prompt_layout_nb3;
                        }
                        else if(skinValue == SkinType.NEOBUDS_S){
                            return R.layout.prompt_layout_nbs;
                        } else if (skinValue == SkinType.NEW_X){
                            return R.layout.prompt_layout_nx;
                        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                            return R.layout.prompt_layout_nbp2;
                        }

                        return R.layout.prompt_layout_nb3;
                    }

                    private void initView() {
                        this.title = findViewById(R.id.title);
                        this.content = findViewById(R.id.content);
                        this.ok = findViewById(R.id.ok);
                        this.cancel = findViewById(R.id.cancel);
                        this.title.setText(titleStr);
                        this.content.setText(contentStr);
                        if (!TextUtils.isEmpty(OkStr)) this.ok.setText(OkStr);
                        // With NEW_X, and only when the title equals the cancel_account string,
                        // the OK text is dimmed to white_50_ffff and the cancel text is white.
                        if (skinValue == SkinType.NEW_X && titleStr.equals(DefaultBaseActivity.this.getString(R.string.cancel_account))) {
                            this.ok.setTextColor(getResources().getColor(R.color.white_50_ffff));
                            this.cancel.setTextColor(getResources().getColor(R.color.white));
                        }
                        //只有当左边不为空的时候再显示cancel
                        this.cancel.setText(cancelStr);
                        // An empty or null cancelStr removes the cancel button from the layout
                        // (GONE) instead of leaving an empty button.
                        this.cancel.setVisibility(!TextUtils.isEmpty(cancelStr) ? View.VISIBLE : View.GONE);

                        // OK dismisses and then calls the listener; Cancel only dismisses.
                        ok.setOnClickListener(v -> {
                            this.dismiss();
                            if (listener != null) {
                                listener.onClick(ok);
                            }
                        });
                        cancel.setOnClickListener(v -> {
                            this.dismiss();
                        });
                    }


                    @Override
                    protected void applySize(boolean isShowNavBar) {

                        // Same rotation-based centering and bottom padding as the other prompts.
                        WindowManager wm = (WindowManager) getContext().getSystemService(WINDOW_SERVICE);
                        int screenRotation = wm.getDefaultDisplay().getRotation();

                        View popupContentView = getPopupContentView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
                        params.gravity = Gravity.CENTER;
                        popupContentView.setLayoutParams(params);
                        int state = AndroidBottomSoftBar.getHasVirtualKey(DefaultBaseActivity.this);


                        if (screenRotation == Surface.ROTATION_0) {
                            //竖向纵向显示
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), state);
                        } else if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {//横屏
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), 0);
                        }
                    }

                }).show();

    }


    /**
     * 点击外部可关闭的提示弹窗
     */
    public void showPromptDialog(String title, String content, String cancelStr, String OkStr, View.OnClickListener listener) {

        // Same dialog with isClickDismiss set to true, so back and outside taps close it.
        showPromptDialog(title, content, cancelStr, OkStr, true, listener);
    }

    /**
     * 取消按钮默认点击dismiss
     * @param title
     * @param content
     * @param confirmListener
     */
    public void showSelectablePromptDialog(String title, String content, View.OnClickListener confirmListener) {
        // Empty texts keep the layout's OK label and hide Cancel. Back and outside taps are
        // disabled, and there is no cancel listener.
        showSelectablePromptDialog(title, content, "", "", Boolean.valueOf(false), confirmListener, null);
    }

    public void showSelectablePromptDialog(String title, String content, String cancelStr, String OkStr, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // Back and outside taps stay disabled; both texts and both listeners are passed through.
        showSelectablePromptDialog(title, content, cancelStr, OkStr, Boolean.valueOf(false), confirmListener, cancelListener);
    }

    public void showSelectablePromptDialog(String titleStr, String contentStr, String cancelStr, String OkStr, Boolean isClickDismiss,
                                       View.OnClickListener confirmListener, View.OnClickListener cancelListener) {

        // Unlike the prompt variants, Cancel can carry its own listener. The order differs between
        // the buttons: OK dismisses before calling confirmListener, while Cancel calls
        // cancelListener before dismissing.
        new XPopup.Builder(this)
                .dismissOnBackPressed(isClickDismiss)
                .dismissOnTouchOutside(isClickDismiss)
                .asCustom(new CenterPopupView(this) {
                    private TextView title;
                    private Button cancel, ok;
                    private TextView content;

                    @Override
                    protected void onCreate() {
                        initView();
                    }


                    @Override
                    protected int getImplLayoutId() {
                        // The same skin-to-layout mapping as showPromptDialog, with
                        // prompt_layout_nb3 as the fallback.
                        if (skinValue == SkinType.HECATE) {
                            return R.layout.prompt_layout_hecate;
                        } else if (skinValue == SkinType.NEOBUDS_PRO) {
                            return R.layout.prompt_layout_s3;
                        }else if (skinValue == SkinType.DREAMPODS_PRO) {
                            return R.layout.prompt_layout_dpp;
                        } else if (skinValue == SkinType.MINIONS) {
                            return R.layout.prompt_layout_min;
                        } else if (skinValue == SkinType.MINIONS_V2) {
                            return R.layout.prompt_layout_minions_v2;
                        } else if (skinValue == SkinType.S3000) {
                            return R.layout.prompt_layout_s3000;
                        } else if (skinValue == SkinType.NB3) {
                            return R.layout.prompt_layout_nb3;
                        }
                        else if(skinValue == SkinType.NEOBUDS_S){
                            return R.layout.prompt_layout_nbs;
                        } else if (skinValue == SkinType.STAX_S3){
                            return R.layout.prompt_layout_s3;
                        } else if (skinValue == SkinType.NEW_X){
                            return R.layout.prompt_layout_nx;
                        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                            return R.layout.prompt_layout_nbp2;
                        }

                        return R.layout.prompt_layout_nb3;
                    }

                    private void initView() {
                        this.title = findViewById(R.id.title);
                        this.content = findViewById(R.id.content);
                        this.ok = findViewById(R.id.ok);
                        this.cancel = findViewById(R.id.cancel);
                        this.title.setText(titleStr);
                        this.content.setText(contentStr);
                        if (!TextUtils.isEmpty(OkStr)) this.ok.setText(OkStr);
                        // Cancel text is replaced only when it is given, and the same emptiness
                        // test decides whether Cancel is visible at all.
                        if (!TextUtils.isEmpty(cancelStr)) this.cancel.setText(cancelStr);

                        //只有当左边不为空的时候再显示cancel
                        this.cancel.setVisibility(!TextUtils.isEmpty(cancelStr) ? View.VISIBLE : View.GONE);

                        ok.setOnClickListener(v -> {
                            this.dismiss();
                            if (confirmListener != null) {
                                confirmListener.onClick(ok);
                            }
                        });
                        cancel.setOnClickListener(v -> {
                            if(cancelListener != null){
                                cancelListener.onClick(v);
                            }
                            this.dismiss();
                        });
                    }


                    @Override
                    protected void applySize(boolean isShowNavBar) {

                        // Same rotation-based centering and bottom padding as the other prompts.
                        WindowManager wm = (WindowManager) getContext().getSystemService(WINDOW_SERVICE);
                        int screenRotation = wm.getDefaultDisplay().getRotation();

                        View popupContentView = getPopupContentView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
                        params.gravity = Gravity.CENTER;
                        popupContentView.setLayoutParams(params);
                        int state = AndroidBottomSoftBar.getHasVirtualKey(DefaultBaseActivity.this);


                        if (screenRotation == Surface.ROTATION_0) {
                            //竖向纵向显示
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), state);
                        } else if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {//横屏
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), 0);
                        }
                    }

                }).show();

    }


    /**
     * 选择权限后回调 可重写后执行完回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to the superclass; subclasses override this to handle the results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // endTime is recorded before the superclass stop runs.
        endTime = System.currentTimeMillis();
        Z.Log(TAG, "onStop activityName:" + this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Z.Log(TAG, "onDestroy activityName:" + this.getClass().getName());
        // Teardown order: unregister the receiver, dispose the Rx subscriptions, stop the token
        // tasks, unregister from EventBus under the same class-name test as initViewOnCreate, and
        // only then call the superclass.
        if (blueReceiver != null) {
            unregisterReceiver(blueReceiver);
        }
        disposable.dispose();
        if (checkTokenIsValidTask != null) {
            TaskUtils.stop(checkTokenIsValidTask, TAG);
        }

        if (refreshTokenTask != null) {
            TaskUtils.stop(refreshTokenTask, TAG);
        }

        // This must match the registration test in initViewOnCreate exactly, so that each page
        // that registered also unregisters.
        if (this.getLocalClassName().contains("Setting") || getLocalClassName().contains("Product") ||
                getLocalClassName().contains("CommonSeriesActivity")) {
            EventBus.getDefault().unregister(this);
        }
            super.onDestroy();

    }

    @Override
    protected <T extends View> T $(int id) {
        // Generic shortcut for findViewById; the caller's assignment decides the view type.
        return findViewById(id);
    }


    /**
     * 判断系统语言是否与保存的语言不同
     *
     * @return
     */
    protected boolean isLanguageChange() {
        // Same language comparison as the locale branch of BlueReceiver, but it only reports the
        // difference and does not restart.
        String curLanguage = Locale.getDefault().getLanguage();
        String preLanguage = SharedPreferencesManager.getString(ConstantUtil.INSTANCE.getKEY_CURLANGUAGE());
        Log.d(TAG, "isLanguageChange --- curLanguage:" + curLanguage + ",preLanguage:" + preLanguage);

        return !preLanguage.equals(curLanguage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTime is set after the superclass resume has run.
        resumeTime = System.currentTimeMillis();
        Z.Log(TAG, "-----onResume-----");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.w(TAG, "onWindowFocusChanged hasFocus:" + hasFocus + ",className:" + getLocalClassName());
        // Shared application flag; it holds the focus state of whichever activity window changed
        // focus last.
        DormerioApplication.isHaveWindowsFocus = hasFocus;
    }


    /**
     * 系统语言切换重启app
     */
    protected void reStartApp() {
        // Saves the current language before restarting, so the restarted app no longer sees a
        // language change. It then starts StartPageNewActivity in a new task, finishes this page
        // and kills its own process.
        String curLanguage = Locale.getDefault().getLanguage();
        SharedPreferencesManager.putString(ConstantUtil.INSTANCE.getKEY_CURLANGUAGE(), curLanguage);
        Z.Log(TAG, "-----reStartApp---curLanguage:" + curLanguage);
        Intent intent = new Intent(this, StartPageNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    protected void restartApp() {
        Z.Log(TAG, "---restartApp---");
        // Relaunches through the package's launch intent with CLEAR_TOP and finishes this page.
        // Unlike reStartApp, it does not kill the process.
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(getApplication().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 加载春节图标
     */
    protected void loadFestivalLogo(){
        // Always switches to the spring festival alias.
        logoSpringFestival();
    }

    public void logoMarvel() {
        // Each logo method disables the other three components and enables its own, so after any
        // one of them only that alias is left in the enabled state.
        Z.Log(TAG, "切换logo: ");
        disableComponent(newYearComponent);
        disableComponent(defaultComponent);
        disableComponent(springFestivalComponent);
        enableComponent(marvelComponent);
    }

    public void logoDefault() {
        Z.Log(TAG, "切换logo: ");
        disableComponent(marvelComponent);
        disableComponent(newYearComponent);
        disableComponent(springFestivalComponent);
        enableComponent(defaultComponent);
    }

    public void logoNewYear() {
        disableComponent(marvelComponent);
        disableComponent(defaultComponent);
        disableComponent(springFestivalComponent);
        enableComponent(newYearComponent);
    }

    public void logoSpringFestival() {
        disableComponent(marvelComponent);
        disableComponent(defaultComponent);
        disableComponent(newYearComponent);
        enableComponent(springFestivalComponent);
    }

    private void enableComponent(ComponentName componentName) {
        // Skips the write when the component is already explicitly enabled. A component in its
        // default state is still written. DONT_KILL_APP keeps the running process alive while the
        // state changes.
        int state = packageManager.getComponentEnabledSetting(componentName);
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName componentName) {
        // Mirror of enableComponent: it writes only when the component is not already explicitly
        // disabled.
        int state = packageManager.getComponentEnabledSetting(componentName);
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }


    /**
     * 检测权限是否被拒绝且不再提示
     *
     * @param permission
     * @return
     */
    protected boolean isDisablePermission(String permission) {
        // Returns true only when no rationale should be shown and the permission is denied. That
        // covers permissions refused with "don't ask again", and also permissions that were never
        // requested, since the rationale is false before the first request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards to the superclass and logs the request code.
        Log.d(TAG, "onActivityResult_requestCode:" + requestCode);
    }

    protected void jumpToBrowser(String url) {
        // Opens the URI with ACTION_VIEW in whichever app handles its scheme.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    public BasePopupView showPromptDialog(String titleStr, String contentStr, String OkStr, String VicePrompt, boolean isHiddenLeft, boolean isClickDismiss, View.OnClickListener listener) {

        // Returns the shown popup so the caller can close it later. isHiddenLeft hides Cancel,
        // VicePrompt replaces the Cancel text when it is non-empty, and isClickDismiss controls
        // the back key and outside taps.
        return new XPopup.Builder(this)
                .dismissOnBackPressed(isClickDismiss)
                .dismissOnTouchOutside(isClickDismiss)
                .asCustom(new CenterPopupView(this) {
                    private TextView title;
                    private Button ok;
                    private Button cancel;
                    private TextView content;

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        // The same skin-to-layout mapping as the other prompts, with
                        // prompt_layout_nb3 as the fallback.
                        if (skinValue == SkinType.HECATE) {
                            return R.layout.prompt_layout_hecate;
                        } else if (skinValue == SkinType.NEOBUDS_PRO) {
                            return R.layout.prompt_layout_s3;
                        } else if (skinValue == SkinType.MINIONS) {
                            return R.layout.prompt_layout_min;
                        } else if (skinValue == SkinType.MINIONS_V2) {
                            return R.layout.prompt_layout_minions_v2;
                        } else if (skinValue == SkinType.DREAMPODS_PRO) {
                            return R.layout.prompt_layout_dpp;
                        } else if (skinValue == SkinType.STAX_S3) {
                            return R.layout.prompt_layout_s3;
                        }else if(skinValue == SkinType.NEOBUDS_S){
                            return R.layout.prompt_layout_nbs;
                        }
                        else if (skinValue == SkinType.NEW_X){
                            return R.layout.prompt_layout_nx;
                        }
                        else if (skinValue == SkinType.NB3) {
                            return R.layout.prompt_layout_nb3;
                        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                            return R.layout.prompt_layout_nbp2;
                        }
                        return R.layout.prompt_layout_nb3;
                    }

                    private void initView() {
                        this.title = findViewById(R.id.title);
                        this.content = findViewById(R.id.content);
                        this.ok = findViewById(R.id.ok);
                        this.cancel = findViewById(R.id.cancel);
                        this.title.setText(titleStr);
                        this.content.setText(contentStr);
                        if (!TextUtils.isEmpty(OkStr)) this.ok.setText(OkStr);
                        if (!TextUtils.isEmpty(VicePrompt)) this.cancel.setText(VicePrompt);

                        //isHiddenLeft 为 true 时隐藏cancel
                        this.cancel.setVisibility(isHiddenLeft ? View.GONE : View.VISIBLE);

                        // OK dismisses and then calls the listener; Cancel only dismisses.
                        ok.setOnClickListener(v -> {
                                this.dismiss();
                            if (listener != null) {
                                listener.onClick(ok);
                            }
                        });
                        cancel.setOnClickListener(v -> {
                            this.dismiss();
                        });
                        if (!TextUtils.isEmpty(OkStr)) this.ok.setText(OkStr);
                    }


                    @Override
                    protected void applySize(boolean isShowNavBar) {

                        // Same rotation-based centering and bottom padding as the other prompts.
                        WindowManager wm = (WindowManager) getContext().getSystemService(WINDOW_SERVICE);
                        int screenRotation = wm.getDefaultDisplay().getRotation();

                        View popupContentView = getPopupContentView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
                        params.gravity = Gravity.CENTER;
                        popupContentView.setLayoutParams(params);

                        int state = AndroidBottomSoftBar.getHasVirtualKey(DefaultBaseActivity.this);


                        if (screenRotation == Surface.ROTATION_0) {
                            //竖向纵向显示
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), state);
                        } else if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {//横屏
                            popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                    popupContentView.getPaddingTop(),
                                    popupContentView.getPaddingRight(), 0);
                        }
                    }

                }).show();


    }

    protected boolean hideInput() {
        // peekDecorView returns the decor only if it already exists and never creates it. Without
        // a decor the method returns false; otherwise it returns the input manager's result for
        // hiding with flags 0.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            return inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    public Context getContext() {
        // Returns the activity itself as its context.
        return this;
    }

    public void updateWidgetList(int index, boolean isLearning) {
        // Broadcasts the list-update action restricted to this app's package, with the index under
        // KEY_INDEX and the boolean under KEY_CONTENT.
        Log.d(TAG, "updateWidgetList indexType:" + index + ",isSelect:" + isLearning);
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_UPDATE_LIST());
        intent.setPackage("com.dormerio.edifierconnect");
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_INDEX(), index);
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_CONTENT(), isLearning);
        sendBroadcast(intent);
    }

}
