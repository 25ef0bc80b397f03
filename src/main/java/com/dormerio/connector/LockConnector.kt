package com.dormerio.connector

/**
 * A one-shot signal between threads: synchronizedWait blocks until synchronizedNotify has been
 * called (also if that happened just before the wait), then consumes the signal.
 */
class LockConnector {

    private val monitor = Object()
    private var signalled = false

    fun synchronizedWait() {
        synchronized(monitor) {
            try {
                while (!signalled) {
                    monitor.wait()
                }
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            } finally {
                signalled = false
            }
        }
    }

    fun synchronizedNotify() {
        synchronized(monitor) {
            signalled = true
            monitor.notifyAll()
        }
    }
}
