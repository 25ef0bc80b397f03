// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// A popup whose content sits at the bottom of the screen, full width, sliding up from below.
// When popupInfo.enableDrag is on, dragging the content down by a third of its height closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    /** Holds the content inflated from getImplLayoutId(). */
    protected BottomContainer bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new BottomContainer(context);
        addView(bottomPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bottomPopupContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            bottomPopupContainer.addView(LayoutInflater.from(getContext())
                    .inflate(getImplLayoutId(), bottomPopupContainer, false));
        }
    }

    @Override
    PopupAnimator getDefaultAnimator() {
        return new TranslateAnimator(getPopupContentView(), PopupAnimation.TranslateFromBottom);
    }

    /** The bottom content holder; it follows a downward drag when dragging is enabled. */
    public class BottomContainer extends FrameLayout {
        private final int touchSlop;
        private float downY;
        private float startTranslationY;
        private boolean dragging;

        BottomContainer(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /** Turns the dimmed backdrop behind the popup on or off. */
        public void hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            if (!hasShadowBg) {
                BottomPopupView.this.setBackgroundColor(0);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!popupInfo.enableDrag) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getRawY();
                    startTranslationY = getTranslationY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A list under the finger that can still scroll up keeps the gesture.
                    if (ev.getRawY() - downY > touchSlop
                            && !canChildScrollUp(this, ev.getRawX(), ev.getRawY())) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        private boolean canChildScrollUp(View view, float rawX, float rawY) {
            if (!(view instanceof ViewGroup)) {
                return false;
            }
            ViewGroup group = (ViewGroup) view;
            int[] loc = new int[2];
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                child.getLocationOnScreen(loc);
                if (rawX >= loc[0] && rawX < loc[0] + child.getWidth()
                        && rawY >= loc[1] && rawY < loc[1] + child.getHeight()) {
                    if (child.canScrollVertically(-1) || canChildScrollUp(child, rawX, rawY)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!popupInfo.enableDrag) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getRawY();
                    startTranslationY = getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationY(startTranslationY + Math.max(0f, ev.getRawY() - downY));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (getTranslationY() - startTranslationY > getHeight() / 3f) {
                        dismiss();
                    } else {
                        animate().translationY(startTranslationY).setDuration(200).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
