/*
 * Combines the connection callbacks of BleGattCallback with the scan callbacks; onLeScan is an
 * optional no-op hook, and onScanFinished receives a single BleDevice.
 */
package com.dormerio.edifierconnect.service.BleService.callback;

import com.dormerio.edifierconnect.service.BleService.data.BleDevice;

/**
 * 回调与扫描和连接有关的操作
 */
public abstract class BleScanAndConnectCallback extends BleGattCallback implements BleScanPresenterImp {

    public void onLeScan(BleDevice bleDevice) {

    }

    public abstract void onScanFinished(BleDevice scanResult);
}
