/*
 * Service that cancels every notification this app has posted, both when it is started and when
 * the user removes the app's task. Binding returns a KillBinder that holds a reference to this
 * service.
 */
package com.dormerio.edifierconnect.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class KillNotificationsService extends Service {
    private static final String TAG = "KillNotificationsServic";

    private NotificationManager notificationManager;
    private final IBinder mBinder = new KillBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationManager.cancelAll();
        // START_STICKY asks the system to recreate the service after it is killed; cancelAll then
        // runs again on each new start command.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        // Set up here because onCreate runs before onStartCommand and onTaskRemoved, which both
        // use this field.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(TAG, "onTaskRemoved");
        notificationManager.cancelAll();
    }

    public class KillBinder extends Binder {
        public final Service service;

        public KillBinder(Service service) {
            this.service = service;
        }
    }
}
