// Stand-in for RangeSeekBar (com.jaygoo.widget), which the Maven registry does not serve.
// Written from the app's calls: a seek bar with one draggable thumb (the left seek bar) over a
// float range; values snap to whole steps. The range comes from the layout attributes
// app:rsb_min and app:rsb_max (default 0..100). Horizontal here; VerticalRangeSeekBar stands it
// upright with min at the bottom.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class RangeSeekBar extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private float minProgress = 0f;
    private float maxProgress = 100f;
    /**
     * This stub has only the left thumb, whatever the layout asks for, while the library shows two
     * thumbs unless rsb_mode picks its single mode.
     */
    private final SeekBar leftSeekBar = new SeekBar();
    private OnRangeChangedListener listener;
    private boolean dragging;
    boolean vertical;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float trackWidth;
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackWidth = dp(4);
        thumbRadius = dp(10);
        if (attrs != null) {
            minProgress = floatAttr(attrs, "rsb_min", minProgress);
            maxProgress = Math.max(minProgress, floatAttr(attrs, "rsb_max", maxProgress));
        }
        leftSeekBar.progress = minProgress;
    }

    private static float floatAttr(AttributeSet attrs, String name, float def) {
        // Only a literal number in the layout is read here, so a resource reference does not parse
        // and keeps the default, while the library resolves these attributes through styled
        // attributes.
        String v = attrs.getAttributeValue(APP_NS, name);
        if (v == null) {
            return def;
        }
        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the value, kept inside the range, and tells the listener. */
    public void setProgress(float value) {
        leftSeekBar.progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, maxProgress, false);
        }
    }

    private float clamp(float v) {
        return Math.max(minProgress, Math.min(maxProgress, v));
    }

    /** Length of the track along the bar's axis, in pixels. */
    private float trackLength() {
        return vertical ? getHeight() - getPaddingTop() - getPaddingBottom() - 2 * thumbRadius
                : getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    /** Fraction 0..1 of the thumb along the track, from min. */
    private float fraction() {
        float span = maxProgress - minProgress;
        return span <= 0 ? 0 : (leftSeekBar.progress - minProgress) / span;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float len = trackLength();
        float pos = fraction() * len;
        int active = isEnabled() ? 0xFF1E88E5 : 0xFF9E9E9E;
        float tx;
        float ty;
        if (vertical) {
            float cx = getWidth() / 2f;
            float bottom = getHeight() - getPaddingBottom() - thumbRadius;
            float top = getPaddingTop() + thumbRadius;
            paint.setColor(0xFFD0D0D0);
            rect.set(cx - trackWidth / 2, top, cx + trackWidth / 2, bottom);
            canvas.drawRoundRect(rect, trackWidth / 2, trackWidth / 2, paint);
            paint.setColor(active);
            rect.set(cx - trackWidth / 2, bottom - pos, cx + trackWidth / 2, bottom);
            canvas.drawRoundRect(rect, trackWidth / 2, trackWidth / 2, paint);
            tx = cx;
            ty = bottom - pos;
        } else {
            float cy = getHeight() / 2f;
            float left = getPaddingLeft() + thumbRadius;
            float right = getWidth() - getPaddingRight() - thumbRadius;
            paint.setColor(0xFFD0D0D0);
            rect.set(left, cy - trackWidth / 2, right, cy + trackWidth / 2);
            canvas.drawRoundRect(rect, trackWidth / 2, trackWidth / 2, paint);
            paint.setColor(active);
            rect.set(left, cy - trackWidth / 2, left + pos, cy + trackWidth / 2);
            canvas.drawRoundRect(rect, trackWidth / 2, trackWidth / 2, paint);
            tx = left + pos;
            ty = cy;
        }
        paint.setColor(active);
        canvas.drawCircle(tx, ty, dragging ? thumbRadius * 1.15f : thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                dragging = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                seekTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event);
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void seekTo(MotionEvent event) {
        float len = trackLength();
        float along = vertical
                ? getHeight() - getPaddingBottom() - thumbRadius - event.getY()
                : event.getX() - getPaddingLeft() - thumbRadius;
        float f = len <= 0 ? 0 : Math.max(0f, Math.min(1f, along / len));
        // Touch values are rounded to whole numbers here even when no steps are set, while the
        // library gives continuous values unless rsb_steps is set.
        float value = clamp(Math.round(minProgress + f * (maxProgress - minProgress)));
        if (value != leftSeekBar.progress) {
            leftSeekBar.progress = value;
            if (listener != null) {
                listener.onRangeChanged(this, value, maxProgress, true);
            }
        }
        invalidate();
    }
}
