package com.dormerio.edifierconnect.service.BleService.callback;

/**
 * Common base of the per-operation BLE callbacks.
 */
public abstract class BleBaseCallback {
}
