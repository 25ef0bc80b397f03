// Stand-in for the old ImmersionBar package name (com.gyf.barlibrary) that the app calls; the
// served immersionbar 3.2.2 has the same job under com.gyf.immersionbar, and each call is handed
// on to it.
package com.gyf.barlibrary;

import android.app.Activity;

public final class ImmersionBar {
    private final Activity activity;
    private com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    // The served bar is fetched only when a setting is made, so destroy() adds nothing to a
    // screen that never used one.
    private com.gyf.immersionbar.ImmersionBar bar() {
        if (bar == null) {
            bar = com.gyf.immersionbar.ImmersionBar.with(activity);
        }
        return bar;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        bar().transparentStatusBar();
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        bar().transparentNavigationBar();
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        bar().statusBarColor(colorRes);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar().fitsSystemWindows(fits);
        return this;
    }

    public void init() {
        bar().init();
    }

    /** The served library releases its bar itself when the activity is destroyed. */
    public void destroy() {
    }
}
