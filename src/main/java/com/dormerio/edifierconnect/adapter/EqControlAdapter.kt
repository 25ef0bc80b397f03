/*
 * Shows SpeakerEqBean entries as rows of icon, label and right arrow. Row layout, arrow row and
 * animation style are chosen from a device function value and a stored skin, both read once when
 * the adapter is built. getItemViewType turns those values and the position into a type, and
 * onCreateViewHolder maps that type to one of three layouts. onBindViewHolder then applies skin
 * colours, selection and the arrow. A tap reports the item's RR value, not its position, and the
 * highlight moves only when the caller assigns curPosition.
 */
package com.dormerio.edifierconnect.adapter

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.SpeakerEqBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class EqControlAdapter(var context: Context, var denoiseBeanList: List<SpeakerEqBean>) :
    RecyclerView.Adapter<EqControlAdapter.ControlHolder>() {
    private val TAG = "EqControlAdapter"
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * Read once at construction, together with skinValue, so later changes are not seen until a
     * new adapter is made.
     */
    private var fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    /**
     * There is no bounds check, so an index outside the list throws.
     */
    fun getCurItemTextByIndex(index: Int):String {
        return denoiseBeanList[index].text
    }

    /**
     * Setting it rebinds every visible row, which is how the selection highlight moves.
     */
    var curPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        // Type 1 uses the plain m25 layout and type 2 the animated one; 0 or any other type falls
        // back to the s3000 layout.
        when (viewType) {
            1 -> {
                val view: View =
                    inflater.inflate(R.layout.item_eq_control_m25, parent, false)
                return ControlHolder(view)
            }
            2 -> {
                val view: View =
                    inflater.inflate(R.layout.item_eq_control_anim_m25, parent, false)
                return ControlHolder(view)
            }
        }
        val view: View =
            inflater.inflate(R.layout.item_denoise_control_s3000, parent, false)
        return ControlHolder(view)

    }

    override fun getItemViewType(position: Int): Int {
        // For example, with fun_13 = 16 and a non-S3000 skin, position 4 gets type 2 and the rest
        // type 1; with the S3000 skin every row is type 0.
        when (fun_13) {
            10, 16, 18, 19, 21 -> {
                return if (skinValue == SkinType.S3000) {
                    return 0
                } else {
                    if (position == 4) 2 else 1
                }
            }

        }
        val TYPE = when (fun_13) {
            // For 12, 14 and 15 the animated layout sits at index 3. Value 28 uses type 1 for
            // every row, and any other value uses type 0.
            12, 14, 15 -> {
                if (position == 3) {
                    2
                } else {
                    1
                }
            }
            28 -> {
                1
            }
            else -> {
                return 0
            }
        }
        return TYPE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        holder.contentTv.text = denoiseBeanList[position].text
        holder.contentIv.setImageResource(denoiseBeanList[position].resId)
        // Only the NEW_X and S3000 skins replace the label colour; the colour state lists switch
        // on the selected flag set below.
        if (skinValue == SkinType.NEW_X) {
            val stateList = context.resources.getColorStateList(R.color.selector_home_list_text_color_nx)
            holder.contentTv.setTextColor(stateList)

            holder.rightArrowIv.setImageResource(R.mipmap.right_arrow_white)
        } else if (skinValue == SkinType.S3000) {
            // the s3000 skin's grey and red, which read on its dark window
            holder.contentTv.setTextColor(context.resources.getColorStateList(R.color.selector_main_tab_text_s3000))
        }

        holder.contentTv.isSelected = curPosition == position
        holder.contentIv.isSelected = curPosition == position

        when (fun_13) {
            12, 14, 16, 18, 19, 15, 21 -> {
                holder.contentTv.typeface = if (curPosition == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        // The arrow is hidden on every bind and shown only when the selected row is also the arrow
        // row, so a recycled holder never keeps a stale arrow.
        holder.rightArrowIv.visibility = View.INVISIBLE
        if (curPosition == position) {
            if (curPosition == getShowAnimPosition()) {
                holder.rightArrowIv.visibility = View.VISIBLE
                when (fun_13) {
                    12, 14, 16, 18, 19, 15, 21 -> {
                        setNewAnim(holder.rightArrowIv, true)
                    }
                }
            }

        }

        // A tap on the arrow row shows and animates the arrow at once: the fade-slide for S3000,
        // the margin slide otherwise. curPosition is left unchanged.
        holder.itemView.setOnClickListener {
            if (position == getShowAnimPosition()) {
                holder.rightArrowIv.visibility = View.VISIBLE
                if (skinValue == SkinType.S3000)
                    setAnima(holder.rightArrowIv)
                else {
                    setNewAnim(holder.rightArrowIv, true)
                }
            } else {
                holder.rightArrowIv.visibility = View.INVISIBLE
            }
            onItemClickListener?.invoke(denoiseBeanList[position].RR)

        }
    }

    /**
     * Index of the item that shows the animated right arrow.
     */
    private fun getShowAnimPosition(): Int {
        // S3000 gives index 4 whatever fun_13 is. Otherwise 10, 16, 18, 19 and 21 give 4, 28 gives
        // 5 and any other value gives 3.
        if (skinValue == SkinType.S3000) return 4
        return if (fun_13 == 16 || fun_13 == 18 || fun_13 == 19 || fun_13 == 21 || fun_13 == 10) 4 else if (fun_13 == 28) 5 else 3
    }

    override fun getItemCount(): Int {
        return denoiseBeanList.size
    }

    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Fades the view in while sliding it 5px from the left into place, both together over 800 ms
     * at constant speed.
     */
    fun setAnima(eqAnimView: ImageView) {
        val animatorSet = AnimatorSet()
        val alphaAnim = ObjectAnimator.ofFloat(
            eqAnimView, View.ALPHA, 0f, 1f
        )
        val curTranslationX = ObjectAnimator.ofFloat(eqAnimView, View.TRANSLATION_X, -5f, 0f)
        animatorSet.playTogether(alphaAnim, curTranslationX)
        animatorSet.duration = 800
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    fun setNewAnim(eqAnimView: ImageView, isSelect: Boolean) {
        // The cast requires the arrow's parent in each item layout to be a ConstraintLayout.
        val layoutParam = eqAnimView.layoutParams as ConstraintLayout.LayoutParams
        //4dp converted to pixels
        val value = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4F,
            context.getResources().getDisplayMetrics()
        ).toInt()

        // On a density-2.75 screen, value is 11, so the left margin grows from 0 to 11px over one
        // second.
        Log.i(TAG, "setNewAnim_value:$value,fun_13:$fun_13,isSelect:$isSelect")
        if (isSelect) {
            val valueAnimator = ValueAnimator.ofInt(0, value)
            valueAnimator.duration = 1000
            // Reassigning layoutParams on each frame makes the view lay out again with the new
            // margin.
            valueAnimator.addUpdateListener {
                val curProgress = it.animatedValue as Int
                layoutParam.setMargins(curProgress, 0, 0, 0)
                eqAnimView.layoutParams = layoutParam
            }
            valueAnimator.start()
        } else {
            val valueAnimator = ValueAnimator.ofInt(0, value)
            valueAnimator.duration = 1000
            valueAnimator.addUpdateListener {
                val curProgress = it.animatedValue as Int
                layoutParam.setMargins(curProgress, 0, 0, 0)
                eqAnimView.layoutParams = layoutParam
            }
            valueAnimator.start()
        }
    }

    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById(R.id.content_tv)
        var rightArrowIv: ImageView = itemView.findViewById(R.id.right_arrow_iv)
        var contentIv: ImageView = itemView.findViewById(R.id.content_iv);
    }
}
