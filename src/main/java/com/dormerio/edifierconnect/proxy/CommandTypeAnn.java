/*
 * Collects device query command codes as public int constants in one class; every value lies
 * between 0xC1 and 0xF9, so each fits in one unsigned byte.
 */
package com.dormerio.edifierconnect.proxy;

public class CommandTypeAnn {

    public static final int ELECTRICITY = 0xD0;//查询电量
    public static final int GET_BLUETOOTH_NAME = 0xC9;//查询蓝牙名称
    public static final int GET_BLUETOOTH_ADDRESS = 0xC8;//查询蓝牙地址
    public static final int GET_VERSION = 0xC6;//查询版本命令
    public static final int GET_DENOISE = 0xC1;//降噪相关
    public static final int GET_AUTO_SHUTDOWN = 0xD7;
    //查询开机提示音状态v
    public static final int GET_TIP_SOUND_STATE = 0xF9;
    // 查询灯条状态v
    public static final int GET_LED_STATE = 0xF7;





}
