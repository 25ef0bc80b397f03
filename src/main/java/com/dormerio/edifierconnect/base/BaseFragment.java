/*
 * Abstract base fragment that connects each screen to the Bluetooth service's broadcasts, to the
 * current skin, and to shared dialogs and navigation. onCreate registers a BleReceiver for three
 * actions. Unless forbidReceiveData is set, the receiver passes payloads to the abstract
 * receiveDataFromService overloads and status changes to bleStatus on the UI thread, and onDestroy
 * unregisters it. skinValue is read from preferences in onCreate and onResume and kept current by
 * a LiveData observer; it chooses the setting screen, the window background and the dialog
 * layouts. Other helpers queue outgoing commands, broadcast widget and notification updates, and
 * load sleep-music groups from the server into a local table, using that table when the request
 * fails.
 */
package com.dormerio.edifierconnect.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.NinePalaceSettingActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.asynctask.StandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.common.CommonSettingActivity;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.fragment.QcmSkipPopupView;
import com.dormerio.edifierconnect.h180plus.entity.H180PlusResponse;
import com.dormerio.edifierconnect.h180plus.entity.MusicGroupH180Plus;
import com.dormerio.edifierconnect.h180plus.entity.MusicGroupH180PlusLite;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.minions.MinionsSettingActivity;
import com.dormerio.edifierconnect.neobuds.Multi2SettingActivity;
import com.dormerio.edifierconnect.notification.NotificationOptManager;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.s3.StaxS3SettingActivity;
import com.dormerio.edifierconnect.s3000.S3000SettingActivity;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.DensityUtil;
import com.dormerio.library.net.NetworkHelper;
import com.google.gson.Gson;
import com.hacknife.onlite.OnLiteFactory;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
    /**
     * Replaced on each registerBroadcast call; onDestroy unregisters only the receiver held here.
     */
    protected BleReceiver bleReceiver;
    /**
     * Shell commands that toggleGPS writes to a su process; the leading minus removes gps from the
     * allowed providers and the plus adds it.
     */
    public final static String GPS_OFF = "settings put secure location_providers_allowed -gps";
    public final static String GPS_ON = "settings put secure location_providers_allowed +gps";
    private static final String TAG = "BaseFragment";
    public CommandData commandData;
    public MyUtils myUtils;
    /**
     * When true, BleReceiver drops every incoming broadcast before touching the UI thread;
     * onCreate resets it to false.
     */
    protected boolean forbidReceiveData = false;

    /**
     * Current skin id. It is loaded from the "skin" preference in onCreate and onResume and
     * overwritten by the skin LiveData while the view exists, and every skin-dependent branch
     * below reads it.
     */
    protected int skinValue;

    protected SendMessageManageProxy messageManageProxy;

    protected StandardJsonServiceAsyncTask checkActivityTask;
    public static String INTENT_OTHER_SINGER = "singerName";
    public static String INTENT_OTHER_S = "songName";
    /**
     * Static, so every fragment instance sees the same singer and song names.
     */
    public static String otherSingerName = "";
    public static String otherSongName = "";

    /**
     * Sleep-music visibility shared by all fragments through this static field; it starts as GONE
     * and changes only through setSleepMusicVisible.
     */
    public static int visible = View.GONE;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so a recreated fragment does not keep ignoring broadcasts.
        forbidReceiveData = false;
        myUtils = MyUtils.instance();
        // Registered here rather than in onViewCreated, so service data is received for the whole
        // fragment lifetime, not just while a view exists; registration is skipped if no activity
        // is attached yet.
        registerBroadcast("com.dormerio.service2App", "com.dormerio.bleStatus", "com.dormerio.service2App_all");
        commandData = CommandData.getInstance();
        Log.i(TAG, "onCreate 00 : skinValue=" + skinValue);
        // The first log shows the field before loading, normally 0 for a new instance, and this
        // one shows the stored skin.
        skinValue = SharedPreferencesInfo.getInstance().LoadInt("skin");
        Log.i(TAG, "onCreate 11 : skinValue=" + skinValue);
        Z.logd( "onCreate:className:   " + getClass().getSimpleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on resume because the skin may have been changed on another screen while this
        // one was paused.
        skinValue = SharedPreferencesInfo.getInstance().LoadInt("skin");

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle owner, so updates stop after onDestroyView and a new
        // observer is added each time the view is recreated.
        LiveDataManager.getLiveDataOfSkinValue().observe(getViewLifecycleOwner(),
                (Observer<Integer>) aInteger -> skinValue = aInteger);
    }

    /**
     * 通过代码方式设置Activity的根布局到达沉浸式效果
     *
     * @param activity    要设置的activity
     * @param contentView activity的根布局
     */
    public static void addTransParentStatusView(Activity activity, ViewGroup contentView) {
        // Inserts a transparent placeholder as the first child of contentView with the status
        // bar's height, so the rest of the layout starts below a translucent status bar;
        // contentView must accept addView at index 0.
        ViewGroup.LayoutParams params;//状态栏占位View的参数
        View statusView = new View(activity);//创建状态栏占位View
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(activity));
        statusView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        statusView.setLayoutParams(params);
        contentView.addView(statusView, 0);
    }

    protected void showQcmSkipFfagment() {
        // Records the click event before the popup opens.
        BuryPointUtilKt.uploadBuryPointOfPageFunc("主页", "顶部骁龙声按钮点击事件","打开骁龙声预览图");
        QcmSkipPopupView qcmSkipPopupView = new QcmSkipPopupView(getActivity(), getResources().getConfiguration());
        // Status-bar shadow is off so the popup does not darken the top bar.
        BasePopupView basePopupView = new XPopup.Builder(getActivity())
                .hasStatusBarShadow(false)
                .asCustom(qcmSkipPopupView);
        basePopupView.show();
    }

    /**
     *判断当前是否为通用皮肤
     *
     * @return true为通用背景的背景，false为非
     */
    protected boolean isCommonSkin() {
        // Five skin ids count as common: INITIALIZE, COMMON, NULLVALUE, NB3 and DEFAULT_;
        // jumpToSettingActivity sends all of them to CommonSettingActivity.
        return skinValue == SkinType.INITIALIZE || skinValue == SkinType.COMMON || skinValue == SkinType.NULLVALUE || skinValue == SkinType.NB3 || skinValue == SkinType.DEFAULT_;
    }

    /**
     * 判断指定的Activity是否为当前界面
     *
     * @return true是，false 否
     */
    protected boolean isTopActivity(Activity activity) {
        String packageName = "";
        ActivityManager activityManager = (ActivityManager) (activity.getSystemService(Context.ACTIVITY_SERVICE));
        // Reads only the top task, so the list must contain at least one entry or get(0) throws.
        ComponentName cn = activityManager.getRunningTasks(1).get(0).topActivity;
        Log.i(TAG, "isTopActivity_className:" + cn.getClassName());
        packageName = cn.getClassName();
        // A substring test: for a top class "com.dormerio.edifierconnect.MultiSkinMainActivity"
        // and local name "MultiSkinMainActivity" the result is true, and so is any top class name
        // that merely contains the local name.
        return packageName.contains(activity.getLocalClassName());
    }



    protected void jumpToSettingActivity(String deviceName) {
        Intent intent = null;
        if (getActivity() instanceof MultiSkinMainActivity) {
            // The time spent on the main page is reported only when the host is
            // MultiSkinMainActivity.
            BuryPointUtilKt.uploadBuryPointOfPage("主页", ((MultiSkinMainActivity)getActivity()).getActiveDiffTime(), R.string.setting);
        }
        // Checked first, so both these skins pick a setting screen from the connected device type
        // rather than falling through to the common screen.
        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.DREAMPODS_PRO) {
            // Only an exact match of the device type's string form against this fixed UUID string
            // selects NinePalaceSettingActivity; a null type goes to Multi2SettingActivity.
            if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004100-0000-1000-8000-00805f9b34fb")) {
                intent = new Intent(getActivity(), NinePalaceSettingActivity.class);
            } else {
                intent = new Intent(getActivity(), Multi2SettingActivity.class);
            }
        } else if (skinValue == SkinType.MINIONS) {
            intent = new Intent(getActivity(), MinionsSettingActivity.class);
        } else if (skinValue == SkinType.STAX_S3) {
            intent = new Intent(getActivity(), StaxS3SettingActivity.class);
        } else if (skinValue == SkinType.S3000) {
            intent = new Intent(getActivity(), S3000SettingActivity.class);
        } else if (skinValue == SkinType.NEOBUDS_S || isCommonSkin()) {
            intent = new Intent(getActivity(), CommonSettingActivity.class);
        } else {
            intent = new Intent(getActivity(), CommonSettingActivity.class);
        }
        intent.putExtra("device_name", deviceName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result comes back to this fragment's onActivityResult with request code 16.
        startActivityForResult(intent, 16);
    }

    protected void dismissPairingDailog() {
        // Broadcast on the status action with REPAIR_FAIL and limited to this package, so
        // receivers registered for "com.dormerio.bleStatus", including BleReceiver instances of
        // this class, handle it.
        Intent intent = new Intent("com.dormerio.bleStatus");
        intent.putExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS(), BleConnectStatus.REPAIR_FAIL);
        intent.setPackage("com.dormerio.edifierconnect");
        getActivity().sendBroadcast(intent);
    }

    protected void setTextViewEllipsize(TextView tv) {
        tv.setSingleLine(true);
        tv.setMaxLines(1);
        tv.setMaxEms(10);
        // Long titles are cut to one line of at most 10 ems with an ellipsis at the end;
        // valueOf("END") resolves to TruncateAt.END.
        tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    protected void toggleGPS(boolean gpsEnabled) {
        //发送命令和参数
        String command = GPS_ON;
        // gpsEnabled false switches to the remove form of the command.
        if (!gpsEnabled) {
            command = GPS_OFF;
        }
        Process process = null;
        DataOutputStream os = null;
        try {
            // Needs a su binary on the device; without one exec throws IOException, which is
            // printed and the method returns after cleanup.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command);
            os.flush();
            Log.e(TAG, "执行命令" + command);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                try {
                    // The output stream is closed before waitFor so the shell reaches end of input
                    // and can exit instead of blocking the wait.
                    process.getOutputStream().close();
                    process.waitFor();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers further up can still see the
                    // interruption; destroy still runs afterwards.
                    Thread.currentThread().interrupt();
                }
                process.destroy();
            }
        }
    }

    /**
     * 设置状态栏背景状态
     *
     * @param activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     */
    protected void changStatusIconCollor(Activity activity, boolean dark) {
        // Status-bar icon colour can only be changed on API 23 and later; on older versions this
        // does nothing.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// android6.0以后可以对状态栏文字颜色和图标进行修改
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dark) {
                    // LIGHT_STATUS_BAR asks for dark icons on a light bar, so dark=true sets the
                    // bit and dark=false clears only that bit, leaving the other visibility flags
                    // as they were.
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    public void sendData2Serivce(byte[] data) {
        // data must be non-null because its length is read before queuing; the bytes go into the
        // shared proxy queue, not directly to the device.
        Z.Log(TAG, "sendData2Serivce_length:" + data.length);
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data);
    }

    protected String getClassicalText(String textStr) {
        if (DormerioApplication.getProductBean() != null) {
            // With a product loaded, ids of 170 and above use the classical_ string and lower ids
            // use classical; for example id 175 gives classical_. Without a product the caller's
            // text comes back unchanged.
            if (DormerioApplication.getProductBean().getId() >= 170) {
                textStr = getString(R.string.classical_);
            } else {
                textStr = getString(R.string.classical);
            }
        }
        return textStr;
    }

    protected String parseStringHex(byte[] namebytes){
        String result = null;
        try {
            // Decodes as UTF-8 and strips every U+FFFD replacement character, which is what
            // malformed byte sequences decode to. A null array throws inside the try, so the
            // method returns null.
            result = new String(namebytes,"UTF-8").replace("\uFFFD", "");
        } catch (Exception e) {

        }
        return result;
    }
    /**
     * 根据皮肤来设置backgroud
     */
    protected void setWindowBackgroudBySkin() {
        Log.w(TAG, "setWindowBackgroudBySkin(): skinValue=" + skinValue);
        // Every call applies exactly one background; skins not listed get white, and the fragment
        // must be attached because getActivity is dereferenced.
        if (skinValue == SkinType.MARVEL) {
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        } else if (skinValue == SkinType.HECATE) {
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.black_2828);
        } else if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.STAX_S3) {
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.gray_1e1e);
        } else if (skinValue == SkinType.MINIONS) {
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.black);
        } else if(skinValue == SkinType.MINIONS_V2){
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.gray_3d3e);
        } else if(skinValue == SkinType.S3000){
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.black_2021);
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.gray_eeef);
        }else if (skinValue == SkinType.NEW_X) {
            getActivity().getWindow().getDecorView().setBackgroundResource(R.drawable.shape_window_bg_nx);
        }else {
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.white);
        }
    }

    /**
     * 重启app应用
     */
    protected void restartApp() {
        Z.Log(TAG, "restartApp");
        // When detached, the launch is attempted from the application context and nothing is
        // finished, since there is no activity to close.
        if (getActivity() == null) {
            Z.Log(TAG, "restartApp activity is null, DormerioApplication.context:" + DormerioApplication.context);
            if (DormerioApplication.context != null) {
                Intent intent = DormerioApplication.context.getPackageManager().getLaunchIntentForPackage(DormerioApplication.context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DormerioApplication.context.startActivity(intent);
            }
            return;
        }
        // Relaunches the package's launcher entry with CLEAR_TOP, then finishes the current
        // activity so it does not stay behind the new one.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }


    /**
     * 连接蓝牙设备
     */
    public void connectDevice() {
        // A no-op until the service is bound.
        if (DormerioApplication.bindService !=null){
            // Scanning is marked as stopped before connect is called.
            DormerioApplication.bindService.isScanningBle = false;
            DormerioApplication.bindService.connect();
            Log.v(TAG,"-----connect 操作----- 2");
        }
    }

    /**
     * 注册广播
     */
    protected void registerBroadcast(String... actions) {
        IntentFilter intentFilter = new IntentFilter();
        // Each action is added to one filter, so a single receiver serves all of them; an empty
        // argument list registers a filter that matches nothing.
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        bleReceiver = new BleReceiver();
        // If the fragment is not yet attached, the receiver object is created but never
        // registered; onDestroy's try block absorbs the failed unregister.
        if (getActivity() != null){
            RegisterListenerUtils.registerReceiverEc(getActivity(), bleReceiver, intentFilter, true);
        }
    }

    /**
     * 显示提示框
     *
     * @param title
     * @param content
     * @param onClickListener
     */
    public void showPromptDialog(String title, String content, View.OnClickListener onClickListener) {
        // Empty okStr and cancelStr keep the texts defined in the dialog layout; this form shows
        // both buttons and can be dismissed by back press or touch outside.
        showPromptDialog(title, content, "", "", false, true, onClickListener);
    }

    public void showPromptDialog(String title, String content, boolean isSigleBtn, View.OnClickListener onClickListener) {
        showPromptDialog(title, content, "", "", isSigleBtn, true, onClickListener);
    }

    /**
     * 显示提示框
     *
     * @param title
     * @param content
     * @param str_confirm
     * @param onClickListener
     */
    public void showPromptDialog(String title, String content, String str_confirm, boolean isSigleBtn, View.OnClickListener onClickListener) {
        showPromptDialog(title, content, str_confirm, "", isSigleBtn, true, onClickListener);
    }

    /**
     * 显示提示框
     *
     * @param title
     * @param content
     * @param str_confirm
     * @param onClickListener
     */
    public void showPromptDialog(String title, String content, String str_confirm, View.OnClickListener onClickListener) {
        showPromptDialog(title, content, str_confirm, "", false, true, onClickListener);
    }

    public BasePopupView showTouchOutsidePromptDialog(String title, String content, String str_confirm, String str_cancel, View.OnClickListener onClickListener) {
        // Passes false for dismissOnTouchOutside, so this dialog closes only through its buttons;
        // it returns the popup so the caller can dismiss it.
        return showPromptDialog(title, content, str_confirm, str_cancel, false, false, onClickListener);
    }

    /**
     * 显示提示框
     *
     * @param titleStr
     * @param contentStr
     * @param okStr
     * @param cancelStr
     * @param isSingleBtn
     * @param dismissOnTouchOutside
     * @param onClickListener
     */
    public BasePopupView showPromptDialog(String titleStr, String contentStr,
                                          String okStr, String cancelStr,
                                          boolean isSingleBtn, boolean dismissOnTouchOutside,
                                          View.OnClickListener onClickListener) {
        // Returns null without showing anything when the fragment is detached or its activity is
        // finishing, so callers of the returning overloads must handle null.
        if (getActivity() != null && !getActivity().isFinishing()) {
            BasePopupView basePopupView = new XPopup.Builder(getActivity())
                    .dismissOnBackPressed(dismissOnTouchOutside)
                    .dismissOnTouchOutside(dismissOnTouchOutside)
                    .asCustom(new CenterPopupView(getActivity()) {
                        private TextView title;
                        private TextView content;
                        private Button ok;
                        private Button cancel;

                        @Override
                        protected void onCreate() {
                            initView();
                        }

                        @Override
                        protected int getImplLayoutId() {
                            // Read when the popup inflates, so the layout follows the skin at show
                            // time; NEOBUDS_PRO and STAX_S3 share one layout, and unknown skins
                            // get the NB3 layout.
                            if (skinValue == SkinType.HECATE) {
                                return R.layout.prompt_layout_hecate;
                            } else if (skinValue == SkinType.NEOBUDS_PRO) {
                                return R.layout.prompt_layout_s3;
                            } else if (skinValue == SkinType.MINIONS) {
                                return R.layout.prompt_layout_min;
                            }else if(skinValue == SkinType.MINIONS_V2){
                                return R.layout.prompt_layout_minions_v2;
                            }else if (skinValue == SkinType.DREAMPODS_PRO) {
                                return R.layout.prompt_layout_dpp;
                            } else if (skinValue == SkinType.STAX_S3) {
                                return R.layout.prompt_layout_s3;
                            } else if (skinValue == SkinType.NB3) {
                                return R.layout.prompt_layout_nb3;
                            }else if (skinValue == SkinType.NEOBUDS_S) {
                                return R.layout.prompt_layout_nbs;
                            } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                                return R.layout.prompt_layout_nbp2;
                            }  else if (skinValue == SkinType.NEW_X) {
                                return R.layout.prompt_layout_nx;
                            }else {
                                return R.layout.prompt_layout_nb3;
                            }
                        }

                        private void initView() {
                            // Each chosen layout must contain title, content, ok and cancel views
                            // with these ids, or the calls below throw NullPointerException.
                            title = findViewById(R.id.title);
                            content = findViewById(R.id.content);
                            ok = findViewById(R.id.ok);
                            cancel = findViewById(R.id.cancel);
                            title.setText(titleStr);
                            content.setText(contentStr);
                            if (!TextUtils.isEmpty(okStr)) {
                                ok.setText(okStr);
                            }
                            if (!TextUtils.isEmpty(cancelStr)) {
                                cancel.setText(cancelStr);
                            }
                            // Hiding cancel leaves a single confirm button; cancel stays wired but
                            // cannot be tapped.
                            if (isSingleBtn) {
                                cancel.setVisibility(View.GONE);
                            } else {
                                cancel.setVisibility(View.VISIBLE);
                            }
                            ok.setOnClickListener(view -> {

                                // Dismisses before calling the listener, and passes the ok button
                                // as the clicked view; a null listener makes ok behave like
                                // cancel.
                                dismiss();
                                if (onClickListener != null) {
                                    onClickListener.onClick(ok);
                                }
                            });
                            cancel.setOnClickListener(view -> {
                                dismiss();
                            });
                            if (!TextUtils.isEmpty(okStr)) {
                                ok.setText(okStr);
                            }

                        }

                        /**
                         * 底部不能遮挡虚拟按键
                         * @param isShowNavBar
                         */
                        @Override
                        protected void applySize(boolean isShowNavBar) {
                            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                            int  rotation = windowManager.getDefaultDisplay().getRotation();
                            View popupContentView = getPopupContentView();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupContentView.getLayoutParams();
                            params.gravity = Gravity.CENTER;
                            popupContentView.setLayoutParams(params);
                            // The returned value is used directly as bottom padding in pixels.
                            int hasVirtualKey = AndroidBottomSoftBar.getHasVirtualKey(BaseFragment.this.getActivity());
                            // Rotation 0 is the natural orientation, where the bottom padding
                            // keeps the card clear of the navigation keys; rotations 1 and 3 are
                            // sideways and remove it; rotation 2 keeps whatever padding was
                            // already there.
                            if (rotation == 0) {
                                popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                        popupContentView.getPaddingTop(),
                                        popupContentView.getPaddingRight(),
                                        hasVirtualKey);
                            } else if (rotation == 1 || rotation == 3) {
                                popupContentView.setPadding(popupContentView.getPaddingLeft(),
                                        popupContentView.getPaddingTop(),
                                        popupContentView.getPaddingRight(),
                                        0);
                            }
                        }
                    });

            basePopupView.show();
            return basePopupView;
        }
        return null;
    }


    public void showMusicListEmptyDialog(boolean isClickDismiss) {
        // Unlike showPromptDialog, this does not check that an activity is attached.
        BasePopupView popupView = new XPopup.Builder(getActivity())
                .dismissOnBackPressed(isClickDismiss)
                .dismissOnTouchOutside(isClickDismiss)
                .asCustom(new CenterPopupView(getActivity()) {
                    private TextView tv_confirm;

                    private void initView() {
                        // The drawables are fetched first and set as backgrounds, then tinted in
                        // place below, so the tint shows on the views already holding them.
                        Drawable drawable = getResources().getDrawable(R.drawable.shape_item_bg_dpp);
                        Drawable drawableTv = getResources().getDrawable(R.drawable.empty_dialog_btn_545758);

                        LinearLayout ll_content = findViewById(R.id.ll_content);
                        ll_content.setBackground(drawable);
                        tv_confirm = findViewById(R.id.tv_confirm);
                        TextView tv_text = findViewById(R.id.tv_text);
                        // Same view as tv_confirm, looked up a second time.
                        TextView tvConfirmCommon = findViewById(R.id.tv_confirm);
                        tvConfirmCommon.setBackground(drawableTv);
                        ImageView iv_icon = findViewById(R.id.iv_icon);

                        // Each skin branch sets the card tint, text colour and button colour;
                        // skins not listed keep the untinted drawables and the layout's own
                        // colours.
                        if (skinValue == SkinType.HECATE) {
                            DrawableCompat.setTint(drawable, getResources().getColor(R.color.gray_6464));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            // HECATE swaps the button background for an image, so drawableTv is
                            // never tinted for this skin.
                            tvConfirmCommon.setBackgroundResource(R.mipmap.empty_dialog_btn_bg_img);
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                            DrawableCompat.setTint(drawable, getResources().getColor(R.color.gray_3333));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTv, getResources().getColor(R.color.gray_6666));
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.STAX_S3) {
                            DrawableCompat.setTint(drawable, getResources().getColor(R.color.gray_6464));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTv, getResources().getColor(R.color.yellow_E89F));
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.DREAMPODS_PRO) {
                            DrawableCompat.setTint(drawable, getResources().getColor(R.color.white));
                            tv_text.setTextColor(getResources().getColor(R.color.gray_6666));
                            DrawableCompat.setTint(drawableTv, getResources().getColor(R.color.blue_7699));
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.MINIONS) {
                            DrawableCompat.setTint(drawable, getResources().getColor(R.color.yellow_FFEA));
                            tv_text.setTextColor(getResources().getColor(R.color.gray_6666));
                            DrawableCompat.setTint(drawableTv, getResources().getColor(R.color.black));
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.white));
                            // Only MINIONS also changes the icon, to a black version for its
                            // yellow card.
                            iv_icon.setImageResource(R.mipmap.icon_empty_view_black);
                        } else if (skinValue == SkinType.MINIONS_V2) {
                            DrawableCompat.setTint(drawable, getResources().getColor(R.color.gray_5c5c));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTv, getResources().getColor(R.color.yellow_FFDA));
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.gray_3d3e));
                        } else if (skinValue == SkinType.S3000) {
                            DrawableCompat.setTint(drawable, getResources().getColor(R.color.gray_3333));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTv, getResources().getColor(R.color.blue_64bd));
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.white));
                        } else if (skinValue == SkinType.NEW_X) {
                            DrawableCompat.setTint(drawable, getResources().getColor( R.color.blue_0515));
                            tv_text.setTextColor(getResources().getColor(R.color.white));
                            DrawableCompat.setTint(drawableTv, getResources().getColor( R.color.blue_505b));
                            tvConfirmCommon.setTextColor(getResources().getColor(R.color.white));
                        }
                        tvConfirmCommon.setOnClickListener(v -> {
                            // The confirm button is the only path that posts false; closing by
                            // back press or outside touch, when allowed, leaves the state true.
                            LiveDataManager.getCallingDialogState().postValue(false);
                            dismiss();
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    /**
                     * 返回自定义弹窗的布局
                     */
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.empty_dialog_common;
                    }
                });
        popupView.show();

        // Posted after show, so observers learn the dialog is open; postValue delivers on the main
        // thread later, not synchronously.
        LiveDataManager.getCallingDialogState().postValue(true);
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped because the receiver may never have been registered or the activity may
            // already be gone; any exception is swallowed so super.onDestroy always runs.
            getActivity().unregisterReceiver(bleReceiver);
        } catch (Exception e) {

        }
        Log.d(TAG, "BLE_CONNECTED onDestroy: 销毁Fragment");
        super.onDestroy();
    }

    /**
     * 蓝牙广播
     */
    public class BleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Checked on the broadcast thread, so muted fragments never queue work on the UI
            // thread.
            if (forbidReceiveData) {
                return;
            }
            ((Activity) context).runOnUiThread(() -> {
                try {
                    if (intent.getAction().equals("com.dormerio.service2App")) {
                        byte[] data = intent.getByteArrayExtra(ConstantUtil.INSTANCE.getKEY_BLE_PAYLOAD());
                        // A missing index defaults to 0.
                        int commandIndex = intent.getIntExtra(ConstantUtil.INSTANCE.getKEY_COMMAND_INDEX(), 0);
                        receiveDataFromService(data, commandIndex);
                    } else if (intent.getAction().equals("com.dormerio.bleStatus")) {
                        BleConnectStatus deviceStatus = (BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS");
                        bleStatus(deviceStatus);
                    } else if (intent.getAction().equals("com.dormerio.service2App_all")) {
                        byte[] bleMessage = intent.getByteArrayExtra(ConstantUtil.INSTANCE.getKEY_BLE_DATA());
                        // The whole-message action goes to the Object overload, which receives the
                        // raw byte array.
                        receiveDataFromService(bleMessage);
                    }
                } catch (Exception e) {
                    Z.Log(TAG, "BleReceiver_onReceive_Exception：" + e.getMessage());
                }
            });

        }
    }

    /**
     * Receives the payload and command index from the "com.dormerio.service2App" action on the UI
     * thread; data may be null if the extra is missing.
     */
    protected abstract void receiveDataFromService(byte[] data, int commandIndex);

    /**
     * onReceive接收到的数据
     *
     * @param data
     */
    protected abstract void receiveDataFromService(Object data);


    /**
     * 接收蓝牙状态更新
     *
     * @param bleConnectStatus
     */
    protected abstract void bleStatus(BleConnectStatus bleConnectStatus);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void updateComponent(){
        // This broadcast has no target package, unlike the widget-list updates, and the
        // notification is redrawn right after it.
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_UPDATE_ALL());
        getActivity().sendBroadcast(intent);
        NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();
    }

    /**
     * 通知小组键显示或不显示对应的内容
     * @param indexType
     * @param isSelect
     */
    public void updateWidgetList(int indexType,boolean isSelect){
        // The notification cache is keyed by indexType as a decimal string, for example 5 becomes
        // "5", before the list broadcast goes out.
        MemoryCacheManager.getInstance().setDataToNotificationMap(""+indexType,isSelect);
        Log.d(TAG, "updateWidgetList indexType:"+indexType+",isSelect:"+isSelect);
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_UPDATE_LIST());
        intent.setPackage("com.dormerio.edifierconnect");
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_INDEX(), indexType);
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_CONTENT(),isSelect);
        getActivity().sendBroadcast(intent);
    }

    public void updateWidgetList(int indexType,int eqValue){
        // Only index 111 stores the value in the cache under the current-EQ key; other indexes are
        // just broadcast.
        if (indexType == 111){
            MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ(),eqValue);
        }
        // Unlike the boolean overload, this one also redraws the notification, and it does so
        // before the broadcast is sent.
        NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();
        Log.d(TAG, "updateWidgetList indexType:"+indexType+",eqValue:"+eqValue);
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_UPDATE_LIST());
        intent.setPackage("com.dormerio.edifierconnect");
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_INDEX(), indexType);
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_VALUE(),eqValue);
        getActivity().sendBroadcast(intent);
    }

    protected boolean isInValidCommand(byte[] data) {
        // True when the first byte is neither 0xBB nor 0xCC; the mask turns a signed byte such as
        // -69 into 187, which equals 0xBB, so that frame counts as valid. data needs at least one
        // element.
        return (((data[0] & 0xFF) != 0xBB) && ((data[0] & 0xFF) != 0xCC));
    }

    protected int getCommand(byte[] data) {
        // The command id is the third byte read unsigned, 0 to 255, so data needs at least three
        // elements.
        return data[2] & 0xFF;
    }
    protected void getSleepMusic() {
        if (DormerioApplication.getProductBean() == null) {
            return;
        }
        String url = DormerioApplication.getBaseUrl() + "/home/api/v1/product-audio-groups?product_id=" + DormerioApplication.getProductBean().getId();
        String updateTime = SharedPreferencesManager.getString("sleep_music_updateTime");
        // The cached timestamp is used only if it was saved for the current product id; for any
        // other product the request sends "-1" so the server returns full data.
        boolean needNew = SharedPreferencesManager.getString("sleep_music_updateTime_id").equals("" + DormerioApplication.getProductBean().getId());
        if (needNew==false){
            updateTime = "-1";
        }
        Log.e(TAG, "updateTime_GET:" + updateTime);
        // A new client with body logging is built for each call; the response arrives on an OkHttp
        // worker thread, which is why UI changes go through runUi.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("UpdateTime", TextUtils.isEmpty(updateTime) ? "-1" : updateTime)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "助眠音乐  onFailure" + e.getMessage());
                // A failed request falls back to whatever groups were stored by an earlier
                // successful call.
                showHelpMusicByDB();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if ((response != null) && (response.body() != null)) {
                        final String content = response.body().string();
                        Log.i(TAG, "助眠音乐   接口返回内容content:" + content);
                        int code = new JSONObject(content).getInt("code");
                        Log.i(TAG, "助眠音乐    接口返回内容  code:" + code);
                        // 200 replaces the stored groups, 204 keeps the stored ones and shows the
                        // entry only if sleep music is supported, and any other code hides it.
                        if (code == 200) {
                            H180PlusResponse fromJson = new Gson().fromJson(content, H180PlusResponse.class);
                            if ((fromJson == null) || (fromJson.getData().isEmpty())) {
                                runUi(View.GONE);
                            } else {
                                // Clears the table first, so groups the server no longer returns
                                // do not remain.
                                OnLiteFactory.create(MusicGroupH180PlusLite.class).delete(new MusicGroupH180Plus());
                                for (int i = 0; i < fromJson.getData().size(); i++) {
                                    MusicGroupH180Plus data = fromJson.getData().get(i);
                                    MusicGroupH180Plus model = new MusicGroupH180Plus();
                                    model.setId(data.getId());
                                    // Each group is written or updated by its id, using a model
                                    // that carries only the id.
                                    OnLiteFactory.create(MusicGroupH180PlusLite.class).updataOrInsert(data, model);
                                }
                                runUi(isSupportSleepMusic() ? View.VISIBLE : View.GONE);
                            }
                        } else if (code == 204) {
                            runUi(isSupportSleepMusic() ? View.VISIBLE : View.GONE);
                        } else {
                            runUi(View.GONE);
                        }
                        // Saved for every parsed response, together with the product id, so the
                        // next call can send it as its UpdateTime header.
                        SharedPreferencesManager.putString("sleep_music_updateTime", response.header("UpdateTime"));
                        SharedPreferencesManager.putString("sleep_music_updateTime_id",""+DormerioApplication.getProductBean().getId());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void showHelpMusicByDB() {
        // The database instance is only the starting value; the map reads every stored group on a
        // new thread, and the result is handled on the main thread.
        Observable.just(AppDatabase.getInstance(getActivity()))
                .map(appDatabase -> {
                    List<MusicGroupH180Plus> musicGroupH180Pluses = OnLiteFactory.create(MusicGroupH180PlusLite.class).select(null);
                    return musicGroupH180Pluses;

                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(musicGroupH180Pluses -> {
                    Log.i(TAG, "助眠音乐   musicGroupH180Pluses != null=" + (musicGroupH180Pluses != null));
                    Log.i(TAG, "助眠音乐   musicGroupH180Pluses.size() != 0=" + (musicGroupH180Pluses.size() != 0));
                    // Only ever sets VISIBLE; an empty table or unsupported region leaves the
                    // current visibility unchanged.
                    if (musicGroupH180Pluses != null && musicGroupH180Pluses.size() != 0 && isSupportSleepMusic()) {
                        Log.i(TAG, "助眠音乐   accept: showHelpMusicByDB()");
                        setSleepMusicVisible(View.VISIBLE);
                    }
                }, throwable -> Log.e(TAG, "助眠音乐   showHelpMusicByDB error: " + throwable.getMessage()));
    }

    void runUi(int helpMusicVisible) {
        Log.i(TAG, "helpMusic visible:" + helpMusicVisible);
        if (DormerioApplication.DEVICE_TYPE != null) {
            // Stored per device type as 1 for VISIBLE and 0 otherwise, written on the calling
            // thread before any UI work.
            SharedPreferencesManager.putInt(DormerioApplication.DEVICE_TYPE + "_is_help_sleep", helpMusicVisible==View.VISIBLE?1:0);
        }
        if (getActivity() != null) {
            // Skipped when detached, so the static visibility is not updated in that case although
            // the per-device preference already was.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setSleepMusicVisible(helpMusicVisible);
                }
            });
        }
    }

    public void setSleepMusicVisible(int helpMusicVisible) {
        visible = helpMusicVisible;
        // Also saves the flag as 1 or 0 so it survives restarts.
        SharedPreferencesManager.putInt("support_help_music",visible==View.VISIBLE?1:0);
    }

    private boolean isSupportSleepMusic() {
        // When online, support follows the cache's abroad-network check; offline it is supported
        // only when the locale is not Chinese, which requires the fragment to still have a
        // context.
        if (NetworkHelper.get().isConnected()) {
            return MemoryCacheManager.getInstance().isAbroadNet();
        }else {
            boolean isZh = MyUtils.isZh(getContext().getApplicationContext());
            return !isZh;
        }
    }
}
