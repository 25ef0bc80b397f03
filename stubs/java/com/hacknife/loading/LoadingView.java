// Stand-in for LoadingView (com.hacknife.loading), which the Maven registry does not serve.
// A busy indicator: a ring of twelve dots whose brightest dot turns while the view is shown.
package com.hacknife.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class LoadingView extends View {
    private static final int DOTS = 12;
    private static final long STEP_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int head;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            head = (head + 1) % DOTS;
            invalidate();
            if (isShown()) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float dot = radius / 6f;
        float ring = radius - dot;
        for (int i = 0; i < DOTS; i++) {
            int age = (head - i + DOTS) % DOTS;
            paint.setAlpha(255 - age * 200 / DOTS);
            double angle = 2 * Math.PI * i / DOTS;
            canvas.drawCircle(cx + (float) (ring * Math.sin(angle)), cy - (float) (ring * Math.cos(angle)),
                    dot, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(tick);
        if (isShown()) {
            postDelayed(tick, STEP_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(tick);
        postDelayed(tick, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
