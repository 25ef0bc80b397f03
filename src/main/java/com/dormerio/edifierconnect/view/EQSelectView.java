/*
 * Draws a circular selector dial and turns touch angles into a chosen label index. onMeasure
 * derives every radius and the dial centre from the view width. onDraw then paints the gradient
 * ring, the labels spaced evenly clockwise from the top, an arrow at the current degree, and a set
 * of concentric circles. A drag inside the ring's bounding square turns the arrow to follow the
 * finger. Release snaps it to the nearest label and reports the index through SelectedListener;
 * setIndex moves it from code. The arrow angle is a static field, so all instances share it.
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
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;

@Deprecated
public class EQSelectView extends View {

    private static final String TAG = "EQSelectView";
    private Context context;
    private Bitmap bg;
    /**
     * Only used before the first measure; onMeasure replaces it with vW / 12.
     */
    private int mStrokeWidth = 50;//画笔宽度
    private Paint paint_bg;
    private Paint mPaint;
    private Paint mPaintCircle;
    private Paint paint_arrow;
    private Bitmap arrow;
    private Paint paint_text;
    private int top_padding;
    private int vW;
    private int vH;
    private Matrix bitmapMatrix;

    private int radius_out;
    private int radius_in;
    private int radius_text;
    private String[] texts;
    private int cX;
    private int cY;
    /**
     * Set once a drag has turned the arrow, so a release that lands outside the hit box still
     * snaps and notifies the listener.
     */
    private boolean sildOut=false;//超出view的区域

    private int[] colors = new int[]{
            Color.parseColor("#2299f3"),
            Color.parseColor("#3fccfc"),
            Color.parseColor("#0263e9"),
            Color.parseColor("#2299f3"),
    };
    private float[] positions = new float[]{
            0.0f,
            0.25f,
            0.75f,
            1.0f,
    };
    private SelectedListener selectedListener;
    private boolean isMove;
    private float oldY;
    private float oldX;
    /**
     * Vertical slack in pixels around the touch-down Y; moves inside this band do not turn the
     * arrow.
     */
    private float range=8;

    public void setOnSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Sets up texts, the paints and the arrow bitmap through initView, like the XML constructor.
     */
    public EQSelectView(Context context) {
        super(context);
        initView(context);
    }

    public EQSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // The result of isHaveFunction(13) picks which label array is used, and the array length
        // sets how many slots the dial has.
        if(DeviceFunction.sharedInstance().isHaveFunction(13)==3){
            texts=context.getResources().getStringArray(R.array.EQName3);
        }else{
            texts=context.getResources().getStringArray(R.array.EQName);
        }
        arrow = BitmapFactory.decodeResource(context.getResources(), R.mipmap.jh_arrow);


        paint_bg = new Paint();
        paint_bg.setAntiAlias(true);
        paint_bg.setStyle(Paint.Style.STROKE);

        paint_arrow = new Paint();
        paint_arrow.setAntiAlias(true);
        paint_arrow.setDither(true);
        bitmapMatrix = new Matrix();
        paint_text=new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setColor(Color.WHITE);
        paint_text.setTextSize(MyUtils.dp2px(context,14));
        mPaintCircle = new Paint();
        mPaintCircle.setColor(Color.parseColor("#5495fa"));// 设置画笔的颜色
        mPaintCircle.setStrokeWidth(1);// 设置画笔的粗细
        mPaintCircle.setStyle(Paint.Style.STROKE);// 设置画笔的风格为空心
        mPaintCircle.setAntiAlias(true); // 设置抗锯齿


        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#60bcfc"));// 设置画笔的颜色
        mPaint.setStrokeWidth(1);// 设置画笔的粗细
        mPaint.setStyle(Paint.Style.STROKE);// 设置画笔的风格为空心
        mPaint.setAntiAlias(true); // 设置抗锯齿

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        vW = MeasureSpec.getSize(widthMeasureSpec);
        vH = MeasureSpec.getSize(heightMeasureSpec);
        // Worked example with vW = 1600: radius_out 500, top_padding 160, centre (800, 660),
        // stroke 133, radius_in 416, radius_text 434; the height spec is read but does not affect
        // the geometry.
        radius_out = vW * 5 / 16;
        top_padding=vW/10;


        cX = vW / 2;
        cY = top_padding+radius_out;

        mStrokeWidth = vW / 12;
        radius_in = radius_out * 5 / 6;
        radius_text=radius_out-mStrokeWidth/2;
        //颜色数组应该是要闭合的，也即colors[0]应等于colors[len-1]
        SweepGradient mSweepGradient = new SweepGradient(cX, cY, colors, positions);
        paint_bg.setShader(mSweepGradient);
        paint_bg.setStrokeWidth(mStrokeWidth);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Forces anti-aliasing and bitmap filtering on every paint used in this draw, which
        // smooths the rotated arrow bitmap.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        canvas.drawCircle(cX, cY, radius_out, paint_bg);
        drawText(canvas);
        rotateArrow(canvas);

        // With radius_in 416 the step is 20, so the circles have radii 208, 188, 168, 148 and 128.
        int radius_qiu_w=radius_in/20;
        canvas.drawCircle(cX, cY, radius_in/2, mPaintCircle);
        canvas.drawCircle(cX, cY, radius_in/2-radius_qiu_w, mPaint);
        canvas.drawCircle(cX, cY, radius_in/2-radius_qiu_w*2, mPaint);
        canvas.drawCircle(cX, cY, radius_in/2-radius_qiu_w*3, mPaint);
        canvas.drawCircle(cX, cY, radius_in/2-radius_qiu_w*4, mPaint);
    }

    void drawText(Canvas canvas){

        for (int i = 0; i < texts.length; i++) {

            String text=texts[i];

            // Integer division spaces the labels evenly; with 3 labels the angles are 0, 120 and
            // 240.
            int angle = i*360/texts.length ;


            double radian = (double) (angle * (Math.PI / 180)); // 弧度
            // Sine for x and a subtracted cosine for y measure the angle clockwise from 12 o'clock
            // in screen coordinates, where y grows downward.
            float px = (int) (cX + radius_text * Math.sin(radian));// 点坐标
            float py = (int) (cY - radius_text * Math.cos(radian));// 点坐标

            Rect rect_middle=new Rect();
            paint_text.getTextBounds(text,0,text.length(),rect_middle);

            // Rotating about the label's own anchor makes the text run tangent to the ring; the
            // matching reverse rotation restores the canvas for the next label.
            if(angle!=0)
                canvas.rotate(angle,px,py);

            // Centres the text horizontally on the anchor and lifts it above the anchor by five
            // sixths of its height.
            canvas.drawText(text,px-rect_middle.width()/2,py-rect_middle.height()*5/6,paint_text);

            if(angle!=0)
                canvas.rotate(-angle,px,py);

        }
    }

    private void rotateArrow(Canvas canvas) {


        // Uses the shared static degree, so the arrow shows whatever setIndex, a drag or getIndex
        // last stored.
        double radian = (double) (degree * (Math.PI / 180)); // 弧度
        int px = (int) (cX + radius_in * Math.sin(radian));// 点坐标
        int py = (int) (cY - radius_in * Math.cos(radian));// 点坐标
        int mX = arrow.getWidth() / 2;
        int mY = arrow.getHeight() / 2;
        // These offsets move the bitmap's top-left corner so the arrow sits inside the inner
        // circle instead of straddling it; angles strictly between 270 and 360 get no offset.
        if (degree == 0 || degree == 360) {
//            1-4矫正
            px = px - mX;
        } else if (degree > 0 && degree < 90) {
//            1-3矫正
            px = px - arrow.getWidth();
        } else if (degree == 90) {
//            2-3矫正
            py = py - mY;
            px = px - arrow.getWidth();
        } else if (degree > 90 && degree < 180) {
//            2-4矫正
            py = py - arrow.getHeight();
            px = px - arrow.getWidth();
        } else if (degree == 180) {
//            2-3矫正
            py = py - arrow.getHeight();
            px = px - mX;
        } else if (degree > 180 && degree < 270) {
//            2-4矫正
            py = py - arrow.getHeight();
        } else if (degree == 270) {
//            1-4矫正
            py = py - mY;
        }


//        1旋转图片的中心点
        bitmapMatrix.reset();

//        2将图片平移到中心点在原点
        bitmapMatrix.postTranslate(-mX, -mY);

//        3旋转图片 .则图片的中心点自然仿效原点旋转.
        bitmapMatrix.postRotate(degree);
        com.dormerio.edifierconnect.utile.Z.Log(TAG, "rotateArrow: " + degree);

//        4平移图片到某坐标点.
        bitmapMatrix.postTranslate(px + mX, py + mY);
        // The matrix spins the bitmap about its own centre and lands that centre at (px + mX, py +
        // mY); at degree 0 that is (cX, cY - radius_in + mY).
        canvas.drawBitmap(arrow, bitmapMatrix, paint_arrow);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the square that bounds the outer ring, not the ring itself.
        if (event.getX() > vW / 2 - radius_out && event.getX() < vW / 2 + radius_out
                && event.getY() > top_padding && event.getY() < top_padding + radius_out * 2) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    oldX = event.getX();
                    oldY = event.getY();
                    System.out.println("onTouchEvent:oldY:"+oldY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    System.out.println("onTouchEvent:event.getY():"+event.getY());
                    // oldY is only set on ACTION_DOWN, so once the finger leaves this band every
                    // later move turns the arrow.
                    if(oldY >event.getY()-range && oldY<event.getY()+range){
                    }else{
                        isMove=true;
                        // The angle is taken from the dial centre, 0 at the top and increasing
                        // clockwise.
                        degree = getRotationBetweenLines(vW / 2,cY, event.getX(), event.getY());
                        sildOut=true;
                        postInvalidate();
                        // The listener has no null check here or on release, so
                        // setOnSelectedListener must be called before the user can touch the view.
                        selectedListener.actionPointerDown(this);
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    com.dormerio.edifierconnect.utile.Z.Log(TAG, "ACTION_UP: "+degree);
                    // With or without a drag, the release snaps to a label, even within range of
                    // the starting Y.
                    sildOut=false;
                    selectedListener.actionPointerUp(this);
                    // The snap uses the release position, not the last dragged degree.
                    getIndex(getRotationBetweenLines(vW / 2,cY, event.getX(), event.getY()));
                    postInvalidate();

                    isMove=false;

                    break;
            }
            return true;
        } else {
            // A release outside the box still snaps, but only after a drag inside has set sildOut.
            if (sildOut && event.getAction()==MotionEvent.ACTION_UP) {
                com.dormerio.edifierconnect.utile.Z.Log("EQView", "sildOut&&event.getAction()==MotionEvent.ACTION_UP");
                sildOut=false;
                selectedListener.actionPointerUp(this);
                getIndex(getRotationBetweenLines(vW / 2,cY, event.getX(), event.getY()));
                postInvalidate();
                postInvalidate();
            }
            return super.onTouchEvent(event);
        }
    }


    private static int degree;

    private int getRotationBetweenLines(float centerX, float centerY, float xInView, float yInView) {
        double tan = 0.0;
        float x = 2 * centerX;
        float y = centerY;
        // The reference point lies level with the centre, so k1 is always 0 and tmpDegree reduces
        // to the touch's angle from the horizontal.
        double k1 = (double) (y - centerY) / (x - centerX);
        double k2 = (double) (yInView - centerY) / (xInView - centerX);
        double tmpDegree = Math.atan(Math.abs(k1 - k2) / (k1 * k2 + 1)) / Math.PI * 180;

        // Example with centre (800, 660) and touch (900, 560): k2 = -1, tmpDegree 45, upper-right
        // quadrant, result 90 - 45 = 45.
        if (xInView > centerX && yInView < centerY) {
            tan = 90 - tmpDegree;
        } else if (xInView > centerX && yInView > centerY) {
            tan = 90 + tmpDegree;
        } else if (xInView < centerX && yInView > centerY) {
            tan = 270 - tmpDegree;
        } else if (xInView < centerX && yInView < centerY) {
            tan = 270 + tmpDegree;
        } else if (xInView == centerX && yInView < centerY) {
            tan = 0;
        } else if (xInView == centerX && yInView > centerY) {
            tan = 180;
        }
        // A touch exactly level with the centre, or on the centre itself, matches no branch and
        // returns 0.
        return (int) tan;
    }

    public void setIndex(int index){
        // With 4 labels, index 3 gives 270 degrees.
        degree=360*index/texts.length;
        postInvalidate();
    }

    private int getIndex(int degree) {

        int index = 0;

        int sW = 360 / texts.length;
        // Each bucket is one slot wide and centred on a label; with 4 labels (sW 90), 45 to 135
        // gives 1, 135 to 225 gives 2, 225 to 315 gives 3, and everything else gives 0. Only
        // indices 0 to 3 come out.
        if (degree > sW / 2 && degree <= sW * 3 / 2) {
            index = 1;
        } else if (degree > sW * 3 / 2 && degree <= sW * 5 / 2) {
            index = 2;
        } else if (degree > sW * 5 / 2 && degree <= sW * 7 / 2) {
            index = 3;
        } else {
            index = 0;
        }
        com.dormerio.edifierconnect.utile.Z.Log(TAG, "index: " + index);
        // With 3 labels (sW 120), a degree above 300 lands in bucket 3, and this check wraps it to
        // label 0.
        if (index == texts.length)
            index = 0;
        selectedListener.currentSelected(index);
        // Stores the snapped angle in the shared field, so the next draw puts the arrow exactly on
        // the label.
        EQSelectView.degree=index*360/texts.length;

        return index;
    }


    public interface SelectedListener {
        void currentSelected(int index);
        void actionPointerDown(View view);
        void actionPointerUp(View view);
    }
}
