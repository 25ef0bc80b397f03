/*
 * Bottom popup of actions on the EQ entry currently selected in the activity's titleAdapter:
 * share, reset, rename and delete. initView runs from onCreate and reads the selected bean once,
 * so every action works on the entry that was selected when the popup was built. Reset and delete
 * go through the activity's prompt dialog. Rename, reset and delete are ignored while a bound
 * service reports no connected device, but share has no such check. Delete is disabled and dimmed
 * when only one entry is left.
 */
package com.dormerio.edifierconnect

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView

class MoreSettingDialog(private val activity: SpeakerEqSelfSetActivity) : CustomBottomPopupView(activity) {
    private var ok: TextView? = null
    private var listView: ListView? = null
    private var titTv: TextView? = null

    override fun getImplLayoutId(): Int {
        return if (activity.skinValue == SkinType.NEW_X) {
            R.layout.dialog_more_setting_nx
        } else {
            R.layout.dialog_more_setting_nb3
        }
    }


    private fun initView() {
        // The selection is read once here, and every listener below closes over this bean. The !!
        // throws if titleAdapter or its list is null.
        val curEqBean = activity.titleAdapter!!.getSelectEqBean()
        val cancelLlyt = findViewById<LinearLayout>(R.id.cancel_llyt)
        val deleteTv = findViewById<TextView>(R.id.delete_tv)
        val deleteIv = findViewById<ImageView>(R.id.delete_iv)
        Log.v(activity.TAG, "showMoreSettingDialog size:" + activity.titleAdapter!!.getListData()!!.size)
        // With exactly one entry, the delete row (cancel_llyt) is disabled and its text and icon
        // drop to half alpha, so the last entry cannot be deleted from this popup. A disabled view
        // does not fire its click listener.
        cancelLlyt.isEnabled = activity.titleAdapter!!.getListData()!!.size != 1
        deleteTv.alpha = if (activity.titleAdapter!!.getListData()!!.size == 1) 0.5F else 1F
        deleteIv.alpha = if (activity.titleAdapter!!.getListData()!!.size == 1) 0.5F else 1F
        listView = findViewById(R.id.listView)
        val settingNameTv = findViewById<TextView>(R.id.setting_name_tv)
        settingNameTv.text = curEqBean.name
        // Only NEW_X changes the typeface: regular when MyUtils.isZh() is true, bold otherwise.
        if (activity.skinValue == SkinType.NEW_X) {
            settingNameTv.typeface =
                if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        }
        // Unlike the other actions, share runs without a connection check.
        findViewById<View>(R.id.share_llyt).setOnClickListener {
            activity.showShareDialog(curEqBean)
            dismiss()
        }
        findViewById<View>(R.id.reset_llyt).setOnClickListener {
            if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect) {
                return@setOnClickListener
            }
            // The prompt message is the reset_tip text followed by the entry name in quotes. The
            // trailing block is the action handed to the prompt.
            activity.showPromptDialog(
                    resources.getString(R.string.reset),
                    resources.getString(R.string.reset_tip) + " \"" + curEqBean.name + "\""


            ) {
                // isResetNew is cleared before the resetCustomGroup command is sent to the
                // service.
                activity.isResetNew = false
                activity.sendData2Serivce(CommandData.getInstance().resetCustomGroup())
                dismiss()
            }

        }

        findViewById<View>(R.id.confirm_tv).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.rename_llyt).setOnClickListener {
            if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect) {
                return@setOnClickListener
            }
            activity.showEditNameDialog(curEqBean.name, false)
            dismiss()
        }
        // Despite its id, this row is the delete action: it opens a delete prompt whose action
        // calls activity.deleteEq().
        findViewById<View>(R.id.cancel_llyt).setOnClickListener {
            if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect) {
                return@setOnClickListener
            }
            activity.showPromptDialog(
                    resources.getString(R.string.delete),

                    resources.getString(R.string.delete_tip) + " \"" + curEqBean.name + "\""
            ) {
                activity.deleteEq()
                dismiss()

            }
        }
        // The cancel label is set in code rather than taken from the layout.
        findViewById<TextView>(R.id.cancel_tv).text = activity.getString(R.string.feedback_alert_cancel)
        findViewById<View>(R.id.cancel_tv).setOnClickListener {
            dismiss()
        }


    }

    override fun onCreate() {
        initView()
    }
}
