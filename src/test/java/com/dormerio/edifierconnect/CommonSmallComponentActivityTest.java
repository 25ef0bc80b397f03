package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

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

        ImageView screenshot = activity.findViewById(R.id.notify_screenshot1);
        assertEquals(R.mipmap.wgt_screenshot_detail1_en, shadowOf(screenshot.getDrawable()).getCreatedFromResId());
        ImageView detail = activity.findViewById(R.id.notify_detail_two_iv);
        assertEquals(R.mipmap.wgt_screenshot_detail3_en, shadowOf(detail.getDrawable()).getCreatedFromResId());
    }
}
