/*
 * Holds one process-wide byte array of device capability flags that is read and written by index.
 * setDeviceFunction(byte[]) replaces the array, stores it as hex in SharedPreferences and marks it
 * as set. setDeviceFunction(String) restores it from hex without marking it, and reSetFunction
 * clears only the mark.
 */
package com.dormerio.edifierconnect.utile;

import android.util.Log;

import java.util.Arrays;

public class DeviceFunction {

    private static final String TAG = "DeviceFunction";
    /**
     * True only after the byte[] overload of setDeviceFunction stores non-empty data; the String
     * overload and reSetFunction set it false.
     */
    private boolean  isSetFunction = false;

    /**
     * 是否设置deviceFunction标志
     */
    public boolean isSetFunction() {
        return isSetFunction;
    }

    /**
     * 重新设置标志
     */
    public void reSetFunction(){
        isSetFunction = false;
        Z.Log(TAG, "reSetFunction_isSetFunction:" + isSetFunction);
    }

    /**
     * Default contents used until a setter or reSetDeviceFunction replaces the array.
     */
    public byte[] deviceFunction = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x01, (byte) 0x01, (byte) 0x01,
            (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x01,
            (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x77,
            (byte) 0x01, (byte) 0x8F, (byte) 0x00, (byte) 0x03, (byte) 0x01,};

    private DeviceFunction() {}

    /**
     * 设置DeviceFunction
     * @param data
     */
    public void setDeviceFunction(byte[] data) {
        // An empty array is ignored and keeps the previous contents and flag; a null array throws
        // here. The caller's array itself is stored, so later changes to it show through getByte.
        if (data.length == 0) {
            return;
        }
        isSetFunction = true;
        this.deviceFunction = data;
        Log.e(TAG, Arrays.toString(data));
        SharedPreferencesManager.putString(KeyUtil.INSTANCE.getKEY_SP_WGT_DEVICEFUNCTION(), MyUtils.Bytes2HexString(deviceFunction));
        Z.Log(TAG, "setDeviceFunction_data:" + MyUtils.Bytes2HexString(deviceFunction) + ",isSetFunction:" + isSetFunction);
    }

    public void setDeviceFunction(String data) {
        if (data.length() == 0) {
            return;
        }
        isSetFunction = false;
        this.deviceFunction = MyUtils.HexStringToByteArray(data);
        Z.Log(TAG, "setDeviceFunction_data:" + data + ",isSetFunction:" + isSetFunction);
    }


    public static synchronized DeviceFunction sharedInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Replaces the array with a different fixed table but leaves isSetFunction and the stored
     * preference unchanged.
     */
    public void reSetDeviceFunction() {
        this.deviceFunction = new byte[]{(byte) 0xBB, (byte) 0x10, (byte) 0xD8, (byte) 0x00,
                (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x01,
                (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x01,
                (byte) 0x01, (byte) 0x01, (byte) 0x00, (byte) 0x01, (byte) 0x8F,
                (byte) 0x00, (byte) 0x03};
    }

    /**
     * Returns the byte at index widened to int, so values 0x80 to 0xFF come back negative; an
     * index at or past the end gives -1, the same as a stored 0xFF.
     */
    public int isHaveFunction(int index) {
        if (deviceFunction == null)
            return -1;
        int deviceFuntionLocatin = 0;
        if ((deviceFuntionLocatin + index) >= deviceFunction.length)
            return -1;

        return (byte) (deviceFunction[deviceFuntionLocatin + index]);
    }

    public byte getByte(int index) {
        if (deviceFunction == null)
            return -1;
        int deviceFuntionLocatin = 0;
        if ((deviceFuntionLocatin + index) >= deviceFunction.length)
            return -1;

        return deviceFunction[deviceFuntionLocatin + index];
    }

    /**
     * Writes straight into the current array with no bounds check, so an out-of-range index
     * throws, and the change is not written to SharedPreferences.
     */
    public void setByte(int index, byte data) {
        if (deviceFunction == null)
            return;

        deviceFunction[index] = data;
    }

    /**
     * Reads byte 17 through the singleton, which is this same object, and reports whether
     * MyUtils.getBit returns 1 for bit 7.
     */
    public boolean isSupportBoxBat() {
        byte data = DeviceFunction.sharedInstance().getByte(17);
        int bit = MyUtils.getBit(data, 7);
        return bit == 1;
    }

    /**
     * The holder class loads on the first sharedInstance call, which creates the single instance
     * once.
     */
    private static class SingletonHolder {
        private static final DeviceFunction instance = new DeviceFunction();
    }
}
