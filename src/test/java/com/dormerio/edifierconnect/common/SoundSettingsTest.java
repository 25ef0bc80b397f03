package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.top;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.bottom;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.checked;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.LdacAndLhdcItemAdapter;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sound controls on their settings screens: in-ear detection, dual connection, LDAC, LHDC,
 * both together and the even noise mode each show the headset's state and send the one chosen, on
 * the headset whose settings show those rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingsTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods Max", 1);
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void inEarDetection() {
        // the headset holds function 4, second row
        CommonInearCheckActivity activity = Robolectric.buildActivity(CommonInearCheckActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcView);
        ConnectedHeadset.waitFor(() -> checked(rows, 1));

        row(rows, 2).performClick();
        link.waitForValue(0xFC, (byte) 4, (byte) 2);
        assertTrue(checked(rows, 2));
        assertFalse(checked(rows, 1));
    }

    @Test
    public void dualConnectionShowsTheHeadsetState() {
        // the headset holds the one-byte state 2: on
        ComOneToTwoActivity activity = Robolectric.buildActivity(ComOneToTwoActivity.class).setup().get();
        ConnectedHeadset.waitFor(((SwitchButton) activity.findViewById(R.id.oneToTwo_Swbtn))::isChecked);
    }

    @Test
    public void dualConnectionIsSwitchedOnAfterConfirming() {
        link.headset.setValue(0x7C, new byte[]{1, 0}); // mode 1, off
        ComOneToTwoActivity activity = Robolectric.buildActivity(ComOneToTwoActivity.class).setup().get();
        SwitchButton toggle = activity.findViewById(R.id.oneToTwo_Swbtn);
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x7C).isEmpty());
        ConnectedHeadset.idle(300);

        toggle.performClick();
        assertFalse(toggle.isChecked()); // it follows the headset, not the tap
        confirm(activity);
        link.waitForValue(0x7D, (byte) 1, (byte) 1);
        ConnectedHeadset.waitFor(toggle::isChecked);
    }

    @Test
    public void dualConnectionOfTheOneByteStateSwitchesWithoutAsking() {
        link.headset.setValue(0x7C, new byte[]{3}); // one-byte state 3: off, switched without a prompt
        ComOneToTwoActivity activity = Robolectric.buildActivity(ComOneToTwoActivity.class).setup().get();
        SwitchButton toggle = activity.findViewById(R.id.oneToTwo_Swbtn);
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x7C).isEmpty());
        ConnectedHeadset.idle(300);

        toggle.performClick();
        link.waitForValue(0x7D, (byte) 4);
        ConnectedHeadset.waitFor(toggle::isChecked);
    }

    @Test
    public void ldacQualityIsSetAfterConfirming() {
        // the headset holds state 1: the middle row
        CommonLDACActivity activity = Robolectric.buildActivity(CommonLDACActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcView);
        ConnectedHeadset.waitFor(() -> checked(rows, 1));

        row(rows, 0).performClick();
        confirm(activity);
        link.waitForValue(0x49, (byte) 2);
        assertTrue(checked(rows, 0));
    }

    @Test
    public void lhdcQualityIsSetByItsRow() {
        // the headset holds state 2: the second row
        CommonLHDCActivity activity = Robolectric.buildActivity(CommonLHDCActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcView);
        ConnectedHeadset.waitFor(() -> activity.getLhdcSettingAdapter().getCurrentPosition() == 1);

        row(rows, 0).performClick(); // the top row is the highest state
        link.waitForValue(0x38, (byte) 3);
    }

    @Test
    public void theLhdcPageStaysOpenWhileTheHeadsetStaysLinked() {
        CommonLHDCActivity activity = Robolectric.buildActivity(CommonLHDCActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> activity.getLhdcSettingAdapter().getCurrentPosition() == 1);

        // the service tells the link is up, as it does after each link
        activity.sendBroadcast(new Intent("com.dormerio.bleStatus").setPackage(activity.getPackageName())
                .putExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS(), BleConnectStatus.BLE_CONNECTED));
        ConnectedHeadset.idle(100);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ldacAndLhdcQualitiesAreSavedTogether() {
        // the headset holds kind 1: LDAC level 1, LHDC level 2 (the second rows)
        CommonLDACAndLHDCActivity activity = Robolectric.buildActivity(CommonLDACAndLHDCActivity.class).setup().get();
        RecyclerView ldac = activity.findViewById(R.id.rcView);
        RecyclerView lhdc = activity.findViewById(R.id.rcView2);
        ConnectedHeadset.waitFor(() -> ldac.getAdapter().getItemCount() == 3 && checked(ldac, 1));
        assertTrue(checked(lhdc, 1));

        row(ldac, 2).performClick();
        assertTrue(checked(ldac, 2));
        activity.findViewById(R.id.tbv_tv_right_text).performClick();
        confirm(activity);
        link.waitForValue(0x92, (byte) 1, (byte) 0, (byte) 2);
    }

    @Test
    public void theLhdcLevelOfKindThreeIsSavedAsItWasRead() {
        link.headset.setValue(0x91, new byte[]{3, 1, 1}); // kind 3: LDAC level 1, LHDC level 1 (the second rows)
        CommonLDACAndLHDCActivity activity = Robolectric.buildActivity(CommonLDACAndLHDCActivity.class).setup().get();
        RecyclerView ldac = activity.findViewById(R.id.rcView);
        RecyclerView lhdc = activity.findViewById(R.id.rcView2);
        ConnectedHeadset.waitFor(() -> ldac.getAdapter().getItemCount() == 3 && checked(lhdc, 1));

        row(ldac, 2).performClick();
        activity.findViewById(R.id.tbv_tv_right_text).performClick();
        confirm(activity);
        link.waitForValue(0x92, (byte) 3, (byte) 0, (byte) 1);
    }

    @Test
    public void ldacAndLhdcPagesShowHeadingsAboveTheirRowsAndMarkTheChosenRow() {
        // opened from the settings' LDAC / LHDC row; the headset holds the second rows
        CommonLDACAndLHDCActivity activity = Robolectric.buildActivity(CommonLDACAndLHDCActivity.class,
                settingsRow(R.string.ldac_lhdc)).setup().get();
        RecyclerView ldac = activity.findViewById(R.id.rcView);
        RecyclerView lhdc = activity.findViewById(R.id.rcView2);
        ConnectedHeadset.waitFor(() -> ((LdacAndLhdcItemAdapter) lhdc.getAdapter()).getCurPosition() == 1);
        ConnectedHeadset.frames(ldac.getRootView());
        TextView ldacHeading = activity.findViewById(R.id.tv_title1);
        TextView lhdcHeading = activity.findViewById(R.id.tv_title2);
        assertEquals("LDAC", ldacHeading.getText().toString());
        assertEquals("LHDC", lhdcHeading.getText().toString());
        assertTrue(bottom(ldacHeading) <= top(ldac) && bottom(lhdcHeading) <= top(lhdc));
        // the chosen row's mark shows in a colour of its own
        assertTrue(mark(ldac, 1) != null && !mark(ldac, 1).equals(mark(ldac, 0)));

        ConnectedHeadset.tap(row(lhdc, 3)); // Off
        assertTrue(checked(lhdc, 3));
        assertEquals(mark(ldac, 1), mark(lhdc, 3));
        assertEquals(mark(ldac, 0), mark(lhdc, 1));

        // the LDAC page's Off row, with no description, takes its own touch too
        CommonLDACActivity page = Robolectric.buildActivity(CommonLDACActivity.class, settingsRow(R.string.ldac)).setup().get();
        RecyclerView rows = page.findViewById(R.id.rcView);
        ConnectedHeadset.waitFor(() -> checked(rows, 1));
        ConnectedHeadset.tap(row(rows, 2));
        confirm(page);
        link.waitForValue(0x49, (byte) 0);
    }

    /** The screen the Pods Max's settings row of this text starts. */
    private static Intent settingsRow(int text) {
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ConnectedHeadset.idle(300);
        RecyclerView rows = settings.findViewById(R.id.setting_rv);
        return CommonSettingActivityTest.tap(settings, rows, CommonSettingActivityTest.rowTexts(rows), text);
    }

    /** The colour the row's check mark shows now, or null without a picture. */
    private static Integer mark(RecyclerView rows, int position) {
        return ConnectedHeadset.markColour(row(rows, position).findViewById(R.id.ivChecked));
    }

    @Test
    public void evenNoiseModeShowsTheHeadsetState() {
        // its set frame is blank in CommandData (no reply parser tells its type): only the state is read;
        // the headset holds it on
        CommonEvenNoiseMode activity = Robolectric.buildActivity(CommonEvenNoiseMode.class).setup().get();
        SwitchButton toggle = activity.findViewById(R.id.even_noise_mode_Swbtn);
        ConnectedHeadset.waitFor(toggle::isChecked);
    }

    private static void confirm(Activity activity) {
        activity.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        ConnectedHeadset.idle(100);
    }
}
