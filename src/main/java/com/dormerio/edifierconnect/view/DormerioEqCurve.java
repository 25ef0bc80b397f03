/*
 * Draws a four-band equalizer graph: a grid, a row of gain labels, a row of Q labels and a smooth
 * curve through one point per band. Callers push data through setPointList, setQ or setData. Each
 * of these stores the given list itself and calls invalidate, so onDraw reads whatever those lists
 * hold at draw time. Gains set the height of each band point, and Q values set how far the curve's
 * control points spread around the midpoints between bands. The curve needs exactly four gains and
 * at least four Q values.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class DormerioEqCurve extends View {
    private static final String TAG = "DormerioEqCurve";

    /**
     * Top offset in pixels added to every curve y. initView replaces the 5 px start value with 2dp
     * when a WindowManager is available.
     */
    private int paddingTop = 5;
    //滤波杆调
    private List<Integer> q = new ArrayList<>();
    /**
     * Band count. drawCurve and both label rows check list sizes against it, while the curve code
     * itself reads indexes 0 to 3 directly.
     */
    private int mNum = 4;
    private Paint mPaint;
    private Path curvePath;
    private Context mContext;
    private Paint linePaint;
    private TextPaint textPaint;
    private DisplayMetrics dm;
    private int width, height;

    public DormerioEqCurve(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DormerioEqCurve(Context context) {
        this(context, null);
    }

    /**
     * Only EXACTLY specs update width and height. Any other mode keeps the previous values, which
     * start at 0, so a wrap_content view measures as 0 until an exact spec arrives.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthModel == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    //每个频段的增益,减6后为dB值
    private List<Integer> pointList = new ArrayList<>();

    /**
     * Keeps the caller's list reference, so later changes to that list appear on the next redraw.
     */
    public void setPointList(List<Integer> pointList) {
        this.pointList = pointList;
        invalidate();
    }

    public void setQ(List<Integer> q) {
        this.q = q;
        invalidate();
    }

    /**
     * Replaces gains and Q values together with a single invalidate; descList takes the place of
     * q.
     */
    public void setData(List<Integer> pointList,List<Integer> descList){
        this.pointList = pointList;
        this.q = descList;
        invalidate();
    }

    private void initView() {
        curvePath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
            paddingTop = dip2px(2.0f);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(2);

        textPaint.setColor(Color.parseColor("#00ccff"));
        textPaint.setTextSize(sp2px(mContext, 12));

        // q starts empty, so this seeds four Q values of 3. drawQText shows each as 0.3, and
        // drawCurve turns each into a 6 px control offset.
        if (q != null && q.size() == 0) {
            for (int i = 0; i < mNum; i++) {
                q.add(3);
            }
        }

    }


    /**
     * Grid and text go first so the curve is painted over them; mPaint gets the curve colour and
     * stroke style just before drawCurve.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#f2f2f2"));
        drawGLine(canvas);
        drawGainText(canvas);
        drawQText(canvas);
        mPaint.setColor(Color.parseColor("#00ccff"));
        mPaint.setStrokeWidth(dip2px(1.5f));
        mPaint.setStyle(Paint.Style.STROKE);
        drawCurve(canvas);
    }

    /**
     * Each gain v becomes y = (24 - v) * height/36 + paddingTop, so 12 lies on the baseline where
     * the curve starts and ends, 24 at the top and 0 at two thirds of the height. Band anchors sit
     * at 1, 3, 5 and 7 tenths of the width. Between two anchors the cubic control points sit at
     * the midpoint minus and plus 2 * Q, each at its own band's height. Example: width 1000,
     * height 360, paddingTop 0, gains 18 and 12, Q 3 gives anchors (100,60) and (300,120) with
     * controls (194,60) and (206,120).
     */
    private void drawCurve(Canvas canvas) {
        if (pointList != null && pointList.size() == mNum) {
            float widthMax = width;
            float heightMax = height;
            float heightPadding = heightMax / 36;
            float widthPadding = widthMax / 10;
            // controlPoint is reused across frames, so it is cleared before this frame's eight
            // points are added in path order.
            controlPoint.clear();
            //第一控制点
            controlPoint.add(new Point((int) ((int) (widthPadding / 2) + q.get(0) * 0.85f), (int) ((24 - pointList.get(0)) * heightPadding) + paddingTop));
            //第二控制点
            int bandWidth = (int) (widthMax / 5);
            // bandWidth (a fifth of the width) times 1, 2 and 3 lands halfway between neighbouring
            // anchors. Times 4 it equals the end point's x, so the last control sits 2 * Q before
            // the end at the last band's height.
            Point secondPoint = new Point(bandWidth - 2 * q.get(0), (int) ((24 - pointList.get(0)) * heightPadding) + paddingTop);
            Point thirdsPoint = new Point(bandWidth + 2 * q.get(1), (int) ((24 - pointList.get(1)) * heightPadding) + paddingTop);
            controlPoint.add(secondPoint);
            controlPoint.add(thirdsPoint);
            Point forthPoint = new Point(bandWidth * 2 - 2 * q.get(1), (int) ((24 - pointList.get(1)) * heightPadding) + paddingTop);
            Point fifthPoint = new Point(bandWidth * 2 + 2 * q.get(2), (int) ((24 - pointList.get(2)) * heightPadding) + paddingTop);
            controlPoint.add(forthPoint);
            controlPoint.add(fifthPoint);
            Point sixthPoint = new Point(bandWidth * 3 - 2 * q.get(2), (int) ((24 - pointList.get(2)) * heightPadding) + paddingTop);
            Point seventhPoint = new Point(bandWidth * 3 + 2 * q.get(3), (int) ((24 - pointList.get(3)) * heightPadding) + paddingTop);
            controlPoint.add(sixthPoint);
            controlPoint.add(seventhPoint);
            //最后控制点
            Point lastPoint = new Point(bandWidth * 4 - 2 * q.get(3), (int) ((24 - pointList.get(3)) * heightPadding) + paddingTop);
            controlPoint.add(lastPoint);

            // The path runs from the baseline at x 0 through the four anchors and back to the
            // baseline at eight tenths of the width. Quadratics form the two ends and cubics join
            // the bands.
            curvePath.reset();
            curvePath.moveTo(0, heightPadding * 12 + paddingTop);
            curvePath.quadTo(controlPoint.get(0).x, controlPoint.get(0).y, widthPadding, (24 - pointList.get(0)) * heightPadding + paddingTop);
            curvePath.cubicTo(controlPoint.get(1).x, controlPoint.get(1).y, controlPoint.get(2).x, controlPoint.get(2).y, widthPadding * 3, (24 - pointList.get(1)) * heightPadding + paddingTop);
            curvePath.cubicTo(controlPoint.get(3).x, controlPoint.get(3).y, controlPoint.get(4).x, controlPoint.get(4).y, widthPadding * 5, (24 - pointList.get(2)) * heightPadding + paddingTop);
            curvePath.cubicTo(controlPoint.get(5).x, controlPoint.get(5).y, controlPoint.get(6).x, controlPoint.get(6).y, widthPadding * 7, (24 - pointList.get(3)) * heightPadding + paddingTop);
            curvePath.quadTo(controlPoint.get(7).x, controlPoint.get(7).y, widthPadding * 8, heightPadding * 12 + paddingTop);
            canvas.drawPath(curvePath, mPaint);

        }
    }

    /**
     * The label is always drawn, but values need at least four gains. Each value prints as gain
     * minus 6 in double form, e.g. 9 gives "3.0db", in columns at 1.2, 2.9, 4.6 and 6.3 tenths of
     * the width.
     */
    private void drawGainText(Canvas canvas) {
        canvas.drawText("gain:", width / 10.0f * 0.2f, height * 42f / 50f, textPaint);
        if(pointList.size()<mNum){
            return;
        }
        canvas.drawText((pointList.get(0) - 6.0) + "db", width / 10.0f * 1.2f, height * 42f / 50f, textPaint);
        canvas.drawText((pointList.get(1) - 6.0) + "db", width / 10.0f * 2.9f, height * 42f / 50f, textPaint);
        canvas.drawText((pointList.get(2) - 6.0) + "db", width / 10.0f * 4.6f, height * 42f / 50f, textPaint);
        canvas.drawText((pointList.get(3) - 6.0) + "db", width / 10.0f * 6.3f, height * 42f / 50f, textPaint);

    }

    /**
     * Values are drawn only when exactly four Q entries are held. Each is divided by 10 and
     * formatted to one decimal, e.g. 3 gives "0.3", and the first is also logged on every draw.
     */
    private void drawQText(Canvas canvas) {
        canvas.drawText("Q:", width / 10.0f * 0.2f, height * 49f / 50f, textPaint);
        if(q.size()!=mNum){
            return;
        }

        Log.d(TAG, "Q1:"+formatQ((float) (q.get(0) * 0.1))+",Q1_AF:"+q.get(0) * 0.1);
        canvas.drawText(formatQ((float) (q.get(0) * 0.1)), width / 10.0f * 1.2f, height * 49f / 50f, textPaint);
        canvas.drawText(""+formatQ((float) (q.get(1) * 0.1)), width / 10.0f * 2.9f, height * 49f / 50f, textPaint);
        canvas.drawText(""+formatQ((float) (q.get(2) * 0.1)), width / 10.0f * 4.6f, height * 49f / 50f, textPaint);
        canvas.drawText(""+formatQ((float) (q.get(3) * 0.1)), width / 10.0f * 6.3f, height * 49f / 50f, textPaint);
    }

    /**
     * String.format without a Locale uses the device default, so the decimal separator may be a
     * comma.
     */
    private String formatQ(float v) {
        return String.format("%.1f", v);
    }

    List<Point> controlPoint = new ArrayList<>();

    /**
     * Draws eleven 2 px horizontal lines spaced height/18 apart, from the top down to ten
     * eighteenths of the height. Then draws eight 1 px vertical lines at each tenth of the width
     * from 0 to 0.7, reaching two thirds of the height.
     */
    private void drawGLine(Canvas canvas) {
        linePaint.setStrokeWidth(2);
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(0,height/18f*i,width,height/18f*i,linePaint);
        }
        linePaint.setStrokeWidth(1);
        for (int i = 0; i < 8; i++) {
            canvas.drawLine(width/10f*i, 0, width/10f*i, height*2/3f, linePaint);
        }
    }

    /**
     * Uses the density read in initView and rounds to the nearest pixel, e.g. 1.5dp at density 3
     * gives 5 px.
     */
    private int dip2px(float dpValue) {
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * Uses scaledDensity so text size follows the user's font scale, rounding like dip2px, e.g.
     * 12sp at 2.0 gives 24 px.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


}
