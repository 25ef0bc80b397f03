package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.fragment.MultiEarPhoneFragment;
import com.dormerio.edifierconnect.neobuds.Multi2SettingActivity;
import com.dormerio.edifierconnect.neobuds.NeoTwsFragment;
import com.dormerio.edifierconnect.service.mediasession.MediaService;
import com.dormerio.edifierconnect.standin.ReceiverContextShadow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device tab with the headset linked: the home pager MultiHomeFragment builds for the
 * product's skin, and its settings entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReceiverContextShadow.class)
public class ConnectedDeviceTabTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() {
        // bindService hands over the real MediaService's binder, as the system would
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                Robolectric.buildService(MediaService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void connectedHomePagerShowsTheSkinsPagesAndOpensItsSettings() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Neo", 4);
        // as launchToMain opens the main screen once the headset is linked
        MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                new Intent().putExtra("IS_SKIP", false).putExtra("is_from_seriesactivity", true)).setup().get();
        ConnectedHeadset.idle(500);

        MultiHomeFragment home = childOf(main, MultiHomeFragment.class);
        ViewPager pager = home.requireView().findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter().getCount() >= 2);
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof NeoTwsFragment);

        home.requireView().findViewById(R.id.menu_setting_iv).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Multi2SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    private static <T extends Fragment> T childOf(MultiSkinMainActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MultiEarPhoneFragment) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the device tab");
    }
}
