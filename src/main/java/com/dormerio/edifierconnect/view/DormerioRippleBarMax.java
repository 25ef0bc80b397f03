/*
 * Draws a circular battery-style gauge: a grey disc clipped to a circle holds two gradient-filled
 * waves whose water level follows a progress value, with a percentage or an offline label on top
 * and an outer ring around it. onMeasure derives every size from the measured width.
 * setInputProgress or setInputProgressAsAnim map a 0–100 value into a fill level, and onDraw
 * renders one frame and then shifts the waves. Once a value has settled (openAnimate false),
 * onDraw reschedules itself every 20 ms and bubbles drift outward from the disc edge and fade.
 * While setInputProgressAsAnim is running, the animator's updates drive the redraws instead.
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

/**
 * 水波纹进度条
 */

public class DormerioRippleBarMax extends View {

    private static final String TAG = "DormerioRippleBar";
    /**
     * Each quadTo spans 2*cycle, so one crest plus one trough repeats every 4*cycle; onMeasure
     * replaces this value with 27% of the width.
     */
    private int cycle = 250;

    private int width;
    private int height;
    /**
     * Vertical distance of each quad control point from the water line; onMeasure sets it to 10%
     * of the width.
     */
    private int waveHeight = 90;

    private Path circlePath;
    private Path path1;
    private Path path2;
    private Paint paint1;
    private Paint paint2;
    private Point startPoint1;
    private Point startPoint2;
    private Paint circlePaint;
    private Paint textPaint;
    private Paint arcPaint;
    /**
     * Fill level as a percentage of view height, after the 0–100 input has been mapped into 12–88
     * (see setInputProgress).
     */
    private int progress = 0;
    int duration = 500;
    /**
     * Raw 0–100 value shown as text; 0 stops the bubbles and can bring up the offline label.
     */
    private int textProgress = 0;

    /**
     * Extra horizontal step per frame for both waves; onMeasure overwrites it with width*0.0054.
     */
    private int translateX = 5;
    /**
     * True while an animated set is running and before any value is set; bubbles and the 20 ms
     * self-redraw run only when it is false.
     */
    private boolean openAnimate = true;
    private boolean autoIncrement = false;
    private int bubbleColor = Color.parseColor("#4f99fe");

    private int[] colors1 = new int[]{
            Color.parseColor("#998FC8FD"),
            Color.parseColor("#997FD7FD")
    };

    private int[] colors2 = new int[]{
            Color.parseColor("#09effd"),
            Color.parseColor("#4f99fe")
    };

    private int rippleCount = 10;
    private List<DormerioRipple> ripples = new ArrayList<>();
    /**
     * Candidate bubble speeds in pixels per frame, picked by a random index 0–9; onMeasure
     * rebuilds them scaled by 0.4 on narrow views.
     */
    private float[] plus = {0.8f, 0.9f, 1.0f, 1.2f, 1.4f, 1.6f, 1.8f, 1.9f, 2.0f, 2.1f};

    Random random = new Random();


    public DormerioRippleBarMax(Context context) {
        this(context, null);
    }

    public DormerioRippleBarMax(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DormerioRippleBarMax(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Width is still 0 when this runs, so the size-based stroke widths and text size come out as 0
     * here; onMeasure and onDraw set them again.
     */
    private void init(Context context) {
        circlePath = new Path();
        path1 = new Path();
        path2 = new Path();

        paint1 = new Paint();
        paint2 = new Paint();

        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(dip2px(width * 0.0054f));
        paint1.setStyle(Paint.Style.FILL);

        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(dip2px(width * 0.0054f));
        paint2.setStyle(Paint.Style.FILL);

        startPoint1 = new Point();
        startPoint2 = new Point();

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(dip2px(width * 0.0054f));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#DBDBDB"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dip2px(width * 0.065f));
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.parseColor("#ffffff"));


        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor("#8be7fb"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width * 0.0076f);

        if (rippleCount > 100) {
            throw new RuntimeException(getClass().getName() + "漫步者菜鸡程序猿温馨提醒：搞这么多气泡你是想绑腰上飞上天和太阳肩并肩？");
        }
        for (int i = 0; i < rippleCount; i++) {
            // random.nextInt(628)/100f gives an angle in radians from 0 to 6.27, so bubbles can
            // start anywhere around the circle once cos/sin are applied in onDraw.
            ripples.add(new DormerioRipple(random.nextInt(628) / 100f, plus[random.nextInt(10)]));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制外层圆环
        canvas.drawCircle(width / 2f, height / 2f, width / 3f + width * 0.016f, arcPaint);

        // 气泡
        if (!openAnimate && textProgress != 0) {
            // A bubble sits at the disc edge (width/3) plus its own distance, along its angle.
            // Each frame it moves out by its speed, grows, and loses speed*1.33333 alpha, clamped
            // at 0; for example, speed 1.0 takes alpha 200 to (int)198.67 = 198.
            for (int i = 0; i < ripples.size(); i++) {
                DormerioRipple r = ripples.get(i);
                canvas.drawCircle((float) ((width / 3 + r.distance) * Math.cos(r.angle)) + width / 2f,
                        (float) ((width / 3 + r.distance) * Math.sin(r.angle)) + height / 2f, r.radius, r.paint);
                r.distance += r.speed;

                r.radius += width * 0.000217f;
                r.paint.setAlpha((int) ((r.paint.getAlpha() - r.speed * 1.33333f) < 0 ? 0 : r.paint.getAlpha() - r.speed * 1.33333f));


                // Once a bubble is more than width/7 past the edge (100 px at width 700), it
                // respawns near the edge with a new random angle and speed and alpha 200, so the
                // bubble count stays fixed.
                if (r.distance > width / 7f) {
                    r.distance = width * 0.01f;
                    r.angle = random.nextInt(628) / 100f;
                    r.radius = width * 0.01f;
                    r.paint.setAlpha(200);
                    r.speed = plus[random.nextInt(10)];
                }
            }
        }

        circlePath.reset();
        circlePath.addCircle(width / 2f, height / 2f, width / 3f, Path.Direction.CW);
        // The clip comes after the ring and bubbles because they lie outside radius width/3; from
        // here on, everything, both waves included, is confined to the disc.
        canvas.clipPath(circlePath);
        canvas.drawPaint(circlePaint);
        canvas.drawCircle(width / 2f, height / 2f, width / 3f, circlePaint);


        // Measures the level up from the bottom: height 300 and progress 50 give y = 150. It is
        // recomputed every frame, so a new progress shows on the next draw.
        startPoint1.y = (int) (height - progress / 100.0 * height);

        path1.moveTo(startPoint1.x, startPoint1.y);
        int x = 1;
        // Eight quad segments, each 2*cycle wide, with control points at odd multiples of cycle,
        // alternately waveHeight above and below the line. This gives a wave 16*cycle long (4.32
        // widths) that still covers the disc while the start point drifts.
        for (int i = 1; i <= 8; i++) {
            if (i % 2 == 0) {
                path1.quadTo(startPoint1.x + cycle * x, startPoint1.y + waveHeight, startPoint1.x + cycle * 2 * i, startPoint1.y);
            } else {
                path1.quadTo(startPoint1.x + cycle * x, startPoint1.y - waveHeight, startPoint1.x + cycle * 2 * i, startPoint1.y);
            }
            x += 2;
        }
        // Closes the wave into a filled shape down the right edge, along the bottom and back to
        // the start, so everything below the wave is painted.
        path1.lineTo(width, height);
        path1.lineTo(startPoint1.x, height);
        path1.lineTo(startPoint1.x, startPoint1.y);
        path1.close();

        // The gradient runs from the bottom up to the water line, so the colours stretch with the
        // level.
        LinearGradient lg = new LinearGradient(0, height, 0, startPoint1.y, colors1, null, Shader.TileMode.CLAMP);
        paint1.setShader(lg);
        canvas.drawPath(path1, paint1);

        // Both Paths are reused every frame, so path1 is reset here and path2 at the end of
        // onDraw; otherwise moveTo/quadTo would append to the previous frame's shape.
        path1.reset();


        // Same level as the first wave, but its start lies cycle pixels further right (a quarter
        // period), so the two layers are out of phase.
        startPoint2.y = (int) (height - progress / 100.0 * height);

        path2.moveTo(startPoint2.x, startPoint2.y);
        int x2 = 1;
        for (int i = 1; i <= 8; i++) {
            if (i % 2 == 0) {
                path2.quadTo(startPoint2.x + cycle * x2, startPoint2.y + waveHeight, startPoint2.x + cycle * 2 * i, startPoint2.y);
            } else {
                path2.quadTo(startPoint2.x + cycle * x2, startPoint2.y - waveHeight, startPoint2.x + cycle * 2 * i, startPoint2.y);
            }

            x2 += 2;
        }
        path2.lineTo(width, height);
        path2.lineTo(startPoint2.x, height);
        path2.lineTo(startPoint2.x, startPoint2.y);


        path2.close();

        lg = new LinearGradient(0, height, 0, startPoint2.y, colors2, null, Shader.TileMode.CLAMP);
        paint2.setShader(lg);
        canvas.drawPath(path2, paint2);


        textPaint.setTextSize(dip2px(width * 0.065f));
        // If the first character of the bit string MyUtils.getBits returns for deviceFunction[0]
        // is '1' and the value is 0, a smaller offline label replaces the percentage. Otherwise
        // the percentage is centred, with a smaller caption width*0.15 below it.
        String deviceFunction = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
        if (deviceFunction.charAt(0) == '1' && textProgress==0) {
            textPaint.setTextSize(dip2px(width * 0.05f));
            drawText(canvas, textPaint, getResources().getString(R.string.off_line), 0);

        } else {


            drawText(canvas, textPaint, textProgress + "%", 0);

            textPaint.setTextSize(dip2px(width * 0.02f));
            drawText(canvas, textPaint, getResources().getString(R.string.last_battery_big), (int) (width * 0.15f));
        }


        // When a wave's start would reach x = 0, it jumps back to -4*cycle, about one full period,
        // so the shape barely changes. For example, width 400 gives cycle 108, translateX 2 and a
        // step of 2 + ceil(2.16) = 5 px per frame.
        if (startPoint1.x + translateX >= 0) {
            startPoint1.x = -cycle * 4;
        }
        startPoint1.x += (translateX + Math.ceil(width * 0.0054));

        if (startPoint2.x + translateX >= 0) {
            startPoint2.x = -cycle * 4;
        }
        startPoint2.x += (translateX + Math.ceil(width * 0.0054));

        // In auto mode the level climbs by 1 per frame and wraps from 100 back to 0.
        if (autoIncrement) {
            if (progress >= 100) {
                progress = 0;
            } else {
                progress++;
            }
        }

        path2.reset();
        // Only the settled state keeps the loop alive; while openAnimate is true, the animator's
        // invalidate calls drive the frames.
        if (!openAnimate) {
            postInvalidateDelayed(20);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Sizes are taken only from EXACTLY specs; in other modes width and height keep their
        // previous values (0 at first), and every derived size below follows from width.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // Places the wave starts a quarter period apart at half height; y is recomputed in every
        // draw anyway.
        startPoint1.set(-cycle * 2, height / 2);
        startPoint2.set(-cycle, height / 2);
        float scale = 1;
        // Views narrower than 300 px get 6 bubbles and speeds scaled to 40%.
        if (width < 300) {
            if (rippleCount != 6) {
                setRippleCount(6);
            }
            scale = 0.4f;

        }
        plus = new float[]{0.8f * scale, 0.9f * scale, 1.0f * scale, 1.2f * scale, 1.4f * scale, 1.6f * scale, 1.8f * scale, 1.9f * scale, 2.0f * scale, 2.1f * scale};

        cycle = (int) (width * 0.27f);
        waveHeight = (int) (width * 0.1);
        translateX = (int) (width * 0.0054);
        textPaint.setTextSize(dip2px(width * 0.066f));

        arcPaint.setStrokeWidth(width * 0.0075f);

        paint1.setStrokeWidth(dip2px(width * 0.0054f));
        paint2.setStrokeWidth(dip2px(width * 0.0054f));
        circlePaint.setStrokeWidth(dip2px(width * 0.0054f));
        Log.d(TAG, "width: " + width + " height: " + height);
    }

    /**
     * Centres the text vertically in the whole view: font metrics top is negative and bottom
     * positive, so (height - bottom - top)/2 puts the glyphs' middle at height/2; delta then moves
     * the line down.
     */
    private void drawText(Canvas canvas, Paint paint, String text, int delta) {
        Rect bounds = new Rect(0, 0, width, height);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int baseline = (bounds.bottom + bounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, bounds.centerX(), baseline + delta, paint);
    }


    /**
     * Converts dp to pixels, rounding to nearest: density 2 and 10.3 dp give (int)(20.6 + 0.5) =
     * 21.
     */
    private int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Takes effect on the next redraw, but the next onMeasure overwrites it from width.
     */
    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    /**
     * Takes effect on the next redraw, but the next onMeasure overwrites it from width.
     */
    public void setCycle(int cycle) {
        this.cycle = cycle;
        invalidate();
    }

    /**
     * Maps 0–100 into a 12–88 level (0 → 12, 50 → 50, 100 → 88) and throws outside 0–100. It
     * settles at once, which starts the bubbles and the 20 ms redraw loop.
     */
    public void setInputProgress(int inputProgress) {
        if (inputProgress > 100 || inputProgress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        textProgress = inputProgress;
        openAnimate = false;
        this.progress = (int) Math.ceil(inputProgress * 0.76 + 12);
        autoIncrement = false;
        invalidate();
    }

    public void setTranslateX(int translateX) {
        this.translateX = translateX;
    }

    /**
     * Animates the shown value linearly from 0 to the target over duration ms. Inside the
     * listener, this.progress is the field and progress is the target parameter; reaching the
     * target clears openAnimate, and onDraw then runs its own loop.
     */
    public void setInputProgressAsAnim(final int progress) {

        if (progress > 100 || progress < 0) {
            throw new RuntimeException(getClass().getName() + "请设置[0,100]之间的值");
        }
        textProgress = progress;
        autoIncrement = false;
        openAnimate = true;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        valueAnimator.setDuration(duration);
        valueAnimator.setTarget(progress);//设置动画对象
        valueAnimator.setInterpolator(new LinearInterpolator());//设置插值器，来控制动画执行方式
        valueAnimator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();//获取属性动画当前的值
            this.progress = (int) Math.ceil(val * 0.76 + 12);
            if (val == progress) {
                openAnimate = false;
            }
            textProgress = val;
            invalidate();
        });
        valueAnimator.start();

    }

    /**
     * Discards all bubbles and creates rippleCount new ones with random angles and speeds,
     * coloured from bubbleColor.
     */
    public void setRippleCount(int rippleCount) {
        this.rippleCount = rippleCount;
        ripples.clear();
        for (int i = 0; i < rippleCount; i++) {
            ripples.add(new DormerioRipple(random.nextInt(628) / 100f, plus[random.nextInt(10)]));
        }
    }

    /**
     * Rebuilds all bubbles in the new colour; bubbles created later by setRippleCount also pick it
     * up through the field.
     */
    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        ripples.clear();
        for (int i = 0; i < rippleCount; i++) {
            ripples.add(new DormerioRipple(random.nextInt(628) / 100f, plus[random.nextInt(10)], bubbleColor));
        }
    }

    /**
     * Animation length in ms, used by later setInputProgressAsAnim calls.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * One bubble's state, changed in place by onDraw; each bubble has its own Paint because alpha
     * fades per bubble, and radius reads the outer width at creation.
     */
    class DormerioRipple {
        float radius = width * 0.01f;
        float angle;
        float distance = 5;
        float speed = 1;
        Paint paint;

        public DormerioRipple() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colors2[1]);
            paint.setAlpha(200);
        }

        public DormerioRipple(float angle, float speed) {
            this.angle = angle;
            this.speed = speed;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(bubbleColor);
            paint.setAlpha(200);
        }

        public DormerioRipple(float angle, float speed, int color) {
            this.angle = angle;
            this.speed = speed;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setAlpha(200);
        }
    }
}
