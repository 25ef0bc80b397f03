/*
 * Single-method callback handed a device through bond().
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

public interface OnBluetoothDeviceBondChangeListener<T extends Bluetooth> {
    void bond(T device);
}
