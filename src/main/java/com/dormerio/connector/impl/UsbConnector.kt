/*
 * Opens the USB device stored in core.target and exchanges data with it through control transfers.
 * connect opens the connection, fires the three CONNECT events in a row and installs itself as
 * core.sender. send then writes the bytes, reads the reply into a reused buffer and hands
 * non-empty replies to core.readListener. release closes the connection and resets the state, so
 * isConnected turns false.
 */
package com.dormerio.connector.impl

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.util.Log
import com.dormerio.connector.Connector
import com.dormerio.connector.Core
import com.dormerio.connector.Sender
import com.dormerio.connector.State
import com.dormerio.connector.StateConnector

class UsbConnector constructor(core: Core) : Connector(core), Sender {

    private var state: State = State.NORMAL
    private val manager: UsbManager = core.context.getSystemService(Context.USB_SERVICE) as UsbManager
    private var deviceConnection: UsbDeviceConnection? = null
    /**
     * Reused by every send, so one reply is capped at 128 bytes.
     */
    private val buffer: ByteArray = ByteArray(128)

    override fun connect(): Pair<Boolean, Class<out Connector>?> {
        // Success is reported only after openDevice has returned a connection; isConnected
        // reflects this flag.
        // core.target must be the UsbDevice chosen by UsbFindConnector; the cast throws otherwise.
        deviceConnection?.close()
        deviceConnection = manager.openDevice(core.target!! as UsbDevice)
        // On failure only CONNECT_FAIL is fired and state keeps its previous value.
        if (deviceConnection == null) {
            core.stateChangeListener.invoke(StateConnector.CONNECT_FAIL)
            return false to null
        }
        state = State.SUCCESS
        // openDevice already finished synchronously, so start, in-progress and success are
        // reported back to back.
        core.stateChangeListener.invoke(StateConnector.CONNECT_START)
        core.stateChangeListener.invoke(StateConnector.CONNECT_ING)
        core.stateChangeListener.invoke(StateConnector.CONNECT_SUCCESS)

        core.sender = this
        return true to null
    }

    override fun send(bytes: ByteArray) {
        Log.v(
            "dzq-integrated",
            "send:[${bytes.joinToString(" ") { String.format("%02x", it) }}}]${
                Thread.currentThread().name
            }"
        )
        // The result of the write is ignored; its timeout is 4000 ms.
        deviceConnection?.controlTransfer(0x40, 0x06, 0, 0, bytes, bytes.size, 4000)
        // A negative result gets exactly one retry; with no connection the result is 0.
        val read = (deviceConnection?.controlTransfer(0xc0, 0xc, 0, 0, buffer, buffer.size, 0)
            ?: 0).let {
            if (it < 0) {
                deviceConnection?.controlTransfer(0xc0, 0xc, 0, 0, buffer, buffer.size, 0) ?: 0
            } else {
                it
            }
        }
        // A second negative result ends send without calling readListener.
        if (read < 0) {
            return
        }
        // The reply is copied out because buffer is overwritten by the next send.
        val temp = ByteArray(read)
        System.arraycopy(buffer, 0, temp, 0, read)
        Log.v("dzq-integrated", "recv:[${temp.joinToString(" ") {
                String.format("%02x", it)
            }}]")
        // An empty reply is logged but not delivered.
        if (read != 0) {
            core.readListener.invoke(temp)
        }
    }

    override fun release() {
        super.release()
        deviceConnection?.close()
        deviceConnection = null
        state = State.NORMAL
    }

    override fun isConnected(): Boolean {
        return state == State.SUCCESS
    }

    override fun isConnecting(): Boolean {
        return state == State.ING
    }

}
