package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: the page that shows how to add the widget and the notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class CommonSmallComponentActivityTest {

    @Test
    public void showsTheHowToWithTheScreenshotsOfTheLanguage() {
        CommonSmallComponentActivity activity =
                Robolectric.buildActivity(CommonSmallComponentActivity.class).setup().get();

        assertTrue(hasText(activity.getWindow().getDecorView(), activity.getString(R.string.show_scomponent)));
        ImageView screenshot = activity.findViewById(R.id.notify_screenshot1);
        assertEquals(R.mipmap.wgt_screenshot_detail1_en, shadowOf(screenshot.getDrawable()).getCreatedFromResId());
        ImageView detail = activity.findViewById(R.id.notify_detail_two_iv);
        assertEquals(R.mipmap.wgt_screenshot_detail3_en, shadowOf(detail.getDrawable()).getCreatedFromResId());
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
