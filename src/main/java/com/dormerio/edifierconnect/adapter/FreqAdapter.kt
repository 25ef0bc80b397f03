/*
 * Shows four equaliser frequency points as tappable cells and lets the user edit each one in a
 * bottom popup with five digit wheels. The current values live in curFreqList, which setFreqValues
 * replaces and which the adapter renders. A tap records curPosition and opens the popup, which is
 * preset from the tapped value's digits. On OK, the wheel digits are joined into a number and
 * checked against the range for that cell's index. A valid value is written back into curFreqList,
 * and the registered confirm listener then receives it. The skin is read once at construction and
 * picks both the cell styling and the popup layout.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.MyEqBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zyyoona7.wheel.WheelView

/**
 * getItemCount is fixed at 4, so binding reads curFreqList by position 0..3: a non-empty list
 * shorter than four entries throws when a cell is bound.
 */
class FreqAdapter(context: Context, var pointList: List<MyEqBean>) :
    RecyclerView.Adapter<FreqAdapter.GainViewHolder>() {

    private val TAG = "AmbientLevelAdapter"

    var context: Context
    private var inflater: LayoutInflater
    /**
     * Read once from preferences when the adapter is built, so a skin change is only picked up by
     * a new adapter instance.
     */
    private var skin: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    /**
     * Each default sits inside the range getValidFreqStr allows for its index: 100 in 20..200,
     * 2000 in 201..3000, 4000 in 3001..5000, 8000 in 5001..10000.
     */
    private var curFreqList: MutableList<Int> = mutableListOf(100, 2000, 4000, 8000)
    /**
     * -1 matches no adapter position, so no cell is drawn with the selected background.
     */
    private var curPosition: Int = -1

    init {
        this.context = context
        inflater = LayoutInflater.from(context)
    }
private var curLevel:Int=0
    private var fun_0: Int = 0

    /**
     * Holds the most recently built popup so dimissFreqDialog can close it; it is overwritten each
     * time a dialog is shown.
     */
    private var freqSelectDilog: BasePopupView? = null
    /**
     * Called only after a confirmed value passes range validation. While this is null, the OK
     * button does nothing at all: no validation, no list update and no refresh.
     */
    private var confirmListener: ((freq: Int, position: Int) -> Unit)? = null
    var freqSelectStatusMap: MutableMap<Int, Boolean> = mutableMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GainViewHolder {
        fun_0 = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0x0f
        var view = inflater.inflate(R.layout.item_freq, parent, false)
        return GainViewHolder(view)
    }

    /**
     * Stores the caller's list itself rather than a copy, so a confirmed edit
     * (curFreqList[position] = ...) also changes the list the caller passed in.
     */
    fun setFreqValues(values: MutableList<Int>) {
        this.curFreqList = values
        notifyDataSetChanged()
    }
    /**
     * Clears the highlight left by a tap; the highlight otherwise persists after the popup closes,
     * even when it was cancelled.
     */
    fun resetCurPosition(){
        curPosition=-1
        notifyDataSetChanged()
    }

    /**
     * Returns 0 when the list is empty; with a non-empty list, an index outside it throws
     * IndexOutOfBoundsException.
     */
    fun getFreqValueByIndex(index: Int): Int {
        Log.i(TAG, "getFreqValueByIndex index:$index ,curFreqList.size:${curFreqList.size}")
        var freqValue: Int = 0
        if (curFreqList.size > 0) {
            freqValue = curFreqList.get(index)
        }
        return freqValue
    }

    fun getFreqListSize(): Int {
        return curFreqList.size
    }

    /**
     * Under the NEOBUDS_PRO skin none of the styling below runs, so cells keep whatever the
     * item_freq layout defines.
     */
    override fun onBindViewHolder(holder: GainViewHolder, position: Int) {
        if (curFreqList.size > 0) {
            holder.freqTv.text = "${curFreqList.get(position)} Hz"
        }
        if (skin != SkinType.NEOBUDS_PRO) {
            // Only codes 7, 8, 19 and 22 get the selectable backgrounds that depend on
            // curPosition; any other code gets one fixed background, with no selected state.
            val isNeo = DeviceFunction.sharedInstance().isHaveFunction(13)
            if (isNeo == 7 || isNeo == 8|| isNeo == 19|| isNeo == 22) {
                if (skin == SkinType.NEOBUDS_PRO2) {
                    holder.itemLlyt.setBackgroundResource(if (curPosition == position) R.drawable.shape_customized_freq_select else R.drawable.shape_customized_freq_nor)
                    holder.freqTv.setTextColor(context.resources.getColor(R.color.white))
                    holder.triangleIv.setImageResource(R.mipmap.triangle_down_white)
                } else {
                    holder.triangleIv.visibility = View.GONE
                    holder.itemLlyt.setBackgroundResource(if (curPosition == position) R.mipmap.freq_bg_s_nbs else R.mipmap.freq_bg_us_nbs)
                    holder.freqTv.setTextColor(context.resources.getColor(R.color.gray_3333))
                }
            } else {
                holder.itemLlyt.setBackgroundResource(R.mipmap.gain_select_bg)
                holder.freqTv.setTextColor(context.resources.getColor(R.color.gray_2525))
            }
        }
        // The guards run in order: a bound service reporting disconnection drops the tap silently,
        // then any twsOnline value other than 3 shows a toast instead of opening the popup.
        holder.itemLlyt.setOnClickListener {
            var bindService = DormerioApplication.bindService
            // Ignore clicks only when a bound service reports the device as disconnected
            if (bindService != null && !bindService.isDeviceConnect()) {
                return@setOnClickListener
            }
            if (DormerioApplication.twsOnline != 3) {
                Toast.makeText(context, context.getString(R.string.tws_tips), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // Set before notifyDataSetChanged so the rebind draws the tapped cell as selected.
            curPosition = position
            if (curFreqList.size > 0) {
                showFreqselectDialog(curFreqList.get(position), position)
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Repeats the twsOnline check, so a direct call cannot open the popup unless the value is 3.
     */
    private fun showFreqselectDialog(curFreq: Int, position: Int) {
        if (DormerioApplication.twsOnline != 3) {
            return
        }
        freqSelectDilog = XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CustomBottomPopupView(context) {

                // The wheels hold one decimal digit each: oneWv is the ten-thousands digit and
                // fiveWv the units digit, giving values up to 99999.
                lateinit var oneWv: WheelView<Int>
                lateinit var twoWv: WheelView<Int>
                lateinit var threeWv: WheelView<Int>
                lateinit var fourWv: WheelView<Int>
                lateinit var fiveWv: WheelView<Int>


                private fun initView() {
                    findViewById<View>(R.id.cancel_tv).setOnClickListener {
                        this.dismiss()
                    }
                    oneWv = findViewById<WheelView<Int>>(R.id.freq_one_wv)
                    oneWv.setData(getFreqValues())
                    oneWv.setOnTouchListener(OnWheelChanged())
                    twoWv = findViewById<WheelView<Int>>(R.id.freq_two_wv)
                    twoWv.setData(getFreqValues())
                    twoWv.setOnTouchListener(OnWheelChanged())
                    threeWv = findViewById<WheelView<Int>>(R.id.freq_three_wv)
                    threeWv.setData(getFreqValues())
                    threeWv.setOnTouchListener(OnWheelChanged())
                    fourWv = findViewById<WheelView<Int>>(R.id.freq_four_wv)
                    fourWv.setData(getFreqValues())
                    fourWv.setOnTouchListener(OnWheelChanged())
                    fiveWv = findViewById<WheelView<Int>>(R.id.freq_five_wv)
                    // The digits of curFreq fill the wheels from the right, and each digit doubles
                    // as the item position because every wheel's data is 0..9 in order. For
                    // example, 2000 has length 4, which sets twoWv=2, threeWv=0, fourWv=0 and
                    // fiveWv=0 while oneWv keeps its initial position. Lengths outside 1..5 match
                    // no branch and leave all wheels unset.
                    var freqStr = curFreq.toString()
                    findViewById<TextView>(R.id.freq_select_tv).text =
                        getFreqSelectText(position, curFreq)
                    Log.d(TAG, "freqStr:${freqStr},freqStr_length:${freqStr.length}")
                    fiveWv.setData(getFreqValues())
                    fiveWv.setOnTouchListener(OnWheelChanged())
                    when (freqStr.length) {
                        1 -> {
                            fiveWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[0].toString()
                                )
                            )
                        }
                        2 -> {
                            fourWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[0].toString()
                                )
                            )
                            fiveWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[1].toString()
                                )
                            )
                        }
                        3 -> {

                            threeWv.setSelectedItemPosition(MyUtils.stringToInt(freqStr[0].toString()))
                            fourWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[1].toString()
                                )
                            )
                            fiveWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[2].toString()
                                )
                            )
                            Log.d(TAG,"freqStr[0]:${freqStr[0].code},freqStr[1]:${freqStr[1]}")
                        }
                        4 -> {
                            twoWv.setSelectedItemPosition(MyUtils.stringToInt(freqStr[0].toString()))
                            threeWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[1].toString()
                                )
                            )
                            fourWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[2].toString()
                                )
                            )
                            fiveWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[3].toString()
                                )
                            )

                        }
                        5 -> {
                            oneWv.setSelectedItemPosition(MyUtils.stringToInt(freqStr[0].toString()))
                            twoWv.setSelectedItemPosition(MyUtils.stringToInt(freqStr[1].toString()))
                            threeWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[2].toString()
                                )
                            )
                            fourWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[3].toString()
                                )
                            )
                            fiveWv.setSelectedItemPosition(
                                MyUtils.stringToInt(
                                    freqStr[4].toString()
                                )
                            )
                        }
                    }
                    findViewById<TextView>(R.id.ok_tv).setOnClickListener {
                        Log.d(
                            TAG,
                            "fiveWv_selectValue:${fiveWv.selectedItemData.toString()},fourWv_selectValue:${fourWv.selectedItemData.toString()}"
                        )
                        // Joins the five selected digits into a string, so the wheels 0,0,1,5,0
                        // give "00150", which is parsed by MyUtils.stringToInt before validation
                        // and storage.
                        var freq =
                            "" + oneWv.selectedItemData + twoWv.selectedItemData + threeWv.selectedItemData + fourWv.selectedItemData + fiveWv.selectedItemData
                        confirmListener?.let {
                            val errorTips = getValidFreqStr(position, MyUtils.stringToInt(freq))
                            if (errorTips != null) {
                                Toast.makeText(getContext(), errorTips, Toast.LENGTH_SHORT).show()
                            } else {
                                // The list is updated and rebound before the listener runs, so a
                                // listener that calls getFreqValueByIndex already sees the new
                                // value.
                                curFreqList[position] = MyUtils.stringToInt(freq)
                                notifyDataSetChanged()
                                it.invoke(MyUtils.stringToInt(freq), position)
                            }
                        }
                    }
                }

                // Clears the pressed state on all five wheels so that only the one currently
                // touched shows as pressed.
                private fun initSelectStatus() {
                    oneWv.setPressed(false)
                    twoWv.setPressed(false)
                    threeWv.setPressed(false)
                    fourWv.setPressed(false)
                    fiveWv.setPressed(false)
                }

                // NEOBUDS_PRO and NEOBUDS_PRO2 use the neo layout, NEOBUDS_S and the common skins
                // share the nb layout, and any other skin uses the default one. Every layout must
                // provide the ids that initView looks up, because those results are used without
                // null checks.
                override fun getImplLayoutId(): Int {
                    return when {
                        skin == SkinType.NEOBUDS_PRO || skin == SkinType.NEOBUDS_PRO2 -> R.layout.dialog_freq_select_neo
                        skin == SkinType.NEOBUDS_S -> R.layout.dialog_freq_select_nb
                        isCommonSkin() -> R.layout.dialog_freq_select_nb
                        else -> R.layout.dialog_freq_select
                    }
                }

                // The popup's content is available here, so initView's findViewById lookups and
                // the digit presets run after the layout exists.
                override fun onCreate() {
                    initView()
                }

                inner class OnWheelChanged : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {

                        // Returns false after marking the view pressed, so the wheel still
                        // receives the event and scrolls normally.
                        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                            initSelectStatus()
                            v.isPressed = true
                        }

                        return false
                    }

                }

            }).show()
    }

    /**
     * The four ranges are contiguous and cover 20..10000 Hz. An index above 3 matches no branch
     * and returns null, which the OK handler treats as valid. Example: index 1 with 150 is below
     * 201 and yields freq_set_error2.
     */
    private fun getValidFreqStr(index: Int, freq: Int): String? {
        var errorMsg: String? = null
        when (index) {
            0 -> {
                if (freq < 20 ||freq > 200) errorMsg =
                    context.getString(R.string.freq_set_error1)
            }
            1 -> {
                if (freq < 201 ||freq > 3000) errorMsg =
                    context.getString(R.string.freq_set_error2)
            }
            2 -> {
                if (freq < 3001||freq > 5000)errorMsg =
                    context.getString(R.string.freq_set_error3)
            }
            3 -> {
                if (freq < 5001||freq > 10000) errorMsg =
                    context.getString(R.string.freq_set_error4)
            }
        }
        return errorMsg
    }

    /**
     * Builds the popup heading from the range belonging to the index, but only when freq already
     * lies in that range. Otherwise it keeps the 20Hz~200Hz text, so index 2 with 4000 gives
     * "(3001Hz~5kHz)" while index 2 with 2000 gives "(20Hz~200Hz)".
     */
    fun getFreqSelectText(index: Int, freq: Int): String {
        var rangeStr = context.getString(R.string.freq_select) + " (20Hz~200Hz)"
        when (index) {
            0 -> {
                if (freq in 20..200){
                    rangeStr = context.getString(R.string.freq_select) + " (20Hz~200Hz)"
                }
            }
            1 -> {
                if (freq in 201..3000){
                    rangeStr = context.getString(R.string.freq_select) + " (201Hz~3kHz)"
                }

            }
            2 -> {
                if (freq in 3001..5000){
                    rangeStr = context.getString(R.string.freq_select) + " (3001Hz~5kHz)"
                }

            }
            3 -> {
                if (freq in 5001..10000){
                    rangeStr = context.getString(R.string.freq_select) + " (5001Hz~10kHz)"
                }

            }
        }
        return rangeStr
    }

    /**
     * These skins share the nb popup layout with NEOBUDS_S in getImplLayoutId.
     */
    private fun isCommonSkin(): Boolean {
        return skin == SkinType.INITIALIZE || skin == SkinType.COMMON || skin == SkinType.NULLVALUE || skin == SkinType.NB3 || skin == SkinType.DEFAULT_
    }

    /**
     * Does nothing if no popup has been built yet; otherwise it dismisses the last one, whether or
     * not it is still showing.
     */
    fun dimissFreqDialog() {
        if (freqSelectDilog != null) {
            freqSelectDilog!!.dismiss()
        }
    }

    override fun getItemCount(): Int {
        return 4
    }

    fun setOnConfirmListener(confirmListener: (selectFreq: Int, position: Int) -> Unit) {
        this.confirmListener = confirmListener
    }

    /**
     * Builds a fresh 0..9 list on each call, so each wheel gets its own list and the digit equals
     * its item position.
     */
    private fun getFreqValues(): MutableList<Int> {
        var freqValues = mutableListOf<Int>()
        for (i in 0..9) {
            freqValues.add(i)
        }
        return freqValues
    }

    /**
     * Looks up the three views once per holder; item_freq must contain freq_tv, freq_item_llyt and
     * triangle_down_iv.
     */
    inner class GainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var freqTv: TextView = itemView.findViewById(R.id.freq_tv)
        var itemLlyt: LinearLayout = itemView.findViewById(R.id.freq_item_llyt)
        var triangleIv: ImageView = itemView.findViewById(R.id.triangle_down_iv)
    }
}
