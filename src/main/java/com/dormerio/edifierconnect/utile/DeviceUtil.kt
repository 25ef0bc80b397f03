/*
 * Identifies the connected device model by comparing the string form of
 * DormerioApplication.DEVICE_TYPE with fixed identifiers; a null type makes every such check
 * false. Also checks MAC prefixes and one feature bit.
 */
package com.dormerio.edifierconnect.utile

import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication

private const val DEFAULT_MAC_SEGMENT="5C:C6:E9,60:F4:3A,FC:E8:06,0C:AE:BD,64:68:76,CC:14:BC"


fun isTWS1Pro2() : Boolean{
    return DormerioApplication.DEVICE_TYPE?.toString() == "0000cb00-0000-1000-8000-00805f9b34fb"
}

fun isWH950NB() : Boolean{
    return DormerioApplication.DEVICE_TYPE?.toString() == "00009200-0000-1000-8000-00805f9b34fb"
}

fun isNeoBudsPro2() : Boolean{
    return DormerioApplication.DEVICE_TYPE?.toString() == "0000a700-0000-1000-8000-00805f9b34fb" ||
            DormerioApplication.DEVICE_TYPE?.toString() == "00004c00-0000-1000-8000-00805f9b34fb"
}

fun isS5(): Boolean {
    return DormerioApplication.DEVICE_TYPE?.toString() == "0000c600-0000-1000-8000-00805f9b34fb"
}

fun isS10(): Boolean {
    return DormerioApplication.DEVICE_TYPE?.toString() == "00003e00-0000-1000-8000-00805f9b34fb"
}

/**
 * 是否是halo space
 */
fun isHaloSpace(): Boolean {
    return DormerioApplication.DEVICE_TYPE?.toString() == "00003d00-0000-1000-8000-00805f9b34fb"
}

fun is820(): Boolean {
    return DormerioApplication.DEVICE_TYPE?.toString() == "0000a100-0000-1000-8000-00805f9b34fb"
}

/**
 * 过滤公司所有非正确段的产品
 */
fun isMacAddressInSegment(ad2pAddress: String): Boolean {
    // The stored comma-separated prefix list is used unless it is empty, in which case the
    // built-in list applies. Matching is a case-sensitive prefix test: "5C:C6:E9:01:02:03"
    // matches, but a lowercase address does not match the uppercase default prefixes.
    val macSegments = (if (BaseData.dormerioMacSegment.isEmpty()) DEFAULT_MAC_SEGMENT else BaseData.dormerioMacSegment).split(",")
    val isDormerio = macSegments.any {
        ad2pAddress.startsWith(it)
    }
    if(isDormerio) { return true } else Log.e("MAC_ERROR",  "---------------------mac不在公司产品段---------------mac不在公司产品段-------------------mac不在公司产品段-----------------------------")
    return isDormerio
}

/**
 * 支持耳罩模式：byte18 bit3
 */
fun isSupportEarmuffByte18Bit3(): Boolean {
    // Reads bit 3 of function byte 18 only when isHaveFunction(18) does not return -1; otherwise
    // it reports the feature as unsupported.
    if (DeviceFunction.sharedInstance().isHaveFunction(18) != -1) {
        return MyUtils.getBit(DeviceFunction.sharedInstance().deviceFunction[18], 3) == 1
    }
    return false
}
