/*
 * Abstract listener for enabling notifications on a characteristic: it reports success or a
 * BleException, and receives changed values as byte arrays.
 */
package com.dormerio.edifierconnect.service.BleService.callback;

import com.dormerio.edifierconnect.service.BleService.exception.BleException;

public abstract class BleNotifyCallback extends BleBaseCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);

}
