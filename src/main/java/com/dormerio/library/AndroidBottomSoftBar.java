package com.dormerio.library;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a content view clear of the on-screen navigation bar, and measures that bar.
 */
public class AndroidBottomSoftBar {

    private final View mChildOfContent;
    private int usableHeightPrevious;

    /**
     * Resizes content to the visible window height on every layout, so a navigation bar that
     * appears or hides does not cover it.
     */
    public static void assistActivity(View content, Activity activity) {
        if (content != null) {
            new AndroidBottomSoftBar(content);
        }
    }

    private AndroidBottomSoftBar(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            if (params != null) {
                params.height = usableHeightNow;
                mChildOfContent.requestLayout();
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * The height in px of the navigation bar currently shown (real screen height minus the app's
     * display height), 0 when there is none or no activity.
     */
    public static int getHasVirtualKey(Activity activity) {
        if (activity == null) return 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return Math.max(0, real.y - usable.y);
    }
}
