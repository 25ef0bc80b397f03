/*
 * Single-method callback handed a device and an int state through a2dp().
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

public interface OnBluetoothDeviceA2dpChangeListener<T extends Bluetooth> {
    void a2dp(T device, int state);
}
