/*
 * Shows a two-column grid of four EQ presets, sends the chosen preset to the connected earphone
 * and keeps the highlighted item in step with what the device reports. A tap turns a grid position
 * into a device index for controlPEQ. Replies reach the two receiveDataFromService overloads:
 * command 213 gives the active index, 196 confirms a switch, 195 gives play status and 67 carries
 * the custom EQ frame. Device index 2 serves two grid items, which are told apart by comparing the
 * 67 reply with the EQ_zhang frame built at start. The flag isOnForeBackground decides whether a
 * reply only moves the selection or also pushes stored EQ data.
 */
package com.dormerio.edifierconnect.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.EndorsementAdapter
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.common.CommonCustomizedActivity
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.library.SystemUtil
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Grid positions run 0 to 3 in the order getControlItem builds them, and the click handler,
 * getItemPositionByIndex and getIndexByItemPosition all depend on that order.
 */
class StarEndorsementFragment : BaseFragment() {


    private lateinit var eqAdapter: EndorsementAdapter


    /**
     * Device-side EQ index, taken from byte 0 of the last command-213 reply; the 67 handler reads
     * it to decide how to resolve index 2.
     */
    private var curPosition = 0

    /**
     * Grid position of the highlighted item; set on tap before the device confirms, and again by
     * setItemData.
     */
    private var curItemPosition = 0

    private val TAG = "StarEndorsementFragment"


    /**
     * Holds the fixed EQ frame built by initEQ_zhangdata. It is empty until onActivityCreated
     * runs, so isZhang_eq and the item-1 send rely on that call order.
     */
    private var EQ_zhang = byteArrayOf()


    private val KEY_EQ_CUSTOM = "eq_custom"

    /**
     * True while a selection still has to be resolved from device replies. It starts true, setEq
     * sets it again and setItemData clears it, so 213 and 196 replies treat the first answer after
     * a tap differently from later ones.
     */
    private var isOnForeBackground = true

    /**
     * Runs the delayed EQ sends; onDestroyView clears its queue so those sends do not run after
     * the view is gone.
     */
    private var mHandler = Handler()

    lateinit var rotateq: RotateAnimation


    /**
     * Mirrors whether the background rotation is running. While it is true, EQ sends are delayed,
     * by 1000 ms in setEq and 1500 ms for the custom frame in case 196.
     */
    private var isAimating = false

    private var isAbort = false


    /** 张碧晨钻石音ID */
    var zhangBichenID = byteArrayOf(
        0xee.toByte(), 0xee.toByte(),
        0xee.toByte(), 0xee.toByte()
    )
    /** 张碧晨钻石音名称 */
    var zhangBiChenName = "张碧晨钻石音"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_star_endorsement, container, false)
    }


    /**
     * Builds the animation and the EQ_zhang frame first, because later replies use both, then sets
     * up the logo, grid, click mapping and observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initRotateAnim()

        initEQ_zhangdata()

        // The logo is shown only when the device lists function 19 and the bit MyUtils.getBit
        // reads at index 2 of its byte is 1; otherwise it is hidden.
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
            val qcmFunctionByte =
                DeviceFunction.sharedInstance().getByte(19)
            // 显示状态(00：不显示 01：显示)
            val qcmLogoStatus = MyUtils.getBit(qcmFunctionByte, 2)
            if (qcmLogoStatus == 1) {
                requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.GONE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.GONE
        }

        activity?.let {
            eqAdapter = EndorsementAdapter(it, getControlItem())
        }

        requireView().findViewById<RecyclerView>(R.id.eq_rv).layoutManager =
            GridLayoutManager(activity, 2)

        val paddingLR = MyUtils.dp2px(activity, 20f)

        requireView().findViewById<RecyclerView>(R.id.eq_rv).setPadding(paddingLR, 0, paddingLR, 0)


        // Adds 5 dp on the left and right of each cell and 10 dp above it, on top of the 20 dp
        // side padding of the list.
        requireView().findViewById<RecyclerView>(R.id.eq_rv)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)


                    outRect.right = MyUtils.dp2px(activity, 5f)
                    outRect.left = MyUtils.dp2px(activity, 5f)
                    outRect.top = MyUtils.dp2px(activity, 10f)
                }

            })


        requireView().findViewById<RecyclerView>(R.id.eq_rv).adapter = eqAdapter


        val audioManager = requireContext().getSystemService(
            Context.AUDIO_SERVICE
        ) as AudioManager

        // Sets the starting visibility from the phone's own audio state; later command-195 replies
        // take over from there.
        requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
            if (audioManager.isMusicActive) View.VISIBLE else View.INVISIBLE

        Glide.with(this@StarEndorsementFragment).load(R.mipmap.eq_bg_anim_nbs)
            .into(requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv))


        // Grid and device numbering differ for 1 and 2: item 1 and item 2 send indices 2 and 1.
        // Item 3 opens the editor with request code 5 when isEdit is true, and otherwise also
        // sends index 2, so items 1 and 3 share index 2 and are told apart by the EQ data sent
        // afterwards.
        eqAdapter.setOnItemClickListener { position, isEdit ->
            curItemPosition = position
            when (position) {
                1 -> {
                    setEq(2)
                }
                2 -> {
                    setEq(1)
                }
                3 -> {
                    // 自定义
                    if (isEdit) {
                        activity?.let {
                            val intent = Intent(activity, CommonCustomizedActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            it.startActivityForResult(intent, 5)
                        }
                    } else {
                        setEq(2)
                    }

                }
                else -> {
                    setEq(position)
                }
            }

        }
        // Queries the active EQ index 200 ms after setup; the reply arrives as command 213.
        Handler().postDelayed({
            // 主动查询发烧友eq 参数
            sendData2Serivce(commandData.queryDevicPEQ())
        }, 200)


        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)?.let {
            it.setOnClickListener {
                showQcmSkipFfagment()
            }
        }

        val config = resources.configuration

        changeLayoutConfig(config)


        // Code 5 matches the request code used to open CommonCustomizedActivity, so returning from
        // the editor re-queries the custom EQ, whose reply is command 67.
        LiveDataManager.getLiveDataOfActivityResult().observe(
            viewLifecycleOwner
        ) {
            Log.v(TAG, "onLiveDataOfActivityResult_requestCode:$it")
            if (it != null && it == 5) {
                sendData2Serivce(CommandData.getInstance().customEq)
            }
        }
    }

    /**
     * Marks the selection as pending and sends controlPEQ right away, or after 1000 ms while the
     * rotation runs. The pending task is posted to mHandler, so onDestroyView can drop it.
     */
    private fun setEq(position: Int) {
        Log.v(
            TAG,
            "setEq isAimating:${isAimating},index:${position}"
        )

        isOnForeBackground = true

        mHandler.postDelayed(
            {
                sendData2Serivce(commandData.controlPEQ(position))
            }, if (isAimating) 1000L else 0L
        )
    }


    override fun receiveDataFromService(data: ByteArray, commandType: Int) {


        when (commandType) {

            // Byte 0 equal to 1 shows the coloured logo, and any other value shows the grey one.
            // An empty payload changes nothing.
            104 -> {
                // 骁龙声
                Log.v(
                    TAG,
                    "骁龙声：" + data.joinToString(separator = " ") { String.format("%02x", it) })

                if (data.isNotEmpty()) {
                    if (data[0].toInt() == 0x01) {
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.qcm_logo)
                    } else {
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.qcm_logo_grey)
                    }
                }
            }

            // Reads the active device index from the first byte without a length check.
            213 -> {
                curPosition = data[0].toInt() and 0xff

                var isViewVisible =
                    MemoryCacheManager.getInstance()
                        .getDataFromStatusMap(ConstantUtil.KEY_IS_TWS_VISIBLE)

                Log.d(
                    TAG,
                    "查询 EQ_curPosition:${curPosition},isOnForeBackground:${isOnForeBackground},isViewVisible:${isViewVisible}"
                )

                if (!isViewVisible) {
                    return
                }

                // On a pending selection, index 1 selects item 2 and other indices select the same
                // item number. Index 2 leaves the selection alone, because the custom-EQ query
                // sent next returns a 67 reply that picks item 1 or 3.
                if (isOnForeBackground) {
                    when (curPosition) {
                        1 -> {
                            // 这个位置跟客户端是反的
                            setItemData(2)
                        }

                        2 -> {}
                        else -> {
                            setItemData(curPosition)
                        }
                    }
                    // 查询当前发烧友eq
                    sendData2Serivce(CommandData.getInstance().customEq)
                } else {
                    // When nothing is pending and the device reports index 2, the stored custom
                    // frame is sent again, or the reset frame if none is stored. Then the matching
                    // item is selected: index 1 maps to item 2, and index 2 maps to item 3.
                    if (curPosition == 2) {

                        val eq_custom =
                            SharedPreferencesManager.getString(ConstantUtil.KEY_EQ_CUSTOM)
                        Log.v(TAG, "本地保存的eq_custom:$eq_custom")

                        if (!TextUtils.isEmpty(eq_custom)) {
                            val eq_customB = MyUtils.hex2byte(eq_custom)
                            sendDataToEarPhone(eq_customB)
                        } else {
                            sendResetDataToEarPhone()
                        }
                    }

                    setItemData(getItemPositionByIndex(curPosition))
                }
            }

            195 -> {

                val queryPlayerStatus = data[0].toInt() and 0xff

                Z.Log(TAG, "播放状态:$queryPlayerStatus,isAimating:$isAimating")

                // Status 0x0d starts the rotation, and the isAimating guard keeps repeat reports
                // from restarting it. Any other status stops the rotation, hides the overlay and
                // stores false under KEY_IS_PLAYING_MUSIC.
                if (queryPlayerStatus == 0x0d) {
                    // 播放状态

                    if (isAimating) {
                        return
                    }

                    requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                        View.VISIBLE

                    requireView().findViewById<ImageView>(R.id.eq_bg_iv)
                        .setAnimation(rotateq)

                    rotateq.start()

                    isAimating = true
                    MemoryCacheManager.getInstance()
                        .setDataToStatusMap(ConstantUtil.KEY_IS_PLAYING_MUSIC, true)
                } else {
                    requireView().findViewById<ImageView>(R.id.eq_bg_iv).clearAnimation()
                    rotateq.cancel()

                    isAimating = false

                    MemoryCacheManager.getInstance()
                        .setDataToStatusMap(ConstantUtil.KEY_IS_PLAYING_MUSIC, false)
                    requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                        View.INVISIBLE
                }

            }

            // Only a byte 0 of 1 is handled as a confirmed switch.
            196 -> {
                //切换 EQ
                if ((data[0].toInt() and 0xff) != 1) {
                    return
                }

                var isViewVisible =
                    MemoryCacheManager.getInstance()
                        .getDataFromStatusMap(ConstantUtil.KEY_IS_TWS_VISIBLE)

                Log.d(
                    TAG,
                    "切换 EQ_curItemPosition:${curItemPosition},isOnForeBackground:${isOnForeBackground},isViewVisible:${isViewVisible}"
                )

                // With a pending selection and a visible view, items 0 and 2 just get highlighted.
                // Item 3 pushes the stored custom frame, or the reset frame if none is stored,
                // after 1500 ms while the rotation runs. Item 1 pushes EQ_zhang wrapped by
                // changeCustomEq. Otherwise the device index is queried again and the reply comes
                // back as command 213.
                if (isOnForeBackground && isViewVisible) {

                    if (curItemPosition != 1 && curItemPosition != 3) {
                        setItemData(curItemPosition)
                    } else {
                        if (curItemPosition == 3) {

                            val eq_custom = SharedPreferencesManager.getString(ConstantUtil.KEY_EQ_CUSTOM)
                            Log.v(TAG, "本地保存的eq_custom:$eq_custom")

                            if (isAimating) {
                                mHandler.postDelayed({

                                    if (!TextUtils.isEmpty(eq_custom)) {
                                        val eq_customB = MyUtils.hex2byte(eq_custom)
                                        sendDataToEarPhone(eq_customB)
                                    } else {
                                        sendResetDataToEarPhone()
                                    }
                                }, 1500)
                            } else {
                                if (!TextUtils.isEmpty(eq_custom)) {
                                    val eq_customB = MyUtils.hex2byte(eq_custom)
                                    sendDataToEarPhone(eq_customB)
                                } else {
                                    sendResetDataToEarPhone()
                                }
                            }
                        } else if (curItemPosition == 1) {

                            sendDataToEarPhone(EQ_zhang, true)
                        }
                    }
                } else {
                    sendData2Serivce(commandData.queryDevicPEQ())
                }
            }

            else -> {

            }
        }
    }


    /**
     * Turns the grid position into a device index for updateWidgetList(111, …), then sets the
     * background from the adapter's bean, moves the highlight and clears the pending flag.
     * Example: position 3 passes index 2.
     */
    private fun setItemData(position: Int) {

        Log.i(TAG, "setItemData_position:$position")
        updateWidgetList(111, getIndexByItemPosition(position))
        requireView().findViewById<ImageView>(R.id.eq_bg_iv)
            .setImageResource(eqAdapter.getCurBgIdOfEqBean(position))


        curItemPosition = position

        eqAdapter.curPosition = position

        isOnForeBackground = false
    }

    /**
     * Maps a device index to a grid position: 1 becomes 2, 2 becomes 3, and any other value stays
     * the same.
     */
    private fun getItemPositionByIndex(index: Int): Int {
        var itemPosition = index

        when (index) {
            1 -> {
                itemPosition = 2
            }

            2 -> {
                itemPosition = 3
            }
        }

        return itemPosition
    }

    /**
     * Maps a grid position to a device index: 2 becomes 1, and both 1 and 3 become 2. So a round
     * trip through getItemPositionByIndex returns 3 for both 1 and 3.
     */
    private fun getIndexByItemPosition(position: Int): Int {
        var index = position

        when (position) {
            2 -> {
                index = 1
            }

            3 -> {
                index = 2
            }

            1 -> {
                index = 2
            }

        }

        return index
    }

    /**
     * 保存当前发烧友数据至本地
     */
    private fun saveCurCustomizedData(data: ByteArray) {
        // The frame is stored as a hex string, and sendDataToEarPhone later reads it back with
        // MyUtils.hex2byte.
        Log.w(TAG, "保存当前发烧友数据至本地 data:" + MyUtils.Bytes2HexString(data))
        SharedPreferencesManager.putString(ConstantUtil.KEY_EQ_CUSTOM, MyUtils.Bytes2HexString(data))
    }

    /**
     * 发送重置耳机的 eq 参数到耳机
     */
    private fun sendResetDataToEarPhone() {

        // Builds a frame with a 24-byte fixed block, then a four-byte zero ID, then the UTF-8
        // name. The hex literal is 48 digits, or 24 bytes, which matches 5+1+2+16, so it fills the
        // fixed block exactly and the ID and name follow. A 3-byte name gives 24 + 4 + 3 = 31
        // bytes before changeCustomEq wraps the frame.
        val temZBCEName = getString(R.string.customized)
        val nameByte = temZBCEName.toByteArray(Charset.forName("UTF-8"))
        val foxIdByte = byteArrayOf(
            0x00.toByte(),
            0x00.toByte(), 0x00.toByte(), 0x00.toByte()
        )

        var byteTemp = ByteArray(
            foxIdByte.size + nameByte.size
        )

        System.arraycopy(foxIdByte, 0, byteTemp, 0, foxIdByte.size)

        System.arraycopy(nameByte, 0, byteTemp, foxIdByte.size, nameByte.size)

        var byteDefault = ByteArray(
            5 + 1 + 2 + 16 + byteTemp.size
        )

        val defautByte =
            MyUtils.hex2byte("000000640607010007D0060702000FA0060703001F400607")

        System.arraycopy(defautByte, 0, byteDefault, 0, defautByte.size)
        System.arraycopy(byteTemp, 0, byteDefault, defautByte.size, byteTemp.size)

        val byteTL = commandData.changeCustomEq(byteDefault)

        Z.Log(TAG, "发送重置eq数据 至耳机 data:" + MyUtils.Bytes2HexString(byteTL))
        DormerioApplication.bindService.ota2BLE(byteTL)
    }

    /**
     * A non-ByteArray argument fails the cast. Frames of 5 bytes or fewer, frames that arrive
     * while the fragment is not resumed, and frames whose byte 0 is not 0xbb or 0xcc are ignored.
     * The command type is in byte 2.
     */
    override fun receiveDataFromService(data: Any?) {

        val newData = data as ByteArray
        if (newData.size <= 5 || !isResumed) {
            return
        }

        val dataTag = newData[0].toInt() and 0xff

        if (dataTag != 0xbb && dataTag != 0xcc) {
            return
        }

        val commandType = (newData[2]).toInt() and 0xff

        Log.v(TAG, "receiveDataFromService_commandType:${commandType},isResumed:${isResumed()}")

        when (commandType) {
            67 -> {

                Log.d(
                    TAG, "查询当前发烧友eq 参数 data:${
                        MyUtils.Bytes2HexString(
                            newData
                        )
                    },CurPosition:$curPosition"
                )



                // getDecryptData decrypts the payload in place, so newData and byteTL are the same
                // array from here on.
                val byteTL = getDecryptData(newData)

                // For device index 2, a frame matching EQ_zhang selects item 1. Any other frame
                // selects item 3 and is saved as the custom EQ. For other indices, only frames
                // that do not match EQ_zhang are saved, so the stored custom EQ never becomes the
                // fixed frame.
                when (curPosition) {

                    2 -> {
                        if (isZhang_eq(byteTL)) {
                            setItemData(1)
                        } else {
                            setItemData(3)
                            saveCurCustomizedData(byteTL)

                        }
                    }

                    else -> {
                        if (!isZhang_eq(byteTL)) {
                            saveCurCustomizedData(byteTL)
                        }
                    }

                }
            }

            70 -> {


                var isViewVisible =
                    MemoryCacheManager.getInstance()
                        .getDataFromStatusMap(ConstantUtil.KEY_IS_TWS_VISIBLE)

                Log.d(
                    TAG,
                    "切换EQ data_size:${newData.size},curItemPosition:$curItemPosition,isViewVisible:${isViewVisible}"
                )

                if (!isViewVisible) {
                    return
                }

                if (newData.size == 1) {
                    // 这个EQ 查询出错 不处理
                    return
                }


                // A confirmed switch keeps item 3 highlighted if it was chosen; every other case
                // highlights item 1.
                if (curItemPosition == 3) {
                    setItemData(curItemPosition)
                } else {
                    setItemData(1)
                }
            }

        }

    }

    /**
     * 发送 eq 参数到耳机
     */
    private fun sendDataToEarPhone(data: ByteArray, isZBC: Boolean = false) {
        var byteTL = data
        if (data.size < 5) {
            return
        }

        if (isZBC) {
            byteTL = commandData.changeCustomEq(byteTL)
        } else {
            val length = MyUtils.byte2intBig(byteTL.copyOfRange(3, 5))

            if (byteTL[2].toInt() == 0x43) {

                if (length <= 26) {
                    // 为空了
                    sendResetDataToEarPhone()
                    return
                }
                byteTL = queryEqToChangeEq(byteTL, length)
            } else {
                if (length <= 24) {
                    // 为空了
                    sendResetDataToEarPhone()
                    return
                }

            }
        }


        Z.Log(
            TAG,
            "发送EQ参数至耳机 isZBC:$isZBC,result:${MyUtils.Bytes2HexString(byteTL)},data:${
                MyUtils.Bytes2HexString(
                    data
                )
            }"
        )
        DormerioApplication.bindService.ota2BLE(byteTL)
    }

    /***
     * 解析发烧友音乐名称
     */
    private fun parseNameData(data: ByteArray) {

        val commandType = (data[2]).toInt() and 0xff
        val length = MyUtils.byte2intBig(data.copyOfRange(3, 5))
        if (length <= 24) {
            return
        }
        val nameSourceData =
            data.copyOfRange(if (commandType == 0x43) 31 else 29, data.size - 1)
        val idData = nameSourceData.copyOfRange(0, 4)
        val nameDataHex = nameSourceData.copyOfRange(4, nameSourceData.size)

        var nameStr = ""
        try {
            var utf8: Charset = Charset.forName("UTF-8")
            nameStr = String(nameDataHex, utf8)
            //  需要特殊处理<F1><BF><BD>这样的转换
            if (nameStr.endsWith("\uFFFD")) {
                nameStr = nameStr.replace("\uFFFD", "")
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }


        Log.e(
            TAG,
            "parseNameData_nameStr: $nameStr ,data:${MyUtils.Bytes2HexString(data)},nameSourceData:${
                MyUtils.Bytes2HexString(
                    nameSourceData
                )
            },nameDataHex:${MyUtils.Bytes2HexString(nameDataHex)}"
        )
    }

    /**
     * 旧协议解析数据
     */
    private fun queryEqToChangeEq(data: ByteArray, payload_lengh: Int): ByteArray {
        // Drops the 5-byte header and the next two bytes, keeping length − 2 bytes from offset 7.
        // Example: length 50 copies bytes 7 to 54. The frame must hold at least 5 + length bytes,
        // or the copy throws.
        Log.i(TAG, "queryEqToChangeEq dataSize:" + data.size + ",payload_lengh:" + payload_lengh)
        val payload = ByteArray(payload_lengh - 2)
        System.arraycopy(data, 7, payload, 0, payload.size)
        Z.Log(TAG, "queryEqToChangeEq result:" + MyUtils.Bytes2HexString(payload))

        return commandData.changeCustomEq(payload)
    }

    /**
     * 初始化转动动画
     */
    private fun initRotateAnim() {
        // Turns the view from 1° to 360° around its centre every 3000 ms, at a steady speed and
        // with no end. The receiver for command 195 starts and cancels it.
        rotateq = RotateAnimation(
            1f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateq.setDuration(3000)
        rotateq.setRepeatCount(RotateAnimation.INFINITE)
        //是否在动画结束的时候停留在动画结束的那一帧
        rotateq.setFillAfter(true);
        //设置插入器（线性）
        rotateq.setInterpolator(LinearInterpolator())
        rotateq.setRepeatMode(Animation.RESTART)
        rotateq.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

                Log.i(TAG, "-----onAnimationStart----")
            }

            override fun onAnimationEnd(animation: Animation) {

                Log.i(TAG, "-----onAnimationEnd----")
            }

            override fun onAnimationRepeat(animation: Animation) {

                Log.i(TAG, "-----onAnimationRepeat----")
            }

        })

        LiveDataManager.getLiveDataOfPlayControl()
    }

    /**
     * 获取控制的item
     */
    private fun getControlItem(): MutableList<EqBean> {
        // The order here sets the grid positions 0 to 3 that the click mapping relies on.
        // R.array.EQCustom_Endorsement needs at least four entries.
        val list = mutableListOf<EqBean>()
        val customizedTitles = resources.getStringArray(R.array.EQCustom_Endorsement)


        list.add(
            EqBean(
                customizedTitles[0],
                R.drawable.selector_eq_pure_zbc_nbs,
                R.mipmap.pure_eq_bg_nbs
            )
        )

        list.add(
            EqBean(
                customizedTitles[1],
                R.drawable.selector_eq_zbc_diamond_tone_nbs,
                R.mipmap.zbc_eq_bg_nbs
            )
        )
        list.add(
            EqBean(
                customizedTitles[2],
                R.drawable.selector_eq_dynamic_zbc_nbs,
                R.mipmap.dynamic_eq_bg_nbs
            )
        )
        list.add(
            EqBean(
                customizedTitles[3],
                R.drawable.selector_eq_customized_zbc_nbs,
                R.mipmap.customized_eq_bg_nbs
            )
        )

        return list
    }


    /**
     * 初始化张碧晨eq 数据
     */
    private fun initEQ_zhangdata() {

        // Uses the same layout as the reset frame: a 24-byte fixed block from the 48-digit
        // literal, then the four ID bytes and the UTF-8 name. The six-character CJK name takes 18
        // bytes, so the tail is 22 bytes and the frame is 46. The frame is also stored under
        // KEY_EQ_ZHANG.
        val nameByte = zhangBiChenName.toByteArray(Charset.forName("UTF-8"))

        var byteTemp = ByteArray(
            zhangBichenID.size + nameByte.size
        )

        System.arraycopy(zhangBichenID, 0, byteTemp, 0, zhangBichenID.size)

        System.arraycopy(nameByte, 0, byteTemp, zhangBichenID.size, nameByte.size)

        val byteDefault = ByteArray(
            5 + 1 + 2 + 16 + byteTemp.size
        )

        val defautByte =
            MyUtils.hex2byte("00000096080801000140070B020010680A0803001B580305")

        System.arraycopy(defautByte, 0, byteDefault, 0, defautByte.size)
        System.arraycopy(byteTemp, 0, byteDefault, defautByte.size, byteTemp.size)

        EQ_zhang = byteDefault
        SharedPreferencesManager.putString(
            ConstantUtil.KEY_EQ_ZHANG,
            MyUtils.Bytes2HexString(EQ_zhang)
        )

    }

    /**
     * Reads the big-endian length from bytes 3 and 4, decrypts bytes 5 to 5 + length, and writes
     * the result back into the same array, which it returns. Example: length 48 covers bytes 5 to
     * 52. A frame shorter than 5 + length bytes makes copyOfRange throw.
     */
    private fun getDecryptData(newData: ByteArray): ByteArray {
        val offset = 5

        val length = MyUtils.byteBE2Int(newData.copyOfRange(3, 5))
        val nameSourceData = newData.copyOfRange(5, offset + length)
        val decryptData =
            MyUtils.decryptOrEncryptData(nameSourceData)

        System.arraycopy(decryptData, 0, newData, offset, decryptData.size)
        return newData
    }


    /**
     * Compares the reply from byte 31 up to its last byte, which is excluded, with the ID-and-name
     * tail of EQ_zhang from byte 24 on. With the 22-byte tail built at start, only a 54-byte reply
     * can match.
     */
    private fun isZhang_eq(data: ByteArray): Boolean {
        val offset = 5

        val contentByte = data.copyOfRange(28 + 3, data.size - 1)

        val zhangEqStr = MyUtils.Bytes2HexString(
            EQ_zhang.copyOfRange(offset + 19, EQ_zhang.size)
        )

        val contentStr = MyUtils.Bytes2HexString(
            contentByte
        )

        Log.v(TAG, "isZhang_eq zhangEqStr:${zhangEqStr},contentStr:${contentStr}")

        return (contentStr == zhangEqStr)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeLayoutConfig(newConfig)
    }

    /**
     * Clears tasks on mHandler before the view goes, so the delayed setEq and custom-frame sends
     * cannot run on a destroyed view.
     */
    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Applies only to one device brand and model, compared by string. A configuration of exactly
     * 359 × 681 dp gets a 26 dp bottom margin on the grid, and every other size gets 2 dp. The
     * grid is pinned to the parent's bottom each time.
     */
    private fun changeLayoutConfig(newConfig: Configuration) {

        if (SystemUtil.getDeviceBrand() == "OPPO" &&
            SystemUtil.getSystemModel() == "PEUM00"
        ) {
            val isFullScreenGesture =
                !(newConfig.screenHeightDp == 681 && newConfig.screenWidthDp == 359)
            Log.e(TAG, "----onConfigurationChanged_notify----")

            Log.e(TAG, "----onConfigurationChanged_notify----")

            val existLayoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

            existLayoutParams.bottomMargin =
                MyUtils.dp2px(activity,if (isFullScreenGesture)2f else 26f)
            existLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            requireView().findViewById<RecyclerView>(R.id.eq_rv).layoutParams =
                existLayoutParams

        }
    }

    override fun bleStatus(status: BleConnectStatus?) {}

}
