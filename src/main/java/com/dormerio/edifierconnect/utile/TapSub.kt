/*
 * A titled option with a mutable selection flag and a fixed value.
 */
package com.dormerio.edifierconnect.utile

class TapSub(
        val title:String,
        var isSelected:Boolean,
        val value:Int
)
