/*
 * Shows a scanning animation: a bitmap rotated about its centre, scaled to 98% of the view height
 * and centred horizontally, with twelve circles drifting sideways from it while they grow and
 * fade. Each onDraw draws one frame and advances every circle. It then posts a task 20 ms later
 * that turns the bitmap 2 more degrees and invalidates, so drawing keeps itself running. Sizes
 * come from onMeasure, which takes only EXACTLY specs.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描动画 View
 */

public class DormerioScanView extends View {

    private static final String TAG = "DormerioScanView";
    private Bitmap scanBg;
    private Paint scanBgPaint;
    private int width;
    private int height;
    /**
     * Reused every frame and reset before each rebuild.
     */
    private Matrix matrix = new Matrix();
    /**
     * Rotation in degrees; it grows by 2 per frame without wrapping, so one turn takes 180 frames,
     * about 3.6 s at the 20 ms interval.
     */
    private float degree = 180;
    private List<DormerioPop> pops = new ArrayList<>();
    private int popColor = Color.parseColor("#20d4fe");


    public DormerioScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DormerioScanView(Context context) {
        this(context, null);
    }

    public DormerioScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    private void initView() {
        scanBg = BitmapFactory.decodeResource(getResources(), R.mipmap.scan_icon);
        scanBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Builds three pops for each of four positions (i % 4 = 0, 1, 2, 3 gives position 1, 2, 3,
        // 4), with staggered start distance, radius and alpha so they don't move together. For
        // example, i = 5 gives radius 10 + 1.25*5 = 16.25, distance 225, alpha 150 - 40 = 110 and
        // position 2.
        for (int i = 1; i <= 12; i++) {
            switch (i % 4) {
                case 0:
                    pops.add(new DormerioPop(5 + i / 4f * 5, i / 4f * 100 - 100, 200 - ((i / 4) * 40), 1));
                    break;
                case 1:
                    pops.add(new DormerioPop(10 + i / 4f * 5, i / 4f * 100 + 100, 150 - ((i / 4) * 40), 2));
                    break;
                case 2:
                    pops.add(new DormerioPop(5 + (1 + i / 4f) * 5, (i / 4f + 1) * 100 - 50, 200 - ((i / 4 + 1) * 40), 3));
                    break;
                case 3:
                    pops.add(new DormerioPop(10 + i / 4f * 5, i / 4f * 100 + 50, 150 - ((i / 4) * 40), 4));
                    break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotation comes first, about the bitmap's own centre, then scaling, then a translation
        // based on the scaled width, so the bitmap ends up centred and 2 px from the top; height
        // 500 with a 250 px bitmap gives scale 1.96.
        matrix.reset();
        matrix.postRotate(degree, scanBg.getWidth() / 2f, scanBg.getHeight() / 2f);
        float scale = height * 1.0f / scanBg.getHeight() * 1f * 0.98f;
        matrix.postScale(scale, scale);
        matrix.postTranslate(width / 2f - scanBg.getWidth() * scale / 2f, 2f);
        canvas.drawBitmap(scanBg, matrix, scanBgPaint);

        for (DormerioPop pop : pops) {
            // Positions 1 and 4 travel left from the bitmap and 2 and 3 travel right, at 20 or 80
            // px below centre, offset by half the bitmap's pixel width. Left pops reset past 300
            // px to 0 and right ones past 350 to 50, each with radius 10 and alpha 200.
            switch (pop.position) {
                case 1:
                    canvas.drawCircle(width / 2f - scanBg.getWidth() / 2f - pop.distance, height / 2f + 20, pop.radius, pop.paint);
                    if (pop.distance > 300) {
                        pop.radius = 10;
                        pop.distance = 0;
                        pop.paint.setAlpha(200);
                    }
                    break;
                case 2:
                    canvas.drawCircle(width / 2f + scanBg.getWidth() / 2f + pop.distance, height / 2f + 80, pop.radius, pop.paint);
                    if (pop.distance > 350) {
                        pop.radius = 10;
                        pop.distance = 50;
                        pop.paint.setAlpha(200);
                    }
                    break;
                case 3:
                    canvas.drawCircle(width / 2f + scanBg.getWidth() / 2f + pop.distance, height / 2f + 20, pop.radius, pop.paint);
                    if (pop.distance > 350) {
                        pop.radius = 10;
                        pop.distance = 50;
                        pop.paint.setAlpha(200);
                    }
                    break;
                case 4:
                    canvas.drawCircle(width / 2f - scanBg.getWidth() / 2f - pop.distance, height / 2f + 80, pop.radius, pop.paint);
                    if (pop.distance > 300) {
                        pop.radius = 10;
                        pop.distance = 0;
                        pop.paint.setAlpha(200);
                    }
                    break;
            }

            // Every frame each pop moves 3 px out, loses 2 alpha down to a floor of 3, and grows
            // 0.15 px, so a reset pop restarts 3 px past its reset distance.
            pop.distance += 3f;
            pop.paint.setAlpha((int) (pop.paint.getAlpha() - 2));
            if (pop.paint.getAlpha() < 3) {
                pop.paint.setAlpha(3);
            }
            pop.radius += 0.15f;
        }
        // Scheduling from onDraw keeps the loop going, and advancing degree in the same task keeps
        // the rotation in step with the redraws.
        postDelayed(() -> {
            postInvalidate();
            degree += 2;
        }, 20);
    }

    /**
     * State of one pop, changed in place by onDraw; position picks the side and height.
     */
    class DormerioPop {
        float radius = 5;
        float distance;
        Paint paint;
        int position;


        public DormerioPop(float radius, float distance, int alpha, int position) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(popColor);
            paint.setAlpha(alpha);
            this.radius = radius;
            this.distance = distance;
            this.position = position;
        }

    }
}
