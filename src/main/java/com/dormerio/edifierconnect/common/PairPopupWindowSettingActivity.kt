/*
 * A settings screen with one switch whose stored value is a shared pref. The switch shows on only
 * when the pref is true and overlay permission is still held, so a revoked permission shows as
 * off. Turning the switch on without permission leaves the pref unchanged and opens the system
 * page. When that page returns, onActivityResult sets both the pref and the switch from whether
 * permission is now held.
 */
package com.dormerio.edifierconnect.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.AppSettingUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.kyleduo.switchbutton.SwitchButton

/**
 * Mine tab > pairing pop-up: one switch for the floating window that offers to connect a device
 * nearby (the pref BluetoothPairLifecycle reads). Turning it on needs the overlay permission; when
 * it is missing the system page for it opens, and the switch stays on only once it is granted.
 */
class PairPopupWindowSettingActivity : NewBaseActivity() {

    /**
     * Marks the return from the overlay permission page so onActivityResult can tell it from other
     * results.
     */
    private val REQUEST_CODE_OVERLAY = 5826

    override fun getContentViewResId(): Int {
        // Picks the layout from the skin value, and any value not listed gets the default layout;
        // every one of them needs a pair_swbtn view and the title bar, because both are used
        // without a null check.
        return when (skinValue) {
            3 -> R.layout.activity_pair_popup_window_setting_gx
            4, 6, 11 -> R.layout.activity_pair_popup_window_setting_nbsp
            5 -> R.layout.activity_pair_popup_window_setting_dpp
            7 -> R.layout.activity_pair_popup_window_setting_s3000
            9 -> R.layout.activity_pair_popup_window_setting_min_v2
            10 -> R.layout.activity_pair_popup_window_setting_nx
            111 -> R.layout.activity_pair_popup_window_setting_min
            else -> R.layout.activity_pair_popup_window_setting
        }
    }

    /**
     * The connection status has no effect on this screen.
     */
    override fun bleStatus(status: BleConnectStatus?) {
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.pair_popupWindow)
        val pairSwbtn = findViewById<SwitchButton>(R.id.pair_swbtn)
        // Sets the state without an event, so the listener below neither writes the pref back nor
        // opens the permission page.
        pairSwbtn.setCheckedImmediatelyNoEvent(isOpen())
        pairSwbtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !AppSettingUtil.canDrawOverlays(this)) {
                // Opens this app's entry on the overlay permission page. The pref is written only
                // when the user comes back.
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", packageName, null))
                startActivityForResult(intent, REQUEST_CODE_OVERLAY)
            } else {
                // Reached when the switch turns off, or turns on while permission is already held.
                SharedPreferencesManager.putBoolean(KeyUtil.KEY_IS_OPEN_SUSPENSION_WINDOW, isChecked)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_OVERLAY) {
            // Decides from the permission itself, not from resultCode: if granted, the switch
            // stays on and true is stored; if refused, the switch goes back off and false is
            // stored.
            val granted = AppSettingUtil.canDrawOverlays(this)
            SharedPreferencesManager.putBoolean(KeyUtil.KEY_IS_OPEN_SUSPENSION_WINDOW, granted)
            findViewById<SwitchButton>(R.id.pair_swbtn).setCheckedImmediatelyNoEvent(granted)
        }
    }

    /**
     * True only if the user turned it on and overlay permission is still held.
     */
    private fun isOpen(): Boolean {
        return SharedPreferencesManager.getBoolean(KeyUtil.KEY_IS_OPEN_SUSPENSION_WINDOW, false)
                && AppSettingUtil.canDrawOverlays(this)
    }
}
