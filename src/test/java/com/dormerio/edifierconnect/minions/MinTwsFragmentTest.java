package com.dormerio.edifierconnect.minions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The minions home (skin 111): it marks the noise mode the earbuds hold, and a tap on a
 * mode switches them to it and marks the mode they report back.
 */
@RunWith(RobolectricTestRunner.class)
public class MinTwsFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void marksTheHeldNoiseModeAndATapSwitchesToIt() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini", 111);
        MinTwsFragment home = link.show(new MinTwsFragment());
        TextView noiseCancel = home.requireView().findViewById(R.id.noise_cancel_tv);
        TextView ambient = home.requireView().findViewById(R.id.ambient_sound_tv);
        ConnectedHeadset.waitFor(noiseCancel::isSelected);

        // ambient sound comes back at the level the earbuds hold (9, shown as 3)
        ambient.performClick();
        ConnectedHeadset.waitFor(ambient::isSelected);
        assertArrayEquals(new byte[]{3, 9}, link.headset.value(0xCC));
        assertFalse(noiseCancel.isSelected());
        assertEquals("3", ((TextView) home.requireView().findViewById(R.id.soundText)).getText().toString());

        noiseCancel.performClick();
        ConnectedHeadset.waitFor(noiseCancel::isSelected);
        assertArrayEquals(new byte[]{2}, link.headset.value(0xCC));
        assertFalse(ambient.isSelected());

        // a tap on the marked mode turns both off
        noiseCancel.performClick();
        ConnectedHeadset.waitFor(() -> !noiseCancel.isSelected());
        assertArrayEquals(new byte[]{1}, link.headset.value(0xCC));
        assertFalse(ambient.isSelected());
    }
}
