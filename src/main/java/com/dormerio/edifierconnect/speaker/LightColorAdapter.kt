/*
 * Drives a RecyclerView of light color entries (LightColorBean) for a speaker light, tracking one
 * selected row and mapping device-side entry indexes to list positions according to the layout
 * number in lightArrayIndex. Data arrives through setColorBeanList, which may reorder the list and
 * picks the selected row; the setCurPosition overloads and the other setters then write color,
 * brightness or speed into beans and usually redraw with notifyDataSetChanged. onBindViewHolder
 * highlights the selected row and, when isShowSet is true, shows an animated right arrow on it. A
 * tap on a row with the arrow fires the reset listener, a tap on another row selects it and fires
 * the item listener, and a row with canClick false opens a prompt popup. The list starts empty, so
 * setColorBeanList must run before any setter that indexes into it, or an
 * IndexOutOfBoundsException follows.
 */
package com.dormerio.edifierconnect.speaker

import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.AntiShakeUtils
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.view.CircleTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class LightColorAdapter(var context: Context) :
    RecyclerView.Adapter<LightColorAdapter.ControlHolder>() {

    private val TAG = "LightColorAdapter"
    private var inflater: LayoutInflater
    /**
     * The list passed to setColorBeanList is kept by reference for every layout except 1, so later
     * changes the caller makes to that list show up here.
     */
    private var colorBeanList: MutableList<LightColorBean> = ArrayList()
    /**
     * List position of the highlighted row, or -1 for none. It can be read from outside but is
     * only changed inside this class.
     */
    var curPosition = -1
        private set
    /**
     * Receives the tapped bean's index field, which is not its list position, and the row icon's
     * selected state as it was at bind time.
     */
    private var onItemClickListener: ((Int, Boolean) -> Unit)? = null
    private var onItemResetClickListener: ((Int, LightColorBean) -> Unit)? = null
    /**
     * Layout number. It defaults to 1 and only setColorBeanList changes it. It decides the
     * reordering, the index-to-position mapping, the view type and when the arrow appears.
     */
    private var lightArrayIndex = 1
    /**
     * When true, the selected row shows the right arrow, and tapping that row goes to the reset
     * listener instead of reselecting.
     */
    private var isShowSet = false
    private var skinValue = 0

    /**
     * Takes a list position, not a bean index. Passing -1 only clears the selection: no bean is
     * written, isShowSet stays as it was and nothing is redrawn until the next notify.
     */
    fun setCurPosition(curPosition: Int, colorHex: String, brightness: Int, isSet: Boolean = false) {
        Log.v(TAG, "setCurPosition curPosition:$curPosition,brightness:$brightness,colorHex:$colorHex")
        this.curPosition = curPosition
        if (curPosition != -1) {
            colorBeanList[curPosition].colorHex = colorHex
            colorBeanList[curPosition].brightness = brightness
            isShowSet = isSet
            notifyDataSetChanged()
        }
    }

    /**
     * index is 1-based, so setMode(1, m) writes the bean at list position 0. Nothing is redrawn.
     */
    fun setMode(index: Int, mode: Int) {
        colorBeanList[index - 1].mode = mode
    }

    /**
     * Color goes only to the selected bean, while brightness is copied to every bean. curPosition
     * must not be -1 here.
     */
    fun setPositionAllProgress(colorHex: String, brightness: Int) {
        colorBeanList[curPosition].colorHex = colorHex
        colorBeanList.forEach { it.brightness = brightness }
        notifyDataSetChanged()
    }

    /**
     * Takes a device-side index and maps it with getCurPositionByIndex; for example, in layout 1
     * index 3 becomes position 1. The log shows isShowSet before it is updated below.
     */
    fun setCurPosition(curIndex: Int, colorHex: String, brightness: Int, speed: Int, isSet: Boolean = false
                       , isFromDevice: Boolean = false
    ) {
        val curPosition = getCurPositionByIndex(curIndex)
        this.curPosition = curPosition
        Log.v(TAG, "setCurPosition curIndex:$curIndex" +
                ",brightness:$brightness,colorHex:$colorHex" +
                ",speed:$speed" +
                ",curPosition:$curPosition" +
                ",isShowSet:$isShowSet"
        )
        colorBeanList[curPosition].colorHex = colorHex
        colorBeanList[curPosition].brightness = brightness
        colorBeanList[curPosition].speed = speed
        this.curPosition = curPosition
        this.isShowSet = isSet
        // With the NEW_X skin, brightness is shared by all entries, so it is spread over the whole
        // list.
        if (skinValue == SkinType.NEW_X) {
            colorBeanList.forEach { it.brightness = brightness }
        }
        notifyDataSetChanged()
    }

    fun setIsShowRest(isSet: Boolean) {
        isShowSet =isSet
        notifyDataSetChanged()
    }

    /**
     * For layouts 1 and 4 the argument is read as a zero-based index and shifted by one before
     * mapping; in layout 1, an argument of 0 becomes index 1 and then position 2. For other
     * layouts it is used as a list position directly.
     */
    fun setCurPosition(curPosition: Int, brightness: Int) {
        Log.v(TAG, "setCurPosition curPosition:$curPosition,brightness:$brightness")
        if (lightArrayIndex == 1 || lightArrayIndex == 4) {
            this.curPosition = getCurPositionByIndex(curPosition + 1)
        } else {
            this.curPosition = curPosition
        }
        // Brightness goes to the selected position, which may be mapped to a different position
        // for layouts 1 and 4.
        colorBeanList[this.curPosition].brightness = brightness
        // The arrow depends only on the layout here, not on which row was chosen.
        isShowSet = (lightArrayIndex == 1 || lightArrayIndex == 4 || lightArrayIndex == 7)
        notifyDataSetChanged()
    }

    /**
     * Takes a list position and does not redraw, so the change shows at the next notify.
     */
    fun setCurPositionWithProgress(curPosition: Int, brightness: Int) {
        Log.v(TAG, "setCurPositionWithProgress curPosition:$curPosition,brightness:$brightness")
        colorBeanList[curPosition].brightness = brightness
    }

    /**
     * colorIndex is only logged. The color always goes to the currently selected bean, so a valid
     * selection is required.
     */
    fun setCurPositionWithColorHex(colorIndex: Int, colorHex: String) {
        Log.v(TAG, "setCurPositionWithProgress curPosition:$curPosition" +
                ",colorIndex:$colorIndex" +
                ",colorHex:$colorHex")
        colorBeanList[curPosition].colorHex = colorHex
    }

    /**
     * In layout 2 curPosition is already a list position. Layouts 4, 5 and 6 treat it as a bean
     * index and look it up. In layout 1 it is a zero-based device index. Any other layout takes
     * the list and position as given and leaves isShowSet unchanged.
     */
    fun setColorBeanList(colorBeanList: MutableList<LightColorBean>, curPosition: Int, lightArrayIndex: Int) {
        Log.w(TAG, "setColorBeanList colorBeanList:$colorBeanList" +
                ",curPosition:$curPosition" +
                ",lightArrayIndex:$lightArrayIndex")
        when (lightArrayIndex) {
            1, 2, 4, 5, 6 -> {
                when (lightArrayIndex) {
                    2 -> {
                        this.colorBeanList = colorBeanList
                        this.curPosition = curPosition
                        // In layout 2, only positions 1 and 2 get the arrow.
                        isShowSet = (curPosition == 1 || curPosition == 2 )
                    }
                    4 -> {
                        this.colorBeanList = colorBeanList
                        this.curPosition = getPositionByIndex(curPosition)
                        isShowSet = true
                    }
                    5 -> {
                        this.colorBeanList = colorBeanList
                        this.curPosition = getPositionByIndex(curPosition)
                        isShowSet = (curPosition == 1 )
                    }
                    6 -> {
                        this.colorBeanList = colorBeanList
                        this.curPosition = getPositionByIndex(curPosition)
                        isShowSet = (curPosition < 4 )
                    }
                    // Needs at least seven entries, and any beyond the seventh are dropped. For
                    // example, [A,B,C,D,E,F,G] becomes [D,C,A,B,E,F,G]. The fixed table in
                    // getCurPositionByIndex reverses this: index 1 gives position 2, which holds
                    // A.
                    1 -> {
                        // Reorder the first four entries for this layout
                        val colorList = mutableListOf<LightColorBean>()
                        colorList.add(colorBeanList[3])
                        colorList.add(colorBeanList[2])
                        colorList.add(colorBeanList[0])
                        colorList.add(colorBeanList[1])
                        colorList.add(colorBeanList[4])
                        colorList.add(colorBeanList[5])
                        colorList.add(colorBeanList[6])
                        Log.w(TAG, "setColorBeanList colorList:$colorList" +
                                ",curPosition:$curPosition")
                        this.colorBeanList = colorList
                        this.curPosition = getCurPositionByIndex(curPosition + 1)
                        // Only device indexes 1 and 2 switch the arrow on. Otherwise isShowSet
                        // keeps its previous value.
                        if (curPosition + 1 <= 2) {
                            isShowSet = true
                        }
                    }
                }
                Log.d(TAG,"setColorBeanList colorBeanLis curPosition:${curPosition}" +
                        " ,lightArrayIndex:$lightArrayIndex" +
                        "  datahash:${colorBeanList.hashCode()},notifyDataSetChanged ")
                // lightArrayIndex is stored only after the branch above. This means
                // getCurPositionByIndex in the layout 1 branch still sees the previous layout
                // number.
                this.lightArrayIndex = lightArrayIndex
                notifyDataSetChanged()
            }
            else ->{
            this.colorBeanList = colorBeanList
            this.curPosition = curPosition
            Log.d(TAG,"setColorBeanList colorBeanLis curPosition:${curPosition}" +
                    " ,lightArrayIndex:$lightArrayIndex" +
                    "  datahash:${colorBeanList.hashCode()},notifyDataSetChanged ")
            this.lightArrayIndex = lightArrayIndex
            notifyDataSetChanged()
            }

        }

    }

    /**
     * Layouts 4 to 7 search by the bean's index field. Other layouts use a fixed table for indexes
     * 1 to 4 that matches the layout 1 reordering, and any other index n maps to position n - 1;
     * for example, 6 maps to 5.
     */
    private fun getCurPositionByIndex(curIndex: Int): Int {
        var curPosition = curIndex - 1
        if (lightArrayIndex == 4 || lightArrayIndex == 5|| lightArrayIndex == 6 || lightArrayIndex == 7) {
            curPosition = getPositionByIndex(curIndex)
        } else {
            when (curIndex) {
                1 -> curPosition = 2
                2 -> curPosition = 3
                3 -> curPosition = 1
                4 -> curPosition = 0
            }
        }
        return curPosition
    }

    /**
     * Returns the first list position whose bean index equals the argument. If nothing matches, it
     * returns 0, so an unknown index silently selects the first row. Each entry checked is logged.
     */
    fun getPositionByIndex(curPosition: Int): Int {
        colorBeanList.forEachIndexed { index, lightColorBean ->
            Log.v(TAG, "getPositionByIndex curPosition,:${curPosition},index:${lightColorBean.index},name:${lightColorBean.name}")
            if (curPosition == lightColorBean.index) {
                return index
            }
        }
        return 0
    }

    /**
     * Falls back to position 0 when nothing is selected. It throws on an empty list.
     */
    fun getCurColorBean(): LightColorBean {
        return colorBeanList[if (curPosition == -1) 0 else curPosition]
    }

    /**
     * index is a list position here, not the bean's index field.
     */
    fun getColorBeanByIndex(index: Int): LightColorBean {
        return colorBeanList[index]
    }

    init {
        inflater = LayoutInflater.from(context)
        // The skin is read once when the adapter is built, so a skin change made later is not
        // applied to this adapter.
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        Log.e(TAG, "onCreateViewHolder: $viewType" +
                ",lightArrayIndex:$lightArrayIndex")
        // The layout is chosen from the view type, which follows lightArrayIndex.
        return ControlHolder(
            LayoutInflater.from(parent.context)
                .inflate(if(viewType == 1) R.layout.item_light_color_nxp2 else R.layout.item_light_color_new_x, parent, false)
        )
    }

    /**
     * Every row gets the same type: 1 only for layout 4, which uses the nxp2 row layout, and 0 for
     * all other layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (lightArrayIndex == 4) 1 else 0
    }

    override fun getItemCount(): Int {
        return colorBeanList.size
    }

    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        // The click lambdas below capture this position. Every change in this adapter calls
        // notifyDataSetChanged, which rebinds rows and replaces the lambdas.
        val position = holder.getAdapterPosition()
        holder.resetIv.setImageResource(R.mipmap.color_more_set_newx)
        holder.colorTv.text = colorBeanList[position].name
        holder.colorTv.setSelected(true)
        // Layout 4 shrinks the label to 8sp when the UI is not in Chinese.
        if (lightArrayIndex == 4 && !MyUtils.isZh()){
            holder.colorTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,8f)
        }
        holder.colorIv.setVisibility(View.VISIBLE)
        holder.colorView.setVisibility(View.GONE)
        holder.colorIv.setImageResource(colorBeanList[position].img)
        holder.colorIv.setSelected(curPosition == position)
        holder.colorTv.setSelected(curPosition == position)
        Log.i(TAG, "onBindViewHolder curPosition: $curPosition")
        Log.i(TAG, "onBindViewHolder position: $position")
        Log.i(TAG, "onBindViewHolder isShowSet: $isShowSet")
        // The slide animation starts only when the arrow goes from hidden to shown, so rebinding a
        // row that already shows the arrow does not restart it.
        if (curPosition == position && isShowSet) {
            if (holder.rightArrowIv.getVisibility() != View.VISIBLE){
                holder.rightArrowIv.setVisibility(View.VISIBLE)
                setNewAnim(holder.rightArrowIv, true)
            }
        } else {
            holder.rightArrowIv.setVisibility(View.GONE)
        }
        // Only the NEW_X skin replaces the text color selector and the arrow image. Other skins
        // keep the values from the row layout.
        if (skinValue == SkinType.NEW_X) {
            holder.colorTv.setTextColor(
                context.getResources().getColorStateList(R.color.selector_home_list_text_color_nx))
            holder.rightArrowIv.setImageResource(R.mipmap.right_arrow_white)
        }
        holder.itemView.setOnClickListener {
            // With canClick false, the tap only opens the prompt and the selection does not
            // change.
            if(colorBeanList[position].canClick) {
                Log.v(TAG, "setOnClickListener curPosition:$curPosition")
                Log.v(TAG, "setOnClickListener rightArrowIv.visibility:${holder.rightArrowIv.getVisibility() == View.VISIBLE}")
                // A tap on the row that shows the arrow is debounced through resetIv, shares that
                // throttle with the reset icon, and never changes the selection.
                if(holder.rightArrowIv.getVisibility() == View.VISIBLE){
                    if (AntiShakeUtils.isInvalidClick(holder.resetIv)) {
                        return@setOnClickListener
                    }
                    if (onItemResetClickListener != null) {
                        onItemResetClickListener!!.invoke(
                            colorBeanList[position].index,
                            colorBeanList[position]
                        )
                    }
                    return@setOnClickListener
                }
                curPosition = position
                if (lightArrayIndex == 1 || lightArrayIndex == 4 || lightArrayIndex == 5|| lightArrayIndex == 6 || lightArrayIndex == 7 ) {
                    if(holder.rightArrowIv.getVisibility() == View.VISIBLE){
                        if (onItemResetClickListener != null) {
                            onItemResetClickListener!!.invoke(
                                colorBeanList[position].index,
                                colorBeanList[position]
                            )
                        }
                        return@setOnClickListener
                    }
                }
                // isSelected still holds its bind-time value: false when a new row is tapped, and
                // true when the already-selected row is tapped while its arrow is hidden.
                if (onItemClickListener != null) {
                    onItemClickListener!!.invoke(colorBeanList[position].index, holder.colorIv.isSelected)
                }
                // Rebinds every row so the highlight moves to the new position.
                notifyDataSetChanged()
            } else {
                showPromptDialog()
            }
        }
        // Uses the same debounce and arguments as an arrow tap on the row.
        holder.resetIv.setOnClickListener{
            if (AntiShakeUtils.isInvalidClick(holder.resetIv)) {
                return@setOnClickListener
            }
            if (onItemResetClickListener != null) {
                onItemResetClickListener!!.invoke(
                    colorBeanList[position].index,
                    colorBeanList[position]
                )
            }

        }
    }

    /**
     * Slides the view's left margin from 0 to 4dp over 1000 ms by rewriting its layout params on
     * each frame. The view's parent must be a ConstraintLayout, or the cast throws.
     */
    public fun setNewAnim(
        eqAnimView: ImageView,
        isSelect: Boolean,

        ) {
        val params: ConstraintLayout.LayoutParams =
            eqAnimView.getLayoutParams() as ConstraintLayout.LayoutParams
        val maxLeft = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4F, context.resources.displayMetrics
        ).toInt()
        if(isSelect) {
            val animator = ValueAnimator.ofInt(0, maxLeft)
            animator.duration = 1000
            animator.addUpdateListener { animation ->
                params.setMargins(animation.animatedValue as Int, 0, 0, 0)
                eqAnimView.layoutParams = params
            }
            animator.start()
        } else {
            val animator = ValueAnimator.ofInt(0, maxLeft)
            animator.duration = 1000
            animator.addUpdateListener { animation ->
                params.setMargins(animation.animatedValue as Int, 0, 0, 0)
                eqAnimView.layoutParams = params
            }
            animator.start()
        }
    }


    /**
     * Looks up each row's views once. Because the fields are non-null, every id must exist in both
     * row layouts, or creating the holder throws.
     */
    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorRlyt: RelativeLayout = itemView.findViewById(R.id.color_rlyt)
        var colorView: CircleTextView = itemView.findViewById(R.id.color_view)
        var colorTv: TextView = itemView.findViewById(R.id.color_tv)
        var resetIv: ImageView = itemView.findViewById(R.id.reset_iv)
        var colorIv: ImageView = itemView.findViewById(R.id.color_iv)
        var rightArrowIv: ImageView = itemView.findViewById(R.id.right_arrow_iv)

    }


    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnItemClickListener(onItemClickListener: (Int, Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemResetClickListener(onItemResetClickListener: (Int, LightColorBean) -> Unit) {
        this.onItemResetClickListener = onItemResetClickListener
    }

    /**
     * i is a list position. Setting it to false makes taps on that row open the prompt instead of
     * selecting it.
     */
    fun setItemCanClick(i: Int, can: Boolean) {
        colorBeanList[i].canClick = can
        notifyDataSetChanged()
    }


    /**
     * Shows a prompt when an item that cannot be clicked is tapped.
     */
    fun showPromptDialog(): BasePopupView {
        // The popup closes on back press, on a touch outside it, or on the ok button. The shown
        // popup is returned so the caller can dismiss it.
        val asCustom = XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CenterPopupView(context) {
                private var title: TextView? = null
                private var content: TextView? = null
                private var ok: Button? = null
                private var cancel: Button? = null
                // Runs from onCreate, after the popup layout has been inflated, so findViewById
                // can resolve the ids.
                private fun initView() {
                    title = findViewById(R.id.title)
                    content = findViewById(R.id.content)
                    ok = findViewById(R.id.ok)
                    cancel = findViewById(R.id.cancel)
                    title?.setText(R.string.title_tip)
                    content?.setText(R.string.light_tip_on_tws)
                    ok?.setText(R.string.sure)
                    // INVISIBLE instead of GONE keeps the cancel button's space, so the ok button
                    // stays in its usual place in the layout.
                    cancel?.visibility = View.INVISIBLE
                    ok?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dismiss()
                        }
                    })
                }

                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.prompt_layout_nx
                }
            })
            .show()
        return asCustom
    }


}
