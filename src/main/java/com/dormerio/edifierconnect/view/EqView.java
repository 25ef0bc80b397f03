/*
 * A rotary selector: an arrow bitmap turned by degree lies under a background dial, with the
 * preset names spread evenly around it. Dragging turns the arrow to the touch angle. On release
 * the angle snaps to the nearest of the equal sectors, and the chosen index goes to the
 * SelectedListener. setIndex moves the arrow from code without calling the listener.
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
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;

public class EqView extends View {

    private int width=50;
    private int height=50;
    private final String[] texts;
    private Bitmap src;
    private Bitmap bg;
    private Paint paint;
    private TextPaint textPaint;
    private Context context;

    private int mPointX;
    private int mPointY;
    float degree;

    private static final String TAG = "MarvelEqView";
    private SelectedListener selectedListener;

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public EqView(Context context) {
        this(context,null);
    }

    public EqView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The name list depends on what DeviceFunction returns for isHaveFunction(13); its length
        // sets the number of sectors used for drawing and snapping.
        if(DeviceFunction.sharedInstance().isHaveFunction(13)==3)
            texts = context.getResources().getStringArray(R.array.EQName3);
        else
            texts = context.getResources().getStringArray(R.array.EQName);
        src = BitmapFactory.decodeResource(context.getResources(), R.mipmap.eq_arrow);
        bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.eq_bg);

        paint=new Paint();
        textPaint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#ffffff"));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // When MyUtils.isZh() is false the label size is a fixed 10 dp; otherwise it is height/18,
        // so 20 px at height 360.
        if(!MyUtils.isZh()){
            textPaint.setTextSize(MyUtils.dp2px(context,10));
        } else {
            textPaint.setTextSize(height/18);
        }
        mPointX=width/2;
        mPointY=height/2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {


        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        Matrix matrix = new Matrix();
        // Rotating about the bitmap's own centre first and then stretching to the view size makes
        // the turned arrow fill the view.
        matrix.setRotate(degree, src.getWidth() / 2.0f, src.getHeight() / 2.0f);
        matrix.postScale((float)width/src.getWidth(), (float)height/src.getHeight());
        canvas.drawBitmap(src, matrix, paint);



//画背景
        canvas.drawBitmap(bg, new Rect(0,0,bg.getWidth(),bg.getHeight()), new Rect(0,0, width,height), paint);

//画文字
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Each label's angle is a whole-number sector multiple; with 8 names they sit at 0, 45
            // … 315 degrees. Each label is drawn horizontally centred near the top after the
            // canvas is rotated about the view centre, and the rotation is undone afterwards.
            int deg = 360 / texts.length * i;
            if (deg != 0) {
                canvas.rotate(deg, width / 2, height / 2);
            }
            if(!MyUtils.isZh()){
                canvas.drawText(text, (width / 2) - (textBounds.width() / 2), (height/20) + textBounds.height(), textPaint);
            } else {
                canvas.drawText(text, width/2-textBounds.width()/2, (height/30)+textBounds.height(), textPaint);
            }

            if (deg != 0) {
                canvas.rotate(-deg, width / 2, height / 2);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int eventAction = event.getAction();
        switch (eventAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                degree = computeCurrentAngle(x, y);
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                int index;
                // Snaps to the nearest sector using the integer sector size: with 8 names the
                // sector is 45 and the half is 22, so 100 degrees (remainder 10) gives index 2 and
                // 340 (remainder 25) gives 8, which wraps to 0.
                if ((degree % (360 / texts.length)) >= (360 / (texts.length * 2))) { // 跟360/(count * 2)比较
                    index = (int)(degree / (360 / texts.length)) + 1;
                } else {
                    index = (int)degree / (360 / texts.length);
                }
                if (index == texts.length) {
                    index = 0;
                }
                // The arrow is set to the exact sector angle before the listener hears the index.
                degree = 360 / texts.length * index;
                postInvalidate();
                if (selectedListener != null) {
                    selectedListener.currentSelected(index);
                }
                break;
            default:
                break;
        }
        // Returning true keeps the event stream coming, so after a down the moves and the release
        // reach this view.
        return true;
    }

    public void setIndex(int index) {
        // Uses the same integer sector size as the snapping, so index 3 of 8 gives 135 degrees;
        // the listener is not called.
        degree = index * (360 / texts.length);
        postInvalidate();
    }

    private float computeCurrentAngle(float x, float y) {
        // Distance from the centre; asin of the horizontal offset over it gives -90..90 degrees,
        // which the branches map to 0..360 clockwise from the top: directly right gives 90,
        // directly below 180, and upper left 360 plus the negative value. A touch exactly on the
        // centre divides 0 by 0 and yields NaN.
        float ty = (float)Math.sqrt((x - mPointX) * (x - mPointX) + (y - mPointY) * (y - mPointY));
        float degree2 = (float)(Math.asin((x - mPointX)/ty) * 180 / Math.PI);
        float deg = 0;
        if (y > mPointY) {
            deg = 180 - degree2;
        } else if (x < mPointX && y <= mPointY) {
            deg = 360 + degree2;
        } else {
            deg = degree2;
        }
        return deg;
    }

    public interface SelectedListener {
        void currentSelected(int index);
    }

}
