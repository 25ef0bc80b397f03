/*
 * Draws a dashed, gradient-coloured circle at fixed pixel coordinates, then clips out a pie wedge.
 * The constructor builds the shader, dash effect and wedge path once; onDraw only uses them, so
 * the drawing ignores the view's actual size.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;

public class LoadingView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix mMatrix = new Matrix();
    private Shader mShader;
    private float mRotate;
    private Path mPath;
    private RectF rect;
    private Paint paintRect;

    /**
     * Read only when the constructor builds the gradient and path, so changing them later moves
     * neither.
     */
    float centerX = 360;
    float centerY = 360;
    float radius = 200;
    /**
     * Degrees clockwise from the positive x axis, so 70 to 110 spans 40 degrees around straight
     * down.
     */
    float gapStartDeg = 70;
    float gapEndDeg = 110;


    public LoadingView(Context context) {
        super(context);
        setFocusable(true);
        this.setFocusableInTouchMode(true);

        int[] colors = new int[] { Color.GREEN, Color.RED, Color.BLUE, Color.GREEN };
        float[] positions = null;
        mShader = new SweepGradient(centerX, centerY, colors, positions);
        mPaint.setShader(mShader);
        mPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 5 px alternate with 8 px gaps, starting 1 px into the pattern.
        mPaint.setPathEffect(new DashPathEffect(new float[] { 5, 8, 5, 8 }, 1));
        mPaint.setStrokeWidth(50);

        mPath = new Path();
        mPath.moveTo(centerX, centerY);
        rect = new RectF(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
        // With forceMoveTo false, arcTo first adds a line from the center to the arc start, giving
        // a wedge outline.
        mPath.arcTo(rect, gapStartDeg, gapEndDeg - gapStartDeg,false);

        paintRect = new Paint();
        paintRect.setColor(Color.RED);
        paintRect.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, 80, mPaint);
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);

    }
}
