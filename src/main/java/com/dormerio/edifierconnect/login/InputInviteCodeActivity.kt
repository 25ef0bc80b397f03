/*
 * Collects an invite code on a screen whose layout depends on the skin, and hands the code back to
 * the caller. Setup fills the code input from the "invite_code" extra, adjusts the title bar and
 * fonts for each skin, and tracks the typed text through the input listener. registerClick checks
 * the length, publishes a non-empty code to a shared LiveData and returns it as the activity
 * result.
 */
package com.dormerio.edifierconnect.login

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.view.inputView.VerificationCodeInputView
import com.dormerio.library.Z

class InputInviteCodeActivity : LoginBaseActivity() {
    // Each skin has its own layout
    override fun getContentViewResId(): Int {
        // Any skin value not listed falls back to the default layout.
        return when (skinValue) {
            3 -> R.layout.activity_input_invite_code_gx
            4 -> R.layout.activity_input_invite_code_nbsp
            5 -> R.layout.activity_input_invite_code_dpp
            7 -> R.layout.activity_input_invite_code_s3000
            111 -> R.layout.activity_input_invite_code_min
            9 -> R.layout.activity_input_invite_code_minion_v2
            10 -> R.layout.activity_input_invite_code_nx
            11 -> R.layout.activity_input_invite_code_nbp2
            else -> R.layout.activity_input_invite_code
        }
    }

    /**
     * Latest text of the code input: first the intent extra, then replaced on every input event,
     * so it may be partial.
     */
    private var vercodeStr: String? = ""
    /**
     * True only after onComplete, until the next onInput.
     */
    private var isInputFinish = false
    private val TAG = "InputInviteCodeActivity"
    override fun showTitleBarView(): Boolean {
        return skinValue != SkinType.NEW_X
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        val  inviteCode = intent.getStringExtra("invite_code")
        if (!isCommonSkin() && skinValue != SkinType.NEW_X) {
            titleBar?.setTitleText(R.string.invite_code)
        }
        // Runs after the block above, so for this skin the scan title replaces any invite-code
        // title set there.
        if (skinValue == SkinType.NEOBUDS_PRO2) {
            titleBar?.setTitleText(R.string.title_scan)
        }
        // Set even when the extra is absent, so a screen opened without it starts with null until
        // the user types.
        vercodeStr = inviteCode
        if (inviteCode != null) {
            findViewById<VerificationCodeInputView>(R.id.vercode_et).setCode(inviteCode)
        }

        if (skinValue == SkinType.NEW_X) {
            findViewById<TextView?>(R.id.title_tv)?.apply {
                // Chinese locales keep the regular weight; all others get bold.
                typeface = if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }
            findViewById<TextView?>(R.id.register_btn)?.apply {
                typeface = if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }
        }

        findViewById<VerificationCodeInputView>(R.id.vercode_et).setOnInputListener(object :
            VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String) {
                isInputFinish = true
                vercodeStr = code
                Log.i(TAG, "onComplete_recodeStr:" + vercodeStr)
            }

            override fun onInput(code: String) {
                isInputFinish = false
                vercodeStr = code
                Log.i(TAG, "--onInput-- code:" + code)
            }
        })
        // For this skin an image replaces the text title, and the right-hand text is cleared and
        // hidden.
        if (skinValue == SkinType.MINIONS_V2 && titleBar != null) {
            titleBar?.apply {
                rightText.text = ""
                rightText.visibility = View.GONE
                setTitleText("")
            }
            findViewById<ImageView>(R.id.toolbar_title_iv).setImageResource(R.mipmap.dormerio_title)
        }
        findViewById<ImageView>(R.id.left_arrow_iv)?.setOnClickListener {
            finish()
        }
    }

    fun registerClick(view: View) {
        Log.i(TAG, "vercodeStr:" + vercodeStr)
        hideInput()
        // A null or empty code skips these checks and still reaches the result below.
        if (!vercodeStr.isNullOrEmpty()) {
            vercodeStr?.let {
                if (it.isEmpty()) {
                    Z.showLongtimeToast(this, getString(R.string.invite_code_is_null_tip))
                    return
                }
                // For example, "12345" (5 characters) shows the invalid toast and keeps the screen
                // open, while "123456" passes.
                if (it.length < 6) {
                    Z.showLongtimeToast(this, getString(R.string.invite_code_is_invalid_tip))
                    return
                }
            }
        }
        // Only a non-empty code is published; the result intent below is sent either way, possibly
        // with null or "".
        if (!vercodeStr.isNullOrEmpty()){
                LiveDataManager.getLiveDataOfInviteCodeChange().value = vercodeStr
        }
        val data = Intent()
        data.putExtra("invite_code", vercodeStr)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
