package com.dormerio.edifierconnect.s3;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The s3 (skin 6) and s5 home: it shows the battery and the earmuff mode the headset
 * holds, and a tap on the other mode switches the headset to it.
 */
@RunWith(RobolectricTestRunner.class)
public class S3HomeFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void showsBatteryAndEarmuffModeAndATapSwitchesIt() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Over-Ear", 6);
        S3HomeFragment home = link.show(new S3HomeFragment());
        TextView battery = home.requireView().findViewById(R.id.bat_tv);
        TextView leather = home.requireView().findViewById(R.id.leather_earmuffs_tv);
        TextView icy = home.requireView().findViewById(R.id.icy_earmuffs_tv);
        ConnectedHeadset.waitFor(() -> "60%".contentEquals(battery.getText()) && leather.isSelected());

        ConnectedHeadset.tap(icy);

        link.waitForValue(0x5B, (byte) 1, (byte) 2);
        ConnectedHeadset.waitFor(icy::isSelected);
        assertFalse(leather.isSelected());

        // opened again, the home reads the mode the set left
        View again = link.show(new S3HomeFragment()).requireView();
        ConnectedHeadset.waitFor(() -> again.findViewById(R.id.icy_earmuffs_tv).isSelected());
        assertFalse(again.findViewById(R.id.leather_earmuffs_tv).isSelected());
    }

    @Test
    public void s5HomeShowsItsBatteryLabelAndTheHeldMode() throws Exception {
        // the s5 comes with skin 11 and shows the s3 pages in its own layout
        link = ConnectedHeadset.connect("Dormerio Over-Ear 5", 11);
        S3HomeFragment home = link.show(new S3HomeFragment());
        TextView battery = home.requireView().findViewById(R.id.bat_tv);
        TextView leather = home.requireView().findViewById(R.id.leather_earmuffs_tv);
        TextView icy = home.requireView().findViewById(R.id.icy_earmuffs_tv);
        String level = home.getString(R.string.home_title_dl) + ":60%";
        ConnectedHeadset.waitFor(() -> level.contentEquals(battery.getText()) && icy.isSelected());
        // the Hi-Res logo (grey unless the 0x68 answer is 4) shows
        View hiRes = home.requireView().findViewById(R.id.imgHiResLogo);
        assertTrue(hiRes.isShown() && hiRes.getHeight() > 0 && ((ImageView) hiRes).getDrawable() != null);
        // the battery's status picture and the Snapdragon logo both show, neither over the other
        View status = home.requireView().findViewById(R.id.iv_battery_status);
        View qcm = home.requireView().findViewById(R.id.qcm_logo_iv);
        ConnectedHeadset.waitFor(() -> shows(status) && shows(qcm));
        assertFalse(Rect.intersects(onScreen(status), onScreen(qcm)));

        ConnectedHeadset.tap(leather);

        link.waitForValue(0x5B, (byte) 1, (byte) 1);
        ConnectedHeadset.waitFor(leather::isSelected);
    }

    private static boolean shows(View view) {
        return view.isShown() && view.getHeight() > 0 && ((ImageView) view).getDrawable() != null;
    }

    private static Rect onScreen(View view) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        return seen;
    }
}
