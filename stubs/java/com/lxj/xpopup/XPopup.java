// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// Written from the app's calls: a Builder collects the popup options and hands them to the popup
// it wraps (asCustom) or builds (asConfirm, asLoading); show() on the popup puts it on screen.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    // The Builder's switches take Boolean objects: the app passes nullable values, and null
    // leaves the default.
    /** Colour popups paint over the status bar when popupInfo.hasStatusBarShadow is set. */
    public static int statusBarShadowColor = 0x55000000;

    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            if (dismissOnBackPressed != null) {
                popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            }
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            if (dismissOnTouchOutside != null) {
                popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            }
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            if (hasShadowBg != null) {
                popupInfo.hasShadowBg = hasShadowBg;
            }
            return this;
        }

        public Builder hasStatusBarShadow(Boolean hasStatusBarShadow) {
            if (hasStatusBarShadow != null) {
                popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            }
            return this;
        }

        public Builder enableDrag(Boolean enableDrag) {
            if (enableDrag != null) {
                popupInfo.enableDrag = enableDrag;
            }
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = copy();
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.hideCancelBtn(isHideCancel);
            popupView.popupInfo = copy();
            return popupView;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.popupInfo = copy();
            return popupView;
        }

        /**
         * Each popup receives its own copy of just these six options, so later Builder calls don't
         * reach a popup already built. In XPopup, the popup is handed the Builder's own PopupInfo,
         * with every field in it.
         */
        private PopupInfo copy() {
            PopupInfo info = new PopupInfo();
            info.isDismissOnBackPressed = popupInfo.isDismissOnBackPressed;
            info.isDismissOnTouchOutside = popupInfo.isDismissOnTouchOutside;
            info.hasShadowBg = popupInfo.hasShadowBg;
            info.hasStatusBarShadow = popupInfo.hasStatusBarShadow;
            info.enableDrag = popupInfo.enableDrag;
            info.offsetY = popupInfo.offsetY;
            return info;
        }
    }
}
