package com.dormerio.edifierconnect.service.BleService.callback;

import com.dormerio.edifierconnect.service.BleService.exception.BleException;

/**
 * 读取rssi的回调
 */
public abstract class BleRssiCallback extends BleBaseCallback {

    /**
     * 读取rssi失败
     * @param exception 异常
     */
    public abstract void onRssiFailure(BleException exception);

    /**
     * 读取rssi成功
     * @param rssi rssi
     */
    public abstract void onRssiSuccess(int rssi);
}
