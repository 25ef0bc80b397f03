/*
 * Selectable option with title, description and index, where only isChecked is mutable.
 */
package com.dormerio.edifierconnect.mode

data class LdacBean (
    val title: String,
    val description: String,
    var isChecked: Boolean,
    val index: Int
)
