/*
 * Serializable colour block with normal and disabled images and RGB values.
 */
package com.dormerio.edifierconnect.new_x

import java.io.Serializable

data class ColorBlockBean(
    var resId: Int,
    var RValue: Int = 0,
    var GValue: Int = 0,
    var BValue: Int = 0,
    var unResId: Int = 0
) : Serializable
