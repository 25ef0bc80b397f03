/*
 * Data class pairing a string value with a list of integers, compared by both.
 */
package com.dormerio.edifierconnect.mode

data class ColorValue(
    var value: String,
    var value_arr: List<Int>
)
