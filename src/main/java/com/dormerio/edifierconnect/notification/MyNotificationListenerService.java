/*
 * Watches posted notifications and, when the text of a notification's extras contains
 * "com.tencent.mm" and the application's bindService is set, sends the shake command from
 * CommandData through it. Notifications without extras are ignored, and removal and connection
 * callbacks do nothing.
 */
package com.dormerio.edifierconnect.notification;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.CommandData;

public class MyNotificationListenerService extends NotificationListenerService {

    private String TAG = "MyNotificationListenerService";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            Notification notification = sbn.getNotification();
            Bundle bundle = notification.extras;
            if (bundle == null) {
                return;
            }
            // Matches the string anywhere in the Bundle's toString output, not just in a package
            // field.
            if (bundle.toString().contains("com.tencent.mm")) {
                if (DormerioApplication.bindService != null){
                    DormerioApplication.bindService.sendData(CommandData.getInstance().shake());
                }
            }
        }catch (Exception e){
            // Any exception while reading the notification or sending is logged and swallowed, so
            // the callback never throws.
            Z.Log(TAG, "onNotificationPosted_Exception:" + e.getMessage());
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onListenerConnected() {
    }
}
