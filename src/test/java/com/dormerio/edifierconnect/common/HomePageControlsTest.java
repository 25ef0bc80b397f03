package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (sound controls) on the home pages: noise modes, game mode and learning scenes show what
 * the headset holds, and a tap sets another.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageControlsTest {
    private ConnectedHeadset link;

    private void connect(String product) throws Exception {
        link = ConnectedHeadset.connect(product, 1);
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void marksTheHeldNoiseModeAndATapSetsAnother() throws Exception {
        connect("Dormerio Pods Pro"); // noise function 6: standard, strong, mild, ambient
        link.headset.setValue(0xCC, new byte[]{6, 1});
        CommonTwsFragment page = link.show(new CommonTwsFragment());
        RecyclerView modes = page.requireView().findViewById(R.id.denoise_rv);
        ConnectedHeadset.waitFor(() -> modes.getAdapter().getItemCount() == 4 && marked(modes, 0));
        assertEquals(page.getString(R.string.standard), ((TextView) item(modes, 0).findViewById(R.id.denoise_tv)).getText().toString());

        item(modes, 2).performClick();
        link.waitForValue(0xC1, (byte) 6, (byte) 3);
        ConnectedHeadset.waitFor(() -> marked(modes, 2));
        assertFalse(marked(modes, 0));
    }

    @Test
    public void aTappedModeIsMarkedOnAHeadsetWhoseModesStartAtStrong() throws Exception {
        connect("Dormerio Pods");
        // the pods' noise function 5: strong, mild and ambient (levels 2, 3, 4)
        link.headset.setValue(0xCC, new byte[]{5, 2});
        CommonTwsFragment page = link.show(new CommonTwsFragment());
        RecyclerView modes = page.requireView().findViewById(R.id.denoise_rv);
        ConnectedHeadset.waitFor(() -> modes.getAdapter().getItemCount() == 3 && marked(modes, 0));

        item(modes, 1).performClick();
        link.waitForValue(0xC1, (byte) 5, (byte) 3);
        ConnectedHeadset.waitFor(() -> marked(modes, 1));
        assertFalse(marked(modes, 2));
    }

    @Test
    public void gameModeIsShownAndSwitched() throws Exception {
        connect("Dormerio Pods");
        link.headset.setValue(0x08, new byte[]{0});
        GameModeFragment page = link.show(new GameModeFragment());
        View on = page.requireView().findViewById(R.id.game_mode_on_tv);
        View off = page.requireView().findViewById(R.id.game_mode_off_tv);
        ConnectedHeadset.waitFor(off::isSelected);

        page.requireView().findViewById(R.id.game_mode_on_llyt).performClick();
        link.waitForValue(0x09, (byte) 1);
        ConnectedHeadset.waitFor(on::isSelected);
        assertFalse(off.isSelected());
    }

    @Test
    public void learningScenarioIsShownAndSwitched() throws Exception {
        connect("Dormerio Pods");
        link.headset.setValue(0x81, new byte[]{1, 0}); // three scenes, the first held
        CommonTwsLearningScenarioFragment page = link.show(new CommonTwsLearningScenarioFragment());
        RecyclerView scenes = page.requireView().findViewById(R.id.denoise_rv);
        ConnectedHeadset.waitFor(() -> scenes.getAdapter().getItemCount() == 3 && marked(scenes, 0));

        item(scenes, 2).performClick();
        link.waitForValue(0x82, (byte) 2);
        ConnectedHeadset.waitFor(() -> marked(scenes, 2));
        assertFalse(marked(scenes, 0));
    }

    private static boolean marked(RecyclerView modes, int position) {
        return item(modes, position).findViewById(R.id.denoise_tv).isSelected();
    }

    private static View item(RecyclerView modes, int position) {
        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1080, 300);
        return modes.findViewHolderForAdapterPosition(position).itemView;
    }
}
