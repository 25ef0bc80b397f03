/*
 * Holds the frequency as an int in tenths of a MHz (875 to 1080), so all stepping is exact;
 * value() divides by ten only when reporting. onDraw lays out ticks around the centre from that
 * int, and onTouchEvent turns finger movement into whole tick steps. setNowIndex and dragging are
 * the two ways the value changes; both clamp it and both report through OnChange.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The FM frequency ruler: ticks every 0.1 MHz from 87.5 to 108.0, the current value under a centre
 * marker. Dragging moves the ruler; OnChange reports each new value while dragging and OnEndChange
 * the value where the finger lifts. Values are rounded to one decimal.
 */
public class ScaleView extends View {

    public interface OnScaleChangeListener {
        void OnChange(double index);

        void OnEndChange(double index);
    }

    /**
     * Bounds in tenths of a MHz: 87.5 and 108.0.
     */
    private static final int MIN = 875;
    private static final int MAX = 1080;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int tenths = MIN;
    private boolean touchEnable = false;
    private float lastX;
    private float dragRest;
    private OnScaleChangeListener listener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(Color.parseColor("#999999"));
        markPaint.setColor(Color.parseColor("#2299F3"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
    }

    /** True holds the ruler still (the FM page holds it while a station step waits for its answer). */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /**
     * Moves the ruler to the given frequency, kept within 87.5 to 108.0, and reports it through
     * OnChange (the page's frequency label follows it; OnEndChange stays for the user's drag).
     */
    public void setNowIndex(double index) {
        // Rounds to the nearest tenth. 98.16 becomes 982 and is reported as 98.2; 120 clamps to
        // 1080.
        tenths = clamp((int) Math.round(index * 10));
        invalidate();
        if (listener != null) {
            listener.OnChange(tenths / 10.0);
        }
    }

    private static int clamp(int value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    private float tickGap() {
        // About sixty ticks across the width, never closer together than 4 px.
        return Math.max(4f, getWidth() / 60f);
    }

    private double value() {
        return tenths / 10.0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float gap = tickGap();
        float h = getHeight();
        textPaint.setTextSize(h / 5f);
        // The number of ticks needed on each side to reach the edges, plus one. Values outside 875
        // to 1080 are skipped, so the ruler ends at its limits.
        int half = (int) (cx / gap) + 1;
        for (int t = tenths - half; t <= tenths + half; t++) {
            if (t < MIN || t > MAX) {
                continue;
            }
            float x = cx + (t - tenths) * gap;
            // Whole-MHz ticks are longest and labelled, half-MHz ticks are medium, and the rest
            // are short. The label of 980 is 98.
            float len = t % 10 == 0 ? h * 0.45f : (t % 5 == 0 ? h * 0.3f : h * 0.2f);
            tickPaint.setStrokeWidth(t % 10 == 0 ? 3f : 1.5f);
            canvas.drawLine(x, 0, x, len, tickPaint);
            if (t % 10 == 0) {
                canvas.drawText(String.valueOf(t / 10), x, h * 0.8f, textPaint);
            }
        }
        markPaint.setStrokeWidth(4f);
        canvas.drawLine(cx, 0, cx, h * 0.6f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while the ruler is held still or disabled means the view gets no later
        // events of the gesture.
        if (touchEnable || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getX();
                dragRest = 0f;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left adds to dragRest and raises the value, as if pulling the
                // ruler under the marker.
                dragRest += lastX - event.getX();
                lastX = event.getX();
                // The int cast truncates toward zero and the remainder is kept, so slow drags add
                // up. With a 12 px gap, 30 px gives 2 steps and leaves 6 px.
                int steps = (int) (dragRest / tickGap());
                if (steps != 0) {
                    dragRest -= steps * tickGap();
                    int next = clamp(tenths + steps);
                    // At a limit the clamp leaves the value unchanged, and OnChange is not sent.
                    if (next != tenths) {
                        tenths = next;
                        invalidate();
                        if (listener != null) {
                            listener.OnChange(value());
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    // Sent on every lift or cancel, even when the drag moved no step.
                    listener.OnEndChange(value());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
