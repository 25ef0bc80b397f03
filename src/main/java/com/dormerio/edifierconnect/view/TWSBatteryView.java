/*
 * Draws a circular battery gauge for one earbud: a grey ring, then either an off-line label or a
 * coloured arc with a percentage and an L or R letter. onMeasure fixes the drawing size and the
 * ring's bounding rectangle. onDraw reads that rectangle together with the state set through
 * setOffLine, setProgress and setLOrR, and each setter requests a redraw.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;

public class TWSBatteryView extends View {

    /**
     * Fallback size in pixels, kept for any dimension not measured as EXACTLY, for example under
     * wrap_content.
     */
    private int width = 50;
    private int height = 50;
    private Rect rect = new Rect();
    private RectF rectF;


    // 描边弧的宽度
    private int strokeWidth = 6;

    // 背景圆弧的颜色
    private int arcBgColor = Color.parseColor("#e9e9e9");
    /**
     * Arc colours indexed by battery band in onDraw. Calling getResources here works because field
     * initializers run after the View constructor has returned.
     */
    private int[] arcProgressColor = {Color.RED,
            getResources().getColor(R.color.color_selected),
            Color.GREEN};
    private String offLineStr = getResources().getString(R.string.off_line);

    // 文字的颜色
    private int textBatteryColor = Color.BLACK;
    private int textLRColor = Color.parseColor("#a3a3a3");

    //画笔
    private Paint arcPaint;
    private Paint textPaint;

    private int LOrR = 1;
    private int progress;
    private boolean offLine;



    public TWSBatteryView(Context context) {
        this(context, null);
    }

    public TWSBatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TWSBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置画笔的颜色
        arcPaint.setColor(arcBgColor);
        // 设置画笔风格：描边弧
        arcPaint.setStyle(Paint.Style.STROKE);
        // 设置描边的宽度
        arcPaint.setStrokeWidth(strokeWidth);

        // 实例化文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textBatteryColor);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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

        // The 6-pixel stroke is centred on the path, so insetting by it keeps the ring inside the
        // view; a 50x50 view gives a box from 6 to 44.
        rectF = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
    }

    // 绘制控件里面的所有图形
    @Override
    protected void onDraw(Canvas canvas) {
        // 1. 绘制背景圆弧（360°）
        // 第一个参数就是弧形所占的矩形边界。
        // 第二个参数是开始角度。
        // 第三个参数是扫过的角度（度量单位是角度而不是弧度，正值是顺时针移动而负值则是逆时针）。
        // 第四个参数为true则生成一个饼状图（会连接到中心），为false则生成一个扇形那样的弧线。
        // 第五个参数就是画笔对象了。
        arcPaint.setColor(arcBgColor);
        canvas.drawArc(rectF, 0, 360, false, arcPaint);

        if (offLine) {
            textPaint.setColor(textLRColor);
            // When off-line only the ring and this label are drawn and progress is ignored. A
            // 200-pixel-wide view gives text size 44.4, and the label is centred from its measured
            // bounds with the baseline a little below the middle.
            textPaint.setTextSize(width / 4.5f);
            textPaint.setFakeBoldText(true);
            textPaint.getTextBounds(offLineStr, 0, offLineStr.length(), rect);
            int dx = rect.width();
            int dy = rect.height();
            canvas.drawText(offLineStr, (width) / 2 - dx / 2, height / 2f + dy / 2.2f, textPaint);
            return;
        }
        // Picks the colour band: below 30 is red, 30 to 89 the middle colour, and 90 or more
        // green.
        int color = progress < 30 ? 0 : (progress < 90 ? 1 : 2);

        // The arc starts at the top (-90 degrees) and the negative sweep runs counter-clockwise at
        // 3.6 degrees per percent, so 50 sweeps -180 degrees and 100 closes the ring.
        arcPaint.setColor(arcProgressColor[color]);
        // 2. 绘制进度的圆弧
        canvas.drawArc(rectF, -90, -progress * 3.6f, false, arcPaint);


        // 3. 绘制文字
        textPaint.setColor(textBatteryColor);
        // width / 4 is integer division before the float conversion, so a 150-pixel view gives 37,
        // not 37.5.
        textPaint.setTextSize(width / 4);
        textPaint.setFakeBoldText(true);
        textPaint.getTextBounds(progress + "%", 0, (progress + "%").length(), rect);
        int proDx = rect.width();
        int proDy = rect.height();
        canvas.drawText(progress + "%", width / 2 - proDx / 2, height / 1.9f + proDy, textPaint);

        textPaint.setColor(textLRColor);
        textPaint.setTextSize(width / 5);
        textPaint.setFakeBoldText(false);
        String title = LOrR == 1 ? "L" : "R";
        textPaint.getTextBounds(title, 0, title.length(), rect);
        int titleDx = rect.width();
        canvas.drawText(title, width / 2 - titleDx / 2, height / 2.5f, textPaint);
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
        // postInvalidate schedules the redraw on the UI thread, so these setters may be called
        // from other threads.
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setLOrR(int lOrR) {
        LOrR = lOrR;
        postInvalidate();
    }
}
