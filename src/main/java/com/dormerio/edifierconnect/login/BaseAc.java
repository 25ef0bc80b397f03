/*
 * Base activity that builds every subclass screen inside one shared layout and then calls the
 * subclass hooks in a fixed order. onCreate strips saved fragment state, records the current
 * language and skin, and calls onCreateActivity. That method inflates the subclass content and
 * optional title bar into ViewStubs, adds a status-bar spacer, and makes the status bar
 * transparent. It then calls initBaseTitleBar, initOnCreate and initViewOnCreate. The class also
 * offers a waiting popup, input-format checks, and a permission helper that maps request codes to
 * GrantedResult callbacks run on the UI thread.
 */
package com.dormerio.edifierconnect.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.DensityUtil;
import com.dormerio.library.Z;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

public abstract class BaseAc extends AppCompatActivity implements CancelAdapt {
    /**
     * Loaded from the "skin" preference before onCreateActivity runs, so subclass hooks can
     * already read it.
     */
    public int skinValue;

    protected LinearLayout lilyt_base;
    protected View titleBarView; //标题栏View
    protected View contentView;//业务View
    /**
     * Language at creation time; onConfigurationChanged compares the current language against it.
     */
    protected String language = "";//语言

    /*
     * 抽象类
     * 1、获取主界面布局View：
     * 必须,子类具体实现
     */
    protected abstract int getContentViewResId();

    //获取显示"标题栏"
    protected abstract boolean showTitleBarView();

    protected abstract int getTitleBarViewResId();


    /**
     * 初始化TitleBar
     */
    protected abstract void initBaseTitleBar();

    /*
     * 2、初始化view和变量
     */
    protected abstract void initViewOnCreate(Bundle savedInstanceState);


    /*
     * 3、初始化view和变量
     */
    protected abstract void initOnCreate();

    // 是否根据底部导航栏调整布局
    protected abstract boolean isAdjustLayoutForNaviBar();

    private static final String TAG = "BaseAc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keys must be removed before super.onCreate reads the bundle; otherwise the framework
        // would restore the old fragments.
        if (savedInstanceState != null) {
            // 避免重复创建Fragment
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        Logger.t("base").v("create Activity:" + this.getClass().getSimpleName() + "(" + this.hashCode() + ")");

        super.onCreate(savedInstanceState);
        language = Locale.getDefault().getLanguage();
        skinValue = SharedPreferencesInfo.getInstance().LoadInt("skin");
        Z.Log("BaseAc", "BaseAc  onCreate  skinValue=" + skinValue);
        onCreateActivity(savedInstanceState);

    }

    protected void onCreateActivity(Bundle savedInstanceState) {

        // If the launcher starts the entry screen while the app's task already has other
        // activities, it finishes at once. The user returns to the existing task instead of
        // getting a second stack, and nothing below is inflated.
        if (this.getLocalClassName().equals("DefaultPageActivity")) {

            if (!isTaskRoot()) { //判断当前Activity是不是所在任务栈的根
                Intent intent = getIntent();
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.layout_base);
        lilyt_base = (LinearLayout) findViewById(R.id.lilyt_base);
        ViewStub viewStubTitle = (ViewStub) findViewById(R.id.base_titlebar);
        ViewStub viewStubContent = (ViewStub) findViewById(R.id.layout_vs);


        // The content stub is always inflated, whether or not a title bar is shown.
        viewStubContent.setLayoutResource(getContentViewResId());
        contentView = viewStubContent.inflate();

        final boolean isShowTitleBar = showTitleBarView();
        Log.d(TAG, "className:" + this.getLocalClassName() + "(" + this.hashCode() + ")" + ",isShowTitleBar:" + isShowTitleBar);
        if (showTitleBarView()) {
            // The spacer goes in at index 0 of lilyt_base, above the title bar, so the title bar
            // does not sit under the transparent status bar.
            addTransParentStatusView(this, lilyt_base);
            int titleBarResId = getTitleBarViewResId();
            Log.d(TAG, "className:" + this.getLocalClassName() + ",titleBarResId:" + titleBarResId);
            // With a resource id of 0 or less, the spacer is still added but titleBarView stays
            // null.
            if (titleBarResId > 0) {
                viewStubTitle.setLayoutResource(titleBarResId);
                titleBarView = viewStubTitle.inflate();
            }
        } else {
            // titleBarView stays null here, so subclass code must not assume it exists.
            viewStubTitle.setVisibility(View.GONE);
        }
        // The hooks run only after contentView and titleBarView are inflated, so subclasses can
        // find views in them. initOnCreate always runs before initViewOnCreate.
        initStatusBar();
        initBaseTitleBar();
        initOnCreate();
        initViewOnCreate(savedInstanceState);
        if (isAdjustLayoutForNaviBar()) {
            AndroidBottomSoftBar.assistActivity(findViewById(android.R.id.content), this);
        }
    }

    /**
     * 当状态栏为透明时，需要添加一个状态栏高度的View至Window视图顶部，使Window内容视图下移。
     *
     * @param activity
     */
    public void addTransParentStatusView(Activity activity, ViewGroup mContentView) {
        // With no container, no spacer is added and content is not shifted down.
        if (mContentView == null) {
            return;
        }
        View view = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(activity));
        view.setBackgroundColor(getTransParentStatusViewColor(activity));
        view.setLayoutParams(params);
        mContentView.addView(view, 0);
    }


    /**
     * The colour depends on the "skin" value re-read from preferences. HECATE, NEOBUDS_PRO,
     * STAX_S3 and NEOBUDS_PRO2 give black_2828. DREAMPODS_PRO gives gray_F0F1, MINIONS_V2 gives
     * gray_3d3e and MINIONS gives black. Any other value keeps transparent.
     */
    protected int getTransParentStatusViewColor(Activity activity) {

        int color = activity.getResources().getColor(R.color.transparent);

        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        Log.d(TAG, "skinValue:" + skinValue);
        if (skinValue != SkinType.HECATE &&
                skinValue != SkinType.NEOBUDS_PRO &&
                skinValue != SkinType.STAX_S3 &&
                skinValue != SkinType.NEOBUDS_PRO2) {
            if (skinValue == SkinType.DREAMPODS_PRO) {
                return getResources().getColor(R.color.gray_F0F1);
            } else if (skinValue == SkinType.MINIONS_V2) {
                return getResources().getColor(R.color.gray_3d3e);
            } else if (skinValue == SkinType.MINIONS) {
                return getResources().getColor(R.color.black);
            }
        } else {
            color = getResources().getColor(R.color.black_2828);
        }

        return color;

    }

    /**
     * Lays content out behind a transparent status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
     * needed so that setStatusBarColor takes effect.
     */
    protected void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        // 设置透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }


    /**
     * Each branch replaces the whole visibility flag set, so any flags set earlier elsewhere are
     * dropped. dark=true requests dark status icons.
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    /**
     * Unchecked cast: if the view is not the type the caller assigns to, ClassCastException is
     * thrown at the caller.
     */
    protected <T extends View> T $(int resId) {
        return (T) findViewById(resId);
    }

    // 设置提示布局字符串
    protected void setTextViewErrorTip(TextView textView, String error) {

        textView.setVisibility(View.VISIBLE);
        textView.setText(error);
    }

    /**
     * On API 23 and up, sets or clears bit 0x2000 and keeps every other visibility flag. The
     * navigation bar is made black on all versions.
     */
    protected void changStatusIconCollor(Activity activity, boolean setDecor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView;
            if (null != (decorView = activity.getWindow().getDecorView())) {
                int option = decorView.getSystemUiVisibility();

                if (setDecor) {
                    option |= 0x2000;
                } else {
                    option &= (~0x2000);
                }

                decorView.setSystemUiVisibility(option);
            }
        }

        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    //等待中
    private PopupWindow popupWindow;

    /**
     * The early return stops a second popup from stacking over the first. The popup is a square a
     * quarter of the decor width, so a 1080 px wide window gives 270×270. Before layout the width
     * is 0, which gives a zero-size popup.
     */
    public void showWaitingPOP() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_waiting, null);
        int summandHeight = getWindow().getDecorView().getWidth();
        popupWindow = new PopupWindow(view, summandHeight / 4, summandHeight / 4, true);
        popupWindow.setOutsideTouchable(false); //点击外部不消失
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Safe to call when no popup was ever shown.
     */
    public void disMissWaitingPOP() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 检测手机号
     **/
    public static boolean isPhone(String phone) {

        if (!MyUtils.isZh()) {
            return true;
        }
        if (phone.length() != 11) {
            return false;
        }
        String reg = "^1[0-9]{10}$";
        return Pattern.compile(reg).matcher(phone).matches();
    }

    /**
     * 检测密码格式
     **/
    public static boolean isCorrectPsd(String psd) {
        // Requires 6–16 characters with at least one digit, one lowercase and one uppercase
        // letter; any other characters are allowed. For example, "abC123" passes and "abc123"
        // fails.
        String reg = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{6,16}$";
        return Pattern.compile(reg).matcher(psd).matches();
    }

    /**
     * 特殊符号
     **/
    public static boolean isSpecialChar(String str) {
        // find() returns true if any listed ASCII or full-width symbol, or a newline, carriage
        // return or tab, appears anywhere. For example, "a@b" is true and "a_b" is false, because
        // underscore, hyphen and space are not in the set.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * Request codes start at 0x10 and rise by one per runtime request, so each pending callback
     * has its own key in mPermissions.
     */
    private int mPermissionIdx = 0x10;
    private SparseArray<GrantedResult> mPermissions = new SparseArray<GrantedResult>();

    @Override
    public void onRequestPermissionsResult(int idx, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(idx, permissions, grantResults);
        // Codes not issued by requestPermission are ignored. Every requested permission must be
        // granted for the callback to report granted.
        GrantedResult pRunnable = mPermissions.get(idx);
        if (pRunnable == null) {
            return;
        }
        // An empty result array, which happens when the request is interrupted, counts as denied;
        // the callback still runs with false.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            // 允许授权
            pRunnable.mGranted = true;
        }
        runOnUiThread(pRunnable);
    }

    /**
     * mGranted is reset to false first. Below API 23, or with a null or empty array, the callback
     * runs at once as granted. Otherwise a request code is assigned. If every permission is
     * already held, the callback runs immediately with no dialog; if not, the system is asked and
     * onRequestPermissionsResult reports back.
     */
    public void requestPermission(String[] permission, String remark, GrantedResult pRunnable) {
        if (pRunnable == null) {
            return;
        }

        boolean granted = true;

        pRunnable.mGranted = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission != null && permission.length != 0) {

            int idx = mPermissionIdx++;

            mPermissions.put(idx, pRunnable);

            for (String p : permission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
                    // Once one permission is found missing, granted stays false and the later
                    // checks are skipped.
                    if (granted && checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                }
                Log.i(TAG, "requestPermission --- permission:" + p + ",granted:" + granted);
            }
            if (granted) {
                pRunnable.mGranted = true;
                runOnUiThread(pRunnable);
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //Android 6.0
                requestPermissions(permission, idx);
            }
            return;
        }
        pRunnable.mGranted = true;
        runOnUiThread(pRunnable);
    }

    /**
     * The activity sets mGranted before posting the object to the UI thread; run only forwards
     * that flag to onResult.
     */
    public static abstract class GrantedResult implements Runnable {
        private boolean mGranted;

        public abstract void onResult(boolean granted);

        @Override
        public void run() {
            onResult(mGranted);
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the window is torn down, so it is not left attached to a
        // destroyed activity.
        disMissWaitingPOP();
        super.onDestroy();
        Logger.t("base").v("destroy Activity:" + this.getClass().getSimpleName() + "(" + this.hashCode() + ")");
        ImmersionBar.with(this).destroy();
    }

    /**
     * 监听系统语言改变
     *
     * @param newConfig
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // If the system language differs from the one recorded at creation, the activity finishes
        // instead of updating its UI in place.
        if (!language.equals(Locale.getDefault().getLanguage())) {
            Log.v("app-language", "修改了系统语言");
            finish();
        }
    }
}
