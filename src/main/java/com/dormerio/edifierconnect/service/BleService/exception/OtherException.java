/*
 * BleException subtype with error code fixed at 102 and a caller-supplied description.
 */
package com.dormerio.edifierconnect.service.BleService.exception;

/**
 * 其他错误状态类 对应code：102
 */

public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }

}
