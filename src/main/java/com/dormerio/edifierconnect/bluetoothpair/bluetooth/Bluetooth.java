/*
 * Wraps one Bluetooth device from a scan, together with its signal strength, its advertising
 * ScanRecord and two timestamps. firstTime is fixed when the object is built; foundTime starts
 * equal to it and can be replaced through setFoundTime. Name, address, bond state and bonding are
 * read from or passed to the wrapped BluetoothDevice. Equality accepts another Bluetooth, an
 * address String or a BluetoothDevice, so a list lookup can match an entry with any of the three.
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

import java.util.Arrays;
import java.util.List;

public class Bluetooth {
    private BluetoothDevice device;
    private int rssi;
    private ScanRecord scanRecord;
    private long firstTime;
    private long foundTime;

    public Bluetooth(BluetoothDevice device, int rssi, ScanRecord scanRecord, long currentTimeMillis) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.foundTime = currentTimeMillis;
        // Both timestamps start with the same value; only foundTime has a setter.
        this.firstTime = foundTime;
    }

    public void setFoundTime(long foundTime) {
        this.foundTime = foundTime;
    }

    public long getFoundTime() {
        return foundTime;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public String getDeviceName() {
        // Gives the name from the advertising record, or null when no record was captured; getName
        // below reads the device's own name instead.
        return scanRecord != null ? scanRecord.getDeviceName() : null;
    }

    public String getName() {
        return device.getName();
    }

    @SuppressLint("MissingPermission")
    public String getAddress() {
        return device.getAddress();
    }

    @SuppressLint("MissingPermission")
    public int getBondState() {
        return device.getBondState();
    }

    public boolean createBond() {
        return device.createBond();
    }

    /**
     * 过滤配对列表中的蓝牙设备
     *
     * @param filterList 过滤器集合
     * @return 没有任何过滤器命中时为true
     */
    public <T extends Bluetooth> boolean valid(List<BluetoothAdapterReceiver.Filter<T>> filterList) {
        // Any filter that returns true rejects this device. An empty list accepts it, for example
        // valid(emptyList) gives true.
        for (BluetoothAdapterReceiver.Filter<T> filter : filterList) {
            if (filter.filter((T) this)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Another Bluetooth matches by BluetoothDevice equality, a String matches the address
        // text, a BluetoothDevice matches by address, and any other type gives false.
        if (o instanceof Bluetooth) {
            return device.equals(((Bluetooth) o).device);
        } else if (o instanceof String) {
            return device.getAddress().equals(o);
        } else if (o instanceof BluetoothDevice) {
            return device.getAddress().equals(((BluetoothDevice) o).getAddress());
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Builds a JSON-like text for logging; the record-derived fields are empty when no scan
        // record is present.
        return "{" +
                "\"device\":" + device +
                ", \"name\":" + getName() +
                ", \"rssi\":" + rssi +
                ", \"deviceName\":" + (scanRecord != null ? scanRecord.getDeviceName() : "") +
                ", \"serviceUuids\":" + Arrays.toString(device.getUuids()) +
                ", \"scanServiceUuids\":" + (scanRecord != null ? scanRecord.getServiceUuids() : "") +
                ", \"manufacturerSpecificData\":" + (scanRecord != null ? scanRecord.getManufacturerSpecificData().toString() : "") +
                '}';
    }
}
