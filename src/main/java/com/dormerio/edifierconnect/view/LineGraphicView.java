/*
 * Draws a chart of gain values: a fixed grid of white lines, a row of gain labels and a row of Q
 * labels near the bottom, and a line through the gains passed to setData. setData stores the lists
 * and scale, then invalidates. onDraw paints the grid and labels, rebuilds the x positions in
 * xList, turns each gain into a Point in getPoints, and strokes the points as a polyline or as
 * Bezier segments. getPoints reads xList by index, so xList must be rebuilt before it on every
 * draw.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class LineGraphicView extends View {

    private static final String TAG = "LineGraphicView";
    private static final int CIRCLE_SIZE = 10;
    private int width, height;
    private Linestyle mStyle = Linestyle.Line;
    private Paint mPaint, linePaint;
    private int marginTop;
    private int marginBottom;
    private int canvasHeight;
    private int canvasWidth;
    /**
     * Plot height in pixels between the margins; it stays 0 until onSizeChanged runs, which puts
     * every point on marginTop.
     */
    private int bheight = 0;
    private int spacingHeight;
    private DisplayMetrics dm;
    private ArrayList<String> xRawDatas;
    private int maxValue;
    private int averageValue;
    private Point[] mPoints;
    private Context mContext;
    private Paint pathPaint;
    private TextPaint textPaint;
    private Resources res;

    /**
     * Replaced by reference in setData, so later changes to the caller's list show up on the next
     * draw.
     */
    private List<Double> yRawData = new ArrayList<>();
    /**
     * Q labels are drawn only when this list holds exactly five values.
     */
    private List<Double> qValues = new ArrayList<>();
    /**
     * Pixel x of each data point, rebuilt on every draw by drawAllYLine and read by index in
     * getPoints.
     */
    private ArrayList<Integer> xList = new ArrayList<>();

    private enum Linestyle {
        Line, Curve
    }

    public LineGraphicView(Context context) {
        this(context, null);
    }

    public LineGraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width and height keep their earlier values, which start at 0, unless the spec mode is
        // EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        }
        setMeasuredDimension(width, height);
    }

    private void initView() {
        // dip2px reads dm, so the metrics must be filled before the margins are converted below.
        res = mContext.getResources();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        marginTop = dip2px(40);
        marginBottom = dip2px(50);
        pathPaint = new Paint();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2);
        textPaint.setColor(Color.parseColor("#696969"));
        textPaint.setTextSize(sp2px(mContext, 10));
    }

    /**
     * Each size change recomputes the plot height from the new height, so the curve keeps matching
     * the grid. With a height of 400px at density 2, the margins are 80 and
     * 100, giving bheight 220.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //在控件第一次显示的时候调用View里面的getWidth和getHeight会返回0
        canvasHeight = getHeight();
        canvasWidth = getWidth();
        bheight = canvasHeight - marginBottom - marginTop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#f2f2f2"));

        drawGLine(canvas);
        drawGainText(canvas);
        drawQText(canvas);
        drawAllYLine(canvas);
        // drawAllYLine has just rebuilt xList for the current data; getPoints indexes it once per
        // gain value.
        mPoints = getPoints();
        mPaint.setColor(Color.parseColor("#ff4631"));
        mPaint.setStrokeWidth(dip2px(2));
        mPaint.setStyle(Paint.Style.STROKE);
        if (mStyle == Linestyle.Curve) {
            drawScrollLine(canvas);
        } else {
            drawLine(canvas);
        }
    }

    /**
     * Gain labels sit at 44/50 of the height and at width/10 times 1.2, 2.9, 4.6, 6.3 and 8, a
     * step of 1.7; with width 1000 they start at x 120 and end at 800.
     */
    private void drawGainText(Canvas canvas) {
        //draw text unit:db
        /*****************attention:  12db change to 0db*****************/
        canvas.drawText("gain:", (width / 10f) * 0.2f, height * 44f / 50f, textPaint);
        // Indices 2 to 10 are read, so at least 11 values are needed. Labels are shifted by 12, so
        // a stored 12 shows as "0.0db".
        if (yRawData.size() < 11) return;
        canvas.drawText((yRawData.get(2) - 12) + "db", (width / 10f) * 1.2f, height * 44f / 50f, textPaint);
        canvas.drawText((yRawData.get(4) - 12) + "db", (width / 10f) * 2.9f, height * 44f / 50f, textPaint);
        canvas.drawText((yRawData.get(6) - 12) + "db", (width / 10f) * 4.6f, height * 44f / 50f, textPaint);
        canvas.drawText((yRawData.get(8) - 12) + "db", (width / 10f) * 6.3f, height * 44f / 50f, textPaint);
        canvas.drawText((yRawData.get(10) - 12) + "db", (width / 10f) * 8f, height * 44f / 50f, textPaint);
    }

    private void drawQText(Canvas canvas) {
        canvas.drawText("Q:", (width / 10f) * 0.2f, height * 49f / 50f, textPaint);
        if (qValues.size() != 5) return;
        // Each Q label is the stored value times 15.5 plus 0.25, so 0 shows as "0.25" and 1 as
        // "15.75"; any list size other than five leaves only the "Q:" caption.
        canvas.drawText(""+(qValues.get(0) * 15.5 + 0.25), (width / 10f) * 1.2f, height * 49f / 50f, textPaint);
        canvas.drawText("" + (qValues.get(1) * 15.5 + 0.25), (width / 10f) * 2.9f, height * 49f / 50f, textPaint);
        canvas.drawText("" + (qValues.get(2) * 15.5 + 0.25), (width / 10f) * 4.6f, height * 49f / 50f, textPaint);
        canvas.drawText("" + (qValues.get(3) * 15.5 + 0.25), (width / 10f) * 6.3f, height * 49f / 50f, textPaint);
        canvas.drawText("" + (qValues.get(4) * 15.5 + 0.25), (width / 10f) * 8f, height * 49f / 50f, textPaint);

    }

    private void drawGLine(Canvas canvas) {
        //draw unit-line: horizontal line SIZE:15 from top to bottom
        linePaint.setStrokeWidth(2);
        for (int i = 0; i < 15; i++) {
            // Lines fall at height/25 times 5 through 19; with height 500 that is y 100 to 380 in
            // steps of 20.
            canvas.drawLine(0, height / 25f * (i + 5), width, height / 25f * (i + 5), linePaint);
        }
        //draw unit-line: vertical line SIZE:14 from left to right
        linePaint.setStrokeWidth(1);
        for (int i = 0; i < 14; i++) {
            // x runs from 0 to 13/14 of the width, so no line is drawn on the right edge.
            canvas.drawLine(width / 14f * i, height / 25f * 5, width / 14f * i, height / 25f * 23, linePaint);
        }
    }

    private void drawAllYLine(Canvas canvas) {
        // x positions of the data points, evenly spread over the width
        xList.clear();
        for (int i = 0; i < yRawData.size(); i++) {
            // Integer division truncates the step: width 1000 with 11 values gives 100, reaching x
            // 1000, but 7 values give 166, leaving the last point at 996.
            xList.add(width / (yRawData.size() - 1) * i);
        }
    }

    /**
     * 画曲线
     *
     * @param canvas
     */
    private void drawScrollLine(Canvas canvas) {
        Point startp = new Point();
        Point endp = new Point();
        // Each pair of neighbours gets its own Path, and fewer than two points draws nothing.
        for (int i = 0; i < mPoints.length - 1; i++) {
            startp = mPoints[i];
            endp = mPoints[i + 1];
            // Shared x of both control points, the midpoint: start x 100 and end x 200 give 150.
            int wt = (startp.x + endp.x) / 2;
            Point point3 = new Point();
            Point point4 = new Point();
            point3.y = startp.y;
            point3.x = wt;
            point4.y = endp.y;
            point4.x = wt;

            // cubic Bezier between two data points; both control points sit at the
            // middle x, one at the start point's y and one at the end point's y
            Path path = new Path();
            path.moveTo(startp.x, startp.y);
            path.cubicTo(point3.x, point3.y, point4.x, point4.y, endp.x, endp.y);
            canvas.drawPath(path, mPaint);
        }

    }

    /**
     * 画折线
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {

        Path mPath = new Path();
        // An empty list returns here; a single point only sets a start, so nothing visible is
        // stroked.
        if (mPoints.length < 1) return;
        mPath.moveTo(mPoints[0].x, mPoints[0].y);// 设置路径起点
        for (int i = 0; i < mPoints.length - 1; i++) {
            mPath.lineTo(mPoints[i + 1].x, mPoints[i + 1].y);// 依次设置其他点
        }
        pathPaint.setColor(Color.parseColor("#00ccff"));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(6);
        // A corner radius of 500 px rounds every joint of the polyline, so it reads as a smooth
        // curve.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(500);
        pathPaint.setPathEffect(cornerPathEffect);
        canvas.drawPath(mPath, pathPaint);// 绘制路径

    }


    /**
     * 根据值获取座标点
     *
     * @return
     */
    private Point[] getPoints() {
        Point[] points = new Point[yRawData.size()];
        for (int i = 0; i < yRawData.size(); i++) {
            // Maps 0 to the bottom of the plot and maxValue to its top: bheight 220, maxValue 24
            // and a value of 12 give 220 - 110 = 110, plus marginTop 80 is 190.
            int y = bheight - (int) (bheight * (yRawData.get(i) / (double) maxValue));
            points[i] = new Point(xList.get(i), y + marginTop);
        }
        return points;
    }

    /**
     * 对控件设置参数
     */
    public void setData(List<Double> yRawData, List<Double> q, ArrayList<String> xRawData, int maxValue, int averageValue) {
        this.qValues = q;
        this.maxValue = maxValue;
        this.averageValue = averageValue;
        // Only a placeholder of the right length; onDraw replaces it with the result of getPoints.
        mPoints = new Point[yRawData.size()];
        this.xRawDatas = xRawData;
        this.yRawData = yRawData;
        // averageValue must be non-zero, as integer division by zero throws; 24 / 4 gives 6.
        spacingHeight = maxValue / averageValue;
        invalidate();
    }

    private int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to nearest: 40dp at density 2 gives 80, at 1.5 gives
        // 60.
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        // Same rounding as dip2px but with scaledDensity, so text follows the user's font scale:
        // 10sp at 3.0 gives 30.
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
