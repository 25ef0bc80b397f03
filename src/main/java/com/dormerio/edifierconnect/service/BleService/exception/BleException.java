package com.dormerio.edifierconnect.service.BleService.exception;

/**
 * Base of the BLE errors: a numeric code and a description.
 */
public abstract class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
