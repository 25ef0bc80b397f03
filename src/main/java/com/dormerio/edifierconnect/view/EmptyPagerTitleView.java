package com.dormerio.edifierconnect.view;

import android.content.Context;

/**
 * The title slot of a page that shows no tab: it keeps the tab behaviour of
 * ScaleTransitionPagerTitleView but takes no width.
 */
public class EmptyPagerTitleView extends ScaleTransitionPagerTitleView {

    public EmptyPagerTitleView(Context context) {
        super(context);
        setPadding(0, 0, 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(0, getMeasuredHeight());
    }
}
