/*
 * Rejects rapid repeat clicks by storing the last accepted click time in a tag on the clicked
 * view, so each view is tracked on its own.
 */
package com.dormerio.edifierconnect.utile;

import android.view.View;

import com.dormerio.edifierconnect.R;

/**
 * 防抖动检测
 */
public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 1000;//抖动间隔

    public static boolean isInvalidClick(View v) {
        return isInvalidClick(v, INTERNAL_TIME);
    }

    /**
     * 通过要检测的view的tag判断是否为快速多次点击
     *
     * @param v 想要检测的view
     * @param internalTime 快速点击的抖动间隔时间
     * @return true 抖动;
     */
    public static boolean isInvalidClick(View v, long internalTime) {
        long currentTime = System.currentTimeMillis();
        Object obj = v.getTag(R.id.tag_click_time);
        if (obj == null) {
            v.setTag(R.id.tag_click_time, currentTime);
            return false;
        }
        long lastTime = (Long)obj;
        // Example with a 1000 ms interval: a first click at t is accepted; a click at t+400 is
        // rejected and keeps t; a click at t+1000 is accepted and stores t+1000.
        boolean isInvalid = (currentTime - lastTime) < internalTime;
        if (!isInvalid) {
            v.setTag(R.id.tag_click_time, currentTime);
        }
        return isInvalid;
    }

}
