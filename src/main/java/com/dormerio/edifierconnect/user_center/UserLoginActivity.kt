/*
 * Login screen that signs a user in by phone number with either an SMS code or a password. It
 * picks its layout, title bar and status bar color from the current skin. initViewOnCreate routes
 * the buttons to onClick, which reads the account and code fields fresh on each tap and then does
 * one of four things: toggles the form, opens the register page, requests an SMS code, or starts a
 * login through AUCManagerImpl. Login callbacks are moved onto the UI thread and handed to
 * onLoginResult, which stores the user and closes the page with RESULT_OK. The isCodeLogin flag is
 * the only state kept between taps; it decides both the code field's input type and which login
 * call is made.
 */
package com.dormerio.edifierconnect.user_center

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.content.AUCContent
import com.dormerio.edifierconnect.auc.listener.OnLoginListener
import com.dormerio.edifierconnect.auc.listener.SendSMSListener
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.library.SystemUtil
import org.greenrobot.eventbus.EventBus

class UserLoginActivity : NewBaseActivity(), View.OnClickListener {
    private val TAG = "UserLoginActivity"
    /**
     * Branches are tested top to bottom and the first match wins, so a skin for which isCommonSkin
     * is also true gets the nb3 layout before the HECATE check is reached; any unmatched skin also
     * falls back to nb3.
     */
    override fun getContentViewResId(): Int {
        return if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.STAX_S3) {
            R.layout.activity_login_neo
        }else if(skinValue == SkinType.MINIONS){
            R.layout.activity_login_min
        }else if (skinValue == SkinType.DREAMPODS_PRO) {
            R.layout.activity_login_dpp
        }else if (skinValue == SkinType.MINIONS_V2) {
            R.layout.activity_login_minions_v2
        }else if (skinValue == SkinType.NEW_X||skinValue == SkinType.S3000) {
            R.layout.activity_login_nx
        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
            R.layout.activity_login_nbp2
        } else if (isCommonSkin()) {
            R.layout.activity_login_nb3
        }else if (skinValue == SkinType.HECATE) {
            R.layout.activity_login_h
        } else {
            R.layout.activity_login_nb3
        }
    }

    /**
     * Hides the title bar for exactly the two skins that use the nx layout; every other skin keeps
     * the base class choice.
     */
    override fun showTitleBarView(): Boolean {
        return if (skinValue == SkinType.NEW_X||skinValue == SkinType.S3000) {
            false
        }else{
            super.showTitleBarView()
        }
    }

    /**
     * NEOBUDS_S and common skins get a light gray status area; all others defer to the base class.
     */
    override fun getTransParentStatusViewColor(activity: Activity?): Int {
        return if (skinValue == SkinType.NEOBUDS_S || isCommonSkin()) {
            resources.getColor(R.color.gray_f6f7)
        } else {
            super.getTransParentStatusViewColor(activity)
        }
    }

    /** true: phone and SMS code; false: phone and password (code_et then holds the password). */
    private var isCodeLogin = true

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // Seven controls share this activity as click handler; an id missing from the chosen skin
        // layout gives null and is skipped, so a layout variant may omit some of them.
        for (id in intArrayOf(R.id.login_btn, R.id.get_vercode_tv, R.id.tv_method_account_phone,
                R.id.hide_code_iv, R.id.authorize_iv, R.id.register_tv, R.id.forget_psd_tv)) {
            findViewById<View>(id)?.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        // Both fields are read and trimmed on every click, and a missing view yields an empty
        // string, so later checks only need isEmpty.
        val phone = findViewById<EditText>(R.id.account_et)?.text?.toString()?.trim() ?: ""
        val codeEt = findViewById<EditText>(R.id.code_et)
        val code = codeEt?.text?.toString()?.trim() ?: ""
        when (view.id) {
            R.id.tv_method_account_phone -> {
                // Switches between SMS code and password login; the code field is cleared.
                isCodeLogin = !isCodeLogin
                findViewById<View>(R.id.get_vercode_tv)?.visibility =
                    if (isCodeLogin) View.VISIBLE else View.GONE
                codeEt?.setText("")
                // SMS codes get a numeric keyboard and password mode a masked text field; clearing
                // first keeps a typed code from being sent as a password, or the reverse.
                codeEt?.inputType = if (isCodeLogin) InputType.TYPE_CLASS_NUMBER
                else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            R.id.hide_code_iv -> {
                view.isSelected = !view.isSelected
                // Selected means visible: a null transformation shows plain text, and unselected
                // restores the dot mask.
                codeEt?.transformationMethod = if (view.isSelected) null
                else PasswordTransformationMethod.getInstance()
            }
            R.id.authorize_iv -> view.isSelected = !view.isSelected
            // The register page reads its account type and whether it resets the password.
            R.id.register_tv, R.id.forget_psd_tv -> startActivity(Intent(this, UserRegisterActivity::class.java)
                .putExtra(KeyUtil.EXTRA_REGISTER_TYPE, "phone")
                .putExtra(ConstantUtil.EXTRA_IS_EDITPSD, view.id == R.id.forget_psd_tv))
            R.id.get_vercode_tv -> {
                // Only emptiness is checked; no format check is made before the request.
                if (phone.isEmpty()) {
                    Toast.makeText(this, R.string.error_phone, Toast.LENGTH_SHORT).show()
                    return
                }
                AUCManagerImpl.getThis().sendSMS(phone, AUCContent.OPERATION_TYPE.LOGIN,
                    object : SendSMSListener {
                        // Success is only logged; on failure the returned message, or an empty
                        // string if it is null, is shown as a toast posted to the UI thread.
                        override fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?) {
                            Log.i(TAG, "sendSMS success:$isSuccess,resultCode:$resultCode")
                            if (!isSuccess) runOnUiThread {
                                Toast.makeText(this@UserLoginActivity, msg ?: "", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
            }
            R.id.login_btn -> {
                // Comparing with false means a layout without authorize_iv (null) passes this
                // gate; when the view exists, the user must have selected it.
                if (findViewById<View>(R.id.authorize_iv)?.isSelected == false) {
                    Toast.makeText(this, R.string.please_read_and_agree, Toast.LENGTH_SHORT).show()
                    return
                }
                // Example: an empty phone shows error_phone even if the code is also empty; a
                // filled phone with an empty code shows error_phone_message.
                if (phone.isEmpty() || code.isEmpty()) {
                    Toast.makeText(this, if (phone.isEmpty()) R.string.error_phone
                        else R.string.error_phone_message, Toast.LENGTH_SHORT).show()
                    return
                }
                val listener = object : OnLoginListener {
                    override fun onLogin(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?) {
                        Log.i(TAG, "login success:$success,resultCode:$resultCode")
                        // onLoginResult shows toasts and finishes the activity, so the result is
                        // handed over on the UI thread.
                        runOnUiThread { onLoginResult(success, userBean, message) }
                    }
                }
                if (isCodeLogin) {
                    val invite = findViewById<EditText>(R.id.invite_code_et)?.text?.toString()?.trim()
                    // smsLogin takes the code before the phone, the reverse of pwdLogin; the
                    // invite text is null when the layout has no invite field and empty when it is
                    // left blank.
                    AUCManagerImpl.getThis().smsLogin(code, phone, invite, listener)
                } else {
                    AUCManagerImpl.getThis().pwdLogin(phone, code, listener)
                }
            }
        }
    }

    /**
     * A login keeps the user (the session token is already stored by the account client's
     * response interceptor) and closes the page; the Mine tab's token refresh then shows it.
     */
    private fun onLoginResult(success: Boolean, userBean: UserBean?, message: String?) {
        // A reported success without a UserBean is treated as a failure; a null or empty message
        // falls back to error_phone_message.
        if (!success || userBean == null) {
            Toast.makeText(this, if (message.isNullOrEmpty()) getString(R.string.error_phone_message)
                else message, Toast.LENGTH_SHORT).show()
            return
        }
        // The user is persisted through SharedPreferencesManager and put in the memory cache, and
        // the global login flag is set, all before RESULT_OK is returned to the caller.
        SharedPreferencesManager.putObject(KeyUtil.KEY_LOGIN_USERINFOBEAN, userBean)
        MemoryCacheManager.getInstance().userBean = userBean
        DormerioApplication.isLogin = true
        setResult(RESULT_OK)
        finish()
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
        // Only one specific device brand and model is adjusted; there the welcome title's layout
        // params are replaced by wrap-content LinearLayout params with a 50dp top margin, dropping
        // any other margins the XML set.
        if (SystemUtil.getDeviceBrand() == "OPPO" && SystemUtil.getSystemModel() == "PEUM00") {
            var config = newConfig?.screenHeightDp
            if (config == 681) {
                config = newConfig?.screenWidthDp
            }
            Log.e(TAG, "----onConfigurationChanged_notify----")
                var params= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin= MyUtils.dp2px(this,50f)
            var  welcomeTitleTv=findViewById<TextView>(R.id.welocme_title_tv)
            welcomeTitleTv?.layoutParams=params
        }
    }

    override fun bleStatus(bleConnectStatus: BleConnectStatus?) {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
