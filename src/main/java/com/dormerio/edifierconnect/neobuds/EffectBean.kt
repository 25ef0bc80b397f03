/*
 * Holds one effect entry's ids, label, selection flag and index.
 */
package com.dormerio.edifierconnect.neobuds

data class EffectBean(
    var srcSId: Int,
    var srcNId: Int,
    var text: String,
    var selectStatus: Boolean,
    var index: Int
)
