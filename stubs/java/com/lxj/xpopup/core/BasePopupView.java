// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// Written from the app's popup subclasses and callers. A popup is a full-screen FrameLayout laid
// over the current activity's decor view. On its first show it builds its content
// (initPopupContent, which inflates getImplLayoutId() in the subclasses) and calls onCreate();
// every show then runs applySize, the enter animation and onShow(); dismiss runs the exit
// animation, removes the view and calls onDismiss(). A touch outside the content and the back key
// dismiss it when popupInfo allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
    private static final String TAG = "BasePopupView";

    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;

    private boolean created;
    private PopupAnimator popupContentAnimator;
    private final Rect contentRect = new Rect();
    private boolean touchDownOutside;
    private boolean showAnimationPending;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /** Layout resource of the popup's own content; 0 means the subclass builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Adds the content views. Subclasses call super first, then look their views up. */
    protected void initPopupContent() {
    }

    /** Called once, after the content exists and before the first show. */
    protected void onCreate() {
    }

    /** Called after the enter animation, each time the popup is shown. */
    protected void onShow() {
    }

    /** Called after the popup has been removed, each time it is dismissed. */
    protected void onDismiss() {
    }

    /** Places the content; called on every show and when the popup's size changes. */
    protected void applySize(boolean isShowNavBar) {
    }

    /** The animator for the content; null picks the subclass default. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    PopupAnimator getDefaultAnimator() {
        return new TranslateAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    /** The view that holds the popup's content, a direct child of this FrameLayout. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "show: no live activity for " + getClass().getName());
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Showing;
        setBackgroundColor(Color.TRANSPARENT);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            View content = getPopupContentView();
            if (content != null) {
                content.setTranslationY(popupInfo.offsetY);
            }
        }
        requestFocus();
        applySize(false);
        // The enter animation needs the content's measured size, so it starts in onLayout.
        showAnimationPending = true;
        requestLayout();
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (showAnimationPending) {
            showAnimationPending = false;
            startShowAnimation();
        }
    }

    private void startShowAnimation() {
        if (popupStatus != PopupStatus.Showing) {
            return;
        }
        PopupAnimator animator = contentAnimator();
        if (animator != null) {
            animator.animateShow();
        }
        if (popupInfo.hasShadowBg) {
            fadeShadow(true, animator != null ? animator.getDuration() : 0);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupStatus != PopupStatus.Showing) {
                    return;
                }
                popupStatus = PopupStatus.Show;
                onShow();
            }
        }, animator != null ? animator.getDuration() : 0);
    }

    private PopupAnimator contentAnimator() {
        if (popupContentAnimator == null && getPopupContentView() != null) {
            popupContentAnimator = getPopupAnimator();
            if (popupContentAnimator == null) {
                popupContentAnimator = getDefaultAnimator();
            }
            if (popupContentAnimator != null) {
                popupContentAnimator.initAnimator();
            }
        }
        return popupContentAnimator;
    }

    private void fadeShadow(boolean in, int duration) {
        final int from = in ? 0 : 0x7F;
        final int to = in ? 0x7F : 0;
        android.animation.ValueAnimator va = android.animation.ValueAnimator.ofInt(from, to);
        va.setDuration(duration);
        va.addUpdateListener(a -> setBackgroundColor(((Integer) a.getAnimatedValue()) << 24));
        va.start();
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) {
            return;
        }
        boolean wasShowing = popupStatus == PopupStatus.Show;
        popupStatus = PopupStatus.Dismissing;
        int duration = 0;
        if (wasShowing && popupContentAnimator != null) {
            popupContentAnimator.animateDismiss();
            duration = popupContentAnimator.getDuration();
        }
        if (popupInfo.hasShadowBg) {
            fadeShadow(false, duration);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishDismiss();
            }
        }, duration);
    }

    private void finishDismiss() {
        if (popupStatus != PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismiss;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removed along with its activity while shown: it counts as dismissed.
        if (popupStatus != PopupStatus.Dismiss) {
            popupStatus = PopupStatus.Dismiss;
            onDismiss();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw != 0 && popupStatus != PopupStatus.Dismiss) {
            post(new Runnable() {
                @Override
                public void run() {
                    applySize(false);
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        boolean outside = true;
        if (content != null) {
            content.getHitRect(contentRect);
            outside = !contentRect.contains((int) event.getX(), (int) event.getY());
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownOutside = outside;
                break;
            case MotionEvent.ACTION_UP:
                if (touchDownOutside && outside && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
                touchDownOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchDownOutside = false;
                break;
            default:
                break;
        }
        // The popup is modal: touches never reach the activity below.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        // A focused child (an EditText) that leaves the back key unhandled hands it to the popup.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && findFocus() != this) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return onKeyDown(event.getKeyCode(), event);
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return onKeyUp(event.getKeyCode(), event);
            }
        }
        return false;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
