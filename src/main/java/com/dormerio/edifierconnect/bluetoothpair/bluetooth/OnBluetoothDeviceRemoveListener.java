/*
 * Single-method callback handed a device through remove().
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

public interface OnBluetoothDeviceRemoveListener<T extends Bluetooth> {
    void remove(T device);
}
