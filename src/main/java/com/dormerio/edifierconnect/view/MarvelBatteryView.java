/*
 * Draws a circular battery gauge: a ring of ten outlined segments, each with a filled band and a
 * thin inner arc, a percentage and title in the middle, and up to thirty blue cells for the
 * charge. onMeasure derives every radius and bounding rectangle from the view width and then
 * builds the static paths through createPath, so drawing depends on a measure pass first.
 * setProgress stores the level and starts a background thread that raises timerCount every 30 ms
 * and calls postInvalidate. While that thread runs, each onDraw rebuilds the cell path with
 * drawBattery, lighting one more cell per tick. drawBattery stops the animation once the target
 * number of cells is lit, and the last cell path keeps being drawn.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.Z;

public class MarvelBatteryView extends View {
    private String TAG = "MarvelBatteryView";
    private Paint paint;
    private Paint paint_inside;
    private Paint paint_arc;
    private Paint paint_font;
    private Paint paint_battery;
    private int radius;
    private int radius_in;
    private int radius_0;
    private int radius_1;
    private int single_arc_Radius;
    private int outsideRadius;
    private int insideRadius;
    private int vW, vH;
    private Path path;
    private Path path_1;
    private Path path_battery;
    private Path storke_mPath;
    private Path path_single_arc;

    private RectF rectF_out;
    private RectF rectF_in;
    private RectF rectF_0;
    private RectF rectF_1;
    private RectF rectf_single_arc;
    private RectF rectF_in_battery;
    private RectF rectF_out_battery;
    private int batteryInRadius;
    private int batteryOutRadius;

    private float outPaddingAngle;
    /**
     * Segments around the ring; each holds itemCount battery cells, so 10 x 3 = 30 cells light at
     * 100 percent.
     */
    private int count = 10;
    private int itemCount = 3;

    private int top_padding;
    private String color_brown = "#c9ad97";
    private String color_blue = "#0094fc";
    private float itemAngle;
    private int cX, cY;

    private String battery_title = "";

    /**
     * Charge level in percent; the centre text shows it as is and drawBattery scales it to a cell
     * count.
     */
    private int progress = 60;

    public MarvelBatteryView(Context context) {
        this(context, null);
    }

    public MarvelBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        battery_title = context.getString(R.string.last_battery);
        //brown
        paint = new Paint();
        paint.setColor(Color.parseColor(color_brown));
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        //inside
        paint_inside = new Paint();
        paint_inside.setColor(Color.parseColor(color_brown));
        paint_inside.setAntiAlias(true);
        paint_inside.setStyle(Paint.Style.FILL);

        //text
        paint_font = new Paint();
        paint_font.setColor(Color.parseColor(color_brown));
        paint_font.setAntiAlias(true);
        paint_font.setStrokeWidth(3);
        paint_font.setTextSize(40);
        paint_font.setTextAlign(Paint.Align.CENTER);


        paint_battery = new Paint();
        paint_battery.setColor(Color.parseColor(color_blue));
        paint_battery.setStrokeWidth(2);
        paint_battery.setAntiAlias(true);

        path = new Path();
        storke_mPath = new Path();
        path_single_arc = new Path();
        path_1 = new Path();
        path_1.setFillType(Path.FillType.WINDING);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        vW = MeasureSpec.getSize(widthMeasureSpec);
        vH = MeasureSpec.getSize(heightMeasureSpec);

        // Every size follows from the width. For a 1080 px width: radius 438, top_padding 108,
        // centre (540, 546), outsideRadius 422, insideRadius 175.
        radius = vW * 13 / 32;
        top_padding = vW / 10;
        cX = vW / 2;
        cY = radius + top_padding;
        outsideRadius = radius - 16;
        insideRadius = radius * 2 / 5;
        rectF_out = new RectF(cX - outsideRadius, cY - outsideRadius,
                cX + outsideRadius, cY + outsideRadius);
        rectF_in = new RectF(cX - insideRadius, cY - insideRadius, cX + insideRadius,
                cY + insideRadius);
        // The filled band lies between radius_0 and radius_1; with insideRadius 175 that is 191 to
        // 239.
        radius_0 = insideRadius + 16;
        rectF_0 = new RectF(cX - radius_0, cY - radius_0, cX + radius_0, cY + radius_0);
        radius_1 = insideRadius + 64;
        rectF_1 = new RectF(cX - radius_1, cY - radius_1, cX + radius_1, cY + radius_1);


        // The thin arc sits 40 px inside the segment outline, at 382 for a 1080 px width.
        single_arc_Radius = outsideRadius - 40;
        rectf_single_arc = new RectF(cX - single_arc_Radius, cY - single_arc_Radius, cX + single_arc_Radius
                , cY + single_arc_Radius);

        //电池区域
        batteryOutRadius = single_arc_Radius - 32;
        // Cells span between these two radii, 255 and 350 for a 1080 px width.
        batteryInRadius = radius_1 + 16;
        rectF_in_battery = new RectF(cX - batteryInRadius, cY - batteryInRadius, cX + batteryInRadius
                , cY + batteryInRadius);
        rectF_out_battery = new RectF(cX - batteryOutRadius, cY - batteryOutRadius, cX + batteryOutRadius
                , cY + batteryOutRadius);

        count = 10;
        // Integer division gives a 36-degree segment and 3.6 degrees of padding at each segment
        // end, so neighbouring segments are 7.2 degrees apart.
        itemAngle = 360 / count;
        outPaddingAngle = itemAngle / 10;
        // Radius of the inner circle drawn in onDraw, 16 px inside the segment outlines.
        radius_in = insideRadius - 16;
        // The paths need cX, cY and the radii above, so they are built only after every size is
        // known.
        createPath();
    }

    /**
     * Stores the new level and starts the fill animation; the thread's postInvalidate redraws the
     * text too.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        startTimer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circles, segment outlines and thin arcs share the brown stroke paint; the band uses
        // the filled paint_inside.
        canvas.drawCircle(cX, cY, radius, paint);
        canvas.drawCircle(cX, cY, radius_in, paint);
        canvas.drawPath(storke_mPath, paint);

        canvas.drawPath(path_1, paint_inside);

        canvas.drawPath(path_single_arc, paint);

        drawTextTitle(canvas);
        drawTextProgress(canvas);
        //电池
        if (isTimer) {
            drawBattery();
        }

        // Null until the first animation frame, so no cells appear before setProgress.
        if (path_battery != null) {
            canvas.drawPath(path_battery, paint_battery);
        }
    }

    private int boundTextWidth(String textString, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(textString, 0, textString.length(), bounds);
        return bounds.width();
    }

    /**
     * Height of the text's tight bounds, used to place the title baseline below the centre.
     */
    private int boundTextHeight(String textString, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(textString, 0, textString.length(), bounds);
        return bounds.bottom - bounds.top;
    }

    private void drawTextTitle(Canvas canvas) {
        // Both text methods share paint_font, so each sets its own size before drawing.
        paint_font.setTextSize(40);
        int h = boundTextHeight(battery_title, paint_font);
        // Baseline one text height plus 8 px below the centre, so the title sits under the
        // percentage.
        float y = cY + h + 8;
        canvas.drawText(battery_title, cX, y, paint_font);
    }

    private void drawTextProgress(Canvas canvas) {
        paint_font.setTextSize(60);
        // Baseline 8 px above the centre, centred horizontally by the paint's CENTER alignment.
        canvas.drawText("" + progress + "%", cX, cY - 8, paint_font);
    }

    /**
     * Written by the timer thread and read on the UI thread in drawBattery; it caps how many cells
     * the current frame may light.
     */
    private volatile int timerCount = 0;
    private int batteryCount = 0;

    private void drawBattery() {
        path_battery = new Path();
        path_battery.setFillType(Path.FillType.WINDING);
        batteryCount = 0;
        for (int i = 0; i < count; i++) {
            // Same segment bounds as createPath: the ring starts 72 degrees anticlockwise of three
            // o'clock, so segment 0 spans -68.4 to -39.6 degrees.
            float startAngle = -(itemAngle * 2) + i * itemAngle + outPaddingAngle;
            float endAngle = -(itemAngle * 2) + (i + 1) * itemAngle - outPaddingAngle;
            float sweepAngle = (endAngle - startAngle);
            // Removes the 2-degree inset at each end and splits the rest into three cells: (28.8 -
            // 4) / 3, about 8.27 degrees each.
            sweepAngle = (sweepAngle - 4) / 3;
            startAngle += 2;
            // Target cell count, truncated: progress 60 gives 60 * 10 * 3 / 100 = 18, 45 gives 13,
            // 100 gives 30 and 0 gives 0.
            int res = progress * count * itemCount / 100;
            for (int j = 0; j < itemCount; j++) {
                if (batteryCount < res) {
                    if (isTimer) {
                        // Lights at most timerCount cells, so the arc grows one cell per tick; at
                        // tick 5 only the first five cells are added.
                        if (batteryCount < timerCount) {
                            batteryCount++;
                            com.dormerio.edifierconnect.utile.Z.Log(TAG, "batteryCount:" + batteryCount);
                            // Each cell is trimmed by 0.5 degrees at both ends, leaving a 1-degree
                            // gap between neighbours.
                            drawBatteryItemContent(startAngle + j * sweepAngle + 0.5f, startAngle + (j + 1) * sweepAngle - 0.5f, sweepAngle - 1);
                        }
                    } else {
                        batteryCount++;
                        com.dormerio.edifierconnect.utile.Z.Log(TAG, "batteryCount:" + batteryCount);
                        drawBatteryItemContent(startAngle + j * sweepAngle + 0.5f, startAngle + (j + 1) * sweepAngle - 0.5f, sweepAngle - 1);
                    }
                } else {
                    // Reached once the target count is lit, which ends the animation at that
                    // frame; with 0 target cells the first frame stops it, and with 30 this branch
                    // never runs and the thread's own limit ends it.
                    stopTimer();
                }
            }
        }
    }

    /**
     * Shared by the UI thread and the timer thread; every write to it, timerCount and timerThread
     * happens under the view's monitor.
     */
    private volatile boolean isTimer = false;
    /**
     * Latest timer thread; an older thread still sleeping sees the mismatch and exits instead of
     * ticking alongside the new one.
     */
    private Thread timerThread;

    /**
     * The background thread ticks every 30 ms for at most 30 ticks, about 0.9 s, which is enough
     * to light all 30 cells. drawBattery resets batteryCount so each frame recounts from the first
     * cell.
     */
    private void startTimer() {
        // Only one animation runs at a time; a call during one just leaves the new progress for
        // later frames.
        if (isTimer) return;
        com.dormerio.edifierconnect.utile.Z.Log(TAG, "startTimer2");
        Thread thread = new Thread(() -> {
            while (isTimer) {
                synchronized (MarvelBatteryView.this) {
                    // Exits if stopTimer ran meanwhile or a newer thread has been started.
                    if (!isTimer || timerThread != Thread.currentThread()) return;
                    // After 30 increments the thread ends the animation itself and resets the
                    // counter.
                    if (timerCount > 29) {
                        isTimer = false;
                        timerCount = 0;
                        return;
                    }
                    timerCount++;
                }
                com.dormerio.edifierconnect.utile.Z.Log(TAG, "timerCount:" + timerCount);
                // postInvalidate because this is not the UI thread; the resulting onDraw calls
                // drawBattery with the new count.
                postInvalidate();
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        );
        synchronized (this) {
            isTimer = true;
            timerCount = 0;
            timerThread = thread;
        }
        thread.start();
    }

    /**
     * Runs on the UI thread from drawBattery; the timer thread sees the cleared flag on its next
     * check and exits.
     */
    private void stopTimer() {
        synchronized (this) {
            isTimer = false;
            timerCount = 0;
        }
    }

    /**
     * 画区域
     */
    private void createPath() {
        // Reset first because onMeasure can run more than once and addArc would otherwise append
        // duplicate segments.
        storke_mPath.reset();
        path_single_arc.reset();
        path_1.reset();
        for (int i = 0; i < count; i++) {
            float startAngle = -(itemAngle * 2) + i * itemAngle + outPaddingAngle;
            float endAngle = -(itemAngle * 2) + (i + 1) * itemAngle - outPaddingAngle;
            float sweepAngle = (endAngle - startAngle);
            // The outline uses the full padded span; the band and thin arc are inset 2 degrees at
            // each end.
            drawArc(startAngle, endAngle, sweepAngle);
            drawItemContent(startAngle + 2, endAngle - 2, sweepAngle - 4);
        }
    }

    private void drawArc(float startAngle, float endAngle, float sweepAngle) {
        storke_mPath.addArc(rectF_out, startAngle, sweepAngle);
        storke_mPath.addArc(rectF_in, startAngle, sweepAngle);
        // Radial edges join the outer and inner arcs at each segment end; moveTo keeps each edge a
        // separate contour.
        storke_mPath.moveTo(getPointX(startAngle, outsideRadius), getPointY(startAngle, outsideRadius));
        storke_mPath.lineTo(getPointX(startAngle, insideRadius), getPointY(startAngle, insideRadius));
        storke_mPath.moveTo(getPointX(endAngle, outsideRadius), getPointY(endAngle, outsideRadius));
        storke_mPath.lineTo(getPointX(endAngle, insideRadius), getPointY(endAngle, insideRadius));
    }

    private void drawItemContent(float startAngle, float endAngle, float sweepAngle) {
        path_single_arc.addArc(rectf_single_arc, startAngle, sweepAngle);
        // One band piece: an arc at radius_1 and an arc at radius_0 joined by radial lines, filled
        // with paint_inside in onDraw.
        path_1.moveTo(getPointX(startAngle, radius_1), getPointY(startAngle, radius_1));
        path_1.addArc(rectF_1, startAngle, sweepAngle);
        path_1.lineTo(getPointX(endAngle, radius_0), getPointY(endAngle, radius_0));
        path_1.addArc(rectF_0, startAngle, sweepAngle);
        path_1.lineTo(getPointX(startAngle, radius_1), getPointY(startAngle, radius_1));
    }

    private void drawBatteryItemContent(float startAngle, float endAngle, float sweepAngle) {
        // Same construction as a band piece, between batteryOutRadius and batteryInRadius, filled
        // with the blue battery paint.
        path_battery.moveTo(getPointX(startAngle, batteryOutRadius), getPointY(startAngle, batteryOutRadius));
        path_battery.addArc(rectF_out_battery, startAngle, sweepAngle);
        path_battery.lineTo(getPointX(endAngle, batteryInRadius), getPointY(endAngle, batteryInRadius));
        path_battery.addArc(rectF_in_battery, startAngle, sweepAngle);
        path_battery.lineTo(getPointX(startAngle, batteryOutRadius), getPointY(startAngle, batteryOutRadius));
    }

    /**
     * Polar to screen coordinates around the centre, angles in degrees as Path.addArc uses them: 0
     * at three o'clock, increasing clockwise because y grows downward; angle 90 with r 100 gives
     * (cX, cY + 100).
     */
    private float getPointX(float angle, int r) {
        return (float) (cX + Math.cos(Math.toRadians(angle)) * r);
    }

    private float getPointY(float angle, int r) {
        return (float) (cY + Math.sin(Math.toRadians(angle)) * r);
    }
}
