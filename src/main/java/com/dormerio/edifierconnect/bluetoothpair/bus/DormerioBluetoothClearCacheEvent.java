package com.dormerio.edifierconnect.bluetoothpair.bus;

/**
 * Bus event asking the pairing overlay service to forget the devices it has already offered.
 */
public class DormerioBluetoothClearCacheEvent {
}
