/*
 * Exercises the EQ preset screen of MyEQActivity with a linked headset and reads results back from
 * the "myeq" list that SharedPreferencesManager stores, rather than from the views. setUp opens
 * the connection and tearDown closes it. presets() and names() reread the stored list on every
 * call, so each assertion sees what the activity has saved up to that point. Some tests drive
 * views directly with performClick, a manual measure and layout, and obtained MotionEvents. Others
 * call ConnectedHeadset.frames on the decor view and then use its touch, tap and row helpers.
 */
package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.WordContrast;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.view.VerticalSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * EQ files, the five-band editor: "+" makes a preset, a slider change is kept in it, a
 * preset is renamed, and one is deleted while at least one stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the name field's words are measured on the drawn page
public class MyEQActivityTest {
    /**
     * Replaced inside the skin test, so tearDown closes whichever connection was opened last.
     */
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect();
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void addsKeepsAndDeletesPresets() {
        MyEQActivity activity = Robolectric.buildActivity(MyEQActivity.class).setup().get();
        assertEquals(1, presets().size()); // the first run's flat preset
        // The first-run preset's name, used to check which preset survives the deletions.
        String first = presets().get(0).getName();

        RecyclerView list = activity.findViewById(R.id.myEqList);
        // Robolectric has not laid the window out, so the list is measured and laid out at
        // 1080×200 by hand; without this findViewHolderForAdapterPosition has no holder for
        // position 1, the row after the single preset that holds the add icon.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addIcon).performClick();
        assertEquals(2, presets().size());
        // The added preset's first band starts at gain 12, the value later compared with the 24
        // reached by the slider drag.
        assertEquals(12, presets().get(1).getSingleEqs().get(0).getGain());

        // the first gain slider pulled to the top: the new preset keeps the highest gain
        VerticalSeekBar gain = activity.findViewById(R.id.progressG1);
        // A 60×300 box puts the touch at y 0 on the slider's top edge; DOWN and UP at the same
        // point move it to its top, which is stored as 24 for the preset at index 1.
        gain.layout(0, 0, 60, 300);
        long now = SystemClock.uptimeMillis();
        gain.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 0, 0));
        gain.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 30, 0, 0));
        assertEquals(24, presets().get(1).getSingleEqs().get(0).getGain());

        // delete the selected one; the last one stays
        activity.findViewById(R.id.deleteMyEq).performClick();
        // The first delete removes the selected added preset and leaves only the first-run one.
        assertEquals(List.of(first), names());
        // A second delete with one preset left changes nothing.
        activity.findViewById(R.id.deleteMyEq).performClick();
        assertEquals(List.of(first), names());
    }

    @Test
    public void theEditIconRenamesTheSelectedPreset() {
        MyEQActivity activity = Robolectric.buildActivity(MyEQActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.nameET);
        View edit = activity.findViewById(R.id.editNameIV);

        // The first click enables the name field. The second click disables it and stores the
        // typed name on the selected preset, the only one here, so the names list becomes just
        // "Studio".
        edit.performClick();
        assertTrue(name.isEnabled());
        name.setText("Studio");
        edit.performClick();
        assertFalse(name.isEnabled());
        assertEquals(List.of("Studio"), names());
    }

    @Test
    public void theListAndTheLowestSliderAreTouchedOnTheScreen() {
        MyEQActivity activity = Robolectric.buildActivity(MyEQActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.myEqList);
        // frames() runs first because the touch points below are computed from the views' laid-out
        // width and height.
        ConnectedHeadset.frames(activity.getWindow().getDecorView());
        View add = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addIcon);
        ConnectedHeadset.touch(add, add.getWidth() / 2f, add.getHeight() / 2f);
        assertEquals(2, presets().size());

        // the last Q slider, the lowest on the page, pulled to its top (Q 8.0)
        View q = activity.findViewById(R.id.progressQ5);
        // The touch is one pixel below the slider's top; the result is read from the fifth band of
        // the preset at index 1, the one just added.
        ConnectedHeadset.touch(q, q.getWidth() / 2f, 1);
        assertEquals(32 * 1024, presets().get(1).getSingleEqs().get(4).getQ());
    }

    @Test
    public void theDeleteAndRenameIconsAndTheCurveShowOnThePage() {
        MyEQActivity activity = Robolectric.buildActivity(MyEQActivity.class).setup().get();
        ConnectedHeadset.frames(activity.getWindow().getDecorView());
        View curve = activity.findViewById(R.id.dormerioEqCurve);
        // The curve must match the width of the root layout and have some height, which holds only
        // after frames() has laid the page out.
        assertEquals(activity.findViewById(R.id.activity_main).getWidth(), curve.getWidth());
        assertTrue("curve " + curve.getHeight() + " px high", curve.getHeight() > 0);
        float dp = activity.getResources().getDisplayMetrics().density;
        for (int id : new int[]{R.id.deleteMyEq, R.id.editNameIV}) {
            ImageView icon = activity.findViewById(id);
            // Each icon needs a drawable and at least 48 dp on both sides in pixels; for example,
            // at density 2.0 that is 96 px.
            assertTrue(icon.getDrawable() != null && icon.getWidth() >= 48 * dp && icon.getHeight() >= 48 * dp);
        }
        // row() supplies the laid-out row, and each icon is touched at its centre, half its width
        // and half its height in.
        View add = ConnectedHeadset.row(activity.findViewById(R.id.myEqList), 1).findViewById(R.id.addIcon);
        ConnectedHeadset.touch(add, add.getWidth() / 2f, add.getHeight() / 2f);
        assertEquals(2, presets().size());
        View delete = activity.findViewById(R.id.deleteMyEq);
        ConnectedHeadset.touch(delete, delete.getWidth() / 2f, delete.getHeight() / 2f);
        assertEquals(1, presets().size());
        View edit = activity.findViewById(R.id.editNameIV);
        ConnectedHeadset.touch(edit, edit.getWidth() / 2f, edit.getHeight() / 2f);
        assertTrue(((EditText) activity.findViewById(R.id.nameET)).isEnabled());
    }

    @Test
    public void theNameReadsOnALightAndADarkSkinAndNamesAnEq() throws Exception {
        // Two products are linked in turn by name and number. The previous link is closed first so
        // only one is open, and the new one stays in the field for tearDown.
        for (Object[] product : new Object[][]{{"Dormerio Pods Pro", 1}, {"Dormerio Neo", 4}}) {
            link.close();
            link = ConnectedHeadset.connect((String) product[0], (Integer) product[1]);
            MyEQActivity activity = Robolectric.buildActivity(MyEQActivity.class).setup().get();
            TextView title = activity.findViewById(R.id.toolbar_title_tv);
            EditText name = activity.findViewById(R.id.nameET);
            // Title and name must both contain "EQ"; the message shows both texts if they do not.
            assertTrue(title.getText() + ", " + name.getText(), title.getText().toString().contains("EQ") && name.getText().toString().contains("EQ"));
            WordContrast.assertRead(name); // shown
            // The tap enables the field, so the contrast check also runs while the name is edited.
            ConnectedHeadset.tap(activity.findViewById(R.id.editNameIV));
            name.setText("Studio");
            WordContrast.assertRead(name); // while renamed
        }
    }

    /**
     * Rereads the stored list on each call, so it reflects every save the activity has made so
     * far.
     */
    private static List<MyEqBean> presets() {
        return SharedPreferencesManager.getList("myeq");
    }

    private static List<String> names() {
        // The stored presets' names, in stored order.
        return presets().stream().map(MyEqBean::getName).collect(java.util.stream.Collectors.toList());
    }
}
