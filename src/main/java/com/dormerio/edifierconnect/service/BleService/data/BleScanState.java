/*
 * Scan state constants, each carrying an int code read through getCode: STATE_IDLE is -1 and
 * STATE_SCANNING is 1.
 */
package com.dormerio.edifierconnect.service.BleService.data;

/**
 * 根据扫描的状态，来设置不同的常量
 */
public enum BleScanState {

    /**
     * 未扫描的状态
     */
    STATE_IDLE(-1),

    /**
     * 扫描状态
     */
    STATE_SCANNING(1);

    private BleScanState(int code) {
        this.code = code;
    }

    private int code;

    public int getCode() {
        return code;
    }
}
