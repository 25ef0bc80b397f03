/*
 * Exercises the settings hub against simulated products that ConnectedHeadset brings up. Each test
 * connects a named product, builds CommonSettingActivity and lets the headset's answers arrive,
 * then reads the row texts and taps rows by their text. A tap either starts another screen, caught
 * through Robolectric's shadow of the activity, or opens a prompt whose text and OK button are
 * found through the window's decor view. Toggle rows are checked twice: first the prompt offered
 * from the headset's state, then a fresh hub that re-reads the state the confirmed set left and
 * offers the opposite. rowTexts and tap are package-visible so other tests can reuse them.
 */
package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.CommonCompactnessCheckActivity;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.new_x.TimeCalibrationActivity;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The settings hub lists what the capability bytes allow and opens each row's screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingActivityTest {
    private ConnectedHeadset link;

    /** The product brought up through the app's start flow; its capabilities tell the rows. */
    private void connect(String product) throws Exception {
        link = ConnectedHeadset.connect(product, 1);
        // twsOnline is static application state, so each connect sets it to 3 (both earbuds in)
        // instead of inheriting a value from an earlier test.
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        // Each test must call connect first; link stays null until then.
        link.close();
    }

    @Test
    public void showsTheRowsTheCapabilityBytesAllowAndOpensEachOne() throws Exception {
        connect("Dormerio Pods Pro"); // timed shutdown, call/tap settings group, fit test, no in-ear
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        // The 300 ms idle lets the headset's answers to the hub's queries land before the rows and
        // the version text are read.
        ConnectedHeadset.idle(300);

        RecyclerView list = activity.findViewById(R.id.setting_rv);
        // The texts are in adapter order, so a text's index in this list is the position that tap
        // clicks later.
        List<String> rows = rowTexts(list);
        // The row list is the failure message, so a missing row shows what the hub did list.
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.control_settings)));
        assertTrue(rows.contains(activity.getString(R.string.compactness)));
        assertTrue(rows.contains(activity.getString(R.string.frame_timer_off)));
        assertFalse(rows.contains(activity.getString(R.string.ear_detection_title)));
        // the name, MAC and version queries reach the headset; its version comes back on screen
        assertFalse(link.requestPayloads(0xC6).isEmpty());
        // The version line is the label, a colon and the version string the simulated headset
        // reports.
        assertEquals(activity.getString(R.string.device_version) + ":1.2.3",
                ((TextView) activity.findViewById(R.id.btVersion)).getText().toString());

        // getNextStartedActivity removes the intent it returns, so each of the three checks sees
        // only the screen its own tap started.
        assertEquals(CommonCallTapActivity.class.getName(), open(activity, list, rows, R.string.control_settings));
        assertEquals(CommonCompactnessCheckActivity.class.getName(), open(activity, list, rows, R.string.compactness));
        assertEquals(CommonTimedShutdownActivity.class.getName(), open(activity, list, rows, R.string.frame_timer_off));
    }

    @Test
    public void bluetoothSettingsShowTheDisconnectRowAndItsPrompt() throws Exception {
        connect("Dormerio Pods Pro"); // capability byte 7: the Bluetooth settings page, with re-pairing
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        // Robolectric records started intents without launching them, so the hub's intent for the
        // Bluetooth row is passed straight to a new activity.
        CommonHeadsetBleSettingActivity ble = Robolectric.buildActivity(CommonHeadsetBleSettingActivity.class,
                tap(activity, list, rowTexts(list), R.string.blue_setting)).setup().get();
        // Lets the page's posted work run before the row's visibility and height are read.
        ConnectedHeadset.idle();
        assertEquals(View.VISIBLE, ble.findViewById(R.id.llRepair).getVisibility());
        ViewGroup disconnect = ble.findViewById(R.id.llDisconnect);
        // A positive height shows the disconnect row was laid out, not just present in the view
        // tree.
        assertTrue(disconnect.getHeight() > 0);
        assertEquals(ble.getString(R.string.menu_dis_ble), ((TextView) disconnect.getChildAt(0)).getText().toString());

        disconnect.performClick();
        ConnectedHeadset.idle();
        TextView prompt = ble.getWindow().getDecorView().findViewById(R.id.content);
        assertEquals(ble.getString(R.string.dig_dis_a2dp_content), prompt.getText().toString());
    }

    @Test
    public void opensTheScreenOfEachSoundAndComfortRow() throws Exception {
        // shake, in-ear, sensitivity, beep volume, fit test, LHDC, LDAC, dual connection, noise
        // mode, smart light, beeps (kind 4, read by the home page), LDAC and LHDC, sound pickup
        connect("Dormerio Pods Max");
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ConnectedHeadset.idle(300);
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        List<String> rows = rowTexts(list);

        List<String> opened = new ArrayList<>();
        // Every row is tapped in turn. Rows that only show a prompt or are blocked leave started
        // null and add nothing.
        for (int i = 0; i < rows.size(); i++) {
            // findViewHolderForAdapterPosition returns only laid-out holders, so the list is
            // measured and laid out again before each lookup.
            layout(list);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The regex drops everything up to the last dot, so
            // com.dormerio.edifierconnect.common.CommonShakeActivity is kept as
            // CommonShakeActivity.
            if (started != null) opened.add(started.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        // containsAll lets other rows open further screens without failing; only these thirteen
        // must be among the opened ones.
        assertTrue(opened.toString(), opened.containsAll(List.of("CommonShakeActivity", "CommonInearCheckActivity",
                "CommonSensitivityActivity", "CommonBeepActivity", "CommonCompactnessCheckActivity",
                "CommonLHDCActivity", "CommonLDACActivity", "ComOneToTwoActivity", "CommonEvenNoiseMode",
                "CommonSmartLight", "BeepType4Activity", "CommonLDACAndLHDCActivity", "CommonSoundsPickUpActivity")));
    }

    @Test
    public void theFitPageReadsBothEarbudsInAndTheRowsNeedingThemOpen() throws Exception {
        connect("Dormerio Pods Pro"); // both earbuds in (earbud state 3)
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        List<String> rows = rowTexts(list);
        CommonCompactnessCheckActivity fit = Robolectric.buildActivity(CommonCompactnessCheckActivity.class,
                tap(activity, list, rows, R.string.compactness)).setup().get();
        // The fit page asks the 0xF2 earbud state, and its text is read only after that query went
        // out and 300 ms passed for the answer.
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xF2).isEmpty());
        ConnectedHeadset.idle(300);
        // Only the fail tip is ruled out, so any other state text passes.
        assertFalse(fit.getString(R.string.cpts_check_tip_fail)
                .equals(((TextView) fit.findViewById(R.id.cpts_state_tv)).getText().toString()));

        // The call/tap row opens its screen here because the headset reports both earbuds in;
        // compare the one-earbud case below, where it opens nothing.
        assertEquals(CommonCallTapActivity.class.getName(), open(activity, list, rows, R.string.control_settings));
    }

    @Test
    public void smartLightAndWakeUpLightPagesShowTheSwitchesTheHeadsetHolds() throws Exception {
        connect("Dormerio Pods Max"); // both lights on
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        List<String> rows = rowTexts(list);

        CommonSmartLight smart = Robolectric.buildActivity(CommonSmartLight.class,
                tap(activity, list, rows, R.string.smart_light)).setup().get();
        // The switch's isChecked is the polled condition, so the wait ends once the headset's
        // state reaches the switch.
        ConnectedHeadset.waitFor(((SwitchButton) smart.findViewById(R.id.smart_light_sw_btn))::isChecked);
        CommonSoundsPickUpActivity pickUp = Robolectric.buildActivity(CommonSoundsPickUpActivity.class,
                tap(activity, list, rows, R.string.sound_pickup_title)).setup().get();
        ConnectedHeadset.waitFor(((SwitchButton) pickUp.findViewById(R.id.sound_pickup_sw_btn))::isChecked);
        // With the pick-up switch on, the light section below it is visible.
        assertEquals(View.VISIBLE, pickUp.findViewById(R.id.pickup_light_llyt).getVisibility());
    }

    @Test
    public void wakeUpLightPresetsAndResetMarkThePresetTheHeadsetAnswers() throws Exception {
        connect("Dormerio Pods Max"); // the wake-up light on; its preset light came with preset 1 (light)
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        CommonSoundsPickUpActivity pickUp = Robolectric.buildActivity(CommonSoundsPickUpActivity.class,
                tap(activity, list, rowTexts(list), R.string.sound_pickup_title)).setup().get();
        View light = pickUp.findViewById(R.id.pickup_light_color_iv);
        View deep = pickUp.findViewById(R.id.pickup_deep_color_iv);
        // isShown requires the view and every parent to be visible, so this waits until the whole
        // section is revealed, not only its own flag.
        ConnectedHeadset.waitFor(() -> pickUp.findViewById(R.id.pickup_light_llyt).isShown());

        // each preset sends its number (light 1, deep 2) and is marked once the headset answers it
        ConnectedHeadset.tap(light);
        ConnectedHeadset.waitFor(() -> light.isSelected() && !deep.isSelected());
        // Byte 2 of the stored 0x9B value holds the preset number: 1 after the light tap, 2 after
        // the deep tap below.
        assertEquals(1, link.headset.value(0x9B)[2]);
        ConnectedHeadset.tap(deep);
        ConnectedHeadset.waitFor(() -> deep.isSelected() && !light.isSelected());
        assertEquals(2, link.headset.value(0x9B)[2]);

        // Reset, confirmed, takes the preset back to the one the headset came with
        ConnectedHeadset.tap(pickUp.findViewById(R.id.pick_up_reset_btn));
        pickUp.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        // The confirmed reset must reach the headset as the 0x9C value {1, 2} before the marks are
        // checked.
        link.waitForValue(0x9C, (byte) 1, (byte) 2);
        ConnectedHeadset.waitFor(() -> light.isSelected() && !deep.isSelected());

        // the custom colour's button then sends light 1's colour from the table the reset answered
        ConnectedHeadset.tap(pickUp.findViewById(R.id.pickup_type1_btn));
        // Byte 1 of the 0x9B value turns 1 once the custom-colour button has sent, so the colour
        // bytes are compared only after that.
        ConnectedHeadset.waitFor(() -> link.headset.value(0x9B)[1] == 1);
        // copyOfRange's end is exclusive, so bytes 2 to 4 are the three colour bytes taken from
        // the table the reset answered.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0x80, 0}, Arrays.copyOfRange(link.headset.value(0x9B), 2, 5));
    }

    @Test
    public void timeCalibrationSendsThePhonesTimeAndShowsTheResult() throws Exception {
        connect("Dormerio Pods Air"); // capability byte 20 bit 5
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        TimeCalibrationActivity page = Robolectric.buildActivity(TimeCalibrationActivity.class,
                tap(activity, list, rowTexts(list), R.string.time_calibration)).setup().get();

        // The result text stays empty until the calibration ends, so the wait on its length marks
        // the end.
        page.findViewById(R.id.start_btn).performClick();
        TextView result = page.findViewById(R.id.result_btn);
        ConnectedHeadset.waitFor(() -> result.getText().length() > 0);
        assertEquals(page.getString(R.string.finish), result.getText().toString());
        // The first 0x77 payload's first four bytes are read big-endian, ByteBuffer's default, as
        // an unsigned count of seconds; the 0xFFFFFFFFL mask keeps values at or above 2^31
        // positive.
        long sent = ByteBuffer.wrap(link.requestPayloads(0x77).get(0)).getInt() & 0xFFFFFFFFL;
        // The sent time is compared with the phone's clock in seconds; a gap under 60 s leaves
        // room for the test's own run time.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - sent) < 60);
    }

    @Test
    public void theNameIconOpensANameFieldOfTheLengthTheHeadsetAnnounces() throws Exception {
        connect("Dormerio Pods"); // capability byte 3: names up to 24 bytes
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ConnectedHeadset.tap(activity.findViewById(R.id.editName));
        // The name icon's click only records an intent, which is then used to build the rename
        // page.
        CommonEditNameActivity page = Robolectric.buildActivity(CommonEditNameActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // An enabled field shows the page took the name length the headset announced.
        assertTrue(page.findViewById(R.id.btName).isEnabled());
    }

    @Test
    public void tapSettingsNeedBothEarbudsOnline() throws Exception {
        connect("Dormerio Pods Pro");
        // Set before the hub opens, so the hub's earbud-state query gets this answer.
        link.headset.setValue(0xF2, new byte[]{1, 100, 0}); // the right earbud is out
        // Counted before the hub starts, so the wait below needs a query this hub sent, not one
        // from the connect flow.
        int asked = link.requestPayloads(0xF2).size();
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        // the page asks the earbud state (capability byte 0, bit 7)
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xF2).size() > asked);
        ConnectedHeadset.idle(300);
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        List<String> rows = rowTexts(list);

        // A null class name means the row started no screen, which is the result with one earbud
        // out.
        assertEquals(null, open(activity, list, rows, R.string.control_settings));
    }

    @Test
    public void promptSoundAndLightRowsShowTheHeadsetStateAndSwitchIt() throws Exception {
        connect("Dormerio Pods Pro"); // key light, prompt sound
        // The sound's state is answered under 0xF9 as on and the light's under 0xF7 as off; their
        // confirmed sets arrive below as 0xFA and 0xF8.
        link.headset.setValue(0xF9, new byte[]{1});
        link.headset.setValue(0xF7, new byte[]{0});
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        // The wait on the light's query plus 300 ms lets both states reach the rows before they
        // are tapped.
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xF7).isEmpty());
        ConnectedHeadset.idle(300);
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        List<String> rows = rowTexts(list);

        // the sound is on: the row offers to turn it off
        assertEquals(null, open(activity, list, rows, R.string.tws_prompt));
        // The sound row's offer is in the prompt's title view, while the light row's below is in
        // its content view.
        assertEquals(activity.getString(R.string.tws_prompt_off), dialogText(activity, R.id.title));
        dialogButton(activity);
        link.waitForValue(0xFA, (byte) 0);

        // the light is off: the row offers to turn it on
        open(activity, list, rows, R.string.tws_light);
        assertEquals(activity.getString(R.string.menu_led_set_connect_on2), dialogText(activity, R.id.content));
        dialogButton(activity);
        link.waitForValue(0xF8, (byte) 1);

        // opened again, the hub reads the sound's state from the headset: off, so the row offers to turn it on
        int asked = link.requestPayloads(0xF9).size();
        CommonSettingActivity again = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xF9).size() > asked);
        ConnectedHeadset.idle(300);
        // The first hub's row texts are reused, so both hubs must list the same rows in the same
        // order.
        open(again, again.findViewById(R.id.setting_rv), rows, R.string.tws_prompt);
        assertEquals(again.getString(R.string.tws_prompt_on), dialogText(again, R.id.title));
    }

    @Test
    public void noAudioAutoOffRowShowsTheHeadsetStateAndSwitchesIt() throws Exception {
        connect("Dormerio Pods Pro"); // the headset holds auto-off on
        // The row's state is queried as 0xD7, and the confirmed set reaches the headset as 0xD6
        // with 0 to turn auto-off off.
        assertEquals(string(R.string.frame_no_audio_off_content_off),
                switchRow(0xD7, R.string.frame_no_audio_off));
        link.waitForValue(0xD6, (byte) 0);
        // opened again, the hub reads the state the set left: off, so the row offers to turn it on
        assertEquals(string(R.string.frame_no_audio_off_content_on), switchRow(0xD7, R.string.frame_no_audio_off));
    }

    @Test
    public void voiceControlRowShowsTheHeadsetStateAndSwitchesIt() throws Exception {
        connect("Dormerio Pods Pro"); // the headset holds voice control off
        // Voice control is queried as 0x03 and set as 0x04; OK on the offer to turn it on sends 1.
        assertEquals(string(R.string.voice_control_content_on), switchRow(0x03, R.string.voice_control));
        link.waitForValue(0x04, (byte) 1);
        // opened again, the hub reads the state the set left: on, so the row offers to turn it off
        assertEquals(string(R.string.voice_control_content_off), switchRow(0x03, R.string.voice_control));
    }

    @Test
    public void windNoiseRowShowsTheHeadsetStateAndSwitchesIt() throws Exception {
        connect("Dormerio Pods Pro"); // the headset holds wind noise reduction on
        // These prompts are compared as literal English text rather than resources, so the test
        // relies on the default English strings.
        assertEquals("Wind noise reduction will be turned off.", switchRow(0x5C, R.string.wind_noise_cancel));
        link.waitForValue(0x5D, (byte) 0);
        assertEquals("Wind noise reduction will be turned on.", switchRow(0x5C, R.string.wind_noise_cancel));
    }

    @Test
    public void hearingProtectionRowShowsTheHeadsetStateAndSwitchesIt() throws Exception {
        connect("Dormerio Pods Pro"); // the headset holds hearing protection off
        assertEquals(string(R.string.hearing_protection_open_content),
                switchRow(0x73, R.string.hearing_protection));
        // Only the first switch is checked here: OK on the offer to turn protection on sends 0x74
        // with 1.
        link.waitForValue(0x74, (byte) 1);
    }

    private static String string(int text) {
        // Reads a resource string from the application, so expected prompts can be built before
        // any hub exists.
        return RuntimeEnvironment.getApplication().getString(text);
    }

    /**
     * Opens the hub once the headset answered the row's query, taps the row and confirms its
     * prompt; returns the prompt's text.
     */
    private String switchRow(int query, int text) {
        // Counting before the hub starts makes the wait need a query from this new hub; the 300 ms
        // idle then lets its answer set the row's prompt.
        int asked = link.requestPayloads(query).size();
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> link.requestPayloads(query).size() > asked);
        ConnectedHeadset.idle(300);
        RecyclerView list = activity.findViewById(R.id.setting_rv);
        // A toggle row must start no screen, so a null result is required before the prompt is
        // read.
        assertEquals(null, open(activity, list, rowTexts(list), text));
        String prompt = dialogText(activity, R.id.content);
        dialogButton(activity);
        return prompt;
    }

    private static String dialogText(CommonSettingActivity activity, int id) {
        // The 100 ms idle lets the prompt appear before its views are looked up.
        ConnectedHeadset.idle(100);
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    private static void dialogButton(CommonSettingActivity activity) {
        // OK goes through ConnectedHeadset.tap, and the 300 ms idle lets the resulting set reach
        // the headset before the caller checks it.
        ConnectedHeadset.tap(activity.getWindow().getDecorView().findViewById(R.id.ok));
        ConnectedHeadset.idle(300);
    }

    /**
     * Returns the started class name, or null when the row only shows a prompt or is blocked.
     */
    private static String open(CommonSettingActivity activity, RecyclerView list, List<String> rows, int text) {
        Intent started = tap(activity, list, rows, text);
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Taps the row of this text; returns the screen it starts, or null. */
    /** The screen the settings row of this text starts. */
    static Intent tap(CommonSettingActivity activity, RecyclerView list, List<String> rows, int text) {
        // The text must be among rows, which must come from this same list; otherwise indexOf
        // gives -1 and no holder exists at that position.
        int position = rows.indexOf(activity.getString(text));
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Taking the next started intent also removes it, so a later tap's check does not see this
        // one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void layout(RecyclerView list) {
        // An exact 20000 px height lays out every row at once, so each adapter position has a
        // holder to find and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * Lays the list out once, then collects every row's content_tv text by adapter position,
     * giving the position-to-text map that tap relies on.
     */
    static List<String> rowTexts(RecyclerView list) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            texts.add(((TextView) holder.itemView.findViewById(R.id.content_tv)).getText().toString());
        }
        return texts;
    }
}
