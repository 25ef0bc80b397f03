/*
 * Edits either the user's sex or age group from a single-choice list. The mode is picked by
 * comparing the title text passed in the intent with the age string. initViewOnCreate builds the
 * list with the intent's current value pre-marked, and item clicks only record the choice in
 * curAge or curSex. Nothing is sent until the user leaves through the title bar's left button or
 * Back. At that point editAgeOrSex sends the choice through AUCManagerImpl, exitActivity writes it
 * into the cached user, and the activity finishes with RESULT_OK without waiting for the reply.
 */
package com.dormerio.edifierconnect.user_center

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.ComListAdapter
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.mode.ComListBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class EditAgeOrSexActivity : NewBaseActivity() {
    private val TAG = EditAgeOrSexActivity::class.java.simpleName
    private var isAllowClick = true
    /**
     * Label of the picked age range, empty until a row is tapped. While it is empty, no age update
     * is sent or cached.
     */
    private var curAge = ""
    private var titleText = ""

    /**
     * List position of the picked sex: 0 for woman and 1 for man, following the order in
     * getListData. A value of -1 means nothing has been picked.
     */
    private var curSex = -1

    override fun getContentViewResId(): Int {
        return R.layout.activity_timed_shutdown
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // This resource id sets the title bar and, through its text, decides which list is shown
        // and which field is updated.
        val titleResId = intent.getIntExtra(KeyUtil.KEY_USER_CENTER_TITLE, 0)
        titleText = getString(titleResId)
        // A null or unmatched content leaves every row unchecked, because each row's checked flag
        // is an equality test against it.
        val content = intent.getStringExtra(KeyUtil.KEY_USER_CENTER_CONTENT)
        titleBar.setTitleText(titleResId)
        val adapter = ComListAdapter(this, getListData(titleText, content))
        findViewById<RecyclerView>(R.id.rcView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter
        adapter.setOnItemClickListener { position, label ->
            Log.i(TAG, "setOnItemClickListener isAllowClick:$isAllowClick ,i:$position")
            // A later tap simply overwrites curAge or curSex, so only the last pick is sent on
            // exit.
            if (titleText == getString(R.string.age)) {
                uploadBuryPointOfPageFunc(titleResId, "\u5e74\u9f84\u5217\u8868\u70b9\u51fb\u4e8b\u4ef6", label)
                curAge = label
            } else {
                uploadBuryPointOfPageFunc(titleResId, "\u6027\u522b\u5217\u8868\u70b9\u51fb\u4e8b\u4ef6", label)
                curSex = position
            }
        }
    }

    /**
     * content must match the labels built in getListData, including the full-width tilde. Any other text
     * falls through to age_54_72.
     */
    private fun getAgeIndexByAge(content: String): String {
        return when (content) {
            "0～18" -> "age_0_18"
            "18～36" -> "age_18_36"
            "36～54" -> "age_36_54"
            else -> "age_54_72"
        }
    }

    private fun getListData(title: String, content: String?): MutableList<ComListBean> {
        val list = mutableListOf<ComListBean>()
        if (title == getString(R.string.sex)) {
            list.add(
                ComListBean(
                    getString(R.string.woman),
                    content == getString(R.string.woman),
                )
            )
            list.add(
                ComListBean(
                    getString(R.string.man),
                    content == getString(R.string.man),
                )
            )
        } else {
            list.add(ComListBean("0～18", content == "0～18"))
            list.add(ComListBean("18～36", content == "18～36"))
            list.add(ComListBean("36～54", content == "36～54"))
            list.add(ComListBean("54～72", content == "54～72"))
        }
        return list
    }

    private fun editAgeOrSex(sexIndex: Int, ageLabel: String) {
        Log.d(TAG, "editAgeOrSex I:$sexIndex,s:$ageLabel,title:$titleText")
        val map = HashMap<String, Any>()
        if (titleText == getString(R.string.age)) {
            // （0-18：age_0_18，18-36：age_18_36，36-54：age_36_54，54-72：age_54_72）
            if (ageLabel.isEmpty()) return
            map["ageGroup"] = getAgeIndexByAge(ageLabel)
        } else {
            if (sexIndex == -1) return
            // Woman at position 0 is sent as 2, and man at position 1 is sent as 1.
            map["sex"] = 2 - sexIndex
        }
        // The callers go straight on to exitActivity, so this reply can arrive after the activity
        // has finished.
        AUCManagerImpl.getThis().modifyUserInfo(map) { success, resultCode, userInfoBean, message ->
            Log.v(
                TAG,
                "onModify success:$success,resultCode:$resultCode,message:$message"
            )
            isAllowClick = true
        }
    }

    /**
     * The left title click and Back follow the same path: send the pick, update the cache, set
     * RESULT_OK and finish, then let the base class handle the event.
     */
    override fun onTitleBarLeftClick() {
        if (titleText == getString(R.string.age)) {
            editAgeOrSex(-1, curAge)
        } else {
            editAgeOrSex(curSex, "")
        }
        exitActivity()
        super.onTitleBarLeftClick()
    }

    override fun onBackPressed() {
        if (titleText == getString(R.string.age)) {
            editAgeOrSex(-1, curAge)
        } else {
            editAgeOrSex(curSex, "")
        }
        exitActivity()
        super.onBackPressed()
    }

    private fun exitActivity() {
        Intent()
        // The cache holds the raw list index as sex, not the 2 - sexIndex value sent to the server. Only
        // the chosen field changes on the cached user: ageGroup stays while curAge is empty and sex
        // while curSex is still -1.
        MemoryCacheManager.getInstance().setUserBean((MemoryCacheManager.getInstance().userBean ?: UserBean()).apply {
            if (curAge.isNotEmpty()) {
                ageGroup = curAge
            }
            if (curSex != -1) {
                sex = "$curSex"
            }
        })
        // The result is set before finish() so the caller sees RESULT_OK. No data is attached; the
        // new values are in the cached user.
        setResult(RESULT_OK)
        finish()
    }

    override fun bleStatus(status: BleConnectStatus?) {

    }

}
