package com.dormerio.edifierconnect.dpp;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dpp EQ page (skin 5): it marks the EQ the headset holds, and a tap on another sets
 * it on the headset.
 */
@RunWith(RobolectricTestRunner.class)
public class DppEqFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void marksTheHeldEqAndATapSetsAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds D", 5);
        // as they linked, the home asked the earbuds' state (0xF2), which the main screen reads too
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xF2).isEmpty());
        DppEqFragment page = link.show(new DppEqFragment());
        RecyclerView presets = page.requireView().findViewById(R.id.eq_rv);
        presets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 1080, 300);
        // the headset holds EQ 2 (classical): skin 5 marks it in the darker grey
        int marked = page.getResources().getColor(R.color.gray_8080);
        ConnectedHeadset.waitFor(() -> {
            RecyclerView.ViewHolder held = presets.findViewHolderForAdapterPosition(2);
            return held != null && ((TextView) held.itemView.findViewById(R.id.effect_tv)).getCurrentTextColor() == marked;
        });

        presets.findViewHolderForAdapterPosition(3).itemView.performClick();

        link.waitForValue(0xC4, (byte) 3);
    }
}
