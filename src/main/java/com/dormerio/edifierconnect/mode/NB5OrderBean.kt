/*
 * Holds text, two resource ids, an order number and a selected flag.
 */
package com.dormerio.edifierconnect.mode

/**
 * Every field has a default, so a no-argument constructor works and isSelected starts true.
 */
data class NB5OrderBean(
    var text:String="",
    var uResId:Int=0,
    var sResId:Int=0,
    var orderNum:Int=0,
    var isSelected:Boolean=true
)
