/*
 * Holds a song's name, singer name and whether it is playing.
 */
package com.dormerio.edifierconnect.helpSleep

data class SleepMusicPlayStatusBean(
    var name: String?,
    var singerName: String?,
    var isPlaying: Boolean
)
