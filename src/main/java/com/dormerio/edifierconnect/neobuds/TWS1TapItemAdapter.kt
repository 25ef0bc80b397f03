/*
 * Shows a list of tap-action labels as a single-choice RecyclerView. The row at currentPosition is
 * bolded and check-marked, with colors and check icons picked from the product group that
 * DeviceFunction reports for function 16 and from the stored skin. For some product groups,
 * selecting one particular row expands a nested RecyclerView run by TapMulSelectAdapter. Its
 * options are preset from the bits of curChildPosition, and its clicks write curChildPosition
 * back. Callers push data and selection in through setDataList and setCurrentPosition, both of
 * which redraw every row, and hear about row taps through the listener passed to
 * setOnItemClickListener.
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
import java.util.ArrayList

/**
 * lrValue is passed on to every child adapter, and for product group 7 it also decides which row
 * expands and which option array that row shows.
 */
class TWS1TapItemAdapter(var context: Context, var stringList: List<String>, var lrValue: Int) : RecyclerView.Adapter<TWS1TapItemAdapter.TapHolder>() {

    /**
     * Caches the three views each row must provide; both layouts chosen in onCreateViewHolder need
     * checkImg, contentTv and child_item_rv, or building the holder fails.
     */
    inner class TapHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkImg: ImageView = itemView.findViewById(R.id.checkImg)
        var contentTv: TextView = itemView.findViewById(R.id.contentTv)
        var childItemRv: RecyclerView = itemView.findViewById(R.id.child_item_rv)

    }

    private val TAG = "TapItemAdapter"
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Index of the highlighted row; it starts at 0, so the first row is selected until a caller
     * changes it.
     */
    private var currentPosition = 0
    /**
     * Child selection kept as an integer whose bits preset the child options; it is rewritten by
     * child clicks and by the two-argument setCurrentPosition.
     */
    private var curChildPosition = 0
    /**
     * Buffer reused by getMultiChildBeanList on every call.
     */
    private val mutiSelectList = ArrayList<MutiTapBean>()

    /**
     * Read once at construction, so only the layout choice uses this snapshot; onBindViewHolder
     * asks for the group again on each bind.
     */
    private val fun16 = DeviceFunction.sharedInstance().isHaveFunction(16)
    /**
     * Skin is loaded once, so a skin stored later is not seen by this adapter instance.
     */
    private val skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TapHolder {
        // Group 16 gets the w820nb row layout; every other group, including an unknown one, gets
        // the neo layout.
        return if (fun16 == 16) {
            val view = inflater.inflate(R.layout.dblclick_item_layout_w820nb, parent, false)
            TapHolder(view)
        } else {
            val view = inflater.inflate(R.layout.dblclick_item_layout_neo, parent, false)
            TapHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return stringList.size
    }

    /**
     * Replaces the labels and lrValue together and redraws all rows; currentPosition is kept, so
     * if it lies past the new list's end no row is highlighted.
     */
    fun setDataList(dataList: List<String>, lrValue: Int) {
        if (stringList == null) return
        stringList = dataList
        this.lrValue = lrValue
        notifyDataSetChanged()
    }

    fun getCurPosition():Int{
        return currentPosition
    }

    /**
     * Keeps the current child selection unchanged.
     */
    fun setCurrentPosition(currentPosition: Int) {
        Log.d(TAG, "setCurrentPosition--currentPosition:${currentPosition} ,curChildPosition:${curChildPosition}")
        this.currentPosition = currentPosition
        this.curChildPosition = curChildPosition
        notifyDataSetChanged()
    }

    /**
     * Sets both the row and the child bitmask before the redraw, so the child list rebuilt in
     * onBindViewHolder shows the new child state.
     */
    fun setCurrentPosition(currentPosition: Int,curChildPosition: Int) {
        Log.d(TAG, "setCurrentPosition--currentPosition:${currentPosition} ,curChildPosition:${curChildPosition}")
        this.currentPosition = currentPosition
        this.curChildPosition = curChildPosition
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TapHolder, position: Int) {
        val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
        Log.i(TAG, "currentPosition:$currentPosition,position:$position,productGroup:$productGroup")
        holder.contentTv.text = stringList[position]
        if (currentPosition == position) {
            holder.contentTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.contentTv.typeface = Typeface.DEFAULT
        }
        val checkedNeo = R.mipmap.checked_neo
        // Groups 8, 9 and 10 each have their own text color and icon pair; all other groups fall
        // to the nbs icons, with the text color chosen by group 11 or the skin.
        if (productGroup == 8) {
            holder.contentTv.setTextColor(context.resources.getColor(R.color.white))
            if (currentPosition == position) {
                holder.checkImg.setImageResource(checkedNeo)
            } else {
                holder.checkImg.setImageResource(R.mipmap.unchecked_w)
            }
        } else if (productGroup == 9) {
            holder.contentTv.setTextColor(context.resources.getColor(R.color.gray_8080))
            if (currentPosition == position) {
                holder.checkImg.setImageResource(R.mipmap.checked_s_spp)
            } else {
                holder.checkImg.setImageResource(R.mipmap.authorize_circle_n)
            }
        } else if (productGroup == 10) {
            holder.contentTv.setTextColor(context.resources.getColor(R.color.white))
            if (currentPosition == position) {
                holder.checkImg.setImageResource(R.mipmap.checked_neo)
            } else {
                holder.checkImg.setImageResource(R.mipmap.unchecked_g)
            }
        } else {
            val checkedSNbs = R.mipmap.checked_s_nbs
            // Group 11 and the NEOBUDS_S and NB3 skins also set the label to 16sp; the icons match
            // the other branch, so only text size and color differ.
            if (productGroup == 11 || skinValue == SkinType.NEOBUDS_S || skinValue == SkinType.NB3) {
                holder.contentTv.textSize = 16f
                holder.contentTv.setTextColor(context.resources.getColor(R.color.gray_3333))
                if (currentPosition == position) {
                    holder.checkImg.setImageResource(checkedSNbs)
                } else {
                    holder.checkImg.setImageResource(R.mipmap.checked_n_nbs)
                }
            } else {
                holder.contentTv.setTextColor(context.resources.getColor(R.color.gray_2525))
                if (currentPosition == position) {
                    holder.checkImg.setImageResource(checkedSNbs)
                } else {
                    holder.checkImg.setImageResource(R.mipmap.checked_n_nbs)
                }
            }
        }
        // Hidden first so a recycled holder that showed a child list for another row doesn't keep
        // it; the branches below show it again only for the selected expandable row.
        holder.childItemRv.visibility = View.GONE
        // Group 7 expands row 1 when lrValue is 1 or 2, and row 0 when it is 3 or 4; for example,
        // lrValue 3 with row 0 selected shows the sound_effect_and_game options.
        if (productGroup == 7 && currentPosition == position) {
            if ((lrValue == 1 || lrValue == 2) && position == 1 ||
                    (lrValue == 3 || lrValue == 4) && position == 0) {
                holder.childItemRv.visibility = View.VISIBLE
                holder.childItemRv.layoutManager = LinearLayoutManager(context)
                context?.let {
                    Log.d(TAG, "TapMulSelectAdapter Init")
                    var resIds: Int = R.array.sound_effect_and_game
                    if (lrValue == 1 || lrValue == 2) {
                        resIds = R.array.noise_cancel_control
                    }
                    val stringList = it.resources.getStringArray(resIds)
                    // A fresh child adapter is built on every bind of the expanded row, preset
                    // from the current curChildPosition.
                    val tapSelectAdapter = TapMulSelectAdapter(context, stringList, getMultiChildBeanList(curChildPosition,stringList), lrValue)
                    holder.childItemRv.adapter = tapSelectAdapter
                    // A child click only stores its result and triggers no redraw, so the stored
                    // value reaches the child list at the next bind.
                    tapSelectAdapter.setOnItemClickListener { result ->
                        Log.d(TAG, "childResult:${result.toInt()}")
                        curChildPosition = result.toInt()
                    }
                }
            }
        } else if ((productGroup == 11 || skinValue == SkinType.NEOBUDS_S) && currentPosition == position && position == 6) {
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init")
                val stringList = it.resources.getStringArray(R.array.noise_cancel_control_ns)
                val tapSelectAdapter = TapMulSelectAdapter(context
                        ,stringList, getMultiChildBeanList(curChildPosition,stringList), lrValue)
                holder.childItemRv.adapter = tapSelectAdapter
                tapSelectAdapter.setFunValue(position + 1)
                tapSelectAdapter.setOnItemClickListener { result ->
                    Log.d(TAG, "childResult:${result.toInt()}")
                    curChildPosition = result.toInt()
                }
            }
        } else if (productGroup == 18 && currentPosition == position && position == 5) {
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init")
                val stringList = it.resources.getStringArray(R.array.noise_cancel_control_lolli_pro2)
                val tapSelectAdapter = TapMulSelectAdapter(context
                        ,stringList, getMultiChildBeanList(curChildPosition,stringList), lrValue)
                holder.childItemRv.adapter = tapSelectAdapter
                tapSelectAdapter.setFunValue(position + 1)
                tapSelectAdapter.setOnItemClickListener { result ->
                    Log.d(TAG, "childResult:${result.toInt()}")
                    curChildPosition = result.toInt()
                }
            }
        } else if (productGroup == 22 && currentPosition == position && position == 5) {
            holder.childItemRv.visibility = View.VISIBLE
            holder.childItemRv.layoutManager = LinearLayoutManager(context)
            context?.let {
                Log.d(TAG, "TapMulSelectAdapter Init")
                val stringList = it.resources.getStringArray(R.array.noise_cancel_control_tws1_anc)
                val tapSelectAdapter = TapMulSelectAdapter(context
                        ,stringList, getMultiChildBeanList(curChildPosition,stringList), lrValue)
                holder.childItemRv.adapter = tapSelectAdapter
                tapSelectAdapter.setFunValue(position + 1)
                tapSelectAdapter.setOnItemClickListener { result ->
                    Log.d(TAG, "childResult:${result.toInt()}")
                    curChildPosition = result.toInt()
                }
            }
        }


        // Taps are forwarded only while DormerioApplication.twsOnline equals 3; otherwise a long
        // toast shows tws_tips. The adapter never moves currentPosition itself, so the highlight
        // changes only if the listener calls setCurrentPosition.
        holder.itemView.setOnClickListener {

            if (DormerioApplication.twsOnline == 3) {
                onItemClickListener?.invoke(position)
                notifyDataSetChanged()
            }else{
                Z.showLongtimeToast(context, context.getString(R.string.tws_tips))
            }
        }
    }

    // Expands the bits of curValue into one selection bean per child option.
    private fun getMultiChildBeanList(curValue:Int,stringList: Array<String>):List<MutiTapBean>{
        // The shared list is cleared and refilled, so every call returns the same instance with
        // new contents.
        mutiSelectList.clear()
        for (i in 0 until stringList.size) {
            // curValue is cut to its low 8 bits by toByte before each getBit call; for curValue 5
            // with three options, getBit is asked about indexes 0, 1 and 2 of that byte, giving
            // one bean per option.
            val value = MyUtils.getBit(curValue.toByte(),i)
            Log.i(TAG, "onCreateViewHolder--curValue:${curValue} ,value:${value}")
            mutiSelectList.add(MutiTapBean(i,value.toByte()))
        }
        return mutiSelectList
    }

    /**
     * Null until setOnItemClickListener is called; taps made before then are dropped by the safe
     * call.
     */
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((position: Int) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

}
