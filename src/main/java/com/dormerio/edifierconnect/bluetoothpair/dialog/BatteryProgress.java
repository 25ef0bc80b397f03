/*
 * A custom View that paints a rounded track over its whole size and, on top of it, a rounded bar
 * as wide as the level's share of the width. The bar colour is chosen from the level on each draw.
 * setCurProgress stores the level and asks for a redraw; onDraw only reads it.
 */
package com.dormerio.edifierconnect.bluetoothpair.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small horizontal battery bar filled to the level (0 to 100): green, yellow at 20 and below,
 * red at 10 and below.
 */
public class BatteryProgress extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The level in percent; setCurProgress keeps it within 0 to 100.
     */
    private int curProgress = 0;

    public BatteryProgress(Context context) {
        this(context, null);
    }

    public BatteryProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setColor(Color.parseColor("#33888888"));
    }

    public int getCurProgress() {
        return curProgress;
    }

    public void setCurProgress(int curProgress) {
        // Clamps the level, so 130 becomes 100 and -5 becomes 0, and the bar never runs past the
        // track or gets a negative width.
        this.curProgress = Math.max(0, Math.min(100, curProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        if (curProgress <= 10) {
            levelPaint.setColor(Color.parseColor("#F44336"));
        } else if (curProgress <= 20) {
            levelPaint.setColor(Color.parseColor("#FFC107"));
        } else {
            levelPaint.setColor(Color.parseColor("#4CAF50"));
        }
        // The bar width scales with the level: a view 200 pixels wide at level 35 fills 70 pixels.
        rect.set(0, 0, getWidth() * curProgress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, levelPaint);
    }
}
