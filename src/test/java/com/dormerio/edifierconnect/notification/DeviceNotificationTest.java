package com.dormerio.edifierconnect.notification;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.utile.SPPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The ongoing device notification. With the app in the background, the link service connects
 * the headset stand-in; the widget provider queries it and posts the notification, whose buttons
 * go through NotificationUpdateBCReciver to the headset, and whose content follows its answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceNotificationTest.SnapshotPendingIntent.class)
public class DeviceNotificationTest {
    /** As on a phone, a PendingIntent keeps its intent as it was when made (Robolectric keeps the object itself). */
    @Implements(PendingIntent.class)
    public static class SnapshotPendingIntent extends ShadowPendingIntent {
        @Implementation
        protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
            return ShadowPendingIntent.getBroadcast(context, requestCode, new Intent(intent), flags);
        }
    }

    private HeadsetStandIn headset;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DormerioApplication.isAppOnBackGround = true; // no screen of the app is open
        headset = ConnectedHeadset.catalogue(HeadsetStandIn.load("Dormerio Buds")).install();
    }

    @After
    public void tearDown() {
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        SPPUtil.getInstance().cancel();
        MemoryCacheManager.getInstance().clearNotificationMap();
        DormerioApplication.bindService = null;
        DormerioApplication.DEVICE_TYPE = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
    }

    @Test
    public void showsTheDeviceSendsItsButtonsToTheDeviceFollowsItsAnswersAndOpensTheApp() {
        Robolectric.buildService(AppWidgetService.class).create();

        // the earbuds (function byte 0, bit 7) hold 100 % on each side
        waitFor(15_000, () -> "100%".equals(text(R.id.left_battery_tv)) && "100%".equals(text(R.id.right_battery_tv))
                && headset.name.equals(text(R.id.device_name_tv)));
        View shown = shownView();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.noise_cancel_llyt).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ambient_sound_llyt).getVisibility());
        int offColor = ((TextView) shown.findViewById(R.id.noise_cancel_tv)).getCurrentTextColor();

        // noise cancelling on: the button's broadcast reaches the receiver, which sends 0xC1 with
        // the headset's noise function (3) and mode 2
        shown.findViewById(R.id.noise_cancel_llyt).performClick();
        waitFor(15_000, () -> headset.value(0xC1) != null);
        assertArrayEquals(new byte[]{3, 2}, headset.value(0xC1));

        // the headset's answer redraws the notification with noise cancelling selected
        waitFor(15_000, () -> ((TextView) shownView().findViewById(R.id.noise_cancel_tv)).getCurrentTextColor() != offColor);

        shownView().findViewById(R.id.app_open_llyt).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), started.getComponent());
    }

    private Notification deviceNotification() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(NotificationOptManager.NOTIFICATION_ID);
    }

    private View shownView() {
        Notification notification = deviceNotification();
        if (notification == null || notification.contentView == null) {
            return null;
        }
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private String text(int id) {
        View view = shownView();
        if (view == null || view.findViewById(id) == null) {
            return null;
        }
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
