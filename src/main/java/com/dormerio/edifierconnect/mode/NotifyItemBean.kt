/*
 * Pairs a name with an integer source id, defaulting to empty and zero.
 */
package com.dormerio.edifierconnect.mode

data class NotifyItemBean(
   var name:String="",
   var srcId:Int=0
)
