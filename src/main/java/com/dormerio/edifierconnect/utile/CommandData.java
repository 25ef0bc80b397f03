/*
 * Builds the byte commands the app sends to a connected audio device over Bluetooth, with one
 * public method per setting or query. Builders fill an array in one of two layouts chosen by the
 * global DormerioApplication.isNewBleProxy flag: a legacy layout, or a layout with a five-byte
 * header whose bytes 3 and 4 start as zero. Builders pass the finished array to addCRC. In the
 * five-byte layout, addCRC writes the payload length into those two bytes, may XOR the payload,
 * and appends a one-byte sum. In the legacy layout, it appends a two-byte sum seeded with 0x2019.
 * Many setters also report the chosen value through BuryPointUtilKt, the OTA builders read and
 * update shared state in OTAHelper, and the remaining helpers convert between hex strings,
 * integers and byte arrays.
 */
package com.dormerio.edifierconnect.utile;

import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.OTAHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton holder: the private constructor keeps callers from making other instances. The object
 * keeps no per-call fields, so each builder's output depends on its arguments plus the global
 * flags and shared caches it reads.
 */
public class CommandData {
    private static final String TAG = "CommandData";
    private static CommandData commandData;
    /**
     * Upper-case ASCII hex digits indexed by a nibble value 0 to 15; Bytes2HexString looks up each
     * half-byte here, so index 10 yields 'A'.
     */
    private static final byte[] hex = "0123456789ABCDEF".getBytes();
    /**
     * Transfer size written as two bytes into the OTA start frames: through the little-endian
     * helper in the legacy OTA frame and through the big-endian helper in the newer ones.
     */
    private static final int mtuSize = 512;

    /**
     * Lazy creation with no locking: the first call builds the instance and later calls return the
     * same object.
     */
    public static CommandData getInstance() {
        if (commandData == null) {
            commandData = new CommandData();
        }

        return commandData;
    }

    private CommandData() {
    }

    /**
     * Denoise command for mode rr. The legacy frame is {-86, 2, -63, rr}. The new-layout frame
     * adds a function index taken from the low nibble of DeviceFunction's first byte, replaced by
     * the cached notification value when that value is nonzero. Example: deviceFunction[0] = 0x23
     * gives index 3; a cached value of 5 turns it into 5.
     */
    public byte[] jiangzaoControl(int rr) {
        byte[] data = new byte[]{-86, 2, -63, (byte) rr};
        if (DormerioApplication.isNewBleProxy) {
            int index = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
            if (DormerioApplication.DEVICE_TYPE != null && (DormerioApplication.DEVICE_TYPE.toString()).equalsIgnoreCase("")) {
                index = 10;
            }
            // A cached value of zero is treated as absent, so the device-derived index is kept.
            int index_notification = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
            if (index_notification != 0) {
                index = index_notification;
            }
            Log.w("notifyUpdateReciver", "" + "index:" + index + "" + rr);

            // Bytes 3 and 4 start as 0 and are placeholders: addCRC overwrites them with the
            // payload length, here 2 for index and rr (7 bytes minus the 5-byte header).
            data = new byte[]{-86, -20, -63, 00, 00, (byte) index, (byte) rr};
        }

        Log.d("AppWidgetService", "" + MyUtils.Bytes2HexString(data));

        // The analytics event is raised while building, from the mode value rr, so it fires
        // whether or not the caller later sends the returned frame.
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfDenoise(rr));

        return addCRC(data);
    }

    /**
     * Denoise command with an extra level byte db. The index is computed in both modes but only
     * written into the new-layout frame. The legacy frame is {-86, 3, -63, rr, db}, with rr before
     * db.
     */
    public byte[] ambienceLevelControlWithDB(int rr, int db) {
        int deviceFunctionIndex = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
        int index = deviceFunctionIndex;
        int index_notification = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
        if (index_notification != 0) {
            index = index_notification;
        }
        byte[] data = new byte[]{-86, 3, -63, (byte) rr, (byte) db};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -63, 00, 00, (byte) index, (byte) rr, (byte) db};
        }

        return addCRC(data);
    }

    /**
     * Variant where the caller supplies the index; a nonzero cached notification index still
     * overrides it. The array always uses the five-byte header, while addCRC still finishes it
     * according to isNewBleProxy.
     */
    public byte[] ambienceLevelControlWithDB(int index, int rr, int db) {
        int index_notification = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
        if (index_notification != 0) {
            index = index_notification;
        }
        byte[] data = new byte[]{-86, -20, -63, 00, 00, (byte) index, (byte) rr, (byte) db};

        return addCRC(data);
    }

    /**
     * TWS denoise: unlike jiangzaoControl, the legacy frame also carries the low-nibble index, so
     * its second byte is 3 instead of 2. No cached notification index is consulted here.
     */
    public byte[] jiangzaoControlTws(int rr) {
        int index = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
        byte[] data = new byte[]{-86, 3, -63, (byte) index, (byte) rr};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -63, 00, 0x00, (byte) ((DormerioApplication.DEVICE_TYPE != null && (DormerioApplication.DEVICE_TYPE.toString()).equalsIgnoreCase("")) ? 10 : index), (byte) rr};

            Z.Log(TAG, "" + MyUtils.Bytes2HexString(data));
        }

        return addCRC(data);
    }

    /**
     * Explicit-index denoise: always the five-byte header and no cached-index override, so index
     * is sent as given, truncated to its low 8 bits.
     */
    public byte[] jiangzaoControlNew(int index, int rr) {
        byte[] data = new byte[]{-86, -20, -63, 00, 00, (byte) index, (byte) rr};
        return addCRC(data);
    }

    /**
     * Writes db before rr, the reverse of ambienceLevelControlWithDB, and the new-layout frame has
     * no index byte. For rr = 2 and db = 7 the legacy frame is {-86, 3, -63, 7, 2}.
     */
    public byte[] ambienceLevelControl(int rr, int db) {
        byte[] data = new byte[]{-86, 3, -63, (byte) db, (byte) rr};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -63, 00, 0x00, (byte) db, (byte) rr};
            Z.Log(TAG, "ambienceLevelControl_data:" + MyUtils.Bytes2HexString(data));
        }

        return addCRC(data);
    }

    /**
     * Parameter order is (index, db, rr) and the payload bytes follow that same order; always the
     * five-byte header.
     */
    public byte[] ambienceLevelControl(int index, int db, int rr) {
        byte[] data = new byte[]{-86, -20, -63, 00, 0x00, (byte) index, (byte) db, (byte) rr};
        Z.Log(TAG, "ambienceLevelControl_data:" + MyUtils.Bytes2HexString(data));

        return addCRC(data);
    }

    /**
     * Same byte order as ambienceLevelControlWithDB but without the cached notification override:
     * in new mode the index is only the low nibble of deviceFunction[0].
     */
    public byte[] ambienceLevelControlWithNew(int rr, int db) {
        byte[] data = new byte[]{-86, 3, -63, (byte) rr, (byte) db};
        if (DormerioApplication.isNewBleProxy) {
            int index = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;
            data = new byte[]{-86, -20, -63, 00, 0x00, (byte) index, (byte) rr, (byte) db};
            Log.v(TAG, "ambienceLevelControlWithNew_data:" + MyUtils.Bytes2HexString(data) + ",index:" + index);
        }

        return addCRC(data);
    }

    /**
     * Media-control command: rr values 1 through 5 pass through unchanged, and any other value,
     * including 0 and negatives, becomes command 0. For example, rr = 7 sends command byte 0.
     */
    public byte[] controlAvRCP(int rr) {
        int command;

        switch (rr) {
            case 1: // 上一个
                command = 1;
                break;
            case 2:// 下一个
                command = 2;
                break;
            case 3:// 暂停或开始播放
                command = 3;
                break;
            case 4:// 声音增大
                command = 4;
                break;
            case 5://声音减小
                command = 5;
                break;
            default:
                command = 0;
                break;
        }


        byte[] data = new byte[]{-86, 2, -62, (byte) command};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -62, 00, 00, (byte) command};
            Z.Log(TAG, "controlAvRCP_data:" + MyUtils.Bytes2HexString(data));
        }

        return addCRC(data);
    }

    public byte[] controlVoice(int rr) {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    /**
     * Query frames carry no payload. In new mode the array stays five bytes, so addCRC leaves the
     * two zero length bytes as they are before appending its one-byte sum.
     */
    public byte[] queryA2DP() {
        byte[] data = new byte[]{-86, 1, -61};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -61, 0, 0};
        }
        return addCRC(data);
    }

    /**
     * EQ preset selection: rr values 1 through 6 pass through and anything else becomes 0. The
     * analytics call below still receives the original rr, not the clamped index.
     */
    public byte[] controlPEQ(int rr) {
        int eqIndex;

        switch (rr) {
            case 1: // 通用
                eqIndex = 1;
                break;
            case 2:// 爵士
                eqIndex = 2;
                break;
            case 3:// 流行
                eqIndex = 3;
                break;
            case 4:// 摇滚
                eqIndex = 4;
                break;
            case 5://乡村
                eqIndex = 5;
                break;
            case 6:
                eqIndex = 6;
                break;
            default:
                eqIndex = 0;
                break;
        }

        byte[] data = new byte[]{-86, 2, -60, (byte) eqIndex};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -60, 00, 00, (byte) eqIndex};
            Z.Log(TAG, "setEarmuffSwitch_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfEQ(rr));

        return addCRC(data);
    }

    public byte[] queryA2DPVol() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    public byte[] queryVersion() {
        byte[] data = new byte[]{-86, 1, (byte) 0xC6};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xC6, 0, 0};
        }
        return addCRC(data);
    }

    public byte[] queryBleAddress() {
        byte[] data = new byte[]{-86, 1, (byte) 0xC8};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xC8, 0, 0};
        }
        return addCRC(data);
    }

    public byte[] queryBleName() {
        byte[] data = new byte[]{-86, 1, (byte) 0xC9};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xC9, 0, 0};
        }
        return addCRC(data);
    }

    public byte[] sendFakeName() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    public byte[] queryVoiceVersion() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    /**
     * Overload that always uses the legacy layout; true maps to 0 and false to 1 in the last byte.
     */
    public byte[] queryBleName(boolean BorA) {
        byte[] data = new byte[]{-86, 2, -53, (byte) (BorA ? 0 : 1)};
        return addCRC(data);
    }

    /**
     * Precondition: name must be non-null. Otherwise the caught exception leaves srcData null and
     * the length access below throws NullPointerException. The bytes come from String.getBytes(),
     * which uses the platform default charset.
     */
    public byte[] modifyA2DPName(String name) {
        byte[] srcData = null;
        try {
            srcData = name.getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = new byte[srcData.length + 3];
        System.arraycopy(srcData, 0, data, 3, srcData.length);
        data[0] = (byte) -86;
        // The legacy length byte is the name length plus one for the command byte, so "ABC" gives
        // 4; names of 255 bytes or more wrap this single byte.
        data[1] = (byte) (srcData.length + 1);
        data[2] = (byte) -54;

        if (DormerioApplication.isNewBleProxy) {
            // New layout: five-byte header followed by the name. The length bytes are written here
            // from the name length and written again by addCRC with the same value (array length
            // minus 5).
            data = new byte[srcData.length + 5];
            data[0] = (byte) -86;
            data[1] = (byte) 236;
            data[2] = (byte) -54;
            byte[] temp = MyUtils.shortToByteBig(srcData.length);
            System.arraycopy(temp, 0, data, 3, temp.length);
            System.arraycopy(srcData, 0, data, 5, srcData.length);

            Z.Log(TAG, "" + MyUtils.Bytes2HexString(data));
        }

        Z.Log("修改蓝牙名的16进制-->", MyUtils.Bytes2HexString(data));
        byte[] result = addCRC(data);
        // The raw name string is reported to analytics after the frame is complete.
        BuryPointUtilKt.uploadBuryPointOfFunc("", name);

        return result;
    }


    public byte[] queryQiangzaoStatus() {
        byte[] data = new byte[]{-86, 1, (byte) 0xCC};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xCC, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] queryLearnStatus() {
        // Always the five-byte header; this query has no legacy form.
        byte[] data = new byte[]{-86, -20, -127, 0, 0};
        return addCRC(data);
    }

    public byte[] setLearnStatus(int learnStatus) {
        // learnStatus is truncated to one byte; in new mode addCRC fills length 1.
        byte[] data = new byte[]{-86, -20, -126, 0, 0, (byte) learnStatus};
        return addCRC(data);
    }

    public byte[] queryEvenDenoiseMode() {
        byte[] data = new byte[]{-86, -20, 127, 0, 0};
        return addCRC(data);
    }

    public byte[] setEvenDenoiseMode(int mode) {
        byte[] data = new byte[]{};
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfLightSwitch(mode));

        return addCRC(data);
    }

    public byte[] querySmartLight() {
        byte[] data = new byte[]{-86, -20, -124, 0, 0};
        return addCRC(data);
    }

    public byte[] setSmartLight(int mode) {
        byte[] data = new byte[]{};
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfLightSwitch(mode));

        return addCRC(data);
    }

    public byte[] setSmartLight(int index, int mode) {
        // Index-aware light setter; the analytics event uses only mode.
        byte[] data = new byte[]{-86, -20, -123, 00, 0x00, (byte) index, (byte) mode};
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfLightSwitch(mode));

        return addCRC(data);
    }

    public byte[] queryBeepNew() {
        byte[] data = new byte[]{-86, -20, -122, 0, 0};
        return addCRC(data);
    }

    public byte[] setBeepNew(int index, byte subIndex, int volume) {
        // Byte 4 is preset to 3, matching the three payload bytes index, subIndex and volume; in
        // new mode addCRC rewrites bytes 3 and 4 with that same length.
        byte[] data = new byte[]{-86, -20, -121, 00, 0x03, (byte) index, subIndex, (byte) volume};
        return addCRC(data);
    }

    public byte[] finishBeepDataTransfer(int result) {
        byte[] data = new byte[]{-86, -20, -118, 0, 0, (byte) result};
        return addCRC(data);
    }

    public byte[] disconnectA2DP() {
        byte[] data = new byte[]{};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", "");

        return addCRC(data);
    }

    public byte[] setShake(byte rr) {
        // rr is already a byte, so it is written without conversion in both layouts.
        byte[] data = new byte[]{-86, 2, -39, rr};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -39, 0, 0, rr};
        }
        return addCRC(data);
    }

    public byte[] shake() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    public byte[] closeDevice() {
        byte[] data = new byte[]{};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", "");

        return addCRC(data);
    }

    public byte[] repair2() {
        byte[] data = new byte[]{};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", "");

        return addCRC(data);
    }

    public byte[] queryOneToTwo() {
        byte[] data = new byte[]{-86, -20, 124, 0, 0};
        return addCRC(data);
    }

    public byte[] setOneToTwoStatus(int status) {
        byte[] data = new byte[]{-86, -20, 125, 0, 0, (byte) status};
        return addCRC(data);
    }

    public byte[] setOneToTwoStatusNew(int index, int status) {
        // Five-byte header in every mode, with index and status truncated to one byte each.
        byte[] data = new byte[]{-86, -20, 125, 00, 0x00, (byte) index, (byte) status};
        return addCRC(data);
    }

    /**
     * 添加CRC校验
     */
    public byte[] setProductLightTurnOffColor(int type, int color) {
        // Both layouts place a fixed 1 before color and type. Analytics receives color through the
        // light-switch mapping, not type.
        byte[] data = new byte[]{-86, 4, 96, 1, (byte) color, (byte) type};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 96, 00, 0x00, 1, (byte) color, (byte) type};
            Z.Log(TAG, "setEarmuffSwitch_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfLightSwitch(color));

        return addCRC(data);
    }

    /**
     * 添加CRC校验
     */
    public byte[] queryProductLightTurnOffColor() {
        byte[] data = new byte[]{-86, 1, 95};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 95, 0, 0};
        }
        return addCRC(data);
    }

    /**
     * 添加CRC校验
     */
    public byte[] queryElectricity() {
        byte[] data = new byte[]{-86, 1, (byte) 0xD0};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xD0, 0, 0};
        }

        return addCRC(data);
    }

    /**
     * 添加CRC校验
     */
    public byte[] openTimerClose(int rr) {
        // The 16-bit time value is split big-endian: rr = 1800 (0x0708) gives bytes 0x07 then
        // 0x08, and bits above 16 are dropped by the masks.
        byte[] data = new byte[]{-86, 3, -47, (byte) (rr >> 8 & 0xff), (byte) (rr & 0xff)};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -47, 00, 00, (byte) (rr >> 8 & 0xff), (byte) (rr & 0xff)};
            Z.Log(TAG, "openTimerClose_data:" + MyUtils.Bytes2HexString(data));
        }

        // Analytics receives the full int rr, before any truncation.
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getTimerClose(rr));

        return addCRC(data);
    }

    /**
     * 添加CRC校验
     */
    public byte[] cancelTimerClose() {
        byte[] data = new byte[]{-86, 1, -46};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -46, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] queryAmbientLightTime() {
        byte[] data = new byte[]{-86, 1, 105};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 105, 0, 0};
        }

        return addCRC(data);
    }

    /**
     * 添加CRC校验
     */
    public byte[] setAmbientLight(int pattern, int brightness) {
        // pattern and brightness are each truncated to one byte, in the same order in both
        // layouts.
        byte[] data = new byte[]{-86, 3, 112, (byte) pattern, (byte) brightness};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 112, 0, 0, (byte) pattern, (byte) brightness};
        }
        return addCRC(data);
    }

    /**
     * 添加CRC校验
     */
    public byte[] queryTimerClose() {
        byte[] data = new byte[]{-86, 1, -45};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -45, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] queryHearingProtection() {
        byte[] data = new byte[]{-86, 1, 115};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 115, 0, 0};
        }
        return addCRC(data);
    }

    public byte[] openHearingProtection(boolean rr) {
        // true is sent as 1 and false as 0; the same mapping is used by the other boolean setters
        // below.
        byte[] data = new byte[]{-86, 2, 116, (byte) (rr ? 1 : 0)};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 116, 0, 0, (byte) (rr ? 1 : 0)};
        }
        BuryPointUtilKt.uploadBuryPointOfFunc("", rr ? "" : "");

        return addCRC(data);
    }

    public byte[] queryDeviceModel() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    public byte[] queryDevicPEQ() {
        byte[] data = new byte[]{-86, 1, (byte) 0xD5};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xD5, 0, 0};
        }

        return addCRC(data);
    }


    public byte[] controllNoAudioOff(boolean rr) {
        byte[] data = new byte[]{-86, 2, (byte) 0xD6, (byte) (rr ? 1 : 0)};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xD6, 0, 0, (byte) (rr ? 1 : 0)};
        }
        return addCRC(data);
    }

    public byte[] getNoAudioAutoOffState() {
        byte[] data = new byte[]{-86, 1, (byte) 0xD7};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xD7, 0, 0};
        }
        return addCRC(data);
    }


    public byte[] getDeviceFunction() {
        byte[] data = new byte[]{-86, 1, (byte) 0xD8};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, (byte) 0xD8, 0, 0};
        }
        return addCRC(data);
    }

    public byte[] queryBeep() {
        byte[] data = new byte[]{-86, -20, 110, 0, 0};

        return addCRC(data);
    }

    /**
     * setType is used only for the analytics call and never reaches the device; pattern and
     * brightness are the two payload bytes, and only the five-byte header layout exists.
     */
    public byte[] setBeep(String setType, int pattern, int brightness) {


        byte[] data = new byte[]{-86, -20, 111, 00, 0x00, (byte) pattern, (byte) brightness};
        BuryPointUtilKt.uploadBuryPointOfFunc("小黄人耳机提示音设置", BuryPointUtilKt.getBeepLevelOfMin(setType, brightness));


        return addCRC(data);
    }

    public byte[] resetBeep(int pattern) {
        byte[] data = new byte[]{-86, -20, 113, 00, 00, (byte) pattern};

        return addCRC(data);
    }

    public byte[] startSppOTA() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    public byte[] endSppOTA() {
        BuryPointUtilKt.uploadBuryPointOfFunc("", "");
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    public byte[] startSppOTA5_0() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    /**
     * Legacy OTA start frame of 13 bytes. Byte 0 is -2 and bytes 1 to 2 come from
     * MyUtils.shortToByteLittle(10). Byte 3 is 0x11, bytes 4 to 7 hold fileSize from
     * MyUtils.intToBytesLittle, bytes 8 to 10 hold the stored device version, and bytes 11 to 12
     * hold mtuSize.
     */
    public byte[] startSppOTA5WithFileSize(int fileSize) {
        byte[] data = new byte[13];
        byte data1[] = new byte[]{-2, 0x00, 0x00, 0x11};
        byte time[] = MyUtils.shortToByteLittle(10);

        // The two zero placeholders in data1 are overwritten by the helper's two bytes before
        // data1 is copied to the front of data.
        System.arraycopy(time, 0, data1, 1, 2);
        System.arraycopy(data1, 0, data, 0, 4);

        byte[] fileSizeA = MyUtils.intToBytesLittle(fileSize);

        System.arraycopy(fileSizeA, 0, data, 4, 4);

        Log.i(TAG, "fileSizeA:" + MyUtils.Bytes2HexString(fileSizeA));


        // The version string from shared preferences is split on dots. Each part goes through
        // Integer.valueOf, and only byte 0 of the helper's result is kept, so each part
        // contributes one byte. Fewer than three parts leave trailing zeros; a fourth part indexes
        // past the 3-byte array, and a non-numeric part throws NumberFormatException.
        String versionStr = SharedPreferencesManager.getString(ConstantUtil.INSTANCE.getKEY_DEVICEVERSION());

        Log.i("CommandData", "startSppOTA5WithFileSize_versionStr:" + versionStr);
        String[] versionStrSplits = versionStr.split("\\.");
        byte[] versionStrSplitsA = new byte[3];
        for (int i = 0; i < versionStrSplits.length; i++) {
            byte tmp[] = MyUtils.shortToByteLittle(Integer.valueOf(versionStrSplits[i]));
            System.arraycopy(tmp, 0, versionStrSplitsA, i, 1);

            Log.i(TAG, "" + MyUtils.Bytes2HexString(versionStrSplitsA));
        }
        // The three version bytes land at offset 8 (4 + 4) and the two MTU bytes at offset 11,
        // filling the 13-byte array exactly.
        System.arraycopy(versionStrSplitsA, 0, data, 4 + fileSizeA.length, 3);

        byte[] mtuSizeA = MyUtils.shortToByteLittle(mtuSize);
        System.arraycopy(mtuSizeA, 0, data, 4 + fileSizeA.length + 3, 2);

        BuryPointUtilKt.uploadBuryPointOfFunc("", "");

        return addCRC(data);
    }


    /**
     * Entry point for the newer OTA start frame, using the current firmware bean from OTAHelper.
     * When upgradeType keeps its initial value, which also happens for a null bean, it builds the
     * 23-byte mixed frame from the header bytes in data1. Any other type gets the 14-byte Type1
     * frame.
     */
    public byte[] startSppNewOTA5WithFileSize(int fileSize, byte[] data1) {
        FirmwareVersionBeanNew firmwareVersionBeanNew = OTAHelper.INSTANCE.getCurrentFirmwareVersionBeanNew();
        String upgradeType = "";
        if(firmwareVersionBeanNew != null){
            upgradeType = firmwareVersionBeanNew.getType();
        }

        Log.e(TAG,"" + upgradeType);
        if ("".equals(upgradeType)) {
            // data1 must hold at least 13 bytes: bytes 5 to 8 are read as the MCU image length and
            // bytes 9 to 12 as the Bluetooth image length, each converted by MyUtils.byte2Int.
            byte[] mcuLength = new byte[4];
            System.arraycopy(data1, 5, mcuLength, 0, 4);
            int lengthMcu = MyUtils.byte2Int(mcuLength);
            Log.d(TAG, "" + lengthMcu);

            byte[] btUpdateLength = new byte[4];
            System.arraycopy(data1, 9, btUpdateLength, 0, 4);
            int lengthBt = MyUtils.byte2Int(btUpdateLength);
            Log.d(TAG, "" + lengthBt);


            // These lengths are stored in OTAHelper as a side effect of building the frame, so
            // calling this method changes shared OTA state even if the frame is never sent.
            OTAHelper.INSTANCE.setOtaMcuLength(lengthMcu);
            OTAHelper.INSTANCE.setOtaMixUpdateLength(lengthMcu + lengthBt);
            Log.w(TAG, "bugly-startSppNewOTA5WithFileSize: mixLength： " + OTAHelper.INSTANCE.getOtaMixUpdateLength());

            // Each dot-separated target version part is parsed with Byte.parseByte, so it must lie
            // in -128 to 127. More than three parts overrun the 3-byte array and fewer leave
            // trailing zeros. Example: "2.10.5" gives {2, 10, 5}.
            String versionStr = OTAHelper.INSTANCE.getTargetVersion();
            Log.w("CommandData", "bugly-startSppNewOTA5WithFileSize_versionStr:" + versionStr);
            String[] versionStrSplits = versionStr.split("\\.");
            byte[] versionStrSplitsA = new byte[3];
            for (int i = 0; i < versionStrSplits.length; i++) {
                versionStrSplitsA[i] = Byte.parseByte(versionStrSplits[i]);
            }

            Log.w(TAG, "" + Arrays.toString(versionStrSplitsA));
            Log.i(TAG, "" + MyUtils.Bytes2HexString(versionStrSplitsA));

            return startSppNewOTA5WithFileSizeNew(fileSize, versionStrSplitsA, mcuLength, btUpdateLength);
        } else {
            return startSppNewOTA5WithFileSizeType1(fileSize);
        }
    }

    /**
     * 14-byte frame: a five-byte header whose length bytes come from MyUtils.shortToByteBig(9),
     * then fileSize at offsets 5 to 8, three version bytes at 9 to 11 and mtuSize at 12 to 13. The
     * 9 equals 4 + 3 + 2 payload bytes, the same value addCRC writes again in new mode (14 minus
     * 5).
     */
    private byte[] startSppNewOTA5WithFileSizeType1(int fileSize) {
        byte[] data = new byte[14];
        byte data1[] = new byte[]{-86, -20, 0x11, 0x00, 0x00};
        byte time[] = MyUtils.shortToByteBig(9);
        System.arraycopy(time, 0, data1, 3, 2);
        System.arraycopy(data1, 0, data, 0, 5);

        byte[] fileSizeA = MyUtils.intToBytesBig(fileSize);
        System.arraycopy(fileSizeA, 0, data, 5, 4);
        Log.i(TAG, "fileSizeA:" + MyUtils.Bytes2HexString(fileSizeA));

        // Same version parsing as the mixed frame: Byte.parseByte per dot-separated part, at most
        // three parts.
        String versionStr = OTAHelper.INSTANCE.getTargetVersion();
        Log.i(TAG, "startSppNewOTA5WithFileSize_versionStr:" + versionStr);
        String[] versionStrSplits = versionStr.split("\\.");
        byte[] versionStrSplitsA = new byte[3];
        for (int i = 0; i < versionStrSplits.length; i++) {
            versionStrSplitsA[i] = Byte.parseByte(versionStrSplits[i]);
        }
        Log.w(TAG, "" + Arrays.toString(versionStrSplitsA));
        Log.i(TAG, "" + MyUtils.Bytes2HexString(versionStrSplitsA));
        System.arraycopy(versionStrSplitsA, 0, data, 5 + fileSizeA.length, 3);

        byte[] mtuSizeA = MyUtils.shortToByteBig(mtuSize);
        System.arraycopy(mtuSizeA, 0, data, 5 + fileSizeA.length + 3, 2);

        Log.w(TAG, "startSppNewOTA5WithFileSize_final_data:" + MyUtils.Bytes2HexString(data));
        BuryPointUtilKt.uploadBuryPointOfFunc("", "");
        return addCRC(data);
    }


    /**
     * 23-byte mixed frame: header length from shortToByteBig(18), fileSize at 5 to 8, version at 9
     * to 11 and mtuSize at 12 to 13. A fixed 1 sits at 14, the MCU length at 15 to 18 and the
     * Bluetooth length at 19 to 22. 18 = 4 + 3 + 2 + 1 + 4 + 4, matching the 23 minus 5 that
     * addCRC writes in new mode. The arrays must be 3, 4 and 4 bytes long for these offsets to
     * hold.
     */
    public byte[] startSppNewOTA5WithFileSizeNew(int fileSize, byte[] versionStrSplitsA, byte[] mcuLength, byte[] btUpdateLength) {
        byte[] data = new byte[23];
        byte data1[] = new byte[]{-86, -20, 0x11, 0x00, 0x00};
        byte time[] = MyUtils.shortToByteBig(18);
        System.arraycopy(time, 0, data1, 3, 2);
        System.arraycopy(data1, 0, data, 0, 5);

        byte[] fileSizeA = MyUtils.intToBytesBig(fileSize);
        System.arraycopy(fileSizeA, 0, data, 5, 4);
        Log.i(TAG, "bugly-fileSizeA:" + MyUtils.Bytes2HexString(fileSizeA));


        Log.i(TAG, "" + MyUtils.Bytes2HexString(versionStrSplitsA));

        System.arraycopy(versionStrSplitsA, 0, data, 5 + fileSizeA.length, 3);

        byte[] mtuSizeA = MyUtils.shortToByteBig(mtuSize);
        System.arraycopy(mtuSizeA, 0, data, 5 + fileSizeA.length + versionStrSplitsA.length, 2);

        // The offsets below add 1 for this byte, which is why the MCU length starts at 5 + 4 + 3 +
        // 1 + 2 = 15.
        data[14] = 1;

        System.arraycopy(mcuLength, 0, data, 5 + fileSizeA.length + versionStrSplitsA.length + 1 + mtuSizeA.length, 4);
        System.arraycopy(btUpdateLength, 0, data, 5 + fileSizeA.length + versionStrSplitsA.length + 1 + mtuSizeA.length + mcuLength.length, 4);

        Log.w(TAG, "bugly-startSppNewOTA5WithFileSize_final_data:" + MyUtils.Bytes2HexString(data));
        BuryPointUtilKt.uploadBuryPointOfFunc("", "");
        return addCRC(data);
    }

    public byte[] twsState() {
        byte[] data = new byte[]{-86, 1, -14};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -14, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] twsDblclickFunction() {
        byte[] data = new byte[]{};

        return addCRC(data);
    }

    /**
     * Legacy layout only, whatever isNewBleProxy is, with three payload bytes tag, L and R.
     */
    public byte[] twsDblclickSet(int tag, int L, int R) {
        byte[] data = new byte[]{-86, 4, -15, (byte) tag, (byte) L, (byte) R};

        return addCRC(data);
    }

    public byte[] getSteps() {
        byte[] data = new byte[]{};

        return addCRC(data);
    }

    public byte[] startStep() {
        byte[] data = new byte[]{};

        return addCRC(data);
    }

    public byte[] stopStep() {
        byte[] data = new byte[]{};

        return addCRC(data);
    }

    public byte[] clearStep() {
        byte[] data = new byte[]{};

        return addCRC(data);
    }

    public byte[] setLed(boolean rr) {
        byte[] data = new byte[]{-86, 2, -8, (byte) (rr ? 1 : 0)};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -8, 0, 0, (byte) (rr ? 1 : 0)};
        }

        return addCRC(data);
    }

    public byte[] getLed() {
        byte[] data = new byte[]{-86, 1, -9};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -9, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] getSound() {
        byte[] data = new byte[]{-86, 1, -7};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -7, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setSound(boolean rr) {
        byte[] data = new byte[]{-86, 2, -6, (byte) (rr ? 1 : 0)};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -6, 0, 0, (byte) (rr ? 1 : 0)};
        }

        return addCRC(data);
    }

    public byte[] getSoundSpatialization() {
        byte[] data = new byte[]{-86, 1, 108};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 108, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setSoundSpatialization(boolean rr) {
        byte[] data = new byte[]{-86, 2, 109, (byte) (rr ? 1 : 0)};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 109, 0, 0, (byte) (rr ? 1 : 0)};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", rr ? "" : "");

        return addCRC(data);
    }

    public byte[] getKnock() {
        byte[] data = new byte[]{-86, 1, -3};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -3, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setKnock(int rr) {
        // Analytics receives rr as a decimal string, not the truncated byte.
        byte[] data = new byte[]{-86, 2, -2, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -2, 00, 00, (byte) rr};
            Z.Log(TAG, "setKnock_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", String.valueOf(rr));

        return addCRC(data);
    }

    public byte[] setKnock(int index, int rr) {
        // The legacy frame carries index too, so its second byte is 3; analytics receives only rr.
        byte[] data = new byte[]{-86, 3, -2, (byte) index, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -2, 00, 00, (byte) index, (byte) rr};
            Z.Log(TAG, "setKnock_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", String.valueOf(rr));

        return addCRC(data);
    }

    public byte[] getVoiceState() {
        byte[] data = new byte[]{-86, 1, 3};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 3, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setVoiceState(boolean rr) {
        byte[] data = new byte[]{-86, 2, 4, (byte) (rr ? 1 : 0)};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 4, 0, 0, (byte) (rr ? 1 : 0)};
        }

        return addCRC(data);
    }

    public byte[] getInearState() {
        byte[] data = new byte[]{-86, 1, -5};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -5, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] queryAudioDecoding() {
        byte[] data = new byte[]{-86, 1, 104};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 104, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setInearState(int rr) {
        // Both layouts place a fixed 1 before rr; analytics maps rr through getInearCheckState.
        byte[] data = new byte[]{-86, 3, -4, 1, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -4, 00, 00, 1, (byte) rr};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getInearCheckState(rr));

        return addCRC(data);
    }

    public byte[] setInearStateNew(int index, int rr) {
        // index only reaches the new-layout frame; the legacy frame keeps the fixed 1.
        byte[] data = new byte[]{-86, 3, -4, 1, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -4, 00, 00, (byte) index, (byte) rr};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getInearCheckState(rr));

        return addCRC(data);
    }

    public byte[] getDblclick(int side) {
        byte[] data = new byte[]{-86, 2, -16, (byte) side};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -16, 00, 00, (byte) side};
            Z.Log(TAG, "setVoiceLevel_data:" + MyUtils.Bytes2HexString(data));
        }

        return addCRC(data);
    }


    /**
     * Analytics receives side, rr and 0 as the third value; the three-argument overload passes its
     * eq there instead.
     */
    public byte[] setDblclick(int side, int rr) {
        byte[] data = new byte[]{-86, 3, -15, (byte) side, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -15, 00, 00, (byte) side, (byte) rr};
            Z.Log(TAG, "setVoiceLevel_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getControlSettingFunOfEq(side, rr, 0));

        return addCRC(data);
    }

    public byte[] setDblclick(int side, int rr, int eq) {
        byte[] data = new byte[]{-86, 4, -15, (byte) side, (byte) rr, (byte) eq};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -15, 00, 00, (byte) side, (byte) rr, (byte) eq};
            Z.Log(TAG, "setVoiceLevel_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getControlSettingFunOfEq(side, rr, eq));

        return addCRC(data);
    }

    /**
     * Legacy layout only, whatever isNewBleProxy is. rr is widened back to int for analytics, so a
     * byte -1 is reported as -1, not 255.
     */
    public byte[] setDblclickForByte(int side, byte rr) {
        byte[] data = new byte[]{-86, 3, -15, (byte) side, rr};

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getControlSettingFunOfEq(side, rr, 0));

        return addCRC(data);
    }


    public byte[] clearPairRecord() {
        byte[] data = new byte[]{};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{};
        }

        return addCRC(data);
    }

    public byte[] getVoiceLevel() {
        byte[] data = new byte[]{-86, 1, 5};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 5, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setVoiceLevel(int rr) {
        byte[] data = new byte[]{-86, 2, 6, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 6, 00, 00, (byte) rr};
            Z.Log(TAG, "setVoiceLevel_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", String.valueOf(rr));

        return addCRC(data);
    }


    public byte[] getGameState() {
        byte[] data = new byte[]{-86, 1, 8};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 8, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] getFwindDryness() {
        byte[] data = new byte[]{-86, 1, 92};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 92, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] getEarmuffSwitch() {
        byte[] data = new byte[]{-86, 1, 90};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 90, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setEarmuffSwitch(int rr) {
        // A fixed 1 precedes rr in both layouts; analytics distinguishes rr == 1 from every other
        // value.
        byte[] data = new byte[]{-86, 3, 91, 1, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 91, 0, 0, 1, (byte) rr};
            Z.Log(TAG, "setEarmuffSwitch_data:" + MyUtils.Bytes2HexString(data));
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", rr == 1 ? "" : "");

        return addCRC(data);
    }

    public byte[] setFwindDryness(boolean rr) {
        byte[] data = new byte[]{-86, 2, 93, (byte) (rr ? 1 : 0)};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 93, 0, 0, (byte) (rr ? 1 : 0)};
        }

        return addCRC(data);
    }

    public byte[] setGameState(boolean rr) {
        byte[] data = new byte[]{-86, 2, 9, (byte) (rr ? 1 : 0)};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 9, 0, 0, (byte) (rr ? 1 : 0)};
            Z.Log(TAG, "setGameState_data:" + MyUtils.Bytes2HexString(data));
        }

        // Analytics gets scene byte 1 for true and 0 for false, the same value written into the
        // frame.
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfScene(rr ? (byte) 0x01 : (byte) 0x00));

        return addCRC(data);
    }

    public byte[] setSceneModeState(int rr) {
        // Uses the same command byte 9 as setGameState but writes rr directly, so values other
        // than 0 and 1 can be sent.
        byte[] data = new byte[]{-86, 2, 9, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 9, 00, 00, (byte) rr};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfScene(rr));

        return addCRC(data);
    }

    public byte[] setSceneModeState(int index, int rr) {
        // Always the five-byte header, with index before rr.
        byte[] data = new byte[]{-86, -20, 9, 00, 00, (byte) index, (byte) rr};

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfScene(rr));

        return addCRC(data);
    }

    public byte[] setLowLatency(int rr) {
        byte[] data = new byte[]{-86, 2, 9, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{};
            Z.Log(TAG, "setGameState_data:" + MyUtils.Bytes2HexString(data));
        }

        return addCRC(data);
    }

    public byte[] setMovieState(boolean rr) {
        byte[] data = new byte[]{};

        return addCRC(data);
    }

    public byte[] recoverDevice() {
        byte[] data = new byte[]{};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{};
        }

        return addCRC(data);
    }

    public byte[] queryInputSource() {
        byte[] data = new byte[]{-86, -20, 97, 0, 0};

        return addCRC(data);
    }

    public byte[] setInputSource(int index, int rr) {
        // Analytics receives both index and rr, before truncation to bytes.
        byte[] data = new byte[]{-86, -20, 98, 00, 00, (byte) index, (byte) rr};

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfInputSource(index, rr));

        return addCRC(data);
    }

    public byte[] querySpeakerVolumn() {
        byte[] data = new byte[]{-86, -20, 102, 0, 0};
        return addCRC(data);
    }

    /**
     * rr above 127 wraps to a negative Java byte, but the low 8 bits go out unchanged, so 200 is
     * sent as 0xC8.
     */
    public byte[] setSpeakerVolumn(int rr) {
        Log.d(TAG, "setSpeakerVolumn_progress:" + rr);
        byte[] data = new byte[]{-86, -20, 103, 0, 0, (byte) rr};
        return addCRC(data);
    }

    public byte[] startCompactnessCheck() {
        byte[] data = new byte[]{-86, -20, 0x26, 0, 0};
        return addCRC(data);
    }

    public byte[] endCompactnessCheck() {
        byte[] data = new byte[]{};
        return addCRC(data);
    }

    public byte[] queryLHDCState() {
        byte[] data = new byte[]{-86, 1, 55};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 55, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] setLHDCState(int rr) {
        byte[] data = new byte[]{-86, 2, 56, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 56, 0, 0, (byte) rr};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getLHDCState(rr));

        return addCRC(data);
    }

    /**
     * Always the five-byte header, even when isNewBleProxy is false; the analytics mapping matches
     * setLHDCState.
     */
    public byte[] setLHDCState_dp(int rr) {
        byte[] data = new byte[]{-86, -20, 56, 0, 0, (byte) rr};

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getLHDCState(rr));

        return addCRC(data);
    }

    public byte[] queryLDACState() {
        byte[] data = new byte[]{-86, 1, 72};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 72, 0, 0};
        }

        return addCRC(data);
    }

    public byte[] queryLDACAndLHDCState() {
        byte[] data = new byte[]{};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -111, 0, 0};
        }

        return addCRC(data);
    }

    /**
     * The three-byte payload (index, part1, part2) is built only when isNewBleProxy is set.
     */
    public byte[] setLDACAndLHDCState(int index, int part1, int part2) {
        byte[] data = new byte[]{};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, -110, 00, 00, (byte) index, (byte) part1, (byte) part2};
        }
        return addCRC(data);
    }


    /**
     * Same command byte as setLDACAndLHDCState with a two-byte payload.
     */
    public byte[] setLDACAndLHDCState1(int index, int part1) {
        byte[] data = new byte[]{};

        if (DormerioApplication.isNewBleProxy) {

            data = new byte[]{-86, -20, -110, 00, 00, (byte) index, (byte) part1};
        }
        return addCRC(data);
    }

    public byte[] setLDACState(int rr) {
        byte[] data = new byte[]{-86, 2, 73, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 73, 0, 0, (byte) rr};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("LDAC", BuryPointUtilKt.getLDACState(rr));

        return addCRC(data);
    }

    /**
     * Legacy layout only, whatever isNewBleProxy is.
     */
    public byte[] getMyEq() {
        byte[] data = new byte[]{-86, 1, 0x12};

        return addCRC(data);
    }

    /**
     * Requires exactly 40 bytes. Any other length returns 45 zero bytes without going through
     * addCRC, the size a valid legacy frame reaches after its two checksum bytes (43 + 2). The
     * header value 0x29 (41) counts the command byte plus the 40 payload bytes.
     */
    public byte[] setMyEqGroup(byte[] con) {
        if (con.length != 40) {
            return new byte[45];
        }

        byte[] data = new byte[43];

        data[0] = (byte) 0xAA;
        data[1] = 0x29;
        data[2] = 0x15;


        // The loop skips the three header positions and copies con[0..39] into data[3..42].
        for (int i = 0; i < 43; i++) {
            if (i > 2) {
                data[i] = con[i - 3];
            }
        }
        return addCRC(data);

    }

    /**
     * rr == -1 means no extra byte, so the frame ends after index; any other rr adds one byte.
     * subName is sent only to analytics.
     */
    public byte[] startFileTransferOfAmbientLight(int index, String subName, int rr) {
        byte[] data = new byte[]{-86, -20, 121, 00, 00, (byte) index};
        if (rr != -1) {
            data = new byte[]{-86, -20, 121, 00, 00, (byte) index, (byte) rr};
        }

        BuryPointUtilKt.uploadBuryPointOfFunc("", subName);

        return addCRC(data);
    }

    /**
     * Wraps an ambient-light data chunk in the five-byte header. In new mode addCRC writes
     * packetArray.length into bytes 3 to 4 and XORs the chunk when EncryptWay is 0x10. An empty
     * chunk leaves a five-byte frame with length bytes 0.
     */
    public byte[] sendAmbDataToDevice(byte[] packetArray) {
        byte[] dataHead = new byte[]{-86, -20, 122, 0, 0};
        byte[] data = new byte[packetArray.length + 5];
        Log.i(TAG, "sendAmbDataToDevice: " + MyUtils.Bytes2HexString(packetArray));
        System.arraycopy(dataHead, 0, data, 0, 5);
        System.arraycopy(packetArray, 0, data, 0 + 5, packetArray.length);
        return addCRC(data);

    }

    /**
     * Same wrapping as sendAmbDataToDevice with command byte -119.
     */
    public byte[] sendBeepDataToDevice(byte[] packetArray) {
        byte[] dataHead = new byte[]{-86, -20, -119, 0, 0};
        byte[] data = new byte[packetArray.length + 5];
        Log.i(TAG, "sendAmbDataToDevice: " + MyUtils.Bytes2HexString(packetArray));
        System.arraycopy(dataHead, 0, data, 0, 5);
        System.arraycopy(packetArray, 0, data, 0 + 5, packetArray.length);
        return addCRC(data);

    }


    public byte[] finishAmbDataTransfer(int result) {
        byte[] data = new byte[]{-86, -20, 123, 0, 0, (byte) result};
        return addCRC(data);
    }

    public byte[] queryCustomLightinge() {

        byte[] data = new byte[]{-86, -20, 120, 0, 0};
        return addCRC(data);
    }

    /**
     * Legacy custom-EQ band setter: data is split into high and low bytes, so data = 300 (0x012C)
     * sends 0x01 then 0x2C. Values outside 16 bits lose their upper bits.
     */
    public byte[] setMyEq(int band, int type, int data) {

        byte[] dd = new byte[]{-86, 5, 19, (byte) band,
                (byte) (type),
                (byte) (data >> 8),
                (byte) (data & 0xFF)};

        return addCRC(dd);
    }

    public byte[] getCustomEq() {
        byte[] data = new byte[]{-86, 1, 0x43};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 0x43, 0, 0};
        }

        return addCRC(data);
    }

    /**
     * Wraps custom EQ bytes. New mode uses the five-byte header. Legacy mode uses a three-byte
     * header whose length byte is data.length + 1, counting the command byte, so a 10-byte table
     * gives 11.
     */
    public byte[] changeCustomEq(byte[] data) {
        byte[] dataHead = new byte[]{-86, -20, 0x46, 0, 0};
        byte[] final_data;

        if (DormerioApplication.isNewBleProxy) {
            final_data = new byte[data.length + 5];
            System.arraycopy(dataHead, 0, final_data, 0, 5);
            System.arraycopy(data, 0, final_data, 0 + 5, data.length);

            Z.Log(TAG, "setGameState_data:" + MyUtils.Bytes2HexString(dataHead));
        } else {
            dataHead = new byte[]{-86, (byte) (data.length + 1), 0x46};
            final_data = new byte[data.length + 3];
            System.arraycopy(dataHead, 0, final_data, 0, 3);
            System.arraycopy(data, 0, final_data, 0 + 3, data.length);
        }
        Z.Log(TAG, "changeCustomEq -- final_dataHex:" + MyUtils.Bytes2HexString(final_data) + ",final_data_size:" + final_data.length);

        return addCRC(final_data);
    }


    /**
     * Same two layouts as changeCustomEq, with command 0x47 and the name bytes as payload.
     */
    public byte[] saveEqName(byte[] nameData) {
        byte[] dataHead = new byte[]{-86, -20, 0x47, 0, 0};
        byte[] final_nameData;

        if (DormerioApplication.isNewBleProxy) {
            final_nameData = new byte[nameData.length + 5];
            System.arraycopy(dataHead, 0, final_nameData, 0, 5);
            System.arraycopy(nameData, 0, final_nameData, 0 + 5, nameData.length);
        } else {
            dataHead = new byte[]{-86, (byte) (nameData.length + 1), 0x47};
            final_nameData = new byte[nameData.length + 3];
            System.arraycopy(dataHead, 0, final_nameData, 0, 3);
            System.arraycopy(nameData, 0, final_nameData, 0 + 3, nameData.length);
        }

        return addCRC(final_nameData);
    }

    /**
     * A fixed 0 sits between modeIndex and the two big-endian bytes of modeType, so modeType
     * 0x0102 gives 0x01, 0x02. setSingalEqOf2 and setS3000SingalEq send the same fields without
     * that 0.
     */
    public byte[] setSingalEq(int modeIndex, int modeType, int enable, int rr) {//设置个性化EQ

        byte[] data = new byte[]{-86, 7, 68, (byte) modeIndex, 0, (byte) (modeType >> 8), (byte) (modeType & 0xFF), (byte) enable, (byte) rr};

        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 68, 00, 00, (byte) modeIndex, 0, (byte) (modeType >> 8), (byte) (modeType & 0xFF), (byte) enable, (byte) rr};
        }

        return addCRC(data);
    }

    public byte[] setSingalEqOf2(int modeIndex, int modeType, int enable) {//设置个性化EQ
        byte[] data = new byte[]{-86, -20, 68, 00, 00, (byte) modeIndex, (byte) (modeType >> 8), (byte) (modeType & 0xFF), (byte) enable};

        return addCRC(data);
    }

    public byte[] setS3000SingalEq(int modeIndex, int modeType, int enable) {//设置 S3000 中个性化EQ
        byte[] data = new byte[]{-86, -20, 68, 00, 00, (byte) modeIndex, (byte) (modeType >> 8), (byte) (modeType & 0xFF), (byte) enable};
        Z.Log(TAG, "setGameState_data:" + MyUtils.Bytes2HexString(data));

        return addCRC(data);
    }


    public byte[] resetCustomGroup() {//重置 恢复自定义数据
        byte[] data = new byte[]{-86, 1, 0x45};
        if (DormerioApplication.isNewBleProxy) {
            data = new byte[]{-86, -20, 0x45, 0, 0};
        }
        return addCRC(data);
    }

    /**
     * Legacy EQ reset with 24 payload bytes: con must hold at least 24 entries or the loop throws
     * ArrayIndexOutOfBoundsException. The header value 0x19 (25) is the command byte plus 24.
     */
    public byte[] resetMyEqGroup(byte[] con) {
        byte[] data = new byte[27];

        data[0] = (byte) 0xAA;
        data[1] = 0x19;
        data[2] = 0x45;

        for (int i = 0; i < 27; i++) {
            if (i > 2) {
                data[i] = con[i - 3];
            }

        }
        return addCRC(data);
    }

    public byte[] queryAmbientLight() {
        byte[] data = new byte[]{-86, -20, 106, 0, 0};
        return addCRC(data);
    }

    /**
     * rgb must have at least three entries; indexes 0 to 2 are copied in order. The analytics call
     * passes 255 as its last value.
     */
    public byte[] setAmbientLight(int index, int position, byte[] rgb, int brightnessIndex) {

        byte[] data = new byte[]{-86, -20, 107, 00, 00, (byte) index, (byte) position, rgb[0], rgb[1], rgb[2], (byte) brightnessIndex};

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfAmbLight(
                position,
                rgb,
                (byte) brightnessIndex,
                255));

        return addCRC(data);
    }

    public byte[] setAmbientLightOfNew_x(int index, int position, byte[] rgb, int brightnessIndex, int speedIndex) {
        Log.v(TAG, "setAmbientLightOfNew_x speed:" + speedIndex);
        // A speedIndex of -1 is written as byte -1 (0xFF); other values are truncated to their low
        // 8 bits.
        byte[] data = new byte[]{-86, -20, 107, 00, 00, (byte) index, (byte) position, rgb[0], rgb[1], rgb[2], (byte) brightnessIndex, speedIndex == -1 ? -1 : (byte) speedIndex};
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfAmbLight(
                position,
                rgb,
                (byte) brightnessIndex,
                speedIndex == -1 ? -1 : (byte) speedIndex));

        return addCRC(data);
    }

    /**
     * Same 12-byte layout as setAmbientLightOfNew_x, with command byte -101.
     */
    public byte[] setAmbientLightOfPickUp(int index, int position, byte[] rgb, int brightnessIndex, int speedIndex) {
        byte[] data = new byte[]{-86, -20, -101, 00, 00, (byte) index, (byte) position, rgb[0], rgb[1], rgb[2], (byte) brightnessIndex, speedIndex == -1 ? -1 : (byte) speedIndex};
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfAmbLight(
                position,
                rgb,
                (byte) brightnessIndex,
                speedIndex == -1 ? -1 : (byte) speedIndex));

        return addCRC(data);
    }


    /**
     * Int-colour overload: r, g and b are each truncated to a byte and also packed into a fresh
     * 3-byte array for analytics.
     */
    public byte[] setAmbientLightOfNew_x(int index, int position, int brightnessIndex, int speedIndex, int r, int g, int b) {
        Log.v(TAG, "setAmbientLightOfNew_x speed:" + speedIndex);
        byte[] data = new byte[]{-86, -20, 107, 00, 00, (byte) index, (byte) position, (byte) r, (byte) g, (byte) b, (byte) brightnessIndex, speedIndex == -1 ? -1 : (byte) speedIndex};
        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfAmbLight(
                position,
                new byte[]{(byte) r, (byte) g, (byte) b},
                (byte) brightnessIndex,
                speedIndex == -1 ? -1 : (byte) speedIndex));

        return addCRC(data);
    }

    /**
     * The frame always carries three zero colour bytes; the local r, g and b exist only to build
     * the matching zero array for analytics.
     */
    public byte[] setFixedAmbientLightColor(int index, int position, int brightnessIndex) {
        Log.d(TAG, "setFixedAmbientLightColor arrayIndex:" + index + ",lightIndex:" + position + ",brightness:" + brightnessIndex);
        byte r = 0x00;
        byte g = 0x00;
        byte b = 0x00;
        byte[] data = new byte[]{-86, -20, 107, 00, 00, (byte) index, (byte) position, 0x00, 0x00, 0x00, (byte) brightnessIndex};


        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfAmbLight(position, new byte[]{r, g, b}, (byte) brightnessIndex, 255));

        return addCRC(data);
    }

    public byte[] setFixedAmbientLightColorOfNew_x(int index, int position, int brightnessIndex, byte[] rgb, int speedIndex) {
        Log.d(TAG, "setFixedAmbientLightColorOfNew_x arrayIndex:" + index + ",lightIndex:" + position + ",brightness:" + brightnessIndex + ",speed:" + speedIndex);

        byte[] data = new byte[]{-86, -20, 107, 00, 00, (byte) index, (byte) position, rgb[0], rgb[1], rgb[2], (byte) brightnessIndex,
                speedIndex == -1 ? -1 : (byte) speedIndex};

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfAmbLight(position, rgb, (byte) brightnessIndex,
                speedIndex == -1 ? -1 : (byte) speedIndex));
        return addCRC(data);
    }

    /**
     * 13-byte form: after brightness come auroraBrightindex (-1 written as 0xFF) and speedIndex.
     * Analytics receives auroraBrightindex as its last value, not speedIndex.
     */
    public byte[] setFixedAmbientLightColorOfM30SW(int index, int position, int brightnessIndex, byte[] rgb, int auroraBrightindex, int speedIndex) {
        Log.d(TAG, "setFixedAmbientLightColorOfM30SW arrayIndex:" + index + ",lightIndex:" + position + ",brightness:" + brightnessIndex + ",speed:" + auroraBrightindex + ",mode:" + speedIndex);

        byte[] data = new byte[]{-86, -20, 107, 00, 00, (byte) index, (byte) position, rgb[0], rgb[1], rgb[2], (byte) brightnessIndex,
                auroraBrightindex == -1 ? -1 : (byte) auroraBrightindex, (byte) speedIndex
        };

        BuryPointUtilKt.uploadBuryPointOfFunc("", BuryPointUtilKt.getSpecificFuncOfAmbLight(position, rgb, (byte) brightnessIndex,
                auroraBrightindex == -1 ? -1 : (byte) auroraBrightindex));
        return addCRC(data);
    }

    public byte[] resetAmbientLight(int index, int position) {

        byte[] data = new byte[]{-86, -20, 114, 00, 00, (byte) index, (byte) position};
        return addCRC(data);
    }


    public byte[] resetPickUpLight(int index, int position) {
        byte[] data = new byte[]{-86, -20, -100, 00, 00, (byte) index, (byte) position};
        return addCRC(data);
    }

    /**
     * timeArray is appended after the five-byte header with no size check; analytics receives its
     * hex form.
     */
    public byte[] setTimeCalibration(byte[] timeArray) {
        byte[] dataHead = new byte[]{-86, -20, 119, 0, 0};
        byte[] final_nameData = new byte[timeArray.length + 5];
        System.arraycopy(dataHead, 0, final_nameData, 0, 5);
        System.arraycopy(timeArray, 0, final_nameData, 0 + 5, timeArray.length);
        BuryPointUtilKt.uploadBuryPointOfFunc("", MyUtils.Bytes2HexString(timeArray));
        return addCRC(final_nameData);
    }

    /**
     * hour fills the final byte after timeArray, making the frame one byte longer than the
     * single-argument overload's.
     */
    public byte[] setTimeCalibration(byte[] timeArray, int hour) {
        byte[] dataHead = new byte[]{-86, -20, 119, 0, 0};
        byte[] final_nameData = new byte[timeArray.length + 5 + 1];
        System.arraycopy(dataHead, 0, final_nameData, 0, 5);
        System.arraycopy(timeArray, 0, final_nameData, 0 + 5, timeArray.length);
        final_nameData[final_nameData.length - 1] = (byte) hour;
        BuryPointUtilKt.uploadBuryPointOfFunc("", MyUtils.Bytes2HexString(timeArray));
        return addCRC(final_nameData);

    }


    /**
     * Each of the five fields is truncated to one byte, in parameter order.
     */
    public byte[] setTimeCalibration(int hour, int min, int sec, int zoneType, int switchType) {
        byte[] data = new byte[]{-86, -20, 119, 00, 00,
                (byte) hour,
                (byte) min,
                (byte) sec,
                (byte) zoneType,
                (byte) switchType};

        return addCRC(data);
    }

    /**
     * The Boolean is auto-unboxed, so a null isOpen throws NullPointerException;
     * setSoundPickupEnable behaves the same way.
     */
    public byte[] queryChargingPort(Boolean isOpen) {
        byte[] dataArray = new byte[]{-86, -20, 126, 0, 0, (byte) (isOpen ? 1 : 0)};
        return addCRC(dataArray);
    }

    public byte[] querySmartLight(Boolean isOpen) {
        byte[] dataArray = new byte[]{};
        return addCRC(dataArray);
    }

    public byte[] enableHeadTracking(Boolean isEnable) {
        byte[] dataArray = new byte[]{};
        return addCRC(dataArray);
    }

    public byte[] calibrateHeadTracking() {
        byte[] dataArray = new byte[]{};
        return addCRC(dataArray);
    }

    public byte[] sportsStatusChange(int changeId) {
        Log.d(TAG, "sportsStatusChange: " + changeId);
        // changeId is truncated to one byte; the log line records the full int.
        byte[] dataArray = new byte[]{-86, -20, -13, 00, 00, (byte) changeId};
        return addCRC(dataArray);
    }

    public byte[] sportsStatusQuery() {
        byte[] data = new byte[]{-86, -20, -12, 0, 0};
        return addCRC(data);
    }


    public byte[] querySoundPickupEnable() {
        byte[] dataArray = new byte[]{-86, -20, -104, 0, 0};
        return addCRC(dataArray);
    }

    public byte[] setSoundPickupEnable(Boolean isOn) {
        byte[] dataArray = new byte[]{-86, -20, -103, 0, 0, (byte) (isOn ? 1 : 0)};
        return addCRC(dataArray);
    }

    public byte[] queryFmStatus() {
        byte[] dataArray = new byte[]{-86, -20, -96, 0, 0};
        return addCRC(dataArray);
    }

    public byte[] setFmStatus(int index, int hz) {
        // Byte 4 is preset to 3, matching the three payload bytes (0, index, hz); in new mode
        // addCRC rewrites bytes 3 to 4 with that same 3.
        byte[] dataArray = new byte[]{-86, -20, -95, 00, 03, 00, (byte) index, (byte) hz};
        return addCRC(dataArray);
    }

    public byte[] setFmStatus(int index, int mode, int power, int volume) {
        // Four payload bytes, each truncated from its int: index, mode, power, volume.
        byte[] dataArray = new byte[]{-86, -20, -95, 00, 00, (byte) index, (byte) mode, (byte) power, (byte) volume};
        return addCRC(dataArray);
    }

    public byte[] queryFmCachelist() {
        byte[] dataArray = new byte[]{-86, -20, -94, 0, 0};
        return addCRC(dataArray);
    }

    public byte[] queryFmCollectlist() {
        byte[] dataArray = new byte[]{-86, -20, -93, 0, 0};
        return addCRC(dataArray);
    }

    /**
     * The frequency list is padded in place with "0" entries up to 40, so the caller's list grows;
     * an unmodifiable list makes add throw UnsupportedOperationException. Longer lists are sent
     * whole. Each entry is parsed as a decimal int and cast to a byte, so "300" becomes 44, and a
     * non-numeric entry throws NumberFormatException.
     */
    public byte[] setFmCollectList(int index, List<String> frequency) {
        byte[] data = new byte[]{-86, -20, -92, 00, 00, (byte) index};
        List<Byte> array = new ArrayList<>();//① 创建集合
        for (int i = 0; i < data.length; i++) {
            array.add(data[i]);//② 利用集合的add(Object obj)方法添加元素。
        }

        if (frequency.size() < 40) {
            int padding = 40 - frequency.size();
            for (int i = 0; i < padding; i++) {
                frequency.add("0");
            }
        }

        for (int i = 0; i < frequency.size(); i++) {
            array.add((byte) Integer.parseInt(frequency.get(i)));//② 利用集合的add(Object obj)方法添加元素。
        }

        // The boxed list is copied back into a byte array of 6 + max(40, n) entries, where n is
        // the original list size.
        byte[] temp = new byte[array.size()];
        for (int i = 0; i < array.size(); i++) { //利用循环把集合中的元素赋值给数组
            temp[i] = array.get(i);
        }

        return addCRC(temp);
    }







    /**
     * Finalizes every frame built above. New mode: arrays longer than 5 bytes go through
     * getEncryptData, which writes rr.length minus 5 into bytes 3 to 4 and may XOR the payload,
     * changing the caller's array in place; then the low byte of the sum is appended. Legacy mode:
     * the sum starts at 0x2019 and is appended as two bytes, high first.
     */
    public byte[] addCRC(byte[] rr) {

        Log.i(TAG, "addCRC_sourceData:" + MyUtils.Bytes2HexString(rr));
        int crc = 0x0000;
        if (DormerioApplication.isNewBleProxy) {
            crc = 0;
            if (rr.length > 5) {
                rr = getEncryptData(rr, rr.length - 5);
            }
        } else {
            crc = 0x2019;
        }

        Log.i(TAG, "addCRC_encryptData:" + MyUtils.Bytes2HexString(rr));
        // The sum is taken after encryption, so it covers the bytes as sent. Legacy example {0xAA,
        // 0x01, 0xC3}: 170 + 1 + 195 = 366, plus 0x2019 gives 8583 = 0x2187, so 0x21 0x87 are
        // appended. New example {0xAA, 0xEC, 0xC3, 0, 0}: 601 & 0xFF = 0x59 is appended.
        for (int i = 0; i < rr.length; i++) {
            crc += rr[i] & 0xff;
        }
        int length = 0;
        if (DormerioApplication.isNewBleProxy) {
            length = rr.length + 1;
        } else {
            length = rr.length + 2;
        }
        // An empty input yields just the checksum: one 0 byte in new mode, or 0x20 0x19 in legacy
        // mode.
        byte[] data = new byte[length];
        System.arraycopy(rr, 0, data, 0, rr.length);
        if (DormerioApplication.isNewBleProxy) {
            data[length - 1] = (byte) (crc & 0xff);
            Log.d(TAG, "" + data[length - 1] + ",length:" + crc + ",data:" + MyUtils.Bytes2HexString(rr) + ",newData:" + MyUtils.Bytes2HexString(data));
            // CRCNewCheck re-sums the finished frame and logs the comparison; data is returned
            // whatever it reports.
            CRCNewCheck(data);
        } else {
            // The cast keeps bits 8 to 15 of the sum; bits above 16 are lost, matching the 16-bit
            // value CRCCheck reads back.
            data[length - 2] = (byte) (crc >> 8);
            data[length - 1] = (byte) (crc & 0xff);
            CRCCheck(data);
        }


        Log.i(TAG, "CRC_value:" + MyUtils.Bytes2HexString(data) + ",length:" + crc + ",data:" + MyUtils.Bytes2HexString(rr));

        return data;
    }

    /**
     * Legacy check: reads the last two bytes as a big-endian value and compares it with 0x2019
     * plus the unsigned sum of every other byte. The loop stops before the last byte and the inner
     * test also skips index length minus 2, so both checksum bytes are excluded. Requires at least
     * two bytes.
     */
    public static boolean CRCCheck(byte[] data) {
        boolean result = true;
        int value = (((data[data.length - 2] << 8) & 0xFF00) + (data[data.length - 1] & 0xFF));
        int sum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            if (i < data.length - 2) {
                sum += data[i] & 0xff;
            }
        }
        sum += 0x2019;

        if (sum != value) {
            result = false;
        }
        return result;

    }

    /**
     * New-layout check: compares the last byte with the low 8 bits of the unsigned sum of all
     * preceding bytes; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static boolean CRCNewCheck(byte[] data) {
        boolean result = true;
        int value = (data[data.length - 1] & 0xFF);
        int sum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            sum += data[i] & 0xff;
        }

        int crcResult = (sum & 0xff);
        if (crcResult != value) {
            result = false;
        }
        Z.Log(TAG, "result:" + result + ",crcResult:" + crcResult + "" + (sum & 0x0F) + "" + value + ",command:" + MyUtils.Bytes2HexString(data));
        return result;
    }

    //将字符串转成字节数组
    public byte[] HexString2Bytes(String hexstr) {
        // Lengths 1 and 3 get a leading '0'. Other odd lengths lose their last character because
        // the output holds length / 2 bytes. Example: "1A3" becomes "01A3" and then {0x01, 0xA3}.
        if (hexstr.length() == 1 || hexstr.length() == 3)
            hexstr = "0" + hexstr;
        if (hexstr.indexOf("") != -1) {
            hexstr = hexstr.replace("", "");
        }
        byte[] b = new byte[hexstr.length() / 2];
        int j = 0;
        for (int i = 0; i < b.length; i++) {
            char c0 = hexstr.charAt(j++);
            char c1 = hexstr.charAt(j++);
            // Each pair is high nibble then low nibble; parse masks each to 4 bits, so the OR
            // cannot overlap.
            b[i] = (byte) ((parse(c0) << 4) | parse(c1));
        }
        return b;
    }

    //将字节数组转成字符串
    public String Bytes2HexString(byte[] b) {
        // Null and empty both return "". Each byte becomes two upper-case characters, high nibble
        // first; masking after the shift removes sign extension, so -86 gives "AA".
        if (b == null || b.length == 0) return "";
        byte[] buff = new byte[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            buff[2 * i] = hex[(b[i] >> 4) & 0x0f];
            buff[2 * i + 1] = hex[b[i] & 0x0f];
        }
        return new String(buff);
    }

    /**
     * Checks run from 'a' down to 'A' and then digits because 'a' > 'A' > '0'. A character outside
     * 0-9, A-F and a-f still returns a masked 4-bit value instead of failing.
     */
    private int parse(char c) {
        if (c >= 'a') {
            return (c - 'a' + 10) & 0x0f;
        }
        if (c >= 'A') {
            return (c - 'A' + 10) & 0x0f;
        }
        return (c - '0') & 0x0f;
    }

    /**
     * Big-endian 4 bytes: 0x01020304 gives {1, 2, 3, 4}; the byte cast keeps the low 8 bits of
     * each shift.
     */
    public static byte[] int2BytesArray(int num) {
        byte[] byteNum = new byte[4];
        for (int ix = 0; ix < 4; ++ix) {
            int offset = 24 - ix * 8;
            byteNum[ix] = (byte) (num >> offset);
        }
        return byteNum;
    }

    /**
     * Writes the result of MyUtils.shortToByteBig(length) into data starting at offset 3, then
     * replaces bytes from offset 5 onward with their decryptOrEncryptData result. data is changed
     * in place and the same array is returned. Requires at least 5 bytes.
     */
    public byte[] getEncryptData(byte[] data, int length) {

        byte[] data_1 = MyUtils.shortToByteBig(length);
        System.arraycopy(data_1, 0, data, 3, data_1.length);

        byte[] encryptDate = Arrays.copyOfRange(data, 5, data.length);

        encryptDate = decryptOrEncryptData(encryptDate);

        System.arraycopy(encryptDate, 0, data, 5, encryptDate.length);

        return data;
    }


    /**
     * When EncryptWay is 0x10, each byte is XORed with 0xa5 into a new array, so 0x01 becomes
     * 0xA4. Applying it twice restores the input, so one method serves both directions. Otherwise
     * the input array itself is returned.
     */
    public byte[] decryptOrEncryptData(byte[] eb) {
        byte[] returnEb = new byte[eb.length];
        if (DormerioApplication.EncryptWay == 0x10) {
            for (int i = 0; i < eb.length; i++) {
                returnEb[i] = (byte) (eb[i] ^ 0xa5);
            }
            return returnEb;
        } else {
            return eb;
        }
    }


    /**
     * Two bytes, low byte first: 0x1234 gives {0x34, 0x12}; bits above 16 are dropped.
     */
    public static byte[] intToBytes(int value) {
        byte[] des = new byte[2];
        des[1] = (byte) ((value >> 8) & 0xff);
        des[0] = (byte) ((value) & 0xff);
        return des;

    }

    /**
     * Four bytes, low byte first: 0x01020304 gives {4, 3, 2, 1}, the reverse order of
     * int2BytesArray.
     */
    public static byte[] intToBytes3(int value) {
        byte[] des = new byte[4];
        des[3] = (byte) ((value >> 24) & 0xff);
        des[2] = (byte) ((value >> 16) & 0xff);
        des[1] = (byte) ((value >> 8) & 0xff);
        des[0] = (byte) ((value) & 0xff);
        return des;

    }


    public byte[] intToBytes2(int num) {
        byte[] detail = new byte[]{};
        return detail;
    }
}
