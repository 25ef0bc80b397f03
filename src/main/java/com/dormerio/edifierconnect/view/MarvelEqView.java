/*
 * Draws a rotary selector: a background image scaled to the view, one label per entry spaced
 * evenly around the circle, and an arrow image rotated to degree. Touch down and move point the
 * arrow straight at the finger. Release snaps it to the nearest label, reports that index to
 * SelectedListener and plays a sound 1.5 s later. setIndex moves the arrow from code without
 * notifying the listener. Angles run clockwise from twelve o'clock, with label i at 360 / labels *
 * i degrees.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;

public class MarvelEqView extends View {
    private static final String TAG = "MarvelEqView";
    /**
     * 默认宽高
     */
    private int width = 50;
    private int height = 50;
    /**
     * X的中点
     */
    private int mPointX;
    /**
     * Y的中点
     */
    private int mPointY;
    /**
     * 当前角度
     */
    float degree;
    /**
     * Labels around the dial; their count sets the snap step of 360 / texts.length degrees,
     * truncated.
     */
    private final String[] texts;
    private Context context;
    private Bitmap src;
    private Bitmap bg;
    private Paint paint;
    private TextPaint textPaint;

    public interface SelectedListener {
        /**
         * @param index 选中的是第几个
         */
        void currentSelected(int index);
    }

    private SelectedListener selectedListener;

    public void setSelectedListener(SelectedListener listener) {
        this.selectedListener = listener;
    }

    public MarvelEqView(Context context) {
        this(context, null);
    }

    public MarvelEqView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarvelEqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Uses the alternate label set when DeviceFunction reports 3 for function 13, which
        // changes the number of snap positions.
        if (DeviceFunction.sharedInstance().isHaveFunction(13) == 3) {
            texts = context.getResources().getStringArray(R.array.EQName3);
        } else {
            texts = context.getResources().getStringArray(R.array.EQName);
        }
        src = BitmapFactory.decodeResource(context.getResources(), R.mipmap.marvel_eq_arrow);
        bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.marvel_eq_bg);
        paint = new Paint();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽-测量规则的模式和大小
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //获取高-测量规则的模式和大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        //  高
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // Labels are 10 dp when MyUtils.isZh() is false, otherwise one twentieth of the height,
        // e.g. 30 px for a 600 px view.
        if (!MyUtils.isZh()) {
            textPaint.setTextSize(MyUtils.dp2px(context, 10.0F));
        } else {
            textPaint.setTextSize(height / 20);
        }
        mPointX = width / 2;
        mPointY = height / 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //根据弧度，计算当前的Matrix
        Matrix matrix = new Matrix();
        // Rotates the arrow about its own centre, then stretches it to the view size, so the arrow
        // bitmap covers the whole view.
        matrix.setRotate(degree, src.getWidth() / 2F, src.getHeight() / 2f);
        matrix.postScale(width / (float) src.getWidth(), height / (float) src.getHeight());
        canvas.drawBitmap(bg
                , new Rect(0, 0, bg.getWidth(), bg.getHeight())
                , new Rect(0, 0, width, height),
                paint);
        for (int i = 0; i < texts.length; i++) {
            //分割计算角度
            String text = texts[i];
            //得到文字区域大小
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            // Integer step: with 8 labels, label i is drawn on a canvas rotated by 45 * i degrees,
            // and label 0 stays upright at the top.
            int angle = 360 / texts.length * i;
            if (angle != 0) {
                //画布进行旋转
                canvas.rotate(angle, width / 2, height / 2);
            }
            // Each label is centred horizontally near the top edge of the rotated canvas, lowered
            // by height/20 or height/30.
            if (!MyUtils.isZh()) {
                canvas.drawText(text, width / 2 - rect.width() / 2, rect.height() + height / 20, textPaint);
            } else {
                canvas.drawText(text, width / 2 - rect.width() / 2, rect.height() + height / 30, textPaint);
            }

            // Undoing each rotation keeps the next label's angle relative to the upright canvas
            // rather than cumulative.
            if (angle != 0) {
                //画完之后给旋转回去
                canvas.rotate(-angle, width / 2, height / 2);
            }
        }
        //画图片
        canvas.drawBitmap(src, matrix, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currX = event.getX();
        float currY = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move both jump the arrow to the finger's angle; snapping waits for
                // release.
                float angle = computeCurrentAngle(currX, currY);
                degree = angle;//更新角度

                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起了，让指针滑到刚好大于当前角度减去一半的等份大小
                int currentTouchIndex;
                // Rounds to the nearest step: with 8 labels the step is 45 and the half step 22,
                // so 100 degrees leaves 10 and gives index 2 (90 degrees), while 350 leaves 35 and
                // gives index 8.
                if (degree % (360 / texts.length) >= 360 / (texts.length * 2)) {
                    currentTouchIndex = ((int) (degree / (360 / texts.length))) + 1;
                } else {
                    currentTouchIndex = (int) degree / (360 / texts.length);
                }
                // Rounding up past the last label wraps to index 0, as 350 degrees does with 8
                // labels.
                if (currentTouchIndex == texts.length) {
                    currentTouchIndex = 0;
                }
                degree = 360 / texts.length * currentTouchIndex;
                postInvalidate();
                if (selectedListener != null) {
                    selectedListener.currentSelected(currentTouchIndex);
                }
                // The sound plays 1.5 s after every release, even if the index did not change.
                postDelayed(() -> DormerioApplication.soundUtils.playSound(1, 0), 1500);
                break;
        }
        // Returning true keeps this view receiving the move and up events of the gesture.
        return true;
    }

    public void setIndex(int index) {
        // Same angle formula as the snap on release.
        degree = index * (360 / texts.length);
        postInvalidate();
    }

    /**
     * 计算当前点击或者滑动位置（x,y）所对应的degree
     */
    private float computeCurrentAngle(float currX, float currY) {
        /**
         * 把圆环分成四个象限一次计算（当前点 - 圆心点 形成的三角形 对角 的 sin 值）
         */
        /**
         * 斜边长度
         */
        float slopeLength = (float) Math.sqrt((currX - mPointX) * (currX - mPointX) + (currY - mPointY) * (currY - mPointY));
        /**
         * 通过反正弦计算sin值对应的弧度，再通过弧度转化为角度
         */
        float asin = (float) (Math.asin((currX - mPointX) / slopeLength) * 180 / Math.PI);
        /**
         * 区分当前点属于哪个象限
         */
        if (currY > mPointY) {
            // asin gives -90 to 90 degrees from twelve o'clock, using the horizontal offset only;
            // below the centre it is mirrored into 90 to 270, so a point straight below gives 0
            // and then 180.
            asin = 180 - asin;
        } else if (currX < mPointX && currY <= mPointY) {
            // Upper left gives a negative asin that is shifted into 270 to 360; a point level with
            // the centre on the left gives -90 and then 270.
            asin = 360 + asin;
        }
        // Upper right is already 0 to 90 and is returned as is.
        return asin;
    }
}
