/*
 * BleException subtype with error code fixed at 100 and a constant timeout message.
 */
package com.dormerio.edifierconnect.service.BleService.exception;

/**
 * 超时错误类 对应code：100
 * 如果操作设备超时，返回该错误
 */

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(100, "Timeout Exception Occurred!");
    }

}
