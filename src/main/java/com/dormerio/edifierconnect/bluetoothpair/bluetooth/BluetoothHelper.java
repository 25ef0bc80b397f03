/*
 * Static helpers that reach BluetoothDevice and ScanRecord methods through reflection: removing a
 * device's bond, and parsing raw advertisement bytes into a ScanRecord.
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

import java.lang.reflect.Method;

public class BluetoothHelper {
    /**
     * Remove Bond by reflect
     *
     * @param device the device need be remove;
     * @return whether the device is removed;
     */
    public static boolean removeBond(BluetoothDevice device) {
        // Any failure in the lookup or the call leaves the result false.
        boolean result = false;
        try {
            @SuppressLint("PrivateApi") Method method = BluetoothDevice.class
                    .getDeclaredMethod("removeBond");
            method.setAccessible(true);
            result = (boolean) method.invoke(device);
        } catch (Exception e) {
        }
        return result;
    }

    public static ScanRecord parseFromBytes(byte[] data) {
        try {
            Method scanRecord = ScanRecord.class
                    .getDeclaredMethod("parseFromBytes", byte[].class);
            scanRecord.setAccessible(true);
            // parseFromBytes is called on the class itself, so the receiver passed to invoke is
            // null.
            return (ScanRecord) scanRecord.invoke(null, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null return means the reflective call failed; the stack trace has already been
        // printed.
        return null;
    }
}
