/*
 * Lets the user pick one of ten spoken prompts for each of five device events and sends the choice
 * through the base fragment's service calls. On start it queries the current beep values and the
 * firmware version, and the replies are handled in receiveDataFromService. That method caches the
 * five values in beepValueArray and, for command 113, moves the open dialog's highlighted row.
 * Tapping an event row opens a bottom popup whose MinBeepSettingAdapter lists the prompt names;
 * choosing one or pressing restore sends a set or reset command for that event. curFunIndex ties
 * the open dialog to incoming replies, and settingAdapter is replaced each time a dialog is built.
 */
package com.dormerio.edifierconnect.minions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.library.AndroidBottomSoftBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import android.view.WindowManager

class BeepSettingFragment : NewBaseFragment(),View.OnClickListener {
    val TAG = "BeepSettingFragment"
    var settingAdapter: MinBeepSettingAdapter? = null
    /**
     * The popup shown last, kept so it can be dismissed on disconnect; it is reassigned on each
     * showBeepSettingDialog call.
     */
    private var beepSettingDailog:BasePopupView? = null
    /**
     * Cached 1-based prompt choice per event, where index 0 to 4 matches funIndex 1 to 5; entries
     * stay null until the first reply arrives.
     */
    private val beepValueArray = arrayOfNulls<Int>(5)
    /**
     * 0-based event index of the dialog opened last; it picks which cached value drives the
     * highlight on a command 113 reply.
     */
    private var curFunIndex = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beep_setting_min_v2, container, false)
    }

    override fun bleStatus(status: BleConnectStatus) {
        super.bleStatus(status)
        // Either kind of disconnect closes the open dialog; if none was ever shown, the safe call
        // does nothing.
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT){
            beepSettingDailog?.dismiss()
        }
    }
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        super.receiveDataFromService(data, commandType)
        when(commandType){
            // Commands 110, 111 and 113 all carry the five values; a reply shorter than seven
            // bytes leaves the cache unchanged.
            110,111,113->{
                // The five beep values start at byte 2
                if (data.size >= 7) beepValueArray.forEachIndexed { index, char ->
                    beepValueArray[index] = data[index+2].toInt()
                }
                // Only 113 moves the open list's highlight. For example, curFunIndex 2 with a
                // stored value of 4 highlights row 3, while a null entry becomes 0 and gives -1,
                // which highlights nothing. Before any dialog has been opened, settingAdapter is
                // null and nothing happens.
                if (commandType == 113){
                    if (curFunIndex < (beepValueArray.size)){
                        settingAdapter?.setCurPosition((beepValueArray[curFunIndex] ?: 0) - 1)
                    }
                }
                Log.v(TAG,"beepValueArray_size:${beepValueArray.size},data_size:${data.size}")
                }
            198->{
                // The reply's bytes are joined with dots, so bytes 1, 0, 0 give "1.0.0"; other
                // device types leave the hint icon as the layout set it.
                when (DormerioApplication.DEVICE_TYPE?.toString()) {
                    // The hint icon is shown only for firmware version 1.0.0 of this device type
                    "00007500-0000-1000-8000-00805f9b34fb" -> {
                        if (data.joinToString(".") { (it.toString()) } == "1.0.0"){
                            view!!.findViewById<ImageView>(R.id.iv_hint).visibility = View.VISIBLE
                        }else{
                            view!!.findViewById<ImageView>(R.id.iv_hint).visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both queries are only sent here; their replies are handled later in
        // receiveDataFromService.
        sendData2Serivce(commandData.queryBeep())
        view!!.findViewById<LinearLayout>(R.id.beep_bt_connect_llyt).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.beep_bt_disconnect_llyt).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.beep_bt_pairing_llyt).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.beep_shutdown_llyt).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.beep_low_bat_llyt).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_hint).setOnClickListener(this)
        sendData2Serivce(commandData.queryVersion())
    }
    private fun showBeepSettingDialog(titleStr: String, beepValue: Int,funIndex:Int) {
        // funIndex is the 1-based event number (1 to 5) sent to the device; the cache index is one
        // lower.
        curFunIndex = funIndex - 1
        // No dialog is built while the fragment has no context.
        context?.let { hostContext ->
            beepSettingDailog =  XPopup.Builder(hostContext).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true).enableDrag(false)
                .asCustom(object :CustomBottomPopupView(hostContext){
                    override fun getImplLayoutId(): Int {
                        return R.layout.dialog_beep_setting_min_v2
                    }
                    override fun onCreate() {
                        val beepSettingRv =
                            findViewById<RecyclerView>(R.id.beep_rv)
                        val titleTv = findViewById<TextView>(R.id.beep_title_tv)

                        beepSettingRv.layoutManager = LinearLayoutManager(hostContext)
                        // A new adapter replaces the field each time a dialog is created, so later
                        // command 113 replies update only the newest list.
                        settingAdapter = MinBeepSettingAdapter(hostContext, getBeepSettingData())
                        beepSettingRv.adapter = settingAdapter
                        // beepValue is 1-based; a cached 0 gives -1, leaving every row
                        // unhighlighted.
                        settingAdapter?.setCurPosition(beepValue - 1)
                        settingAdapter?.setOnItemClickListener {
                            // The listener receives the 1-based prompt number, so tapping the
                            // third name sends 3. Newlines are stripped from the title before it
                            // is sent.
                            sendData2Serivce(commandData.setBeep(titleStr.replace("\n", ""),funIndex,it))
                        }


                        titleTv.text = titleStr.replace("\n", "")
                        findViewById<ImageView>(R.id.exit_iv).setOnClickListener {
                            dismiss()
                        }
                        val restoreTv = findViewById<TextView>(R.id.restore_default_tv)
                        restoreTv.setOnClickListener {
                            // Reset is refused with a toast unless twsOnline equals 3, the same
                            // check the adapter applies to item taps.
                            if (DormerioApplication.twsOnline != 3) {
                                Toast.makeText(
                                    activity,
                                    getString(R.string.tws_tips),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@setOnClickListener
                            }
                            sendData2Serivce(commandData.resetBeep(funIndex))
                        }
                    }

                    // Ten names; their order defines the prompt numbers 1 to 10 that taps send.
                    private fun getBeepSettingData():Array<String>{
                     return arrayOf("Hello","Uh oh","Hey hey boss","Gonpei eh gonpei","Ooh, ooh, ooh","Eh hey","Awww","Kung pai","Okay okay","Woo hoo")
                   }

                    // Pins the popup to the bottom and adjusts padding by screen rotation; each
                    // failed cast throws NullPointerException.
                    override fun applySize(isShowNavBar: Boolean) {
                        val systemService = context?.getSystemService(Context.WINDOW_SERVICE)
                        if (systemService is WindowManager) {
                            var lp: FrameLayout.LayoutParams
                            val rotation = systemService.defaultDisplay.rotation
                            val cv = popupContentView
                            val layoutParams = cv.layoutParams
                            if (layoutParams is FrameLayout.LayoutParams) {
                                lp = layoutParams
                            } else {
                                throw NullPointerException(
                                    "null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams"
                                )
                            }
                            lp.gravity = Gravity.BOTTOM
                            val context = activity
                            if (context != null) {
                                val actualNabBarHeight =
                                    AndroidBottomSoftBar.getHasVirtualKey(context as Activity?)
                                Log.i(
                                    TAG,
                                    "applySize -- rotation:$rotation,actualNabBarHeight:$actualNabBarHeight"
                                )
                                when (rotation) {
                                    // Portrait lifts the popup above the soft navigation bar and
                                    // sets 88 dp top padding. ROTATION_180 matches no branch and
                                    // keeps the current margin and padding.
                                    Surface.ROTATION_0 -> {
                                        lp.bottomMargin = actualNabBarHeight //底部工具栏的像素值
                                        cv.setPadding(
                                            cv.paddingLeft,
                                            MyUtils.dp2px(activity, 88f),
                                            cv.paddingRight,
                                            0
                                        )
                                    }
                                    // Landscape only clears the bottom padding.
                                    Surface.ROTATION_90, Surface.ROTATION_270 -> {
                                        cv.setPadding(
                                            cv.paddingLeft,
                                            cv.paddingTop,
                                            cv.paddingRight,
                                            0
                                        )
                                    }
                                }
                                // Reassigning the params applies the changed gravity and margin to
                                // the view.
                                cv.layoutParams = lp
                            } else {
                                throw NullPointerException("null cannot be cast to non-null type android.app.Activity")
                            }
                        } else {
                            throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
                        }
                    }

                } ).show()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.beep_bt_connect_llyt->{
                // Each row passes its cached value and its 1-based event number; a null cache
                // entry is passed as 0.
                if (beepValueArray.isNotEmpty())showBeepSettingDialog(getString(R.string.beep_bt_connect),beepValueArray[0] ?: 0,1)
            }
            R.id.beep_bt_disconnect_llyt->{
                if (beepValueArray.isNotEmpty())showBeepSettingDialog(getString(R.string.beep_bt_disconnect),beepValueArray[1] ?: 0,2)
            }
            R.id.beep_bt_pairing_llyt->{
                if (beepValueArray.isNotEmpty())showBeepSettingDialog(getString(R.string.beep_bt_pairing),beepValueArray[2] ?: 0,3)
            }
            R.id.beep_shutdown_llyt->{
                if (beepValueArray.isNotEmpty())showBeepSettingDialog(getString(R.string.beep_shutdown),beepValueArray[3] ?: 0,4)
            }
            R.id.beep_low_bat_llyt->{
                if (beepValueArray.isNotEmpty())showBeepSettingDialog(getString(R.string.beep_low_bat),beepValueArray[4] ?: 0,5)
            }
            R.id.iv_hint->{
                // The hint icon only opens an informational prompt and sends nothing to the
                // device.
                showPromptDialog(getString(R.string.warm_tips),getString(R.string.minions_beep_set_hint),getString(R.string.ok_),null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"---onResume---")
    }
    override fun onPause() {
        super.onPause()
        Log.d(TAG,"---onPause---")
    }

}
