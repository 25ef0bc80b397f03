/*
 * Builds EQ payloads and sends them through DormerioApplication.bindService.ota2BLE, with helpers
 * for decryption, preference storage and feature checks. Both fixed EQ records share one layout:
 * 24 hex-decoded EQ bytes, then a four-byte field, then the name's bytes. sendDataToEarPhone falls
 * back to the reset record when a payload is too short, and otherwise reformats query replies
 * before sending them.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import java.text.SimpleDateFormat
import java.util.Date

private val TAG = "WidgetUtil"

/**
 * 发送 重置EQ 数据至 耳机
 */
fun sendResetDataToEarPhone(context: Context) {
    // The name comes from a string resource, so the record size follows the locale; a 10-byte name
    // gives 24 + 4 + 10 = 38 bytes.
    val name = context.getString(R.string.customized).toByteArray()
    val value = byteArrayOf(
        0x00.toByte(), 0x00, 0x00, 0x00
    )
    val headerSize = value.size + name.size
    val header = ByteArray(headerSize)
    System.arraycopy(value, 0, header, 0, value.size)
    System.arraycopy(name, 0, header, value.size, name.size)
    val result = ByteArray(headerSize + 24)
    val defaultEQ = MyUtils.hex2byte("000000640607010007D0060702000FA0060703001F400607")
    System.arraycopy(defaultEQ, 0, result, 0, defaultEQ.size)
    System.arraycopy(header, 0, result, defaultEQ.size, headerSize)

    val data = CommandData.getInstance().changeCustomEq(result)
    Log.w(TAG, "发送重置eq数据 至耳机 data:" + MyUtils.Bytes2HexString(data))

    DormerioApplication.bindService.ota2BLE(data)
}

/**
 * 发送数据（ZBC EQ|自定义模式）至耳机
 */
fun sendDataToEarPhone(context: Context, data: ByteArray, isZBC: Boolean = false) {
    // Fewer than 5 bytes cannot hold the big-endian length at indices 3 and 4, so nothing is sent.
    if (data.isEmpty() || data.size < 5) {
        return
    }
    val sendData: ByteArray
    if (isZBC) {
        sendData = CommandData.getInstance().changeCustomEq(data)
    } else {
        val payload_lengh = MyUtils.byte2intBig(data.copyOfRange(3, 5))
        // The limit depends on byte 2. With 0x43, a length of 26 or less triggers a reset;
        // otherwise the limit is 24. For example, 0x43 with length 30 goes on to
        // queryEqToChangeEq.
        var noSend = (if (data[2] == 0x43.toByte()) payload_lengh <= 26 else payload_lengh <= 24)
        if (noSend) {
            sendResetDataToEarPhone(context)//发送重置eq数据 至 耳机
            return
        }
        sendData = if (data[2] == 0x43.toByte()) {
            queryEqToChangeEq(data, payload_lengh)
        } else {
            data
        }
    }
    Log.w(TAG, "发送EQ参数至耳机 isZBC:" + isZBC + ",result:" + MyUtils.Bytes2HexString(sendData) + ",data:" + MyUtils.Bytes2HexString(data))
    DormerioApplication.bindService.ota2BLE(sendData)
}

/**
 * 截取查询结果中的EQ数据并转换为自定义EQ命令
 */
fun queryEqToChangeEq(data: ByteArray, payload_lengh: Int): ByteArray {
    Log.i(TAG, "queryEqToChangeEq dataSize:" + data.size + ",payload_lengh:" + payload_lengh)
    // This copies payload_lengh minus 2 bytes starting at index 7. For length 30 that is 28 bytes,
    // so data needs at least 35 bytes or arraycopy throws.
    val result = ByteArray(payload_lengh - 2)
    System.arraycopy(data, 7, result, 0, result.size)
    Log.i(TAG, "queryEqToChangeEq result:" + MyUtils.Bytes2HexString(result))
    return CommandData.getInstance().changeCustomEq(result)
}


/**
 * 对数据 进行解密
 */
fun getDecryptData(newData: ByteArray): ByteArray {
    //解密投送数据
    val payloadLength = MyUtils.byteBE2Int(newData.copyOfRange(3, 5));
    // newData must hold at least 5 + payloadLength bytes, or copyOfRange throws.
    val decData = MyUtils.decryptOrEncryptData(newData.copyOfRange(5, 5 + payloadLength))
    // The decrypted bytes overwrite the payload inside the caller's array, which is then returned.
    System.arraycopy(decData, 0, newData, 5, decData.size)
    return newData
}


/**
 * 当前数据是否 属于ZBC EQ
 * [EQ_zhang,data]
 */
fun isZhang_eq(EQ_zhang:ByteArray, data:ByteArray):Boolean{
    // Skipping 31 bytes (24 plus the 7 that queryEqToChangeEq skips) and the last byte leaves only
    // the four-byte field and name, which are matched against EQ_zhang from index 24.
    val content = data.copyOfRange(31, data.size - 1) //跳过头部及末尾字节
    val zhangEqStr = MyUtils.Bytes2HexString(EQ_zhang.copyOfRange(24, EQ_zhang.size))
    val contentStr = MyUtils.Bytes2HexString(content)
    Log.v(TAG,"isZhang_eq zhangEqStr:$zhangEqStr,contentStr:$contentStr")
    return contentStr == zhangEqStr
}

/**
 * 保存当前 发烧友模式 至本地
 */
fun saveCurCustomizedData(data: ByteArray){
    Log.d(TAG, "保存当前发烧友数据至本地 data:" + MyUtils.Bytes2HexString(data))
    SharedPreferencesManager.putString(ConstantUtil.KEY_EQ_CUSTOM, MyUtils.Bytes2HexString(data))
}

/**
 * 初始化 ZBC EQ 数据
 */
fun initEQ_zhangdata():ByteArray{
    val value = byteArrayOf(
            0xee.toByte(), 0xee.toByte(), 0xee.toByte(), 0xee.toByte()
    )
    val name = "张碧晨钻石音".toByteArray()
    val headerSize = value.size + name.size
    val header = ByteArray(headerSize)
    System.arraycopy(value, 0, header, 0, value.size)
    System.arraycopy(name, 0, header, value.size, name.size)
    // This uses the same layout as the reset record but with the 0xee marker, and the result is
    // also stored as hex under KEY_EQ_ZHANG.
    val result = ByteArray(headerSize + 24)
    val defaultEQ = MyUtils.hex2byte("00000096080801000140070B020010680A0803001B580305")
    System.arraycopy(defaultEQ, 0, result, 0, defaultEQ.size)
    System.arraycopy(header, 0, result, defaultEQ.size, headerSize)
    SharedPreferencesManager.putString(ConstantUtil.KEY_EQ_ZHANG, MyUtils.Bytes2HexString(result))
    return result
}

fun isContainZBC(skinType: Int): Boolean{
    val curMillis = System.currentTimeMillis()
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    val dateStr = simpleDateFormat.format(Date(curMillis))
    val dateArray = dateStr.split("-").toTypedArray()
    Log.v(TAG, "addNBSEqFragment_dateArray:"+dateArray)
    // The flag holds while the month is below 8 or the day is at most 15. It then also needs
    // MyUtils.isZh and a DEVICE_TYPE equal to a fixed UUID, ignoring case.
    var isShowZBC = (Integer.parseInt(dateArray[1]) < 8 || Integer.parseInt(dateArray[2]) <= 15) //8月起每月15号后不显示ZBC
                        isShowZBC = isShowZBC  && (MyUtils.isZh()
                        && DormerioApplication.DEVICE_TYPE != null
                        && DormerioApplication.DEVICE_TYPE.toString()
                        .equals("00006A00-0000-1000-8000-00805f9b34fb", ignoreCase = true))
    return isShowZBC
}
fun isSupportDenoise(): Boolean {
    //byte0 的Bit0~Bit3:设备降噪功能配置
    val fun_0 = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0b1111
    Z.Log(TAG, "isSupportDenoise fun_0:$fun_0")
    // Only the low four bits of byte 0 count: 0x23 gives 3 and true, while 0x20 gives 0 and false.
    return fun_0 != 0
}
