/*
 * Drives FindHeadphonesActivity on a connected TWS headset and reads back what the phone played
 * through Robolectric's SoundPool and AudioManager shadows, which it takes from the activity's
 * private fields. Which earbud rings shows up as channel volume: a playback at left 0 and right 1
 * means only the right side sounds. setUp links the headset and puts both battery levels into the
 * shared memory cache. tearDown closes the link and empties that cache and the send queue, because
 * both are shared instances that would otherwise carry into the next test. The last test reaches
 * the find page from the settings page of each of four products.
 */
package com.dormerio.edifierconnect.findHeadphones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.CommonSettingActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.ShownWords;
import com.dormerio.edifierconnect.neobuds.Multi2SettingActivity;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.utile.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Ring the left or right earbud through the phone's stereo channels, then stop; an earbud
 * the headset reports offline is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class FindHeadphonesActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        // the TWS earbuds, linked through the app's start
        link = ConnectedHeadset.connect("Dormerio Pods", 1);
        // Lets the link's start-up traffic run before the batteries are seeded and a page is
        // opened.
        ConnectedHeadset.idle(300);
        // Both earbuds start with a non-zero battery so that either can be chosen; the
        // empty-battery test overrides the left one.
        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), 80);
        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY(), 60);
    }

    @After
    public void tearDown() {
        link.close();
        MemoryCacheManager.getInstance().clearNotificationMap();
        SendMessageManageProxy.getInstance().clearQueue();
    }

    @Test
    public void ringsOnlyTheChosenEarbudAndStops() {
        FindHeadphonesActivity activity = Robolectric.buildActivity(FindHeadphonesActivity.class).setup().get();
        // The SoundPool is read from a private field by name, so renaming that field breaks these
        // tests.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPoll"));

        // tapping the left earbud's picture while both are chosen leaves the right one alone
        ConnectedHeadset.tap(activity.findViewById(R.id.iv_left));
        Button play = activity.findViewById(R.id.bt_play);
        ConnectedHeadset.tap(play);

        List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(R.raw.find_ear_tips);
        // There is exactly one playback: the left channel is silent and the right plays at full
        // volume.
        assertEquals(1, played.size());
        assertEquals(0f, played.get(0).leftVolume, 0f);
        assertEquals(1f, played.get(0).rightVolume, 0f);
        // A loop of -1 makes SoundPool repeat the sound until it is stopped.
        assertEquals(-1, played.get(0).loop);
        // While the earbud rings, the play button shows the done text.
        assertEquals(activity.getString(R.string.find_done), play.getText().toString());

        // "found it" stops the sound and closes the page
        play.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSearchThatStopsByItselfGivesTheSoundBackToOtherApps() {
        FindHeadphonesActivity activity = Robolectric.buildActivity(FindHeadphonesActivity.class).setup().get();
        ShadowAudioManager audio = shadowOf((AudioManager) ReflectionHelpers.getField(activity, "audioManager"));
        ConnectedHeadset.tap(activity.findViewById(R.id.bt_play));
        // The focus request taken when playback starts must carry a listener, because the check
        // below compares against that same listener.
        ShadowAudioManager.AudioFocusRequest taken = audio.getLastAudioFocusRequest();
        assertNotNull(taken.listener);

        // the search stops by itself after a minute; other apps may play again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After the minute runs out, the hint shows the not-found text.
        assertEquals(activity.getString(R.string.find_no),
                ((TextView) activity.findViewById(R.id.tv_find_hint)).getText().toString());
        // The abandoned listener is the same instance that was registered, so the focus this
        // search took is the focus it gives back.
        assertSame(taken.listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void anEarbudWithAnEmptyBatteryIsNotRung() {
        // Replaces the seeded 80 with 0 before the page opens, so the page reads an empty left
        // battery.
        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), 0);
        FindHeadphonesActivity activity = Robolectric.buildActivity(FindHeadphonesActivity.class).setup().get();
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPoll"));

        activity.findViewById(R.id.bt_play).performClick();

        // No earbud was tapped, yet the left channel is silent, so the empty earbud was left out
        // of the playback.
        ShadowSoundPool.Playback both = pool.getResourcePlaybacks(R.raw.find_ear_tips).get(0);
        assertEquals(0f, both.leftVolume, 0f);
        assertEquals(1f, both.rightVolume, 0f);
    }

    @Test
    public void anEarbudTheHeadsetReportsOfflineCannotBeChosen() {
        link.headset.setValue(0xF2, new byte[]{2, 0, 60}); // state 2: the left earbud is offline
        FindHeadphonesActivity activity = Robolectric.buildActivity(FindHeadphonesActivity.class).setup().get();
        // The offline state reaches the page asynchronously, so the test waits until the left
        // checkbox is disabled before it plays.
        ConnectedHeadset.waitFor(() -> !activity.findViewById(R.id.iv_check_left).isEnabled());
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPoll"));

        activity.findViewById(R.id.bt_play).performClick();

        ShadowSoundPool.Playback played = pool.getResourcePlaybacks(R.raw.find_ear_tips).get(0);
        assertEquals(0f, played.leftVolume, 0f);
        assertEquals(1f, played.rightVolume, 0f);
    }

    @Test
    public void theFindPageOfSkins4To11OpensFromTheSettingsAndRingsTheEarbudNamedByItsWord() throws Exception {
        // products whose catalogue row offers the find page; the Neo and Buds D open the earbud
        // settings, the Mini 2 and Pro 2 the common settings (BaseFragment.jumpToSettingActivity)
        String[] products = {"Dormerio Neo", "Dormerio Buds D", "Dormerio Mini 2", "Dormerio Pro 2"};
        // These skins are paired with the products by index; skins up to 5 open the earbud
        // settings, and the later ones open the common settings list.
        int[] skins = {4, 5, 9, 11};
        for (int p = 0; p < products.length; p++) {
            // Each product gets its own link, so the previous link is closed first; tearDown
            // closes the last one.
            link.close();
            link = ConnectedHeadset.connect(products[p], skins[p]);
            ConnectedHeadset.idle(300);
            Class<? extends Activity> screen = skins[p] <= 5 ? Multi2SettingActivity.class : CommonSettingActivity.class;
            Activity settings = Robolectric.buildActivity(screen, new Intent().putExtra("device_name", products[p])).setup().get();
            ConnectedHeadset.idle(300);
            // The earbud settings page has a fixed find row, while the common settings list is
            // searched for the row that shows the find-headphones text.
            View row = skins[p] <= 5 ? settings.findViewById(R.id.inear_find_llyt)
                    : rowOf(settings.findViewById(R.id.setting_rv), settings.getString(R.string.find_headphones));
            // Counts the earlier state requests, so the wait below passes only on a new request
            // from the find page.
            int asked = link.requestPayloads(0xF2).size();
            ConnectedHeadset.tap(row);
            Intent started = shadowOf(settings).getNextStartedActivity();
            // The product name is the assertion message, so a failure names which of the four
            // products broke.
            assertEquals(products[p], FindHeadphonesActivity.class.getName(), started.getComponent().getClassName());
            // The captured intent is replayed into a newly built activity, because Robolectric
            // does not start the activity on its own.
            FindHeadphonesActivity page = Robolectric.buildActivity(FindHeadphonesActivity.class, started).setup().get();
            // the page asks the earbud state; the headset holds both earbuds in
            ConnectedHeadset.waitFor(() -> link.requestPayloads(0xF2).size() > asked);
            ConnectedHeadset.idle(300);

            // the user unticks the box the word "Right" names (the Neo and Mini 2) or "Left"
            boolean right = p % 2 == 0;
            View box = page.findViewById(right ? R.id.iv_check_right : R.id.iv_check_left);
            // The word shown beside the box must name the same side as the box's id.
            assertEquals(products[p], page.getString(right ? R.string.right_ear : R.string.left_ear), wordOf(box));
            ConnectedHeadset.tap(box);
            ConnectedHeadset.tap(page.findViewById(R.id.bt_play));

            ShadowSoundPool.Playback played = shadowOf((SoundPool) ReflectionHelpers.getField(page, "mSoundPoll"))
                    .getResourcePlaybacks(R.raw.find_ear_tips).get(0);
            // With the right box unticked, only the left plays (left 1, right 0); with the left
            // box unticked, the volumes are the reverse.
            assertEquals(products[p], right ? 1f : 0f, played.leftVolume, 0f);
            assertEquals(products[p], right ? 0f : 1f, played.rightVolume, 0f);
            // Stops the sound and closes the page before the loop moves to the next product.
            page.findViewById(R.id.bt_play).performClick();
            settings.finish();
        }
    }

    /** The settings list's row that shows this word. */
    private static View rowOf(RecyclerView rows, String word) {
        // Walks every position the adapter holds, not only the children currently attached, and
        // fetches each row through the shared helper.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = ConnectedHeadset.row(rows, i);
            TextView shown = wordIn(row);
            if (shown != null && word.contentEquals(shown.getText())) {
                return row;
            }
        }
        // Fails the test outright when no row shows the word.
        throw new AssertionError("no row " + word);
    }

    /** The word shown beside a control, as a user reads it: the first shown word of its group. */
    private static String wordOf(View control) {
        // Searches from the control's parent, so the word must sit in the same group as the box.
        TextView word = wordIn((View) control.getParent());
        assertTrue(control + " stands with no word", word != null);
        return ShownWords.read(word);
    }

    private static TextView wordIn(View view) {
        // Searches depth-first in child order: the first visible TextView with non-empty text
        // wins, and hidden or empty labels are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView word = wordIn(((ViewGroup) view).getChildAt(i));
                if (word != null) {
                    return word;
                }
            }
        }
        // Returns null when no shown word is found anywhere under the view.
        return null;
    }
}
