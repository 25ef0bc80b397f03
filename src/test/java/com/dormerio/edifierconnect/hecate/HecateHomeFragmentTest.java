package com.dormerio.edifierconnect.hecate;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.view.View;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6, the hecate home (skin 3): it shows the earbuds' batteries, and a tap on ambient sound or
 * noise cancelling switches them to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HecateHomeFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsTheBatteriesAndATapSwitchesToAmbientThenToNoiseCancelling() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Hecate", 3);
        HecateHomeFragment home = link.show(new HecateHomeFragment());
        TextView left = home.requireView().findViewById(R.id.left_battery_tv);
        TextView right = home.requireView().findViewById(R.id.right_battery_tv);
        ConnectedHeadset.waitFor(() -> "80%".contentEquals(left.getText()) && "70%".contentEquals(right.getText()));

        View ambient = home.requireView().findViewById(R.id.ambient_sound_llyt);
        ambient.performClick();
        ConnectedHeadset.waitFor(() -> mode() == 3 && ambient.isSelected());

        // the battery report leaves noise cancelling enabled
        home.requireView().findViewById(R.id.noise_cancel_llyt).performClick();
        ConnectedHeadset.waitFor(() -> mode() == 2);
    }

    /** The noise mode the headset was last set to. */
    private int mode() {
        byte[] mode = link.headset.value(0xC1);
        return mode == null ? -1 : mode[mode.length - 1];
    }
}
