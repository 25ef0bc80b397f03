package com.dormerio.edifierconnect.utile;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Holding down on Activity will cause the bottom of the page to be obscured.
 * <p>
 * Core Idea: 
 * Android keyboards will cause problems in the bottom, which blocked our application, 
 * so the place blocked needs to be auxiliary selector;
 * The method is dynamically changing the contentView (that is a rootView) of the activity's size;
 * <p>
 */

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }
   

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity mActivity;

    private AndroidBug5497Workaround(Activity activity) {
        mActivity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible  --有键盘弹出，调整windowSoftInputMode="adjustResize"的软键盘弹出模式
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        View view = mActivity.getWindow().getDecorView();  //This is a container for screen display, and full is the entire screen. include titlbar and navigationbar
        view.getWindowVisibleDisplayFrame(r);                // but maybe somethong hide it
        int top = r.top;

        Rect r1 = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r1);

        return r1.bottom - r1.top  + top ;
    }

}
