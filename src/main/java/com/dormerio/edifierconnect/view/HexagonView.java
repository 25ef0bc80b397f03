/*
 * Keeps one HiveDrawable and draws it inside the padding. setColor replaces it with a filled one
 * in the new colour, and onSizeChanged sizes the current one whenever the view resizes.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the current light colour as a filled hexagon.
 */
public class HexagonView extends View {

    private HiveDrawable hive = new HiveDrawable(true, "#FFFFFF");

    public HexagonView(Context context) {
        super(context);
    }

    public HexagonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HexagonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        // The colour is split into its alpha and a six-digit RGB string because HiveDrawable takes
        // the two separately.
        hive = new HiveDrawable(true, Color.alpha(color), String.format("#%06X", 0xFFFFFF & color));
        // The new drawable has no bounds yet, so they are set here from the current size. Before
        // layout this area is empty, and onSizeChanged sets the bounds later.
        hive.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hive.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        hive.draw(canvas);
    }
}
