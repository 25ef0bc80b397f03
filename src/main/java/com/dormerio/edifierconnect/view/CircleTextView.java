/*
 * Draws a colour swatch under the TextView's own text. onDraw paints the circle first and then
 * lets the TextView draw its text on top. setColor stores the fill colour and whether the ring
 * shows, then invalidates so the next onDraw uses them.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A colour swatch: a filled circle in the given colour behind the text. A selected swatch gets a
 * ring around it.
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selectedRing = false;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#888888"));
    }

    public void setColor(int color) {
        setColor(color, false);
    }

    public void setColor(int color, boolean selected) {
        fillPaint.setColor(color);
        selectedRing = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the smaller side. In a 48 by 48 view the radius is 24 and ring is max(2,
        // 3) = 3.
        float radius = Math.min(cx, cy);
        float ring = Math.max(2f, radius / 8f);
        if (selectedRing) {
            ringPaint.setStrokeWidth(ring);
            // A stroke straddles its circle, so the ring is drawn at radius - ring/2 (22.5 here)
            // to stay inside the view. The fill shrinks to radius - 2*ring (18), which leaves a
            // gap one ring wide between fill and ring.
            canvas.drawCircle(cx, cy, radius - ring / 2f, ringPaint);
            canvas.drawCircle(cx, cy, radius - ring * 2f, fillPaint);
        } else {
            canvas.drawCircle(cx, cy, radius, fillPaint);
        }
        super.onDraw(canvas);
    }
}
