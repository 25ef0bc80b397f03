/*
 * Named, identified entry holding a list of ColorValue items, with all fields mutable.
 */
package com.dormerio.edifierconnect.mode

data class HoneyColorBean(
    var color_value_list: List<ColorValue>,
    var id: Int,
    var name: String
)
