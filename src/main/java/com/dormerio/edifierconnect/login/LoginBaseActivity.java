/*
 * Base screen for the login flow, layered on NoBledataBaseActivity. During view setup it picks the
 * status bar icon setting and title bar look from the current skin. It also offers a centred
 * XPopup dialog that loads an image from a URL and hands the user's typed text to a callback. The
 * dialog's layout and bottom padding depend on the skin and on screen rotation.
 */
package com.dormerio.edifierconnect.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.asynctask.StandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.utile.GlideUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.AndroidBottomSoftBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public abstract class LoginBaseActivity extends NoBledataBaseActivity {
    private static final String TAG = "LoginDefaultBaseActivity";
    private StandardJsonServiceAsyncTask getPicCodeTask;

    @Override
    protected boolean isAdjustLayoutForNaviBar() {
        return true;
    }

    /**
     * Reads the saved "skin" preference directly rather than skinValue, so the title bar is shown
     * for every skin except MARVEL.
     */
    @Override
    protected boolean showTitleBarView() {
        return new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") != SkinType.MARVEL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        // Seven skins pass false to changStatusIconCollor and every other skin passes true, so
        // adding a skin to this list flips its status bar icon setting.
        if (skinValue == SkinType.HECATE ||
                skinValue == SkinType.NEOBUDS_PRO ||
                skinValue == SkinType.NEOBUDS_PRO2 ||
                skinValue == SkinType.STAX_S3 ||
                skinValue == SkinType.MINIONS ||
                skinValue == SkinType.S3000 ||
                skinValue == SkinType.NEW_X) {
            changStatusIconCollor(this, false);
        } else {
            changStatusIconCollor(this, true);
        }

        //替换背景颜色
        if (skinValue == SkinType.NEOBUDS_S
                || isCommonSkin()) {
            // Uses the same skin test as getTransParentStatusViewColor, so the title bar and the
            // status view share the gray_f6f7 background. The null guard covers screens without a
            // title bar; for these skins the title text is cleared and the right-hand text hidden.
            if (titleBar != null) {
                titleBar.setFixedTitleBackgroundColor(getResources().getColor(R.color.gray_f6f7));
                titleBar.setTitleText("");
                titleBar.rightText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int getTransParentStatusViewColor(Activity context) {
        // Keep this condition in step with the one in initViewOnCreate, otherwise the status area
        // and the title bar get different colours.
        if (skinValue == SkinType.NEOBUDS_S
                || isCommonSkin()) {
            return getResources().getColor(R.color.gray_f6f7);
        } else {
            return super.getTransParentStatusViewColor(context);
        }
    }

    /**
     * Shows a centred popup with the image at url and a text field. onResult receives the text
     * only after a non-empty confirm; back press, outside touch and cancel close it with no
     * callback.
     */
    public void showSetPicVercodeDialog(final String url, final OnSetPicVercodeCallback onClickListener) {
        XPopup.Builder setPicVercodeDialog = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true);
        setPicVercodeDialog.asCustom(new CenterPopupView(this) {
            private ImageView showPicVercodeIv;
            private EditText inputPicVercodeEt;

            private void initView() {
                inputPicVercodeEt = (EditText) findViewById(R.id.input_pic_vercode_et);
                showPicVercodeIv = (ImageView) findViewById(R.id.show_pic_vercode_iv);
                GlideUtil.loadImageOfEarphone(LoginBaseActivity.this, url, showPicVercodeIv);
                findViewById(R.id.comfirm_btn).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty entry shows a toast and leaves the dialog open, so the user
                        // must type something or cancel.
                        if (TextUtils.isEmpty(inputPicVercodeEt.getText().toString())) {
                            Toast.makeText(LoginBaseActivity.this,
                                    LoginBaseActivity.this.getString(R.string.error_phone_pic_message),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog is dismissed before the callback runs; a null callback
                            // just closes it.
                            dismiss();
                            if (onClickListener != null) {
                                onClickListener.onResult(inputPicVercodeEt.getText().toString());
                            }
                        }
                    }
                });
                findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            // Forces the content to the centre and sets only the bottom padding, keeping the other
            // three paddings as they are.
            @Override
            protected void applySize(boolean isHasNav) {
                final Context mContext = getContext();
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int rotation = wm.getDefaultDisplay().getRotation();//获取当前屏幕旋转的方向
                final View mPopupContentView = getPopupContentView();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPopupContentView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                mPopupContentView.setLayoutParams(layoutParams);

                int hasVirtualKey =
                        AndroidBottomSoftBar.getHasVirtualKey(LoginBaseActivity.this);
                // Upright (ROTATION_0) uses the virtual-key value from AndroidBottomSoftBar as
                // bottom padding, both landscape rotations use 0, and upside-down keeps whatever
                // padding is already there.
                switch (rotation) {//判断屏幕旋转方向
                    case Surface.ROTATION_0:
                        mPopupContentView.setPadding(mPopupContentView.getPaddingLeft(), mPopupContentView.getPaddingTop(), mPopupContentView.getPaddingRight(), hasVirtualKey);
                        break;
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                        mPopupContentView.setPadding(mPopupContentView.getPaddingLeft(), mPopupContentView.getPaddingTop(), mPopupContentView.getPaddingRight(), 0);
                        break;
                    case Surface.ROTATION_180:
                        break;
                }
            }

            // initView looks views up by id, so every layout returned by getImplLayoutId needs
            // input_pic_vercode_et, show_pic_vercode_iv, comfirm_btn and cancel_btn.
            @Override
            protected void onCreate() {
                initView();
            }

            @Override
            protected int getImplLayoutId() {
                // Checked in order, so HECATE wins over the later tests; HECATE is read from the
                // saved preference while the rest use skinValue, and any other skin falls back to
                // dialog_set_pic_vercode.
                if (new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.HECATE) {
                    return R.layout.dialog_set_pic_vercode_h;
                } else if (isCommonSkin() || skinValue == SkinType.NEOBUDS_S) {
                    return R.layout.dialog_set_pic_vercode_nb3;
                } else if (skinValue == SkinType.MINIONS_V2) {
                    return R.layout.dialog_set_pic_vercode_minions_v2;
                }
                return R.layout.dialog_set_pic_vercode;
            }
        }).show();
    }
}
