/*
 * Animates by redrawing itself. Every onDraw computes each ring's phase from the wall clock, then
 * asks for another frame while the view is shown, so no animator or stored state is needed.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning animation: rings that grow from the centre and fade out, while the view is shown.
 */
public class RippleView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD_MS = 2400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2299F3"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        long now = System.currentTimeMillis();
        for (int i = 0; i < RINGS; i++) {
            // Rings are offset by a third of the period, 800 ms. When now % 2400 is 0 the phases
            // are 0, 0.33 and 0.67. That gives radii of 0, a third and two thirds of maxRadius,
            // with alpha 120, 80 and 40.
            float phase = ((now + i * PERIOD_MS / RINGS) % PERIOD_MS) / (float) PERIOD_MS;
            paint.setAlpha((int) (120 * (1f - phase)));
            canvas.drawCircle(cx, cy, maxRadius * phase, paint);
        }
        // Once the view is hidden the frame loop stops; it resumes when the view is drawn again.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
