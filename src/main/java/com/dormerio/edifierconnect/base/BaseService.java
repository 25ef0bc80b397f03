/*
 * Bridges the app and a Bluetooth LE connection through broadcasts. On creation it listens for two
 * actions and sends each "APP_DATA" byte payload to receiveDataFromApp and each connect request to
 * connectBle, both left for subclasses. Results go back as broadcasts: a status object through
 * sendStatus2App and raw bytes through sendData2App. The receiver registered in onCreate is stored
 * in a field and unregistered in onDestroy.
 */
package com.dormerio.edifierconnect.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.Z;

public abstract class BaseService extends Service {
    private BleBroadCast bleBroadCast;
    private static final String TAG = "ConnectBleService";


    public BaseService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerBroadcast("com.dormerio.app2Service", "com.dormerio.connectBle");

    }


    /**
     * Builds one filter from all given actions and stores a new receiver in bleBroadCast, the
     * field onDestroy later unregisters.
     */
    protected void registerBroadcast(String... actions){
        IntentFilter filter = new IntentFilter();
        for(String action:actions){
            filter.addAction(action);
        }
        bleBroadCast = new BleBroadCast();
        RegisterListenerUtils.registerReceiverEc(this,bleBroadCast,filter,true);
    }


    protected void sendStatus2App(BleConnectStatus bleConnectStatus){
        Intent intent = new Intent("com.dormerio.bleStatus");
        intent.putExtra("DEVICE_STATUS",bleConnectStatus);
        sendBroadcast(intent);
    }

    protected void sendData2App(byte[] data){
        Intent intent = new Intent("com.dormerio.service2App");
        // Restricts delivery to this app's own package, whereas the status broadcast above sets no
        // package.
        intent.setPackage(getPackageName());
        intent.putExtra("BLE_DATA", data);
        sendBroadcast(intent);
    }
    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from calling into the service
        // while it is being torn down.
        unregisterReceiver(bleBroadCast);
        super.onDestroy();
    }

    protected abstract void receiveDataFromApp(Object arg);

    protected abstract void connectBle();


    protected class BleBroadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            Z.Log(TAG, "BleBroadCast");
            // The payload is read under "APP_DATA" and passed on unchecked, so it is null when the
            // sender put no such extra.
            if (intent.getAction().equals("com.dormerio.app2Service")) {
                byte[] data = intent.getByteArrayExtra("APP_DATA");
                receiveDataFromApp(data);
            } else if(intent.getAction().equals("com.dormerio.connectBle")){
               connectBle();
            }
        }
    }

}
