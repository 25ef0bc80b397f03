package com.dormerio.edifierconnect.utile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Draws a view into a bitmap and hands it to the listener set before viewSaveToImage.
 */
public class ScreenShootUtil {

    private BitmapDoneListener bitmapDoneListener;

    public void setBitmapDone(BitmapDoneListener listener) {
        this.bitmapDoneListener = listener;
    }

    /**
     * Captures the view at its laid-out size on a white background. A view not yet laid out is
     * captured after its next layout pass.
     */
    public void viewSaveToImage(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            capture(view);
        } else {
            view.post(() -> capture(view));
        }
    }

    private void capture(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = Math.max(1, view.getMeasuredWidth());
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (bitmapDoneListener != null) {
            bitmapDoneListener.bitmapDone(bitmap);
        }
    }

    public interface BitmapDoneListener {
        void bitmapDone(Bitmap bitmap);
    }
}
