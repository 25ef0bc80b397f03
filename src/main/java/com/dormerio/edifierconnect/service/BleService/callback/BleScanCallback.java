package com.dormerio.edifierconnect.service.BleService.callback;

import com.dormerio.edifierconnect.service.BleService.data.BleDevice;

import java.util.List;

/**
 * 用于配置扫描设备的回调
 */
public abstract class BleScanCallback implements BleScanPresenterImp {
    /**
     * 发现设备的时候，会回调该接口
     * @param bleDevice 新发现的设备
     */
    public void onLeScan(BleDevice bleDevice) {

    }

    /**
     * 扫描结束后，会调用该接口
     * @param scanResultList 已扫描到的设备集合
     */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
