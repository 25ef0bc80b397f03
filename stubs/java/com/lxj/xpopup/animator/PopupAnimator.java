// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// Moves a popup's content in on show and out on dismiss; BasePopupView waits getDuration().
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    public static final int DEFAULT_DURATION = 300;

    public View targetView;
    public PopupAnimation popupAnimation;
    public int animationDuration = DEFAULT_DURATION;

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    /** Puts the target in its start state; called once the target is laid out. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();

    public int getDuration() {
        return animationDuration;
    }
}
