package com.dormerio.edifierconnect.s3000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.MultiHomeFragment;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.ShownWords;
import com.dormerio.edifierconnect.common.WordContrast;
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The s3000 pages (skin 7) of a user abroad: the home page's speaker volume and its ways to the
 * self-set sound effect and the sleep sounds, the settings page with the speaker's identity and its
 * rename, and the sound effect page that lists the speaker's EQ and sets a band.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the custom EQ's band words are measured on the drawn page
public class S3000PagesTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        // on a device the main thread is named "main"; the app's toast helper goes by that name
        Thread.currentThread().setName("main");
        // a user abroad, started as the README tells: the server's region table maps this machine abroad
        System.setProperty("ec.ip.country", "ip-country-abroad");
        link = ConnectedHeadset.connect("Dormerio Bookshelf", 7);
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void homeShowsAndSetsTheSpeakerVolumeAndOpensTheSelfSetEffect() {
        S3000HomeFragment home = link.show(new S3000HomeFragment());
        TextView volume = home.requireView().findViewById(R.id.volumn_tv);
        ConnectedHeadset.waitFor(() -> "35".contentEquals(volume.getText()));

        drag(home.requireView().findViewById(R.id.volumn_seekBar), 0);
        link.waitForValue(0x67, (byte) 0);

        RecyclerView presets = home.requireView().findViewById(R.id.eq_rv);
        presets.getChildAt(4).performClick();
        Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(SoundEffectSelfSettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aTappedPresetIsMarkedOnceTheSpeakerConfirmsIt() {
        S3000HomeFragment home = link.show(new S3000HomeFragment());
        RecyclerView presets = home.requireView().findViewById(R.id.eq_rv);
        ConnectedHeadset.waitFor(() -> presets.getChildCount() == 5 && marked(presets, 4)); // "Self-designed" held

        presets.getChildAt(2).performClick();
        link.waitForValue(0xC4, (byte) 2);
        ConnectedHeadset.waitFor(() -> marked(presets, 2));
        assertFalse(marked(presets, 4));
    }

    private static boolean marked(RecyclerView presets, int position) {
        return presets.getChildAt(position).findViewById(R.id.content_tv).isSelected();
    }

    @Test
    public void theHomesSleepEntryOpensTheSpeakersSleepSounds() {
        // the sleep sounds are offered to users abroad, as the start's region lookup tells
        ConnectedHeadset.waitFor(() -> MemoryCacheManager.getInstance().isAbroadNet());
        S3000HomeFragment home = link.show(new S3000HomeFragment());
        ConnectedHeadset.waitFor(() -> home.requireView().findViewById(R.id.linear_sleep_music).getVisibility() == View.VISIBLE);
        ConnectedHeadset.tap(home.requireView().findViewById(R.id.help_sleep_iv));
        HelpSleepMusicActivity page = Robolectric.buildActivity(HelpSleepMusicActivity.class,
                shadowOf(home.requireActivity()).getNextStartedActivity()).setup().get();
        ViewPager pager = page.findViewById(R.id.viewPager);
        // favourites, all sounds and the speaker's "Sleep" group
        ConnectedHeadset.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }

    @Test
    public void theMeTabWelcomesAUserAbroadInPlaceOfTheLogin() {
        MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                new Intent().putExtra("IS_SKIP", false)).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        TextView welcome = main.findViewById(R.id.welcome_tv);
        ConnectedHeadset.waitFor(() -> welcome.isShown());
        assertEquals(main.getString(R.string.welcome_use_new), welcome.getText().toString());
        assertFalse(main.findViewById(R.id.login_parent_rlyt).isShown());
    }

    @Test
    public void theHomesSettingsIconOpensTheSpeakersSettings() {
        MultiHomeFragment home = link.show(new MultiHomeFragment());
        home.requireView().findViewById(R.id.menu_setting_iv).performClick();
        Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(S3000SettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void settingsShowTheSpeakerAndRenameIt() {
        S3000SettingActivity settings = Robolectric.buildActivity(S3000SettingActivity.class).setup().get();
        TextView name = settings.findViewById(R.id.btName);
        TextView version = settings.findViewById(R.id.btVersion);
        ConnectedHeadset.waitFor(() -> "Dormerio Bookshelf".contentEquals(name.getText())
                && version.getText().toString().endsWith("2.0.1"));

        ConnectedHeadset.tap(settings.findViewById(R.id.editName));
        ConnectedHeadset.idle();
        ((EditText) settings.findViewById(R.id.edit_name_et)).setText("Studio");
        ConnectedHeadset.tap(settings.findViewById(R.id.confirm_tv));
        ConnectedHeadset.waitFor(() -> link.headset.value(0xCA) != null
                && "Studio".equals(new String(link.headset.value(0xCA), StandardCharsets.UTF_8)));
        // the speaker's own answer to the rename confirms it
        ConnectedHeadset.waitFor(() -> settings.getString(R.string.device_modify_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Studio", name.getText().toString());
        // its prompt tells when the phone shows the new name
        TextView tip = settings.getWindow().getDecorView().findViewById(R.id.content);
        assertEquals("Name changed. Connect the device again to see the new name.", tip.getText().toString());
    }

    @Test
    public void soundEffectPageListsTheSpeakerEqAndSetsABand() {
        SharedPreferencesManager.putList("myeq_s3000", new ArrayList<>());
        // the speaker holds the file "Pop" in the short layout (6 bands of index, frequency, gain)
        SoundEffectSelfSettingActivity page = Robolectric.buildActivity(SoundEffectSelfSettingActivity.class).setup().get();
        RecyclerView files = page.findViewById(R.id.myEqList);
        ConnectedHeadset.waitFor(() -> files.getChildCount() > 0
                && "Pop".contentEquals(((TextView) files.getChildAt(0).findViewById(R.id.myEqName)).getText()));

        // touched where the screen shows them: band 3 at 4000 Hz down to the bottom of its bar
        RecyclerView bands = page.findViewById(R.id.gain_sb_rv);
        View bar = bands.getChildAt(3).findViewById(R.id.range_sb);
        // its band and dB words read on the page
        WordContrast.assertRead(bands.getChildAt(3).findViewById(R.id.freq_tv), bands.getChildAt(3).findViewById(R.id.gain_tv));
        ConnectedHeadset.touch(bar, bar.getWidth() / 2f, bar.getHeight() - 1);
        link.waitForValue(0x44, (byte) 3, (byte) 0x0F, (byte) 0xA0, (byte) 0);
        // and the speaker's file, which is set again
        View file = files.getChildAt(0).findViewById(R.id.myEqName);
        ConnectedHeadset.touch(file, file.getWidth() / 2f, file.getHeight() / 2f);
        ConnectedHeadset.waitFor(() -> link.headset.requests().stream().anyMatch(frame -> (frame[2] & 0xFF) == 0x46));
    }

    @Test
    public void theHomesEqNamesReadAndTheChosenOneStandsOut() {
        View home = link.show(new MultiHomeFragment()).requireView();
        ConnectedHeadset.waitFor(() -> home.findViewById(R.id.eq_rv) != null);
        RecyclerView presets = home.findViewById(R.id.eq_rv);
        ConnectedHeadset.waitFor(() -> presets.getChildCount() == 5 && marked(presets, 4)); // "Self-designed" held
        for (int i = 0; i < 5; i++) {
            ShownWords.read(presets.getChildAt(i).findViewById(R.id.content_tv));
        }
        assertNotEquals(((TextView) presets.getChildAt(4).findViewById(R.id.content_tv)).getCurrentTextColor(),
                ((TextView) presets.getChildAt(0).findViewById(R.id.content_tv)).getCurrentTextColor());
    }

    private static void drag(View bar, float x) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
        ConnectedHeadset.idle();
    }
}
