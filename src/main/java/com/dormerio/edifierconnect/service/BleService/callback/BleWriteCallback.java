/*
 * Abstract write listener: it reports progress as current of total with the bytes just written, or
 * a BleException.
 */
package com.dormerio.edifierconnect.service.BleService.callback;

import com.dormerio.edifierconnect.service.BleService.exception.BleException;

public abstract class BleWriteCallback extends BleBaseCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);

}
