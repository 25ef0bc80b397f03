package com.dormerio.edifierconnect.service.BleService.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.dormerio.edifierconnect.service.BleService.data.BleDevice;
import com.dormerio.edifierconnect.service.BleService.exception.BleException;

/**
 * 所有用于连接状态的回调，都继承自该类
 */
public abstract class BleGattCallback extends BluetoothGattCallback {

    /**
     * 开始连接
     */
    public abstract void onStartConnect();

    /**
     * 连接失败
     * @param bleDevice 发生异常的设备
     * @param exception 异常
     */
    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /**
     * 连接成功
     * @param bleDevice 已连接设备
     * @param gatt Gatt
     * @param status 状态
     */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * 已断开连接
     * @param isActiveDisConnected  是否主动断开
     * @param device    已断开的设备
     * @param gatt  Gatt
     * @param status    状态
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
