package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zyyoona7.wheel.WheelView;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether words read on their page: the page is drawn as shown (run the test with native
 * graphics) and the words' colour is compared with what is drawn behind them, the commonest
 * colour of their box (contrast ratio as WCAG counts it, at least 4.5:1).
 */
public final class WordContrast {
    private WordContrast() {
    }

    public static void assertRead(TextView... words) {
        for (TextView word : words) {
            assertRead(word, word.getText().toString(), word.getCurrentTextColor());
        }
    }

    /** The view's words drawn in this colour, scrolled to as a user would. */
    public static void assertRead(View view, String words, int colour) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ConnectedHeadset.idle(100); // a frame: laid out and scrolled
        View page = view.getRootView();
        Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(drawn));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = Math.max(0, at[0]); x < Math.min(drawn.getWidth(), at[0] + view.getWidth()); x++) {
            for (int y = Math.max(0, at[1]); y < Math.min(drawn.getHeight(), at[1] + view.getHeight()); y++) {
                counts.merge(drawn.getPixel(x, y), 1, Integer::sum);
            }
        }
        assertTrue("'" + words + "' is not drawn: " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1],
                !counts.isEmpty());
        int behind = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        float alpha = Color.alpha(colour) / 255f;
        int seen = Color.rgb(mix(Color.red(colour), Color.red(behind), alpha),
                mix(Color.green(colour), Color.green(behind), alpha), mix(Color.blue(colour), Color.blue(behind), alpha));
        double a = Color.luminance(seen) + 0.05;
        double b = Color.luminance(behind) + 0.05;
        double ratio = Math.max(a, b) / Math.min(a, b);
        assertTrue(String.format("'%s' in %08X on %08X: %.2f:1", words, colour, behind, ratio), ratio >= 4.5);
    }

    /** A wheel's chosen item and its other items, each in the colour the wheel draws it. */
    public static void assertRead(WheelView<?> wheel) {
        assertRead(wheel, String.valueOf(wheel.getSelectedItemData()), ReflectionHelpers.<Integer>getField(wheel, "selectedItemTextColor"));
        assertRead(wheel, "the other items", ReflectionHelpers.<Integer>getField(wheel, "normalItemTextColor"));
    }

    /** The first row of the list that shows a word in this view, or null. */
    public static TextView shownIn(ViewGroup rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView word = rows.getChildAt(i).findViewById(id);
            if (word.isShown() && word.getWidth() > 0 && word.getHeight() > 0 && word.getText().length() > 0) {
                return word;
            }
        }
        return null;
    }

    private static int mix(int front, int back, float alpha) {
        return Math.round(front * alpha + back * (1 - alpha));
    }
}
