package com.dormerio.edifierconnect.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Notification listener helpers. isOpenNotificationListener says whether the app runs its
 * notification listener; toggling the component off and on makes the system bind it again.
 */
public class NotificationUtils {

    public static boolean isOpenNotificationListener;

    public NotificationUtils(Context context) {
    }

    public void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName listener = new ComponentName(context, MyNotificationListenerService.class);
        pm.setComponentEnabledSetting(listener, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(listener, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
