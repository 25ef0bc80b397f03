/*
 * Draws the start and save icons as two height-sized squares and slides them between the edges and
 * the centre one pixel at a time. onMeasure places both rects at the centre. Every onDraw posts a
 * 10 ms step that clamps offset, reapplies it to both rects, may request another frame and then
 * moves offset toward the state set by open() or close().
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;

public class DormerioSportsControlView extends View {

    //开始按钮图标
    private Bitmap startBitmap;
    //结束按钮图标
    private Bitmap saveBitmap;
    //存储开始按钮区域
    private Rect startBitmapRect;
    //存储结束按钮区域
    private Rect saveBitmapRect;
    //this的宽
    private int width;
    //this的高
    private int height;
    private Paint paint;
    //记录开始按钮的大小和位置
    private Rect startRect;
    //记录结束按钮的大小和位置
    private Rect saveRect;
    //按钮的偏移量（像素值）
    private int offset=0;
    //记录按钮状态
    private boolean isOpen;


    private static final String TAG = "DormerioSportsControlVie";

    public DormerioSportsControlView(Context context) {
        this(context, null);
    }

    public DormerioSportsControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DormerioSportsControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //初始化
    private void init() {
        startRect = new Rect();
        saveRect = new Rect();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sport_start);
        saveBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sport_save);
        startBitmapRect = new Rect(0, 0, startBitmap.getWidth(), startBitmap.getHeight());
        saveBitmapRect = new Rect(0, 0, saveBitmap.getWidth(), saveBitmap.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only EXACTLY specs are taken; otherwise width and height keep their previous values,
        // which start at 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        //初始化坐标
        offset=width/2-height/2;
        // Start sits offset from the left edge and save offset from the right, so with width 300,
        // height 100 and offset 100 both cover 100..200, while at offset 0 start spans 0..100 and
        // save 200..300.
        startRect.set(offset, 0, height + offset, height);
        saveRect.set(width - height - offset, 0, width - offset, height);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制结束按钮
        canvas.drawBitmap(saveBitmap, saveBitmapRect, saveRect, paint);
        //绘制开始按钮
        canvas.drawBitmap(startBitmap, startBitmapRect, startRect, paint);
        // The bounds tests read the rect left from the previous step, so offset is held near 0 and
        // near width/2 - height/2 + 1. After the rects are updated, offset climbs toward the
        // centred position while isOpen is true and falls toward the edges while it is false, its
        // initial value.
        postDelayed(() -> {
            //设置边界值范围
            if(startRect.left>width/2-height/2)
                offset=width/2-height/2+1;
            if(startRect.left<0)
                offset=0;
            startRect.set(offset, 0, height + offset, height);
            saveRect.set(width - height - offset, 0, width - offset, height);

            if(offset!=width/2-height/2+1||offset!=0)
            invalidate();
            //展开时偏移量递增，收起时递减
            if(isOpen)
                offset++;
            else
                offset--;
        }, 10);

    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Only sets the direction and triggers a draw; the movement itself comes from the steps that
     * each onDraw posts.
     */
    public void open() {
        isOpen = true;
        invalidate();
    }

    public void close() {
        isOpen = false;
        invalidate();
    }

    public int dip2px(float dpVal) {
        // Rounds dp to pixels by adding 0.5 before truncation; 10 dp at density 2.75 gives 27.5,
        // then 28.
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5f);
    }
}
