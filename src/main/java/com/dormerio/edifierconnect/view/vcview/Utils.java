package com.dormerio.edifierconnect.view.vcview;

import android.content.Context;
import android.content.res.Resources;

public class Utils {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Height of the system navigation bar in pixels, 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
