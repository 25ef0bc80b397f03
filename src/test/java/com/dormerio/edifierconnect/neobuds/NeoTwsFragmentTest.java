package com.dormerio.edifierconnect.neobuds;

import static org.robolectric.Shadows.shadowOf;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The neobuds home (skin 4): it shows the earbuds' batteries (in words and lit gauge cells),
 * and a tap on a noise mode switches the headset to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NeoTwsFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsTheBatteriesAndATapOnAModeSwitchesTheHeadset() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        NeoTwsFragment home = link.show(new NeoTwsFragment());
        TextView left = home.requireView().findViewById(R.id.left_bat_tv);
        TextView right = home.requireView().findViewById(R.id.right_bat_tv);
        ConnectedHeadset.waitFor(() -> "80%".contentEquals(left.getText()) && "70%".contentEquals(right.getText()));
        // the gauges of ten cells light 8 and 7 of them, each cell within its gauge
        ConnectedHeadset.waitFor(() -> lit(home.requireView().findViewById(R.id.left_bat_rv)) == 8
                && lit(home.requireView().findViewById(R.id.right_bat_rv)) == 7);

        // the third mode is the ambient sound (code 4)
        RecyclerView modes = home.requireView().findViewById(R.id.sound_effect_rv);
        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1080, 300);
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();

        ConnectedHeadset.waitFor(() -> {
            byte[] mode = link.headset.value(0xC1);
            return mode != null && mode[mode.length - 1] == 4;
        });
    }

    private static int lit(RecyclerView gauge) {
        int lit = 0;
        for (int i = 0; i < gauge.getChildCount(); i++) {
            View cell = gauge.getChildAt(i);
            ImageView picture = cell.findViewById(R.id.electricity_iv);
            if (cell.getBottom() <= gauge.getHeight() && picture.getHeight() > 0
                    && shadowOf(picture.getDrawable()).getCreatedFromResId() == R.mipmap.neo_bat_green) {
                lit++;
            }
        }
        return lit;
    }
}
