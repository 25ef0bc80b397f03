/*
 * Callback with no arguments, called through finished().
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

public interface OnBluetoothDeviceFinishListener<T extends Bluetooth> {
    void finished();
}
