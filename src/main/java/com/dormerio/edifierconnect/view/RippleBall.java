/*
 * Draws bubbles that drift outward from a ring around the view's center, growing and fading, and
 * restarts each one near the ring once it gets too far out. init creates rippleCount bubbles with
 * random angles and speeds from the plus table. onMeasure stores exact sizes and, below 300 px
 * wide, cuts the count to six and slows the table, while onDraw paints every bubble and then
 * advances it. The view never calls invalidate itself, so the bubbles move only when something
 * redraws it.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RippleBall extends View {
    private int bubbleColor = Color.parseColor("#4f99fe");
    /**
     * RingColor
     */
    private int[] colors1 = new int[]{
            Color.parseColor("#998FC8FD"), Color.parseColor("#997FD7FD")
    };
    /**
     * TwoCircleColor
     */
    private int[] colors2 = new int[]{
            Color.parseColor("#09effd"), Color.parseColor("#4f99fe")
    };

    /**
     * Set only from EXACTLY measure specs and otherwise left as before, 0 at first; onDraw centers
     * everything on (width / 2, width / 2).
     */
    private int width;
    private int height;
    private int rippleCount = 10;//原始泡泡数量 超过100会抛出异常

    private List<DormerioRipple> ripples = new ArrayList<RippleBall.DormerioRipple>();

    /**
     * Speeds in pixels added to a bubble's distance per drawn frame; indices come from
     * random.nextInt(10), so the table needs ten entries.
     */
    private float[] plus = new float[]{0.8f, 0.9f, 1.0f, 1.2f, 1.4f, 1.6f, 1.8f, 1.9f, 2.0f, 2.1f};//新生泡泡速度

    Random random = new Random();//新生泡泡方向

    public RippleBall(Context context) {
        super(context);
        init(context);
    }

    /**
     * Calls super directly, then init fills the list.
     */
    public RippleBall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        init(context);
    }

    public RippleBall(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * 初始化泡泡
     * @param context
     */
    private void init(Context context){
        if(rippleCount > 100){
            throw new RuntimeException(getClass().getName() + "漫步者菜鸡程序猿温馨提醒：搞这么多气泡你是想绑腰上飞上天和太阳肩并肩？");
        }
        for (int i = 0; i < rippleCount; i++) {
            // The angle is a random count of hundredths from 0.00 to 6.27 radians, just under a
            // full turn; width is still 0 in the constructors, so these bubbles start with radius
            // 0.
            DormerioRipple dormerioRipple = new DormerioRipple(random.nextInt(628) / 100f, plus[random.nextInt(10)]);
            ripples.add(dormerioRipple);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int hightMode = MeasureSpec.getMode(heightMeasureSpec);
        int hightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(widthMode == MeasureSpec.EXACTLY){
            width = widthSize;
        }
        if(hightMode == MeasureSpec.EXACTLY){
            height = hightSize;
        }
        float speedScale = 1.0F;
        // A width of 250 gives six bubbles and speeds of 0.32 to 0.84; because setRippleCount runs
        // before the table is rebuilt, the six new bubbles take old speeds and pick up slowed ones
        // only when recycled.
        if(width < 300){
            if (rippleCount != 6) {
                setRippleCount(6);
            }
            speedScale *= 0.4;
        }
        plus = new float[]{0.8f * speedScale, 0.9f * speedScale, 1.0f * speedScale, 1.2f * speedScale, 1.4f * speedScale, 1.6f * speedScale, 1.8f * speedScale, 1.9f * speedScale, 2.0f * speedScale, 2.1f * speedScale};
    }

    public void setRippleCount(int rippleCount) {
        this.rippleCount = rippleCount;
        ripples.clear();
        for (int i = 0; i < rippleCount; i++) {
            DormerioRipple dormerioRipple = new DormerioRipple(random.nextInt(628) / 100f, plus[random.nextInt(10)]);
            ripples.add(dormerioRipple);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < ripples.size(); i++) {

            DormerioRipple dormerioRipple = ripples.get(i);
            // Each bubble sits width / 3 + distance from the center at its angle: with width 600,
            // angle 0 and distance 5 it is drawn at (505, 300).
            canvas.drawCircle((float)((width / 3 + dormerioRipple.distance) * Math.cos(dormerioRipple.angle)) + width / 2f,
                              (float)((width / 3 + dormerioRipple.distance) * Math.sin(dormerioRipple.angle)) + width / 2f,
                    dormerioRipple.radius,
                    dormerioRipple.paint);


            // Per frame a bubble moves out by its speed, grows by 0.0217% of width and loses speed
            // × 1.33333 alpha, floored at 0, so a speed of 1.5 takes alpha from 200 to 198.
            dormerioRipple.distance += dormerioRipple.speed;
            //泡泡变大
            dormerioRipple.radius += width * 0.000217f;
            //泡泡透明度，随着距离变大，消失
            dormerioRipple.paint.setAlpha((int)(dormerioRipple.paint.getAlpha() - dormerioRipple.speed * 1.33333f < 0 ? 0 : dormerioRipple.paint.getAlpha() - dormerioRipple.speed * 1.33333f));

            // With width 600 a bubble is recycled once its distance passes about 85.7 px,
            // restarting at 1% of width with a new angle, alpha 200 and a speed from the current
            // table.
            if (dormerioRipple.distance > width / 7f) {//如果泡泡出去后就在这里回收
                dormerioRipple.distance = .01f * width;
                dormerioRipple.angle = random.nextInt(628) / 100f;
                dormerioRipple.radius = .01f * width;
                dormerioRipple.paint.setAlpha(200);
                dormerioRipple.speed = plus[random.nextInt(10)];
            }
        }
    }


    /**
     * 泡泡本体
     */
    class DormerioRipple {
        float radius;
        float angle;
        /**
         * New bubbles start 5 px beyond the ring, while recycled ones restart at 1% of width.
         */
        float distance = 5;
        float speed;
        Paint paint;

        public DormerioRipple() {
            radius = .01f * width;
            speed = 1f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colors2[1]);
            paint.setAlpha(200);
        }

        public DormerioRipple(float angle, float speed) {
            radius = .01f * width;
            this.angle = angle;
            this.speed = speed;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(bubbleColor);
            paint.setAlpha(200);
        }

        public DormerioRipple(float angle, float speed, int color) {
            radius = .01f * width;
            this.angle = angle;
            this.speed = speed;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setAlpha(200);
        }

    }


}
