/*
 * Shows a list of frequently asked questions, chosen by the current skin and the connected device
 * type, whose rows expand when tapped. initOnCreate sets up a vertical RecyclerView, attaches the
 * adapter and binds the list from the questionListData getter. That getter picks string resources
 * by skin first, then by matching DormerioApplication.DEVICE_TYPE against fixed UUID strings. Each
 * row's holder reads expandedPositions on every bind, so expansion follows the data position
 * rather than the reused view. A tap toggles that set and, after a short delay, scrolls a clipped
 * row fully into view.
 */
package com.dormerio.edifierconnect.common

import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.mode.QuestionBean
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import kotlinx.android.synthetic.main.activity_faq_neobuds_s.*

class CommonFaqActivity : NewBaseActivity() {
    // Positions of the rows the user has expanded.
    private val expandedPositions = HashSet<Int>()
    // True only when DEVICE_TYPE is non-null and its string form equals the one UUID, ignoring
    // case; a null DEVICE_TYPE gives false. It is called both from the holder's bindData and from
    // the question list getter.
    fun isQD35(): Boolean {
        return if (DormerioApplication.DEVICE_TYPE != null) {
            DormerioApplication.DEVICE_TYPE.toString().equals("0000a400-0000-1000-8000-00805f9b34fb", ignoreCase = true)
        } else false
    }

    // True when DEVICE_TYPE's string matches either of two UUIDs, ignoring case; a null
    // DEVICE_TYPE gives false. It is only consulted after isQD35 has returned false, to pick the
    // second question pair.
    private fun isE25Hd(): Boolean {
        return if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005e00-0000-1000-8000-00805f9b34fb", ignoreCase = true)) true else DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005c00-0000-1000-8000-00805f9b34fb", ignoreCase = true)
    }

    // The lambda makes one holder per inflated row view, inflated with no parent. The holder's
    // init block and click listener read the activity's expandedPositions, skinValue and rcView
    // directly.
    val adapter = CommonAdapter<QuestionBean> { container, _ ->
        val view = View.inflate(container.context, R.layout.item_faq_neobuds_s, null)
        object : BaseRecyclerViewHolder<QuestionBean>(view) {
            private val tvTitle // 标题
                    : TextView
            private val tvContent // 内容
                    : TextView
            private val ivSelected // 指示View
                    : ImageView

            private val parentRlyt : RelativeLayout


            override fun bindData(entity: QuestionBean) {
                // Titles are numbered from one, so position 0 shows a "1." prefix. In the isQD35
                // case the product name in both title and content is rewritten: with MyUtils.isZh
                // the full Chinese name is replaced, otherwise only the short English name.
                if (isQD35()) {
                    if (MyUtils.isZh()){
                        tvTitle.text = "${position + 1}." + entity.title.replace("漫步者•花再 NEW-X", "DORMERIO QD35")
                        tvContent.text = entity.content.replace("漫步者•花再 NEW-X", "DORMERIO QD35");
                    }else{
                        tvTitle.text = (position + 1).toString() + "." + entity.title.replace("NEW-X", "QD35")
                        tvContent.text = entity.content.replace("NEW-X", "QD35");

                    }
                } else {
                    tvTitle.text = (position + 1).toString() + "." + entity.title
                    tvContent.text = entity.content
                }
                // The state is restored from the set on every bind, so a recycled holder that was
                // expanded for another row does not carry that state over.
                tvTitle.isSelected = expandedPositions.contains(position)
                ivSelected.setImageResource(if (tvTitle.isSelected) R.mipmap.question_arrow_up_b else R.mipmap.question_arrow_down_g)
                // Under the NEW_X skin the background, text colours and white arrows are applied,
                // replacing the arrow set just above.
                if (skinValue == SkinType.NEW_X){
                    parentRlyt.setBackgroundResource(R.drawable.shape_item_faq_bg_nx)
                    tvTitle.setTextColor(Color.WHITE)
                    tvContent.setTextColor(resources.getColor(R.color.white_50_ffff))
                    ivSelected.setImageResource(if (tvTitle.isSelected) R.mipmap.question_arrow_up_w else R.mipmap.question_arrow_down_w)
                }
                tvContent.visibility = if (tvTitle.isSelected) View.VISIBLE else View.GONE
            }

            // The four views are looked up once here, before any bindData call uses them.
            init {
                tvTitle = itemView.findViewById(R.id.tvTitle)
                tvContent = itemView.findViewById(R.id.tvContent)
                ivSelected = itemView.findViewById(R.id.ivSelected)
                parentRlyt = itemView.findViewById(R.id.parentRlyt)

                itemView.setOnClickListener {
                    // The expanded flag is kept per position and mirrored on tvTitle for display.
                    tvTitle.setSelected(!tvTitle.isSelected)//标记展开
                    // The toggle is recorded under the holder's current position, so a later
                    // bindData for that row shows the same expanded state.
                    if (tvTitle.isSelected) expandedPositions.add(position) else expandedPositions.remove(position)
                    if (skinValue == SkinType.NEW_X){
                        ivSelected.setImageResource(if (tvTitle.isSelected) R.mipmap.question_arrow_up_w else R.mipmap.question_arrow_down_w);
                    }else{
                        ivSelected.setImageResource(if (tvTitle.isSelected) R.mipmap.question_arrow_up_b else R.mipmap.question_arrow_down_g)
                    }

                    tvContent.setVisibility(if (tvTitle.isSelected) View.VISIBLE else View.GONE)
                    // The 200 ms delay gives layout time to apply the new content visibility
                    // before measuring. Measuring immediately would still see the collapsed
                    // height.
                    itemView.postDelayed(Runnable {
                        val rect = Rect()
                        itemView.getGlobalVisibleRect(rect)
                        // getGlobalVisibleRect reports only the on-screen part of the row. For
                        // example, if 120 px of a 300 px row are visible, 120 < 300 and a scroll
                        // is started; a fully visible row is left alone.
                        if (rect.height() < itemView.height) {
                            //部分展示出来了。。。，需要滑动ＲＶ　使得点击的ＩＴＥＭ完全显示在界面上　！！！
                            if (rcView == null) {
                                return@Runnable
                            }
                            // The smooth scroller targets this row's adapter position, and the
                            // layout manager scrolls until that row is visible.
                            val smoothScroller = LinearSmoothScroller(rcView.context)
                            smoothScroller.targetPosition = position
                            rcView?.getLayoutManager()?.startSmoothScroll(smoothScroller)
                        }
                    }, 200)
                }
            }
        }
    }

    override fun getContentViewResId() = R.layout.activity_faq_neobuds_s
    // Connection status changes have no effect on this screen; the body is empty.
    override fun bleStatus(status: BleConnectStatus?) {

    }

    // The layout manager and adapter are set before bindData. The question list is built once
    // here, from the skin and device type current at creation.
    override fun initOnCreate() {
        super.initOnCreate()
        titleBar.setTitleText(R.string.faq)
        rcView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcView.adapter = adapter
        adapter.bindData(questionListData)
    }

    // The getter builds a fresh list on each access. The NB3 skin takes priority and returns five
    // generic pairs without looking at the device type.
    private val questionListData : List<QuestionBean> get(){
        val list: MutableList<QuestionBean> = ArrayList()
        if (skinValue == SkinType.NB3){
            list.add(QuestionBean(getString(R.string.q1), getString(R.string.a1)))
            list.add(QuestionBean(getString(R.string.q2), getString(R.string.a2)))
            list.add(QuestionBean(getString(R.string.q3), getString(R.string.a3)))
            list.add(QuestionBean(getString(R.string.q4), getString(R.string.a4)))
            list.add(QuestionBean(getString(R.string.q5), getString(R.string.a5)))
            return list;
        }
        // A null DEVICE_TYPE gives a null string through ?., which matches no branch and falls to
        // else. These matches are exact and case-sensitive, unlike the ignoreCase checks in isQD35
        // and isE25Hd.
        when (DormerioApplication.DEVICE_TYPE?.toString()) {
            "0000a400-0000-1000-8000-00805f9b34fb", "00005c00-0000-1000-8000-00805f9b34fb",
            "00009100-0000-1000-8000-00805f9b34fb", "00005e00-0000-1000-8000-00805f9b34fb" -> {
                list.add(QuestionBean(getString(R.string.q1_nx), getString(R.string.a1_nx)))
                // The second pair is chosen by precedence: the qd strings, then the e25hd strings,
                // then the nx strings.
                list.add(QuestionBean(
                    getString(if (isQD35()) R.string.q2_qd else if (isE25Hd()) R.string.q2_e25hd else R.string.q2_nx),
                    getString(if (isQD35()) R.string.a2_qd else if (isE25Hd()) R.string.a2_e25hd else R.string.a2_nx)))
                list.add(QuestionBean(getString(R.string.q3_nx), getString(R.string.a3_nx)))
                list.add(QuestionBean(getString(R.string.q4_nx), getString(R.string.a4_nx)))
            }
            "0000c300-0000-1000-8000-00805f9b34fb" -> {
                list.add(QuestionBean(getString(R.string.q1_nx), getString(R.string.a1_nx)))
                // The replacement ignores case, so "new-x" in the string also becomes "Halo 2.0".
                // The first, third and fourth pairs are the shared nx strings.
                var q2_nx = getString(R.string.q2_nx);
                q2_nx = q2_nx.replace("NEW-X","Halo 2.0",true);
                var a2_nx = getString(R.string.a2_nx);
                a2_nx  = a2_nx.replace("NEW-X","Halo 2.0",true);
                list.add(QuestionBean(q2_nx, a2_nx))
                list.add(QuestionBean(getString(R.string.q3_nx), getString(R.string.a3_nx)))
                list.add(QuestionBean(getString(R.string.q4_nx), getString(R.string.a4_nx)))
            }
            "0000ae00-0000-1000-8000-00805f9b34fb"->{
                list.add(QuestionBean(getString(R.string.q1_nx), getString(R.string.a1_nx)))
                var q2_nx = getString(R.string.q2_nx);
                // Same pattern as the previous branch, but the name becomes "NEW-X Pro".
                q2_nx = q2_nx.replace("NEW-X","NEW-X Pro",true);
                var a2_nx = getString(R.string.a2_nx);
                a2_nx  = a2_nx.replace("NEW-X","NEW-X Pro",true);
                list.add(QuestionBean(q2_nx, a2_nx))
                list.add(QuestionBean(getString(R.string.q3_nx), getString(R.string.a3_nx)))
                list.add(QuestionBean(getString(R.string.q4_nx), getString(R.string.a4_nx)))
            }
            "00009800-0000-1000-8000-00805f9b34fb" -> {
                // This branch yields six pairs, the only one here with more than five.
                list.add(QuestionBean(getString(R.string.q1_r1200bt), getString(R.string.a1_r1200bt)))
                list.add(QuestionBean(getString(R.string.q2_r1200bt), getString(R.string.a2_r1200bt)))
                list.add(QuestionBean(getString(R.string.q3_r1200bt), getString(R.string.a3_r1200bt)))
                list.add(QuestionBean(getString(R.string.q4_r1200bt), getString(R.string.a4_r1200bt)))
                list.add(QuestionBean(getString(R.string.q5_r1200bt), getString(R.string.a5_r1200bt)))
                list.add(QuestionBean(getString(R.string.q6_r1200bt), getString(R.string.a6_r1200bt)))
            }
            "00004f00-0000-1000-8000-00805f9b34fb"-> {
                list.add(QuestionBean(getString(R.string.q1_nx), getString(R.string.a1_nx)))
                // The second pair reuses the e25hd strings, with "e25HD" replaced
                // case-insensitively by "M30SW".
                var q2_e25hd = getString(R.string.q2_e25hd);
                q2_e25hd = q2_e25hd.replace("e25HD","M30SW",true);
                var a2_e25hd = getString(R.string.a2_e25hd);
                a2_e25hd  = a2_e25hd.replace("e25HD","M30SW",true);
                list.add(QuestionBean(q2_e25hd, a2_e25hd))
                list.add(QuestionBean(getString(R.string.q3_nx), getString(R.string.a3_nx)))
                list.add(QuestionBean(getString(R.string.q4_nx), getString(R.string.a4_nx)))
            }


            "00008400-0000-1000-8000-00805f9b34fb", "00003b00-0000-1000-8000-00805f9b34fb" ->
            {
                list.add(QuestionBean(getString(R.string.q1_evo_soul), getString(R.string.a1_evo_soul)))
                list.add(QuestionBean(getString(R.string.q2_evo_soul), getString(R.string.a2_evo_soul)))
                list.add(QuestionBean(getString(R.string.q3_evo_soul), getString(R.string.a3_evo_soul)))
            }

            "00009c00-0000-1000-8000-00805f9b34fb"->
            {
                // Mixes r1200bt and m330 resources; the fourth entry pairs the q4_r1200bt question
                // with the a4_m330 answer.
                list.add(QuestionBean(getString(R.string.q1_r1200bt), getString(R.string.a1_r1200bt)))
                list.add(QuestionBean(getString(R.string.q2_m330), getString(R.string.a2_m330)))
                list.add(QuestionBean(getString(R.string.q3_m330), getString(R.string.a3_m330)))
                list.add(QuestionBean(getString(R.string.q4_r1200bt), getString(R.string.a4_m330)))
                list.add(QuestionBean(getString(R.string.q5_m330), getString(R.string.a5_m330)))
            }

            "00008e00-0000-1000-8000-00805f9b34fb", "0000bf00-0000-1000-8000-00805f9b34fb",
            "00002a00-0000-1000-8000-00805f9b34fb"->
            {
                list.add(QuestionBean(getString(R.string.q1_m25), getString(R.string.a1_m25)))
                list.add(QuestionBean(getString(R.string.q2_m25), getString(R.string.a2_m25)))
                list.add(QuestionBean(getString(R.string.q3_m25), getString(R.string.a3_m25)))

            }
            else -> {
                // isEar starts true when there is no product bean, and is also set true when the
                // bean's headsetType is 0 or 1; any other type leaves it false.
                var isEar = DormerioApplication.getProductBean()==null
                DormerioApplication.getProductBean()?.run {
                    if (headsetType==1 || headsetType==0 ){
                        isEar = true
                    }
                }
                Log.i("TAG", "getQuestionListData: isEar:$isEar")

                // The ear answers are used only when isEar and MyUtils.isEN are both true;
                // otherwise the nb3 answers are used. The five questions are the generic ones
                // either way.
                list.add(QuestionBean(getString(R.string.q1), getString(if (isEar&& MyUtils.isEN() ) R.string.a1_ear else R.string.a1_nb3)))
                list.add(QuestionBean(getString(R.string.q2), getString(if (isEar&& MyUtils.isEN()  ) R.string.a2_ear else R.string.a2_nb3)))
                list.add(QuestionBean(getString(R.string.q3), getString(if (isEar&& MyUtils.isEN() ) R.string.a3_ear else R.string.a3_nb3)))
                list.add(QuestionBean(getString(R.string.q4), getString(if (isEar&& MyUtils.isEN() ) R.string.a4_ear else R.string.a4_nb3)))
                list.add(QuestionBean(getString(R.string.q5), getString(if (isEar&& MyUtils.isEN() ) R.string.a5_ear else R.string.a5_nb3)))
            }
        }
        // Reached by every device-type branch; only the NB3 skin returns earlier.
        return list
    }
}
