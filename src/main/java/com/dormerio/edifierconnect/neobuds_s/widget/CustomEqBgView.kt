/*
 * Builds a two-layer background for an equalizer choice whose look depends on the selected state
 * and on the stored skin. layer1 carries the arrow at its right edge, and layer2 is added after
 * it, so layer2 covers it. Selecting swaps the drawables and animates layer2's right margin from 0
 * to arrowSize over one second, which uncovers the arrow. Deselecting cancels that animation and
 * resets the margin to 0.
 */
package com.dormerio.edifierconnect.neobuds_s.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class CustomEqBgView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val layer1 by lazy { RelativeLayout(context) }
    private val layer2 by lazy { ImageView(context) }
    private val arrow by lazy {
        ImageView(context).also {
            it.setImageResource(R.drawable.eq_diy_arrow)
            // The image gets padding of an eighth of arrowSize on each side. For example, 10dp at
            // density 3 is 30px, giving 3px of padding inside the box.
            it.setPadding(arrowSize / 8, arrowSize / 8, arrowSize / 8, arrowSize / 8)
        }
    }
    /**
     * This is 10dp converted to pixels and truncated. It sets both the arrow's box size and the
     * final margin the animation reaches.
     */
    internal val arrowSize by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10.0f,
            context.resources.displayMetrics
        ).toInt()
    }
    private var skinValue = 0
    private var arrowAnimator: ValueAnimator? = null


    init {
        val layer1LP = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val layer2LP = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val arrowLP = LayoutParams(arrowSize, arrowSize)
        // The arrow is pinned to the right edge and centered vertically inside layer1, which is
        // where layer2's growing margin exposes it.
        arrowLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        arrowLP.addRule(RelativeLayout.CENTER_VERTICAL)
        addView(layer1, layer1LP)
        addView(layer2, layer2LP)
        layer1.addView(arrow, arrowLP)
        // The skin is read only once, at construction, so a later skin change shows only in views
        // created afterwards.
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        // This applies the unselected drawables at once. It must come after skinValue is loaded,
        // because setSelected branches on it.
        isSelected = false
    }

    override fun setSelected(selected: Boolean) {
        if (selected) {
            if (skinValue == SkinType.NEOBUDS_PRO2) {
                layer1.setBackgroundResource(R.drawable.shape_eq_unselected_nbp2_diy)
            } else {
                layer1.setBackgroundResource(R.drawable.shape_eq_unselected_nbs_diy)
            }

            layer2.setBackgroundResource(R.drawable.shape_eq_selected_nbs)
            // A new animator is made on each selection and kept in arrowAnimator so that the
            // unselected branch can cancel it.
            val arrowAnim = ValueAnimator.ofInt(0, arrowSize)
            arrowAnim.duration = 1000
            // The same LayoutParams object is changed and reassigned on each frame, because
            // reassigning requests a new layout with the new margin.
            val arrowLP = layer2.layoutParams as LayoutParams
            arrowAnim.addUpdateListener {
                arrowLP.setMargins(0, 0, it.animatedValue as Int, 0)
                layer2.layoutParams = arrowLP
            }
            arrowAnim.start()
            arrowAnimator = arrowAnim
        } else {
            if (skinValue == SkinType.NEOBUDS_PRO2) {
                layer1.setBackgroundResource(R.drawable.shape_eq_unselected_nbp2)
                layer2.setBackgroundResource(R.drawable.shape_eq_unselected_nbp2)
            } else {
                layer1.setBackgroundResource(R.drawable.shape_eq_unselected_nbs)
                layer2.setBackgroundResource(R.drawable.shape_eq_unselected_nbs)
            }
            // The animator is cancelled before the margin is reset, so a running animation cannot
            // set the margin back afterwards.
            arrowAnimator?.cancel()
            val arrowLP = layer2.layoutParams as LayoutParams
            arrowLP.setMargins(0, 0, 0, 0)
            layer2.layoutParams = arrowLP
        }
    }
}
