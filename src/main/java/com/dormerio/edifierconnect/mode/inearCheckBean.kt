package com.dormerio.edifierconnect.mode

/**
 * One row of the in-ear check list: its text and whether it is the selected row.
 */
data class inearCheckBean(
    var string: String,
    var selected: Boolean
)
