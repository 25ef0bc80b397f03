/*
 * Callback handed a device with a pairing or cancel STATE.
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

public interface OnBluetoothDevicePairListener<T extends Bluetooth> {
    void pair(T device, STATE state);

    enum STATE {
        pairing, cancel
    }
}
