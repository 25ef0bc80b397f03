package com.dormerio.edifierconnect.sports.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.dormerio.edifierconnect.databinding.PopSportTopTipsBinding

/**
 * The tip bubble of the sports timer (pop_sport_top_tips): shows a hint centred above the control
 * it points at; a touch outside closes it.
 */
class SportTipsPop(activity: AppCompatActivity) {

    private val binding = PopSportTopTipsBinding.inflate(activity.layoutInflater)

    private val pop = PopupWindow(
        binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { isOutsideTouchable = true }

    fun showPop(anchor: View, content: String) {
        binding.tvContent.text = content
        if (pop.isShowing) pop.dismiss()
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(spec, spec)
        pop.showAsDropDown(
            anchor,
            (anchor.width - binding.root.measuredWidth) / 2,
            -(anchor.height + binding.root.measuredHeight)
        )
    }
}
