package com.dormerio.edifierconnect.bluetoothpair.bus;

/**
 * Bus event carrying one complete frame received from the device.
 */
public class BLED {
    public final byte[] bytes;

    public BLED(byte[] bytes) {
        this.bytes = bytes;
    }
}
