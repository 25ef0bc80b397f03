/*
 * Draws an animated scanning indicator: a star image stretched over the view and three concentric
 * 270-degree arcs in white, dark red and blue, thinner toward the centre. Each onDraw posts a task
 * that turns the outer and inner arcs 2 degrees clockwise and the middle one 2 degrees
 * anticlockwise, then requests another draw. The arcs therefore keep turning for as long as the
 * view is being drawn.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;

public class MarvelScanView extends View {
    private static final String TAG = "MarvelScanView";
    /**
     * 默认宽高
     */
    private int width = 50;
    private int height = 50;
    /**
     * Start angles of the inner, middle and outer arcs; at 2 degrees per frame each completes a
     * turn every 180 frames.
     */
    float degree1 = 45;
    float degree2 = 135;
    float degree3 = 225;

    private Rect rectStar;
    private Rect rectStarBg;
    private final Bitmap star;
    private Paint paintC0 = new Paint();
    private Paint paintC;

    public MarvelScanView(Context context) {
        this(context, null);
    }

    public MarvelScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarvelScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintC0.setColor(Color.parseColor("#caae7f"));
        paintC = new Paint();
        paintC.setStyle(Paint.Style.STROKE);
        star = BitmapFactory.decodeResource(getResources(), R.mipmap.marvel_star);
        rectStar = new Rect();
        rectStarBg = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽-测量规则的模式和大小
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //获取高-测量规则的模式和大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        //  高
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // The source covers the whole star bitmap and the destination the whole view, so the star
        // is scaled to fill it.
        rectStar.set(0, 0, star.getWidth(), star.getHeight());
        rectStarBg.set(0, 0, width, height);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(star, rectStar, rectStarBg, paintC0);
        paintC.setStrokeWidth(9);
        paintC.setColor(Color.WHITE);
        // The outer arc is inset 10 px; the other two use one seventh and one quarter of the size,
        // e.g. 100 to 600 for a 700 px view at one seventh.
        RectF rect = new RectF(10, 10, width - 10, height - 10);
        canvas.drawArc(rect, degree3, 270, false, paintC);
        paintC.setStrokeWidth(7);
        paintC.setColor(Color.parseColor("#5E0000"));
        RectF rect1 = new RectF(width / 7, height / 7, width * 6F / 7, height * 6F / 7);
        canvas.drawArc(rect1, degree2, 270, false, paintC);
        paintC.setStrokeWidth(5);
        paintC.setColor(Color.parseColor("#0052b4"));
        RectF rect2 = new RectF(width / 4, height / 4, width * 3F / 4, height * 3F / 4);
        canvas.drawArc(rect2, degree1, 270, false, paintC);
        // Posting defers the angle change until after this frame, and each frame schedules the
        // next.
        post(() -> {
            degree1 += 2;
            degree2 -= 2;
            degree3 += 2;
            postInvalidate();
        });

    }
}
