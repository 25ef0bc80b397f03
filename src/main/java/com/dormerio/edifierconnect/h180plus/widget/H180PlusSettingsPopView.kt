/*
 * Shows a bottom popup with a four-column grid of sound-effect presets and an auto-shutdown timer
 * switch and slider, and keeps them in step with the device. User actions queue command bytes
 * through SendMessageManageProxy. Replies come back through receiveDataFromService, which updates
 * the selected preset and the timer views. The preset index and timer minutes live in companion
 * fields, so they outlast the popup and fill the timer view before the device answers.
 * initPopupContent must run before receiveDataFromService, because it assigns the lateinit views
 * and binds the adapter data.
 */
package com.dormerio.edifierconnect.h180plus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.nb3.compat.setOnSeekChangListener
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.orhanobut.logger.Logger

import io.reactivex.disposables.CompositeDisposable

@SuppressLint("CheckResult")
class H180PlusSettingsPopView(context: Context) : CustomBottomPopupView(context) {
    /**
     * Logger tag shared by every log line in this popup.
     */
    private val tag: String = "h180plus-setting"
    private lateinit var ivClose: ImageView
    private lateinit var rcView: RecyclerView
    private lateinit var isvPlayTime: ImageSwitchView //自动播放/关闭开关
    private lateinit var tvPlayTimeCurrent: TextView //当前播放时间
    private lateinit var tvPlayTimeMax: TextView     //最大播放时间
    private lateinit var sbPlayTime: SeekBar         //播放时间seekBar
    /**
     * Each holder inflates item_eq_h180plus without a parent. The background's selected state is
     * set to the inverse of the item's sel flag.
     */
    private val adapter: CommonAdapter<EQ> = CommonAdapter { parent, _ ->
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_eq_h180plus, null)
        object : BaseRecyclerViewHolder<EQ>(v) {
            val rlBg: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rlBg)
            val ivIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivIcon)
            val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tvTitle)

            override fun bindData(entity: EQ) {
                rlBg.isSelected = !entity.sel
                ivIcon.setImageResource(entity.icon)
                tvTitle.setText(entity.title)
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        ivClose = findViewById(R.id.ivClose)
        rcView = findViewById(R.id.rcView)
        isvPlayTime = findViewById(R.id.isvPlayTime)
        tvPlayTimeCurrent = findViewById(R.id.tvPlayTimeCurrent)
        tvPlayTimeMax = findViewById(R.id.tvPlayTimeMax)
        sbPlayTime = findViewById(R.id.sbPlayTime)
        ivClose.setOnClickListener { dismiss() }
        //列表
        rcView.layoutManager = GridLayoutManager(context, 4)
        rcView.adapter = adapter
        // last is the previously chosen position, or negative when there is none. The tapped
        // position is both the list index and the preset number sent, so tapping the third tile
        // sends controlPEQ(2).
        adapter.setOnRecyclerViewListener(object : OnItemClickListener2<EQ> {
            override fun onItemClick(item: EQ, last: Int, current: Int, v: View): Boolean {
                Logger.t(tag).v("切换EQ:" + current)
                if (last >= 0) {
                    adapter.data()[last].sel = false
                    adapter.notifyDataSetChanged()
                }
                adapter.data()[current].sel = true
                adapter.notifyDataSetChanged()
                EQ_INDEX = current
                sendData2Service(CommandData.getInstance().controlPEQ(current))
                return true
            }
        })
        adapter.bindData(eqList)
        // Turning the switch on always starts a 30-minute timer. Turning it off shows 0 and
        // cancels the timer on the device.
        isvPlayTime.setOnSelectChangeListener { b: Boolean ->
            if (b) {
                //开启定时关机
                setPlayTime(30, SHUTDOWN_TIME_OUT)
                sendData2Service(CommandData.getInstance().openTimerClose(30))
            } else {
                setPlayTime(0, SHUTDOWN_TIME_OUT)
                sendData2Service(CommandData.getInstance().cancelTimerClose())
            }
        }
        // Shows the cached minutes from the last popup until the timer query reply arrives.
        setPlayTime(SHUTDOWN_TIME, SHUTDOWN_TIME_OUT)
        // The first callback only refreshes the labels and switch. The second sends a command: 0
        // cancels the timer, and any other value opens it for that many minutes.
        sbPlayTime.setOnSeekChangListener({ progress: Int ->
            setPlayTime(progress, SHUTDOWN_TIME_OUT)
        }, { progress: Int ->
            if (progress == 0) {
                sendData2Service(CommandData.getInstance().cancelTimerClose())
            } else {
                sendData2Service(CommandData.getInstance().openTimerClose(progress))
            }
        })
        // These queries let the replies handled under 213 and 211 replace the cached preset and
        // timer values.
        sendData2Service(CommandData.getInstance().queryDevicPEQ())
        sendData2Service(CommandData.getInstance().queryTimerClose())
    }

    fun receiveDataFromService(data: ByteArray, commandType: Int) {
        // Logs the type in hex, so 213 appears as d5.
        Logger.t(tag).v("commandType:" + String.format("%02x", commandType))
        when (commandType) {
            196 -> {
                //设置音效
                Logger.t(tag).v("设置音效是否成功:" + ((data[0].toInt() and 0xff) == 1))
            }

            213 -> {
                //查询当前音效
                val current = data[0].toInt() and 0xff
                Logger.t(tag).v("音效序号:" + current)
                //设置音效
                var last = adapter.current
                if (last >= 0) {
                    adapter.data()[last].sel = false
                    adapter.notifyDataSetChanged()
                }
                adapter.data()[current].sel = true
                adapter.notifyDataSetChanged()
                adapter.current = current
                EQ_INDEX = current
            }

            209 -> {
                //设置自动关机是否成功
                Logger.t(tag).v("设置自动关机是否成功:" + ((data[0].toInt() and 0xff) == 1))
                // Queries again so the slider shows the value the device actually holds.
                sendData2Service(CommandData.getInstance().queryTimerClose())
            }

            210 -> {
                //取消自动关机是否成功
                Logger.t(tag).v("取消自动关机是否成功:" + ((data[0].toInt() and 0xff) == 1))
                // Same re-query as after a set, so a failed cancel still leaves the view matching
                // the device.
                sendData2Service(CommandData.getInstance().queryTimerClose())
            }

            211 -> {
                //定时关机查询
                if (data.size == 2) {
                    val time = (((data[0].toInt() and 0xff) shl 8) + (data[1].toInt() and 0xff))
                    Logger.t(tag).v("定时关机查询:" + time)
                    setPlayTime(time, SHUTDOWN_TIME_OUT)
                } else {
                    Logger.t(tag).v("定时关机查询:off")
                    setPlayTime(0, SHUTDOWN_TIME_OUT)
                }
            }

            else -> {}
        }
    }

    /**
     * Holds drawable and string resource ids plus a mutable selection flag that both the tap path
     * and the reply path change.
     */
    class EQ(val icon: Int, val title: Int, var sel: Boolean)

    /**
     * List order matters, because an item's position is the preset number sent to and received
     * from the device.
     */
    private val eqList = arrayListOf(
        EQ(R.drawable.eq_classic_h180plus, R.string.classic, false),
        EQ(R.drawable.eq_popular_h180plus, R.string.popular, false),
        EQ(R.drawable.eq_classical_h180plus, R.string.classical, false),
        EQ(R.drawable.eq_rock_h180plus, R.string.rock, false)
    )

    //发送数据给服务
    private fun sendData2Service(data: ByteArray) {
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data)
    }

    //设置播放时间
    @SuppressLint("SetTextI18n", "StringFormatMatches")
    private fun setPlayTime(timeCurrent: Int, timeMax: Int) {
        tvPlayTimeMax.text = timeMax.toString() + context.getString(R.string.minute)
        tvPlayTimeCurrent.text = timeCurrent.toString() + context.getString(R.string.minute)
        isvPlayTime.isSelected = timeCurrent.toString() != "0"
        sbPlayTime.progress = timeCurrent
        sbPlayTime.max = timeMax
        SHUTDOWN_TIME = timeCurrent
    }

    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Clears whatever subscriptions disposable holds when the popup closes.
     */
    override fun onDismiss() {
        disposable.clear()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popview_h180plus_setting
    }

    /**
     * Companion fields are shared by all instances and persist between popups. SHUTDOWN_TIME_OUT,
     * 90, is the slider maximum passed on every setPlayTime call.
     */
    companion object {
        var EQ_INDEX: Int = 0 //当前音效
        var SHUTDOWN_TIME: Int = 0 //自动关机时间
        var SHUTDOWN_TIME_OUT: Int = 90 //自动关机最大时间
    }
}
