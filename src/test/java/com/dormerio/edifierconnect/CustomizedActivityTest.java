/*
 * Runs CustomizedActivity with a headset linked and checks three behaviours. First, the curve the
 * headset holds under 0x46 becomes one saved EQ file, and a new file made with "+" has its name
 * written to the headset under 0x47. Second, the editor's labels contrast enough with the dark
 * page. Third, reopening the editor shows the held gains each time. Saved files are read back from
 * SharedPreferencesManager under the key myeq. Native graphics mode lets the test measure where
 * names are actually drawn.
 */
package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zyyoona7.wheel.WheelView;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.WordContrast;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom EQ, the editor of the neobuds skin: the headset's curve becomes a file, and the
 * list's "+" makes a new file whose name goes to the headset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the words' contrast is measured on the drawn page
public class CustomizedActivityTest {
    /**
     * concat joins BANDS, STAMP and a UTF-8 name in that order to make the 0x46 value; the bytes
     * are used exactly as given.
     */
    private static final byte[] BANDS = {0, 0, 0x00, 0x64, 10, 7, 1, 0, 0x07, (byte) 0xD0, 12, 7,
            2, 0, 0x0F, (byte) 0xA0, 6, 7, 3, 0, 0x1F, 0x40, 3, 7};
    private static final byte[] STAMP = {0x11, 0x22, 0x33, 0x44};
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void readsTheHeadsetCurveAndAddsAFile() {
        // the Neo holds the curve "Bass" (0x43: device index, spare, 4 bands, stamp, name)
        byte[] bass = concat(BANDS, STAMP, "Bass".getBytes(StandardCharsets.UTF_8));
        CustomizedActivity activity = Robolectric.buildActivity(CustomizedActivity.class).setup().get();
        // The joined bytes are given to link.waitForValue for 0x46. Once the activity has stored
        // them, the saved list holds exactly one file, named Bass.
        link.waitForValue(0x46, bass);
        ConnectedHeadset.waitFor(() -> names().size() == 1);
        assertEquals("Bass", names().get(0));

        // "+" at the end of the list, "new", a name, confirm
        RecyclerView files = activity.findViewById(R.id.myEqList);
        // Measuring and laying out the list at an exact 1080 × 200 px makes it bind its visible
        // cells. Position 1, the "+" cell after the single file, then has a view holder to click.
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 1080, 200);
        files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addIcon).performClick();
        View window = activity.getWindow().getDecorView();
        ConnectedHeadset.tap(window.findViewById(R.id.add_eq_tv));
        // The short idle lets the name dialog open before its field is filled.
        ConnectedHeadset.idle(100);
        ((EditText) window.findViewById(R.id.edit_name_et)).setText("Vocal");
        ConnectedHeadset.tap(window.findViewById(R.id.confirm_tv));

        // The name is written under 0x47. Its first four bytes come before the UTF-8 name, so the
        // name is decoded from offset 4 to the end.
        ConnectedHeadset.waitFor(() -> link.headset.value(0x47) != null);
        byte[] name = link.headset.value(0x47);
        assertEquals("Vocal", new String(name, 4, name.length - 4, StandardCharsets.UTF_8));
        // List.of compares in order, so the new file must come after Bass, not before it.
        assertEquals(List.of("Bass", "Vocal"), names());

        // the list shows the two names apart: more than a word space between them
        ConnectedHeadset.waitFor(() -> files.getChildCount() == 3 && files.getChildAt(1).findViewById(R.id.myEqName).isShown());
        TextView first = files.getChildAt(0).findViewById(R.id.myEqName);
        TextView second = files.getChildAt(1).findViewById(R.id.myEqName);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        float firstEnd = at[0] + first.getTotalPaddingLeft() + first.getLayout().getLineRight(0);
        second.getLocationInWindow(at);
        float gap = at[0] + second.getTotalPaddingLeft() + second.getLayout().getLineLeft(0) - firstEnd;
        // The gap must exceed three widths of a space in the first name's paint. For example, with
        // a 10 px space, the gap must be over 30 px.
        assertTrue("a gap of " + gap + " px", gap > 3 * first.getPaint().measureText(" "));
    }

    @Test
    public void theEditorsWordsReadOnTheNeosDarkPage() {
        CustomizedActivity activity = Robolectric.buildActivity(CustomizedActivity.class).setup().get();
        RecyclerView gains = activity.findViewById(R.id.gain_sb_rv);
        RecyclerView bands = activity.findViewById(R.id.freqs_rv);
        // Waits until WordContrast finds a shown label inside each list, meaning the cells have
        // been bound and laid out.
        ConnectedHeadset.waitFor(() -> WordContrast.shownIn(gains, R.id.left_values) != null
                && WordContrast.shownIn(bands, R.id.freq_tv) != null);
        WordContrast.assertRead(activity.findViewById(R.id.freq_tv), activity.findViewById(R.id.gain_tv),
                activity.findViewById(R.id.bandwidth_tv), WordContrast.shownIn(bands, R.id.freq_tv),
                WordContrast.shownIn(gains, R.id.left_values));
        // the Q wheel's chosen value, in the colour the wheel draws it
        WheelView<?> wheel = ((RecyclerView) activity.findViewById(R.id.qvalue_rv)).getChildAt(0).findViewById(R.id.qvalue_wv);
        // The chosen value is drawn by the wheel, not by a TextView. Its colour is therefore read
        // from the wheel's private selectedItemTextColor field by reflection.
        WordContrast.assertRead(wheel, "chosen Q value", ReflectionHelpers.<Integer>getField(wheel, "selectedItemTextColor"));
    }

    @Test
    public void openedAgainTheEditorShowsTheHeldCurvesGains() {
        // Two rounds: the editor is opened, checked and fully destroyed, then opened again. The
        // second round must still show the held gains.
        for (int open = 0; open < 2; open++) {
            ActivityController<CustomizedActivity> editor = Robolectric.buildActivity(CustomizedActivity.class).setup();
            RecyclerView gains = editor.get().findViewById(R.id.gain_sb_rv);
            // the Neo holds gains 10, 12, 6, 3 on the 0..12 scale of -3..+3 dB
            ConnectedHeadset.waitFor(() -> List.of("2.0db", "3.0db", "0.0db", "-1.5db").equals(gainLabels(gains)));
            // Runs the full pause, stop and destroy sequence, so the next round starts from a new
            // activity rather than a resumed one.
            editor.pause().stop().destroy();
        }
    }

    /** The gain labels the editor shows, band by band. */
    private static List<String> gainLabels(RecyclerView gains) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < gains.getChildCount(); i++) {
            TextView label = gains.getChildAt(i).findViewById(R.id.left_values);
            // Only labels that are shown and have a height count. Cells whose label is hidden, or
            // not yet laid out, add nothing.
            if (label.isShown() && label.getHeight() > 0) labels.add(label.getText().toString());
        }
        return labels;
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        List<MyEqBean> files = SharedPreferencesManager.getList("myeq");
        // Returns an empty list when nothing has been saved under myeq yet.
        if (files != null) for (MyEqBean bean : files) names.add(bean.getName());
        return names;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes each part in argument order into one array. With no parts, the result is an empty
        // array.
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
