/*
 * Mutable option holding a title, selection flag, value, sub-options and range.
 */
package com.dormerio.edifierconnect.utile

class Tap(
        var title: String,
        var isSelected: Boolean,
        var value: Int,
        var sub: List<TapSub> = listOf(),
        var min: Int = 0,
        var max: Int = 0
)
