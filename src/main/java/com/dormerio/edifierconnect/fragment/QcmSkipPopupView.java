/*
 * Start popup that shows a logo chosen from the stored skin and the connected device type, then
 * closes itself after three seconds or at the first touch. initPopupContent reads the skin, turns
 * off the shadow background and builds the view. applySize pins the content to the top and sets
 * bottom padding by screen rotation. Showing switches the status bar to light icons, and
 * dismissing restores dark icons unless the skin is STAX_S3.
 */
package com.dormerio.edifierconnect.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.DensityUtil;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class QcmSkipPopupView extends CenterPopupView {

    private static final String TAG = "PlayScreenPopupView";

    private Context mContext;

    Rect shadowRect;


    Paint paint = new Paint();

    private int skinValue;

    private Configuration config;
    private Activity mActivity;
    private boolean isBigScreen;


    /**
     * The context must be an Activity, since it is cast here and later used for the window and
     * status bar; any other context throws ClassCastException.
     */
    public QcmSkipPopupView(@NonNull Context context, Configuration config) {
        super(context);
        this.mContext = context;
        this.config = config;
        mActivity = (Activity) context;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_qcm_start_page_big;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        // Set before initView so the popup shows without the library's shadow background.
        popupInfo.hasShadowBg = false;

        initView();
    }


    private void initView() {
        ImageView startIV = findViewById(R.id.startIV);

        // With no device type, the layout's default image stays and the window background is left
        // unchanged.
        if (DormerioApplication.DEVICE_TYPE != null) {
            String strType = DormerioApplication.DEVICE_TYPE.toString();


            // STAX_S3 picks its image first; a device-type match in the chain below can still
            // replace it.
            if (skinValue == SkinType.STAX_S3) {
                if (strType.equalsIgnoreCase("00006E00-0000-1000-8000-00805f9b34fb")) {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_s3_abr);
                } else {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_s3);
                }
            }


            // The activity's window background becomes black whenever a device type is known, and
            // nothing in this class sets it back after dismissal.
            mActivity.getWindow().setBackgroundDrawableResource(R.color.black);

            if(strType.equalsIgnoreCase("00006F00-0000-1000-8000-00805f9b34fb")){
                startIV.setImageResource(R.mipmap.qualcomm_logo_minibuds2);
            }else if(strType.equalsIgnoreCase("00007200-0000-1000-8000-00805f9b34fb")) {
                startIV.setImageResource(R.mipmap.qualcomm_logo_nbs_abr);
            }else if (strType.equalsIgnoreCase("00007000-0000-1000-8000-00805f9b34fb")) {//lolipods3
                // MyUtils.isZh chooses between the two images of each pair.
                if (MyUtils.isZh()) {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_lolipods_3);
                } else {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_lolipods_3_abr);
                }
            } else if (strType.equalsIgnoreCase("00005500-0000-1000-8000-00805f9b34fb")) {//w220t
                if (MyUtils.isZh()) {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_w220t);
                } else {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_w220t_abr);
                }
            }else if (strType.equalsIgnoreCase("0000c600-0000-1000-8000-00805f9b34fb")) {//s5
                if (MyUtils.isZh()) {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_s5);
                } else {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_s5_abr);
                }
            }else if (strType.equalsIgnoreCase("00006A00-0000-1000-8000-00805f9b34fb")) {
                // For this type, a true isZh leaves whichever image is already set.
                if (!MyUtils.isZh()) {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_nbs_abr);
                }
            } else if (strType.equals("00003e00-0000-1000-8000-00805f9b34fb")) {//S10
                if (MyUtils.isZh()) {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_s10);
                } else {
                    startIV.setImageResource(R.mipmap.qualcomm_logo_s10_abr);
                }
            }

        }

        // Closes the popup 3000 ms after the view is built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000L);

        findViewById(R.id.startpage_rlyt).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down or move closes the popup; returning false leaves the event for other
                // handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    dismiss();
                }
                return false;
            }
        });


    }


    /**
     * Adds a transparent spacer the height of the status bar as the group's first child, which
     * pushes the existing children down; each call adds another spacer.
     */
    public void addTransParentStatusView(Activity activity, ViewGroup find_parent_llyt) {
        //首先创建一个占位View
        View transStatusBarView = new View(activity);
        //状态栏高度
        int statusBarHeight = DensityUtil.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        //背景为透明
        transStatusBarView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        //占位View需要添加LayoutParams
        transStatusBarView.setLayoutParams(layoutParams);
        //把占位View添加入获取到的contentView
        find_parent_llyt.addView(transStatusBarView, 0);
    }






    @Override
    protected void applySize(boolean bRefresh) {
        // Rotation values follow Surface: 0 is natural, and 1 and 3 are the two landscape turns.
        // 2, upside down, leaves the bottom padding unchanged.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenRotaition = manager.getDefaultDisplay().getRotation();


        View child = getPopupContentView();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
        // Content is pinned to the top of the popup container instead of being centered.
        layoutParams.gravity = Gravity.TOP;

        child.setLayoutParams(layoutParams);

        // AndroidBottomSoftBar.getHasVirtualKey supplies the value used as bottom padding in
        // portrait.
        int actualNabBarHeight =AndroidBottomSoftBar.getHasVirtualKey((Activity) mContext);

        Log.i(TAG, "actualNabBarHeight actualNabBarHeight:" + actualNabBarHeight + ",rotation:" + screenRotaition);

        // portrait keeps room for the navigation bar, landscape does not
        if (screenRotaition ==0) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), actualNabBarHeight);
        }  else  if (screenRotaition ==1||screenRotaition ==3) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), 0);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        paint = null;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Clearing the light-status-bar flag gives light icons while the popup is shown.
        changStatusIconCollor(mActivity, false);
    }

    public void refreshWindow(boolean hasNavigationBar) {
        applySize(hasNavigationBar);
    }



    @Override
    protected void onDismiss() {
        super.onDismiss();
        // STAX_S3 keeps light icons after dismissal; every other skin gets dark icons back.
        changStatusIconCollor(mActivity, skinValue != SkinType.STAX_S3);
    }

    protected  void changStatusIconCollor(Activity activity, boolean setDark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions skip the change.
        // setDark true sets the flag for dark icons and false clears it, and the bitwise update
        // keeps the other visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (setDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

}
