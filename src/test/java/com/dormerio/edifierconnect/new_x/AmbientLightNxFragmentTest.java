package com.dormerio.edifierconnect.new_x;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dormerio.edifierconnect.MultiHomeFragment;
import com.dormerio.edifierconnect.common.CommonSettingActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import kotlin.Triple;

import standin.server.StandInServer;

/**
 * The new_x ambient light: the effects the speaker reports are listed, the colour palette
 * of the product comes from the server, and a tapped effect is set on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class AmbientLightNxFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void listsTheReportedEffectsLoadsThePaletteAndSetsATappedEffect() throws Exception {
        StandInServer server = StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Halo", 10);
        AmbientLightNxFragment page = link.show(new AmbientLightNxFragment());
        RecyclerView effects = page.requireView().findViewById(R.id.light_color_rv);
        ConnectedHeadset.waitFor(() -> effects.getAdapter().getItemCount() == 7);
        ConnectedHeadset.waitFor(() -> !server.lastHeaders("home/api/v1/product-light-colors").isEmpty());
        // the server's palette for the Halo is its first item's 12 colours, which the honeycomb
        // shows in its own order (its first cell takes the sixth colour)
        ConnectedHeadset.waitFor(() -> AppDatabase.get().getColorBlockDao().queryProductBeanByUuid(21).stream()
                .anyMatch(palette -> palette.getColor_value_list().size() == 12));
        ConnectedHeadset.idle(300);
        List<Triple<Integer, Integer, Integer>> cells = ReflectionHelpers.getField(page.requireView().findViewById(R.id.honeyColorView), "colorList");
        assertEquals(12, cells.size());
        assertEquals(new Triple<>(255, 205, 70), cells.get(0));

        // the list shows effects 4, 3, 1, 2, 5, 6, 7: the second is index 3, blue, 100 %, speed 5
        effects.findViewHolderForAdapterPosition(1).itemView.performClick();

        link.waitForValue(0x6B, (byte) 0x01, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0xFF, (byte) 0x64, (byte) 0x05);
        // the light holds effect 3 as its current one, as the table it reports says
        ConnectedHeadset.waitFor(() -> link.headset.value(0x6A)[1] == 3);
    }

    @Test
    public void theHomesSettingsIconOpensTheSettingsHub() throws Exception {
        StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Halo", 10);
        MultiHomeFragment home = link.show(new MultiHomeFragment());
        home.requireView().findViewById(R.id.menu_setting_iv).performClick();
        Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(CommonSettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
