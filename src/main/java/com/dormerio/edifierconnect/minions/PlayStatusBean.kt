/*
 * Pairs a name with a mutable playing flag as a data class.
 */
package com.dormerio.edifierconnect.minions

data class PlayStatusBean(var name: String, var isPlaying: Boolean)
