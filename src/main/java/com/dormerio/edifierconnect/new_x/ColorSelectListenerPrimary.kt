package com.dormerio.edifierconnect.new_x

import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.DiyColorNxSetAdapter
import com.dormerio.edifierconnect.database.LightEffectColor
import kotlin.jvm.internal.Ref

/**
 * A colour picked in the upper row of the DIY preview: it becomes the colour key sent with the
 * file transfer and the colour the progress is tinted with, the other row loses its selection and
 * the label offers "immediate use" again.
 */
open class ColorSelectListenerPrimary(
    private val mActivity: AmbDIYSettingActivity,
    private val colorKey: Ref.IntRef,
    private val otherAdapter: Ref.ObjectRef<DiyColorNxSetAdapter?>,
    private val progressTv: TextView
) : (LightEffectColor.ColorValueBean) -> Unit {

    override fun invoke(bean: LightEffectColor.ColorValueBean) {
        bean.key?.toIntOrNull()?.let { colorKey.element = it }
        if (bean.value_arr != null) {
            mActivity.colorValueList = bean.value_arr
        }
        otherAdapter.element?.resetCurPosition()
        progressTv.text = mActivity.getString(R.string.immediate_use)
        progressTv.isSelected = false
        progressTv.isEnabled = true
    }
}

/** The same for the lower row; otherAdapter is then the upper row. */
class ColorSelectListenerSecondary(
    mActivity: AmbDIYSettingActivity,
    colorKey: Ref.IntRef,
    otherAdapter: Ref.ObjectRef<DiyColorNxSetAdapter?>,
    progressTv: TextView
) : ColorSelectListenerPrimary(mActivity, colorKey, otherAdapter, progressTv)
