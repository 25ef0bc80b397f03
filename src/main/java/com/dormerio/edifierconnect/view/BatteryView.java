/*
 * Draws a battery level as a grey ring with a gradient arc over it, plus a percentage and a label
 * in the middle. onMeasure derives every size from the view width and builds the arc's gradient
 * shader, so it must run before onDraw. setBattery stores the level and requests a redraw. The
 * level lives in a static field, so every instance shows the last value set on any of them.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;

public class BatteryView extends View {

    private Paint ringPaint;// 绘制ring的画笔
    private Paint arcPaint;// 绘制进度圆弧的画笔
    private Paint textPaint;

    private int mStrokeWidth = 50;// 画笔宽度

    private RectF rectF;

    private int radius;// 圆环半径

    private int vW;// view的宽
    private int vH;// view的高

    private int[] colors = {Color.parseColor("#2299f3"), Color.parseColor("#3fccfc"), Color.parseColor("#0263e9"),Color.parseColor("#2299f3")};

    private float[] positions = {0,0.25f,0.75f,1};

    private int cX;// 圆心的x坐标
    private int cY;// 圆心的y坐标

    private Context context;

    /**
     * Static, so it is shared by all instances; it starts at 98 until setBattery is called.
     */
    private static int progress = 98;// 进度

    private int top_padding;
    private String last_battery = "";

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        last_battery = context.getString(R.string.last_battery);
        ringPaint = new Paint();
        ringPaint.setColor(Color.parseColor("#dbdbdb"));
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setAntiAlias(true);
    }

    public void setBattery(int level){
        progress = level;
        invalidate();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        vW = MeasureSpec.getSize(widthMeasureSpec);
        vH = MeasureSpec.getSize(heightMeasureSpec);

        // All geometry scales with the width only; for vW 300 this gives radius 100, top_padding
        // 30, centre (150, 130) and stroke 30.
        radius = vW * 5 / 15;
        top_padding = vW / 10;

        cX = vW / 2;
        cY = top_padding + radius;

        mStrokeWidth = vW / 10;

        // 圆环所在矩形对象
        rectF = new RectF(cX - radius, cY - radius, cX + radius, cY + radius);

        ringPaint.setStrokeWidth(mStrokeWidth);
        arcPaint.setStrokeWidth(mStrokeWidth);
        // The gradient is centred on the ring and rebuilt on each measure, so it follows size
        // changes.
        SweepGradient sweepGradient = new SweepGradient(cX, cY , colors, positions);
        arcPaint.setShader(sweepGradient);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(cX, cY, radius, ringPaint);

        // Levels 94 to 99 are drawn as 94, and the clamp is written back to progress, so the text
        // also reads 94%.
        if (progress >= 94 && progress < 100) {
            progress = 94;
        }
        // The maths is integer before the float conversion: 33 gives 11880 / 100 = 118 degrees,
        // and 100 gives a full 360.
        float currentAngle = progress * 360 / 100;

        // 绘制进度圆弧，这里是蓝色
        canvas.drawArc(rectF, -90, currentAngle, false, arcPaint);

        textPaint.setTextSize(70f);
        String progress_text = progress+"%";
        Rect bounds = new Rect();
        textPaint.getTextBounds(progress_text, 0, progress_text.length(), bounds);
        // The baseline sits one text height above the centre, which puts the percentage in the
        // upper half; x is centred by subtracting half the measured width.
        canvas.drawText(progress_text, cX - bounds.width()/2, cY - bounds.height(), textPaint);

        textPaint.setTextSize(40f);
        Rect labelBounds = new Rect();
        textPaint.getTextBounds(last_battery, 0, last_battery.length(), labelBounds);
        // The label baseline sits one label height below the centre, under the percentage.
        canvas.drawText(last_battery, cX - labelBounds.width()/2, cY + labelBounds.height(), textPaint);
    }
}
