package com.dormerio.edifierconnect.speaker;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.new_x.AmbientLightNxFragment;
import com.dormerio.edifierconnect.r1280db.R1280DbEQFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Supplier;

/**
 * The names of the speakers' horizontal lists (their homes' EQs, the Halo's light effects, the Room's EQs) stand
 * apart, their words measured as on a device. A class of its own: the native graphics sandbox
 * starts its own server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NamesApartTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void theEqAndEffectNamesStandApart() throws Exception {
        assertApart("Dormerio Speaker", 10, SpeakerHomeFragment::new, R.id.eq_rv, R.id.content_tv);
        assertApart("Dormerio Light", 1, SpeakerHomeFragment::new, R.id.eq_rv, R.id.content_tv);
        // the Halo's light effects
        assertApart("Dormerio Halo", 10, AmbientLightNxFragment::new, R.id.light_color_rv, R.id.color_tv);
        // the Room's EQs
        assertApart("Dormerio Room", 0, R1280DbEQFragment::new, R.id.rcView, R.id.tvrTitle);
    }

    /** The product's page, made once it is connected: the names of its list stand apart. */
    private void assertApart(String product, int skin, Supplier<Fragment> page, int list, int name) throws Exception {
        link = ConnectedHeadset.connect(product, skin);
        RecyclerView rows = link.show(page.get()).requireView().findViewById(list);
        ConnectedHeadset.waitFor(() -> rows.getChildCount() >= 3);
        ConnectedHeadset.idle(100);
        assertApart(rows, name);
        link.close();
        link = null;
    }

    /**
     * The names of a horizontal list's shown rows stand apart: each whole on one line, at least
     * 8 dp from the next.
     */
    private static void assertApart(RecyclerView rows, int name) {
        for (int i = 0, end = -1000; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(name);
            int[] at = new int[2];
            text.getLocationInWindow(at);
            assertTrue(text.getText() + " is cut", text.getLineCount() == 1 && text.getLayout().getLineWidth(0) <= text.getWidth());
            assertTrue(text.getText() + " runs into the name before it", at[0] - end >= 8 * text.getResources().getDisplayMetrics().density);
            end = at[0] + text.getWidth();
        }
    }
}
