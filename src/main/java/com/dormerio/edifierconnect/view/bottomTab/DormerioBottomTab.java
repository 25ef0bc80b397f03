package com.dormerio.edifierconnect.view.bottomTab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The bottom tab bar: a row that holds the DormerioBottomTabItem views side by side.
 */
public class DormerioBottomTab extends LinearLayout {

    public DormerioBottomTab(Context context) {
        this(context, null);
    }

    public DormerioBottomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DormerioBottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
