/*
 * Light effect record: id, name and a list of sort values.
 */
package com.dormerio.edifierconnect.new_x

data class LightEffectBean(
    val id: Int,
    val name: String,
    val sort_value_list: List<SortValue>
)
