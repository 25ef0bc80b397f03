/*
 * Draws its text itself, centred by the measured text bounds, with a diagonal two-colour gradient
 * from the top-left to the bottom-right corner. setTextColor only records the colour and requests
 * a redraw. onDraw then uses a plain fill for grey #999999 or white and the gradient for any other
 * value, including the initial 0.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DormerioGradientTextView extends AppCompatTextView {

    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();
    private TextPaint mPaint;
    private LinearGradient mLinearGradient;
    private int mViewHeight;

    public DormerioGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        mPaint = getPaint();
        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, mViewHeight, new int[]{0xFF4FACFE, 0xFF00F2FE}, null, Shader.TileMode.REPEAT);
        if(color==Color.parseColor("#999999")||color==0xFFFFFFFF){
            mPaint.setShader(null);
            mPaint.setColor(color);
        }else{
            mPaint.setShader(mLinearGradient);
        }
        // Uses integer halves of the view and text-bound sizes: a 200 px wide view with 80 px wide
        // text starts at x 60, and the baseline sits half the text height below the middle.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }

    private int color ;

    /**
     * Does not call the superclass, so the TextView's own colour state is left unchanged.
     */
    @Override
    public void setTextColor(int color) {
        this.color = color;
        postInvalidate();
    }
}
