/*
 * Draws a ring centred in the view and a small filled dot riding on it at the angle given to
 * setPointAngle, measured clockwise from the top.
 */
package com.dormerio.edifierconnect.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.refreshLayout.util.DensityUtil;

public class EqAnimView extends View{
    private static final String TAG = "EqAnimView";
    private Paint mPaint=new Paint();
    private int mRadius; //旋转图标轨迹的半径
    private int r;
    private float cx;
    private float cy;
    private float sx;
    private float sy;
    private int smallBallWidth=15;
    private float angle;
    private ValueAnimator animator;
    private Context mContext;

    /**
     * The angle is cut to whole degrees, so 45.7 becomes 45, and then a redraw is requested.
     */
    public void setPointAngle(float angle){
        this.angle= (int) angle;
        invalidate();
    }
    public EqAnimView(Context context) {
        super(context);
        mContext=context;
        initView();
    }
    public EqAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public EqAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    public EqAnimView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView();
    }

    private void initView() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha(150);
        mPaint.setStrokeWidth(5);
        //旋转圆环的半径
        mRadius = DensityUtil.dip2px(getContext(),100);
        r = mRadius/2;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆心坐标
        cx= (float) (canvas.getWidth()/2);
        cy= (float) (canvas.getHeight()/2);
        sx=mRadius+smallBallWidth*2;
        sy=0+ mRadius+smallBallWidth*2;
        //画实线
        mPaint.setColor(mContext.getResources().getColor(R.color.circle_color));
        mPaint.setStyle(Paint.Style.STROKE);
        // The ring uses the stroke style with the width of 5 set in initView, at a radius of 100
        // dp converted to pixels.
        canvas.drawCircle(cx,cy,mRadius,mPaint);
        canvas.save();
        //画小圆
        mPaint.setStyle(Paint.Style.FILL);
        // Degrees become radians; sin then gives the horizontal offset and -cos the vertical, so 0
        // puts the dot at the top of the ring and 90 at (cx + mRadius, cy).
        float radian = (float) (angle * (Math.PI / 180));
        // The dot radius is smallBallWidth, 15 px, with no density scaling.
        canvas.drawCircle((float) (cx + Math.sin(radian)*mRadius), (float) (cy - Math.cos(radian)*mRadius), smallBallWidth, mPaint);
        canvas.restore();
    }
}
