/*
 * Sets the global OTA low-power flag from a battery reply, keyed by command type; for 0xf2 it also
 * sets OTAHelper.isTwsOneOnline, and any other command type changes nothing.
 */
package com.dormerio.edifierconnect.utile

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.service.OTAHelper

object CmdTypeHelper{
    fun otaBatteryCheck(data: ByteArray, commandType: Int) {
        var tempTwsOneOnline: Boolean = false
        var b3Data = false
        if (commandType == 0xd0) {
            // Bytes are masked to 0..255 before comparing, so 0xFF reads as 255, not -1; a level
            // of 20 or less counts as low. Needs at least one byte.
            var tempData:Int = data[0].toInt() and 0xff
            b3Data = tempData <= 20
            DormerioApplication.isOtaLowPower = b3Data
        } else if (commandType == 0xf2) {
            var lBattStatus = data[0].toInt() and 0xff
            var lBattleft = data[1].toInt() and 0xff
            var rBattleft = data[2].toInt() and 0xff
            // Either side at 50 or less counts as low, and status byte 1 or 2 marks one earbud
            // online; needs at least three bytes.
            b3Data = lBattleft <= 50 || rBattleft <= 50
            tempTwsOneOnline = if (lBattStatus == 1 || lBattStatus == 2) {
                true
            } else {
                false
            }

            OTAHelper.isTwsOneOnline = tempTwsOneOnline



            // When the status is 4 and more than four bytes arrived, byte 3 alone decides:
            // [4,60,40,30,0] ends not low even though the right side is 40.
            if (data[0].toInt() == 4 && data.size > 4) {//Battery MCU 电量 ，应该使用 MCU电量
                var tempData:Int=data[3].toInt() and 0xff
                b3Data = tempData <= 20
            }
            DormerioApplication.isOtaLowPower = b3Data
        }
    }

}
