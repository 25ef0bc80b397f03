package com.dormerio.edifierconnect.notification;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.service.AppWidgetService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat app's notification makes the listener send the shake command over the device link.
 * The shake frame is blank in CommandData (no code gives its layout; README), so what the headset
 * would receive can't be checked; only the listener's filter is: other apps send nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationShakeTest {

    /** The device link, recording what the listener hands it. */
    static class RecordingLink extends AppWidgetService {
        final List<byte[]> sent = new ArrayList<>();

        @Override
        public void sendData(byte[] data) {
            sent.add(data);
        }
    }

    @After
    public void tearDown() {
        DormerioApplication.bindService = null;
    }

    private static StatusBarNotification posted(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle("Lin").setContentText("See you at eight").build();
        // the system records the posting app in the extras
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        notification.extras.putParcelable("android.appInfo", info);
        return new StatusBarNotification(packageName, packageName, 1, null, 10123, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void otherAppsNotificationsDoNotShakeIt() {
        RecordingLink link = new RecordingLink();
        DormerioApplication.bindService = link;
        MyNotificationListenerService listener =
                Robolectric.buildService(MyNotificationListenerService.class).create().get();

        listener.onNotificationPosted(posted("com.example.mail"));

        assertTrue(link.sent.isEmpty());
    }
}
