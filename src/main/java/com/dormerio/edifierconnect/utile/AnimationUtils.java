/*
 * Drives an endless "breathing" pulse on one view and offers two static slide animations.
 * startAnimation begins a loop in which each AnimatorSet scales the view between 0.9 and 1.2 over
 * two seconds, and its end listener immediately starts the opposite half. stopAnimation breaks the
 * loop through a shared stop flag. Each instance holds the state for one looping animation, so the
 * object must be kept to stop it later.
 */
package com.dormerio.edifierconnect.utile;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    private static final String TAG = "AnimationUtils";

    /**
     * The length of one half-cycle in milliseconds, so one full grow-and-shrink pulse takes 4000
     * ms.
     */
    private final int BREATH_INTERVAL_TIME = 2000;

    ObjectAnimator anim1, anim2, anim3, anim4;
    AnimatorSet animSet;
    /**
     * This flag alternates on every half-cycle. stopAnimation does not reset it, so a restarted
     * loop goes the opposite way from the last half that played.
     */
    private boolean isUp = true;
    boolean isStopAnimation = false;

    /**
     * The flag must be set before cancel(), because cancelling fires onAnimationEnd, which calls
     * startPlay again; the flag makes that call return at once instead of starting a new set.
     */
    public void stopAnimation() {
        isStopAnimation = true;
        if (animSet != null) {
            animSet.cancel();
            animSet = null;
        }
    }

    public void startAnimation(final View view) {
        // While a loop is running, animSet is non-null, so repeated calls do not start a second,
        // competing loop.
        if (animSet == null) {
            isStopAnimation = false;
            /**
             * 先缩小再放大 或者 先放大再缩小
             */
            startPlay(view, false);
        }
    }

    private void setAnimOut(final View view) {
        anim1 = ObjectAnimator.ofFloat(view,    //targetObj
                "scaleX", //key
                0.9f, 1.20f);  //iniValue, endValue

        anim2 = ObjectAnimator.ofFloat(view,    //targetObj
                "scaleY", //key
                0.9f, 1.20f);  //initValue, endValue

    }

    private void setAnimIn(final View view) {
        anim3 = ObjectAnimator.ofFloat(view,    //targetObj
                "scaleX", //key
                1.20f, 0.9f);  //initValue, endValue

        anim4 = ObjectAnimator.ofFloat(view,    //targetObj
                "scaleY", //key
                1.20f, 0.9f);  //initValue, endValue
    }

    private void startPlay(final View view, boolean isPoll) {
        if (isStopAnimation == true) {
            return;
        }

        // A new set and new animators are built on every half-cycle; animSet always points at the
        // currently playing set, so stopAnimation cancels the right one.
        animSet = new AnimatorSet();
        setAnimOut(view);
        setAnimIn(view);

        animSet.setDuration(BREATH_INTERVAL_TIME);
        animSet.setInterpolator(new LinearInterpolator()); //线性插值器

        // With isUp starting true, the first half grows the view from 0.9 to 1.2 and the next
        // shrinks it back.
        if (isUp == true) {   //放大，下一轮缩小
            animSet.playTogether(anim1, anim2);
            isUp = false;
        } else {
            animSet.playTogether(anim3, anim4);
            isUp = true;
        }

        animSet.start();

        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.w(TAG, "animSet_onAnimationStart");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.w(TAG, "animSet_onAnimationEnd");
                // This end callback is what makes the pulse repeat; it also runs after cancel(),
                // where the stop flag in startPlay ends the chain.
                startAnimation(view, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.w(TAG, "animSet_onAnimationCancelt");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.w(TAG, "animSet_onAnimationRepeat");
            }
        });
    }


    private void startAnimation(final View view, boolean isPoll) {
        startPlay(view, isPoll);
    }

    /**
     * 底部动画 移动view到底部
     */
    public static TranslateAnimation moveToViewBottom() {
        // Slides the view down by exactly its own height (y from 0 to 1.0 of itself) over 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 底部动画 移动view到原位置
     */
    public static TranslateAnimation moveToViewLocation() {
        // The reverse of moveToViewBottom: it slides the view from one own-height below back to
        // its place over 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }


}
