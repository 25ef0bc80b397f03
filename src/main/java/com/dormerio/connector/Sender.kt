/*
 * UsbConnector implements this and installs itself as core.sender.
 */
package com.dormerio.connector

interface Sender {
    fun send(bytes: ByteArray)
}
