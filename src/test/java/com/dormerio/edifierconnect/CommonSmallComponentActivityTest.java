/*
 * Opens the widget and notification how-to page under the en-US locale. It checks two things: the
 * screenshots are the English mipmap images, and each step text next to them is filled in.
 */
package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The page that shows how to add the widget and the notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class CommonSmallComponentActivityTest {

    @Test
    public void showsTheHowToWithTheScreenshotsOfTheLanguage() {
        CommonSmallComponentActivity activity =
                Robolectric.buildActivity(CommonSmallComponentActivity.class).setup().get();

        ImageView screenshot = activity.findViewById(R.id.notify_screenshot1);
        // getCreatedFromResId returns the resource the drawable was loaded from. This checks which
        // image the page chose, not just that some image is shown; under en-rUS it must be the _en
        // variant.
        assertEquals(R.mipmap.wgt_screenshot_detail1_en, shadowOf(screenshot.getDrawable()).getCreatedFromResId());
        ImageView detail = activity.findViewById(R.id.notify_detail_two_iv);
        assertEquals(R.mipmap.wgt_screenshot_detail3_en, shadowOf(detail.getDrawable()).getCreatedFromResId());
        // the steps beside the screenshots have their words
        for (int step : new int[]{R.id.scomponent_title_tv, R.id.scomponent_text1_tv, R.id.scomponent_text3_tv, R.id.scomponent_text4_tv}) {
            // Only non-emptiness is asserted, so the test does not depend on the exact wording of
            // these strings.
            assertFalse(((TextView) activity.findViewById(step)).getText().toString().isEmpty());
        }
    }
}
