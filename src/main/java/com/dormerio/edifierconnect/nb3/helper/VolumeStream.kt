/*
 * Maps the music stream volume onto a fixed 0 to 100 scale. maxVolume must run first, because it
 * sets the scale that setVolume and currentVolume use.
 */
package com.dormerio.edifierconnect.nb3.helper

import android.content.Context
import android.media.AudioManager
import kotlin.math.roundToInt

class VolumeStream(val context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var scale: Float = 0.0F

    fun setVolume(volume: Int) {
        audioManager.setStreamVolume(
            android.media.AudioManager.STREAM_MUSIC,
            (volume / scale).roundToInt(),
            android.media.AudioManager.FLAG_PLAY_SOUND
        )
    }

    fun maxVolume(): Int {
        var maxVolume =
            audioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) * 1.0F
        if (maxVolume == 0f) {
            maxVolume = 100.0F
        }
        // Example: a stream maximum of 15 gives scale 6.67, so setVolume(60) sets stream volume 9,
        // and stream volume 8 reads back as 53.
        scale = 100.0F / maxVolume
        return 100
    }

    fun currentVolume(): Int {
        return (audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) * scale).roundToInt()

    }

}
