package com.dormerio.edifierconnect.utile

/**
 * True only when function 0x14 is present and bit 3 of its byte is 1.
 */
object TapTitle3ndIsKey : () -> Boolean {
    override fun invoke(): Boolean {
        return DeviceFunction.sharedInstance().isHaveFunction(0x14) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(0x14), 3) == 1
    }
}
