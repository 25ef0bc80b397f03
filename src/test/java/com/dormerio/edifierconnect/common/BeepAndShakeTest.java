/*
 * Drives the beep, prompt-volume and shake pages against a headset brought up by ConnectedHeadset,
 * and checks that each page shows what the headset holds and that a touch sends the expected
 * frame. Each test first calls connect, which stores the link that tearDown closes and sets
 * DormerioApplication.twsOnline to 3. Pages are built with Robolectric and waited on until their
 * first read lands. Then they are touched, and the result is checked through link.waitForValue and
 * by opening the page again. The helpers promptToneRow, lightBeepSwitch and label reach a page
 * through the settings hub and read the words shown in a row.
 */
package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.beep.BeepType4Activity;
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Beeps and shake: the beep switch and level, the alert volume and the shake switches show
 * the headset's values and send the ones set.
 */
@RunWith(RobolectricTestRunner.class)
public class BeepAndShakeTest {
    /**
     * Set by connect at the start of each test and closed by tearDown after it.
     */
    private ConnectedHeadset link;

    /** The product brought up through the app's start flow. */
    private void connect(String product, int skin) throws Exception {
        link = ConnectedHeadset.connect(product, skin);
        // Every test runs with 3 here except aRefusedAlertVolumeGoesBackToTheHeadsetsLevel, which
        // drops it to 1 partway through so that the page refuses a change.
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void beepSwitchAndLevel() throws Exception {
        connect("Dormerio Pods Max", 1); // beep kind 4: on, level 7
        // setup() takes the page through create, start and resume, so it begins reading the
        // headset's beep state at once.
        BeepType4Activity activity = Robolectric.buildActivity(BeepType4Activity.class).setup().get();
        SwitchButton beep = activity.findViewById(R.id.click_beep_sb);
        // Polls until the switch shows on, which means the read of beep kind 4 has landed; the
        // level text is checked only after that.
        ConnectedHeadset.waitFor(beep::isChecked);
        // The level line is click_prompt_level formatted with 7, the level the headset holds.
        assertEquals(activity.getString(R.string.click_prompt_level, 7),
                ((TextView) activity.findViewById(R.id.tv_prompt_level)).getText().toString());

        // One click turns the switch from on to off, and the wait expects payload bytes 4, 1, 0
        // under frame 0x87, the first byte matching beep kind 4.
        beep.performClick();
        link.waitForValue(0x87, (byte) 4, (byte) 1, (byte) 0);
        // the page opened again reads the switch off, the level kept
        BeepType4Activity again = Robolectric.buildActivity(BeepType4Activity.class).setup().get();
        TextView level = again.findViewById(R.id.tv_prompt_level);
        // The level text appearing on the fresh page shows that its read has finished; only then
        // is the switch state read from the headset rather than from the layout.
        ConnectedHeadset.waitFor(() -> level.getText().toString().equals(again.getString(R.string.click_prompt_level, 7)));
        assertFalse(((SwitchButton) again.findViewById(R.id.click_beep_sb)).isChecked());
    }

    @Test
    public void theSpeakerKeepsTheServersBeepsAndItsBeepPageReadsBackASwitch() throws Exception {
        // The server's copy of the beep, the bytes that the fetched file must equal.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server-data/files/beeps/chime.mp3"));
        // The path is built from the product's UUID and the beep name, where the home keeps that
        // beep.
        File chime = new File(ExternalFileManager.get().getExternalBeepFilePathByUuid(
                "00003d00-0000-1000-8000-00805f9b34fb", "Chime"));
        chime.delete(); // the home fetches only the beeps it does not keep from an earlier run
        connect("Dormerio Halo", 10); // beep kind 1: start-up, connect and sound beeps on, light off
        // the home fetched the product's beeps from the server and kept each one's file
        ConnectedHeadset.waitFor(15_000, () -> chime.length() == served.length);
        // A matching length alone could come from a different file of the same size, so every byte
        // is compared as well.
        assertArrayEquals(served, Files.readAllBytes(chime.toPath()));

        // The hub's prompt tone row starts CommonBeep2ServerActivity for this product, and the
        // same intent is reused to open that page twice.
        Intent beeps = promptToneRow();
        assertEquals(CommonBeep2ServerActivity.class.getName(), beeps.getComponent().getClassName());

        SwitchButton light = lightBeepSwitch(beeps);
        // The light beep is off in kind 1, so one click turns it on and is awaited as 0x87 payload
        // 1, 4, 1.
        assertFalse(light.isChecked());
        light.performClick();
        link.waitForValue(0x87, (byte) 1, (byte) 4, (byte) 1);
        // the speaker holds the light beep on: the page opened again reads it
        SwitchButton again = lightBeepSwitch(beeps);
        // The second page reads the headset afresh, so its switch going on shows that the headset
        // kept the value.
        ConnectedHeadset.waitFor(again::isChecked);
    }

    @Test
    public void theSpeakersBeepPageNamesWhatEachSwitchSets() throws Exception {
        connect("Dormerio Halo", 10);
        // Built without the hub's intent, unlike the later tests.
        CommonBeep2ServerActivity page = Robolectric.buildActivity(CommonBeep2ServerActivity.class).setup().get();
        // The start-up beep is on in kind 1, so its switch going on marks the read as done before
        // the labels are checked.
        ConnectedHeadset.waitFor(((SwitchButton) page.findViewById(R.id.beep2_start_up_beep_sb))::isChecked);
        // Each switch is matched to the words shown in its own row, so rows that were swapped or a
        // hidden label fail here.
        assertEquals(page.getString(R.string.beep2_bt_beep), label(page.findViewById(R.id.beep2_bt_beep_sb)));
        assertEquals(page.getString(R.string.beep2_sound_beep), label(page.findViewById(R.id.beep2_sound_beep_sb)));
        assertEquals(page.getString(R.string.beep2_light_beep), label(page.findViewById(R.id.beep2_light_beep_sb)));
        assertEquals(page.getString(R.string.beep2_start_up_beep), label(page.findViewById(R.id.beep2_start_up_beep_sb)));
    }

    @Test
    public void theSpeakersFourSwitchesEachTakeTheirOwnTouch() throws Exception {
        connect("Dormerio Halo", 10); // start-up, connect and sound beeps on, light off
        CommonBeep2ServerActivity page = Robolectric.buildActivity(CommonBeep2ServerActivity.class, promptToneRow()).setup().get();
        SwitchButton startUp = page.findViewById(R.id.beep2_start_up_beep_sb);
        SwitchButton connect = page.findViewById(R.id.beep2_bt_beep_sb);
        SwitchButton sound = page.findViewById(R.id.beep2_sound_beep_sb);
        SwitchButton light = page.findViewById(R.id.beep2_light_beep_sb);
        // The start-up switch going on marks the beeps as read before any tap.
        ConnectedHeadset.waitFor(startUp::isChecked);

        // Each tap waits for its own 0x87 frame before the next. The second byte tells which
        // switch was touched: 2 for connect, 3 for sound, 4 for light, 1 for start-up. The third
        // byte is the new state: 0 for the three that were on, 1 for light.
        ConnectedHeadset.tap(connect);
        link.waitForValue(0x87, (byte) 1, (byte) 2, (byte) 0);
        ConnectedHeadset.tap(sound);
        link.waitForValue(0x87, (byte) 1, (byte) 3, (byte) 0);
        ConnectedHeadset.tap(light);
        link.waitForValue(0x87, (byte) 1, (byte) 4, (byte) 1);
        ConnectedHeadset.tap(startUp);
        link.waitForValue(0x87, (byte) 1, (byte) 1, (byte) 0);
        // each touch turned its own switch only
        assertFalse(connect.isChecked() || sound.isChecked() || startUp.isChecked());
        assertTrue(light.isChecked());
    }

    /** The shown words of the row that holds this switch. */
    private static String label(View toggle) {
        // The switch is taken to sit directly in its row, and the row must be shown.
        ViewGroup row = (ViewGroup) toggle.getParent();
        assertTrue(row.isShown());
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // The first shown TextView child that is not a SwitchButton is the label; if none is
            // found the method returns null, which makes the caller's assertEquals fail.
            if (child instanceof TextView && !(child instanceof SwitchButton) && child.isShown()) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /** The screen the settings hub's prompt tone row starts. */
    private static Intent promptToneRow() {
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        // idle(300) lets the hub fill its list before the rows are scanned.
        ConnectedHeadset.idle(300);
        RecyclerView rows = settings.findViewById(R.id.setting_rv);
        // Every row is checked, and any row whose content_tv reads menu_sound is clicked; the loop
        // does not stop at the first match.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = ConnectedHeadset.row(rows, i);
            if (((TextView) row.findViewById(R.id.content_tv)).getText().toString().equals(settings.getString(R.string.menu_sound))) {
                row.performClick();
            }
        }
        // Returns the intent that the click started, or null if no row matched.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void beepsOfKindThreeShowTheirTwoSwitches() throws Exception {
        // capability byte 21 bit 5; beep kind 3: the Bluetooth beep on, the loudest-volume beep off
        connect("Dormerio Pods Air", 1);
        // Waiting for a 0x86 request and then idling lets the home learn the beep kind before the
        // hub's row is used.
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x86).isEmpty()); // the home reads the kind
        ConnectedHeadset.idle(300);
        CommonBeep2Activity page = Robolectric.buildActivity(CommonBeep2Activity.class, promptToneRow()).setup().get();
        SwitchButton loudest = page.findViewById(R.id.beep2_sound_beep_max_sb);
        // The Bluetooth beep is on in kind 3, so its switch going on marks the read; the loudest
        // switch must still be off.
        ConnectedHeadset.waitFor(((SwitchButton) page.findViewById(R.id.beep2_bt_beep_sb))::isChecked);
        assertFalse(loudest.isChecked());
        // each switch's row names what it sets
        assertEquals(page.getString(R.string.beep2_bt_beep), label(page.findViewById(R.id.beep2_bt_beep_sb)));
        assertEquals(page.getString(R.string.beep2_sound_beep_max), label(loudest));

        // Turning the loudest switch on is awaited twice: as 0x87 payload 3, 2, 1 and as 0x86
        // payload 3, 1, 1.
        ConnectedHeadset.tap(loudest);
        link.waitForValue(0x87, (byte) 3, (byte) 2, (byte) 1);
        link.waitForValue(0x86, (byte) 3, (byte) 1, (byte) 1);
    }

    @Test
    public void seriesBeepsShowTheSeriesTheHeadsetHoldsAndSwitchIt() throws Exception {
        connect("Dormerio Pods Pro", 1); // capability byte 20 bit 1; the headset holds the standard tones
        CommonSeriesBeepActivity page = Robolectric.buildActivity(CommonSeriesBeepActivity.class, promptToneRow()).setup().get();
        RecyclerView rows = page.findViewById(R.id.rcView);
        // Two rows with the first one checked means the page has listed the series and marked the
        // one the headset holds.
        ConnectedHeadset.waitFor(() -> rows.getAdapter().getItemCount() == 2 && ConnectedHeadset.checked(rows, 0));

        // Clicking the second row is awaited as frame 0x6F payload 1, 1, and then the mark must
        // move from row 0 to row 1.
        ConnectedHeadset.row(rows, 1).performClick();
        link.waitForValue(0x6F, (byte) 1, (byte) 1);
        ConnectedHeadset.waitFor(() -> ConnectedHeadset.checked(rows, 1) && !ConnectedHeadset.checked(rows, 0));
    }

    /** The light beep switch of the four-switch beep page, once the page read the beeps. */
    private static SwitchButton lightBeepSwitch(Intent intent) {
        // Each call builds a fresh page from the same intent, so the returned switch reflects a
        // new read from the headset.
        CommonBeep2ServerActivity page = Robolectric.buildActivity(CommonBeep2ServerActivity.class, intent).setup().get();
        SwitchButton startUp = page.findViewById(R.id.beep2_start_up_beep_sb);
        // The start-up beep is on in kind 1, so waiting for it ensures the light switch has been
        // read by the time it is returned.
        ConnectedHeadset.waitFor(startUp::isChecked);
        return page.findViewById(R.id.beep2_light_beep_sb);
    }

    @Test
    public void beepsOfTheFourSwitchKindShowTheStartUpRow() throws Exception {
        connect("Dormerio Pods Pro", 1);
        // the headset holds beep kind 1: start-up, connect and sound beeps on, light off
        CommonBeep2ServerActivity activity = Robolectric.buildActivity(CommonBeep2ServerActivity.class).setup().get();
        SwitchButton startUp = activity.findViewById(R.id.beep2_start_up_beep_sb);
        SwitchButton light = activity.findViewById(R.id.beep2_light_beep_sb);
        ConnectedHeadset.waitFor(startUp::isChecked);
        // For this kind, both the start-up row and the connect switch must be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_start_up_beep2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.beep2_bt_beep_sb).getVisibility());
        assertFalse(light.isChecked());

        light.performClick();
        link.waitForValue(0x87, (byte) 1, (byte) 4, (byte) 1);
    }

    @Test
    public void alertVolume() throws Exception {
        connect("Dormerio Pods Max", 1); // prompt volume 8
        CommonBeepActivity activity = Robolectric.buildActivity(CommonBeepActivity.class).setup().get();
        SensitivityScaleView scale = activity.findViewById(R.id.sensitiveView);
        // Laying the scale out 1500 wide by 100 tall gives the touches real coordinates: x 1500 is
        // its right edge and y 50 its middle.
        scale.layout(0, 0, 1500, 100);
        // The 0x05 request is the page's read of the prompt volume; the idle lets the answer reach
        // the view.
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x05).isEmpty());
        ConnectedHeadset.idle(300);
        // The scale's text is held in a field named description and read by reflection through
        // getContent; with volume 8 it reads current_volume followed by "8".
        Object description = ReflectionHelpers.getField(scale, "description");
        assertEquals(activity.getString(R.string.current_volume) + "8", ReflectionHelpers.callInstanceMethod(description, "getContent"));

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make one touch at the right edge.
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1500, 50, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1500, 50, 0));
        // Exactly one 0x06 request is expected for the single touch.
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0x06).size() == 1);
        // the end of the scale is its top, the loudest prompt volume
        assertEquals(15, link.headset.value(0x06)[0]);
        // the page opened again reads it
        CommonBeepActivity again = Robolectric.buildActivity(CommonBeepActivity.class).setup().get();
        Object shown = ReflectionHelpers.getField(again.findViewById(R.id.sensitiveView), "description");
        // The reopened page must read 15 from the headset, not the 8 it started with.
        ConnectedHeadset.waitFor(() -> (again.getString(R.string.current_volume) + "15")
                .equals(ReflectionHelpers.callInstanceMethod(shown, "getContent")));
    }

    @Test
    public void aRefusedAlertVolumeGoesBackToTheHeadsetsLevel() throws Exception {
        connect("Dormerio Pods Max", 1); // prompt volume 8
        CommonBeepActivity activity = Robolectric.buildActivity(CommonBeepActivity.class).setup().get();
        SensitivityScaleView scale = activity.findViewById(R.id.sensitiveView);
        scale.layout(0, 0, 1500, 100);
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x05).isEmpty());
        ConnectedHeadset.idle(300);

        DormerioApplication.twsOnline = 1; // one earbud only: the volume is not changed
        long now = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1500, 50, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1500, 50, 0));
        // No frame is awaited here; after idle(100) the text must still read 8, the level the
        // headset holds.
        ConnectedHeadset.idle(100);
        Object description = ReflectionHelpers.getField(scale, "description");
        assertEquals(activity.getString(R.string.current_volume) + "8", ReflectionHelpers.callInstanceMethod(description, "getContent"));
    }

    @Test
    public void shakeSwitchIsSentAndKeptOnceTheHeadsetTakesIt() throws Exception {
        connect("Dormerio Pods Pro", 1);
        // the headset's capabilities: shake supported, all off
        CommonShakeActivity activity = Robolectric.buildActivity(CommonShakeActivity.class).setup().get();
        // The shake switch is an ImageView whose selected state stands for the switch state.
        ImageView onShake = activity.findViewById(R.id.switchOnShake);
        assertFalse(onShake.isSelected());

        ConnectedHeadset.tap(onShake);
        // The tap is awaited as 0xD9 payload 0x81, and the image must be selected by then.
        link.waitForValue(0xD9, (byte) 0x81);
        assertTrue(onShake.isSelected());
        // the headset takes it into its capabilities and answers success
        ConnectedHeadset.waitFor(() -> DeviceFunction.sharedInstance().getByte(15) == (byte) 0x81);
        // Byte 15 of DeviceFunction and byte 15 of the headset's 0xD8 value agree at 0x81, so the
        // app's copy follows the headset's answer.
        assertEquals((byte) 0x81, link.headset.value(0xD8)[15]);
        assertEquals(activity.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
    }
}
