package com.dormerio.edifierconnect.speaker;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.ShownWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.ConnectedDeviceTabTest;
import com.dormerio.edifierconnect.MultiHomeFragment;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.SpeakerEqSelfSetActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The speaker home: it shows the input source the speaker reports, and a tap on it
 * switches the speaker to the next source of its category; it shows the battery the speaker
 * reports; a tapped EQ is the one the speaker then reports.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerHomeFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void showsTheReportedInputSourceAndATapSwitchesTheSpeakerToTheNext() throws Exception {
        // category 0x0A's sources 1 and 2
        String[] sources = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.inputSource_0x0a);
        String bluetooth = sources[0];
        String aux = sources[1];
        // the Soul, the Light and the Speaker Keys announce and hold their source as the speaker does
        for (String product : new String[]{"Dormerio Speaker", "Dormerio Soul", "Dormerio Light", "Dormerio Speaker Keys"}) {
            link = ConnectedHeadset.connect(product, product.equals("Dormerio Speaker") ? 10 : 1);
            SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
            // the speaker holds category 0x0A, source 1
            TextView source = home.requireView().findViewById(R.id.input_mode_tv);
            ConnectedHeadset.waitFor(() -> bluetooth.contentEquals(source.getText()));

            home.requireView().findViewById(R.id.input_mode_llyt).performClick();

            link.waitForValue(0x62, (byte) 0x0A, (byte) 0x02);
            link.waitForValue(0x61, (byte) 0x0A, (byte) 0x02);
            ConnectedHeadset.waitFor(() -> aux.contentEquals(source.getText()));
            link.close();
            link = null;
        }
    }

    @Test
    public void aCategory7SpeakerSwitchedToAuxShowsAux() throws Exception {
        // category 0x07 toggles between its sources 1 and 2, Bluetooth and AUX
        String[] sources = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.inputSource_7);
        link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        link.headset.setValue(0x61, new byte[]{0x07, 0x01});
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        TextView source = home.requireView().findViewById(R.id.input_mode_tv);
        ConnectedHeadset.waitFor(() -> sources[0].contentEquals(source.getText()));

        home.requireView().findViewById(R.id.input_mode_llyt).performClick();

        link.waitForValue(0x61, (byte) 0x07, (byte) 0x02);
        ConnectedHeadset.waitFor(() -> sources[1].contentEquals(source.getText()));
    }

    @Test
    public void showsTheBatteryTheSpeakerReports() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Light", 1);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        // the Light holds 0x60 percent, which its row reads after its word
        TextView battery = home.requireView().findViewById(R.id.neck_bat_tv);
        ConnectedHeadset.waitFor(() -> ":96%".contentEquals(battery.getText()));
        TextView word = home.requireView().findViewById(R.id.neck_bat);
        assertEquals("Battery:96%", ShownWords.read(word) + ShownWords.read(battery));
        assertTrue(word.getParent() == battery.getParent() && word.getRight() <= battery.getLeft());
        // it has no volume (function byte 19 = 81, bit 1 clear): no volume slider shows
        assertFalse(home.requireView().findViewById(R.id.volumn_seekBar).isShown());
    }

    @Test
    public void aTappedEqIsTheOneTheSpeakerReportsBack() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        RecyclerView eqs = home.requireView().findViewById(R.id.eq_rv);
        // the speaker holds EQ 0
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD5).isEmpty() && selected(eqs, 0));
        int asked = link.requestPayloads(0xD5).size();

        ConnectedHeadset.row(eqs, 1).performClick();
        link.waitForValue(0xC4, (byte) 1);
        // the page asks again and marks what the speaker now holds
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xD5).size() > asked);
        ConnectedHeadset.idle(300);
        assertTrue(selected(eqs, 1));
    }

    @Test
    public void theSkin10SpeakerShowsItsBatteryBesideItsInputSource() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        // the speaker announces its battery (function byte 1) and holds 0x14, 20%
        TextView battery = home.requireView().findViewById(R.id.neck_bat_tv);
        ConnectedHeadset.waitFor(() -> ":20%".contentEquals(battery.getText()));
    }

    @Test
    public void theSoulsDiyPresetOpensItsEqEditor() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Soul", 1);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        RecyclerView eqs = home.requireView().findViewById(R.id.eq_rv);
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD5).isEmpty());
        ConnectedHeadset.idle(300);

        // the first tap sets the DIY preset, the next opens its editor
        ConnectedHeadset.row(eqs, 4).performClick();
        link.waitForValue(0xC4, (byte) 4);
        ConnectedHeadset.waitFor(() -> selected(eqs, 4));
        ConnectedHeadset.row(eqs, 4).performClick();
        assertEquals(SpeakerEqSelfSetActivity.class.getName(),
                shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheSpeakersVolumeAndReadsASetOneBack() throws Exception {
        // the Halo too announces its volume, and holds 12 of 30
        link = ConnectedHeadset.connect("Dormerio Halo", 10);
        TextView held = link.show(new SpeakerHomeFragment()).requireView().findViewById(R.id.volumn_tv);
        ConnectedHeadset.waitFor(() -> "12".contentEquals(held.getText()));
        assertTrue(held.isShown());
        link.close();
        link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        // the speaker announces its volume (function byte 19, bit 1) and holds 15 of 30
        TextView volume = home.requireView().findViewById(R.id.volumn_tv);
        IndicatorSeekBar bar = home.requireView().findViewById(R.id.volumn_seekBar);
        ConnectedHeadset.waitFor(() -> "15".contentEquals(volume.getText()));
        assertEquals(30f, bar.getMax(), 0f);
        assertTrue(bar.isShown());

        // the bar dragged to its end
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1000, 50, 0));
        link.waitForValue(0x67, (byte) 30);

        // the home opened again reads the new volume under the same maximum
        View again = link.show(new SpeakerHomeFragment()).requireView();
        ConnectedHeadset.waitFor(() -> "30".contentEquals(((TextView) again.findViewById(R.id.volumn_tv)).getText()));
        assertEquals(30f, ((IndicatorSeekBar) again.findViewById(R.id.volumn_seekBar)).getMax(), 0f);
    }

    @Test
    public void theLightsPageListsItsEffectsWithTheCurrentOnesBrightness() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Light", 1);
        // the home's second page, in the pager's box on the main screen
        ViewPager pages = ConnectedDeviceTabTest.childOf(ConnectedDeviceTabTest.openMain(), MultiHomeFragment.class)
                .requireView().findViewById(R.id.viewPager);
        pages.setCurrentItem(1, false);
        AmbientLightFragment page = (AmbientLightFragment) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1);
        // the Light holds its table of array 2: four effects, the first (ambient light) at 80 %
        RecyclerView effects = page.requireView().findViewById(R.id.light_color_rv);
        TextView brightness = page.requireView().findViewById(R.id.brightness_tv);
        String label = "Brightness: 80%";
        ConnectedHeadset.waitFor(() -> effects.getAdapter().getItemCount() == 4 && label.contentEquals(brightness.getText()));
        ConnectedHeadset.idle(100);
        assertTrue(effect(effects, 0).findViewById(R.id.color_tv).isSelected());

        // "Single colour fixed" (effect 2, red) chosen; touches at the wheel's left and right edges
        // (cyan, red) colour that effect, which stays chosen
        ConnectedHeadset.tap(effect(effects, 1));
        link.waitForValue(0x6B, (byte) 0x02, (byte) 0x02, (byte) 0xFF, (byte) 0x00, (byte) 0x00, (byte) 0x50);
        View wheel = page.requireView().findViewById(R.id.colorPickerView);
        touch(wheel, 0, wheel.getHeight() / 2f);
        link.waitForValue(0x6B, (byte) 0x02, (byte) 0x02, (byte) 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0x50);
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        link.waitForValue(0x6B, (byte) 0x02, (byte) 0x02, (byte) 0xFF, (byte) 0x00, (byte) 0x00, (byte) 0x50);
        ConnectedHeadset.idle(300);
        assertTrue(effect(effects, 1).findViewById(R.id.color_tv).isSelected() && wheel.isEnabled());

        // array 2 has neither the single colour / colourful buttons (array 6) nor a speed row
        assertFalse(page.requireView().findViewById(R.id.mode_change_rg).isShown());
        assertFalse(page.requireView().findViewById(R.id.amb_speed_llyt).isShown());
    }

    /**
     * A touch at this point of a control, scrolled to first as a user scrolls to it; the point must
     * then lie on the screen.
     */
    public static void touch(View control, float x, float y) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        ConnectedHeadset.idle();
        Rect seen = new Rect();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue("the touch lies off the screen", control.getGlobalVisibleRect(seen)
                && seen.contains(at[0] + (int) x, at[1] + (int) y));
        control.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        control.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ConnectedHeadset.idle();
    }

    private static View effect(RecyclerView effects, int position) {
        return effects.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean selected(RecyclerView eqs, int position) {
        return ConnectedHeadset.row(eqs, position).findViewById(R.id.content_tv).isSelected();
    }
}
