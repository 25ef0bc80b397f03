/*
 * Drives a RecyclerView list of tap-action choices, one row per string, where a check icon and
 * bold text mark the single selected row. A device function value read from DeviceFunction at
 * construction picks the row layout. The same value, read again on every bind, and the skin stored
 * in shared preferences pick the colors and icons. For certain value and row pairs, the selected
 * row also shows a nested list backed by TapMulSelectAdapter, whose checked items come from the
 * bits of curChildPosition. Callers set the selection through setCurrentPosition, replace the rows
 * through setDataList and receive row taps through setOnItemClickListener.
 */
package com.dormerio.edifierconnect.neobuds

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.TapMulSelectAdapter
import com.dormerio.edifierconnect.mode.MutiTapBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

/**
 * lrValue is kept alongside the rows; in onBindViewHolder it picks which row opens the nested list
 * for function value 7, and it is passed on to every nested adapter.
 */
class TapItemAdapter (
    var context:Context,
    var stringList: List<String>,
    var lrValue: Int,
) : RecyclerView.Adapter<TapItemAdapter.TapHolder>(){
    private val TAG = "TapItemAdapter"
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * -1 matches no adapter position, so until a selection is set every row binds unbolded with
     * its unchecked icon.
     */
    private var currentPosition = -1
    /**
     * Holds the nested list's selection as a bit set. On binding it is truncated with toByte, so
     * only its low 8 bits reach the nested list; for example 300 becomes 44. The starting -1
     * truncates to a byte whose 8 bits are all ones.
     */
    private var curChildPosition = -1
    /**
     * Reused by getMultiChildBeanList on every call instead of allocating a new list.
     */
    private var mutiSelectList: MutableList<MutiTapBean> =ArrayList()

    /**
     * Read once here, so the layout chosen in onCreateViewHolder stays fixed for the adapter's
     * lifetime even though onBindViewHolder reads the value again.
     */
    private var fun_16: Int = 0
    private var skinValue = 0

    /**
     * Null until setOnItemClickListener is called; until then a row tap only triggers the refresh.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    init {
        fun_16 = DeviceFunction.sharedInstance().isHaveFunction(16)
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    }

    /**
     * Chooses among three row layouts by fun_16. A value of 16 gets the w820nb layout, and 28 gets
     * the s5 layout only when the skin is NEOBUDS_PRO2. Everything else, including 28 with any
     * other skin, gets the neo layout. viewType is ignored, so all rows share one layout, and each
     * layout must contain checkImg, contentTv and child_item_rv for TapHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TapItemAdapter.TapHolder {
        var viewRoot: View? = null
        if (fun_16==16){
            viewRoot = inflater.inflate(R.layout.dblclick_item_layout_w820nb, parent, false)
            return TapHolder(viewRoot)
        }else if (fun_16==28 && skinValue == SkinType.NEOBUDS_PRO2){
            viewRoot = inflater.inflate(R.layout.dblclick_item_layout_s5, parent, false)
            return TapHolder(viewRoot)
        } else {
            viewRoot = inflater.inflate(R.layout.dblclick_item_layout_neo, parent, false)
            return TapHolder(viewRoot)
        }

    }

    override fun getItemCount(): Int= stringList.size

    /**
     * Swaps in new rows and a new lrValue together, then redraws the whole list. currentPosition
     * and curChildPosition are left as they were, so a previous selection index carries over to
     * the new rows.
     */
    fun setDataList(dataList: List<String>, lrValue: Int){
        if (stringList == null) return
        this.stringList=dataList
        this.lrValue=lrValue
        notifyDataSetChanged()
    }

    fun getCurPosition():Int
    {
        return currentPosition
    }

    /**
     * Redraws the list with the new selected row; the nested bit set is kept as it stands.
     */
    fun setCurrentPosition(currentPosition:Int) {
        Log.d(TAG, "1  setCurrentPosition--currentPosition:$currentPosition ,curChildPosition:$curChildPosition")
        this.currentPosition=currentPosition
        curChildPosition = curChildPosition
        notifyDataSetChanged()
    }

    /**
     * Sets both the selected row and the nested bit set before a single redraw, so a nested list
     * opened on the selected row starts from the given bits.
     */
    fun setCurrentPosition(currentPosition:Int,curChildPosition:Int) {
        Log.d(TAG, "2  setCurrentPosition--currentPosition:$currentPosition ,curChildPosition:$curChildPosition")
        this.currentPosition=currentPosition
        this.curChildPosition = curChildPosition
        notifyDataSetChanged()
    }

    /**
     * Reads the device function value fresh for each bind instead of using fun_16, then styles the
     * row: the selected row is bold and gets the checked icon of the matching style. Groups 8, 9
     * and 10 have their own colors and icons. Otherwise, group 11 or the NEOBUDS_S or NB3 skin use
     * 16sp dark text, group 28 uses white text, and any other value falls back to gray_2525.
     */
    override fun onBindViewHolder(holder: TapHolder, position: Int) {
        val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
        Log.i(TAG, "currentPosition:$currentPosition,position:$position,productGroup:$productGroup")
        holder.contentTv.text=stringList[position]
        holder.contentTv.typeface = if (currentPosition==position) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
        if (productGroup == 8) {
            holder.contentTv.setTextColor(context.resources.getColor(R.color.white))
            holder.checkImg.setImageResource(
                if (currentPosition==position) R.mipmap.checked_neo else R.mipmap.unchecked_w)
        }else if (productGroup == 9) {
            holder.contentTv.setTextColor(context.resources.getColor(R.color.gray_8080))
            holder.checkImg.setImageResource(
                if (currentPosition==position) R.mipmap.checked_s_spp else R.mipmap.authorize_circle_n)
        }else if (productGroup == 10) {
            holder.contentTv.setTextColor(context.resources.getColor(R.color.white))
            if (currentPosition == position) {
                holder.checkImg.setImageResource(R.mipmap.checked_neo)
            } else {
                holder.checkImg.setImageResource(R.mipmap.unchecked_g)
            }
        }else{
            if (productGroup == 11||skinValue == SkinType.NEOBUDS_S  ||skinValue == SkinType.NB3) {
                holder.contentTv.textSize = 16f
                holder.contentTv.setTextColor(context.resources.getColor(R.color.gray_3333))
                holder.checkImg.setImageResource(if (currentPosition==position)R.mipmap.checked_s_nbs else R.mipmap.checked_n_nbs)
            } else if (productGroup==28){
                holder.contentTv.setTextColor(context.resources.getColor(R.color.white))
                holder.checkImg.setImageResource(
                    if (currentPosition==position)R.mipmap.tap_setting_selected else R.mipmap.tap_setting_unselected)
            }else {
                holder.contentTv.setTextColor(context.resources.getColor(R.color.gray_2525))
                holder.checkImg.setImageResource(
                    if (currentPosition==position)R.mipmap.checked_s_nbs else R.mipmap.checked_n_nbs)
            }

        }
        //单独处理支持二级列表的内容
        holder.childItemRv.visibility = View.GONE
        // The nested list is hidden first so a recycled row never keeps one from an earlier bind.
        // The branches below are tried in order, only the first match can show it, and every
        // branch requires the row to be the selected one. For group 7, lrValue 1 or 2 opens it on
        // row 1 with the noise-cancel strings, and lrValue 3 or 4 opens it on row 0 with the
        // sound-effect strings. For example, lrValue 3 with row 0 selected shows the sound-effect
        // list.
        if (productGroup ==7&& currentPosition==position){
            if (lrValue == 1&&position==1
                || lrValue == 2&&position==1
                || lrValue == 3&&position==0
                || lrValue == 4&&position==0
            ) {
                holder.childItemRv.visibility = View.VISIBLE
                //第二种，设置布局，这里是线性布局方式
                holder.childItemRv.layoutManager = LinearLayoutManager(context)
                context?.let {
                    Log.d(TAG, "TapMulSelectAdapter Init")
                    val stringList = it.resources.getStringArray(
                            if (lrValue == 1 || lrValue == 2) R.array.noise_cancel_control
                            else R.array.sound_effect_and_game)
                    // Unlike every branch below, this one does not call setFunValue on the nested
                    // adapter.
                    val tapMulSelectAdapter = TapMulSelectAdapter(context, stringList,
                        getMultiChildBeanList(curChildPosition,stringList),lrValue)
                    holder.childItemRv.adapter = tapMulSelectAdapter
                    //每个条目都可点击
                    tapMulSelectAdapter.setOnItemClickListener { integer ->
                        //多项选择对应二级内容回调
                        val childResult = integer.toByte()
                        Log.d(TAG, "childResult:$childResult")
                        // The nested index passes through toByte, so values outside -128..127
                        // wrap; for example 200 becomes -56. The field changes without a redraw
                        // and is read again on the next bind.
                        curChildPosition = childResult.toInt()
                    }
                }
            }

        }else if (((productGroup == 11||skinValue == SkinType.NEOBUDS_S) && currentPosition==position && position==6) ){

            //第二种，设置布局，这里是线性布局方式
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init")
                // This branch is also reached by the NEOBUDS_S skin with any function value except
                // 7, since a selected row in group 7 always enters the first branch.
                val stringList = it.resources.getStringArray(R.array.noise_cancel_control_ns)

                val tapMulSelectAdapter = TapMulSelectAdapter(
                    context, stringList,
                    getMultiChildBeanList(curChildPosition, stringList), lrValue
                )
                // setFunValue receives the row position plus one, which is 7 here because this
                // branch requires row 6.
                holder.childItemRv.adapter = tapMulSelectAdapter
                //每个条目都可点击
                tapMulSelectAdapter.setFunValue(position + 1)
                tapMulSelectAdapter.setOnItemClickListener { integer ->
                    //多项选择对应二级内容回调
                    val childResult = integer.toByte()
                    Log.d(TAG, "childResult:$childResult")
                    curChildPosition = childResult.toInt()
                }
            }
        }else if (productGroup ==18&& currentPosition==position
            && position==5){

            //第二种，设置布局，这里是线性布局方式
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init  curChildPosition=$curChildPosition")
                val stringList = it.resources.getStringArray(R.array.noise_cancel_control_lolli_pro2)

                // Groups 18 and 22 both open on row 5 and pass 6 to setFunValue; they differ only
                // in the string array used.
                val tapMulSelectAdapter = TapMulSelectAdapter(context, stringList, getMultiChildBeanList(curChildPosition,stringList),lrValue)
                holder.childItemRv.adapter = tapMulSelectAdapter
                //每个条目都可点击
                tapMulSelectAdapter.setFunValue(position+1)
                tapMulSelectAdapter.setOnItemClickListener { integer ->
                    //多项选择对应二级内容回调
                    val childResult = integer.toByte()
                    Log.d(TAG, "childResult:$childResult")
                    curChildPosition=childResult.toInt()

                   }

            }

        }
        else if (productGroup ==22&& currentPosition==position
            && position==5){

            //第二种，设置布局，这里是线性布局方式
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init  curChildPosition=$curChildPosition")
                val stringList = it.resources.getStringArray(R.array.noise_cancel_control_tws1_anc)

                val tapMulSelectAdapter = TapMulSelectAdapter(context, stringList, getMultiChildBeanList(curChildPosition,stringList),lrValue)
                holder.childItemRv.adapter = tapMulSelectAdapter
                //每个条目都可点击
                tapMulSelectAdapter.setFunValue(position+1)
                tapMulSelectAdapter.setOnItemClickListener { integer ->
                    //多项选择对应二级内容回调
                    val childResult = integer.toByte()
                    Log.d(TAG, "childResult:$childResult")
                    curChildPosition=childResult.toInt()

                }

            }

        }

        else if (productGroup ==28&& currentPosition==position
            && position==0){

            //第二种，设置布局，这里是线性布局方式
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init  curChildPosition=$curChildPosition" +
                        "  lrValue=$lrValue")
                // For group 28 the nested list opens on row 0 with the EQName16 names and receives
                // setFunValue(1).
                val stringList:Array<String> = it.resources.getStringArray(R.array.EQName16)

                val tapMulSelectAdapter = TapMulSelectAdapter(context, stringList, getMultiChildBeanList(curChildPosition,stringList),lrValue)
                holder.childItemRv.adapter = tapMulSelectAdapter
                //每个条目都可点击
                tapMulSelectAdapter.setFunValue(position+1)
                tapMulSelectAdapter.setOnItemClickListener { integer ->
                    //多项选择对应二级内容回调
                    val childResult = integer.toByte()
                    Log.d(TAG, "childResult:$childResult")
                    curChildPosition=childResult.toInt()

                   }

            }

        }
        else if (productGroup ==30&& currentPosition==position
            && position==4){

            //第二种，设置布局，这里是线性布局方式
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init  curChildPosition=$curChildPosition")
                // Groups 30 and 37 both open on row 4 and pass 5 to setFunValue. Group 30 uses the
                // nb5 left double-click strings, and group 37 uses the denoise_17 strings.
                val stringList:Array<String> = it.resources.getStringArray(R.array.dblclick_nb5_left_double)

                val tapMulSelectAdapter = TapMulSelectAdapter(context, stringList, getMultiChildBeanList(curChildPosition,stringList),lrValue)
                holder.childItemRv.adapter = tapMulSelectAdapter
                //每个条目都可点击
                tapMulSelectAdapter.setFunValue(position+1)
                tapMulSelectAdapter.setOnItemClickListener { integer ->
                    //多项选择对应二级内容回调
                    val childResult = integer.toByte()
                    Log.d(TAG, "childResult:$childResult")
                    curChildPosition=childResult.toInt()

                   }

            }

        }else if (productGroup ==37&& currentPosition==position
            && position==4){
            //第二种，设置布局，这里是线性布局方式
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init  curChildPosition=$curChildPosition")
                val stringList= it.resources.getStringArray(R.array.denoise_17)

                val tapMulSelectAdapter = TapMulSelectAdapter(context, stringList, getMultiChildBeanList(curChildPosition,stringList),lrValue)
                holder.childItemRv.adapter = tapMulSelectAdapter
                //每个条目都可点击
                tapMulSelectAdapter.setFunValue(position+1)
                tapMulSelectAdapter.setOnItemClickListener { integer ->
                    //多项选择对应二级内容回调
                    val childResult = integer.toByte()
                    Log.d(TAG, "childResult:$childResult")
                    curChildPosition=childResult.toInt()

                   }

            }

        }

        // The tap handler captures the position it was bound with. A tap reaches the listener only
        // when DormerioApplication.twsOnline is 3; otherwise the tws_tips string is passed to
        // Z.showLongtimeToast and the handler returns.
        holder.itemView.setOnClickListener {
            if (DormerioApplication.twsOnline != 3) {
                Z.showLongtimeToast(
                    context,
                    context.getString(R.string.tws_tips)
                )
                return@setOnClickListener
            }
            onItemClickListener?.invoke(position)
            // The adapter never changes currentPosition itself, so the highlight moves only if the
            // listener calls setCurrentPosition. This redraw shows whatever state the listener
            // left.
            notifyDataSetChanged()
        }
    }

    /**
     * Builds one MutiTapBean per nested string, pairing index i with MyUtils.getBit of curValue's
     * low byte at i; a three-string array gives indexes 0, 1 and 2. Arrays longer than eight still
     * pass each index with the same byte. The same mutiSelectList object is cleared, refilled and
     * returned on every call.
     */
    private fun getMultiChildBeanList(curValue: Int, stringList: Array<String>): List<MutiTapBean> {
        mutiSelectList.clear()
        val size = stringList.size
        for ( i in 0 until size) {
            val value = MyUtils.getBit(curValue.toByte(), i)
            Log.i(TAG, "onCreateViewHolder--curValue:$curValue ,value:$value")
            mutiSelectList.add(MutiTapBean(i, value.toByte()))
        }
        return mutiSelectList
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Looks up the check icon, label and nested list views once per created row, so binding reuses
     * them instead of searching the view tree again.
     */
    inner class TapHolder (itemView: View):RecyclerView.ViewHolder(itemView){
        var checkImg:ImageView
        var contentTv:TextView
        var childItemRv:RecyclerView
        init {
            checkImg=itemView.findViewById(R.id.checkImg)
            contentTv=itemView.findViewById(R.id.contentTv)
            childItemRv = itemView.findViewById(R.id.child_item_rv)
        }
    }
}
