/*
 * Keeps one int progress, maps it to pixels with xOf and maps pixels back with valueAt. Both use
 * the same track, so drawing and touch agree. onTouchEvent turns a touch into a step, and moveTo
 * applies it and notifies. setProgress only clamps and redraws, so values set by code reach no
 * listener.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Horizontal step slider for the ambient sound level: positions 0 to 6, the part left of the thumb
 * in the select colour, the rest in the unselect colour. Dragging reports onStart, onProgress on
 * every step and onStop; nothing is reported while sliding is disabled.
 */
public class SoundBar extends View {

    public interface SlideChangeListener {
        void onStart(SoundBar slideView, int progress);

        void onProgress(SoundBar slideView, int progress);

        void onStop(SoundBar slideView, int progress);
    }

    /**
     * The largest step; the track has seven positions, 0 to 6.
     */
    private static final int MAX = 6;

    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Drawable thumb;
    private int progress = 0;
    private boolean slidEnable = true;
    private SlideChangeListener listener;

    public SoundBar(Context context) {
        this(context, null);
    }

    public SoundBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectPaint.setColor(Color.parseColor("#2299F3"));
        unSelectPaint.setColor(Color.parseColor("#DDDDDD"));
        thumbPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setSelectColor(int color) {
        selectPaint.setColor(color);
        invalidate();
    }

    public void setUnSelectColor(int color) {
        unSelectPaint.setColor(color);
        invalidate();
    }

    public void setThumb(int resId) {
        thumb = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setSlidEnable(boolean slidEnable) {
        this.slidEnable = slidEnable;
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The thumb is as tall as the view, so its radius is half the height.
     */
    private float thumbRadius() {
        return getHeight() / 2f;
    }

    private float xOf(int value) {
        float r = thumbRadius();
        // The track is inset by the padding and a thumb radius on each side, so the thumb never
        // leaves the view. With width 300, no padding and height 40, r is 20, usable is 260, and
        // step 3 lies at x = 150.
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return getPaddingLeft() + r + usable * value / MAX;
    }

    private int valueAt(float x) {
        float r = thumbRadius();
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        // A view too narrow for the thumb has no track, so the current step is kept instead of
        // dividing by zero or a negative width.
        if (usable <= 0) {
            return progress;
        }
        // Inverse of xOf, rounded to the nearest step and clamped. With the numbers above, x = 100
        // gives 1.85, which is step 2.
        int value = Math.round((x - getPaddingLeft() - r) / usable * MAX);
        return Math.max(0, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // Track half-thickness, at least 2 px. It is also the corner radius, so the ends are
        // round.
        float half = Math.max(2f, getHeight() / 8f);
        float x = xOf(progress);
        rect.set(xOf(0), cy - half, xOf(MAX), cy + half);
        canvas.drawRoundRect(rect, half, half, unSelectPaint);
        // The selected part runs from the start of the track to the thumb; at step 0 it has no
        // width.
        rect.set(xOf(0), cy - half, x, cy + half);
        canvas.drawRoundRect(rect, half, half, selectPaint);
        float r = thumbRadius();
        if (thumb != null) {
            thumb.setBounds((int) (x - r), (int) (cy - r), (int) (x + r), (int) (cy + r));
            // A disabled bar shows its thumb at half alpha; setEnabled invalidates so the thumb is
            // redrawn.
            thumb.setAlpha(isEnabled() ? 255 : 128);
            thumb.draw(canvas);
        } else {
            // Without a thumb drawable, a disc in the select colour with a white centre is drawn.
            canvas.drawCircle(x, cy, r, selectPaint);
            canvas.drawCircle(x, cy, r * 0.7f, thumbPaint);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !slidEnable) {
            return false;
        }
        int value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    // onStart gets the step from before the touch; then the thumb jumps to the
                    // touched step.
                    listener.onStart(this, progress);
                }
                moveTo(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    // onStop reports the final step even if it did not change.
                    listener.onStop(this, progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(int value) {
        // Changes are applied and reported only when the step differs, so onProgress does not fire
        // on every move event.
        if (value != progress) {
            setProgress(value);
            if (listener != null) {
                listener.onProgress(this, progress);
            }
        }
    }
}
