/*
 * Single-method callback handed a device through finding().
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

public interface OnBluetoothDeviceFindingListener<T extends Bluetooth> {

    void finding(T device);
}
