/*
 * A LinkedList of byte arrays where peek calls synchronizedWait on a private lock when the list is
 * empty, offer calls synchronizedNotify after adding, and poll peeks first.
 */
package com.dormerio.connector

import java.util.LinkedList

class QueueSender : LinkedList<ByteArray>() {

    override fun peek(): ByteArray? {
        if (super.peek() == null) {
            lock.synchronizedWait()
        }
        return super.peek()
    }

    override fun offer(e: ByteArray): Boolean {
        return super.offer(e).also {
            lock.synchronizedNotify()
        }
    }

    override fun poll(): ByteArray {
        peek()
        return super.poll() ?: ByteArray(0)
    }

    private val lock: LockConnector = LockConnector()

}
