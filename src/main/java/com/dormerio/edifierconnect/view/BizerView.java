/*
 * Draws a closed outline that approximates a circle from four cubic Bézier segments, one per
 * quarter. onMeasure fixes the centre, the radius and the four anchors (top, right, bottom, left)
 * from the view width. onDraw rebuilds the eight control points from those values and strokes the
 * path in red, so onMeasure must have run first.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BizerView extends View {
    private Paint mPaintCircle;
    private Paint mPaint;

    private int radius;
    private int top_padding;

    private int vW;// view的宽
    private int vH;// view的高

    private int cX;// 圆心的x坐标
    private int cY;// 圆心的y坐标
    private List<Point> mPointDatas;
    private List<Point> mPointControlls;
    /**
     * Each control point is radius * controlRatio from its anchor along the tangent; with radius 100 that is
     * 34 px after int truncation. A smaller controlRatio pulls the shape towards a diamond, a larger one
     * towards a square.
     */
    private float controlRatio = 0.349f;
    private boolean isAnimation = true;

    public BizerView(Context context) {
        super(context);
        init();
    }

    public BizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        mPaintCircle = new Paint();
        mPaintCircle.setColor(Color.RED);
        mPaintCircle.setStrokeWidth(10);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setAntiAlias(true);

        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        vW = MeasureSpec.getSize(widthMeasureSpec);
        vH = MeasureSpec.getSize(heightMeasureSpec);

        // For vW 400 this gives radius 100, top_padding 40, centre (200, 140) and anchors
        // (200,40), (300,140), (200,240) and (100,140).
        radius = vW / 4;
        top_padding = vW / 10;

        cX = vW / 2;
        cY = top_padding + radius;

        // Both lists are recreated on every measure, and onDraw reads them by index, so the anchor
        // order, clockwise from the top, must match the control-point order.
        mPointDatas = new ArrayList<>();
        mPointControlls = new ArrayList<>();
        //四点
        mPointDatas.add(new Point(cX, cY - radius));
        mPointDatas.add(new Point(cX + radius, cY));
        mPointDatas.add(new Point(cX, cY + radius));
        mPointDatas.add(new Point(cX - radius, cY));
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //八个点
        mPointControlls.clear();
        mPointControlls.add(new Point((int) (cX + radius * controlRatio), cY - radius));//1
        mPointControlls.add(new Point(cX + radius, (int) (cY - radius * controlRatio)));//2
        mPointControlls.add(new Point(cX + radius, (int) (cY + radius * controlRatio)));//3
        mPointControlls.add(new Point((int) (cX + radius * controlRatio), cY + radius));//4
        mPointControlls.add(new Point((int) (cX - radius * controlRatio), cY + radius));//5
        mPointControlls.add(new Point(cX - radius, (int) (cY + radius * controlRatio)));//6
        mPointControlls.add(new Point(cX - radius, (int) (cY - radius * controlRatio)));//7
        mPointControlls.add(new Point((int) (cX - radius * controlRatio), cY - radius));//8
        Path path = new Path();
        path.moveTo(mPointDatas.get(0).x,mPointDatas.get(0).y);

        // Segment i runs from anchor i to anchor i+1 using controls 2i and 2i+1; the last segment
        // wraps to anchor 0, ending where moveTo started without calling close().
        for (int i = 0; i < mPointDatas.size(); i++) {
            //贝塞尔曲线
            if (i==mPointDatas.size()-1){//结束回头
                path.cubicTo(mPointControlls.get(i*2).x,mPointControlls.get(i*2).y,
                        mPointControlls.get(i*2+1).x,mPointControlls.get(i*2+1).y,
                        mPointDatas.get(0).x,mPointDatas.get(0).y);
            }else {
                //mPointControlls.get(i*2),mPointControlls.get(i*2+1) 是控制点
                //mPointDatas.get(i+1).x 是目标点
                path.cubicTo(mPointControlls.get(i*2).x,mPointControlls.get(i*2).y,
                        mPointControlls.get(i*2+1).x,mPointControlls.get(i*2+1).y,
                        mPointDatas.get(i+1).x,mPointDatas.get(i+1).y);
            }
        }
        // mPaintCircle has STROKE style, so only a 10 px outline is drawn.
        canvas.drawPath(path, mPaintCircle);
    }
}
