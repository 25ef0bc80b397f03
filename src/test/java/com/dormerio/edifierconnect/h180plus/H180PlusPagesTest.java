package com.dormerio.edifierconnect.h180plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.connector.IntegratedConnector;
import com.dormerio.edifierconnect.ConnectedDeviceTabTest;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivityTest;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.mediasession.MediaService;
import com.dormerio.edifierconnect.standin.UsbHeadsetConnection;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.server.StandInServer;

/**
 * The sleep-sound headset's own pages: the settings page (EQ and power-off timer) over the USB
 * link, and the sound page of a track picked on the home page with its album page; on the main
 * screen the home's settings icon and its playing banner open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbHeadsetConnection.class)
public class H180PlusPagesTest {
    private ConnectedHeadset link;
    private MultiSkinMainActivity main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Sleep", 1);
        // bindService hands over the real MediaService's binder, as the system would
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                Robolectric.buildService(MediaService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        IntegratedConnector.Companion.abort();
        link.close();
    }

    /** The home page, as the device tab shows it; it turns the USB link on. */
    private H180PlusMasterFragment home() {
        return paged(link.show(new H180PlusMasterFragment()));
    }

    /** The home page on the main screen's device tab. */
    private H180PlusMasterFragment homeOnMain() {
        main = ConnectedDeviceTabTest.openMain();
        return paged(ConnectedDeviceTabTest.childOf(main, H180PlusMasterFragment.class));
    }

    private static H180PlusMasterFragment paged(H180PlusMasterFragment home) {
        ViewPager pages = home.requireView().findViewById(R.id.vp_section_master);
        ConnectedHeadset.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        return home;
    }

    /** Taps a control of a shown page and opens the page it starts. */
    private static <T extends Activity> T open(Activity shown, View control, Class<T> page) {
        ConnectedHeadset.tap(control);
        Intent intent = shadowOf(shown).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void settingsShowAndSetTheEqAndTimerOverUsb() {
        home();
        AppWidgetService service = DormerioApplication.bindService;
        link.headset.plugUsb();
        ConnectedHeadset.waitFor(() -> service.isConnectedUsb);
        link.headset.setA2dp(false, true);
        ConnectedHeadset.waitFor(() -> !service.isConnectedBlu);
        link.headset.setValue(0xD5, new byte[]{2});
        link.headset.setValue(0xD3, new byte[]{0, 45});
        // its answer to a cancelled timer: done
        link.headset.setValue(0xD2, new byte[]{1});

        H180PlusSettingActivity settings = Robolectric.buildActivity(H180PlusSettingActivity.class).setup().get();
        RecyclerView eqs = settings.findViewById(R.id.rcEQ);
        IndicatorSeekBar timer = settings.findViewById(R.id.isbProgress);
        ConnectedHeadset.waitFor(() -> eqs.getChildCount() == 4 && eqs.getChildAt(2).findViewById(R.id.rlBg).isSelected()
                && timer.getProgress() == 45);

        eqs.getChildAt(3).performClick();
        link.waitForValue(0xC4, (byte) 3);
        // the timer's slider stands between its ends, 0 and 90 minutes
        View start = settings.findViewById(R.id.tvPlayTimeStart);
        View end = settings.findViewById(R.id.tvPlayTimeMax);
        assertTrue(start.getRight() <= timer.getLeft() && timer.getRight() <= end.getLeft()
                && start.getTop() >= timer.getTop() && end.getBottom() <= timer.getBottom());
        // the switch shows the timer on; it turns the timer off, and on again at 30 minutes
        assertTrue(((SwitchButton) settings.findViewById(R.id.sbPlayTime)).isChecked());
        link.headset.setValue(0xD3, new byte[]{0}); // once cancelled, the timer reads off
        ConnectedHeadset.tap(settings.findViewById(R.id.sbPlayTime));
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD2).isEmpty());
        ConnectedHeadset.tap(settings.findViewById(R.id.sbPlayTime));
        link.waitForValue(0xD1, (byte) 0, (byte) 30);
    }

    @Test
    public void settingsShowAndSetTheEqOverBluetooth() {
        H180PlusMasterFragment home = homeOnMain();
        link.headset.setValue(0xD5, new byte[]{1});
        // the home's settings icon opens the page
        H180PlusSettingActivity settings = open(main, home.requireView().findViewById(R.id.ivSetting), H180PlusSettingActivity.class);
        RecyclerView eqs = settings.findViewById(R.id.rcEQ);
        ConnectedHeadset.waitFor(() -> eqs.getChildCount() == 4 && eqs.getChildAt(1).findViewById(R.id.rlBg).isSelected());

        eqs.getChildAt(3).performClick();
        link.waitForValue(0xC4, (byte) 3);
    }

    @Test
    public void aPickedTracksSoundPageAndItsAlbum() {
        // the phone's player plays what it is given (a minute of sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        H180PlusMasterFragment home = homeOnMain();
        ViewPager pages = home.requireView().findViewById(R.id.vp_section_master);
        pages.setCurrentItem(2);
        ConnectedHeadset.waitFor(() -> find(pages, "Rain") != null);
        View rain = find(pages, "Rain");
        while (!(rain.getParent() instanceof RecyclerView)) {
            rain = (View) rain.getParent();
        }
        rain.performClick();
        assertEquals("Rain", MusicPlayer.M.getPlayer().getUrl().musicName());
        HelpSleepMusicActivityTest.sessionReceives("onPlay");
        // the playing track's row shows its volume columns
        View columns = rain.findViewById(R.id.vcvPlay);
        ConnectedHeadset.waitFor(() -> columns.getVisibility() == View.VISIBLE);
        ConnectedHeadset.idle(100);
        assertTrue(columns.getHeight() > 0);

        // the playing sound's banner at the foot of the home opens its page
        H180plusSoundActivity sound = open(main, home.requireView().findViewById(R.id.cvBanner), H180plusSoundActivity.class);
        ConnectedHeadset.tap(sound.findViewById(R.id.ivMusicNext));
        assertEquals("Waves", ((TextView) sound.findViewById(R.id.tvTitle)).getText().toString());
        ConnectedHeadset.tap(sound.findViewById(R.id.ivMusicState));
        assertFalse(MusicPlayer.M.getPlayer().isPlaying());

        H180plusAlbumActivity album = open(sound, sound.findViewById(R.id.ivAlbum), H180plusAlbumActivity.class);
        RecyclerView tracks = album.findViewById(R.id.rcView);
        ConnectedHeadset.idle();
        assertEquals("Sleep", ((TextView) album.findViewById(R.id.tvAlbum)).getText().toString());
        assertEquals(2, tracks.getAdapter().getItemCount());
        assertTrue(find(tracks, "Rain") != null && find(tracks, "Waves") != null);
        ConnectedHeadset.tap(album.findViewById(R.id.ivBack));
        assertTrue(album.isFinishing());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
