package com.dormerio.edifierconnect.service.BleService.data;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by a BLE scan.
 */
public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
