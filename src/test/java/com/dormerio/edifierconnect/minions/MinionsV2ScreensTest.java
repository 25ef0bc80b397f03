/*
 * Drives the skin-9 screens of a "Dormerio Mini 2" link. Each test connects through
 * ConnectedHeadset, shows a fragment over that link and polls with waitFor until the views reflect
 * the headset's answers. It then checks what the headset was sent, using requestPayloads or
 * waitForValue. The helpers image and row turn a view's drawable into a resource id and lay out a
 * recycler list so its holders exist before they are read.
 */
package com.dormerio.edifierconnect.minions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.GameModeFragment;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.database.AudioDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Minions v2 (skin 9): the home's batteries and the beep sounds of each event. */
@RunWith(RobolectricTestRunner.class)
public class MinionsV2ScreensTest {
    /**
     * JUnit builds a fresh instance for each test, and every test here assigns this through
     * connect, so tearDown closes it without a null check.
     */
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void homeShowsTheBatteriesOfBothEarbudsAndTheCase() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini 2", 9);
        MinTwsV2Fragment home = link.show(new MinTwsV2Fragment());
        View root = home.requireView();
        // Only the left gauge is waited on. The right and case gauges are checked at once
        // afterwards, so they must be set by the time the left one is.
        ConnectedHeadset.waitFor(() -> image(root, R.id.left_bat_iv) == R.mipmap.bat_level_80_min_v2);
        assertEquals(R.mipmap.bat_level_70_min_v2, image(root, R.id.right_bat_iv));
        assertEquals(R.mipmap.bat_level_60_min_v2, image(root, R.id.box_bat_iv));
        // The home leaves the static DormerioApplication.twsOnline at 3. Being static, the value
        // outlives the fragment for the rest of the process.
        assertEquals(3, DormerioApplication.twsOnline);
    }

    @Test
    public void gameModePageMarksTheModeTheEarbudsHold() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini 2", 9);
        GameModeFragment page = link.show(new GameModeFragment());
        // the Mini 2 holds game mode off
        View off = page.requireView().findViewById(R.id.game_mode_off_tv);
        // The held mode arrives from the headset asynchronously, so the selection is polled rather
        // than asserted at once.
        ConnectedHeadset.waitFor(off::isSelected);
        assertFalse(page.requireView().findViewById(R.id.game_mode_on_tv).isSelected());
    }

    @Test
    public void anEventShowsItsBeepAndTakesAnotherOrTheDefault() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini 2", 9);
        // This test never shows the home, so it sets by hand the 3 that the home test sees the
        // home leave.
        DormerioApplication.twsOnline = 3;
        BeepSettingFragment page = link.show(new BeepSettingFragment());
        // Waits for the page's 0x6E beep query, then idles 300 ms so the answer reaches the page
        // before the event row is tapped.
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x6E).isEmpty());
        ConnectedHeadset.idle(300);

        // pairing (event 3) holds sound 3
        ConnectedHeadset.tap(page.requireView().findViewById(R.id.beep_bt_pairing_llyt));
        ConnectedHeadset.idle(300);
        // The sound list sits in a popup, so it is found through the activity's decor view rather
        // than the fragment's view.
        View popup = page.requireActivity().getWindow().getDecorView();
        RecyclerView sounds = popup.findViewById(R.id.beep_rv);
        // The popup title is the event's name with its line breaks removed.
        assertEquals(page.getString(R.string.beep_bt_pairing).replace("\n", ""),
                ((TextView) popup.findViewById(R.id.beep_title_tv)).getText().toString());
        // Positions count from 0 and sounds from 1, so sound 3 is adapter position 2.
        assertEquals(true, row(sounds, 2).findViewById(R.id.status_iv).isSelected());

        ConnectedHeadset.tap(row(sounds, 5));
        // Row 5 is sound 6, so the write is event 3 followed by sound 6.
        link.waitForValue(0x6F, (byte) 3, (byte) 6);
        ConnectedHeadset.tap(popup.findViewById(R.id.restore_default_tv));
        // Restoring the default sends only the event number, 3, under 0x71.
        link.waitForValue(0x71, (byte) 3);
        // the headset answers with its beeps, the event back at its own sound
        ConnectedHeadset.waitFor(() -> row(sounds, 2).findViewById(R.id.status_iv).isSelected());
    }

    @Test
    public void aChosenBeepIsTheOneTheEventShowsNextTime() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini 2", 9);
        // The first pairingSounds call shows a page and its popup, and the tap sets sound 6 on
        // event 3.
        ConnectedHeadset.tap(row(pairingSounds(), 5));
        link.waitForValue(0x6F, (byte) 3, (byte) 6);

        // the page opened again reads the event's new sound
        assertEquals(true, row(pairingSounds(), 5).findViewById(R.id.status_iv).isSelected());
    }

    /** The sound list of the pairing event (3) on a beep page that has read the headset's beeps. */
    private RecyclerView pairingSounds() {
        // Counts earlier 0x6E queries so the wait below sees this page's own query, not one sent
        // by a page shown earlier in the same test.
        int asked = link.requestPayloads(0x6E).size();
        BeepSettingFragment page = link.show(new BeepSettingFragment());
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0x6E).size() > asked);
        ConnectedHeadset.idle(300);
        ConnectedHeadset.tap(page.requireView().findViewById(R.id.beep_bt_pairing_llyt));
        ConnectedHeadset.idle(300);
        // Returns the popup's list unlaid. Callers reach its rows through row, which lays it out
        // first.
        return page.requireActivity().getWindow().getDecorView().findViewById(R.id.beep_rv);
    }

    @Test
    public void theMusicPageAsksTheServerForItsGroupsOnAFreshInstall() throws Exception {
        // Starts the server before connecting, so the music page finds it when it asks for groups.
        StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Mini 2", 9);
        MinMusicFragment page = link.show(new MinMusicFragment());
        AudioDao groups = AppDatabase.getInstance(page.requireContext()).getAudioDao();
        // no group is kept yet: the page asks the server for the product's groups and keeps them
        ConnectedHeadset.waitFor(() -> !groups.getAllMusicGroupBean().isEmpty());
        // The first kept group's name is compared exactly as the server sends it.
        assertEquals("小黄人专辑", groups.getAllMusicGroupBean().get(0).getGroup_name());
    }

    /** The resource the view shows, 0 before the page has set one. */
    private static int image(View root, int id) {
        Drawable shown = ((ImageView) root.findViewById(id)).getDrawable();
        // The shadow gives the resource a drawable was created from. A view without a drawable
        // gives 0, which matches no resource id, so waitFor keeps polling.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    private static View row(RecyclerView list, int row) {
        // Fixes the list at 1080 by 3000 and lays it out so holders are bound. Without a layout,
        // findViewHolderForAdapterPosition returns null; 3000 leaves room down to position 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }
}
