/*
 * Pairs an integer index with a single byte value; both fields are mutable.
 */
package com.dormerio.edifierconnect.mode

data class MutiTapBean(
    var index:Int,
    var value:Byte,
)
