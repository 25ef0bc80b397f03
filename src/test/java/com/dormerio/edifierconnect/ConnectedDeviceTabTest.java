/*
 * Runs the main screen under Robolectric with a headset linked through ConnectedHeadset, then
 * inspects the device tab's MultiHomeFragment. It covers which page fragments its ViewPager builds
 * for each linked product, and how pages respond to a swipe and to values the headset holds. It
 * also covers where the settings icon, the Me rows and the music bar lead, and how the tab falls
 * back to CommonSeriesFragment when the link drops and returns after a re-link. openMain, childOf,
 * page and pageTypes are shared helpers. Each test stores its link in a field so tearDown can
 * close it.
 */
package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.common.CommonCallTapActivity;
import com.dormerio.edifierconnect.common.CommonEqFragment;
import com.dormerio.edifierconnect.common.CommonSeriesActivity;
import com.dormerio.edifierconnect.common.CommonSeriesFragment;
import com.dormerio.edifierconnect.common.CommonSettingActivity;
import com.dormerio.edifierconnect.common.CommonTwsFragment;
import com.dormerio.edifierconnect.common.CommonTwsLearningScenarioFragment;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.dpp.DppEqFragment;
import com.dormerio.edifierconnect.fragment.MultiEarPhoneFragment;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.neobuds.Multi2SettingActivity;
import com.dormerio.edifierconnect.neobuds.NeoTwsFragment;
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity;
import com.dormerio.edifierconnect.neobuds_s.widget.dialog.MusicBottomDialog;
import com.dormerio.edifierconnect.neobudspro2.Nbp2EqFragment;
import com.dormerio.edifierconnect.neobudspro2.Nbp2HomeFragment;
import com.dormerio.edifierconnect.neobudspro2.Nbp2SceneFragment;
import com.dormerio.edifierconnect.service.mediasession.MediaService;
import com.dormerio.edifierconnect.speaker.KeyAmbientLightFragment;
import com.dormerio.edifierconnect.speaker.SpeakerHomeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device tab with the headset linked: the home pager MultiHomeFragment builds for the
 * product's skin, its swipes, settings entry and music bar, the way back to the series list
 * when the link drops and the home again after a re-link (the way there from the series list:
 * SeriesPairingTest); the Me tab's rows in the product's skin.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedDeviceTabTest {
    /**
     * Set inside each test rather than in setUp, because the tests link different products.
     */
    private ConnectedHeadset link;

    @Before
    public void setUp() {
        // bindService hands over the real MediaService's binder, as the system would
        Application app = RuntimeEnvironment.getApplication();
        // Maps MediaService's component to the binder of a real, created MediaService. The app's
        // bindService call then connects with that binder, not with nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                Robolectric.buildService(MediaService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // link is still null if a test fails before connecting, so close is skipped in that case.
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void connectedHomePagerShowsTheSkinsPagesAndOpensItsSettings() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        MultiSkinMainActivity main = openMain();

        MultiHomeFragment home = childOf(main, MultiHomeFragment.class);
        ViewPager pager = home.requireView().findViewById(R.id.viewPager);
        // Requires at least two pages, and the adapter must return a NeoTwsFragment for position
        // 0.
        assertTrue(pager.getAdapter().getCount() >= 2);
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof NeoTwsFragment);

        // performClick fires the listener without touch dispatch. The started screen is then taken
        // from the shadow's queue of started intents, and getNextStartedActivity removes it from
        // that queue.
        home.requireView().findViewById(R.id.menu_setting_iv).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Multi2SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void theMeTabOfTheSkinShowsItsRowsAndTheyOpenTheirScreens() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        MultiSkinMainActivity main = openMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        // The Me tab is taken to be the last tab. The 500 ms idle lets its fragment attach before
        // its rows are looked up.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        ConnectedHeadset.idle(500);
        // the Neo's own Me layout, as the app picks it for the skin
        ConnectedHeadset.tap(main.findViewById(R.id.support_product_rlyt));
        // Each call to getNextStartedActivity consumes one intent, so the second assertion sees
        // only the screen started by the about row.
        assertEquals(CommonSeriesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ConnectedHeadset.tap(main.findViewById(R.id.about_us_rlyt));
        assertEquals(CommonAboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomePagesFollowASwipe() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        ViewPager pager = childOf(openMain(), MultiHomeFragment.class).requireView().findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        // the user drags the first page to the left
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The synthetic drag starts at 90% of the width, halfway down the pager, with every event
        // sharing the same down time.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        // Move i lands at (0.9 − 0.1·i)·width, 10 ms after the previous move. So move 8 reaches
        // 0.1·width at 80 ms, the same x as the up event at 90 ms.
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    pager.getWidth() * (0.9f - 0.1f * i), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
        // The idle lets the pager's settle scroll finish before getCurrentItem is read. The drag
        // must have moved it from page 0 to page 1.
        ConnectedHeadset.idle(500);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theHomesMusicBarOpensNowPlaying() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        MultiSkinMainActivity main = openMain();
        View home = childOf(main, MultiHomeFragment.class).requireView();
        ((TextView) home.findViewById(R.id.song_name_tv)).setText("Morning");
        // The song name was set directly on the home's label just above, with no player involved.
        // The now-playing screen must then show that same text.
        home.findViewById(R.id.controlLL).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SongPlayNewActivity.class.getName(), open.getComponent().getClassName());
        // Builds the activity from the intent the music bar started, so its views can be checked
        // and tapped.
        SongPlayNewActivity playing = Robolectric.buildActivity(SongPlayNewActivity.class, open).setup().get();
        ConnectedHeadset.idle(300);
        assertEquals("Morning", ((TextView) playing.findViewById(R.id.tv_song_name)).getText().toString());
        // the Neo has dynamic lyrics (its catalogue row): the lyric row opens the styles, and a
        // style plays its scene with the song's name in place of the cover block
        ConnectedHeadset.tap(playing.findViewById(R.id.ll_dynamic_lyrics));
        ConnectedHeadset.tap(playing.getWindow().getDecorView().findViewById(R.id.rl_one));
        assertTrue(playing.findViewById(R.id.lav_main).isShown());
        assertFalse(playing.findViewById(R.id.ll_center).isShown());
        assertTrue(((ViewGroup) playing.findViewById(R.id.rl_dynamic_lyric_root)).getChildCount() > 0);
        ConnectedHeadset.tap(playing.getWindow().getDecorView().findViewById(R.id.iv_close));
        // its next key reaches the headset (AVRCP 4), and its fold closes it
        ConnectedHeadset.tap(playing.findViewById(R.id.iv_next_track));
        // Passes as soon as any 0xC2 request's payload is exactly the single byte 4. Earlier 0xC2
        // requests with other payloads do not stop the wait.
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xC2).stream().anyMatch(key -> Arrays.equals(new byte[]{4}, key)));
        ConnectedHeadset.tap(playing.findViewById(R.id.rl_left_finish));
        assertTrue(playing.isFinishing());
    }

    @Test
    public void theMini2sMusicBarOpensTheMusicDialog() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini 2", 9);
        MultiSkinMainActivity main = openMain();
        childOf(main, MultiHomeFragment.class).requireView().findViewById(R.id.controlLL).performClick();
        ConnectedHeadset.idle(500);
        View window = main.getWindow().getDecorView();

        // its keys steer the music page's player (3: next), and its fold closes it
        ConnectedHeadset.tap(window.findViewById(R.id.ivNext));
        // In this dialog, the next key does not write to the headset; it sets the shared
        // play-control live data to 3.
        assertEquals(Integer.valueOf(3), LiveDataManager.getLiveDataOfPlayControl().getValue());
        ConnectedHeadset.tap(window.findViewById(R.id.ivHistory));
        ConnectedHeadset.idle(500);
        // After the fold key and an idle, the dialog that MusicBottomDialog's companion holds must
        // no longer report itself shown.
        assertFalse(MusicBottomDialog.Companion.getDialog().isShow());
    }

    @Test
    public void aLinkDropTakesTheDeviceTabBackToTheSeriesList() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        MultiSkinMainActivity main = openMain();
        childOf(main, MultiHomeFragment.class);

        // the headset is switched off: the link service tells the screens it is gone
        link.headset.setA2dp(false, true);
        ConnectedHeadset.waitFor(() -> shows(main, CommonSeriesFragment.class));
        // The test passes once the series fragment replaces the home. The idle then runs up to 2 s
        // of work the drop left queued, so anything that throws during it fails this test.
        ConnectedHeadset.idle(2000);
    }

    @Test
    public void relinkedTwiceTheHomeShowsBothBatteriesAndTheControlSettingsOpenWithBothEarbudsInNotOneOut() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods Pro", 1);
        MultiSkinMainActivity main = openMain();
        // Re-links twice before the batteries are read. The home shown after the second re-link
        // must still receive both sides' levels.
        relink(main);
        relink(main);
        // both earbuds in at 100% (state 3, as the headset holds)
        View home = page(childOf(main, MultiHomeFragment.class), 0).requireView();
        // waitFor keeps checking until both battery labels read 100% at the same time.
        ConnectedHeadset.waitFor(() -> "100%".contentEquals(((TextView) home.findViewById(R.id.left_bat_tv)).getText())
                && "100%".contentEquals(((TextView) home.findViewById(R.id.right_bat_tv)).getText()));
        assertEquals(CommonCallTapActivity.class.getName(), openControlSettings());

        // the right earbud is out (earbud state 1: the left one only)
        link.headset.setValue(0xF2, new byte[]{1, 100, 0});
        // The new 0xF2 value is set before this re-link, so the fresh 0xF2 request the re-link
        // waits for gets it. After that, tapping the control-settings row starts no screen.
        relink(main);
        assertNull(openControlSettings());
    }

    /** The headset is switched off and on again; the device tab goes back to its home. */
    private void relink(MultiSkinMainActivity main) {
        // Counts the 0xF2 requests made so far. The wait below then needs a new one, so the home
        // appearing is not enough to end the wait; the headset must also have been asked again.
        int asked = link.requestPayloads(0xF2).size();
        link.headset.setA2dp(false, true);
        // The wait first sees the series list replace the home. The later check for
        // MultiHomeFragment therefore cannot be met by the home that was there before the drop.
        ConnectedHeadset.waitFor(() -> shows(main, CommonSeriesFragment.class));
        link.headset.setA2dp(true, true);
        ConnectedHeadset.waitFor(() -> shows(main, MultiHomeFragment.class) && link.requestPayloads(0xF2).size() > asked);
        ConnectedHeadset.idle(500);
    }

    /** Taps the settings' "control settings" row; returns the screen it starts, or null. */
    private static String openControlSettings() {
        // A fresh settings activity is built on each call, so its queue of started intents holds
        // only what this call's taps started.
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.setting_rv);
        // The loop does not break, so every row whose text matches is clicked. If no row matches,
        // nothing is started and the result is null.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = ConnectedHeadset.row(rows, i);
            if (settings.getString(R.string.control_settings).contentEquals(((TextView) row.findViewById(R.id.content_tv)).getText())) {
                row.performClick();
            }
        }
        // Intents without a component, such as the system's permission request, are skipped. The
        // first intent with a component gives the class name; if none has one, the result is null.
        Intent started = shadowOf(settings).getNextStartedActivity();
        // the system's permission request the page may have started first
        while (started != null && started.getComponent() == null) {
            started = shadowOf(settings).getNextStartedActivity();
        }
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * Turns childOf's AssertionError into false, so the check can be polled inside waitFor.
     */
    private static boolean shows(MultiSkinMainActivity main, Class<? extends Fragment> type) {
        try {
            childOf(main, type);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    @Test
    public void aHeadsetLinkedAfterAnotherGetsItsOwnHome() throws Exception {
        // the Mini announces both earbuds (capability byte 0, bit 7); the Buds D that follows does not
        ConnectedHeadset.connect("Dormerio Mini", 111).close();
        // The first product was linked and closed just before. This product's home must list its
        // own two pages, not the pages the earlier product's capability bits would give.
        link = ConnectedHeadset.connect("Dormerio Buds D", 5);
        // The whole ordered list of page classes must match, so an extra page, a missing page or a
        // swap fails.
        assertEquals(Arrays.asList(NeoTwsFragment.class, DppEqFragment.class),
                pageTypes(childOf(openMain(), MultiHomeFragment.class)));
    }

    @Test
    public void aCommonSkinHomeAddsTheLearningScenesAndTheScenePage() throws Exception {
        // capability byte 0 (two-side control), byte 21 bit 3 (learning scenes), byte 17 bit 6 (scenes)
        link = ConnectedHeadset.connect("Dormerio Pods Scene", 1);
        MultiHomeFragment home = childOf(openMain(), MultiHomeFragment.class);
        // Four pages in this order. The two scene pages come from the capability bits named in the
        // comment above.
        assertEquals(Arrays.asList(CommonTwsFragment.class, CommonTwsLearningScenarioFragment.class,
                CommonEqFragment.class, Nbp2SceneFragment.class), pageTypes(home));

        // the held learning scene (the first of three) and scene mode (music, of the list with FM)
        RecyclerView scenes = page(home, 1).requireView().findViewById(R.id.denoise_rv);
        // page switches the pager to each position first, so the learning-scene and mode pages
        // have views. The wait then needs three learning scenes and two modes, with the first row
        // of each selected.
        RecyclerView modes = page(home, 3).requireView().findViewById(R.id.mode_rv);
        ConnectedHeadset.waitFor(() -> scenes.getAdapter().getItemCount() == 3 && modes.getAdapter().getItemCount() == 2
                && ConnectedHeadset.row(scenes, 0).findViewById(R.id.denoise_tv).isSelected()
                && ConnectedHeadset.row(modes, 0).findViewById(R.id.denoise_tv).isSelected());
    }

    @Test
    public void aSpeakerWithKeyLightsEndsItsHomeWithTheKeyLightPage() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Speaker Keys", 1); // capability byte 17 bit 0
        MultiHomeFragment home = childOf(openMain(), MultiHomeFragment.class);
        assertEquals(Arrays.asList(SpeakerHomeFragment.class, KeyAmbientLightFragment.class), pageTypes(home));

        // the speaker holds its key lights on
        View light = page(home, 1).requireView();
        // The held key-light state must show both ways: the icon is selected and the text reads
        // the "on" string.
        ConnectedHeadset.waitFor(() -> light.findViewById(R.id.amb_light_iv).isSelected());
        assertEquals(home.getString(R.string.ambient_light_on), ((TextView) light.findViewById(R.id.amb_light_tv)).getText().toString());
    }

    @Test
    public void theSecondPro2ModelPutsItsEqBeforeTheScenePage() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2 S", 11);
        MultiHomeFragment home = childOf(openMain(), MultiHomeFragment.class);
        // The EQ page sits second and the scene page third, so position 2 is the scene page whose
        // mode list is waited on.
        assertEquals(Arrays.asList(Nbp2HomeFragment.class, Nbp2EqFragment.class, Nbp2SceneFragment.class), pageTypes(home));
        RecyclerView modes = page(home, 2).requireView().findViewById(R.id.mode_rv);
        ConnectedHeadset.waitFor(() -> modes.getAdapter().getItemCount() == 2);
    }

    private static Fragment page(MultiHomeFragment home, int position) {
        // Setting the current item and idling lets the pager attach that page's view. The caller
        // calls requireView on the result, so the result must be the instance the pager attached.
        ViewPager pager = home.requireView().findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        ConnectedHeadset.idle(300);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static List<Class<?>> pageTypes(MultiHomeFragment home) {
        // Collects the class of each page the adapter returns, position by position. Tests then
        // compare the complete ordered set of pages.
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) home.requireView().findViewById(R.id.viewPager)).getAdapter();
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < pages.getCount(); i++) {
            types.add(pages.getItem(i).getClass());
        }
        return types;
    }

    /** The main screen as launchToMain opens it once the headset is linked. */
    public static MultiSkinMainActivity openMain() {
        // Opens the main screen with the two launch extras shown. The idle lets the tabs and the
        // device tab's child fragments attach before any lookup.
        MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                new Intent().putExtra("IS_SKIP", false).putExtra("is_from_seriesactivity", true)).setup().get();
        ConnectedHeadset.idle(500);
        return main;
    }

    public static <T extends Fragment> T childOf(MultiSkinMainActivity main, Class<T> type) {
        // Searches only the children of MultiEarPhoneFragment tabs and returns the first instance
        // of the type. A fragment of that type anywhere else is not found.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MultiEarPhoneFragment) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        // Throws instead of returning null, so a failed lookup names the missing type. shows
        // catches this error to poll.
        throw new AssertionError("no " + type.getSimpleName() + " on the device tab");
    }
}
