/*
 * Draws five concentric circles around the view's center, the outer one in a different blue.
 * onMeasure derives base radii from the measured width; onDraw adds a shared offset, frequency,
 * plus a fixed per-ring step before drawing. animation runs a background loop that moves frequency
 * down and up by one every 200 ms and requests redraws, so the rings pulse.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.utile.Z;

public class ANCView extends View {

    private Paint mPaintCircle,mPaint;
    private int viewWidth;
    private int viewHeight;
    private int centerX;
    private int centerY;

    private float radius0;
    private float radius1;
    private float radius2;
    private float radius3;
    private float radius4;

    private float radius00;
    private float radius11;
    private float radius22;
    private float radius33;
    private float radius44;

    private boolean isReduction = true;

    private float padding;

    private float frequency = 0;

    public ANCView(Context context) {
        super(context);
        init();
    }
    public ANCView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }
    private void init() {

        mPaintCircle = new Paint();
        mPaintCircle.setColor(Color.parseColor("#5495fa"));
        mPaintCircle.setStrokeWidth(1);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setAntiAlias(true);

        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#60bcfc"));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Integer division: a width of 410 gives padding 20, not 20.5. For width 400 the base
        // radii are 190, 170, 150, 130 and 110.
        padding = viewWidth/20;

        radius0 = viewWidth / 2 - 10;
        radius1 = radius0 - padding;
        radius2 = radius0 - padding * 2;
        radius3 = radius0 - padding * 3;
        radius4 = radius0 - padding * 4;

        centerX = viewWidth / 2;
        // Radii depend only on the width; the height only places the center.
        centerY = viewHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Offsets 10, 8, 6, 4 and 2 spread the rings unevenly; with width 400 and frequency 0 the
        // drawn radii are 200, 178, 156, 134 and 112.
        radius00 = radius0 + frequency + 10;
        radius11 = radius1 + frequency + 8;
        radius22 = radius2 + frequency + 6;
        radius33 = radius3 + frequency + 4;
        radius44 = radius4 + frequency + 2;
        canvas.drawCircle(centerX, centerY, radius00, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radius11, mPaint);
        canvas.drawCircle(centerX, centerY, radius22, mPaint);
        canvas.drawCircle(centerX, centerY, radius33, mPaint);
        canvas.drawCircle(centerX, centerY, radius44, mPaint);
    }

    private void animation() {
         new Thread(new Runnable() {
             @Override
             public void run() {
                 while (true) {
                     try {
                         Thread.sleep(200);
                     } catch (InterruptedException e) {
                         e.printStackTrace();
                     }

                     // The turn-around tests read radius00 from the latest onDraw, so they can
                     // trail frequency by a frame. With width 400, radius00 is 200 + frequency:
                     // shrinking stops near -30 (reaching radius1, 170) and growing near -10
                     // (reaching radius0, 190), so frequency then swings about 20 steps, roughly 4
                     // s, each way.
                     if (isReduction) {
                         frequency -=1;
                         if (radius00 <= radius1) {
                             isReduction = false;
                         }
                     } else {
                         frequency +=1;
                         com.dormerio.edifierconnect.utile.Z.Log("ANCView","radius1:"+radius1);
                         com.dormerio.edifierconnect.utile.Z.Log("ANCView","radius3:"+radius3);
                         if (radius00>=radius0) {
                             isReduction = true;
                         }
                     }
                     // postInvalidate is used because this loop runs off the UI thread, where
                     // invalidate may not be called.
                     postInvalidate();

                 }
             }
         }).start();
    }
}
