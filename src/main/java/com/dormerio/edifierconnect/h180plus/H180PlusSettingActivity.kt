/*
 * Runs a settings screen for a connected device. A switch and a seek bar control an auto power-off
 * timer. One four-tile grid picks the device's EQ preset, and another picks a background sound
 * that the local MusicPlayer plays. User actions are sent as CommandData commands through
 * sendData2Serivce. Device replies arrive in receiveDataFromService, keyed by command type, and
 * update the static timeOff and the selected EQ tile. On start, the controls are restored from
 * timeOff and from the player's background index. The screen then queries the device for its EQ
 * and timer so that the replies can correct that state, and a Bluetooth disconnect closes the
 * screen.
 */
package com.dormerio.edifierconnect.h180plus

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.kyleduo.switchbutton.SwitchButton
import com.orhanobut.logger.Logger
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class H180PlusSettingActivity : NewBaseActivity() {
    private lateinit var sbPlayTime: SwitchButton
    private lateinit var isbProgress: IndicatorSeekBar
    private lateinit var tvPlayTimeStart: TextView
    private lateinit var tvPlayTimeMax: TextView
    private lateinit var rcEQ: RecyclerView
    private lateinit var rcEffect: RecyclerView
    private  val tag="h180plus-setting"

    /**
     * Holds one tile: a label string id, two drawable ids and a mutable selection flag. The click
     * handlers and reply handlers flip this flag in place, and the holders read it when binding.
     */
    class Bean(
        val txt: Int,
        val icon: Int,
        val selectedIcon: Int,
        var isSelected: Boolean
    )


    /**
     * These values live on the class, not on the instance, so they outlive a single activity
     * instance. timeOff holds the device's last reported timer in minutes, parsed in case 211.
     */
    companion object {
        /**
         * eq的选中索引
         */
        var EQ_INDEX: Int = 0
        var timeOff:Int=0
    }

    private lateinit var mHandler: Handler
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // Calling Handler() with no arguments binds to the looper of the current thread, which is
        // the main thread here.
        mHandler = Handler()
        titleBar.setTitleTextToH180(R.string.personalize)
        sbPlayTime = findViewById(R.id.sbPlayTime)
        isbProgress = findViewById(R.id.isbProgress)
        tvPlayTimeStart = findViewById(R.id.tvPlayTimeStart)
        tvPlayTimeMax = findViewById(R.id.tvPlayTimeMax)
        rcEQ = findViewById(R.id.rcEQ)
        rcEffect = findViewById(R.id.rcEffect)
        // This runs before the switch listener is attached, so unchecking the switch here sends no
        // command.
        if (isbProgress.progress==0)
        {
            sbPlayTime.setCheckedImmediately(false)

        }
        // This fires when the user toggles the switch. It does not fire for the NoEvent calls
        // below, which keeps reply handling from sending commands back to the device.
        sbPlayTime.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) {
                // The progress is set before it is read, so turning the switch on sends a
                // 30-minute timer. This assumes the bar's range reaches 30.
                isbProgress.setProgress(30f)

                    Logger.t(tag).v("isbProgress:"+isbProgress.progress)
                    //                发送自动关机指令
                    sendData2Serivce(CommandData.getInstance().openTimerClose(isbProgress.progress))

            } else {
                isbProgress.setProgress(0f)
                Logger.t(tag).v("isbProgress:"+isbProgress.progress)
                //                发送取消自动关机指令
                sendData2Serivce(CommandData.getInstance().cancelTimerClose())
            }

        }
        isbProgress.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // A command is sent only when the finger lifts, not on every drag step. The switch is
            // set with the NoEvent variant so its listener does not also fire and reset the
            // progress to 30.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                if (seekBar.progress == 0) {
                    sbPlayTime.setCheckedImmediatelyNoEvent(false)
//                发送取消自动关机指令
                    sendData2Serivce(CommandData.getInstance().cancelTimerClose())
                }else{
                    sbPlayTime.setCheckedImmediatelyNoEvent(true)
//                发送自动关机指令
                    sendData2Serivce(CommandData.getInstance().openTimerClose(seekBar.progress))

                }

            }

        })
        // The dollar sign is escaped, so the literal PROGRESS placeholder reaches the seek bar,
        // which puts in the live value. For example, 45 is shown as 45 plus the minute string.
        isbProgress.setIndicatorTextFormat("\${PROGRESS}" + getString(R.string.minute))

        // This restores the last known timer before the device answers. The reply for case 211
        // later overwrites both controls.
        isbProgress.setProgress(timeOff*1f)
        sbPlayTime.setCheckedImmediatelyNoEvent(timeOff>0)

        tvPlayTimeStart.setText("0" + getString(R.string.minute))
        tvPlayTimeMax.setText("90" + getString(R.string.minute))
        //查询EQ
        sendData2Serivce(CommandData.getInstance().queryDevicPEQ())
       //查询定时关机
        sendData2Serivce(CommandData.getInstance().queryTimerClose())

        // Each grid has four columns, which matches the four entries in each list, so each list
        // fits on one row.
        rcEQ.layoutManager=EqLayoutManager(this)
        rcEffect.layoutManager=EffectLayoutManager(this)
        // Both adapters are property initializers, so they already exist when this method runs,
        // even though they are declared further down.
        rcEQ.adapter = eqAdapter
        rcEffect.adapter = effectAdapter


        val eqData = arrayListOf(
            Bean(
                R.string.effect_class,
                R.drawable.eq_h180_class,
                R.drawable.eq_h180_class_selected,
                false
            ),
            Bean(
                R.string.effect_pop,
                R.drawable.eq_h180_pop,
                R.drawable.eq_h180_pop_selected,
                false
            ),
            Bean(
                R.string.effect_classical,
                R.drawable.eq_h180_classic,
                R.drawable.eq_h180_classic_selected,
                false
            ),
            Bean(
                R.string.effect_rock,
                R.drawable.eq_h180_rock,
                R.drawable.eq_h180_rock_selected,
                false
            )
        )

        val effectData = arrayListOf(
            Bean(
                R.string.effect_rain,
                R.drawable.effect_h180_rain,
                R.drawable.effect_h180_rain_selected,
                false
            ),
            Bean(
                R.string.effect_wave,
                R.drawable.effect_h180_wave,
                R.drawable.effect_h180_wave_selected,
                false
            ),
            Bean(
                R.string.effect_frog,
                R.drawable.effect_h180_frog,
                R.drawable.effect_h180_frog_selected,
                false
            ),
            Bean(
                R.string.effect_bird,
                R.drawable.effect_h180_bird,
                R.drawable.effect_h180_bird_selected,
                false
            )
        )
        eqAdapter.bindData(eqData)
        effectAdapter.bindData(effectData)

        eqAdapter.setOnRecyclerViewListener(object :
            OnItemClickListener2<Bean> {
            // A negative value for last means no tile was selected before. The previous tile is
            // cleared before the new one is set, so only one EQ tile is highlighted. The index is
            // then stored in EQ_INDEX and sent to the device as the preset number.
            override fun onItemClick(entity: Bean, last: Int, current: Int, view: View): Boolean {
                Logger.t(tag).v("切换EQ:$current")

                if (last >= 0) {
                    eqAdapter.data()[last].isSelected = false
                    eqAdapter.notifyDataSetChanged()
                }
                eqAdapter.data()[current].isSelected = true
                eqAdapter.notifyDataSetChanged()


                EQ_INDEX = current
                //控制设备EQ
                sendData2Service(CommandData.getInstance().controlPEQ(current))
                return true
            }
        })



        effectAdapter.setOnRecyclerViewListener(object :
            OnItemClickListener2<Bean> {
            // Tapping the selected effect turns it off and passes -1 to the player. Tapping
            // another tile clears every selected tile and then plays the tapped index. For
            // example, with rain selected, tapping frog clears rain, selects frog and calls
            // resetBackground(2).
            override fun onItemClick(bean: Bean, last: Int, current: Int, view: View): Boolean {
                if (bean.isSelected) {//已经选中，直接取消
                    bean.isSelected = false
                    MusicPlayer.M.player.resetBackground(-1)
                } else {//单选，后一个覆盖前一个
                    for (bean1 in effectAdapter.data()) {
                        if (bean1.isSelected) {
                            bean1.isSelected = false
                            effectAdapter.notifyDataSetChanged()
                        }
                    }
                    bean.isSelected = true
                    MusicPlayer.M.player.resetBackground(current)
                }


                effectAdapter.notifyDataSetChanged()
                return true
            }
        })
        // This marks the tile whose position equals the player's current background index. If the
        // index is outside 0 to 3, for example -1, no tile is marked.
        var index=0
        for (bean in effectAdapter.data())
        {
            if (index==MusicPlayer.M.player.bgMusicIndex()){
                bean.isSelected=true
                effectAdapter.notifyDataSetChanged()
            }
            index++
        }




    }


    /**
     * commandType selects how the payload is read. Each branch reads data itself, and unknown
     * types are ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            209 -> {
                // The byte is masked to an unsigned value, and only 0x01 counts as success.
                val result = (data[0].toInt() and 0xFF) == 0x01
                Logger.t(tag).v( "设置自动关机是否成功:$result")
                //查询定时关机
                sendData2Serivce(CommandData.getInstance().queryTimerClose())
            }
            210->{
                val result = (data[0].toInt() and 0xFF) == 0x01
                Logger.t(tag).v( "取消自动关机是否成功:$result")
                //查询定时关机
                sendData2Serivce(CommandData.getInstance().queryTimerClose())
            }
            211->{
                //如果数据为两位，解析成分钟数，否则视为关闭
                if (data.size==2)
                {
                    // The two bytes form a big-endian minute count. For example, bytes 0x00 and
                    // 0x2D give 45, and 0x01 0x00 gives 256.
                    timeOff =((data[0].toInt() and 0xFF)shl(8))+(data[1].toInt() and 0xFF)
                    Logger.t(tag).v( "定时关机查询:$timeOff,isbProgress:${isbProgress.progress}")
                    sbPlayTime.setCheckedImmediatelyNoEvent(timeOff>0)
                    // If the bar already shows this value, setProgress is skipped. The switch has
                    // still been updated above.
                    if (timeOff==isbProgress.progress){
                        return
                    }
                    isbProgress.setProgress(timeOff*1f)
                }else
                {
                    // Any payload length other than 2 is treated as the timer being off.
                    timeOff=0
                    Logger.t(tag).v( "定时关机查询:off,isbProgress:${isbProgress.progress}")
                    sbPlayTime.setCheckedImmediatelyNoEvent(false)
                    if (isbProgress.progress==0){
                        return
                    }

                    isbProgress.setProgress(0f)
                }

            }
            213 -> {//切换eq
                val eqNumber = data[0].toInt() and 0xFF

                Logger.t(tag).v( "音效序号:$eqNumber")
                // The highlighted tile is tracked by the adapter's current field, not by EQ_INDEX.
                // If that stored position is out of range, the reply is dropped before anything
                // changes.
                val oldSelectedPosition=eqAdapter.current
                if (oldSelectedPosition >= 0) {
                    if (oldSelectedPosition >= eqAdapter.data().size) {
                        return
                    }
                    eqAdapter.data()[oldSelectedPosition].isSelected = false
                    eqAdapter.notifyDataSetChanged()
                }

                // The old tile is already cleared by this point. If the device reports an index
                // past the list, for example 5 with four entries, no tile stays highlighted and
                // current keeps its old value.
                if (eqNumber >= eqAdapter.data().size) {
                    return
                }
                eqAdapter.data()[eqNumber].isSelected = true
                eqAdapter.notifyDataSetChanged()
                // current is updated last, so the next reply clears this tile. For example, if
                // current is 1 and the device reports 3, tile 1 is cleared, tile 3 is set and
                // current becomes 3.
                eqAdapter.current=eqNumber
            }
            196->{//设置音效结果
                // The result is only logged, and the UI is not changed.
                val result = data[0].toInt() and 0xFF == 0x01
                Logger.t(tag).v( "设置音效是否成功:$result")
            }

        }
    }


    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            // The screen closes as soon as the link drops, so no command is sent after that.
            finish()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_setting_h180plus
    }


    /**
     * Both adapters inflate the same item layout and differ only in the holder class they create.
     */
    private val eqAdapter = CommonAdapter<Bean> { parent, viewType ->
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_eq_h180plus, parent, false)
        return@CommonAdapter EqItemHolder(view)
    }
    private val effectAdapter = CommonAdapter<Bean> { parent, viewType ->
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_eq_h180plus, parent, false)
        return@CommonAdapter EffectItemHolder(view)
    }

    // The link service writes to whichever link is up (Bluetooth, or the USB connector's bus).
    private fun sendData2Service(byteArray: ByteArray) {
        // This only forwards the bytes to the base class sender.
        sendData2Serivce(byteArray)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops anything still queued on mHandler, so nothing queued runs against the
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null)

    }
}
