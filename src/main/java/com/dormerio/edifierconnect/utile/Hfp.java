/*
 * Reports Bluetooth headset-profile connection state through one shared, lazily created instance.
 * getHfpState() asks the default adapter for the overall headset state. getHfpState(device) asks
 * the headset proxy that ProfileListener stores once the profile service connects, so it answers
 * false until that callback has run.
 */
package com.dormerio.edifierconnect.utile;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

public class Hfp {
    public static final String TAG = "Hfp";
    private BluetoothAdapter mBluetoothAdapter;

    private boolean enableHfp = false;
    private  BluetoothProfile hfpProfile;
    public boolean isEnableHfp() {
        return enableHfp;
    }

    private static Hfp INSTANCE;

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls return the
     * same object.
     */
    public static synchronized Hfp getInstance() {
        if (INSTANCE == null) INSTANCE = new Hfp();

        return INSTANCE;
    }
    public class ProfileListener implements BluetoothProfile.ServiceListener {

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Other profiles are ignored, so only a HEADSET connection sets hfpProfile; a
            // disconnect only logs and keeps the stored proxy.
            if (profile == BluetoothProfile.HEADSET) {
                hfpProfile = proxy;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            Log.i(TAG, "onServiceDisconnected=" + profile);
        }
    }
    public int getHfpState(){
        // The adapter is fetched on first use and kept; with no Bluetooth adapter this returns -1,
        // otherwise one of the BluetoothProfile STATE_ constants.
        if (mBluetoothAdapter == null) mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null)       {
            return mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        }else {
            return -1;
        }
    }

    public boolean getHfpState(BluetoothDevice device) {
        if (hfpProfile == null) {
            return false;
        }
        return hfpProfile.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
    }
}
