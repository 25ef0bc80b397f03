/*
 * Drives the app's main tab host under Robolectric. Each test builds MultiSkinMainActivity and
 * idles the main looper so posted work runs, then checks the TabLayout, the ViewPager, the stored
 * "tab" value and the intents the activity starts. setUp stores tab 0 and registers a MediaService
 * binder before any activity is built, so every test starts from a known tab with the media
 * service reachable by bind. The shop tab opens another activity instead of a page, and the
 * earlier tab, pager item and stored value stay as they were.
 */
package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.fragment.FindFragment;
import com.dormerio.edifierconnect.service.mediasession.MediaService;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main tab host: its tabs show and switch (the choice is kept), the shop tab opens the
 * shop page and the previous tab stays selected, the discover tab shows its page (with a speaker
 * linked too), and the notification permission is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiSkinMainActivityTest {

    @Before
    public void setUp() {
        // Fixes the tab the activity opens on; the reopening test overrides it with 3 before
        // building.
        SharedPreferencesManager.putInt("tab", 0);
        // bindService hands over the real MediaService's binder, as the system would
        Application app = RuntimeEnvironment.getApplication();
        // Registered before any activity exists, so a bindService call made during setup()
        // receives the created service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                Robolectric.buildService(MediaService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void tabsSwitchAndTheShopTabOpensTheShop() {
        // setup() runs create, start and resume; the idle that follows flushes work the activity
        // posts while starting.
        MultiSkinMainActivity activity = Robolectric.buildActivity(MultiSkinMainActivity.class,
                new Intent().putExtra("IS_SKIP", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout_main);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // device, discover, shop, mine (music is switched off)
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());

        // Selecting a tab moves the pager and writes the index to the "tab" preference, which is
        // read when the activity starts again.
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, SharedPreferencesManager.getInt("tab"));

        // Tab 2 starts the shop activity; the idle lets a posted start run before
        // getNextStartedActivity reads it.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertNotNull(shop);
        assertEquals(DormerioShopActivity.class.getName(), shop.getComponent().getClassName());
        // Only the start of the URL extra is compared, so anything after the shop address does not
        // affect the check.
        assertTrue(shop.getStringExtra(ConstantUtil.INSTANCE.getEXTRA_URL_WEB()).startsWith(ConstantUtil.INSTANCE.getSHOP_URL()));
        // After the shop opens, the selection and the stored index stay on 3, the tab chosen
        // before it, rather than moving to 2.
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(3, SharedPreferencesManager.getInt("tab"));
    }

    @Test
    public void reopenedOnTheMineTabTheShopTabKeepsIt() {
        // A stored 3 makes the activity open on the last tab, so this checks that the kept choice
        // is restored at start.
        SharedPreferencesManager.putInt("tab", 3);
        MultiSkinMainActivity activity = Robolectric.buildActivity(MultiSkinMainActivity.class,
                new Intent().putExtra("IS_SKIP", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout_main);
        assertEquals(3, tabs.getSelectedTabPosition());

        // The same shop behaviour from a restored tab: the shop starts, and the tab layout, pager
        // item and preference all remain 3.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(3, SharedPreferencesManager.getInt("tab"));
    }

    @Test
    public void theDiscoverTabOfASpeakerShowsTheDiscoverPage() throws Exception {
        // The product is linked before the activity is built, so the main screen starts with a
        // connected device; finally closes the link even when an assertion fails.
        ConnectedHeadset link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        try {
            MultiSkinMainActivity activity = Robolectric.buildActivity(MultiSkinMainActivity.class,
                    new Intent().putExtra("IS_SKIP", true)).setup().get();
            // A fixed 300 ms on each side of the tab change gives the link and the main looper
            // time to deliver their work.
            ConnectedHeadset.idle(300);
            ((TabLayout) activity.findViewById(R.id.tab_layout_main)).getTabAt(1).select();
            ConnectedHeadset.idle(300);
            // Fragments are picked by type, not by position; get() throws if no FindFragment was
            // added, which fails the test.
            FindFragment discover = (FindFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FindFragment).findFirst().get();
            WebView page = discover.requireView().findViewById(R.id.webView);
            // Only that some URL was loaded is checked, not which one.
            assertNotNull(shadowOf(page).getLastLoadedUrl());
        } finally {
            link.close();
        }
    }

    @Test
    public void notificationPermissionIsAskedFor() {
        // With no extras and the permission not yet granted, the first entry of the activity's
        // last permission request must be POST_NOTIFICATIONS.
        MultiSkinMainActivity activity = Robolectric.buildActivity(MultiSkinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The grant goes to the shadow application, so later permission checks see it, and then
        // the activity's callback receives the matching request code and a granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        // granted: a second start asks no more
        MultiSkinMainActivity again = Robolectric.buildActivity(MultiSkinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes when no request was made at all or when the last request named other permissions
        // only.
        assertTrue(shadowOf(again).getLastRequestedPermission() == null
                || !java.util.Arrays.asList(shadowOf(again).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
    }
}
