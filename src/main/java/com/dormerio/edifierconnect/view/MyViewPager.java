package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the connected home and the sign-up guide: it follows swipes between its pages as
 * ViewPager does (NoScrollViewPager is the one that changes page only through setCurrentItem).
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
