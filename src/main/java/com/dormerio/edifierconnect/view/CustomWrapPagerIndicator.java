/*
 * Draws one rounded block whose place is computed only in onPageScrolled, from the title positions
 * handed over by onPositionDataProvide. Until both have happened rect is empty and no block shows.
 * onDraw paints rect in fillColor, so setFillColor takes effect on the next draw.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The indicator of a MagicIndicator bar: a rounded block in the fill colour behind the current
 * title, sliding to the next title while the pager scrolls.
 */
public class CustomWrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positionDataList;
    private int fillColor;

    public CustomWrapPagerIndicator(Context context) {
        super(context);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the last title, so on the last page the block stays on that
        // title instead of reading past the list.
        PositionData current = positionDataList.get(Math.min(position, positionDataList.size() - 1));
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        // The edges move linearly with the scroll offset. With the current title at 0..100, the
        // next at 100..220 and offset 0.5, left is 50 and right is 160.
        float left = current.mLeft + (next.mLeft - current.mLeft) * positionOffset;
        float right = current.mRight + (next.mRight - current.mRight) * positionOffset;
        float top = current.mTop;
        float bottom = current.mBottom;
        // One sixth of the title height is cut from the top and from the bottom, so the block is
        // two thirds as tall as the title.
        float vertical = (bottom - top) / 6f;
        rect.set(left, top + vertical, right, bottom - vertical);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(fillColor);
        // A corner radius of half the height gives fully round ends.
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
