package com.dormerio.edifierconnect.utile

/**
 * True only when function 0x13 is present and bit 5 of its byte is 1.
 */
object TapTitle2ndIsPressure : () -> Boolean {
    override fun invoke(): Boolean {
        return DeviceFunction.sharedInstance().isHaveFunction(0x13) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(0x13), 5) == 1
    }
}
