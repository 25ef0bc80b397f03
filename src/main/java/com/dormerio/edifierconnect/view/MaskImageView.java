/*
 * Clips the image drawing to a hexagon. onSizeChanged rebuilds the path from the new size, and
 * onDraw clips to that path before ImageView draws.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is cut to a hexagon (pointy top), the shape of a honeycomb cell.
 */
public class MaskImageView extends AppCompatImageView {

    private final Path mask = new Path();

    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        // This is the largest pointy-top hexagon in the view: width sqrt(3)*r, height 2r. A 100 by
        // 100 view gives r = min(57.7, 50) = 50, touching top and bottom.
        float r = Math.min(w / (float) Math.sqrt(3), h / 2f);
        mask.reset();
        for (int i = 0; i < 6; i++) {
            double angle = Math.toRadians(60 * i - 90);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mask.moveTo(x, y);
            } else {
                mask.lineTo(x, y);
            }
        }
        mask.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip to this view's own drawing, so it does not carry into
        // whatever is drawn later on this canvas.
        canvas.save();
        canvas.clipPath(mask);
        super.onDraw(canvas);
        canvas.restore();
    }
}
