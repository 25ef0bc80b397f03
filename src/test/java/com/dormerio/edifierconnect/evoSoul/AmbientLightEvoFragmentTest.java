package com.dormerio.edifierconnect.evoSoul;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The evoSoul ambient light: the three lights and the brightness the speaker reports are
 * shown, and a tapped light is set with its own colour and brightness.
 */
@RunWith(RobolectricTestRunner.class)
public class AmbientLightEvoFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void showsTheReportedLightsAndSetsATappedOne() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Soul", 1);
        AmbientLightEvoFragment page = link.show(new AmbientLightEvoFragment());
        TextView brightness = page.requireView().findViewById(R.id.brightness_values);
        RecyclerView lights = page.requireView().findViewById(R.id.light_rv);
        ConnectedHeadset.waitFor(() -> "50%".contentEquals(brightness.getText()) && lights.getChildCount() == 3);

        lights.getChildAt(1).performClick();

        // array 5, light 2, white, 50 %, no speed
        link.waitForValue(0x6B, (byte) 0x05, (byte) 0x02, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x32, (byte) 0xFF);
        // the speaker's light table now has light 2 current, and the page reads it back
        ConnectedHeadset.waitFor(() -> link.headset.value(0x6A)[1] == 2 && link.requestPayloads(0x6A).size() > 1);
    }

    @Test
    public void aChosenColourKeepsTheCurrentLightsBrightness() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Soul", 1);
        // light 1 is on at 60 %; light 2 is at 20 %
        link.headset.setValue(0x6A, new byte[]{5, 1, 1, (byte) 0xFF, (byte) 0xAA, 0x3C, 60, (byte) 0xFF,
                2, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 20, (byte) 0xFF, 3, (byte) 0xFF, (byte) 0xAA, 0x3C, 50, (byte) 0xFF});
        AmbientLightEvoFragment page = link.show(new AmbientLightEvoFragment());
        TextView brightness = page.requireView().findViewById(R.id.brightness_values);
        RecyclerView colours = page.requireView().findViewById(R.id.color_rv);
        ConnectedHeadset.waitFor(() -> "60%".contentEquals(brightness.getText()));

        // white, the second colour of the row
        colours.scrollToPosition(1);
        ConnectedHeadset.idle(100);
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();

        // array 5, light 1, white, still 60 %
        link.waitForValue(0x6B, (byte) 0x05, (byte) 0x01, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 60, (byte) 0xFF);
    }
}
