/*
 * Data class combining a text label with logoId and bgId integers, all mutable.
 */
package com.dormerio.edifierconnect.mode

data class EqBean(
        var text: String,
        var logoId: Int,
        var bgId: Int
) {
}
