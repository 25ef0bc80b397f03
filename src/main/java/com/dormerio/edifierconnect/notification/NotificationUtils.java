package com.dormerio.edifierconnect.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helper for the notification listener (MyNotificationListenerService). The system does not always
 * rebind a listener after the app process restarts; disabling and re-enabling the component makes
 * it bind the listener again.
 */
public class NotificationUtils {

    /** The app declares MyNotificationListenerService, so the listener feature is on. */
    public static boolean isOpenNotificationListener = true;

    public NotificationUtils(Context context) {
    }

    public void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName listener = new ComponentName(context, MyNotificationListenerService.class);
        pm.setComponentEnabledSetting(listener, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(listener, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
