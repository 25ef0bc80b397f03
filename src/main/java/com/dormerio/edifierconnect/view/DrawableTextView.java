/*
 * Paints text with a drawable by compositing. The TextView draws its text into an offscreen layer,
 * and the drawable is drawn into a second layer. That layer is merged back with SRC_IN, so only
 * pixels where text was drawn keep the drawable's colour.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text can be painted with a drawable (a colour or a gradient shape) instead of
 * the text colour. Without a drawable it draws like a plain TextView.
 */
public class DrawableTextView extends AppCompatTextView {

    private final Paint srcInPaint = new Paint();
    private Drawable textDrawable;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public void setTextDrawable(Drawable drawable) {
        textDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textDrawable == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The layer bounds reach width + scroll because the canvas is already shifted by the
        // scroll, so the layer covers the visible area.
        int textLayer = canvas.saveLayer(0, 0, getWidth() + getScrollX(), getHeight() + getScrollY(), null);
        super.onDraw(canvas);
        int fillLayer = canvas.saveLayer(0, 0, getWidth() + getScrollX(), getHeight() + getScrollY(), srcInPaint);
        // The drawable covers the visible area, so a gradient stays fixed to the view rather than
        // moving with scrolled text.
        textDrawable.setBounds(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        textDrawable.draw(canvas);
        // Restoring the inner layer first applies the SRC_IN merge into the text layer; only then
        // is the text layer put onto the canvas.
        canvas.restoreToCount(fillLayer);
        canvas.restoreToCount(textLayer);
    }
}
