/*
 * Shows and edits the tap (control) assignments of the connected earbuds, with one tab for the
 * left earbud and one for the right. The product group code that DeviceFunction reports for
 * function 16 picks which left and right TapPage data sets the lazy fields build, and the skin
 * picks every layout. On create the activity binds the current side's sections to a RecyclerView
 * of TapSectionHolder rows, then queues one query for every section of both sides. Replies
 * arriving through receiveDataFromService set the isSelected flags on the tap and sub-option
 * objects and refresh the list, and item clicks read those flags back to send a set command built
 * by CommandData.
 */
package com.dormerio.edifierconnect.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.TapPage
import com.dormerio.edifierconnect.utile.TapSection
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utile.getW240TNLeftData
import com.dormerio.edifierconnect.utile.getLoliPods3LeftData
import com.dormerio.edifierconnect.utile.getLoliPodsXLeftData
import com.dormerio.edifierconnect.utile.getLoli3ProLeftData
import com.dormerio.edifierconnect.utile.getTWS5PROLeftData
import com.dormerio.edifierconnect.utile.getNeoBudsPro2LeftData
import com.dormerio.edifierconnect.utile.getRetroPro2LeftData
import com.dormerio.edifierconnect.utile.getZeroAceLeftData
import com.dormerio.edifierconnect.utile.getZeroProLeft
import com.dormerio.edifierconnect.utile.getX1Left
import com.dormerio.edifierconnect.utile.getX2Left
import com.dormerio.edifierconnect.utile.get1eLeft
import com.dormerio.edifierconnect.utile.getLeftTWS1Air
import com.dormerio.edifierconnect.utile.getAuraProData
import com.dormerio.edifierconnect.utile.getX22Left
import com.dormerio.edifierconnect.utile.getX24Left
import com.dormerio.edifierconnect.utile.getX25Left
import com.dormerio.edifierconnect.utile.get26Left
import com.dormerio.edifierconnect.utile.getW240TNRightData
import com.dormerio.edifierconnect.utile.getLoliPods3RightData
import com.dormerio.edifierconnect.utile.getLoliPodsXRightData
import com.dormerio.edifierconnect.utile.getLoli3ProRightData
import com.dormerio.edifierconnect.utile.getTWS5PRORightData
import com.dormerio.edifierconnect.utile.getNeoBudsPro2RightData
import com.dormerio.edifierconnect.utile.getRetroPro2RightData
import com.dormerio.edifierconnect.utile.getZeroAceRightData
import com.dormerio.edifierconnect.utile.getZeroProRight
import com.dormerio.edifierconnect.utile.getX1Right
import com.dormerio.edifierconnect.utile.getX2Right
import com.dormerio.edifierconnect.utile.get1eRight
import com.dormerio.edifierconnect.utile.getRightTWS1Air
import com.dormerio.edifierconnect.utile.getX22Right
import com.dormerio.edifierconnect.utile.getX24Right
import com.dormerio.edifierconnect.utile.getX25Right
import com.dormerio.edifierconnect.utile.get26Right
import com.orhanobut.logger.Logger
import kotlin.math.roundToInt

/**
 * The isLeft flag decides which side's sections the one shared adapter shows; both sides' data
 * stay in memory and are updated from device replies whichever tab is visible.
 */
class CommonCallTapActivity : NewBaseActivity() {

    private lateinit var rcFunction: RecyclerView
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView
    private lateinit var ivCover: ImageView

    /**
     * Single adapter reused for both tabs, because initTab rebinds it to leftData or rightData
     * sections. Each row layout follows skinValue (MINIONS_V2, NEOBUDS_PRO2 or the default), and
     * the holder gets the activity so the nested rows can ask for the skin too.
     */
    private val adapter =
        CommonAdapter<TapSection> { parent, _ ->
            val itemView = LayoutInflater.from(parent.context).inflate(if (skinValue == SkinType.MINIONS_V2) {
                R.layout.item_common_call_top_section_minions_v2
            } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                R.layout.item_common_call_top_section_nbp2
            } else {
                R.layout.item_common_call_top_section
            }, parent, false)
            TapSectionHolder(this, itemView)
        }

    //左右选项卡
    private var isLeft = true


    /**
     * The activity layout follows the skin in the same way as the row layouts. initViewOnCreate
     * looks up rcFunction, tvLeft, tvRight and ivCover in whichever of the three layouts is used.
     */
    override fun getContentViewResId(): Int {
        return  if (skinValue == SkinType.MINIONS_V2) {
            R.layout.activity_common_call_tap_minions_v2
        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
            R.layout.activity_nbp2_call_tap
        } else {
            R.layout.activity_common_call_tap
        }
    }

    //供列表条目根据皮肤选择布局
    fun currentSkinValue(): Int = skinValue


    companion object {
        val TAG = "CommonCallTapActivity"
        /**
         * Reads the product group from DeviceFunction function 16 and returns true only for the
         * listed codes. These are the codes that leftData and rightData map to their own data; any
         * other code would fall back to W240TN data there.
         */
        fun isSupport(): Boolean {
            //获取产品
            val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
            Log.v(TAG, "productGroup:" + String.format("%02x", productGroup))

            // W240TN
            return productGroup == 0x0C
                    //Loli PODS 3
                    || productGroup == 0x0D
                    //Loli PODS X
                    || productGroup == 0x0E
                    //LOLI3 PRO
                    || productGroup == 0x13
                    || productGroup == 0x14
                    || productGroup == 0x15
                    || productGroup == 0x17
                    || productGroup == 0x18
                    || productGroup == 0x19
                    ||productGroup==0x1B
                    || productGroup == 0x1D
                    || productGroup == 0x1E
                    || productGroup == 0x20
                    //aura pro
                    || productGroup == 0x21
                    //x22
                    || productGroup == 0x22
                    ||productGroup==0x24
                    //X25
                    || productGroup == 0x25
                    //26
                    || productGroup == 0x26

        }

        /**
         * Works out the pressure, touch and key support flags the same way as
         * tapNameSettingForSensitivity but only logs them; the title it returns is
         * R.string.control_settings in every case.
         */
        fun tapNameSetting(): Int {
            val isPressSettingSupport =
                DeviceFunction.sharedInstance().isHaveFunction(19) != -1
                        &&
                        MyUtils.getBits(
                            DeviceFunction.sharedInstance().getByte(19)
                        )[2] == '1'

            val isTapSettingSupport =
                DeviceFunction.sharedInstance().isHaveFunction(19) != -1
                        &&
                        MyUtils.getBits(
                            DeviceFunction.sharedInstance().getByte(19)
                        )[1] == '1'

            val isTapSettingKeySupport =
                DeviceFunction.sharedInstance().isHaveFunction(20) != -1
                         &&
                        MyUtils.getBits(
                            DeviceFunction.sharedInstance().getByte(20)
                        )[4] == '1'


            Log.v(
                "dzq", "function19:"
                        + MyUtils.getBits(
                    DeviceFunction.sharedInstance().getByte(19)
                )
            )

            Log.w(
                TAG,
                "tapNameSetting isPressure:" + isPressSettingSupport +
                        ",isTouch:" + isTapSettingSupport +
                        ",isKey:" + isTapSettingKeySupport
            )

                return R.string.control_settings

        }

        /**
         * Picks the label for the device's control type with the priority pressure, then touch,
         * then keys, then double-click. Each flag needs isHaveFunction to return something other
         * than -1 for that function, and the given character of MyUtils.getBits of that function's
         * byte to be '1'. Example: if function 19 has '1' at both index 1 and index 2, the
         * pressure label wins.
         */
        private fun tapNameSettingForSensitivity(): Int {
            val isPressSettingSupport =
                DeviceFunction.sharedInstance().isHaveFunction(19) != -1
                        &&
                        MyUtils.getBits(
                            DeviceFunction.sharedInstance().getByte(19)
                        )[2] == '1'

            val isTapSettingSupport =
                DeviceFunction.sharedInstance().isHaveFunction(19) != -1
                        &&
                        MyUtils.getBits(
                            DeviceFunction.sharedInstance().getByte(19)
                        )[1] == '1'

            val isTapSettingKeySupport =
                DeviceFunction.sharedInstance().isHaveFunction(20) != -1
                        &&
                        MyUtils.getBits(
                            DeviceFunction.sharedInstance().getByte(20)
                        )[4] == '1'

            return if (isPressSettingSupport) {
                R.string.pressure_setting
            } else if (isTapSettingSupport) {
                R.string.touch_setting
            } else if (isTapSettingKeySupport) {
                R.string.keys_setting
            } else {
                R.string.dblclick_set
            }
        }

        /**
         * Maps the label from tapNameSettingForSensitivity to the matching sensitivity title, so
         * the label and the title always name the same control type.
         */
        fun tapSensitivity(): Int {

            val controlNameRes = tapNameSettingForSensitivity()

            return if (controlNameRes == R.string.pressure_setting) {
                R.string.press_sensitivity
            } else if (controlNameRes == R.string.touch_setting) {
                R.string.touch_sensitivity
            } else if (controlNameRes == R.string.keys_setting) {
                R.string.keys_sensitivity
            } else {
                R.string.tap_sensitivity
            }
        }

        /**
         * Uses the same mapping as tapSensitivity, but returns the matching "set the ...
         * sensitivity" text.
         */
        fun tapSensitivitySetting(): Int {

            val controlNameRes = tapNameSettingForSensitivity()

            return if (controlNameRes == R.string.pressure_setting) {
                R.string.set_the_press_sensitivity
            } else if (controlNameRes == R.string.touch_setting) {
                R.string.set_the_touch_sensitivity
            } else if (controlNameRes == R.string.keys_setting) {
                R.string.set_the_keys_sensitivity
            } else {
                R.string.set_the_tap_sensitivity
            }
        }
    }

    /**
     * Closes the page when BLE disconnects; every other status is ignored.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            finish()
        }

    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // The title is first set from tapNameSetting. For one device type, matched by its UUID
        // string, the pressure phrase in that title is then swapped for the pinch phrase. Nothing
        // changes when the resolved string lacks that phrase.
        titleBar.setTitleText(tapNameSetting())
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString()=="00005500-0000-1000-8000-00805f9b34fb"){
            val titleRes = tapNameSetting()
            val str = getString(titleRes)
            if (str.contains("Pressure-sensitive feature setting")){
                titleBar.setTitleText(getString(titleRes).replace("Pressure-sensitive feature setting","Pinch setting"))
            }
        }

        // The views must be bound before initTab, which sets their selected state, binds the
        // adapter and loads the cover. initRecycler then attaches the adapter and the click
        // handler, and getTapClick asks the device for the current setting of every section.
        rcFunction = findViewById(R.id.rcFunction)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        ivCover = findViewById(R.id.ivCover)
        initTab()
        initTabListener()
        initRecycler()
        getTapClick()
        // The tab captions come from the titles of the two TapPage data sets.
        tvLeft.setText(leftData.title)
        tvRight.setText(rightData.title)
    }

    /**
     * Queues one getDblclick query for each section, left sections first and then right. A shared
     * counter spaces the requests 500 ms apart. Example: 2 left and 3 right sections post at 0,
     * 500, 1000, 1500 and 2000 ms. It runs on create and again on every tab switch, so both sides
     * are queried again each time.
     */
    private fun getTapClick() {
        var index = 0L
        leftData.tapSections.forEach {
            ivCover.postDelayed({
                sendData2Serivce(
                    CommandData.getInstance().getDblclick(it.value)
                )
            }, index * 500)
            index++
        }

        rightData.tapSections.forEach {
            ivCover.postDelayed({
                sendData2Serivce(
                    CommandData.getInstance().getDblclick(it.value)
                )
            }, index * 500)
            index++
        }
    }

    /**
     * Bitmask built in the click handler for multi-select products. It is reset to 0 before each
     * build, so nothing carries over between clicks.
     */
    private var resultByte = 0.toByte()


    /**
     * Handles only command types 240 and 241, and type 241 also shows a success or failure toast.
     * The payload is read as data[0] for the section value, data[1] for the selected tap value and
     * the optional data[2] for the sub value. A payload shorter than 2 bytes is dropped, with a
     * failure toast for type 241. Both sides are scanned, so a reply updates the matching section
     * on either tab, but only the visible side's adapter is refreshed.
     */
    override fun receiveDataFromService(data: ByteArray,commandType:Int) {
        if (commandType == 240 || commandType==241) {
            Logger.t("call-tap").v("收到${String.format("%02x",commandType)} :${data.joinToString {
                String.format("%02x", it)
            }}")
            if (data.size < 2) {
                if (commandType == 241){
                    Toast.makeText(this,R.string.set_failure, Toast.LENGTH_SHORT).show()
                }
                return
            }

            // Example: the bytes 01 03 05 select the tap with value 3 in each section whose value
            // is 1, with a sub value of 5.
            val lastValue = data[0].toInt()
            val nowValue = data[1].toInt()
            val subValue = data.getOrNull(2)?.toInt()

            if (commandType==241){
                Toast.makeText(this,R.string.set_success, Toast.LENGTH_SHORT).show()//设置成功提示
            }

            // The product group is read here because it decides below whether data[2] is a bitmask
            // or a single sub value.
            val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)


            // Every tap in the matching section is cleared before the tap with value nowValue is
            // set, so at most one tap per section is selected. If no tap has that value, none
            // stays selected and tap?. skips the sub handling.
            leftData.tapSections.forEach {
                if (it.value == lastValue) {
                    it.taps.forEach { tab ->
                        tab.isSelected = false
                    }
                    val tap = it.taps.filter { tap -> tap.value == nowValue }.getOrNull(0)
                    tap?.isSelected = true

                    // For these groups data[2] is a bitmask: the sub option at index i is selected
                    // when MyUtils.getBit(subValue, i) returns 1, so several sub options can be on
                    // at once. Other groups use the else branch, where data[2] names exactly one
                    // sub option by its value.
                    when (productGroup) {
                        //需要多选
                        0x14,
                        0x15,
                        0x17,
                        0x19,
                        0x1E,
                        0x20,
                        //aura pro
                        0x21,
                        //X22
                        0x22,
                        0x24,
                        //X25
                        0x25,
                        ->{

                            if (subValue != null) {
                                tap?.sub?.let {
                                    if (it.isNotEmpty()) {
                                        it.forEachIndexed { index, tapSub ->
                                            this.apply {
                                                Log.v(
                                                    TAG,
                                                    "receiveDataFromService_forEachIndexed "
                                                            + "sub:" + subValue + ",index:" + index
                                                            + ",tapSub_title:" + tapSub.title + ",tapSub_isSelected:" + tapSub.isSelected
                                                )
                                                tapSub.isSelected = false

                                                if (MyUtils.getBit(subValue.toByte(), index) == 1) {
                                                    tapSub.isSelected = true
                                                }
                                               //1e和X25 相同值的子项保持一致
                                               if (productGroup == 0x1E ||productGroup == 0x25) {
                                                   // The copy reaches the sub options under every tap
                                                   // of every left section, not only the selected tap,
                                                   // and uses the state just set from the bitmask.
                                                   leftData.tapSections.forEach { sectionBean ->
                                                       sectionBean.taps.forEach { tapBean ->
                                                           tapBean.sub.find { subBean -> subBean.value == tapSub.value }?.isSelected = tapSub.isSelected
                                                       }
                                                   }

                                               }
                                            }
                                        }
                                    }
                                }

                            }

                        }
                        else -> {
                            // Single-select: all sub options are cleared, then the first one whose
                            // value equals subValue is selected. If none matches, none stays
                            // selected.
                            if (subValue != null) {
                                tap?.sub?.let {
                                    if (it.isNotEmpty()) {
                                        it.forEach {
                                            it.isSelected = false
                                        }

                                        val subOnlyChoose =
                                            it.filter { appTabSubBean -> appTabSubBean.value == subValue }
                                                .getOrNull(0)
                                        subOnlyChoose?.isSelected = true
                                    }
                                }
                            }

                        }

                    }

                    // Only the visible tab's list is redrawn. The other side's objects are still
                    // updated and show the new state when initTab rebinds them.
                    if (isLeft) {
                        adapter.notifyDataSetChanged()
                    }
                }

            }
            // The same handling as for the left side, applied to rightData; the 0x1E/0x25 copy
            // stays within the right sections.
            rightData.tapSections.forEach {
                if (it.value == lastValue) {
                    it.taps.forEach { tab ->
                        tab.isSelected = false
                    }
                    val tap = it.taps.filter { tap -> tap.value == nowValue }.getOrNull(0)
                    tap?.isSelected = true

                    when (productGroup) {
                        //需要多选
                        0x14,
                        0x15,
                        0x17,
                        0x19,
                        0x1E,
                        0x20,
                        //aura pro
                        0x21,
                        //X22
                        0x22,
                        0x24,
                        //X25
                        0x25,
                            ->{
                            if (subValue != null) {
                                tap?.sub?.let {
                                    if (it.isNotEmpty()) {
                                        it.forEachIndexed { index, tapSub ->
                                            tapSub.isSelected = false

                                            if (MyUtils.getBit(subValue.toByte(), index) == 1) {
                                                tapSub.isSelected = true
                                            }
                                            //1e和X25 相同值的子项保持一致
                                            if (productGroup == 0x1E || productGroup == 0x25) {
                                                rightData.tapSections.forEach { sectionBean ->
                                                    sectionBean.taps.forEach { tapBean ->
                                                        tapBean.sub.find { subBean -> subBean.value == tapSub.value }?.isSelected = tapSub.isSelected
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                            }

                        }
                        else -> {
                            if (subValue != null) {
                                tap?.sub?.let {
                                    if (it.isNotEmpty()) {
                                        it.forEach {
                                            it.isSelected = false
                                        }

                                        val subOnlyChoose =
                                            it.filter { appTabSubBean -> appTabSubBean.value == subValue }
                                                .getOrNull(0)
                                        subOnlyChoose?.isSelected = true
                                    }
                                }
                            }

                        }

                    }
                    if (!isLeft) {
                        adapter.notifyDataSetChanged()
                    }
                }

            }


        }
    }


    /**
     * Clicking the tab already shown does nothing. Otherwise isLeft flips,
     * uploadBuryPointOfPageFunc is called with the tapped side's title, the list and cover are
     * rebound, and all sections are queried again.
     */
    private fun initTabListener() {
        tvLeft.setOnClickListener {
            if (isLeft) {
                return@setOnClickListener
            }
            isLeft = !isLeft
            uploadBuryPointOfPageFunc(
                R.string.control_settings, "顶部标签点击事件", leftData.title.toString()
            );
            initTab()
            getTapClick()
        }
        tvRight.setOnClickListener {
            if (!isLeft) {
                return@setOnClickListener
            }
            isLeft = !isLeft
            uploadBuryPointOfPageFunc(
                R.string.control_settings, "顶部标签点击事件", rightData.title.toString()
            );
            initTab()
            getTapClick()
        }

    }

    /**
     * Marks the active tab view as selected, binds that side's sections to the shared adapter and
     * reloads that side's cover image.
     */
    private fun initTab() {
        if (isLeft) {
            tvLeft.setSelected(true)
            tvRight.setSelected(false)
            adapter.bindData(leftData.tapSections)
        } else {
            tvLeft.setSelected(false)
            tvRight.setSelected(true)
            adapter.bindData(rightData.tapSections)
        }
        initCover()
    }

    private fun initRecycler() {
        rcFunction.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcFunction.adapter = adapter

        adapter.setOnRecyclerViewListener(object : OnItemClickListener<TapSection> {
            override fun onItemClick(tapSection: TapSection) {
                Logger.t("call-tap").v("tap:${tapSection.toString()}")
                // Takes the branch that sends a sub value unless the selected tap has an empty sub
                // list. The branch is also taken when no tap is selected, because the null result
                // is not true.
                if (tapSection.taps.firstOrNull { it.isSelected }?.sub?.isEmpty() != true) {
                    // The single-select value is the value of the first selected sub option, or 0
                    // when none is selected.
                    var subVal = tapSection.taps.firstOrNull { it.isSelected }?.sub?.firstOrNull { it.isSelected }?.value?:0

                    //除多选界面之外的,按照单选逻辑上传
                    var productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
                    // The groups listed here are the ones that receiveDataFromService treats as
                    // bitmasks, and they send the selection as a mask. All other groups send
                    // subVal.
                    when (productGroup) {

                        0x19,
                        0x15,
                        0x17,
                        0x20,
                        0x14,
                        //aura pro
                        0x21,
                        //X22
                        0x22,
                        0x24,
                        //X25
                        0x25,
                        0x1E
                        -> {
                            // Passes the index of each selected sub option to
                            // MyUtils.setSpecifiedBitTo1. Example: options 0 and 2 selected pass
                            // indexes 0 and 2.
                            resultByte = 0
                            tapSection.taps.firstOrNull { it.isSelected }?.sub?.forEachIndexed { index, tapSub ->
                                Log.v(TAG,"setOnRecyclerViewListener index:"+index+",tapSub_isSelected:"+tapSub?.isSelected)
                                if (tapSub.isSelected) {
                                    resultByte = MyUtils.setSpecifiedBitTo1(resultByte, index)
                                }
                            }

                            Z.Log(TAG,"setOnRecyclerViewListener resultByte:"+resultByte.toInt())
                            // A mask of 0, meaning no sub option is selected or no tap is
                            // selected, sends the command without a sub argument. Otherwise the
                            // mask goes in as the third argument.
                            if (resultByte.toInt() == 0) {
                                sendData2Serivce(
                                    CommandData.getInstance().setDblclick(
                                        tapSection.value,
                                        tapSection.tapVal()
                                    )
                                )
                            } else {
                                sendData2Serivce(
                                    CommandData.getInstance().setDblclick(
                                        tapSection.value,
                                        tapSection.tapVal(), resultByte.toInt()
                                    )
                                )
                            }
                            return
                        }
                        else -> {
                            sendData2Serivce(
                                CommandData.getInstance().setDblclick(
                                    tapSection.value,
                                    tapSection.tapVal(), subVal
                                )
                            )
                            return
                        }
                    }
                }
                // Reached only when a selected tap exists and its sub list is empty, because both
                // branches above return. Sends the section value and the tap value without a sub
                // value.
                sendData2Serivce(
                    CommandData.getInstance().setDblclick(
                        tapSection.value,
                        tapSection.tapVal()
                    )
                )
            }
        })
    }

    /**
     * Uses image set 2 when the product lists exactly three TWS image sets, and set 0 otherwise.
     * It then loads that set's left or right earbud link into ivCover with Glide. Example: three
     * sets give index 2, and one or two sets give index 0. Nothing is loaded when getProductBean
     * returns null.
     */
    private fun initCover() {
        DormerioApplication.getProductBean()?.apply {
            val oldTwoLight =
                if (this.getTWSImages() != null && (this.getTWSImages()?.size == 3)) 1 else 0
            val headphoneName =
                if (oldTwoLight == 1) {
                    2
                } else {
                    0
                }
            val tempGroupAlbum = if (isLeft) {
                this.getTWSImages()?.getOrNull(headphoneName)?.leftHeadPhoneImageLink
            } else {
                this.getTWSImages()?.getOrNull(headphoneName)?.rightHeadPhoneImageLink
            }
            Glide.with(this@CommonCallTapActivity)
                .load(tempGroupAlbum)
                .into(ivCover)
        }

    }


    /**
     * Built on first use from the product group code and then fixed for the life of the activity;
     * codes not listed fall back to W240TN data. Group 0x0E also depends on the skin, and group
     * 0x21 uses one shared builder with a left flag.
     */
    private val leftData: TapPage by lazy {
        when (DeviceFunction.sharedInstance().isHaveFunction(16)) {
            0x0C -> {
                getW240TNLeftData()
            }
            0x0D -> {
                getLoliPods3LeftData()
            }
            0x0E -> {
                getLoliPodsXLeftData(skinValue)
            }
            0x13 -> {
                getLoli3ProLeftData()
            }
            0x14 -> {
                getTWS5PROLeftData()
            }
            0x15 -> {
                getNeoBudsPro2LeftData()
            }
            0x17 -> {
                getRetroPro2LeftData()
            }
            0x18 -> {
                getZeroAceLeftData()
            }
            0x19 -> {
                getZeroProLeft()
            }
            0x1B -> {
                getX1Left()
            }
            0x1D -> {
                getX2Left()
            }
            0x1E -> {
                get1eLeft()
            }
            0x20 -> {
                getLeftTWS1Air()
            }
            0x21 -> {
                getAuraProData(true)
            }
            0x22 -> {
                getX22Left()
            }
            0x24 -> {
                getX24Left()
            }
            0x25 -> {
                getX25Left()
            }
            0x26 -> {
                get26Left()
            }
            else -> {
                getW240TNLeftData()
            }
        }
    }

    /**
     * Mirror of leftData for the right earbud: it maps each code to the same product's right-side
     * data, and unknown codes again fall back to W240TN.
     */
    private val rightData: TapPage by lazy {
        when (DeviceFunction.sharedInstance().isHaveFunction(16)) {
            0x0C -> {
                getW240TNRightData()
            }
            0x0D -> {
                getLoliPods3RightData()
            }
            0x0E -> {
                getLoliPodsXRightData(skinValue)
            }
            0x13 -> {
                getLoli3ProRightData()
            }
            0x14 -> {
                getTWS5PRORightData()
            }
            0x15 -> {
                getNeoBudsPro2RightData()
            }
            0x17 -> {
                getRetroPro2RightData()
            }
            0x18 -> {
                getZeroAceRightData()
            }
            0x19 -> {
                getZeroProRight()
            }
            0x1B -> {
                getX1Right()
            }
            0x1D -> {
                getX2Right()
            }
            0x1E -> {
                get1eRight()
            }
            0x20 -> {
                getRightTWS1Air()
            }
            0x21 -> {
                getAuraProData(false)
            }
            0x22 -> {
                getX22Right()
            }
            0x24 -> {
                getX24Right()
            }
            0x25 -> {
                getX25Right()
            }
            0x26 -> {
                get26Right()
            }
            else -> {
                getW240TNRightData()
            }
        }
    }

    /**
     * Draws a 1 px light grey line under every row except the last, inset from each side.
     */
    class Divider(private val context: Context) : RecyclerView.ItemDecoration() {
        private val paint = Paint()
        private val bounds = Rect()
        /**
         * The 20 dp inset is converted to pixels for the screen density; for example, it is 40 px
         * at density 2.0.
         */
        private val paddingHorizontal =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
                .toInt()

        init {
            paint.color = Color.LTGRAY
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Reserves 1 px below every row except the last, so the line drawn in onDraw has its
            // own space.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                return
            }
            outRect.bottom += 1
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // Stops once the last adapter item is reached, so no line is drawn under it.
                if (parent.getChildAdapterPosition(child) == state.itemCount - 1) {
                    return
                }
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY makes the line follow rows while they move. The line spans
                // from bottom-1 to bottom; for example, a decorated bottom of 300 gives 299 to
                // 300.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val top = bottom - 1
                c.drawRect(1f * paddingHorizontal, 1f * top, (c.width - paddingHorizontal) * 1f, 1f * bottom, paint)
            }
        }
    }
}
