/*
 * Opens a media session on construction and passes the key code of each media-button press to the
 * supplied listener. The init block installs the callback and sets the button-handling flags
 * before marking the session active, so the callback is already in place when the session starts
 * taking events.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import android.content.Intent
import android.media.session.MediaSession
import android.util.Log
import android.view.KeyEvent

class MediaButtonReceiver(mContent: Context, mKeyDownListener: IKeyDownListener) {

    private val TAG = "MediaButtonReceiver"

    private val mMediaSession = MediaSession(mContent, this::class.java.name)

    interface IKeyDownListener {
        fun onKeyDown(@KeyActions keyAction: Int)
    }

    init {

        Log.v(TAG, "mediaSession IS init")
        mMediaSession.setCallback(object : MediaSession.Callback() {
            override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
                var keyEvent = mediaButtonIntent.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT)
                // An intent carrying no key event is reported as unhandled.
                if (keyEvent == null) return false
                Log.v(TAG, "onMediaButtonEvent keyEvent:${keyEvent.keyCode}")
                // Only key-down events reach the listener, so one press acts once.
                if (keyEvent.action == KeyEvent.ACTION_DOWN) mKeyDownListener.onKeyDown(keyEvent.keyCode)
                // Key-up events are claimed here too, even though they never reach the listener.
                return true
            }
        })
        mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS or MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mMediaSession.isActive = true

    }

    /**
     * Putting this annotation on onKeyDown's parameter enforces nothing: the listener receives
     * whatever keyCode the event carries, which may be a media key other than these four.
     */
    @Retention(value = AnnotationRetention.RUNTIME)
    annotation class KeyActions {
        companion object {
            var PLAY_ACTION = KeyEvent.KEYCODE_MEDIA_PLAY
            var PAUSE_ACTION = KeyEvent.KEYCODE_MEDIA_PAUSE
            var PREV_ACTION = KeyEvent.KEYCODE_MEDIA_PREVIOUS
            var NEXT_ACTION = KeyEvent.KEYCODE_MEDIA_NEXT

        }
    }


}
