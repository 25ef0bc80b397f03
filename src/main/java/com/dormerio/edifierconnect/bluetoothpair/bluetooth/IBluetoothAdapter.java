/*
 * Contract for a Bluetooth adapter wrapper that works with one Bluetooth subtype T. It covers the
 * local adapter's address and name, its on/off state, classic discovery and LE scans, bonding, and
 * A2DP or audio connection. Each listener kind comes as an add/remove pair typed to the same T, so
 * every callback gets the same entry type that devices() and getConnectedDeviceList() return.
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

import java.util.List;

public interface IBluetoothAdapter<T extends Bluetooth> {
    String address();

    String name();

    List<T> devices();

    boolean startDiscovery();

    boolean cancelDiscovery();

    boolean enable();

    boolean disable();

    boolean startLeScan();

    boolean stopLeScan();

    boolean startScan();

    boolean stopScan();

    /**
     * Register and unregister listeners in pairs; release sits at the end of the contract as the
     * closing call.
     */
    void addBluetoothDeviceChangeListener(OnBluetoothDeviceChangeListener<T> listener);

    void removeBluetoothDeviceChangeListener(OnBluetoothDeviceChangeListener<T> listener);

    boolean removeBond(T device);

    void addBluetoothDeviceRemoveListener(OnBluetoothDeviceRemoveListener<T> listener);

    void removeBluetoothDeviceRemoveListener(OnBluetoothDeviceRemoveListener<T> listener);

    boolean createBond(T device);

    void addBluetoothDeviceBondChangeListener(OnBluetoothDeviceBondChangeListener<T> listener);

    void removeBluetoothDeviceBondChangeListener(OnBluetoothDeviceBondChangeListener<T> listener);

    void addBluetoothDevicePairListener(OnBluetoothDevicePairListener<T> listener);

    void removeBluetoothDevicePairListener(OnBluetoothDevicePairListener<T> listener);

    void addBluetoothDeviceFinishListener(OnBluetoothDeviceFinishListener<T> listener);

    void removeBluetoothDeviceFinishListener(OnBluetoothDeviceFinishListener<T> listener);

    void addBluetoothDeviceFindingListener(OnBluetoothDeviceFindingListener<T> listener);

    void removeBluetoothDeviceFindingListener(OnBluetoothDeviceFindingListener<T> listener);

    boolean isConnected(T bluetooth);

    boolean connectA2dp(T bluetooth);

    boolean connectAudio(T bluetooth);

    List<T> getConnectedDeviceList();

    void addBluetoothDeviceA2dpChangeListener(OnBluetoothDeviceA2dpChangeListener<T> cb);

    void removeBluetoothDeviceA2dpChangeListener(OnBluetoothDeviceA2dpChangeListener<T> cb);

    void release();
}
