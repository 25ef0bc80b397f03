package com.dormerio.edifierconnect.minions;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5, the minions home (skin 111): it marks the noise mode the earbuds hold, and a tap on
 * ambient sound switches them to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MinTwsFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void marksTheHeldNoiseModeAndATapSwitchesToAmbient() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini", 111);
        MinTwsFragment home = link.show(new MinTwsFragment());
        TextView noiseCancel = home.requireView().findViewById(R.id.noise_cancel_tv);
        ConnectedHeadset.waitFor(noiseCancel::isSelected);

        home.requireView().findViewById(R.id.ambient_sound_tv).performClick();

        ConnectedHeadset.waitFor(() -> {
            byte[] mode = link.headset.value(0xC1);
            return mode != null && mode[mode.length - 1] == 3;
        });
    }
}
