/*
 * Groups the ints bgId and boxId with a text into a data class, which gives it value equality,
 * hashCode and copy.
 */
package com.dormerio.edifierconnect.neobuds_s.model

data class LightSwitchBean (
    var bgId: Int,
    var text: String, var boxId: Int
)
