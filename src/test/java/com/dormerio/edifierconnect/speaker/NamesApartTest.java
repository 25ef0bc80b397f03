package com.dormerio.edifierconnect.speaker;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
        for (String product : new String[]{"Dormerio Speaker", "Dormerio Light"}) {
            link = ConnectedHeadset.connect(product, product.equals("Dormerio Speaker") ? 10 : 1);
            RecyclerView eqs = link.show(new SpeakerHomeFragment()).requireView().findViewById(R.id.eq_rv);
            ConnectedHeadset.waitFor(() -> eqs.getChildCount() >= 3);
            ConnectedHeadset.idle(100);
            assertApart(eqs, R.id.content_tv);
            link.close();
            link = null;
        }
        // the Halo's light effects
        link = ConnectedHeadset.connect("Dormerio Halo", 10);
        RecyclerView effects = link.show(new AmbientLightNxFragment()).requireView().findViewById(R.id.light_color_rv);
        ConnectedHeadset.waitFor(() -> effects.getChildCount() >= 3);
        ConnectedHeadset.idle(100);
        assertApart(effects, R.id.color_tv);
        link.close();
        link = null;
        // the Room's EQs
        link = ConnectedHeadset.connect("Dormerio Room", 0);
        RecyclerView roomEqs = link.show(new R1280DbEQFragment()).requireView().findViewById(R.id.rcView);
        ConnectedHeadset.waitFor(() -> roomEqs.getChildCount() >= 3);
        ConnectedHeadset.idle(100);
        assertApart(roomEqs, R.id.tvrTitle);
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
