/*
 * Creates KillNotificationsService and plays the system's part by hand. It delivers the binder to
 * the one connection the app registered, then runs the start command the service issued from that
 * connection. It then posts an ongoing notification under NotificationOptManager.NOTIFICATION_ID
 * and checks that onTaskRemoved cancels it.
 */
package com.dormerio.edifierconnect.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.dormerio.edifierconnect.notification.NotificationOptManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

/** The app starts the service, and swiping its task away clears the ongoing device notification. */
@RunWith(RobolectricTestRunner.class)
public class KillNotificationsServiceTest {

    @Test
    public void theAppStartsItAndRemovingTheTaskClearsTheOngoingNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<KillNotificationsService> controller =
                Robolectric.buildService(KillNotificationsService.class).create();

        // the app bound the service as it started; bound, the service is started from its own context
        List<ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
        // Exactly one binding is expected once the service is created.
        assertEquals(1, bound.size());
        // Hands the connection the binder from the service's own onBind, as the system would on
        // binding; the connected callback is what issues the start checked next.
        bound.get(0).onServiceConnected(new ComponentName(app, KillNotificationsService.class),
                controller.get().onBind(new Intent()));
        // getNextStartedService removes the intent from the recorded starts, so it can be asserted
        // on and replayed only once.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KillNotificationsService.class.getName(), started.getComponent().getClassName());
        // Replays that intent as the start command, with flags 0 and start id 1.
        controller.withIntent(started).startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel must exist before a notification is posted on it under this channel id.
        manager.createNotificationChannel(new NotificationChannel("channel_dormerio", "Dormerio", NotificationManager.IMPORTANCE_HIGH));
        // Uses the same id the service cancels, so the count of 1 below drops to 0 only through
        // onTaskRemoved.
        manager.notify(NotificationOptManager.NOTIFICATION_ID, new Notification.Builder(app, "channel_dormerio")
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth).setOngoing(true).build());
        assertEquals(1, shadowOf(manager).size());

        controller.get().onTaskRemoved(new Intent());

        assertEquals(0, shadowOf(manager).size());
    }
}
