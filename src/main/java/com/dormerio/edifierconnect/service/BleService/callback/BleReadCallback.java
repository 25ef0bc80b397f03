/*
 * Abstract listener for a characteristic read, which receives the bytes read or a BleException.
 */
package com.dormerio.edifierconnect.service.BleService.callback;

import com.dormerio.edifierconnect.service.BleService.exception.BleException;

public abstract class BleReadCallback extends BleBaseCallback {

    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);

}
