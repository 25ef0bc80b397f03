package com.dormerio.edifierconnect.service.BleService.data;

/**
 * 写数据的状态
 */
public class BleWriteState {

    /**
     * 直接写入 单包
     */
    public static final int DATA_WRITE_SINGLE = 0x1;
}
