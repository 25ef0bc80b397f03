/*
 * Serializable mutable holder pairing an Int, a Double and a playing flag.
 */
package com.dormerio.edifierconnect.mode

import java.io.Serializable

data class FmCollectBean(
    var top : Int,
    var double: Double,
    var isPlaying:Boolean
):Serializable
