/*
 * Shows two round text buttons, start and save, that slide apart from the centre and back
 * together. onMeasure makes both buttons squares as tall as the view. onLayout places them around
 * the horizontal centre, shifted by offset, which open() and close() animate. A tap on either
 * button goes to the registered onClick callback as an EM value.
 */
package com.dormerio.edifierconnect.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;

public class DormerioSportsControLayout extends ViewGroup {

    private static final String TAG = "DormerioSportsControLayo";

    private TextView startBt;
    private TextView saveBt;

    private String startStr;//开始按钮的文字
    private String saveStr;//保存按钮的文字
    private int offset;//每个TextView的显示边距（开合）
    private Context context;

    private int width;//this的宽
    private int height;//this的高

    private ViewGroup.LayoutParams layoutParams;
    /**
     * Largest offset, recomputed on every measure pass as width/2 - height/2; for a 300x100 view
     * it is 100, which moves the buttons to the two edges.
     */
    private int offsetMax;
    private onClick onClick;

    public DormerioSportsControLayout(Context context) {
        this(context, null);
    }

    public DormerioSportsControLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DormerioSportsControLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        //初始化参数
        startBt = new TextView(context);
        startBt.setGravity(Gravity.CENTER);
        startBt.setText(getResources().getString(R.string.start));
        // onClickListener is a field initializer, which runs before the constructor body calls
        // init(), so it is already set when it is attached here.
        startBt.setOnClickListener(onClickListener);
        startBt.setTextColor(Color.WHITE);
        startBt.setTextSize(6);
        startBt.setBackgroundResource(R.mipmap.sport_start);
        saveBt = new TextView(context);
        saveBt.setTextColor(Color.WHITE);
        saveBt.setGravity(Gravity.CENTER);
        saveBt.setText(getResources().getString(R.string.save));
        saveBt.setTextSize(6);
        saveBt.setOnClickListener(onClickListener);
        saveBt.setBackgroundResource(R.mipmap.sport_save);
        layoutParams = new LayoutParams(0, 0);
    }

    /**
     * Dispatches by identity: the start button reports EM.START and the save button EM.SAVE; with
     * no callback registered a tap does nothing.
     */
    OnClickListener onClickListener = v -> {
        if (v == startBt) {
            if (onClick != null)
                onClick.click(EM.START);
        } else if (v == saveBt) {
            if (onClick != null)
                onClick.click(EM.SAVE);
        }
    };


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured against this view's own specs before their sizes are read; on the
        // very first pass no buttons are attached yet, so an AT_MOST dimension comes out as 0.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Under AT_MOST the width becomes the widest child and the height the children's summed
        // heights; an EXACTLY or UNSPECIFIED dimension keeps the spec size.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            width = getMaxWidth();
            height = getTotalHeight();
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = getMaxWidth();
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = getTotalHeight();
        }

        offsetMax = width / 2 - height / 2;

        layoutParams.width = height;
        layoutParams.height = height;
        startBt.setLayoutParams(layoutParams);
        saveBt.setLayoutParams(layoutParams);
        // The buttons are detached and re-added on every pass; save goes in first, so start is
        // drawn above it when the two overlap at offset 0.
        removeAllViews();
        addView(saveBt);
        addView(startBt);

        setMeasuredDimension(width, height);
    }

    private int getMaxWidth() {
        int childCount = getChildCount();

        int maxWidth = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int measuredWidth = child.getMeasuredWidth();
            if (maxWidth < measuredWidth)
                maxWidth = measuredWidth;
        }

        return maxWidth;
    }

    private int getTotalHeight() {
        int childCount = getChildCount();  //获取子View的数量

        int totalHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            totalHeight += child.getMeasuredHeight();
        }
        return totalHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both buttons are height-wide squares centred on width/2, with start shifted left and
        // save right by offset; with width 300, height 100 and offset 100, start spans 0..100 and
        // save 200..300, while offset 0 stacks both at 100..200.
        startBt.layout(width / 2 - height / 2 - offset, 0, height / 2 + width / 2 - offset, height);
        saveBt.layout(width / 2 - height / 2 + offset, 0, height / 2 + width / 2 + offset, height);
    }

    public void open() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Animates offset from 0 up to the offsetMax of the last measure over 200 ms; each frame
        // requests a layout so onLayout moves the buttons, and before the first measure offsetMax
        // is 0 and nothing moves.
        valueAnimator = ValueAnimator.ofInt(0, offsetMax);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            offset = (int) animation.getAnimatedValue();
            requestLayout();
        });
        valueAnimator.start();
    }

    public void close() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator = ValueAnimator.ofInt(offsetMax, 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            offset = (int) animation.getAnimatedValue();
            requestLayout();
        });
        valueAnimator.start();
    }

    /**
     * 设置开始按钮的文字
     */
    public void setStartStr(String startStr) {
        this.startStr = startStr;
        startBt.setText(startStr);
    }

    /**
     * 设置保存按钮的文字
     */
    public void setSaveStr(String saveStr) {
        this.saveStr = saveStr;
        saveBt.setText(saveStr);
    }

    public void setOnClick(com.dormerio.edifierconnect.view.DormerioSportsControLayout.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void click(EM sportButton);
    }

    public enum EM {
        START, SAVE;
    }

    public int sp2px(float spVal) {
        // Scales by the font scale density and adds 0.5 before truncating, to round; 6 sp at
        // scaledDensity 3 gives 18.5, stored as 18.
        return (int) (spVal * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
