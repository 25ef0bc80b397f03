/*
 * Receives a map of firmware versions. It acts only when the map is non-empty, its first value is
 * non-null and the activity supports OTA updates. In that case it asks the activity, on the UI
 * thread, to check for an update popup against its current version.
 */
package com.dormerio.edifierconnect.common

import android.util.ArrayMap
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew

class CommonSettingFirmwareCallback(
    private val activity: CommonSettingActivity
) : Function1<ArrayMap<String, FirmwareVersionBeanNew>?, Unit> {

    override fun invoke(firmwareMap: ArrayMap<String, FirmwareVersionBeanNew>?) {
        if (firmwareMap != null
            && !firmwareMap.isEmpty()
            && firmwareMap.valueAt(0) != null
            && activity.isSupportOtaUpdataOfDevice()
        ) {
            activity.runOnUiThread {
                activity.checkShowNBUpdatePop(firmwareMap, activity.curVersion)
            }
        }
    }
}
