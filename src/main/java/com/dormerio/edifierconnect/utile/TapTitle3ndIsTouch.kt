package com.dormerio.edifierconnect.utile

/**
 * True only when function 0x13 is present and bit 6 of its byte is 1.
 */
object TapTitle3ndIsTouch : () -> Boolean {
    override fun invoke(): Boolean {
        return DeviceFunction.sharedInstance().isHaveFunction(0x13) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(0x13), 6) == 1
    }
}
