/*
 * Abstract listener for an MTU change request, which receives either the new MTU or a
 * BleException.
 */
package com.dormerio.edifierconnect.service.BleService.callback;

import com.dormerio.edifierconnect.service.BleService.exception.BleException;

/**
 * 用于从设备获得mtu变化的回调
 */
public abstract class BleMtuChangedCallback extends BleBaseCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
