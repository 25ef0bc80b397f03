package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/** Test support: the words of a page as a user reads them on the phone's screen. */
public final class ShownWords {
    private ShownWords() {
    }

    /**
     * The words of this text, once scrolled to as a user scrolls: they show whole on the screen,
     * all their lines inside the view, and stand out from what lies behind them (contrast 4.5:1).
     */
    public static String read(TextView text) {
        ConnectedHeadset.idle();
        String name = text.getId() == View.NO_ID ? text.toString() : text.getResources().getResourceEntryName(text.getId());
        assertTrue(name + " shows no words", text.isShown() && text.length() > 0);
        text.requestRectangleOnScreen(new Rect(0, 0, text.getWidth(), text.getHeight()), true);
        ConnectedHeadset.idle();
        Rect seen = new Rect();
        assertTrue(name + " lies off the screen", text.getGlobalVisibleRect(seen)
                && seen.width() == text.getWidth() && seen.height() == text.getHeight());
        assertTrue(name + " is cut", text.getLayout().getHeight() <= text.getHeight()
                - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom());
        int back = behind(text);
        double contrast = contrast(text.getCurrentTextColor(), back);
        assertTrue(String.format("%s: contrast %.1f of #%08X on #%08X", name, contrast, text.getCurrentTextColor(), back),
                contrast >= 4.5);
        return text.getText().toString();
    }

    /** The colour behind a view: the nearest opaque background of it or the views that hold it. */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground() == null ? null : v.getBackground().getCurrent();
            int color = Color.TRANSPARENT;
            if (d instanceof ColorDrawable) {
                color = ((ColorDrawable) d).getColor();
            } else if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                color = ((GradientDrawable) d).getColor().getDefaultColor();
            } else if (d instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
            if (Color.alpha(color) == 255) {
                return color;
            }
        }
        return Color.WHITE;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a);
        double lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double s = c[i] / 255;
            c[i] = s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
