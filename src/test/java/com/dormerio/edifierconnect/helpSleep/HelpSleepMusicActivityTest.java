/*
 * Each test connects a headset through ConnectedHeadset, builds the sleep page (or the home
 * fragment) under Robolectric, and polls with waitFor until the asynchronous answers fill the
 * pager and its list. Playback follows two steps: a row click selects the sound in the shared
 * MusicPlayer.M player, then sessionReceives hands the app's media session a play or pause
 * command, and the test watches the player's MediaPlayer react. Global state is touched along the
 * way (the MusicPlayer singleton, DormerioApplication.mediaSession, the MemoryCacheManager abroad
 * flag, the default time zone), and the tests that change the last two restore them in finally
 * blocks.
 */
package com.dormerio.edifierconnect.helpSleep;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.CommonTwsFragment;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.h180plus.SectionPageAdapter;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.music.bean.MusicInfoBean;
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.mediasession.MediaService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TimeZone;

import standin.server.StandInServer;

/**
 * Sleep sounds: the home page shows their entry when the server offers the product's sounds,
 * the page lists them, a tapped sound plays the server's file through the caching proxy once the
 * media session hands the player its play, and a like is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSleepMusicActivityTest {

    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        // The server is started before any page is built, because the pager and list are filled
        // from its answers.
        StandInServer.start();
        // Every MediaPlayer source reports a 60000 ms duration and a 0 ms preparation delay, so
        // prepare finishes at once; the 60 s is the length the list test expects to read as 01:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        // link stays null when connect throws, so close is only called on a link that was made.
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void listsPlaysAndLikesTheSleepSounds() throws Exception {
        // the sleep headphones, catalogue row 3
        link = ConnectedHeadset.connect("Dormerio Sleep", 1);
        Robolectric.buildService(MediaService.class).create();   // the main screen binds it
        HelpSleepMusicActivity activity = Robolectric.buildActivity(HelpSleepMusicActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // favourites, all sounds, the "Sleep" album; the page opens on all sounds
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        SleepSectionFragment all = (SleepSectionFragment) ((SectionPageAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = all.requireView().findViewById(R.id.rcView);
        // Two rows come from the server: Rain first, then Waves, whose id is 102.
        waitFor(() -> list.getChildCount() == 2);

        list.getChildAt(0).performClick();
        MusicPlayer player = MusicPlayer.M.getPlayer();
        MusicInfoBean rain = player.getUrl();
        assertEquals("Rain", rain.getAudio_name());
        sessionReceives("onPlay");
        // The MediaPlayer is a private field of MusicPlayer, reached by reflection under the name
        // musicMediaPlayer; renaming that field breaks this line.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "musicMediaPlayer");
        waitFor(() -> shadowOf(mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        // The player is given the proxy's local URL for the sound's link, not the link itself, so
        // the data source is compared with getProxyUrl of that link.
        String played = DormerioApplication.getProxy(activity).getProxyUrl(rain.getAudio_link_url());
        assertEquals(DataSource.toDataSource(played), shadowOf(mediaPlayer).getDataSource());
        // what the player reads there: the server stand-in's file
        try (InputStream in = new URL(played).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server-data/files/audio/tone.wav")), in.readAllBytes());
        }
        // A pause delivered through the session is expected to stop the player, which the poll
        // waits for.
        sessionReceives("onPause");
        waitFor(() -> !player.isPlaying());

        // Liking the second row, Waves, is stored in AppDatabase; the poll reads the row back by
        // id 102 until is_collect_sleep is 1.
        ConnectedHeadset.tap(list.getChildAt(1).findViewById(R.id.ivLike));
        waitFor(() -> {
            MusicInfoBean waves = AppDatabase.getInstance(activity).getMusicInfoDao().getMusicInfoBeanById(102);
            return waves != null && waves.is_collect_sleep() == 1;
        });
    }

    @Test
    public void theBarOpensThePlayerScreenOnceWhileASoundPlays() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Sleep", 1);
        Robolectric.buildService(MediaService.class).create();
        HelpSleepMusicActivity activity = Robolectric.buildActivity(HelpSleepMusicActivity.class).setup().get();
        RecyclerView list = allSounds(activity).requireView().findViewById(R.id.rcView);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        sessionReceives("onPlay");
        waitFor(() -> MusicPlayer.M.getPlayer().isPlaying());
        // Drains every start intent recorded so far, so the intent checked after the tap can only
        // come from the bar.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens opened before the bar is tapped
        }

        ConnectedHeadset.tap(activity.findViewById(R.id.linear_paly));
        assertEquals(SongPlayNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A null here shows that the single tap started exactly one screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theListShowsASoundsLengthWhereTheClockIsHalfAnHourOff() throws Exception {
        // The default zone is JVM-wide, so it is saved here and put back in finally, or later
        // tests would run in UTC+5:30.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // UTC+5:30
        try {
            link = ConnectedHeadset.connect("Dormerio Sleep", 1);
            HelpSleepMusicActivity activity = Robolectric.buildActivity(HelpSleepMusicActivity.class).setup().get();
            SleepSectionFragment all = allSounds(activity);
            // the vertical list shows each sound's length: Rain lasts 60 s
            ConnectedHeadset.tap(all.requireView().findViewById(R.id.ivShowMode));
            RecyclerView list = all.requireView().findViewById(R.id.rcView);
            waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.tvLen) != null);
            // The half-hour offset would show up in the minutes if the 60000 ms were formatted as
            // a time of day in the default zone; 01:00 is one minute and zero seconds.
            assertEquals("01:00", ((TextView) list.getChildAt(0).findViewById(R.id.tvLen)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void closingThePageLetsGoOfTheSoundsItShowed() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Sleep", 1);
        ActivityController<HelpSleepMusicActivity> page = Robolectric.buildActivity(HelpSleepMusicActivity.class).setup();
        RecyclerView grid = allSounds(page.get()).requireView().findViewById(R.id.rcView);
        waitFor(() -> grid.getChildCount() == 2);
        // data() is the grid adapter's list, and Rain is its first item.
        MusicInfoBean rain = ((SleepMusicGridAdapter) grid.getAdapter()).data().get(0);
        // While the page lives, Rain's like LiveData has an observer; after destroy none may
        // remain, so the beans keep no hold on the page.
        assertTrue(rain.isLikeData().hasObservers());
        page.pause().stop().destroy();
        assertFalse(rain.isLikeData().hasObservers());
    }

    /** The page of all sounds, once the pager holds its three pages. */
    private static SleepSectionFragment allSounds(HelpSleepMusicActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Index 1 is the all-sounds page, between favourites and the album.
        return (SleepSectionFragment) ((SectionPageAdapter) pager.getAdapter()).getItem(1);
    }

    @Test
        public void theHomePageShowsTheSleepEntry() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Buds", 1);
        try {
            // the sleep sounds are offered to users abroad, as the start's region lookup tells
            MemoryCacheManager.getInstance().setAbroadNet(true);
            // the second visit sends the time of the first answer: nothing changed since
            for (int visit = 0; visit < 2; visit++) {
                // Each visit shows a new CommonTwsFragment, and the entry must turn visible both
                // on the first answer and on the second, unchanged one.
                View entry = link.show(new CommonTwsFragment()).requireView().findViewById(R.id.linear_sleep_music);
                waitFor(() -> entry.getVisibility() == View.VISIBLE);
            }
        } finally {
            MemoryCacheManager.getInstance().setAbroadNet(false);
        }
    }

    /** The system's part: a controller's command delivered to the app's media session. */
    public static void sessionReceives(String command) {
        MediaSession session = (MediaSession) DormerioApplication.mediaSession.getMediaSession();
        // mCbStub is the platform MediaSession's private callback stub; calling the named method
        // on it, with com.android.systemui as caller and this process's pid and uid, delivers the
        // command as a controller outside the app would.
        Object callbacks = ReflectionHelpers.getField(session, "mCbStub");
        ReflectionHelpers.callInstanceMethod(callbacks, command,
                ClassParameter.from(String.class, "com.android.systemui"),
                ClassParameter.from(int.class, Process.myPid()), ClassParameter.from(int.class, Process.myUid()));
    }
}
