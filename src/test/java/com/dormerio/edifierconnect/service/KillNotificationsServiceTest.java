package com.dormerio.edifierconnect.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Job: swiping the app's task away clears its ongoing device notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KillNotificationsServiceTest {

    @Test
    public void removingTheTaskClearsTheOngoingNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("channel_dormerio", "Dormerio", NotificationManager.IMPORTANCE_HIGH));
        ServiceController<KillNotificationsService> controller =
                Robolectric.buildService(KillNotificationsService.class).create();
        manager.notify(0x2714, new Notification.Builder(context, "channel_dormerio")
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth).setOngoing(true).build());
        assertEquals(1, shadowOf(manager).size());

        controller.get().onTaskRemoved(new Intent());

        assertEquals(0, shadowOf(manager).size());
    }
}
