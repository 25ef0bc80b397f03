/*
 * Wraps one MediaPlayer over an asset range and mirrors its lifecycle in a State field that
 * callers can read. Preparation is asynchronous: state stays NORMAL until the prepared callback,
 * which starts playback when autoPlay is set. When playback completes, the player stops and
 * releases itself and ends in RELEASE.
 */
package com.dormerio.edifierconnect.h180plus.player

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer

class StatePlayer(pfd: AssetFileDescriptor, private val autoPlay:Boolean = false) {
    enum class State {
        NORMAL,
        PREPARED,
        START,
        PAUSE,
        COMPLETE,
        RELEASE
    };

    private val player = MediaPlayer()
    private var state: State = State.NORMAL

    init {
        // Offset and declared length limit playback to this asset's bytes within the file the
        // descriptor points to.
        player.setDataSource(pfd.fileDescriptor, pfd.startOffset, pfd.declaredLength)
        player.setOnPreparedListener {
            state = State.PREPARED
            if(autoPlay) start()
        }
        player.setOnCompletionListener {
            // COMPLETE holds only until release below, so readers of state() normally see RELEASE
            // after the end.
            state = State.COMPLETE
            player.stop()
            player.release()
            state = State.RELEASE
        }
        player.prepareAsync()
    }

    fun start(){
        state = State.START
        player.start()

    }

    fun pause(){
        state = State.PAUSE
        player.pause()
    }

    fun release(){
        state = State.RELEASE
        player.stop()
        player.release()
    }

    fun state(): State {
        return state
    }

    // True once finished or released, or when less than 500 ms of playback remain
    fun willComplete():Boolean{
        return (state == State.COMPLETE || state == State.RELEASE ) || try {
            // Example: duration 10000 and position 9600 leave 400 ms, so the result is true. If
            // reading either value throws, the catch reports false.
            player.duration - player.currentPosition < 500
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }
}
