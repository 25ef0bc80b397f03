/*
 * Listens to an Animator and, when it ends, performs the start screen's automatic skip; the start,
 * cancel and repeat callbacks do nothing.
 */
package com.dormerio.edifierconnect;

import android.animation.Animator;
import android.util.Log;

class JumpAnimatorListener implements Animator.AnimatorListener {
    private final StartPageNewActivity activity;

    JumpAnimatorListener(final StartPageNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing fingerSkip first keeps the tvSkip handler from sending the skip statistic for
        // this automatic click.
        activity.fingerSkip = false;
        Log.v(activity.TAG, "-------doJumpLogin tvSkip_performClick------");
        activity.tvSkip.performClick();

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
