/*
 * Checks the tap-sensitivity screen. The headset's 0xFE answer sets the level shown in the scale
 * view's description, and a touch on the scale sends a new level together with its range under
 * 0xFE. With one earbud out, no level is sent and a toast shows instead. The scale is laid out by
 * hand so touch x positions map onto levels.
 */
package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sound and comfort controls: the tap sensitivity is read from the headset and a new level is sent. */
@RunWith(RobolectricTestRunner.class)
public class CommonSensitivityActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect();
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsTheHeadsetLevelAndSendsTheDraggedOneWithItsRange() {
        CommonSensitivityActivity activity = Robolectric.buildActivity(CommonSensitivityActivity.class).setup().get();
        SensitivityScaleView scale = activity.findViewById(R.id.sensitiveView);
        // A fixed 1500 px width gives the touch positions a known scale; without layout the view
        // has no width to map x onto levels.
        scale.layout(0, 0, 1500, 100);

        // the headset answers range 2 (levels 0 to 15), level 5
        ConnectedHeadset.answer(0xFE, (byte) 2, (byte) 5);
        assertEquals(activity.getString(R.string.current_sensitivity) + "5", description(scale));

        // dragged to two thirds and let go: level 10 goes out with the range
        drag(scale, 1000);
        // The two bytes are range then level: x = 1000 of 1500 is two thirds, and two thirds of
        // the range's top level 15 gives 10.
        link.waitForValue(0xFE, (byte) 2, (byte) 10);
        assertEquals(activity.getString(R.string.current_sensitivity) + "10", description(scale));
    }

    @Test
    public void withOneEarbudOffTheLevelIsNotSent() {
        CommonSensitivityActivity activity = Robolectric.buildActivity(CommonSensitivityActivity.class).setup().get();
        SensitivityScaleView scale = activity.findViewById(R.id.sensitiveView);
        scale.layout(0, 0, 1500, 100);
        ConnectedHeadset.answer(0xFE, (byte) 2, (byte) 5);
        // Set after the answer, so the level 5 is already shown and only the touch meets the
        // one-earbud state.
        DormerioApplication.twsOnline = 1;

        drag(scale, 1000);
        ConnectedHeadset.idle(300);

        // Only two-byte payloads, range plus level, count as a sent level, so other 0xFE payloads
        // of other lengths do not fail the check.
        assertTrue(link.requestPayloads(0xFE).stream().noneMatch(level -> level.length == 2));
        assertEquals(activity.getString(R.string.tws_tips), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A down and an up at the same x, 10 ms apart, end the gesture at x; y 50 is the middle of the
     * 100 px high scale.
     */
    private static void drag(SensitivityScaleView scale, float x) {
        long now = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 50, 0));
    }

    /**
     * Reads the scale's private description field by reflection and returns its content, the text
     * compared with the current-sensitivity label plus the level.
     */
    private static String description(SensitivityScaleView scale) {
        Object description = ReflectionHelpers.getField(scale, "description");
        return ReflectionHelpers.callInstanceMethod(description, "getContent");
    }
}
