/*
 * Runs a spinning animation on three stacked images and shows a text label, all held in a frame
 * layout. The child views are looked up by position in onLayout. Each call to rotateView turns
 * each image by a fixed step, starting from the angle kept in that image's tag. rotateView and
 * setEQText need a layout pass first, because the view references are set only in onLayout.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MyEqView extends FrameLayout {
    private ImageView rotate3;
    private ImageView rotate2;
    private ImageView rotate1;
    private TextView textView;
    public MyEqView(Context context) {
        this(context,null);
    }

    public MyEqView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MyEqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);



    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are looked up by index on every layout, so the layout must put ImageViews at 0,
        // 1 and 2 and a TextView at 4, or these casts throw.
        rotate3=(ImageView)getChildAt(0);
        rotate2=(ImageView)getChildAt(1);
        rotate1=(ImageView)getChildAt(2);
        textView=(TextView) getChildAt(4);
    }

    /**
     * Rotates the view from its last stored angle (kept in its tag) to the given angle.
     */
    private void rotateAnimation(View view, float degrees){
        // The pivot is the view's centre, at half its own width and height.
        RotateAnimation rotateAnimation =new RotateAnimation(view.getTag()==null?0f:(float)view.getTag(), degrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatCount(0);
        // Keeps the end angle on screen after the animation finishes, so the next animation starts
        // where this one visibly stopped.
        rotateAnimation.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        view.startAnimation(rotateAnimation);
        // The tag holds the end angle as a boxed Float, which the next call reads as its start
        // angle.
        view.setTag(degrees);
    }

    public void rotateView(){

        // Angles accumulate and never wrap: two calls take rotate1 from 0 to 100 and then from 100
        // to 200.
        rotateAnimation(rotate1,rotate1.getTag()!=null?((float)rotate1.getTag())+100:100);
        // The step is negative here, so this image turns the opposite way by 80 degrees per call.
        rotateAnimation(rotate2,rotate2.getTag()==null?-80:((float)rotate2.getTag())-80);
        rotateAnimation(rotate3,rotate3.getTag()!=null?((float)rotate3.getTag())+60:60);
    }
    public void setEQText(String eqStr){
        textView.setText(eqStr);
    }

    private int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 1.5 gives 15.0, plus 0.5 is 15.5, which truncates to 15.
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }
}
