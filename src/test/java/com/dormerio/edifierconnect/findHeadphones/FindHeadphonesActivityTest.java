package com.dormerio.edifierconnect.findHeadphones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.Button;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.utile.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Job 5: ring the left or right earbud through the phone's stereo channels, then stop; an earbud
 * the headset reports offline is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class FindHeadphonesActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        // the TWS earbuds, linked through the app's start
        link = ConnectedHeadset.connect("Dormerio Pods", 1);
        ConnectedHeadset.idle(300);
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
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPoll"));

        // tapping the left earbud's picture while both are chosen leaves the right one alone
        ConnectedHeadset.tap(activity.findViewById(R.id.iv_left));
        Button play = activity.findViewById(R.id.bt_play);
        ConnectedHeadset.tap(play);

        List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(R.raw.find_ear_tips);
        assertEquals(1, played.size());
        assertEquals(0f, played.get(0).leftVolume, 0f);
        assertEquals(1f, played.get(0).rightVolume, 0f);
        assertEquals(-1, played.get(0).loop);
        assertEquals(activity.getString(R.string.find_done), play.getText().toString());

        // "found it" stops the sound and closes the page
        play.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEarbudWithAnEmptyBatteryIsNotRung() {
        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), 0);
        FindHeadphonesActivity activity = Robolectric.buildActivity(FindHeadphonesActivity.class).setup().get();
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPoll"));

        activity.findViewById(R.id.bt_play).performClick();

        ShadowSoundPool.Playback both = pool.getResourcePlaybacks(R.raw.find_ear_tips).get(0);
        assertEquals(0f, both.leftVolume, 0f);
        assertEquals(1f, both.rightVolume, 0f);
    }

    @Test
    public void anEarbudTheHeadsetReportsOfflineCannotBeChosen() {
        link.headset.setValue(0xF2, new byte[]{2, 0, 60}); // state 2: the left earbud is offline
        FindHeadphonesActivity activity = Robolectric.buildActivity(FindHeadphonesActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> !activity.findViewById(R.id.iv_check_left).isEnabled());
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPoll"));

        activity.findViewById(R.id.bt_play).performClick();

        ShadowSoundPool.Playback played = pool.getResourcePlaybacks(R.raw.find_ear_tips).get(0);
        assertEquals(0f, played.leftVolume, 0f);
        assertEquals(1f, played.rightVolume, 0f);
    }
}
