/*
 * Checks the light settings screens against a connected Pods headset. Each test seeds the value
 * the headset holds, opens the screen as a Robolectric activity, and waits until the screen shows
 * that value. It then acts on a control and waits for the matching set to reach the headset.
 * Screens that ask before acting are answered through the ok view found in the window's decor. The
 * last two tests give the screen payloads too short for it and expect a data error toast while the
 * screen stays open.
 */
package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.checked;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.speaker.SpeakerHomeFragmentTest;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Lights on their settings screens: the key light, the smart light (switch or modes), the
 * lighting time and the sound pickup light each show the headset's state and send the one
 * switched to.
 */
@RunWith(RobolectricTestRunner.class)
public class LightSettingsTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        // Every test here uses the Pods and the same twsOnline value, so the connection is made
        // once in setup.
        link = ConnectedHeadset.connect("Dormerio Pods", 1);
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void keyLight() {
        // Held 1 shows the switch checked, and tapping it must send 0 under 0xF8.
        link.headset.setValue(0xF7, new byte[]{1});
        ComAmbientLightSetActivity activity = Robolectric.buildActivity(ComAmbientLightSetActivity.class).setup().get();
        SwitchButton light = activity.findViewById(R.id.light_Swbtn);
        ConnectedHeadset.waitFor(light::isChecked);

        ConnectedHeadset.tap(light);
        link.waitForValue(0xF8, (byte) 0);
    }

    @Test
    public void smartLight() {
        link.headset.setValue(0x84, new byte[]{2, 0});
        CommonSmartLight activity = Robolectric.buildActivity(CommonSmartLight.class).setup().get();
        SwitchButton light = activity.findViewById(R.id.smart_light_sw_btn);
        // The unchecked switch is only checked after the screen has asked for 0x84 and had 300 ms
        // to apply the answer. Checking at once would pass even if the answer were ignored.
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x84).isEmpty());
        ConnectedHeadset.idle(300);
        assertFalse(light.isChecked());

        light.performClick();
        // The first byte, 2, is kept from the held value; only the second flips from 0 to 1.
        link.waitForValue(0x85, (byte) 2, (byte) 1);
    }

    @Test
    public void smartLightModes() {
        // With {1, 2} held, the second byte picks the marked mode, so row 2 must show the checked
        // mark.
        link.headset.setValue(0x84, new byte[]{1, 2});
        CommonSmartLight2Activity activity = Robolectric.buildActivity(CommonSmartLight2Activity.class).setup().get();
        RecyclerView modes = activity.findViewById(R.id.input_rv);
        ConnectedHeadset.waitFor(() -> mark(modes, 2) == R.mipmap.checked_common);

        row(modes, 0).performClick();
        link.waitForValue(0x85, (byte) 1, (byte) 0);
        // The marks are compared right after the set goes out, without waitFor, so they must
        // already have swapped.
        assertEquals(R.mipmap.checked_common, mark(modes, 0));
        assertEquals(R.mipmap.uncheck_common, mark(modes, 2));
    }

    @Test
    public void lightingTimeIsShownAndSetAndAlwaysOnAsksFirst() {
        // Held {1, 2} checks row 2. A row's position equals the second byte, so row 1 goes out as
        // {1, 1}.
        link.headset.setValue(0x69, new byte[]{1, 2}); // the 60 option
        CommonAmbientLightActivity activity = Robolectric.buildActivity(CommonAmbientLightActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcView);
        ConnectedHeadset.waitFor(() -> checked(rows, 2));

        row(rows, 1).performClick();
        link.waitForValue(0x70, (byte) 1, (byte) 1);
        ConnectedHeadset.waitFor(() -> checked(rows, 1) && !checked(rows, 2));

        row(rows, 4).performClick(); // always on: only after "still open"
        ConnectedHeadset.idle(300);
        // Row 4 is not applied on the tap; until ok is pressed, row 1 stays checked.
        assertTrue(checked(rows, 1));
        activity.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        link.waitForValue(0x70, (byte) 1, (byte) 4);
        ConnectedHeadset.waitFor(() -> checked(rows, 4));
    }

    @Test
    public void soundPickupIsSwitchedOnAndOffWhenLeaving() {
        // Held 0 keeps the light settings hidden, and they appear only once the pickup is on.
        link.headset.setValue(0x98, new byte[]{0});
        CommonSoundsPickUpActivity activity = Robolectric.buildActivity(CommonSoundsPickUpActivity.class).setup().get();
        SwitchButton pickup = activity.findViewById(R.id.sound_pickup_sw_btn);
        View lightSettings = activity.findViewById(R.id.pickup_light_llyt);
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x98).isEmpty());
        ConnectedHeadset.idle(300);
        assertEquals(View.GONE, lightSettings.getVisibility());

        ConnectedHeadset.tap(pickup);
        link.waitForValue(0x99, (byte) 1);
        // Checked right after the set, without waiting, so the settings must show as soon as it is
        // sent.
        assertEquals(View.VISIBLE, lightSettings.getVisibility());
        ConnectedHeadset.idle(300);

        // the custom colour's wheel sets a touched red at full brightness, the preset colours' button
        // switches to them
        View wheel = activity.findViewById(R.id.pickup_colorPickerView);
        // A touch at the wheel's rightmost pixel, halfway down, is the red named above. The preset
        // button then sends the same bytes with 2 as the second byte.
        SpeakerHomeFragmentTest.touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        link.waitForValue(0x9B, (byte) 1, (byte) 1, (byte) 0xFF, (byte) 0, (byte) 0, (byte) 100, (byte) 0xFF);
        ConnectedHeadset.tap(activity.findViewById(R.id.pickup_type2_btn));
        link.waitForValue(0x9B, (byte) 1, (byte) 2, (byte) 0xFF, (byte) 0, (byte) 0, (byte) 100, (byte) 0xFF);
        ConnectedHeadset.waitFor(() -> activity.findViewById(R.id.pickup_type2_view).isShown());

        // leaving asks first and switches it off
        activity.getOnBackPressedDispatcher().onBackPressed();
        ConnectedHeadset.idle(100);
        activity.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        // Ok must send 0 under 0x99, and the screen is finishing right after.
        link.waitForValue(0x99, (byte) 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLightStateTooShortForItsRowsIsReportedAsADataError() {
        // the Pods hold no pickup light table: their answer to the reset is its two bytes back
        link.headset.setValue(0x98, new byte[]{1});
        CommonSoundsPickUpActivity activity = Robolectric.buildActivity(CommonSoundsPickUpActivity.class).setup().get();
        // Held 1 makes the light settings visible, and the reset button is part of them.
        ConnectedHeadset.waitFor(() -> activity.findViewById(R.id.pickup_light_llyt).getVisibility() == View.VISIBLE);

        ConnectedHeadset.tap(activity.findViewById(R.id.pick_up_reset_btn));
        activity.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        // Reset asks first; after ok it sends {1, 1} under 0x9C. The two-byte answer is too short
        // for the rows, so a data error toast must show and the screen must stay open.
        link.waitForValue(0x9C, (byte) 1, (byte) 1);
        ConnectedHeadset.waitFor(() -> activity.getString(R.string.data_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aLightSetTooShortForItsColourIsReportedAsADataError() {
        link.headset.setValue(0x98, new byte[]{1});
        CommonSoundsPickUpActivity activity = Robolectric.buildActivity(CommonSoundsPickUpActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> activity.findViewById(R.id.pickup_light_llyt).getVisibility() == View.VISIBLE);

        // No control is touched, so the 0x9B reply on its own must raise the error.
        ConnectedHeadset.answer(0x9B, (byte) 1, (byte) 1); // the custom colour, without its colour and brightness
        assertEquals(activity.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the resource id the row's check mark was created from, so a checked mark and an
     * unchecked one compare as different R.mipmap ids.
     */
    private static int mark(RecyclerView rows, int position) {
        ImageView mark = row(rows, position).findViewById(R.id.checked_iv);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }
}
