/*
 * Builds the earbuds home screen and keeps it in step with messages from the device service.
 * onViewCreated loads the product image, shows the battery area and the noise-control grid, wires
 * the mode, ambient-gain and sleep-music buttons to sendData2Serivce commands, and then sends four
 * status queries. Their replies come back through receiveDataFromService, which routes them by
 * command type to changeBattery and changeNoise. Those methods redraw the views and write the same
 * values into the MemoryCacheManager notification map. Every view lookup uses requireView(), so
 * all of these paths assume the fragment's view exists.
 */
package com.dormerio.edifierconnect.neobudspro2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.mode.DenoiseBean
import com.dormerio.edifierconnect.neobuds_s.adapter.NBDenoiseAdapter
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.getDenoiseItem
import com.dormerio.edifierconnect.utile.isNeoBudsPro2
import com.dormerio.edifierconnect.utile.isS10
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage

class Nbp2HomeFragment : NewBaseFragment(){
    private lateinit var controlList: List<DenoiseBean>
    private var controlAdapter: NBDenoiseAdapter? = null
    /**
     * Set when the fragment is constructed from the low nibble of byte 0 of the shared device
     * function; for example, 0x23 gives 3. Replies with type 204 or 193 overwrite it, and the
     * ambient-gain buttons send its current value.
     */
    var controlIndex: Int = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf
    private var noiseReduction = 0
    private var lastSoundIndex = 0
    private val deviceFunction = DeviceFunction.sharedInstance()
    private val memoryCache = MemoryCacheManager.getInstance()
    /**
     * Set only by changeBattery, from the high nibble of byte 5 of a 6-byte battery payload. The
     * noise-control click listener reads it.
     */
    private var denoiseEnable = true // 降噪功能开关

    companion object {
        const val TAG = "NeoBudsPro2Fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tws_nbp2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The QCM logo is only made visible on S10. Its click handler is attached for every device
        // but does nothing unless getAudioType() returns 1.
        if (isS10()) {
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            if (getAudioType() != 1) {
                return@setOnClickListener
            }
            showQcmSkipFfagment()
        }

        val productImg = DeviceType.getProductImg()
        Log.i(TAG, "onViewCreated: $productImg")
        Glide.with(requireContext())
            .load(productImg)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(requireView().findViewById(R.id.imgProduct))

        getSleepMusic()

        // The battery row stays laid out but is invisible unless MyUtils.getBit reports 1 for bit
        // 7 of device-function byte 17.
        requireView().findViewById<LinearLayout>(R.id.layoutBattery)
            .visibility = if (MyUtils.getBit(deviceFunction.getByte(17), 7) != 1) View.INVISIBLE else View.VISIBLE

        //滤声控制
        requireView().findViewById<RecyclerView>(R.id.recyclerControl)
            .layoutManager =
            GridLayoutManager(activity, 6)
        controlAdapter = NBDenoiseAdapter(requireContext(), null)

        requireView().findViewById<RecyclerView>(R.id.recyclerControl)
            .adapter = controlAdapter

        controlAdapter?.setOnItemClickListener { position ->
            Log.v(TAG, "setOnItemClickListener it:$position")
                // When noise cancelling is reported disabled, only positions 4 and 6 are still
                // sent; any other tap shows a toast and sends nothing.
                if (!denoiseEnable) {
                    if (position != 4 && position != 6) {
                        Toast.makeText(
                            activity, resources
                                .getString(R.string.jz_ql_disable_tip), Toast.LENGTH_LONG
                        ).show()
                        return@setOnItemClickListener
                    }
                }
            sendData2Serivce(commandData.jiangzaoControl(position))
        }


        val tvAmbientGain: TextView = requireView().findViewById(R.id.tv_ambient_gain_0)
        // The three gain buttons send levels 1, 2 and 3 for tv_ambient_gain_0, _1 and _2.
        // setAmbientCheck uses the same mapping to highlight the matching button when the device
        // reports its level.
        tvAmbientGain.setOnClickListener { sendData2Serivce(commandData.ambienceLevelControlWithDB(controlIndex, 4, 1)) }
        val tvAmbientGain2: TextView = requireView().findViewById(R.id.tv_ambient_gain_1)
        tvAmbientGain2.setOnClickListener { sendData2Serivce(
            commandData.ambienceLevelControlWithDB(
                controlIndex,
                4,
                2
            )
        ) }
        val tvAmbientGain3: TextView = requireView().findViewById(R.id.tv_ambient_gain_2)
        tvAmbientGain3.setOnClickListener { sendData2Serivce(
            commandData.ambienceLevelControlWithDB(
                controlIndex,
                4,
                3
            )
        ) }

        val sleepMusic = requireView().findViewById<TextView>(R.id.sleepMusic)
        sleepMusic.setOnClickListener {
            activity?.let { hostActivity ->
                val activeDiffTime = (hostActivity as MultiSkinMainActivity).activeDiffTime
                uploadBuryPointOfPage("主页_降噪", activeDiffTime, R.string.help_sleep)
            }
            val intent = Intent(context, HelpSleepMusicActivity::class.java)
            // The song and singer extras are added only when isNewMusic is false, while isSleep
            // always carries that flag, so the target activity can tell which case it received.
            if (!DormerioApplication.isNewMusic) {
                intent.putExtra("songName", BaseFragment.otherSongName)
                intent.putExtra("singerName", BaseFragment.otherSingerName)
            }
            intent.putExtra("isSleep", DormerioApplication.isNewMusic)
            startActivity(intent)
        }


        // The replies to these queries arrive later through receiveDataFromService; nothing on
        // screen changes until they do.
        sendData2Serivce(commandData.queryQiangzaoStatus())
        sendData2Serivce(commandData.queryAudioDecoding())
        sendData2Serivce(commandData.twsState())
        sendData2Serivce(commandData.queryVersion())
    }

    override fun onResume() {
        super.onResume()
        // The TWS state is asked for again on each resume, so the battery views refresh after
        // returning to this screen.
        sendData2Serivce(commandData.twsState())
    }


    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            // For non-NeoBudsPro2 devices, the same payload also decides the QCM logo: a first
            // byte of 0x01 shows the coloured image, and any other value shows the grey one.
            104 /* HI_RES会发生变化，这里做一个同步 */ -> {
                if (data.isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.imgHiResLogo).isSelected =
                        getHiResEnable(data)
                    if(!isNeoBudsPro2() ){
                        if (data[0].toInt() == 0x01){
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo)
                        }else{
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo_grey)
                        }
                    }
                }


            }
            242 -> changeBattery(data)

            251 -> {
                // The second payload byte is stored in an application-wide field that other
                // screens can read; nothing on this screen redraws from it.
                DormerioApplication.inEarCheckValue = data[1].toInt()
                Log.d(TAG, "curInEarState:" + DormerioApplication.inEarCheckValue)
            }

            204, 193 -> {
                // With the new BLE proxy and at least two bytes, byte 0 becomes controlIndex and
                // byte 1 the noise mode. Only type 204 also rebuilds the item list for that index
                // and resizes the grid to its length, with a minimum of one column.
                if (DormerioApplication.isNewBleProxy) {
                    if (data.size > 1) {
                        noiseReduction = data[1].toInt() and 0xFF
                        controlIndex = data[0].toInt() and 0xFF
                        memoryCache.setDataToNotificationMap(
                            ConstantUtil.KEY_DENOISE_FUN_INDEX,
                            controlIndex
                        )
                        if (commandType == 204) {
                            controlList = getDenoiseItem(requireContext(), controlIndex)
                            controlAdapter?.refreshData(controlList)
                            requireView().findViewById<RecyclerView>(R.id.recyclerControl)
                                .layoutManager =
                                GridLayoutManager(activity, maxOf(1, controlList.size))
                            changeNoise(data)
                        }
                    }
                }
                // This runs for both command types whatever the proxy flag, so the mode in data[1]
                // is always applied to the views.
                changeNoise(data)
            }

        }
    }


    /**
     * Reads data[0] as the peer value and data[1], data[2] as the left and right levels. The views
     * and cache are updated only for a 6-byte payload; other sizes are just logged.
     */
    private fun changeBattery(data: ByteArray) {
        val peer = data[0].toInt() and 0xff
        val ll = data[1].toInt() and 0xff
        val rr = data[2].toInt() and 0xff
        Log.i(TAG, "changeBattery: ${data.size}")
        if (data.size == 6) {
            // Example: 0x12 in byte 5 has high nibble 1, so denoiseEnable is true; 0x02 makes it
            // false.
            denoiseEnable = (data[5].toInt() and 0xf0) shr 4 == 0x01
            var boxBattery = data[3].toInt() and 0xff
            val soc = data[4].toInt() and 0xff
            Log.i(TAG, "耳机盒 充电状态 soc:$soc,boxBat:$boxBattery")
            // The case counts as offline when soc is 3 or its level is 0. Then boxBattery is forced to
            // 0, so the cached box battery also reads 0.
            val isConnect2Box = soc == 3 || boxBattery == 0
            requireView().findViewById<TextView>(R.id.textBoxStatus).text =
                if (isConnect2Box) (getString(R.string.box_battery) + ": " + getString(
                    R.string.off_line
                )) else (getString(R.string.box_battery) + ": " + boxBattery + "%")
            if (isConnect2Box) {
                changeBatteryImg(requireView().findViewById(R.id.imgBoxStatus), 0)
                boxBattery = 0
            } else {
                changeBatteryImg(requireView().findViewById(R.id.imgBoxStatus), boxBattery)
            }
            // A peer value of 2 forces the left level to 0 and a value of 1 forces the right level
            // to 0. The forced side then shows "off line"; other peer values keep both levels.
            val leftBattery = if (peer != 2) ll else 0
            val rightBattery = if (peer != 1) rr else 0
            Log.v(
                TAG,
                "TWS耳机状态 peer:$peer ,ll:$ll ,rr:$rr,leftBattery:$leftBattery,rightBattery:$rightBattery"
            )
            // A side shows "off line" when its level is 0 or the raw byte is 0xFF; otherwise it
            // shows the percentage, for example "L: 85%".
            requireView().findViewById<TextView>(R.id.textLeftStatus).text =
                if ((leftBattery != 0) && (ll != 0xFF)) "L: $leftBattery%" else ("L: " + getString(
                    R.string.off_line
                ))
            requireView().findViewById<TextView>(R.id.textRightStatus).text =
                if ((rightBattery != 0) && (rr != 0xFF)) "R: $rightBattery%" else ("R: " + getString(
                    R.string.off_line
                ))
            // The icons use the raw ll and rr bytes, not the peer-adjusted levels used in the text
            // above.
            changeBatteryImg(requireView().findViewById(R.id.imgRightStatus), rr)
            changeBatteryImg(requireView().findViewById(R.id.imgLeftStatus), ll)
            // The cached box battery is written after the offline case may have set it to 0.
            memoryCache.setDataToNotificationMap(ConstantUtil.KEY_BOX_BATTERY, boxBattery)
            memoryCache.setDataToNotificationMap(
                ConstantUtil.KEY_ISNOISECANCELENABLE,
                denoiseEnable
            )
        }

    }


    private fun getHiResEnable(data: ByteArray): Boolean {
        // HI_RES counts as on only when the first byte is exactly 0x04; an empty array gives
        // false.
        return data.isNotEmpty() && data[0].toInt() == 0x04
    }


    private fun changeBatteryImg(imageView: ImageView, bat: Int) {
        // Example thresholds: 21 gives green, 20 or 1 gives red, and exactly 0 gives grey. Values
        // above 100, such as 255, also take the green branch.
        if (bat > 20) {
            imageView.setImageResource(R.mipmap.green_ball)
        } else if (bat == 0) {
            imageView.setImageResource(R.drawable.shape_bat_status_gray)
        } else {
            imageView.setImageResource(R.drawable.shape_bat_status_red)
        }
    }

    private fun changeNoise(data: ByteArray) {
        // Mode 4 is the only mode that reads the third byte, as the ambient level, and the only
        // one that shows the gain bar below.
        noiseReduction = data[1].toInt() and 0xFF
        Log.i(TAG, "changeNoise:$noiseReduction ," + MyUtils.Bytes2HexString(data))
        if (noiseReduction == 0x04) {
            setAmbientCheck(data[2].toInt() and 0xFF)
        }
        memoryCache.setDataToNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX, controlIndex)
        memoryCache.setDataToNotificationMap(ConstantUtil.KEY_DENOISE_INDEX, noiseReduction)
        updateWidgetList(19, noiseReduction)
        // The adapter position is the mode minus one; for example, mode 3 highlights item index 2.
        controlAdapter?.curPosition = noiseReduction - 1
        // controlList is lateinit and is assigned only by a type-204 reply. Without this guard, a
        // 193 or earlier reply would throw UninitializedPropertyAccessException.
        if (::controlList.isInitialized) {
            controlAdapter?.refreshData(controlList)
        }
        // The gain bar's visibility is changed only once the adapter exists, which onViewCreated
        // guarantees before any reply is handled.
        if (controlAdapter != null) {
            if (noiseReduction == 4) {
                requireView().findViewById<ConstraintLayout>(R.id.soundBarLayout).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.soundBarLayout).visibility =
                    View.INVISIBLE
            }
        }
    }

    private fun setAmbientCheck(sound: Int) {
        Log.i(TAG, "setAmbientCheck: $sound")
        // Each known level highlights one button and clears the other two. A level outside 1 to 3
        // leaves the previous highlight unchanged.
        when (sound) {
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_2)
                    .setBackgroundResource(R.drawable.shape_soundbar_bg_nbp2)
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_0)
                    .background = null
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_1)
                    .background = null
            }

            2 -> {
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_1)
                    .setBackgroundResource(R.drawable.shape_soundbar_bg_nbp2)
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_0)
                    .background = null
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_2)
                    .background = null
            }

            1 -> {
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_0)
                    .setBackgroundResource(R.drawable.shape_soundbar_bg_nbp2)
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_1)
                    .background = null
                requireView().findViewById<TextView>(R.id.tv_ambient_gain_2)
                    .background = null
            }
        }
    }


    override fun setSleepMusicVisible(visible: Int) {
        super.setSleepMusicVisible(visible)
        // The safe call leaves the button untouched if the layout lacks a sleepMusic view, though
        // requireView() still throws when there is no view at all.
        requireView().findViewById<TextView>(R.id.sleepMusic)?.visibility = visible
    }

}
