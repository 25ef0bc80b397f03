package com.dormerio.edifierconnect.user_center

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.library.SystemUtil
import org.greenrobot.eventbus.EventBus

class UserLoginActivity : NewBaseActivity(), View.OnClickListener {
    private val TAG = "UserLoginActivity"
    override fun getContentViewResId(): Int {
        // Order matters: skins 4/6, 111, 5, 9, 10/7 and 11 are checked before isCommonSkin(), so
        // they keep their own layout even if it is true. Skin 3 gets the h layout only when
        // isCommonSkin() is false. Any other skin falls back to nb3.
        return if (skinValue == 4 || skinValue == 6) {
            R.layout.activity_login_neo
        }else if(skinValue == 111){
            R.layout.activity_login_min
        }else if (skinValue == 5) {
            R.layout.activity_login_dpp
        }else if (skinValue == 9) {
            R.layout.activity_login_minions_v2
        }else if (skinValue == 10||skinValue == 7) {
            R.layout.activity_login_nx
        } else if (skinValue == 11) {
            R.layout.activity_login_nbp2
        } else if (isCommonSkin()) {
            R.layout.activity_login_nb3
        }else if (skinValue == 3) {
            R.layout.activity_login_h
        } else {
            R.layout.activity_login_nb3
        }
    }

    override fun showTitleBarView(): Boolean {
        // Skins 10 and 7 hide the title bar. These are the skins that get the nx layout above.
        return if (skinValue == 10||skinValue == 7) {
            false
        }else{
            super.showTitleBarView()
        }
    }

    override fun getTransParentStatusViewColor(activity: Activity?): Int {
        return if (skinValue == 8 || isCommonSkin()) {
            resources.getColor(R.color.gray_f6f7)
        } else {
            super.getTransParentStatusViewColor(activity)
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
    }

    override fun onClick(view: View) {
    }
    /**
     *
     *  监听手机屏幕状态改变，
     *
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.v(TAG, "----onConfigurationChanged----")
        changeLayoutConfig(newConfig)
    }

    private fun changeLayoutConfig(newConfig: Configuration?) {
        // Only this brand and model gets the fixed 50dp top margin on the welcome title after a
        // configuration change. The margin does not depend on the screen size read below.
        if (SystemUtil.getDeviceBrand() == "OPPO" && SystemUtil.getSystemModel() == "PEUM00") {
            var config = newConfig?.screenHeightDp
            if (config == 681) {
                config = newConfig?.screenWidthDp
            }
            Log.e(TAG, "----onConfigurationChanged_notify----")
                var params= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin= MyUtils.dp2px(this,50f)
            var  oneTv=findViewById<TextView>(R.id.welocme_title_tv)
            // findViewById returns null when the current skin's layout has no welocme_title_tv.
            // The ?. call then skips the assignment.
            oneTv?.layoutParams=params
        }
    }

    override fun bleStatus(bleConnectStatus: BleConnectStatus?) {
    }

    override fun onDestroy() {
        // Unregisters from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
