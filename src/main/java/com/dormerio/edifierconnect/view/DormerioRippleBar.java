/*
 * Draws a round battery gauge: a ring, a circle-clipped gray disc, two phase-shifted filled waves
 * whose height follows the level, centered text, and bubbles drifting outward from the disc edge.
 * The setInputProgress methods map a 0–100 value to textProgress (the shown number) and progress
 * (the wave height, as a percent of view height). Once openAnimate is false, each onDraw schedules
 * the next one 20 ms later, so waves scroll and bubbles move continuously. onMeasure must run
 * before drawing means anything, because width and height start at 0 and most sizes are derived
 * from width there.
 */
package com.dormerio.edifierconnect.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DormerioRippleBar extends View {



    private static final String TAG = "DormerioRippleBar";
    /**
     * Half-width of one quadratic segment's control spacing; each segment spans 2*cycle, so one
     * full up-down wave is 4*cycle wide. onMeasure overwrites it with 27% of width.
     */
    private int cycle = 250;
    /**
     * Vertical offset of each control point from the wave's baseline; onMeasure resets it to 10%
     * of width.
     */
    private int waveHeight = 90;
    private int width;
    private int height;
    /**
     * Wave level as a percent of view height, measured from the bottom; onDraw turns it into the
     * baseline y.
     */
    private int progress = 0;
    int duration = 500;
    /**
     * The percentage shown as text; it is also 0 in the offline check and bubbles are hidden while
     * it is 0.
     */
    private int textProgress = 0;
    /**
     * Pixels added to each wave's x per frame, on top of ceil(width*0.0054).
     */
    private int translateX = 5;
    /**
     * True while a value animation runs; bubbles are skipped and the 20 ms redraw loop is not
     * posted.
     */
    private boolean openAnimate = true;
    private boolean autoIncrement = false;
    private int bubbleColor = Color.parseColor("#4f99fe");
    private int[] colors1 = {Color.parseColor("#998FC8FD"), Color.parseColor("#997FD7FD")};
    private int[] colors2 = {Color.parseColor("#09effd"), Color.parseColor("#4f99fe")};
    private int rippleCount = 10;
    private Path circlePath;
    private Path path1;
    private Path path2;
    private Paint paint1;
    private Paint paint2;
    private Paint circlePaint;
    private Paint textPaint;
    private Paint arcPaint;
    private Point startPoint1;
    private Point startPoint2;
    private OnlineStateListener onlineStateListener;
    private boolean isSocOfBox = false;

    public DormerioRippleBar(Context context) {
        this(context, null);
    }

    public DormerioRippleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DormerioRippleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Live bubble state, mutated in place by every onDraw pass.
     */
    private List<DormerioRipple> ripples = new ArrayList<>();
    /**
     * Speed table; a bubble's speed is picked from it at random, and onMeasure rescales it for
     * small views.
     */
    private float plus[] = {0.8f, 0.9f, 1f, 1.2f, 1.4f, 1.6f, 1.8f, 1.9f, 2f, 2.1f};
    Random random = new Random();

    private void init(Context context){
        // The view draws into a software layer, so clipPath and the gradient paths are rendered on
        // the CPU every frame.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        circlePath = new Path();
        path1 = new Path();
        path2 = new Path();

        paint1 = new Paint();
        paint2 = new Paint();
        paint1.setAntiAlias(true);
        // When the constructor calls init, width is still 0, so the stroke widths and text size
        // set here come out 0; onMeasure assigns the real sizes.
        paint1.setStrokeWidth(dip2px(width * 0.0054f));// 画笔宽度  正弦曲线的像素
        paint1.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(dip2px(width * 0.0054f));
        paint2.setStyle(Paint.Style.FILL);
        startPoint1 = new Point();
        startPoint2 = new Point();

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(dip2px(width * 0.0054f)); // 线宽
        circlePaint.setStyle(Paint.Style.STROKE); // 空心
        circlePaint.setAntiAlias(true); // 抗锯齿
        circlePaint.setColor(Color.parseColor("#DBDBDB"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 抗锯齿
        textPaint.setTextSize(dip2px(width * 0.065f)); // 字体大小
        textPaint.setFakeBoldText(true); // 粗体
        textPaint.setColor(Color.parseColor("#ffffff")); // 填充颜色

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor("#8be7fb"));

        arcPaint.setStyle(Paint.Style.STROKE);

        arcPaint.setStrokeWidth(width * 0.0076f);

        if (rippleCount > 100) {
            throw new RuntimeException(getClass().getName()+"漫步者菜鸡程序猿温馨提醒：搞这么多气泡你是想绑腰上飞上天和太阳肩并肩？");
        }

        for (int i = 0; i < rippleCount; i++) {
            // Angles are random radians in [0, 6.27]; with width 0 here each bubble starts with
            // radius 0 and only grows once drawn.
            ripples.add(new DormerioRipple(random.nextInt(628)/100f, plus[random.nextInt(10)]));
        }
    }

    /**
     * Implement this to do your drawing.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outer ring, drawn before the clip so it sits just outside the disc of radius width/3.
        canvas.drawCircle(width/2f,height/2f,width/3f + width*0.016f,arcPaint);// 绘制圆环

        // Bubbles move only after an animation has finished and while a non-zero value is shown.
        if (!openAnimate && textProgress != 0){
            for (int i = 0; i < ripples.size(); i++) {
                DormerioRipple ripple = ripples.get(i);
                // Each bubble sits at angle ripple.angle, at width/3 plus its distance from the
                // center, i.e. just past the disc edge.
                float x = (float)((width/3 + ripple.distance) * Math.cos(ripple.angle));
                float y = (float)((width/3 + ripple.distance) * Math.sin(ripple.angle));
                canvas.drawCircle(x + width/2f,y + height/2f,ripple.radius,ripple.paint);
                ripple.distance += ripple.speed;
                ripple.radius += width * 0.000217f;
                // Alpha fades by speed*1.33 per frame, floored at 0; for speed 1.5 it drops by 2,
                // from 200 to 198.
                ripple.paint.setAlpha((int) (ripple.paint.getAlpha()-ripple.speed*1.33333f<0?0:ripple.paint.getAlpha()-ripple.speed*1.33333f));
                // Once a bubble has travelled past width/7, it is reused: sent back near the edge
                // with a new angle, speed and full alpha.
                if (ripple.distance > width/7f){
                    ripple.distance = width * 0.01f;
                    ripple.angle = random.nextInt(628)/100f;
                    ripple.radius = width * 0.01f;
                    ripple.paint.setAlpha(200);
                    ripple.speed = plus[random.nextInt(10)];
                }
            }
        }

        // 绘制水波
        circlePath.reset();
        circlePath.addCircle(width / 2f, height / 2f, width/3f, Path.Direction.CW);
        // Everything drawn after this, waves and text included, is confined to the disc of radius
        // width/3.
        canvas.clipPath(circlePath); // 裁剪成圆形路径
        // drawPaint fills the whole clipped disc with the gray color regardless of the paint's
        // stroke style.
        canvas.drawPaint(circlePaint); // canvas背景色
        canvas.drawCircle(width / 2f, height / 2f, width/3f, circlePaint); // 灰色大圆环

        // For height 400 and progress 50 the baseline is y=200; progress 100 would put it at the
        // top edge.
        startPoint1.y = (int) (height - ((progress / 100d) * height));
        path1.moveTo(startPoint1.x, startPoint1.y);
        int k = 1;
        for (int i = 1; i <= 8; i++) {
            if (i % 2 == 0) {
                // Segment i runs from x+2*cycle*(i-1) to x+2*cycle*i with its control point at the
                // middle (k=1,3,5…), alternating above and below the baseline; eight segments
                // cover 16*cycle.
                path1.quadTo(startPoint1.x + cycle * k, startPoint1.y + waveHeight, startPoint1.x + cycle * 2 * i, startPoint1.y);//绘制正弦曲线
            } else {
                path1.quadTo(startPoint1.x + cycle * k, startPoint1.y - waveHeight, startPoint1.x + cycle * 2 * i, startPoint1.y);
            }
            k += 2;
        }
        // Closing down to the bottom corners turns the curve into a filled region under the wave.
        path1.lineTo(width, height);  //移动到控件右下角点
        path1.lineTo(startPoint1.x, height); //移动到控件左下角
        path1.lineTo(startPoint1.x, startPoint1.y); // 移动到第一个点
        path1.close();

        // Vertical gradient from the bottom up to the wave baseline; colors1 fills the back wave.
        LinearGradient linearGradient = new LinearGradient(
                0, height,
                0, startPoint1.y,
                colors1, null, Shader.TileMode.CLAMP);
        paint1.setShader(linearGradient);

        canvas.drawPath(path1, paint1);

        // Paths are appended to with moveTo each frame, so they must be reset or the shapes would
        // pile up.
        path1.reset();
        startPoint2.y = (int) (height - ((progress / 100d) * height));
        path2.moveTo(startPoint2.x, startPoint2.y);
        int l = 1;
        for (int i = 1; i <= 8; i++) {
            if (i % 2 == 0) {
                path2.quadTo(startPoint2.x + cycle * l, startPoint2.y + waveHeight, startPoint2.x + cycle * 2 * i, startPoint2.y);//绘制正弦曲线
            } else {
                path2.quadTo(startPoint2.x + cycle * l, startPoint2.y - waveHeight, startPoint2.x + cycle * 2 * i, startPoint2.y);
            }
            l += 2;
        }
        path2.lineTo(width, height);  //移动到控件右下角点
        path2.lineTo(startPoint2.x, height); //移动到控件左下角
        path2.lineTo(startPoint2.x, startPoint2.y); // 移动到第一个点
        path2.close();

        LinearGradient linearGradient2 = new LinearGradient(
                0, height,
                0, startPoint2.y,
                colors2, null, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient2);

        //绘制的位置 从顶部往下计数
        canvas.drawPath(path2, paint2);

        //绘制数值
        textPaint.setTextSize(dip2px(width * 0.07f));
        // Offline label is shown only when the first character of MyUtils.getBits for
        // deviceFunction[0] is '1' and the shown value is 0.
        if ((MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]).charAt(0)) == '1'
                &&textProgress ==0){//如果耳机离线 并且 上报的电量是0 则显示离线状态

            Log.i(TAG, "<---------------off_line-------->");
            textPaint.setTextSize(dip2px(width * 0.06f));
            drawText(canvas, textPaint, getResources().getString(R.string.off_line), 0);

        }else {//默认显示 百分比和 ‘上次电量’

            // The percentage is lifted above center and the label below it; the label's offset is
            // raw pixels, not converted by dip2px.
            drawText(canvas, textPaint, textProgress + "%", -dip2px(width * 0.03f));

            textPaint.setTextSize(dip2px(width * 0.04f));
            drawText(canvas, textPaint, getResources().getString(R.string.last_battery), (int) (width * 0.1f));

        }


        // 无限循环移动路径
        if ((startPoint1.x + translateX) >= 0){
            // Jumping back one full wave period (4*cycle) keeps the curve looking identical, so
            // scrolling appears endless.
            startPoint1.x = -cycle * 4;
        }
        // Example width 1000: translateX 5 plus ceil(5.4)=6 moves each wave 11 px per frame, and
        // it is reset from about -1080 once it reaches 0.
        startPoint1.x += translateX + Math.ceil(width * 0.0054);
        if ((startPoint2.x + translateX) >= 0){
            startPoint2.x = -cycle * 4;
        }
        startPoint2.x += translateX + Math.ceil(width * 0.0054);
        // Nothing shown sets autoIncrement to true; when true, progress climbs 1 per frame and
        // wraps from 100 to 0.
        if (autoIncrement) { // 自增量  告诉view需要动画效果
            if (progress >= 100){
                progress = 0;
            } else{
                progress += 1;
            }
        }

        path2.reset();

        if (!openAnimate) {
            // Self-scheduling redraw loop; it stops only while openAnimate is true.
            postInvalidateDelayed(20); // 根据指定延迟时间
        }
    }

    // 为true时不绘制文字
    public void setSOCState(boolean isSoc) {
        // When true, drawText returns at once, so no text is drawn.
        this.isSocOfBox = isSoc;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Width and height change only for exact measure specs; otherwise they keep their previous
        // values, 0 at first.
        if (specModeWidth == MeasureSpec.EXACTLY){
            width = specSizeWidth;
        }

        if (specModeHeight == MeasureSpec.EXACTLY){
            height = specSizeHeight;
        }

        // Measuring resets both wave phases; the second wave starts cycle pixels, a quarter
        // period, ahead of the first.
        startPoint1.set(-cycle * 2, height / 2);
        startPoint2.set(-cycle, height / 2);

        float divider = 1f;

        if (width < 300){//气泡
            if (rippleCount != 6) {
                // Recreated only when the count differs, so repeated measure passes don't reset
                // the bubbles; these bubbles draw speeds from the table before it is scaled below.
                setRippleCount(6);
            }
            divider = 0.4f;//气泡收缩比例
        }

        // Scaled speeds apply to new bubbles and to bubbles as they are reused in onDraw.
        plus = new float[]{0.8f * divider, 0.9f * divider, 1f * divider, 1.2f * divider, 1.4f * divider, 1.6f * divider, 1.8f * divider,
                1.9f * divider, 2f * divider, 2.1f * divider};
        // Any value given through setCycle, setWaveHeight or setTranslateX is replaced here on the
        // next measure.
        cycle = (int) (width * 0.27f);
        waveHeight = (int) (width * 0.1);//curve 曲线高度
        translateX = (int) (width * 0.0054);

        textPaint.setTextSize((dip2px(width * 0.066f)));
        arcPaint.setStrokeWidth(width * 0.0075f);
        paint1.setStrokeWidth(dip2px(width * 0.0054f));
        paint2.setStrokeWidth(dip2px(width * 0.0054f));
        int widthPx = dip2px(width * 0.0054f);
        Log.d(TAG, "width:" + width+",widthPx:"+widthPx);
        circlePaint.setStrokeWidth(dip2px(width * 0.0054f)); // 线宽

        Log.d(TAG, "width: "+width+" height: "+height);
    }

    private void drawText(Canvas canvas, Paint paint, String text, int offset) {
        if (isSocOfBox) {
            return;
        }
        //精确计算Y坐标  文字居中
        Rect bounds = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Baseline that centers the glyph box vertically in the view: the midpoint of the bounds
        // minus half of fontMetrics top plus bottom.
        int baseLineY = (bounds.bottom + bounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);// 居中

        canvas.drawText(text, bounds.centerX(), baseLineY + offset, paint);
    }


    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; 5.4 dp at density 3 is 16.2,
        // giving 16.
        return (int) (dpValue * scale + 0.5f);
    }

    // =================api==========================================================

    /**
     * 设置波的宽度 正弦曲线中相邻的两个点 的宽度
     * @param cycle cycle
     */
    public void setCycle(int cycle) {
        // Takes effect on the next frame, but onMeasure overwrites it.
        this.cycle = cycle;
        invalidate();
    }

    /**
     * 设置波的高度 正弦曲线波前
     * @param waveHeight
     */
    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }


    /**
     * 输入实时范围值
     *
     * @param inputProgress 范围[0,100]
     */
    public void setInputProgress(int inputProgress) {
        // Out-of-range input throws here, unlike setInputProgressAsAnim, which ignores it.
        if (inputProgress > 100 || inputProgress < 0) {
            throw new RuntimeException(getClass().getName()+"请设置[0,100]之间的值");
        }
        textProgress = inputProgress;
        // Clearing openAnimate starts the continuous 20 ms redraw loop and shows bubbles.
        openAnimate = false;
        // Maps the 0–100 value onto a wave level of 12 up to about 88, so the water never sits at
        // the very bottom or top of the disc; 0 gives 12.
        progress = (int) Math.ceil(inputProgress * 0.76 + 12); // 波开口不能小于12，向上取整
        autoIncrement = false;
        invalidate();
    }

    /**
     * 设置波浪移动的大小
     */
    public void setTranslateX(int translateX) {
        // No invalidate; the new step applies on the next frame and is replaced by the next
        // onMeasure.
        this.translateX = translateX;
    }

    /**
     * 输入带有渐变动画的值 范围是[0,100]
     *
     * @param progress 正数
     */
    public void setInputProgressAsAnim(final int progress) {
        if (progress > 100 || progress < 0) {
            return;
        }
        Log.i(TAG, "progress:"+progress);
        // A repeat of the current value is ignored; otherwise textProgress is set to the target
        // before counting up to it.
        if (textProgress == progress){
            return;
        }
        textProgress = progress;
        autoIncrement = false;
        openAnimate = true;
        // Always counts up from 0, so the text and wave refill from empty on every call.
        ValueAnimator animator = ValueAnimator.ofInt(0,progress);
        animator.setDuration(duration);
        animator.setTarget(progress);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // progress is the field; the lambda's progress is the target value.
            this.progress = (int) Math.ceil(value * 0.76 + 12);
            // Reaching the target clears openAnimate, so this invalidate also starts the
            // continuous loop.
            if (value == progress) {
                openAnimate = false;
            }
            textProgress = value;
            invalidate();
        });
        animator.start();
    }

    public int getPreTextProgress() {
        // During an animation this returns the intermediate value, not the target.
        return textProgress;
    }

    public void setRippleCount(int count) {
        this.rippleCount = count;
        // New bubbles get the current bubbleColor and random speeds from the current table.
        ripples.clear();
        for (int i = 0; i < count; i++) {
            ripples.add(new DormerioRipple(random.nextInt(628)/100f, plus[random.nextInt(10)]));
        }
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        ripples.clear();
        for (int i = 0; i < rippleCount; i++) {
            // Rebuilds every bubble with the new color, restarting their positions.
            ripples.add(new DormerioRipple(random.nextInt(628)/100f, plus[random.nextInt(10)],bubbleColor));
        }
    }

    /**
     * 设置画布渐变背景色 色值在变量colors1、colors2中
     * boolean 为true时灰色渐变 为false时彩色
     * @param grayOrColor
     */
    public void setCanvasBackGroundColor(boolean grayOrColor){
        int color1 = Color.parseColor("#998FC8FD");  // 浅色
        int color2 = Color.parseColor("#997FD7FD"); // 深色

        int color3 = Color.parseColor("#09effd");         // 浅色
        int color4 = Color.parseColor("#4f99fe");        // 深色
        // True gives flat gray fills for both waves; false restores the default blue gradients.
        if (grayOrColor){
            color1 = Color.parseColor("#b4b4b4");
            color2 = color1;
            color3 = Color.parseColor("#4D505050");
            color4 = color3;
        }

        int[] color1s = {color1, color2};
        int[] color2s = {color3, color4};

        colors1 = color1s;
        colors2 = color2s;
        invalidate();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnlineStateListener(OnlineStateListener listener) {
        this.onlineStateListener = listener;
    }

    class DormerioRipple{
        float radius;
        float angle;
        float distance;
        Paint paint;
        float speed;

        /**
         * Each bubble owns its Paint because its alpha fades on its own; this constructor uses
         * colors2[1] as its color.
         */
        public DormerioRipple() {
            this.radius = width * 0.01f;
            this.distance = 5;
            this.speed = 1;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colors2[1]);
            paint.setAlpha(200);
        }

        /**
         * Starts 5 px beyond the disc edge with radius 1% of the current width.
         */
        public DormerioRipple(float angle, float speed) {
            this.radius = width * 0.01f;
            this.distance = 5;
            this.angle = angle;
            this.speed = speed;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(bubbleColor);
            paint.setAlpha(200);
        }

        public DormerioRipple(float angle, float speed, int colorInt) {
            this.radius = width * 0.01f;
            this.distance = 5;
            this.angle = angle;
            this.speed = speed;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colorInt);
            paint.setAlpha(200);
        }
    }

    public interface OnlineStateListener {
        void onBatteryValue(int value);
    }


}
