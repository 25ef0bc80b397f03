/*
 * Each test connects a simulated headset with skin 11, or skin 1 for the Pods Scene, and shows one
 * page. It waits until the page reflects what the headset holds, then taps and checks the bytes
 * that arrive under a command id. The helpers look up list rows without measuring or laying out
 * the list. A row's holder can therefore be null until the page has laid it out, which selected
 * tolerates and row does not.
 */
package com.dormerio.edifierconnect.neobudspro2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.CommonFmSearchActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The neobuds pro 2 family (skin 11): home, 3D head models, FM, EQ and the case light. */
@RunWith(RobolectricTestRunner.class)
public class Nbp2ScreensTest {
    /**
     * Each test assigns this link, and tearDown closes it.
     */
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void homeShowsTheBatteriesAndATapSwitchesTheNoiseMode() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        Nbp2HomeFragment home = link.show(new Nbp2HomeFragment());
        View root = home.requireView();
        // The case label's prefix is not checked, only that it ends in the percentage.
        ConnectedHeadset.waitFor(() -> "L: 80%".contentEquals(text(root, R.id.textLeftStatus))
                && "R: 70%".contentEquals(text(root, R.id.textRightStatus))
                && text(root, R.id.textBoxStatus).toString().endsWith(": 60%"));

        // the earbuds hold standard mode (1) of noise group 6; ambient sound is the fourth
        RecyclerView modes = root.findViewById(R.id.recyclerControl);
        // Waiting for row 0 to be selected ensures the held mode has been read before the tap, so
        // the tap is not overridden by a late answer.
        ConnectedHeadset.waitFor(() -> selected(modes, 0, R.id.denoise_tv));
        row(modes, 3).performClick();
        // The payload is the noise group and then the mode number, which is the row index plus
        // one: row 3 sends mode 4.
        link.waitForValue(0xC1, (byte) 6, (byte) 4);
    }

    @Test
    public void scenePageMarksTheHeldModeAndATapSwitchesToFm() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        // normal mode (0) of the scene list with FM (5)
        Nbp2SceneFragment page = link.show(new Nbp2SceneFragment());
        View root = page.requireView();
        RecyclerView modes = root.findViewById(R.id.mode_rv);
        // the FM group shows until the headset's mode answer hides it: wait for that answer
        ConnectedHeadset.waitFor(() -> selected(modes, 0, R.id.denoise_tv)
                && root.findViewById(R.id.groupFm).getVisibility() == View.INVISIBLE);

        // Row 1 sends value 1 under 0x09. The FM group then shows again once the page accepts the
        // new mode.
        ConnectedHeadset.tap(row(modes, 1));
        link.waitForValue(0x09, (byte) 1);
        ConnectedHeadset.waitFor(() -> selected(modes, 1, R.id.denoise_tv)
                && root.findViewById(R.id.groupFm).getVisibility() == View.VISIBLE);
    }

    @Test
    public void podsScenePageNamesItsCalibrationAndATapSwitchesToFm() throws Exception {
        // the Pods Scene (skin 1) shows the scene page in its own layout; it holds music (0)
        link = ConnectedHeadset.connect("Dormerio Pods Scene", 1);
        Nbp2SceneFragment page = link.show(new Nbp2SceneFragment());
        View root = page.requireView();
        // The calibration label is read without waiting, because it comes from the layout and not
        // from the headset.
        assertEquals(page.getString(R.string.recalibration), text(root, R.id.nbp2_calibrate_tv).toString());
        RecyclerView modes = root.findViewById(R.id.mode_rv);
        ConnectedHeadset.waitFor(() -> selected(modes, 0, R.id.denoise_tv));

        ConnectedHeadset.tap(row(modes, 1));
        link.waitForValue(0x09, (byte) 1);
    }

    @Test
    public void aChosenHeadModelIsDownloadedToWhereThePageLoadsItFrom() throws Exception {
        // The model list and the model file are served by this local server.
        StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        Nbp2SceneFragment page = link.show(new Nbp2SceneFragment());
        Spinner models = page.requireView().findViewById(R.id.headType_sp);
        ConnectedHeadset.waitFor(() -> models.getVisibility() == View.VISIBLE && models.getAdapter().getCount() == 2);

        // Choosing the second entry downloads head.obj into the directory that the file manager
        // gives for the "Headhead" id.
        models.setSelection(1);
        File model = new File(ExternalFileManager.get().getExternal3DModelPathByUuid("Headhead"), "head.obj");
        ConnectedHeadset.waitFor(model::exists);
        // the 3D view (list 3, space audio) needs a GL surface, which Robolectric lacks
    }

    @Test
    public void fmShowsTheStationSearchesAndAddsAFavourite() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        // FM (1) of the scene list with FM (5)
        link.headset.setValue(0x08, new byte[]{1, 5});
        Nbp2SceneFragment page = link.show(new Nbp2SceneFragment());
        View root = page.requireView();
        ConnectedHeadset.waitFor(() -> "98.5".contentEquals(text(root, R.id.tvFmFreq)));
        assertFalse(root.findViewById(R.id.ivfmCollectStatus).isSelected());

        // "+" tunes the headset up a step; the dial follows its answer and is usable again
        ConnectedHeadset.tap(root.findViewById(R.id.ivAdd));
        // The station goes out as the whole part and the tenth as separate bytes: 98.6 is sent as
        // 98 and 6 after a leading 0.
        link.waitForValue(0xA0, (byte) 0, (byte) 98, (byte) 6);
        // The button must also be enabled again, so the check waits until the page has taken the
        // headset's answer.
        ConnectedHeadset.waitFor(() -> "98.6".contentEquals(text(root, R.id.tvFmFreq)) && root.findViewById(R.id.ivAdd).isEnabled());

        ConnectedHeadset.tap(root.findViewById(R.id.tvAllFreqSearch));
        AtomicReference<Intent> search = new AtomicReference<>();
        // getNextStartedActivity hands each started intent out only once. compareAndSet keeps the
        // first one found, and later polls that return null cannot overwrite it.
        ConnectedHeadset.waitFor(() -> {
            search.compareAndSet(null, shadowOf(page.requireActivity()).getNextStartedActivity());
            return search.get() != null;
        });
        assertEquals(CommonFmSearchActivity.class.getName(), search.get().getComponent().getClassName());
        assertArrayEquals(new byte[]{87, 5, 98, 5}, search.get().getByteArrayExtra("fm_data"));

        // the favourites (101.1) get the current station (98.6) added
        ConnectedHeadset.tap(root.findViewById(R.id.rlFmCollect));
        ConnectedHeadset.waitFor(() -> link.headset.value(0xA4) != null);
        // Only the first five bytes are compared: a leading 0, then 101 and 1 for the old
        // favourite and 98 and 6 for the added station.
        assertArrayEquals(new byte[]{0, 101, 1, 98, 6}, Arrays.copyOf(link.headset.value(0xA4), 5));
        // the page reads the favourites again: the current station is one, its star lit
        ConnectedHeadset.waitFor(() -> root.findViewById(R.id.ivfmCollectStatus).isSelected());
    }

    @Test
    public void eqPageMarksTheHeldEqAndATapSetsAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        Nbp2EqFragment page = link.show(new Nbp2EqFragment());
        RecyclerView presets = page.requireView().findViewById(R.id.eq_rv);
        // Row 1 marks the held preset. A tap on row 3 sends value 3, so the row index equals the
        // preset value here.
        ConnectedHeadset.waitFor(() -> selected(presets, 1, R.id.content_tv));

        ConnectedHeadset.tap(row(presets, 3));
        link.waitForValue(0xC4, (byte) 3);
    }

    @Test
    public void lightPageShowsTheCaseColourAndATapSetsAnother() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        Nbp2LightSwitchFragment page = link.show(new Nbp2LightSwitchFragment());
        View root = page.requireView();
        String orange = page.getString(R.string.light_sw_orange);
        ConnectedHeadset.waitFor(() -> orange.contentEquals(text(root, R.id.color_tv)));

        ConnectedHeadset.tap(row(root.findViewById(R.id.color_rv), 4));
        // Colours go out numbered from 1: the tap on row 4 sends colour 5, between the leading and
        // trailing 1 bytes.
        link.waitForValue(0x60, (byte) 1, (byte) 5, (byte) 1);
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /**
     * A holder that is not bound yet counts as not selected, so waitFor keeps polling and does not
     * throw.
     */
    private static boolean selected(RecyclerView list, int row, int id) {
        RecyclerView.ViewHolder holder = holder(list, row);
        return holder != null && holder.itemView.findViewById(id).isSelected();
    }

    /**
     * Callers use this only after a wait has seen the row, because a null holder would throw here.
     */
    private static View row(RecyclerView list, int row) {
        return holder(list, row).itemView;
    }

    /**
     * The list is not measured or laid out here. Rows exist only after the shown page has laid the
     * list out.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row);
    }
}
