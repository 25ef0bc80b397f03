/*
 * Maps touches on a drawn disc to a colour through polar coordinates around the view centre.
 * colorAt turns a point into a hue from its angle and a saturation from its distance over
 * radius(), and setInitialColor runs the same mapping backwards to place the selector, so a colour
 * set from code and one touched land the same way. The wheel shader is built in onSizeChanged
 * because its centre and radius depend on the size; a colour set before the first layout waits in
 * pendingInitialColor and is applied from there. selectorX and selectorY stay NaN until a colour
 * is set or touched, which keeps the selector ring hidden.
 */
package com.dormerio.edifierconnect.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormerio.edifierconnect.view.colorpicker.listeners.ColorEnvelopeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A round colour wheel: the angle picks the hue, the distance from the centre the saturation
 * (white in the middle), at full brightness. Touching or dragging moves the selector and reports
 * the colour to the ColorEnvelopeListener, on every move (ActionMode.ALWAYS) or when the finger
 * lifts (ActionMode.LAST). The drag listener receives the raw touch action. A disabled view
 * ignores touches.
 */
public class ColorPickerView extends View {

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ActionMode actionMode = ActionMode.ALWAYS;
    private ColorEnvelopeListener colorListener;
    /**
     * Runs before the touch point is clamped and before any colour report, and also receives the
     * actions this view passes on to View's default handling.
     */
    private Function1<? super Integer, Unit> dragListener;
    private int lightArrayIndex;
    private int selectedColor = Color.WHITE;
    private float selectorX = Float.NaN;
    private float selectorY = Float.NaN;
    /**
     * Non-null only between a setInitialColor call made while the view has no size and the next
     * onSizeChanged.
     */
    private Integer pendingInitialColor;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(4f);
        selectorPaint.setColor(Color.DKGRAY);
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    public void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    public void setColorListener(ColorEnvelopeListener colorListener) {
        this.colorListener = colorListener;
    }

    /**
     * Gets the MotionEvent action (down, move, up) of every touch on the wheel. A Kotlin function
     * type, so a Kotlin lambda picks this method over View's own setOnDragListener.
     */
    public void setOnDragListener(Function1<? super Integer, Unit> dragListener) {
        this.dragListener = dragListener;
    }

    public int getLightArrayIndex() {
        return lightArrayIndex;
    }

    public void setLightArrayIndex(int lightArrayIndex) {
        this.lightArrayIndex = lightArrayIndex;
    }

    public int getColor() {
        return selectedColor;
    }

    /**
     * Moves the selector to the given colour's hue and saturation and reports it with fromUser
     * false.
     */
    public void setInitialColor(int color) {
        // With no size yet radius() is negative, so the colour is kept for onSizeChanged instead
        // of being placed now.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingInitialColor = color;
            return;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue becomes the angle and saturation the fraction of the radius; brightness is dropped
        // because the wheel shows full brightness only. Pure red (hue 0, saturation 1) on a
        // 208-pixel square view puts the selector at x 204, y 104, on the rim.
        double angle = Math.toRadians(hsv[0]);
        float radius = radius() * hsv[1];
        selectorX = getWidth() / 2f + (float) (Math.cos(angle) * radius);
        selectorY = getHeight() / 2f + (float) (Math.sin(angle) * radius);
        // The reported colour is read back from the wheel position, so a dimmed input colour comes
        // back at full brightness.
        selectedColor = colorAt(selectorX, selectorY);
        invalidate();
        if (colorListener != null) {
            colorListener.onColorSelected(new ColorEnvelope(selectedColor), false);
        }
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 4f;
    }

    private int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // atan2 with y growing downward makes the hue rise clockwise from the right, the same
        // start and direction as the SweepGradient, so the colour under the finger matches the
        // colour drawn. On a 208-pixel view (radius 100), a point 50 pixels right of centre gives
        // hue 0 and saturation 0.5, a light red.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        // Points beyond the rim are capped at full saturation.
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        int[] hues = new int[13];
        // Thirteen stops from 0 to 360 degrees with red at both ends, so the sweep closes without
        // a seam where it wraps.
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(i * 30) % 360, 1f, 1f});
        }
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        // White fading from the centre to transparent at the rim is drawn over the hues to give
        // the saturation fall-off; the radius is kept at 1 or more because RadialGradient rejects
        // a radius of zero or less.
        Shader white = new RadialGradient(cx, cy, Math.max(1f, radius()), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, white, PorterDuff.Mode.SRC_OVER));
        if (pendingInitialColor != null) {
            final int color = pendingInitialColor;
            pendingInitialColor = null;
            // Posted, so the selector is placed on a later turn of the main loop rather than
            // inside the size change.
            post(() -> setInitialColor(color));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A disabled wheel is drawn at reduced alpha; the setEnabled override invalidates so the
        // change shows at once.
        wheelPaint.setAlpha(isEnabled() ? 255 : 110);
        canvas.drawCircle(cx, cy, radius(), wheelPaint);
        if (!Float.isNaN(selectorX)) {
            canvas.drawCircle(selectorX, selectorY, Math.max(8f, radius() / 12f), selectorPaint);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (dragListener != null) {
            dragListener.invoke(action);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = event.getX() - cx;
        float dy = event.getY() - cy;
        float distance = (float) Math.hypot(dx, dy);
        float r = radius();
        // A touch outside the wheel is pulled in along its own direction to the rim: 150 pixels
        // right of centre with radius 100 becomes 100. The distance check avoids dividing by zero
        // when radius() is not positive.
        if (distance > r && distance > 0) {
            dx = dx * r / distance;
            dy = dy * r / distance;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps scrolling parents from taking the drag while the selector moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                selectorX = cx + dx;
                selectorY = cy + dy;
                selectedColor = colorAt(selectorX, selectorY);
                invalidate();
                if (actionMode == ActionMode.ALWAYS && colorListener != null) {
                    colorListener.onColorSelected(new ColorEnvelope(selectedColor), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // In LAST mode only the lift reports, with the colour of the last down or move.
                if (actionMode == ActionMode.LAST && colorListener != null) {
                    colorListener.onColorSelected(new ColorEnvelope(selectedColor), true);
                }
                return true;
            // A cancelled gesture reports nothing, even in LAST mode, though the selector stays
            // where it was dragged.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
