/*
 * Bottom popup offering two ways to add an EQ setting in the owning SpeakerEqSelfSetActivity:
 * create a new named entry or scan a code. The layout and the suggested name both depend on
 * activity.skinValue. Each action first checks the device connection, then hands off to the
 * activity and closes the popup.
 */
package com.dormerio.edifierconnect

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.edifierconnect.view.zxing.android.CaptureActivity

class AddWayDialog(private val activity: SpeakerEqSelfSetActivity) :
    CustomBottomPopupView(activity) {
    private var ok: TextView? = null
    private var listView: ListView? = null
    private var titTv: TextView? = null

    override fun getImplLayoutId(): Int {
        // NEW_X uses the _nx layout; every other skin uses the _nb layout.
        return if (activity.skinValue == SkinType.NEW_X) {
            R.layout.dialog_add_way_nx
        } else {
            R.layout.dialog_add_way_nb
        }
    }


    override fun onCreate() {
        findViewById<TextView>(R.id.add_eq_tv).text =
            activity.getString(R.string.new_eq_file)
        findViewById<View>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.add_eq_tv).setOnClickListener {
            // The click is ignored, and the popup stays open, only when bindService exists and
            // reports no connected device; a null bindService lets the click through.
            if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect) {
                return@setOnClickListener
            }
            // The suggested name is home_title_jh plus a number: itemCount under NEW_X, or
            // itemCount + 1 otherwise. With 3 items, NEW_X gives suffix 3 and other skins give 4.
            // The true flag marks a new entry, while MoreSettingDialog's rename passes false with
            // the current name.
            activity.showEditNameDialog(
                activity.getString(R.string.home_title_jh) + if (activity.skinValue == SkinType.NEW_X) activity.titleAdapter.itemCount else activity.titleAdapter.itemCount + 1,
                true
            )
            dismiss()
        }

        findViewById<View>(R.id.scan_tv).setOnClickListener {
            if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect) {
                return@setOnClickListener
            }
            // Without camera permission, the popup only requests it and closes, so no scan starts
            // and the user has to tap scan again.
            if (!activity.checkCameraPermissions(activity)) {
                activity.requestCameraPermissions()
                dismiss()
            } else {
                Intent().setClass(activity, CaptureActivity::class.java).also {
                    uploadBuryPointOfPage(
                        R.string.menu_about,
                        activity.activeDiffTime,
                        R.string.scan
                    )

                    // The scan result returns to the activity's onActivityResult under request
                    // code 3.
                    activity.startActivityForResult(it, 3)
                    dismiss()
                }

            }
        }
    }


    private fun initView() {


    }


}
