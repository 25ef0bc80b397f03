/*
 * Drives the home-page sound controls against a connected headset under Robolectric. Each test
 * connects a product, seeds the values the headset holds, shows a page, and waits for the view to
 * mark the held value. It then taps a control and waits for the matching request to reach the
 * headset. The helpers item and marked lay out a list before reading a row, so each check sees
 * bound view holders. The link field belongs to one test and is closed after it, and pages are
 * read through waitFor rather than at once.
 */
package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.MultiHomeFragment;
import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Sound controls on the home pages: noise modes, game mode and learning scenes show what
 * the headset holds, and a tap sets another; hearing protection switched in the settings shows on
 * the home; play on the home shows the track the headset reports.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageControlsTest {
    private ConnectedHeadset link;

    /**
     * Replaces link, so a caller that connects twice must close the old link first, as the loop
     * over products does. twsOnline is set to 3 after each connect, so every page sees the same
     * value.
     */
    private void connect(String product) throws Exception {
        link = ConnectedHeadset.connect(product, 1);
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        // Closes the last link opened, which in the loop test is the third product's.
        link.close();
    }

    @Test
    public void marksTheHeldNoiseModeAndATapSetsAnother() throws Exception {
        connect("Dormerio Pods Pro"); // noise function 6: standard, strong, mild, ambient
        // Seeds {6, 1} under 0xCC, so the first mode, standard, is the one the page must mark.
        link.headset.setValue(0xCC, new byte[]{6, 1});
        CommonTwsFragment page = link.show(new CommonTwsFragment());
        // its catalogue row has no sport support: the home shows no sports icon
        assertEquals(View.GONE, page.requireView().findViewById(R.id.sports_iv).getVisibility());
        RecyclerView modes = page.requireView().findViewById(R.id.denoise_rv);
        // Waits for all four modes to be bound and the held one marked. Each check calls item,
        // which lays the list out again, so a later state shows up.
        ConnectedHeadset.waitFor(() -> modes.getAdapter().getItemCount() == 4 && marked(modes, 0));
        assertEquals(page.getString(R.string.standard), ((TextView) item(modes, 0).findViewById(R.id.denoise_tv)).getText().toString());
        // the two-line names are joined on one line, their words apart
        assertEquals("High noise cancelling", ((TextView) item(modes, 1).findViewById(R.id.denoise_tv)).getText().toString());
        assertEquals("Mild noise cancelling", ((TextView) item(modes, 2).findViewById(R.id.denoise_tv)).getText().toString());

        // Position 2 is mild and goes out as level 3, one above its position on this product. The
        // mark then moves from position 0 to position 2.
        item(modes, 2).performClick();
        link.waitForValue(0xC1, (byte) 6, (byte) 3);
        ConnectedHeadset.waitFor(() -> marked(modes, 2));
        assertFalse(marked(modes, 0));
    }

    @Test
    public void aTappedModeIsMarkedOnAHeadsetWhoseModesStartAtStrong() throws Exception {
        connect("Dormerio Pods"); // noise function 5: strong, mild and ambient (levels 2, 3, 4), holding strong
        CommonTwsFragment page = link.show(new CommonTwsFragment());
        RecyclerView modes = page.requireView().findViewById(R.id.denoise_rv);
        ConnectedHeadset.waitFor(() -> modes.getAdapter().getItemCount() == 3 && marked(modes, 0));

        // Here the list starts at strong, so position 1 (mild) is sent as level 3, two above its
        // position. It is the same level as mild on the Pods Pro, but not the same position.
        item(modes, 1).performClick();
        link.waitForValue(0xC1, (byte) 5, (byte) 3);
        ConnectedHeadset.waitFor(() -> marked(modes, 1));
        assertFalse(marked(modes, 2));
    }

    @Test
    public void theHomesMarkTheNoiseModeTheyHold() throws Exception {
        // noise function 5 held at strong (level 2); the Buds' 3 (noise cancelling, ambient) at ambient
        String[] products = {"Dormerio Buds U", "Dormerio Pods Max", "Dormerio Buds"};
        // Each pair is the item count and the marked position. The Buds show two items with
        // ambient, position 1, held; the other two products show three items with strong, position
        // 0, held.
        int[][] held = {{3, 0}, {3, 0}, {2, 1}}; // items shown, the one marked
        for (int i = 0; i < products.length; i++) {
            // link is null only on the first pass, because JUnit builds a fresh instance for each
            // test. Later passes close the previous product's link before connecting the next one.
            if (link != null) link.close();
            connect(products[i]);
            // Copied to a local because the lambda below can capture only an effectively final
            // variable.
            int[] mode = held[i];
            RecyclerView modes = link.show(new CommonTwsFragment()).requireView().findViewById(R.id.denoise_rv);
            ConnectedHeadset.waitFor(() -> modes.getAdapter().getItemCount() == mode[0] && marked(modes, mode[1]));
        }
    }

    @Test
    public void gameModeIsShownAndSwitched() throws Exception {
        connect("Dormerio Pods");
        // Holding 0 under 0x08 must leave the off label selected before anything is tapped.
        link.headset.setValue(0x08, new byte[]{0});
        GameModeFragment page = link.show(new GameModeFragment());
        View on = page.requireView().findViewById(R.id.game_mode_on_tv);
        View off = page.requireView().findViewById(R.id.game_mode_off_tv);
        ConnectedHeadset.waitFor(off::isSelected);

        // Tapping the on row must send 1 under 0x09, then select on and clear off.
        ConnectedHeadset.tap(page.requireView().findViewById(R.id.game_mode_on_llyt));
        link.waitForValue(0x09, (byte) 1);
        ConnectedHeadset.waitFor(on::isSelected);
        assertFalse(off.isSelected());

        // opened again, the page reads the mode the set left
        View again = link.show(new GameModeFragment()).requireView();
        // A new page can only show on by reading it back from the headset, since the first page's
        // views are not reused.
        ConnectedHeadset.waitFor(() -> again.findViewById(R.id.game_mode_on_tv).isSelected());
    }

    @Test
    public void learningScenarioIsShownAndSwitched() throws Exception {
        connect("Dormerio Pods");
        link.headset.setValue(0x81, new byte[]{1, 0}); // three scenes, the first held
        CommonTwsLearningScenarioFragment page = link.show(new CommonTwsLearningScenarioFragment());
        RecyclerView scenes = page.requireView().findViewById(R.id.denoise_rv);
        ConnectedHeadset.waitFor(() -> scenes.getAdapter().getItemCount() == 3 && marked(scenes, 0));

        // Tapping position 2 sends 2 under 0x82, so for scenes the byte equals the position,
        // unlike the noise levels.
        item(scenes, 2).performClick();
        link.waitForValue(0x82, (byte) 2);
        ConnectedHeadset.waitFor(() -> marked(scenes, 2));
        assertFalse(marked(scenes, 0));

        // opened again, the page reads the scene the set left
        RecyclerView again = link.show(new CommonTwsLearningScenarioFragment()).requireView().findViewById(R.id.denoise_rv);
        ConnectedHeadset.waitFor(() -> again.getAdapter().getItemCount() == 3 && marked(again, 2));
    }

    @Test
    public void hearingProtectionSwitchedInTheSettingsShowsOnTheHome() throws Exception {
        connect("Dormerio Pods Pro"); // capability byte 20 bit 4; the headset holds it off
        // The home gets its own activity instead of link.show, so it can be paused while the
        // settings screen covers it and resumed afterwards.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CommonTwsFragment page = new CommonTwsFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ImageView dot = page.requireView().findViewById(R.id.other_status_iv);
        // The drawable may still be unset before the page has read the headset, hence the null
        // check ahead of the gray-ball check.
        ConnectedHeadset.waitFor(() -> dot.getDrawable() != null
                && shadowOf(dot.getDrawable()).getCreatedFromResId() == R.mipmap.gray_ball);
        assertEquals(page.getString(R.string.hearing_protection),
                ((TextView) page.requireView().findViewById(R.id.other_status_tv)).getText().toString());

        // the settings page covers the home; its row switches hearing protection on
        host.pause();
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ConnectedHeadset.idle(300);
        RecyclerView rows = settings.findViewById(R.id.setting_rv);
        // A 20000-pixel-high layout binds every settings row, so the loop finds a holder at each
        // index; a short layout would give null for rows outside it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Each row whose text matches is clicked; the ok view clicked below then confirms the
            // switch.
            if (page.getString(R.string.hearing_protection).contentEquals(((TextView) row.findViewById(R.id.content_tv)).getText())) {
                row.performClick();
            }
        }
        ConnectedHeadset.idle(100);
        settings.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        link.waitForValue(0x73, (byte) 1);

        // back on the home, the page reads it again and shows it on
        settings.finish();
        // Resuming the home makes it read hearing protection again, so the dot turns green without
        // the page being opened anew.
        host.resume();
        ConnectedHeadset.waitFor(() -> shadowOf(dot.getDrawable()).getCreatedFromResId() == R.mipmap.green_ball);
    }

    @Test
    public void playOnTheHomeShowsTheTrackTheHeadsetReports() throws Exception {
        connect("Dormerio Pods"); // paused, holding the track "Morning Tone" by "Studio Band"
        MultiHomeFragment home = link.show(new MultiHomeFragment());
        TextView song = home.requireView().findViewById(R.id.song_name_tv);
        TextView singer = home.requireView().findViewById(R.id.singer_name_tv);
        // Waits until the home has sent at least one 0xC3 request, then lets 300 ms pass, so the
        // later wait for 0x0D follows that first exchange.
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xC3).isEmpty());
        ConnectedHeadset.idle(300);

        ConnectedHeadset.tap(home.requireView().findViewById(R.id.iv_pause));
        link.waitForValue(0xC3, (byte) 0x0D);
        // The names are the ones the headset reports, as given when connecting, not anything the
        // tap supplies.
        ConnectedHeadset.waitFor(() -> "Morning Tone".contentEquals(song.getText()) && "Studio Band".contentEquals(singer.getText()));
    }

    private static boolean marked(RecyclerView modes, int position) {
        return item(modes, position).findViewById(R.id.denoise_tv).isSelected();
    }

    /**
     * Measures and lays out the list at 1080 by 300 on each call. Without a layout pass no holders
     * are bound and findViewHolderForAdapterPosition returns null, so a position must fall within
     * that height to be found.
     */
    private static View item(RecyclerView modes, int position) {
        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1080, 300);
        return modes.findViewHolderForAdapterPosition(position).itemView;
    }
}
