/*
 * Base activity that gives its subclasses a common title bar, a broadcast link to the Bluetooth
 * service, waiting and prompt popups, and small window and intent helpers. During view setup it
 * registers a BlueReceiver for the service's data and status actions, and binds the title bar's
 * left and right clicks to overridable hooks. Each matching broadcast goes to one of two abstract
 * callbacks: raw bytes to receiveDataFromService, connection changes to bleStatus. Outgoing bytes
 * take the other path, into the proxy's command queue. The receiver stays registered until
 * onDestroy removes it.
 */
package com.dormerio.edifierconnect.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.login.BaseAc;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.AndroidBottomSoftBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class HecateBaseActivity extends BaseAc {

    private static final String TAG = "HecateBaseActivity";
    /**
     * Holds the receiver most recently created by registerBroadcast, and onDestroy unregisters
     * that one. It stays null if registration never ran.
     */
    private BlueReceiver blueReceiver;
    public CommandData commandData;
    private PackageManager packageManager;
    /**
     * Component names for two activity classes, built against the base context's package during
     * initViewOnCreate.
     */
    private ComponentName defaultComponent, marvelComponent;
    protected HecateTitleBar titleBar;
    /**
     * Reset to false each time initBaseTitleBar sets up the bar.
     */
    protected boolean isMarvel = false;
    private PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLocalClassName names the concrete subclass, so the log shows which screen was
        // created.
        Log.d(TAG, "curClassName:" + getLocalClassName());
    }

    @Override
    protected void initOnCreate() {
    }

    @Override
    protected int getTitleBarViewResId() {
        return R.layout.base_title_bar_h;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        // Density is converted before ButterKnife binds the views.
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources()); //如果没有自定义需求用这个方法
        ButterKnife.bind(this);
        // Only these two actions are registered here, so the receiver's volume-changed branch runs
        // only if a subclass registers that action as well.
        registerBroadcast("com.dormerio.service2App", "com.dormerio.bleStatus");
        commandData = CommandData.getInstance();
        packageManager = getPackageManager();
        marvelComponent = new ComponentName(getBaseContext(), "com.dormerio.edifierconnect.MarvelStartPageActivity");
        defaultComponent = new ComponentName(getBaseContext(), "com.dormerio.edifierconnect.DefaultPageActivity");
    }


    @Override
    protected void initBaseTitleBar() {
        // titleBarView is set up by the parent class from getTitleBarViewResId. Its root must be a
        // HecateTitleBar or the cast below throws ClassCastException.
        if (titleBarView != null) {
            titleBar = ((HecateTitleBar) titleBarView);
            titleBar.leftImage.setImageResource(R.mipmap.marvel_logo_back);
            lilyt_base.setBackgroundColor(getResources().getColor(R.color.black_2828));
            changStatusIconCollor(this,false);
            isMarvel = false;
            // Clicks go to the overridable hooks, so subclasses change behaviour by overriding
            // onTitleBarLeftClick or onTitleBarRightClick rather than replacing listeners.
            titleBar.leftViewGroup.setOnClickListener(view -> onTitleBarLeftClick());
            titleBar.rightText.setOnClickListener(view -> onTitleBarRightClick());
        }
    }

    @Override
    protected boolean showTitleBarView() {
        return true;
    }

    protected void onTitleBarLeftClick() {
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        hideSoftKeyboard();
        finish();
    }

    /**
     * Empty by default, so the right text does nothing unless a subclass overrides this.
     */
    protected void onTitleBarRightClick() {
    }

    protected void hideSoftKeyboard() {
        // Only a focused view supplies a window token. With nothing focused, the keyboard is left
        // as it is; hideInput uses the decor view instead.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Every action passed in goes into one filter served by a single new receiver. Calling this
     * again replaces the stored receiver.
     */
    protected void registerBroadcast(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        blueReceiver = new BlueReceiver();
        RegisterListenerUtils.registerReceiverEc(this, blueReceiver, filter, true);
    }


    /**
     * 发送数据到服务
     *
     * @param data 待发的数据
     */
    public void sendData2Serivce(byte[] data) {
        // The bytes are queued in the proxy singleton, not written at once, so the order of sends
        // is kept by the queue.
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data);
    }

    protected void connectBle() {
        DormerioApplication.bindService.connect();
    }

    /**
     * Inner class, so it can call this activity's abstract callbacks directly.
     */
    public class BlueReceiver extends BroadcastReceiver {

        @Override

        public void onReceive(Context context, Intent intent) {
            Z.Log(TAG, "收到数据：");
            if (intent.getAction().equals("com.dormerio.service2App")) {
                // The extra is passed on as it is, so it is null when the broadcast carries no
                // "BLE_DATA".
                receiveDataFromService(intent.getByteArrayExtra("BLE_DATA"));

            } else if (intent.getAction().equals("com.dormerio.bleStatus")) {
                // The status travels as a Serializable extra and is cast back to BleConnectStatus
                // before being handed to bleStatus.
                BleConnectStatus status = (BleConnectStatus) intent.getSerializableExtra("DEVICE_STATUS");
                Z.Log(TAG, "BlueReceiver BleConnectStatus:" + status);
                bleStatus(status);
            } else if (intent.getAction().equals(ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED())) {
            }
        }
    }

    @Override
    public void showWaitingPOP() {
        // Returns early while a popup is already showing, so repeated calls never stack popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_waiting, null);
        // The popup is square with a side of a quarter of the decor width. For example, a width of
        // 1080 px gives 270 by 270. Before the first layout the width is 0, so the popup would be
        // 0 by 0.
        int level = getWindow().getDecorView().getWidth() / 4;
        // The last argument makes the popup focusable, and with outside touches off it holds input
        // until it is dismissed.
        popupWindow = new PopupWindow(contentView, level, level, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void disMissWaitingPOP() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // The showing check runs on the calling thread, but the dismiss is posted to the UI
            // thread so background callers can use it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            });
        }
    }


    protected abstract void receiveDataFromService(Object o);

    protected abstract void bleStatus(BleConnectStatus bleStatus);

    @Override
    protected void onDestroy() {
        if (blueReceiver != null) {
            // Unregistered before super.onDestroy, while the activity is still a valid context.
            unregisterReceiver(blueReceiver);
        }
        super.onDestroy();
    }

    public Context getContext() {
        return this;

    }


    @Override
    protected boolean isAdjustLayoutForNaviBar() {
        return true;
    }

    @Override
    protected <T extends View> T $(int id) {
        return findViewById(id);
    }


    /**
     * The OK button closes the dialog and then passes itself to the listener, if there is one.
     * Cancel, back and an outside touch only close it.
     */
    public void showPromptDialog(String titleStr, String contentStr, View.OnClickListener onClickListener) {
        new XPopup.Builder(HecateBaseActivity.this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new CenterPopupView(this) {
            private Button ok, cancel;
            private TextView title, content;

            private void initView() {
                title = findViewById(R.id.title);
                content = findViewById(R.id.content);
                ok = findViewById(R.id.ok);
                cancel = findViewById(R.id.cancel);
                title.setText(titleStr);
                content.setText(contentStr);
                ok.setOnClickListener(v -> {
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(ok);
                    }
                });
                cancel.setOnClickListener(v -> dismiss());
            }

            @Override
            protected int getImplLayoutId() {
                return R.layout.prompt_layout_hecate;
            }

            @Override
            protected void applySize(boolean isShowNavBar) {
                // In portrait (rotation 0) the bottom padding is set to the value from
                // AndroidBottomSoftBar.getHasVirtualKey. At 90 or 270 it is set to 0. At 180 the
                // padding is left unchanged.
                int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                final View content = getPopupContentView();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                content.setLayoutParams(layoutParams);
                int buttomHeight = AndroidBottomSoftBar.getHasVirtualKey(HecateBaseActivity.this);
                if (rotation == Surface.ROTATION_0) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), buttomHeight);
                } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), 0);
                }
            }

            @Override
            protected void onCreate() {
                // Views are looked up here because the popup inflates its layout before calling
                // onCreate.
                initView();
            }


        }).show();
    }

    protected void setImmersiveStateBar() {
        if (getWindow() != null) {
            /**
             * 透明状态栏并设置沉浸式状态栏的布局
             */
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT); // 一句话透明状态栏
        }
    }

    protected void jumpToBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // With no app able to handle the URI, startActivity throws ActivityNotFoundException,
        // since no resolve check is made.
        startActivity(intent);
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the decor exists, and then nothing is hidden. Flags 0
        // hide the keyboard unconditionally, unlike the HIDE_NOT_ALWAYS in hideSoftKeyboard.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void updateWidgetList(int indexType, boolean isSelect) {
        Log.d(TAG, "updateWidgetList indexType:" + indexType + ",isSelect:" + isSelect);
        Intent intent = new Intent(ConstantUtil.INSTANCE.getACTION_UPDATE_LIST());
        // The broadcast is limited to this package, so only receivers inside the app get it.
        intent.setPackage("com.dormerio.edifierconnect");
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_INDEX(), indexType);
        intent.putExtra(ConstantUtil.INSTANCE.getKEY_CONTENT(), isSelect);

        sendBroadcast(intent);
    }


}
