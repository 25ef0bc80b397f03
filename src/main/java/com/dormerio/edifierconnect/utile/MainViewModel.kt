package com.dormerio.edifierconnect.utile

/**
 * The connected device's control type, ordered PRESSURE < SENSOR < BUTTON. The three constants
 * are thresholds; DormerioApplication.mainViewModel is the device's own value, which reads the
 * function table on each comparison: pinch (function 0x13 bit 5), touch (0x13 bit 6), key
 * (0x14 bit 3), and above BUTTON when the device reports none of them.
 */
class MainViewModel private constructor(private val rank: () -> Int) : Comparable<MainViewModel> {

    override fun compareTo(other: MainViewModel): Int = rank().compareTo(other.rank())

    companion object {
        @JvmField
        val PRESSURE = MainViewModel { 0 }

        @JvmField
        val SENSOR = MainViewModel { 1 }

        @JvmField
        val BUTTON = MainViewModel { 2 }

        /** The value for whichever device is connected when it is compared. */
        @JvmStatic
        fun ofDevice(): MainViewModel = MainViewModel {
            when {
                TapTitle2ndIsPressure() -> 0
                TapTitle2ndIsTouch() -> 1
                TapTitle2ndIsKey() -> 2
                else -> 3
            }
        }
    }
}
