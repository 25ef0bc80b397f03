/*
 * Shows a fixed list of tap choices as checkable rows. On each click it toggles one choice,
 * rebuilds a selection byte and queues a double-click command. The row layout and colours come
 * from the stored skin value and from the value DeviceFunction reports for function 16. The skin
 * is read once when the adapter is created, and the device value is read again on every bind. Each
 * row's state lives in the shared mutiSelectList, which the click handler changes in place before
 * redrawing all rows, so the caller's list holds the new selection.
 */
package com.dormerio.edifierconnect

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.mode.MutiTapBean
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

/**
 * stringList gives the label for each position and is indexed with the same positions as
 * mutiSelectList, so it needs at least as many entries; lrValue is passed unchanged as the first
 * argument of setDblclick.
 */
class TapMulSelectAdapter(
    var context: Context,
    var stringList: Array<String>,
    var mutiSelectList: List<MutiTapBean>,
    var lrValue: Int,

    ) : RecyclerView.Adapter<TapMulSelectAdapter.TapHolder>() {
    private val TAG = "TapMulSelectAdapter"

    private var inflater = LayoutInflater.from(context)
    /**
     * Rebuilt from zero on every click, while dealResult only adds bits to whatever it already
     * holds.
     */
    private var resultByte = 0x00.toByte()
    /**
     * Second argument of setDblclick; setFunValue sets it, but a click overwrites it when function
     * 16 reports 7.
     */
    private var funValue: Int = 2
    private var tapView: View? = null
    /**
     * Read once per adapter instance, so a skin change needs a new adapter before the layouts
     * switch.
     */
    private var skinValue =
        SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    fun setFunValue(value: Int) {
        funValue = value
    }

    /**
     * Receives the rebuilt selection byte after the command has already been queued.
     */
    private var onItemClickListener: ((Byte) -> Unit)? = null
    fun setOnItemClickListener(onItemClickListener: (Byte) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Skin values 8 and 333 take priority over the device check; otherwise a device reporting 28,
     * or the NEOBUDS_PRO2 skin, gets the nbp2 layout and everything else gets the default row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TapHolder {
        val view =
            when (skinValue) {
                8, 333 ->
                    inflater.inflate(R.layout.item_tap_child_nb, parent, false)
                else -> {
                    when (DeviceFunction.sharedInstance().isHaveFunction(16)) {
                        28 -> {
                            inflater.inflate(R.layout.item_tap_child_nbp2, parent, false)

                        }
                        else -> {
                            if(skinValue!=SkinType.NEOBUDS_PRO2){
                                inflater.inflate(R.layout.item_tap_child, parent, false)
                            }else{
                                inflater.inflate(R.layout.item_tap_child_nbp2, parent, false)
                            }

                        }
                    }


                }

            }


        return TapHolder(view)
    }


    override fun getItemCount(): Int {
        return mutiSelectList.size

    }

    override fun onBindViewHolder(holder: TapHolder, position: Int) {
        // Fetched on each bind, so colours follow the current device even though the layout was
        // fixed at creation.
        val deviceType =
            DeviceFunction.sharedInstance().isHaveFunction(16)
        val uncheckedImgRes = R.mipmap.unchecked_solid_gray
        if (deviceType == 11 || deviceType == 18 || deviceType == 22
            || skinValue == SkinType.NEOBUDS_S || skinValue == SkinType.NB3 || deviceType == 30
        ) {

            holder.contentTv.setTextColor(
                if (mutiSelectList[position].value == 0x01.toByte()) context.resources.getColor(R.color.gray_3333)
                else context.resources.getColor(R.color.gray_9999)
            )
            holder.checkImg.setImageResource(if (mutiSelectList[position].value == 0x01.toByte()) R.mipmap.checked_child_s_nbs else uncheckedImgRes)
        } else if (deviceType == 28 && skinValue == SkinType.NEOBUDS_PRO2) {
            holder.contentTv.setTextColor(
                if (mutiSelectList[position].value == 0x01.toByte()) context.resources.getColor(R.color.white)
                else context.resources.getColor(R.color.white_60_ffff)
            )
            holder.checkImg.setImageResource(if (mutiSelectList[position].value == 0x01.toByte()) R.mipmap.dot_white_selected else R.mipmap.dot_gray_unselected)
            // Only this branch sets lineView; the last position hides its divider, and the other
            // branches leave whatever the layout set.
            holder.lineView.visibility =
                if (position != stringList.size - 1) View.VISIBLE else View.INVISIBLE
        } else {
            holder.contentTv.setTextColor(
                if (mutiSelectList[position].value == 0x01.toByte()) context.resources.getColor(R.color.blue_44B6)
                else context.resources.getColor(R.color.gray_cc2525)
            )
            holder.checkImg.setImageResource(if (mutiSelectList[position].value == 0x01.toByte()) R.mipmap.checked_solid_blue else uncheckedImgRes)
        }


        holder.contentTv.text = stringList[position]
        // The position is captured at bind time; every accepted change ends with
        // notifyDataSetChanged, which rebinds all rows with fresh positions.
        holder.itemView.setOnClickListener {
            resultByte = 0x00.toByte()
            val curValue = mutiSelectList[position].value
            Log.i(TAG, "onBindViewHolder:getSelectedNum()=" + getSelectedNum())
            val selectNum = getSelectedNum()
            // With nothing selected a click does nothing, so a list that starts all unselected
            // cannot be changed from here.
            if (selectNum == 0)
                return@setOnClickListener
            // A selected item cannot be cleared when two or fewer are selected; an unselected one cannot be added when three or more are
            val isNotAllow = if (curValue == 0x01.toByte()) (selectNum <= 2) else (selectNum >= 3)
            Log.i(
                TAG,
                "selectNum:${selectNum} ,curValue:${curValue.toInt()},isNotAllow:${isNotAllow} ,position:$position"
            )
            if (isNotAllow) {
                Toast.makeText(context, context.getString(R.string.tap_multiselect_tip), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Example: with three selected, clicking a selected row gives selectNum 3, which is
            // not <= 2, so it clears and two remain; clicking an unselected row then is blocked
            // because 3 >= 3.
            mutiSelectList[position].value = if (curValue == 0x01.toByte()) 0x00.toByte() else 0x01.toByte()
            for (i in mutiSelectList.indices) {
                if (mutiSelectList[i].value == 0x01.toByte())
                    resultByte = MyUtils.setSpecifiedBitTo1(resultByte, i)
            }
            // For this device the side value decides funValue: lrValue 3 or 4 gives 1, and
            // anything else gives 2.
            if (DeviceFunction.sharedInstance().isHaveFunction(16) == 7) {
                funValue = 2
                if (lrValue == 3 || lrValue == 4) funValue = 1
            }
            Log.d(TAG, "resultByte:${resultByte} ,lrValue:${lrValue},funValue:${funValue}")
            Log.d(TAG, "子adapter 发送F1  setDblclick")
            // Queued before the listener runs, so the listener sees the value that was just sent.
            SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().setDblclick(lrValue, funValue, resultByte.toInt()))
            onItemClickListener?.invoke(resultByte)
            notifyDataSetChanged()
        }

    }
    /**
     * Counts only entries equal to 0x01; any other byte counts as unselected.
     */
    private fun getSelectedNum(): Int {
        return mutiSelectList.filter { it.value == 0x01.toByte() }.count()

    }

    /**
     * Passes each selected index to MyUtils.setSpecifiedBitTo1 like the click handler does, but
     * without zeroing resultByte first.
     */
    fun dealResult() {
        for (i in mutiSelectList.indices) {
            if (mutiSelectList[i].value == 0x01.toByte()) //选中
                resultByte = MyUtils.setSpecifiedBitTo1(resultByte, i)

        }
    }

    /**
     * Copies each entry's raw value, then reverses the order so the last item comes first; values
     * [1,0,1,0] return [0,1,0,1].
     */
    fun getResultByteArray(): ByteArray {
        val resultArray = ByteArray(mutiSelectList.size)
        for (i in mutiSelectList.indices) {
            resultArray[i] = mutiSelectList[i].value
        }
        resultArray.reverse()
        return resultArray
    }


    /**
     * All three ids must exist in every layout inflated above, because the lookups are stored in
     * non-null fields.
     */
    inner class TapHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var checkImg: ImageView = itemView.findViewById(R.id.checkImg)
        var contentTv: TextView = itemView.findViewById(R.id.contentTv)
        var lineView: View = itemView.findViewById(R.id.line_view)


    }


}
