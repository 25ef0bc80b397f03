/*
 * Lets the user edit either their nickname or their profile introduction in one text field, with
 * the mode picked by the title string resource id in the launching intent. initViewOnCreate
 * resolves that id and compares the text with the nickname and personal_profile strings to choose
 * the hint, the length limit and the key ("nickname" or "intro") sent to the server. The save
 * button checks the input, records an event and then passes a one-entry map to
 * AUCManagerImpl.modifyUserInfo. Its callback shows the result on the main thread and closes the
 * screen only on success.
 */
package com.dormerio.edifierconnect.user_center

import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.listener.OnModifyUserInfoListener
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditNicknameOrIntroActivity : NewBaseActivity() {
    val TAG = "EditNicknameOrIntroAc"
    /**
     * Stays 10 unless the title is the profile string, which sets 20; it also picks which limit
     * message is shown, e.g. a 21-character intro gives input_limit_20.
     */
    private var maxLengh = 10;
    var isFirstEnter=true
    override fun bleStatus(status: BleConnectStatus) {

    }

    /**
     * Skins 4, 6 and 11 share the nbsp layout, and any skin not listed gets the default layout;
     * initViewOnCreate expects every one of them to contain btName and cancel_iv.
     */
    override fun getContentViewResId(): Int {
        return when (this.skinValue) {
            3 -> R.layout.activity_edit_name_gx
            4, 11 -> R.layout.activity_edit_name_nbsp
            5 -> R.layout.activity_edit_name_dpp
            6 -> R.layout.activity_edit_name_nbsp
            7 -> R.layout.activity_edit_name_s3000
            9 -> R.layout.activity_edit_name_minions_v2
            10 -> R.layout.activity_edit_name_nx
            111 -> R.layout.activity_edit_name_min
            else -> R.layout.activity_edit_name
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // The caller must pass a real string resource id, since getString throws
        // Resources.NotFoundException for the default 0.
        var titleId = intent.getIntExtra(KeyUtil.KEY_USER_CENTER_TITLE, 0)
        var title = getString(titleId)
        var content = intent.getStringExtra(KeyUtil.KEY_USER_CENTER_CONTENT) ?: ""
        // The mode is found by comparing resolved text, not ids, so both sides come from the same
        // locale; an empty profile gets a prompt as its hint instead of a blank field.
        if (title == getString(R.string.personal_profile) && content.isEmpty()){
            findViewById<EditText>(R.id.btName).setHint(R.string.intro_null_tip1)
        }
        if (title == getString(R.string.nickname)) {
            maxLengh = 10;
        } else if (title == getString(R.string.personal_profile)) {
            maxLengh = 20;
        }

        titleBar.setTitleText(title)
        titleBar.setRightText(R.string.save_)
        // Empty content is not written, so the hint set above stays visible.
        if (content.isNotEmpty()) {
            findViewById<EditText>(R.id.btName).setText(content)
        }
        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener {
            uploadBuryPointOfPageFunc(titleId, "输入框删除按钮点击事件", "清空输入框")
            findViewById<EditText>(R.id.btName).setText("")
        }
        // Both branches below stop early on invalid input, so no event is recorded and no request
        // is sent for rejected text.
        titleBar.rightText.setOnClickListener {
            this.hideSoftKeyboard()
            var map = HashMap<String, Any>()
            if (title == getString(R.string.nickname)) {
                // Only the nickname is checked for emptiness; an empty intro passes and is sent as
                // "", clearing the profile text.
                if (MyUtils.isStrEmpty(findViewById<EditText>(R.id.btName).text.toString())) {
                    Toast.makeText(
                        getContext(),
                        resources.getString(R.string.nickname_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // Length counts the characters in the field, so with the nickname limit of 10 an
                // 11-character name is refused.
                if (findViewById<EditText>(R.id.btName).text.length > maxLengh) {
                    Z.showShorttimeToast(
                        this,
                        if (maxLengh == 10) getString(R.string.input_limit_10) else getString(R.string.input_limit_20)
                    )
                    return@setOnClickListener
                }
                map["nickname"] = findViewById<EditText>(R.id.btName).text.toString()
            } else {
                if (findViewById<EditText>(R.id.btName).text.length > maxLengh) {
                    Z.showShorttimeToast(
                        this,
                        if (maxLengh == 10) getString(R.string.input_limit_10) else getString(R.string.input_limit_20)
                    )
                    return@setOnClickListener
                }
                map["intro"] = findViewById<EditText>(R.id.btName).text.toString()
            }

            // The event is recorded before the request, so it is logged whether the save later
            // succeeds or fails.
            uploadBuryPointOfPageFunc(
                titleId,
                "顶部保存按钮点击事件",
                findViewById<EditText>(R.id.btName).text.toString()
            )

            AUCManagerImpl.getThis()
                .modifyUserInfo(map, object : OnModifyUserInfoListener {
                    override fun onModify(
                        success: Boolean,
                        resultCode: Int,
                        userInfoBean: UserBean?,
                        message: String?
                    ) {
                        Log.v(
                            TAG,
                            "onModify success:${success},resultCode:${resultCode},message:${message}"
                        )
                        // The UI work is moved to Dispatchers.Main so it runs on the main thread
                        // whichever thread calls onModify.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (success){
                                Z.showShorttimeToast(this@EditNicknameOrIntroActivity,getString(R.string.set_success))
                                // The screen closes only on success; on failure it stays open with
                                // the typed text, so the user can try again.
                                this@EditNicknameOrIntroActivity.finish()
                            }else{
                                Z.showShorttimeToast(this@EditNicknameOrIntroActivity,getString(R.string.set_failure))
                            }
                        }
                    }
                })
        }
    }

}
