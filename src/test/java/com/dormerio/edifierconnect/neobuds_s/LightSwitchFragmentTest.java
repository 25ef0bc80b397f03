package com.dormerio.edifierconnect.neobuds_s;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import static org.junit.Assert.assertTrue;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.dormerio.edifierconnect.neobudspro2.Nbp2LightSwitchFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import org.robolectric.Robolectric;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.core.graphics.ColorUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The neobuds_s case light (skin 8): the page shows the colour the case holds, and a tap
 * on another colour sets it on the case.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // colours and words drawn as a phone draws them
public class LightSwitchFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsTheCaseColourAndATapSetsAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds S", 8);
        LightSwitchFragment page = link.show(new LightSwitchFragment());
        // the case holds colour 2 of the default palette
        String yellow = page.getString(R.string.light_sw_yellow);
        TextView colour = page.requireView().findViewById(R.id.color_tv);
        ConnectedHeadset.waitFor(() -> yellow.contentEquals(colour.getText()));

        RecyclerView colours = page.requireView().findViewById(R.id.color_rv);
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1080, 600);
        colours.findViewHolderForAdapterPosition(0).itemView.performClick();

        // colours are numbered from 1 on the case; the type byte is echoed back
        link.waitForValue(0x60, (byte) 1, (byte) 1, (byte) 1);
        // the page asks again and shows the colour the case now holds
        link.waitForValue(0x5F, (byte) 1, (byte) 1, (byte) 1);
        String white = page.getString(R.string.light_sw_white);
        ConnectedHeadset.waitFor(() -> white.contentEquals(colour.getText()));
    }

    /** The Pro 2's case light (skin 11): its colour's name reads, and each cell shows its own colour before a tap. */
    @Test
    public void thePro2ColourNameReadsAndEachCellShowsItsColour() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        Nbp2LightSwitchFragment page = link.show(new Nbp2LightSwitchFragment());
        TextView colour = page.requireView().findViewById(R.id.color_tv);
        String orange = page.getString(R.string.light_sw_orange);
        ConnectedHeadset.waitFor(() -> orange.contentEquals(colour.getText()));
        // the colour's name reads on the main screen's window, which the page lies on
        MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                new Intent().putExtra("IS_SKIP", false)).setup().get();
        int window = ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor();
        double ratio = ColorUtils.calculateContrast(colour.getCurrentTextColor(), window);
        assertTrue(String.format("%08X on %08X: %.2f:1", colour.getCurrentTextColor(), window, ratio), ratio >= 4.5);

        // the cells as drawn: no two alike (each channel summed apart by more than 60)
        RecyclerView cells = page.requireView().findViewById(R.id.color_rv);
        List<Integer> drawn = new ArrayList<>();
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            View cell = cells.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.color_set_tv);
            Bitmap shown = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
            cell.draw(new Canvas(shown));
            Map<Integer, Integer> counts = new HashMap<>();
            for (int x = 0; x < shown.getWidth(); x++) {
                for (int y = 0; y < shown.getHeight(); y++) {
                    if (Color.alpha(shown.getPixel(x, y)) == 255) {
                        counts.merge(shown.getPixel(x, y), 1, Integer::sum);
                    }
                }
            }
            int mostly = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            for (int other : drawn) {
                int apart = Math.abs(Color.red(other) - Color.red(mostly)) + Math.abs(Color.green(other) - Color.green(mostly))
                        + Math.abs(Color.blue(other) - Color.blue(mostly));
                assertTrue(String.format("cell %d (%08X) looks like %08X", i, mostly, other), apart > 60);
            }
            drawn.add(mostly);
        }
    }
}
