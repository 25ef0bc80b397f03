// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// TranslateFromBottom slides the target up from below its parent's bottom edge and back down;
// other values fade and scale it in place.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    private float endTranslationY;
    private float startTranslationY;

    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        endTranslationY = targetView.getTranslationY();
        if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            int parentHeight = targetView.getParent() instanceof ViewGroup
                    ? ((ViewGroup) targetView.getParent()).getMeasuredHeight() : 0;
            startTranslationY = endTranslationY + Math.max(parentHeight - targetView.getTop(),
                    targetView.getMeasuredHeight());
            targetView.setTranslationY(startTranslationY);
        } else {
            // Any value other than TranslateFromBottom lands here and fades and scales in place,
            // including TranslateFromLeft, TranslateFromTop and TranslateFromRight. XPopup's own
            // TranslateAnimator slides the content in from the matching edge instead.
            targetView.setAlpha(0f);
            targetView.setScaleX(0.9f);
            targetView.setScaleY(0.9f);
        }
    }

    @Override
    public void animateShow() {
        if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            targetView.animate().translationY(endTranslationY).setDuration(getDuration())
                    .setInterpolator(new DecelerateInterpolator()).start();
        } else {
            targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(getDuration())
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    @Override
    public void animateDismiss() {
        if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            targetView.animate().translationY(startTranslationY).setDuration(getDuration())
                    .setInterpolator(new DecelerateInterpolator()).start();
        } else {
            targetView.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(getDuration())
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
    }
}
