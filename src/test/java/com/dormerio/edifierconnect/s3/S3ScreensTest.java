package com.dormerio.edifierconnect.s3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.WordContrast;
import com.dormerio.edifierconnect.neobuds.TapItemAdapter;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The s3 family (skin 6; the s5: 11): EQ page, settings and tap settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the settings sheets' words are measured on the drawn page
public class S3ScreensTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void eqPageMarksTheHeldEqAndATapSetsAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Over-Ear", 6);
        S3EqFragment page = link.show(new S3EqFragment());
        RecyclerView presets = page.requireView().findViewById(R.id.eq_rv);
        ConnectedHeadset.waitFor(() -> holder(presets, 1) != null
                && holder(presets, 1).itemView.findViewById(R.id.content_tv).isSelected());

        ConnectedHeadset.tap(holder(presets, 2).itemView);
        link.waitForValue(0xC4, (byte) 2);
    }

    @Test
    public void settingsShowTheHeadsetSetTheVoiceLevelAndTimerOnReadableSheetsAndOpenTheTapSettings() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Over-Ear", 6);
        StaxS3SettingActivity activity = Robolectric.buildActivity(StaxS3SettingActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.btVersion);
        ConnectedHeadset.waitFor(() -> version.getText().toString().endsWith(":1.0.0"));
        assertTrue(((TextView) activity.findViewById(R.id.btAdd)).getText().toString().contains("FC:E8:06:65:43:34"));
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD3).isEmpty());

        // the headset holds voice level 8; the dialog opens on it and confirming sets it again
        ConnectedHeadset.tap(activity.findViewById(R.id.tap_volume_llyt));
        ConnectedHeadset.idle(300);
        View popup = activity.getWindow().getDecorView();
        assertTrue(((TextView) popup.findViewById(R.id.titTv)).getText().toString().endsWith(" 8"));
        // it reads on its own surface, not over the settings rows behind it
        WordContrast.assertRead(popup.findViewById(R.id.titTv), popup.findViewById(R.id.cancel_tv), popup.findViewById(R.id.confirm_tv));
        ConnectedHeadset.tap(popup.findViewById(R.id.confirm_tv));
        link.waitForValue(0x06, (byte) 8);
        ConnectedHeadset.waitFor(() -> activity.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));

        // the timed power-off sheet opens on the headset's 30 minutes, reads, and sets them again
        ConnectedHeadset.tap(activity.findViewById(R.id.timer_off_llyt));
        ConnectedHeadset.idle(300);
        WheelView<?> wheel = (WheelView<?>) ((ViewGroup) popup.findViewById(R.id.timerPicker)).getChildAt(0);
        assertEquals("30 min", String.valueOf(wheel.getSelectedItemData()));
        WordContrast.assertRead(wheel);
        WordContrast.assertRead(popup.findViewById(R.id.cancel_tv), popup.findViewById(R.id.confirm_tv));
        ConnectedHeadset.tap(popup.findViewById(R.id.confirm_tv));
        link.waitForValue(0xD1, (byte) 0, (byte) 30);

        ConnectedHeadset.tap(activity.findViewById(R.id.dblclick_set_llyt));
        assertEquals(S3OrS5TapSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapSettingsMarkTheHeldFunctionAndSetAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Over-Ear", 6);
        S3OrS5TapSettingActivity activity = Robolectric.buildActivity(S3OrS5TapSettingActivity.class).setup().get();
        RecyclerView taps = activity.findViewById(R.id.dbclick_rv);
        ConnectedHeadset.idle();
        // each list has its heading (double tap, triple tap) above it, the first list above the second heading
        TextView second = activity.findViewById(R.id.trclick_tip_tv);
        assertTrue(heads(activity.findViewById(R.id.dbclick_tip_tv), taps) && heads(second, activity.findViewById(R.id.trclick_rv))
                && taps.getBottom() <= second.getTop());
        // the double tap (5) holds function 2: the second row; the triple tap (6) function 3: the third
        ConnectedHeadset.waitFor(() -> checked(taps, 1) && checked(activity.findViewById(R.id.trclick_rv), 2));

        holder(taps, 0).itemView.performClick();
        link.waitForValue(0xF1, (byte) 5, (byte) 1);
    }

    @Test
    public void s5TapSettingsMarkEachListsHeldKeyAndKeepASetInItsList() throws Exception {
        // the s5's keys are group 28: single click (10) and double click (5)
        link = ConnectedHeadset.connect("Dormerio Over-Ear 5", 11);
        S3OrS5TapSettingActivity activity = Robolectric.buildActivity(S3OrS5TapSettingActivity.class).setup().get();
        RecyclerView single = activity.findViewById(R.id.dbclick_rv);
        RecyclerView twice = activity.findViewById(R.id.trclick_rv);
        // single click holds function 2, double click function 1
        ConnectedHeadset.waitFor(() -> checked(single, 1, R.mipmap.tap_setting_selected)
                && checked(twice, 0, R.mipmap.tap_setting_selected));
        // row 0 opens the EQ list (Standard, Dynamic, ...) under it, so it names the sound effect
        assertEquals(activity.getString(R.string.sound_effect),
                ((TapItemAdapter.TapHolder) holder(twice, 0)).getContentTv().getText().toString());
        // the EQs the headset holds for it (Standard, Dynamic) show chosen; a tap adds Vocal
        ConnectedHeadset.waitFor(() -> checked(eqs(twice), 0, R.mipmap.dot_white_selected)
                && checked(eqs(twice), 1, R.mipmap.dot_white_selected) && !checked(eqs(twice), 2, R.mipmap.dot_white_selected));
        ConnectedHeadset.tap(holder(eqs(twice), 2).itemView);
        link.waitForValue(0xF1, (byte) 5, (byte) 1, (byte) 7);

        holder(twice, 2).itemView.performClick();
        link.waitForValue(0xF1, (byte) 5, (byte) 3);
        ConnectedHeadset.waitFor(() -> checked(twice, 2, R.mipmap.tap_setting_selected));
        assertTrue(checked(single, 1, R.mipmap.tap_setting_selected));
    }

    private static boolean heads(TextView heading, View list) {
        return heading.getText().length() > 0 && heading.getHeight() > 0 && heading.getBottom() <= list.getTop();
    }

    private static boolean checked(RecyclerView taps, int row) {
        return checked(taps, row, R.mipmap.checked_neo);
    }

    private static boolean checked(RecyclerView taps, int row, int mark) {
        RecyclerView.ViewHolder holder = holder(taps, row);
        return holder != null && shadowOf(((ImageView) holder.itemView.findViewById(R.id.checkImg)).getDrawable())
                .getCreatedFromResId() == mark;
    }

    /** The EQ list under the first row of a key's list. */
    private static RecyclerView eqs(RecyclerView keys) {
        return holder(keys, 0) == null ? null : holder(keys, 0).itemView.findViewById(R.id.child_item_rv);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int row) {
        return list == null ? null : list.findViewHolderForAdapterPosition(row);
    }
}
