/*
 * The indicator bar calls onEnter and onLeave with a percent during a swipe, and onSelected or
 * onDeselected when a page settles. This view blends colour and scale from those percents. Colours
 * and minScale are read on each call, so they must be set before the bar starts calling.
 */
package com.dormerio.edifierconnect.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title of a MagicIndicator bar that grows and takes the selected colour as its page comes
 * in, and shrinks to minScale in the normal colour as the page leaves.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private float minScale = 0.75f;
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // Ten density-independent pixels of padding on each side, none above or below.
        int padding = Math.round(context.getResources().getDisplayMetrics().density * 10);
        setPadding(padding, 0, padding, 0);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Only the colour is set here; the scale is left as onEnter or onLeave last set it.
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // ArgbEvaluator blends each colour channel, and the scale falls linearly. With minScale
        // 0.75 and leavePercent 0.5, the title is at scale 0.875 and halfway to the normal colour.
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
        // Mirror of onLeave: enterPercent 0 gives minScale and 1 gives full size.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
