/*
 * Forms the sex page of the registration guide, with one image button for each choice. A tap marks
 * that choice's icon and label as selected, clears the other pair, records an event and sends the
 * matching sex code to AUCManagerImpl.modifyUserInfo. When the callback runs, it posts 1 to the
 * register-guide LiveData, which RegisterGuideActivity observes to scroll to the age page.
 */
package com.dormerio.edifierconnect.user_center

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.auc.listener.OnModifyUserInfoListener
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class SexFragment : NewBaseFragment() {
    private val TAG = "SexFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Skins 7 and 9 share the min_v2 layout, and any skin not listed gets the default; each
        // layout must contain the two image and two text ids used in onActivityCreated.
        return when (skinValue) {
            4, 11 -> inflater.inflate(R.layout.fragment_sex_nbsp, container, false)
            3 -> inflater.inflate(R.layout.fragment_sex_gx, container, false)
            5 -> inflater.inflate(R.layout.fragment_sex_dpp, container, false)
            7, 9 -> inflater.inflate(R.layout.fragment_sex_min_v2, container, false)
            10 -> inflater.inflate(R.layout.fragment_sex_nx, container, false)
            111 -> inflater.inflate(R.layout.fragment_sex_min, container, false)
            else -> inflater.inflate(R.layout.fragment_sex, container, false)
        }
    }

    /**
     * The listeners are set up here, after onCreateView has returned a view, so view!! does not
     * fail at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (skinValue == SkinType.NEW_X){
            // The safe call skips layouts with no title_tv; under NEW_X, Chinese text uses the
            // normal typeface and other languages use bold.
            view!!.findViewById<TextView>(R.id.title_tv)?.typeface = if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        }
        // Selection states change before the request is sent, so the chosen pair shows as selected
        // right away; a woman selection sends code 2.
        view!!.findViewById<ImageView>(R.id.woman_select_iv).setOnClickListener {
            view!!.findViewById<TextView>(R.id.woman_select_tv).isSelected = true
            view!!.findViewById<ImageView>(R.id.man_select_iv).isSelected = false
            view!!.findViewById<TextView>(R.id.man_select_tv).isSelected = false
            view!!.findViewById<ImageView>(R.id.woman_select_iv).isSelected = true
            execuSetSex(2)
            uploadBuryPointOfPageFunc("性别选择界面", "女人选择按钮点击事件", "女人")
        }
        // A man selection sends code 1, with the two pairs' states set the opposite way to the
        // woman branch.
        view!!.findViewById<ImageView>(R.id.man_select_iv).setOnClickListener {
            view!!.findViewById<TextView>(R.id.man_select_tv).isSelected = true
            view!!.findViewById<ImageView>(R.id.man_select_iv).isSelected = true
            view!!.findViewById<ImageView>(R.id.woman_select_iv).isSelected = false
            view!!.findViewById<TextView>(R.id.woman_select_tv).isSelected = false
            uploadBuryPointOfPageFunc("性别选择界面", "男人选择按钮点击事件", "男人")
            execuSetSex(1)
        }
    }

    /**
     * Builds a one-entry map with the "sex" key, the same form the edit screen uses for the
     * nickname or intro.
     */
    private fun execuSetSex(sex: Int) {
        var map = HashMap<String, Any>()
        map["sex"] = sex
        AUCManagerImpl.getThis().modifyUserInfo(map, object : OnModifyUserInfoListener {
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
                // Posted whatever the value of success is, so the pager moves on to the age page
                // even when the server rejected the change; postValue can be called from any
                // thread.
                LiveDataManager.getLiveDataOfRegisterGuideChange().postValue(1)
            }
        })
    }
}
