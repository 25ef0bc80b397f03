package com.dormerio.edifierconnect.common

import android.os.SystemClock

/**
 * Runs a block at most once per [intervalMs]: calls that come sooner after the last run are
 * dropped. Used to keep a dragged colour picker from flooding the device with light commands.
 */
class ThrottleFunction(private val intervalMs: Long = 200L) {
    private var lastRun = 0L
    private var hasRun = false

    fun throttledFunction(block: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        if (hasRun && now - lastRun < intervalMs) return
        hasRun = true
        lastRun = now
        block()
    }
}
