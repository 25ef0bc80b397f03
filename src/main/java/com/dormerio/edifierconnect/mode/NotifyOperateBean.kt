/*
 * Groups mutable boolean flags and integers in one data class; every field has a default, so
 * NotifyOperateBean() builds with no arguments, and copy() can change single fields.
 */
package com.dormerio.edifierconnect.mode

import com.dormerio.edifierconnect.service.BleConnectStatus

data class NotifyOperateBean(
    var standardNc: Boolean = false,
    var nosiseCancel: Boolean = false,
    var isNoiseCancelEnable: Boolean = true,
    var mildNosiseCancel: Boolean = false,
    var ambientSound: Boolean = false,
    var boxBattery: Int = -1,
    var ambienceState: Boolean = false,
    var fwindDry: Boolean = false,
    var gameMode: Boolean = false,
    var movieModeState: Int = 0,
    var bleConnectStatus: BleConnectStatus? = null,
    var errorTip: Int = -1
)
