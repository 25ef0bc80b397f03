/*
 * Builds the hexagon path whenever the bounds change and draws that path with one paint. fill
 * picks a filled or a stroked paint, and the outline width depends on the size of the bounds.
 * Bounds must be set before draw, since the path stays empty until onBoundsChange runs.
 */
package com.dormerio.edifierconnect.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A hexagon (pointy top) filling the bounds: filled in the colour, or only its outline. The
 * no-argument form is the white outline used to mark a selected cell.
 */
public class HiveDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean fill;

    public HiveDrawable() {
        this(false, "#FFFFFF");
    }

    public HiveDrawable(boolean fill, String color) {
        this(fill, 0xFF, color);
    }

    /**
     * @param alpha 0 to 255, applied over the colour's own alpha
     */
    public HiveDrawable(boolean fill, int alpha, String color) {
        this.fill = fill;
        paint.setColor(Color.parseColor(color));
        paint.setAlpha(alpha);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The outline is one thirtieth of the shorter side, at least 2 px; bounds of 120 by 120
        // give 4.
        float stroke = fill ? 0f : Math.max(2f, Math.min(bounds.width(), bounds.height()) / 30f);
        paint.setStrokeWidth(stroke);
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // A pointy-top hexagon of radius r is sqrt(3)*r wide and 2r tall, so r is the largest that
        // fits. Half the stroke is taken off so the outline stays inside. For 120 by 120 this is
        // min(69.3, 60) - 2 = 58.
        float r = Math.min(bounds.width() / (float) Math.sqrt(3), bounds.height() / 2f) - stroke / 2f;
        path.reset();
        for (int i = 0; i < 6; i++) {
            // Vertices start at -90 degrees, the top point, and follow every 60 degrees. Screen y
            // grows downward, so they run clockwise.
            double angle = Math.toRadians(60 * i - 90);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the hexagon never covers the corners of its bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
