/*
 * Scans the attached USB devices for one whose product and vendor IDs both match an entry of
 * core.pvs. It fires FIND events as it goes and stores a match in core.target for the permission
 * and connect steps. The returned pair always names UsbPermissionConnector as its second element.
 */
package com.dormerio.connector.impl

import android.content.Context
import android.hardware.usb.UsbManager
import com.dormerio.connector.Connector
import com.dormerio.connector.Core
import com.dormerio.connector.State
import com.dormerio.connector.StateConnector

class UsbFindConnector constructor(core: Core) : Connector(core) {

    private var state: State = State.NORMAL
    private val manager: UsbManager = core.context.getSystemService(Context.USB_SERVICE) as UsbManager

    override fun connect(): Pair<Boolean, Class<out Connector>?> {
        state = State.NORMAL
        core.stateChangeListener.invoke(StateConnector.FIND_START)
        state = State.ING
        core.stateChangeListener.invoke(StateConnector.FIND_ING)
        // The first match in deviceList's iteration order wins; with no devices or an empty
        // core.pvs the loops end at once and FIND_FAIL is reported.
        for (usbDevice in manager.deviceList.values) {
            for (pv in core.pvs) {
                if (usbDevice.productId == pv.pid && usbDevice.vendorId == pv.vid) {
                    state = State.SUCCESS
                    core.stateChangeListener.invoke(StateConnector.FIND_SUCCESS)
                    core.target = usbDevice
                    return true to UsbPermissionConnector::class.java
                }
            }
        }
        state = State.FAIL
        core.stateChangeListener.invoke(StateConnector.FIND_FAIL)
        // Even on failure the second element is UsbPermissionConnector, with false as the first.
        return false to UsbPermissionConnector::class.java
    }

    override fun release() {
        super.release()
        state = State.NORMAL
    }

    override fun isConnected(): Boolean {
        return state == State.SUCCESS
    }

    override fun isConnecting(): Boolean {
        return state == State.ING
    }

}
