/*
 * Runs one screen for two jobs, new account registration and password reset, chosen by the
 * ConstantUtil.EXTRA_IS_EDITPSD extra, with the account type (phone, email, qq, wechat, facebook)
 * taken from the KeyUtil.EXTRA_REGISTER_TYPE extra. initViewOnCreate reads these extras, picks
 * layout details per skin and wires the click handlers. The get-code button validates the account,
 * asks AUCManagerImpl to send an SMS or mail code, and on success starts a 60-tick countdown tied
 * to the shared disposable. registerClick validates the inputs and then routes to third-party
 * registration, password reset or normal registration. Each of those first clears the countdown
 * and restores the code button. A successful registration stores the returned UserBean and moves
 * on to RegisterGuideActivity, while invite codes come back from InputInviteCodeActivity under
 * request code 20.
 */
package com.dormerio.edifierconnect.user_center

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.listener.OnQQRegisterListener
import com.dormerio.edifierconnect.auc.listener.OnRegisterListener
import com.dormerio.edifierconnect.auc.listener.OnResetPwdListener
import com.dormerio.edifierconnect.auc.listener.OnWXRegisterListener
import com.dormerio.edifierconnect.auc.listener.SendMailListener
import com.dormerio.edifierconnect.auc.listener.SendSMSListener
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.auc.pojo.UserInfoBean
import com.dormerio.edifierconnect.login.InputInviteCodeActivity
import com.dormerio.edifierconnect.login.LoginBaseActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.AndroidBug5497Workaround
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z.showShorttimeToast
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.DrawableTextView
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRegisterActivity : LoginBaseActivity(), View.OnClickListener {
    private val TAG = "UserRegisterActivity"
    /**
     * Filled in initViewOnCreate from an intent extra via toString(), so a missing extra becomes
     * the text "null". That value matches neither isSupportEmail nor isThirdRegister, so the
     * screen falls back to phone and password mode. Reading it before initViewOnCreate throws,
     * because it is lateinit.
     */
    private lateinit var registerType: String
    /**
     * Optional profile passed in by the caller; it is read only in execThirdRegister to fill
     * nickname, avatar and sex.
     */
    private var userInfoBean: UserInfoBean? = null
    /**
     * True means password-reset mode: it selects the "reset_pwd" purpose, the reset APIs, the
     * reset titles and hides the invite-code row.
     */
    private var isEditPsd = false

    override fun getContentViewResId(): Int {
        // The branches are tested in order and the first match wins. A skin that satisfies
        // isCommonSkin therefore gets the nb3 layout even when it is also tested later against
        // HECATE, and any skin matching nothing also gets nb3.
        return if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.STAX_S3 || skinValue == SkinType.S3000) R.layout.activity_register_neo else if (skinValue == SkinType.MINIONS) R.layout.activity_register_min else if (skinValue == SkinType.DREAMPODS_PRO) R.layout.activity_register_dpp else if (skinValue == SkinType.MINIONS_V2) R.layout.activity_register_minions_v2 else if (skinValue == SkinType.NEW_X) R.layout.activity_register_nx else if (skinValue == SkinType.NEOBUDS_PRO2) R.layout.activity_register_nbp2 else if (isCommonSkin()) R.layout.activity_register_nb3 else if (skinValue == SkinType.HECATE) R.layout.activity_register_h else R.layout.activity_register_nb3
    }

    /**
     * Handles only the two views registered in setViewOnClickListener. The register and invite
     * actions go through the public registerClick and inviteClick instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.get_vercode_tv ->
            {
                uploadBuryPointOfPageFunc(if(!isEditPsd) R.string.register else R.string.find_psd,"获取验证码按钮点击事件","发送验证码")
                // While the countdown runs, the label reads e.g. "42s", so any tap then returns at
                // once. Only the default label lets a new code be sent.
                if (findViewById<DrawableTextView>(R.id.get_vercode_tv).text.toString()
                    != getString(R.string.login_code_btn)
                ) {
                    return
                }
                // The trim predicate drops leading and trailing spaces and control characters, so
                // " 13800000000 " is checked as 13800000000.
                val phoneStr = findViewById<TextInputEditText>(R.id.phone_et)
                    .text.toString().trim { it <= ' ' }
                if (isAccountInValid(phoneStr)) {
                    setTextViewErrorTip(
                        findViewById(R.id.tv_phone_error_tip),
                        if (isSupportEmail()) getString(R.string.error_register2) else getString(
                            R.string.error_phone
                        )
                    )
                } else {
                    // Disabled until the send result arrives. It is re-enabled on failure in
                    // execCountDown, when the countdown reaches zero, or when a registration or
                    // password reset is sent.
                    findViewById<DrawableTextView>(R.id.get_vercode_tv).isClickable = false
                    execGetPicCode(phoneStr)
                }
            }
            R.id.hide_code_iv ->
            {
                uploadBuryPointOfPageFunc(if(!isEditPsd) R.string.register else R.string.find_psd,"隐藏/显示密码按钮点击事件","隐藏/显示密码")
                // The transformation methods are singletons, so the identity check tells whether
                // the password is currently shown. If it is shown, this hides it and sets the
                // closed-eye icon, and otherwise the reverse.
                if (findViewById<TextInputEditText>(R.id.psd_et).transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    setHideCodeImage(false)
                    findViewById<TextInputEditText>(R.id.psd_et).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                } else {
                    setHideCodeImage(true)
                    findViewById<TextInputEditText>(R.id.psd_et).transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }
                // Swapping the transformation method re-renders the text, so the cursor is put
                // back at the end of the password.
                val passwordText = findViewById<TextInputEditText>(R.id.psd_et).text
                if (passwordText != null) {
                    findViewById<TextInputEditText>(R.id.psd_et).setSelection(passwordText.length)
                }
            }
            else ->{}
        }
    }

    /**
     * Facebook counts as an email account here, so it is validated as an email and gets codes by
     * mail, even though isThirdRegister also treats it as third-party.
     */
    private fun isSupportEmail(): Boolean =
        registerType == "email" || registerType == "facebook"

    /**
     * false 合法
     */
    private fun isAccountInValid(phoneStr: String): Boolean {
        return if (isSupportEmail())
            TextUtils.isEmpty(phoneStr) || !MyUtils.isEmail(phoneStr)
        else
            TextUtils.isEmpty(phoneStr) || !MyUtils.isPhone(phoneStr)
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
        registerType = intent.getStringExtra(KeyUtil.EXTRA_REGISTER_TYPE).toString()
        userInfoBean =
            intent.getSerializableExtra(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserInfoBean?
        //第三方注册不需要填写密码框
        if (isThirdRegister()) {
            // Hiding the row is why registerClick sends third-party accounts straight to
            // execThirdRegister, before any password check.
            findViewById<LinearLayout>(R.id.psd_input_llyt).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.psd_input_llyt).visibility = View.VISIBLE
        }
        isEditPsd = intent.getBooleanExtra(ConstantUtil.EXTRA_IS_EDITPSD, false)
        findViewById<TextView>(R.id.invite_tv).visibility =
            if (isEditPsd) View.GONE else View.VISIBLE
        // The safe call lets layouts that have no ll_invite view skip this step without failing.
        findViewById<LinearLayout>(R.id.ll_invite)?.let {
            it.visibility = if (isEditPsd) View.GONE else View.VISIBLE
        }
        if (isEditPsd) {
            findViewById<TextView>(R.id.register_btn).text = getString(R.string.alter_psd)
        } else {
            findViewById<TextView>(R.id.register_btn).text = getString(R.string.register)
        }
        // The NEOBUDS_PRO2 skin shows the title_scan text in both modes; every other skin shows
        // the register or reset title.
        if (skinValue == SkinType.NEOBUDS_PRO2) {
            titleBar?.setTitleText(R.string.title_scan)
        } else {
            titleBar?.setTitleText(if (isEditPsd) R.string.find_psd else R.string.register)
        }
        findViewById<TextView>(R.id.tv_method_account_phone)?.setText(if (!isEditPsd) R.string.register else R.string.alter_psd)
        // Only the NEW_X skin switches these three labels to bold, and it does so only when
        // MyUtils.isZh() is false.
        if (skinValue == SkinType.NEW_X) {
            findViewById<TextView>(R.id.tv_method_account_phone)?.typeface = if (MyUtils.isZh())
                Typeface.DEFAULT
            else
                Typeface.DEFAULT_BOLD
            findViewById<TextView>(R.id.invite_tv)?.typeface = if (MyUtils.isZh())
                Typeface.DEFAULT
            else
                Typeface.DEFAULT_BOLD
            findViewById<TextView>(R.id.register_btn)?.typeface = if (MyUtils.isZh())
                Typeface.DEFAULT
            else
                Typeface.DEFAULT_BOLD
        }
        // The closed-eye icon matches the PasswordTransformationMethod set just below, so the
        // first tap on hide_code_iv reveals the password.
        setHideCodeImage(false)
        if (isSupportEmail()) {
            findViewById<TextInputEditText>(R.id.phone_et).setHint(getString(R.string.login_email_hint))
        } else {
            findViewById<TextInputEditText>(R.id.phone_et).setHint(getString(R.string.login_phone_hint))
        }
        findViewById<TextInputEditText>(R.id.psd_et).transformationMethod =
            PasswordTransformationMethod.getInstance()
        // The S3000 skin recolours the background, the button and the hints in code rather than
        // through its layout.
        if (skinValue == SkinType.S3000) {
            contentView = findViewById(R.id.contentView)
            contentView.setBackgroundColor(resources.getColor(R.color.black_2021))
            findViewById<TextView>(R.id.register_btn)
                .setTextColor(resources.getColor(R.color.blue_64bd))
            findViewById<TextInputEditText>(R.id.phone_et)
                .setHintTextColor(resources.getColor(R.color.gray_9f9f))
            findViewById<EditText>(R.id.vercode_et)
                .setHintTextColor(resources.getColor(R.color.gray_9f9f))
            findViewById<TextInputEditText>(R.id.psd_et)
                .setHintTextColor(resources.getColor(R.color.gray_9f9f))
            findViewById<TextView>(R.id.invite_tv)
                .setHintTextColor(resources.getColor(R.color.gray_9f9f))
        }
        // For NEOBUDS_S and common skins the title text is blanked and the right-hand title bar
        // text is hidden.
        if (skinValue == SkinType.NEOBUDS_S || isCommonSkin()) {
            titleBar!!.setTitleText("")
            titleBar!!.rightText.visibility = View.INVISIBLE
        }
        // MINIONS_V2 replaces the text title with an image, and both MINIONS_V2 and NEW_X call
        // changStatusIconCollor with false.
        if (skinValue == SkinType.MINIONS_V2) {
            titleBar!!.setTitleText("")
            findViewById<ImageView>(R.id.toolbar_title_iv).setImageResource(R.mipmap.dormerio_title)
            changStatusIconCollor(this, false)
        } else if (skinValue == SkinType.NEW_X) {
            changStatusIconCollor(this, false)
        }
        setViewOnClickListener()
    }

    /**
     * NEW_X hides the title bar; every other skin defers to the base class.
     */
    override fun showTitleBarView(): Boolean {
        return if (skinValue == SkinType.NEW_X)
            false
        else
            super.showTitleBarView()
    }

    /**
     * Third-party types skip the password entirely and register against the openId from the
     * intent.
     */
    private fun isThirdRegister(): Boolean = registerType == "qq" || registerType == "wechat" || registerType == "facebook"

    /**
     * Must run after the layout is set. left_arrow_iv exists only in some layouts, hence the safe
     * call, and tapping it just closes the screen.
     */
    private fun setViewOnClickListener() {
        findViewById<DrawableTextView>(R.id.get_vercode_tv)
            .setOnClickListener(this)
        findViewById<ImageView>(R.id.hide_code_iv)
            .setOnClickListener(this)
        findViewById<ImageView>(R.id.left_arrow_iv)?.setOnClickListener {
            finish()
        }
    }

    /**
     * Picks the open or closed eye icon for the current skin. NEW_X and NEOBUDS_PRO2 are tested
     * before isCommonSkin, and a skin matching no branch keeps whatever icon its layout defines.
     */
    private fun setHideCodeImage(isOpen: Boolean) {
        if (skinValue == SkinType.HECATE) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.mipmap.im_eye_open_h else R.mipmap.im_eye_close_h
            )
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.mipmap.im_eye_open_dpp else R.mipmap.im_eye_close_dpp
            )
        } else if (skinValue == SkinType.MINIONS_V2) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.drawable.im_eye_open_minions_v2 else R.drawable.im_eye_close_minions_v2
            )
        } else if (skinValue == SkinType.MINIONS) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.mipmap.im_eye_open_min else R.mipmap.im_eye_close_min
            )
        } else if (skinValue == SkinType.STAX_S3 || skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.S3000) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.mipmap.im_eye_open_dpp_s3 else R.mipmap.im_eye_close_s3
            )
        } else if (skinValue == SkinType.NEOBUDS_S) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.mipmap.im_eye_open_neobuds_s else R.mipmap.im_eye_close_neobuds_s
            )
        } else if (skinValue == SkinType.NEW_X || skinValue == SkinType.NEOBUDS_PRO2) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.mipmap.im_eye_open_nx else R.mipmap.im_eye_close_nx
            )
        } else if (isCommonSkin()) {
            findViewById<ImageView>(R.id.hide_code_iv).setImageResource(
                if (isOpen) R.mipmap.im_eye_open_nb3 else R.mipmap.im_eye_close_nb3
            )
        }
    }

    /**
     * Sends a verification code by mail or SMS depending on isSupportEmail, with purpose
     * "register" or "reset_pwd" depending on isEditPsd. Both listeners funnel into execCountDown.
     */
    private fun execGetPicCode(phoneStr: String) {
        hideSoftKeyboard()
        if (isSupportEmail()) {
            AUCManagerImpl.getThis().sendMail(
                phoneStr, //邮箱
                if (!isEditPsd) "register" else "reset_pwd",
                object: SendMailListener {
                    override fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?) {
                        Log.v(
                            TAG,
                            "execGetPicCode_sendMail isSuccess:$isSuccess ,resultCode:$resultCode,msg:$msg,isEditPsd:$isEditPsd"
                        )
                        // execCountDown switches to the UI thread itself, so it does not matter
                        // which thread this listener runs on.
                        execCountDown(isSuccess, msg)
                    }
                })
        } else {
            AUCManagerImpl.getThis().sendSMS(
                phoneStr,
                if (!isEditPsd) "register" else "reset_pwd",
                object: SendSMSListener {
                    override fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?) {
                        Log.v(
                            TAG,
                            "execGetPicCode_sendSMS isSuccess:$isSuccess ,resultCode:$resultCode,msg:$msg,isEditPsd:$isEditPsd"
                        )
                        execCountDown(isSuccess, msg)
                    }
                })
        }
    }

    /**
     * On success it stops any running countdown, hides the account error and starts a fresh
     * countdown with a toast. On failure it only re-enables the get-code button and shows an error
     * toast, leaving the default label in place so the button can be tapped again.
     */
    private fun execCountDown(isSuccess: Boolean, msg: String?) {
        runOnUiThread {
            if (isSuccess) {
                // Clearing first keeps an older countdown from writing to the label alongside the
                // new one.
                if (disposable != null) {
                    disposable!!.clear()
                }
                findViewById<TextView>(R.id.tv_phone_error_tip).visibility = View.INVISIBLE
                timeCountDown()
                showShorttimeToast(this@UserRegisterActivity, getString(R.string.success_send_message))
            } else {
                findViewById<DrawableTextView>(R.id.get_vercode_tv).isClickable = true
                showShorttimeToast(this@UserRegisterActivity, getString(R.string.error_send_message))
            }
        }
    }

    /**
     * The subscription is handed the shared disposable, which is also cleared by execCountDown,
     * execEditPsd, execRegister and execThirdRegister. Any of those calls therefore stops the
     * countdown before the label is reset.
     */
    private fun timeCountDown() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0..59, the first one at once. With secondsLeft = 59
        // - it the label reads "59s", "58s" … "1s". At it = 59 (about 59 s later) it is re-enabled
        // and shows the normal label again.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                Log.i(TAG, "startUniLoadTimer it:$it")
                val secondsLeft = 59 - it
                if (secondsLeft == 0L) {
                    findViewById<DrawableTextView>(R.id.get_vercode_tv).isClickable = true
                    findViewById<DrawableTextView>(R.id.get_vercode_tv).setText(R.string.login_code_btn)
                } else {
                    findViewById<DrawableTextView>(R.id.get_vercode_tv).text = "${secondsLeft}s"
                }
            }
    }

    /**
     * Checks run in this order, and each failure shows its tip and stops: the account, then a
     * non-empty code, then, for non-third-party flows only, the password. For example, a valid
     * phone with an empty code shows tv_code_error_tip and sends nothing.
     */
    fun registerClick(view: View) {
        val phoneStr = findViewById<TextInputEditText>(R.id.phone_et)
            .text.toString().trim { it <= ' ' }
        val vercodeStr = findViewById<EditText>(R.id.vercode_et)
            .text.toString().trim { it <= ' ' }
        val psdStr = findViewById<TextInputEditText>(R.id.psd_et)
            .text.toString().trim { it <= ' ' }
        if (isAccountInValid(phoneStr)) {
            setTextViewErrorTip(
                findViewById(R.id.tv_phone_error_tip),
                if (isSupportEmail()) getString(R.string.error_register2) else getString(R.string.error_phone)
            )
            return
        }
        // The account error is hidden only once the account passes, so a stale tip does not stay
        // next to a corrected field.
        findViewById<TextView>(R.id.tv_phone_error_tip).visibility = View.INVISIBLE
        if (TextUtils.isEmpty(vercodeStr)) {
            setTextViewErrorTip(findViewById(R.id.tv_code_error_tip), getString(R.string.error_phone_message))
            return
        }
        findViewById<TextView>(R.id.tv_code_error_tip).visibility = View.GONE
        // Third-party registration returns here, so execCheckPsd never runs for qq, wechat or
        // facebook.
        if (isThirdRegister()) {
            execThirdRegister(phoneStr, vercodeStr)
            return
        }
        if (isEditPsd) {
            if (execCheckPsd(psdStr)) {
                execEditPsd(phoneStr, vercodeStr, psdStr)
            }
        } else {
            if (execCheckPsd(psdStr)) {
                execRegister(phoneStr, vercodeStr, psdStr)
            }
        }
    }

    /**
     * Returns true only if all four checks pass: not empty, no special characters per
     * isSpecialChar, a length of 6 to 16 inclusive, and the isCorrectPsd check. For example,
     * "abc12" fails on its length of 5 and shows error_pw.
     */
    private fun execCheckPsd(psdStr: String): Boolean {
        if (TextUtils.isEmpty(psdStr)) {
            setTextViewErrorTip(findViewById(R.id.tv_psd_error_tip), getString(R.string.error_register4))
            return false
        }
        // The tip is hidden after the empty check, and each later failure shows it again with its
        // own message.
        findViewById<TextView>(R.id.tv_psd_error_tip).visibility = View.GONE
        if (isSpecialChar(psdStr)) {
            setTextViewErrorTip(findViewById(R.id.tv_psd_error_tip), getString(R.string.error_3_pw))
            return false
        }
        if (psdStr.length < 6 || psdStr.length > 16) {
            setTextViewErrorTip(findViewById(R.id.tv_psd_error_tip), getString(R.string.error_pw))
            return false
        }
        if (!isCorrectPsd(psdStr)) {
            setTextViewErrorTip(findViewById(R.id.tv_psd_error_tip), getString(R.string.error_pw))
            return false
        }
        return true
    }

    /**
     * Resets the code button before sending, so if the reset fails the user can ask for a new code
     * at once. Email accounts use resetMailPassword and phone accounts use resetPwdSMS, and both
     * listeners behave the same way.
     */
    private fun execEditPsd(phoneStr: String, vercodeStr: String, psdStr: String) {
        uploadBuryPointOfPageFunc(R.string.find_psd,"找回密码按钮点击事件","找回密码")
        if (disposable != null) {
            disposable!!.clear()
        }
        findViewById<DrawableTextView>(R.id.get_vercode_tv).isClickable = true
        findViewById<DrawableTextView>(R.id.get_vercode_tv).setText(R.string.login_code_btn)
        if (isSupportEmail()) {
            AUCManagerImpl.getThis().resetMailPassword(phoneStr, vercodeStr, psdStr, object :
                OnResetPwdListener {
                override fun onReset(isSuccess: Boolean, code: Int, msg: String?) {
                    if (isSuccess) {
                        resetPwdReturn()
                    } else {
                        showShorttimeToast(this@UserRegisterActivity, getString(R.string.set_failure))
                    }
                }
            })
        } else {
            AUCManagerImpl.getThis().resetPwdSMS(phoneStr, vercodeStr, psdStr,
                object : OnResetPwdListener {
                    override fun onReset(isSuccess: Boolean, code: Int, msg: String?) {
                        if (isSuccess) {
                            resetPwdReturn()
                        } else {
                            showShorttimeToast(this@UserRegisterActivity, getString(R.string.set_failure))
                        }
                    }
                })
        }
    }

    /**
     * Launching on Dispatchers.Main makes the toast and finish() run on the main thread whatever
     * thread the reset listener used.
     */
    private fun resetPwdReturn() {
        GlobalScope.launch(Dispatchers.Main) {
            showShorttimeToast(
                this@UserRegisterActivity,
                getString(R.string.set_success)
            )
            finish()
        }
    }

    /**
     * The invite label holds the invite_code placeholder when no code is set. Any other text is
     * taken as a code and must be exactly 6 characters. For example, "AB12C" (5 characters) shows
     * a toast and returns before the countdown is cleared, so the timer keeps running.
     */
    private fun execRegister(phoneStr: String, vercodeStr: String, psdStr: String) {
        var inviteStr = ""
        if (findViewById<TextView>(R.id.invite_tv).text.toString() != getString(R.string.invite_code)) {
            inviteStr = findViewById<TextView>(R.id.invite_tv).text.toString()
        }
        if (inviteStr.isNotEmpty()) {
            if (inviteStr.length != 6) {
                Toast.makeText(this, R.string.please_input_right_invite, Toast.LENGTH_SHORT).show()
                return
            }
        }
        uploadBuryPointOfPageFunc(R.string.register,"注册按钮点击事件","注册")
        // The map always carries "inviteCode", as an empty string when no code was entered.
        val map = HashMap<String, Any>()
        map["inviteCode"] = inviteStr
        if (disposable != null) {
            disposable!!.clear()
        }
        findViewById<DrawableTextView>(R.id.get_vercode_tv).isClickable = true
        findViewById<DrawableTextView>(R.id.get_vercode_tv).setText(R.string.login_code_btn)
        // Email and facebook accounts go through mailRegister and the others through pwdRegister.
        // Both listeners handle the result the same way.
        if (isSupportEmail()) {
            AUCManagerImpl.getThis().mailRegister(
                phoneStr,
                vercodeStr,
                psdStr,
                map,
                object : OnRegisterListener {
                    override fun onRegister(
                        success: Boolean,
                        resultCode: Int,
                        bean: UserBean?,
                        message: String?
                    ) {
                        Log.v(TAG,"mailRegister success:"+success+" ,resultCode:"+resultCode+",UserBean:"+bean+",message:"+message)
                        // finishRegister runs only when a bean comes back; success with a null
                        // bean leaves the screen as it is.
                        if (success) {
                            bean?.let { finishRegister(it) }
                        } else if (resultCode == 1004){
                            showSelectablePromptDialog(
                                getString(R.string.warm_tips),
                                message,
                                "",
                                "",
                                false,
                                { finish() },
                                null
                            )
                        } else {
                            showShorttimeToast(this@UserRegisterActivity,message);
                        }
                    }
                })
        } else {
            AUCManagerImpl.getThis().pwdRegister(
                phoneStr,
                vercodeStr,
                psdStr,
                map,
                object : OnRegisterListener {
                    override fun onRegister(
                        success: Boolean,
                        resultCode: Int,
                        bean: UserBean?,
                        message: String?
                    ) {
                        Log.v(TAG,"pwdRegister success:"+success+" ,resultCode:"+resultCode+",UserBean:"+bean+",message:"+message)
                        if (success) {
                            bean?.let { finishRegister(it) }
                        } else if (resultCode == 1004){
                            showSelectablePromptDialog(
                                getString(R.string.warm_tips),
                                message,
                                "",
                                "",
                                false,
                                { finish() },
                                null
                            )
                        } else {
                            showShorttimeToast(this@UserRegisterActivity,message);
                        }
                    }
                })
        }
    }

    /**
     * openId is converted with toString(), so a missing extra is sent as "null". The invite code
     * is checked the same way as in execRegister. The map adds the phone and any profile fields,
     * then the call is sent to the API matching registerType.
     */
    private fun execThirdRegister(phoneStr: String, vercodeStr: String) {
        uploadBuryPointOfPageFunc(R.string.register,"第三方登录 注册按钮点击事件","注册")
        val openId = intent.getStringExtra(KeyUtil.KEY_LOGIN_OPENID).toString()
        var inviteStr = ""
        if (findViewById<TextView>(R.id.invite_tv).text.toString() != getString(R.string.invite_code)) {
            inviteStr = findViewById<TextView>(R.id.invite_tv).text.toString()
        }
        if (inviteStr.isNotEmpty()) {
            if (inviteStr.length != 6) {
                Toast.makeText(this, R.string.please_input_right_invite, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val map = HashMap<String, Any>()
        map["inviteCode"] = inviteStr
        map["phone"] = phoneStr
        // If both user and userInfo are present, the userInfo values overwrite nickname, avatar
        // and sex, because they are written second.
        userInfoBean?.let {
            it.user?.let { user ->
                map["nickname"] = user.nickname;
                map["avatar"] = user.avatar;
                map["sex"] = user.sex;
            }
            it.userInfo?.let { userInfo ->
                map["nickname"] = userInfo.nickname;
                map["avatar"] = userInfo.headImgUrl;
                map["sex"] = userInfo.sex;
            }
        }
        // The countdown is cleared only after the invite check passes, so a rejected invite code
        // leaves the timer running.
        if (disposable != null) {
            disposable!!.clear()
        }
        findViewById<DrawableTextView>(R.id.get_vercode_tv).isClickable = true
        findViewById<DrawableTextView>(R.id.get_vercode_tv).setText(R.string.login_code_btn)
        Log.v(TAG, "execThirdRegister_map:$map")
        // Only "qq", "wechat" and "facebook" reach this point, because of the isThirdRegister
        // check in registerClick. Every failure here shows the generic failure_register text
        // instead of the server message.
        if (registerType == "qq") {
            AUCManagerImpl.getThis().qqRegister(phoneStr, vercodeStr, openId, map, object :
                OnQQRegisterListener {
                override fun onRegister(success: Boolean, resultCode: Int, bean: UserBean?, message: String?) {
                    Log.v(
                        TAG,
                        "qqRegister success:" + success + " ,resultCode:" + resultCode + ",UserBean:" + bean + ",message:" + message
                    )
                    if (success) {
                        bean?.let { finishRegister(it) }
                    } else {
                        showShorttimeToast(this@UserRegisterActivity, getString(R.string.failure_register))
                    }
                }
            })
        } else if (registerType == "wechat") {
            AUCManagerImpl.getThis().wxRegister(phoneStr, vercodeStr, openId, map, object :
                OnWXRegisterListener {
                override fun onRegister(success: Boolean, resultCode: Int, bean: UserBean?, message: String?) {
                    Log.v(
                        TAG,
                        "wxRegister success:" + success + " ,resultCode:" + resultCode + ",UserBean:" + bean + ",message:" + message
                    )
                    if (success) {
                        bean?.let { finishRegister(it) }
                    } else {
                        showShorttimeToast(this@UserRegisterActivity, getString(R.string.failure_register))
                    }
                }
            })
        }else if(registerType == "facebook"){
            // Facebook uses the generic thirdRegister call with the "facebook_app" type string
            // instead of a dedicated listener type.
            AUCManagerImpl.getThis().thirdRegister(phoneStr, vercodeStr, openId, "facebook_app", map, object : OnRegisterListener{
                override fun onRegister(success: Boolean, resultCode: Int, bean: UserBean?, message: String?) {
                    Log.v(
                        TAG,
                        "wxRegister success:" + success + " ,resultCode:" + resultCode + ",UserBean:" + bean + ",message:" + message
                    )
                    if (success) {
                        bean?.let { finishRegister(it) }
                    } else {
                        showShorttimeToast(this@UserRegisterActivity, getString(R.string.failure_register))
                    }
                }
            })
        }
    }

    /**
     * Marks the app as logged in and saves the bean under KeyUtil.KEY_LOGIN_USERINFOBEAN, the same
     * key this screen reads as an intent extra. It then opens RegisterGuideActivity and finishes,
     * so Back does not return to the form.
     */
    private fun finishRegister(userLoginBean: UserBean) {
        hideSoftKeyboard()
        DormerioApplication.isLogin = true
        SharedPreferencesManager.putObject(
            KeyUtil.KEY_LOGIN_USERINFOBEAN,
            userLoginBean
        )
        val intent = Intent(
            this@UserRegisterActivity,
            RegisterGuideActivity::class.java
        )
        startActivity(intent)
        //打点 注册
        uploadBuryPointOfPage("注册",activeDiffTime,"注册信息填充")
        finish()
    }

    /**
     * The current code is passed only when the label is not the placeholder. Request code 20 must
     * match the check in onActivityResult.
     */
    fun inviteClick(view: View) {
        uploadBuryPointOfPageFunc(R.string.register, "邀请码按钮点击事件", "进入邀请码输入界面")
        val intent = Intent(this, InputInviteCodeActivity::class.java)
        if (findViewById<TextView>(R.id.invite_tv).text.toString() != getString(R.string.invite_code))
            intent.putExtra("invite_code", findViewById<TextView>(R.id.invite_tv).text.toString())
        uploadBuryPointOfPage("注册",activeDiffTime,R.string.invite_code)
        startActivityForResult(intent, 20)
    }


    /**
     * Null data leaves the label untouched. A null or empty returned code puts the placeholder
     * back, which execRegister and execThirdRegister read as "no invite code".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20 && resultCode == RESULT_OK) {
            if (null != data) {
                val code = data.getStringExtra("invite_code")
                findViewById<TextView>(R.id.invite_tv).text =
                    if (code.isNullOrEmpty()) getString(R.string.invite_code) else code
            }
        }
    }

    /**
     * Bluetooth connection changes are ignored on this screen.
     */
    override fun bleStatus(status: BleConnectStatus) {

    }
}
