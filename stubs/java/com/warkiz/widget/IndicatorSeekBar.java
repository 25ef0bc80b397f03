// Stand-in for IndicatorSeekBar (com.warkiz.widget), which the Maven registry does not serve.
// Written from the app's calls: a horizontal seek bar with a float range (min, max) whose thumb
// follows the finger; while it is dragged a bubble above the thumb shows the progress, formatted
// by setIndicatorTextFormat ("${PROGRESS}" is replaced). The range and start value can come from
// the layout attributes app:isb_min, app:isb_max and app:isb_progress.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A seek bar drawn from scratch. A touch position maps to a value snapped to whole numbers, and
 * the setters clamp the value into [min, max]. Each change of value reaches the listener through
 * onSeeking, with the start and end of a drag reported around it. Track, thumb and bubble have
 * fixed colours and sizes here, unlike the library's bar, which offers tick marks, several
 * indicator styles and colours set through its isb_ layout attributes.
 */
public class IndicatorSeekBar extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String PROGRESS_TAG = "${PROGRESS}";

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private String indicatorTextFormat;
    private OnSeekChangeListener onSeekChangeListener;
    private boolean dragging;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float trackHeight;
    private final float thumbRadius;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackHeight = dp(3);
        thumbRadius = dp(8);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        if (attrs != null) {
            min = floatAttr(attrs, "isb_min", min);
            max = floatAttr(attrs, "isb_max", max);
            progress = clamp(floatAttr(attrs, "isb_progress", progress));
        }
    }

    private static float floatAttr(AttributeSet attrs, String name, float def) {
        // The raw attribute text is parsed as a float, so a resource reference given instead of a
        // literal number falls back to the default. The library's bar reads these as styled
        // attributes, which resolve such references.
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

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    /** Sets the progress, kept inside [min, max], and tells the listener (fromUser false). */
    public synchronized void setProgress(float progress) {
        float old = this.progress;
        this.progress = clamp(progress);
        invalidate();
        if (old != this.progress) {
            notifySeeking(false);
        }
    }

    public float getMax() {
        return max;
    }

    public synchronized void setMax(float max) {
        this.max = Math.max(min, max);
        this.progress = clamp(progress);
        invalidate();
    }

    public float getMin() {
        return min;
    }

    public synchronized void setMin(float min) {
        this.min = Math.min(min, max);
        this.progress = clamp(progress);
        invalidate();
    }

    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format;
        invalidate();
    }

    private float clamp(float p) {
        return Math.max(min, Math.min(max, p));
    }

    private void notifySeeking(boolean fromUser) {
        if (onSeekChangeListener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            onSeekChangeListener.onSeeking(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius * 2 + dp(28)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float thumbX() {
        float span = max - min;
        float f = span <= 0 ? 0 : (progress - min) / span;
        return trackLeft() + f * (trackRight() - trackLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - thumbRadius - dp(2);
        float x = thumbX();
        trackPaint.setColor(0xFFD0D0D0);
        rect.set(trackLeft(), cy - trackHeight / 2, trackRight(), cy + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint);
        trackPaint.setColor(isEnabled() ? 0xFF1E88E5 : 0xFF9E9E9E);
        rect.set(trackLeft(), cy - trackHeight / 2, x, cy + trackHeight / 2);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint);
        thumbPaint.setColor(isEnabled() ? 0xFF1E88E5 : 0xFF9E9E9E);
        canvas.drawCircle(x, cy, dragging ? thumbRadius * 1.2f : thumbRadius, thumbPaint);
        if (dragging) {
            String text = indicatorTextFormat != null
                    ? indicatorTextFormat.replace(PROGRESS_TAG, String.valueOf(getProgress()))
                    : String.valueOf(getProgress());
            float w = textPaint.measureText(text) + dp(12);
            float top = Math.max(0, cy - thumbRadius * 1.2f - dp(26));
            trackPaint.setColor(0xFF1E88E5);
            rect.set(x - w / 2, top, x + w / 2, top + dp(22));
            canvas.drawRoundRect(rect, dp(4), dp(4), trackPaint);
            canvas.drawText(text, x, rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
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
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                dragging = false;
                invalidate();
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        float f = width <= 0 ? 0 : (x - trackLeft()) / width;
        f = Math.max(0f, Math.min(1f, f));
        // The value snaps to whole numbers, as the app reads integer levels.
        float p = clamp(Math.round(min + f * (max - min)));
        if (p != progress) {
            progress = p;
            notifySeeking(true);
        }
        invalidate();
    }
}
