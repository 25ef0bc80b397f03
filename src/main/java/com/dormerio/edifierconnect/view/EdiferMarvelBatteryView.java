/*
 * Shows a battery level as a white ring arc under a background bitmap, with a large percentage and
 * a caption centred in the view. onMeasure sizes the ring, stroke and bitmap target from the
 * measured width and height, and onDraw paints them using the current progress. setProgress plays
 * a sound and then animates progress up from zero, redrawing on every frame.
 */
package com.dormerio.edifierconnect.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;

public class EdiferMarvelBatteryView extends View {

    /**
     * 获取宽、高
     */

    private int width, height;
    private Rect rectBg, rectMapBg;
    private RectF rectFPragress;
    private float pragressWidth;
    private int progress = 0;
    private Paint bgPaint, pragressPaint, textPaint;
    private Bitmap bg;
    public EdiferMarvelBatteryView(Context context) {
        this(context, null);
    }

    public EdiferMarvelBatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdiferMarvelBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 设置View的宽、高
         * 若MeasureSpec的测量模式设置为MeasureSpec.EXACTLY(即布局文件中设置为固定值 / match_parent), 则设置View的宽、高为父控件赋予的值(即MeasureSpec中的Size值)
         */
        int iWidthMode = MeasureSpec.getMode(widthMeasureSpec);//解析父控件希望子View的测量模式
        int iWidthSize = MeasureSpec.getSize(widthMeasureSpec);//解析父控件希望子View的大小

        int iHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int iHeigthSize = MeasureSpec.getSize(heightMeasureSpec);


        // Width and height are taken only in EXACTLY mode; otherwise they keep their earlier
        // values, which start at 0.
        if (iWidthMode == MeasureSpec.EXACTLY) {
            //固定值或者是march_parent
            width = iWidthSize;
        }
        if (iHeightMode == MeasureSpec.EXACTLY) {
            //固定值或者是march_parent
            height = iHeigthSize;
        }
        // One twelfth of the width; at width 300 the stroke is 25 and the arc rectangle spans 40
        // to 260 on each axis.
        pragressWidth = width * (0.25f / 3);
        pragressPaint.setStrokeWidth(pragressWidth);
        rectBg.set(0, 0, width, height);
        // The whole bitmap is used as the source and stretched to fill the view.
        rectMapBg.set(0, 0, bg.getWidth(), bg.getHeight());
        rectFPragress.set(width * 0.133333f, height * 0.133333f, width - width * 0.133333f, height - height * 0.133333f);
        setMeasuredDimension(width, height);
    }

    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pragressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dip2px(35));
        pragressPaint.setStyle(Paint.Style.STROKE);
        pragressPaint.setColor(Color.WHITE);
        bg = BitmapFactory.decodeResource(getResources(), R.mipmap.marvel_battery_bg);
        rectBg = new Rect();
        rectMapBg = new Rect();
        rectFPragress = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The arc starts 15 degrees clockwise from the top, because 0 degrees points right, and
        // sweeps 3.6 degrees per percent, so 50 gives a half ring.
        canvas.drawArc(rectFPragress, -75, 360 * 0.01f * progress, false, pragressPaint);
        // Painted after the arc, so the bitmap covers the arc wherever the bitmap is opaque.
        canvas.drawBitmap(bg, rectMapBg, rectBg, bgPaint);

        textPaint.setFakeBoldText(true);
        textPaint.setTypeface(Typeface.SERIF);
        textPaint.setTextSize(dip2px(35));
        // The text offsets are raw pixels, not dp: the percentage is drawn 20 px above centre and
        // the caption 60 px below.
        drawText(canvas, textPaint, progress + "%", -20);
        textPaint.setFakeBoldText(false);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(dip2px(12));
        drawText(canvas, textPaint, getResources().getString(R.string.last_battery), 60);
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; 35 dp at density 3 is 105.5, which truncates to 105.
        return (int) (dpValue * scale + 0.5f);
    }

    private void drawText(Canvas canvas, Paint paint, String curProgressStr, float rate) {
        Rect r = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // This baseline centres the font's top-to-bottom box vertically in the view; rate then
        // shifts it.
        int baseline = (r.bottom + r.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(curProgressStr, r.centerX(), baseline + rate, paint);
    }

    private void updateProgress(int i) {
        progress = i;
        invalidate();
    }

    public void setProgress(int batteryValue) {
        DormerioApplication.soundUtils.playSound(2, 0);
        // Each call restarts the count at 0 and climbs to batteryValue over 600 ms after a 50 ms
        // delay.
        ValueAnimator va = ValueAnimator.ofInt(0, batteryValue);
        va.setDuration(600);
        va.setStartDelay(50);
        va.setRepeatCount(0);
        va.addUpdateListener(animation -> updateProgress((int) animation.getAnimatedValue()));
        va.start();
    }
}
