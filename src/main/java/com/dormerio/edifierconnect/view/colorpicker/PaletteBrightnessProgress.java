/*
 * Draws a horizontal black-to-white bar with a round thumb and turns horizontal touches into a
 * whole-number value. xOf and progressAt are inverse mappings between value and x, both leaving
 * one thumb radius free at each end. mCurrentProgress starts at 100 and stays between mMinProgress
 * and 100. Two switches gate touches, the own enable flag and View's enabled state, but only
 * enable changes the drawing. setmCurrentProgress and setmMinProgress move the value without
 * calling the listener.
 */
package com.dormerio.edifierconnect.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The brightness slider under the colour wheel: 0 to 100 percent, never below the minimum set by
 * setmMinProgress. Dragging reports onProgressChange on every change and onProgressFinish when
 * the finger lifts; a slider disabled through setEnable is greyed out and ignores touches.
 */
public class PaletteBrightnessProgress extends View {

    public interface OnProgressChangeListener {
        void onProgressChange(int progress);

        void onProgressFinish(int progress);
    }

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mCurrentProgress = MAX;
    private int mMinProgress = 0;
    private boolean enable = true;
    private OnProgressChangeListener listener;

    public PaletteBrightnessProgress(Context context) {
        this(context, null);
    }

    public PaletteBrightnessProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaletteBrightnessProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        thumbRingPaint.setStyle(Paint.Style.STROKE);
        thumbRingPaint.setStrokeWidth(3f);
        thumbRingPaint.setColor(Color.GRAY);
    }

    public int getmCurrentProgress() {
        return mCurrentProgress;
    }

    public void setmCurrentProgress(int progress) {
        mCurrentProgress = Math.max(mMinProgress, Math.min(MAX, progress));
        invalidate();
    }

    public void setmMinProgress(int minProgress) {
        mMinProgress = Math.max(0, Math.min(MAX, minProgress));
        // Raising the minimum above the current value pulls the value up: setting a minimum of 30
        // with the value at 10 leaves 30.
        if (mCurrentProgress < mMinProgress) {
            mCurrentProgress = mMinProgress;
        }
        invalidate();
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        // The thumb fills the height less 2 pixels, so the view's height sets both its size and
        // how much horizontal travel is left.
        return getHeight() / 2f - 2f;
    }

    private float xOf(int progress) {
        float r = thumbRadius();
        // With width 220, height 40 and no padding the radius is 18 and the travel 184, so 50 maps
        // to 18 + 92 = 110.
        return getPaddingLeft() + r + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r) * progress / MAX;
    }

    private int progressAt(float x) {
        float r = thumbRadius();
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        // No travel left means the value stays as it is instead of dividing by zero or by a
        // negative span.
        if (usable <= 0) {
            return mCurrentProgress;
        }
        // The inverse of xOf: x 110 in the example gives 50. Touches left of the minimum or past
        // the end are clamped, so with a minimum of 20 a touch at the far left gives 20.
        int value = Math.round((x - getPaddingLeft() - r) / usable * MAX);
        return Math.max(mMinProgress, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float half = Math.max(2f, getHeight() / 6f);
        // The gradient depends on size and padding, so it is rebuilt on every draw.
        trackPaint.setShader(new LinearGradient(xOf(0), 0, xOf(MAX), 0, Color.BLACK, Color.WHITE, Shader.TileMode.CLAMP));
        trackPaint.setAlpha(enable ? 255 : 90);
        rect.set(xOf(0), cy - half, xOf(MAX), cy + half);
        canvas.drawRoundRect(rect, half, half, trackPaint);
        float x = xOf(mCurrentProgress);
        thumbPaint.setAlpha(enable ? 255 : 90);
        // White fill with a grey ring on top; only the fill and the track dim when disabled, while
        // the ring keeps full alpha.
        canvas.drawCircle(x, cy, thumbRadius(), thumbPaint);
        canvas.drawCircle(x, cy, thumbRadius(), thumbRingPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Falling through lets a tap jump the thumb to the touched spot within the same
                // event.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE: {
                int value = progressAt(event.getX());
                // The listener hears only real changes, so moving within one step sends nothing.
                if (value != mCurrentProgress) {
                    mCurrentProgress = value;
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChange(mCurrentProgress);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onProgressFinish fires on cancel too, and also when the drag changed nothing.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onProgressFinish(mCurrentProgress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
