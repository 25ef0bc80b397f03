/*
 * Draws a vertical slider and turns touches into a clamped whole-number value. yOf and valueAt are
 * inverse mappings between a value and a y coordinate, and both leave one thumb radius free at
 * each end, so the drawn thumb and the touched point agree. progress stays within 0 to
 * maxProgress, and maxProgress never drops below 1, which keeps both mappings from dividing by
 * zero. The listener is called only from onTouchEvent; setProgress and setMaxProgress redraw
 * without notifying it.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider from 0 (bottom) to the maximum progress (top). Dragging reports onStart, then
 * onProgress for every step change, then onStop.
 */
public class VerticalSeekBar extends View {

    public interface SlideChangeListener {
        void onStart(VerticalSeekBar view, int progress);

        void onProgress(VerticalSeekBar view, int progress);

        void onStop(VerticalSeekBar view, int progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int maxProgress = 100;
    private int progress = 0;
    private SlideChangeListener listener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setColor(Color.parseColor("#2299F3"));
        thumbPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // Lowering the maximum drags progress down with it, so a value of 80 becomes 50 when the
        // maximum is set to 50.
        this.maxProgress = Math.max(1, maxProgress);
        if (progress > this.maxProgress) {
            progress = this.maxProgress;
        }
        invalidate();
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 80 percent of half the shorter side, so a 40 by 200 view gets a radius of 16.
     */
    private float thumbRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.8f;
    }

    /**
     * Value 0 sits one radius above the bottom padding and maxProgress one radius below the top
     * padding. With height 200, no padding and radius 16, usable is 168, so 50 of 100 lands at 200
     * - 16 - 84 = 100.
     */
    private float yOf(int value) {
        float r = thumbRadius();
        float usable = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * r;
        return getHeight() - getPaddingBottom() - r - usable * value / maxProgress;
    }

    private int valueAt(float y) {
        float r = thumbRadius();
        float usable = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * r;
        // A view too short to leave any travel keeps the current value instead of dividing by zero
        // or by a negative span.
        if (usable <= 0) {
            return progress;
        }
        float fraction = (getHeight() - getPaddingBottom() - r - y) / usable;
        // Touches above the top end or below the bottom end give fractions outside 0 to 1, so the
        // rounded value is clamped; y 100 in the example above gives 0.5 and thus 50.
        int value = Math.round(fraction * maxProgress);
        return Math.max(0, Math.min(maxProgress, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float half = Math.max(2f, getWidth() / 10f);
        float r = thumbRadius();
        // The grey track spans the whole travel, and the blue bar is drawn over it from the thumb
        // down to value 0; half is both the half-width and the corner radius, so the ends are
        // fully rounded.
        rect.set(cx - half, yOf(maxProgress), cx + half, yOf(0));
        canvas.drawRoundRect(rect, half, half, trackPaint);
        float y = yOf(progress);
        rect.set(cx - half, y, cx + half, yOf(0));
        canvas.drawRoundRect(rect, half, half, progressPaint);
        // The thumb is a blue disc with a white core at 70 percent of its radius.
        canvas.drawCircle(cx, y, r, progressPaint);
        canvas.drawCircle(cx, y, r * 0.7f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = valueAt(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the vertical drag until the finger
                // lifts or the gesture is cancelled.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    // onStart gets the value from before the touch; a tap away from the thumb then
                    // jumps it with a single onProgress.
                    listener.onStart(this, progress);
                }
                if (value != progress) {
                    setProgress(value);
                    if (listener != null) {
                        listener.onProgress(this, progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (value != progress) {
                    setProgress(value);
                    if (listener != null) {
                        listener.onProgress(this, progress);
                    }
                }
                return true;
            // Cancel is handled like lifting the finger, so the listener gets onStop either way.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStop(this, progress);
                }
                return true;
            // Other action codes, including secondary-pointer ones that getAction reports
            // unmasked, go to View's default handling.
            default:
                return super.onTouchEvent(event);
        }
    }
}
