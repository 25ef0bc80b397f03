/*
 * Single-method callback handed a device through change().
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

public interface OnBluetoothDeviceChangeListener<T extends Bluetooth> {
    void change(T device);
}
