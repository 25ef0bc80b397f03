/*
 * An OTA update dialog on BaseDialog that inflates dialog_ota_update and does no setup in onReady.
 */
package com.dormerio.edifierconnect.neobuds_s.widget.dialog

import android.content.Context
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.widget.dialog.base.BaseDialog

class OtaUpdateDialog(context: Context) : BaseDialog(context) {

    override fun attachLayoutRes(): Int = R.layout.dialog_ota_update

    override fun onReady() {
    }

}
