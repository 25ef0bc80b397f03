/*
 * Makes sure the app holds USB permission for core.target. If it already does, connect succeeds at
 * once. Otherwise it registers a receiver for a private action, asks UsbManager for permission
 * with a broadcast PendingIntent and calls synchronizedWait on its lock. The receiver sets the
 * state and calls synchronizedNotify, after which connect reports the outcome. release unregisters
 * the receiver.
 */
package com.dormerio.connector.impl

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import com.dormerio.connector.Connector
import com.dormerio.connector.Core
import com.dormerio.connector.LockConnector
import com.dormerio.connector.State
import com.dormerio.connector.StateConnector

class UsbPermissionConnector constructor(core: Core) : Connector(core) {

    private var state: State = State.NORMAL
    private val manager: UsbManager = core.context.getSystemService(Context.USB_SERVICE) as UsbManager
    private val lock: LockConnector = LockConnector()
    /**
     * The outcome is read from hasPermission again rather than from the intent extras.
     */
    private val receiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                state =
                    if (manager.hasPermission(core.target!! as UsbDevice)) State.SUCCESS
                    else
                        State.FAIL
                lock.synchronizedNotify()
            }
        }


    override fun connect(): Pair<Boolean, Class<out Connector>?> {
        state = State.NORMAL
        core.stateChangeListener.invoke(StateConnector.PERMISSION_START)
        // On this path no receiver is registered, which release tolerates.
        if (manager.hasPermission(core.target!! as UsbDevice)) {
            state = State.SUCCESS
            core.stateChangeListener.invoke(StateConnector.PERMISSION_SUCCESS)
            return true to UsbConnector::class.java
        }
        state = State.ING
        core.stateChangeListener.invoke(StateConnector.PERMISSION_ING)

        // The receiver is registered before requestPermission so the reply broadcast cannot arrive
        // before anything listens for it.
        val intentFilter: IntentFilter = IntentFilter().apply {
            addAction(ACTION_REQ_PERMISSION)
        }
        // Android 14 and later require an exported or not-exported flag when registering for a
        // non-system broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            core.context.registerReceiver(
                receiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            core.context.registerReceiver(receiver, intentFilter)
        }


        // FLAG_IMMUTABLE lets this PendingIntent be created on versions that demand a mutability
        // flag.
        val broadcast = PendingIntent.getBroadcast(
            core.context,
            0,
            Intent(ACTION_REQ_PERMISSION),
            PendingIntent.FLAG_IMMUTABLE
        )
        manager.requestPermission(core.target!! as UsbDevice, broadcast)
        // isConnected after this reads the state written by the receiver.
        lock.synchronizedWait()
        core.stateChangeListener.invoke(
            if (isConnected()) StateConnector.PERMISSION_SUCCESS
            else StateConnector.PERMISSION_FAIL
        )
        return (isConnected()) to UsbConnector::class.java
    }

    override fun release() {
        super.release()
        // unregisterReceiver throws if the receiver was never registered, so that exception is
        // swallowed.
        try {
            core.context.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
        state = State.NORMAL
    }

    override fun isConnected(): Boolean {
        return state == State.SUCCESS
    }

    override fun isConnecting(): Boolean {
        return state == State.ING
    }

    companion object {
        private const val ACTION_REQ_PERMISSION = "com.usb.device.action.request.permission"
    }

}
