/*
 * Lets the user pick one of four age ranges, using a layout chosen by the current skin.
 * onCreateView inflates a layout that holds the four range views, and onActivityCreated then gives
 * each view a click handler. A click reports a page event with the range text, marks only that
 * view as selected and sends the matching ageGroup key to the user-info service through
 * AUCManagerImpl. When the service answers, whatever the outcome, an EventBus event is posted and
 * the host activity is finished, so a single tap ends the screen.
 */
package com.dormerio.edifierconnect.user_center

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.login.bean.DestoryLoginActivityBean
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import org.greenrobot.eventbus.EventBus

class AgeFragment : NewBaseFragment() {
    private val TAG = AgeFragment::class.java.simpleName
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Skins are checked in this order. NEOBUDS_PRO and NEOBUDS_PRO2 share one layout, and any
        // skin not listed here falls through to fragment_age.
        if(skinValue == SkinType.MINIONS_V2){
            return inflater.inflate(R.layout.fragment_age_min_v2, container, false)
        }else if(skinValue == SkinType.S3000){
            return inflater.inflate(R.layout.fragment_age_s3000, container, false)
        }else if(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2){
            return inflater.inflate(R.layout.fragment_age_nbsp, container, false)
        }else if(skinValue == SkinType.HECATE){
            return inflater.inflate(R.layout.fragment_age_gx, container, false)
        }else if(skinValue == SkinType.DREAMPODS_PRO){
            return inflater.inflate(R.layout.fragment_age_dpp, container, false)
        }else if(skinValue == SkinType.MINIONS){
            return inflater.inflate(R.layout.fragment_age_min, container, false)
        }else if(skinValue == SkinType.NEW_X){
            return inflater.inflate(R.layout.fragment_age_nx, container, false)
        }
        return inflater.inflate(R.layout.fragment_age, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the NEW_X layout has its title font switched: regular when MyUtils.isZh() is true,
        // bold otherwise. The ?. call skips this when title_tv is not found.
        if(skinValue == SkinType.NEW_X){
            requireView().findViewById<TextView>(R.id.title_tv)?.typeface = if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        }
        // The four handlers differ only in which view is selected, which range text is reported
        // and which key is sent. For example, tapping two_age_tv selects only that view and sends
        // age_18_36.
        requireView().findViewById<TextView>(R.id.one_age_tv).setOnClickListener {
            uploadBuryPointOfPageFunc("\u5e74\u9f84\u9009\u62e9\u754c\u9762", "\u5e74\u9f84\u5217\u8868\u70b9\u51fb\u4e8b\u4ef6", "0 \uff5e 18")
            requireView().findViewById<TextView>(R.id.one_age_tv).setSelected(true)
            requireView().findViewById<TextView>(R.id.two_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.three_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.four_age_tv).setSelected(false)
            execuSetSex("age_0_18")
        }
        requireView().findViewById<TextView>(R.id.two_age_tv).setOnClickListener {
            uploadBuryPointOfPageFunc("\u5e74\u9f84\u9009\u62e9\u754c\u9762", "\u5e74\u9f84\u5217\u8868\u70b9\u51fb\u4e8b\u4ef6", "18 \uff5e 36")
            requireView().findViewById<TextView>(R.id.one_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.two_age_tv).setSelected(true)
            requireView().findViewById<TextView>(R.id.three_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.four_age_tv).setSelected(false)
            execuSetSex("age_18_36")
        }
        requireView().findViewById<TextView>(R.id.three_age_tv).setOnClickListener {
            uploadBuryPointOfPageFunc("\u5e74\u9f84\u9009\u62e9\u754c\u9762", "\u5e74\u9f84\u5217\u8868\u70b9\u51fb\u4e8b\u4ef6", "36 \uff5e 54")
            requireView().findViewById<TextView>(R.id.one_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.two_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.three_age_tv).setSelected(true)
            requireView().findViewById<TextView>(R.id.four_age_tv).setSelected(false)
            execuSetSex("age_36_54")
        }
        requireView().findViewById<TextView>(R.id.four_age_tv).setOnClickListener {
            uploadBuryPointOfPageFunc("\u5e74\u9f84\u9009\u62e9\u754c\u9762", "\u5e74\u9f84\u5217\u8868\u70b9\u51fb\u4e8b\u4ef6", "54 \uff5e 72")
            requireView().findViewById<TextView>(R.id.one_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.two_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.three_age_tv).setSelected(false)
            requireView().findViewById<TextView>(R.id.four_age_tv).setSelected(true)
            execuSetSex("age_54_72")
        }
    }

    /**
     * Sends only the ageGroup field, passing the key through unchanged. Each handler above passes
     * one of the four keys listed beside the signature.
     */
    private fun execuSetSex(age: String) {//"age_0_18","age_18_36","age_36_54","age_54_72"
        val map = HashMap<String, Any>()
        map["ageGroup"] = age
       // The callback only logs success and resultCode, so a failed update still posts the event
       // and closes the screen.
       AUCManagerImpl.getThis().modifyUserInfo(map) { success, resultCode, userInfoBean, message ->
            Log.v(
                TAG,
                "onModify success:$success,resultCode:$resultCode,message:$message"
            )
            // The event is posted before finish(). The activity?. call skips finishing if the
            // fragment is detached by the time the reply arrives.
            EventBus.getDefault().post(DestoryLoginActivityBean())
           activity?.finish()
        }
    }
}
