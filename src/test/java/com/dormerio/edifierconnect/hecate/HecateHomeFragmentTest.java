package com.dormerio.edifierconnect.hecate;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hecate home (skin 3): it shows the earbuds' batteries and the noise mode they hold,
 * and a tap on ambient sound or noise cancelling switches them to it; with no music it says so.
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
        // the earbuds hold noise cancelling
        View noiseCancel = home.requireView().findViewById(R.id.noise_cancel_llyt);
        ConnectedHeadset.waitFor(noiseCancel::isSelected);

        View ambient = home.requireView().findViewById(R.id.ambient_sound_llyt);
        ConnectedHeadset.tap(ambient);
        ConnectedHeadset.waitFor(() -> mode() == 3 && ambient.isSelected());

        // the battery report leaves noise cancelling enabled
        ConnectedHeadset.tap(noiseCancel);
        ConnectedHeadset.waitFor(() -> mode() == 2);
    }

    @Test
    public void theNoMusicTextAndTheEmptyPlayListSayWhatTheyShow() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Hecate", 3);
        HecateHomeFragment home = link.show(new HecateHomeFragment());
        TextView noMusic = home.requireView().findViewById(R.id.no_music_tv);
        assertEquals(home.getString(R.string.no_music), noMusic.getText().toString());

        // no track in the app's player: the play list button tells so
        ConnectedHeadset.tap(home.requireView().findViewById(R.id.play_list_iv));
        ConnectedHeadset.idle();
        View popup = home.requireActivity().getWindow().getDecorView().findViewById(R.id.ll_content);
        assertEquals(home.getString(R.string.music_list_empty), ((TextView) popup.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(home.getString(R.string.ok), ((TextView) popup.findViewById(R.id.tv_confirm)).getText().toString());
    }

    /** The noise mode the headset was last set to. */
    private int mode() {
        byte[] mode = link.headset.value(0xC1);
        return mode == null ? -1 : mode[mode.length - 1];
    }
}
