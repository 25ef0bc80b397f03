/*
 * Data class grouping a text string with resId and RR integers, all mutable.
 */
package com.dormerio.edifierconnect.mode

data class DenoiseBean(
        var text: String,
        var resId: Int,
        var RR: Int
) {
}
