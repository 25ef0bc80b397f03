/*
 * A fragment that shows a speaker volume slider and a horizontal list of four EQ presets, sends
 * commands to the service and redraws itself from the replies. onCreateView inflates the layout,
 * then initView binds the views, wires the listeners and fills the preset list. It then sends
 * queryDevicPEQ, soundSpatialization and queryVersion; onResume adds a volume query when a feature
 * bit allows it. receiveDataFromService routes the replies by command type: 196 and 213 for the
 * selected preset, 102 for volume, and 108 and 109 for the sound field toggle. The adapter's EQ
 * list is shared state: both user clicks and device replies set its selected flags and then
 * refresh the rows.
 */
package com.dormerio.edifierconnect.r1280db

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.SpeakerEqSelfSetActivity
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.s3000.SoundEffectSelfSettingActivity
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class R1280DbEQFragment : NewBaseFragment() {

    lateinit var rootView: View
    lateinit var tvVolTip: TextView
    lateinit var isbVol: IndicatorSeekBar
    lateinit var rcView: RecyclerView
    lateinit var ivSoundField: ImageView
    lateinit var rlSoundField: RelativeLayout
    lateinit var ivCover: ImageView
    lateinit var linear_sleep_music: LinearLayout
    /**
     * Each row shows the selected or the normal icon, with a black or grey title, from the
     * entity's selected flag.
     */
    private val adapter = CommonAdapter<EQ> { viewGroup, viewType ->
        object : BaseRecyclerViewHolder<EQ>(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_eq_r1280db, viewGroup, false)
        ) {
            val ivCover = itemView.findViewById<ImageView>(R.id.ivrCover)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvrTitle)
            val ivNext = itemView.findViewById<ImageView>(R.id.ivrNext)
            override fun bindData(entity: EQ) {
                tvTitle.text = entity.text
                if (entity.selected) {
                    ivCover.setImageResource(entity.iconSelected)
                    tvTitle.setTextColor(Color.parseColor("#000000"))
                } else {
                    ivCover.setImageResource(entity.icon)
                    tvTitle.setTextColor(Color.parseColor("#7f7f7f"))
                }
                // The arrow appears only on the selected DIY row, because tapping that row again
                // opens its settings screen instead of resending the preset.
                if (entity.selected && entity.isDiy) {
                    ivNext.visibility = View.VISIBLE
                } else {
                    ivNext.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Looks up views in rootView, so it can only be called after onCreateView has assigned
     * rootView; an earlier call throws because the lateinit property is still unset.
     */
    private fun <T : View?> findViewById(id: Int): T {
        return rootView.findViewById(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container is force-unwrapped, so adding this fragment without a parent container throws.
        rootView = LayoutInflater.from(container!!.context).inflate(R.layout.fragment_eq_r1280db, container, false)
        initView()
        return rootView
    }

    fun initView() {
        getSleepMusic()
        tvVolTip = findViewById(R.id.tvVolTip)
        isbVol = findViewById(R.id.isbVol)
        rcView = findViewById(R.id.rcView)
        ivSoundField = findViewById(R.id.ivSoundField)
        rlSoundField = findViewById(R.id.rlSoundField)

        ivCover = findViewById(R.id.ivCover)
        linear_sleep_music = findViewById(R.id.linear_sleep_music)

        isbVol.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // While dragging, only the label is updated; the volume command goes out once, in
                // onStopTrackingTouch, for each touch.
                tvVolTip.text = "${seekParams.progress}"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                tvVolTip.text = "${seekBar.progress}"
                sendData2Serivce(commandData.setSpeakerVolumn(seekBar.progress))
            }
        }

        val productBean = DormerioApplication.getProductBean()
        if (productBean != null) {
            Glide.with(ivCover).load(productBean.productImageLink).into(ivCover)
        }

        DeviceFunction.sharedInstance().isHaveFunction(20)
        // The sound field row is always hidden here, whatever the device supports.
        rlSoundField.visibility = View.GONE

        rcView.adapter = adapter
        rcView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val eqArray = resources.getStringArray(R.array.EQName5)

        // When function 13 reports 15, the movie and game entries swap positions, though each
        // keeps its own name from eqArray. Position matters because the list index is what
        // controlPEQ sends and what replies 196 and 213 select. With 15, tapping movie at position
        // 1 sends controlPEQ(1); in the default order it sends controlPEQ(2).
        if (DeviceFunction.sharedInstance().isHaveFunction(13) == 15) {
            adapter.bindData(listOf(EQ(R.mipmap.music_mode_r1280dbs_n, R.mipmap.music_mode_r1280dbs_s, eqArray[0], false, false),
                EQ(R.mipmap.movie_mode_r1280dbs_n, R.mipmap.movie_mode_r1280dbs_s, eqArray[2], false, false),
                EQ(R.mipmap.game_mode_r1280dbs_n, R.mipmap.game_mode_r1280dbs_s, eqArray[1], false, false),
                EQ(R.mipmap.diy_mode_r1280dbs_n, R.mipmap.diy_mode_r1280dbs_s, eqArray[3], false, true))
            )
        } else {
            adapter.bindData(
                listOf(
                    EQ(R.mipmap.music_mode_r1280dbs_n, R.mipmap.music_mode_r1280dbs_s, eqArray[0], false, false),
                    EQ(R.mipmap.game_mode_r1280dbs_n, R.mipmap.game_mode_r1280dbs_s, eqArray[1], false, false),
                    EQ(R.mipmap.movie_mode_r1280dbs_n, R.mipmap.movie_mode_r1280dbs_s, eqArray[2], false, false),
                    EQ(R.mipmap.diy_mode_r1280dbs_n, R.mipmap.diy_mode_r1280dbs_s, eqArray[3], false, true)
                )
            )
        }

        // The toggle flips locally before the command is sent; a later 108 or 109 reply overwrites
        // it with the device's state.
        ivSoundField.setOnClickListener {
            it.isSelected = !it.isSelected
            sendData2Serivce(commandData.setSoundSpatialization(it.isSelected))
        }

        adapter.setOnRecyclerViewListener(object : OnItemClickListener<EQ> {
            override fun onItemClick(entity: EQ) {
                val curSelected = adapter.data().firstOrNull { it.selected }
                // cur is -1 when no preset is selected yet, so the first tap always goes to the
                // selection branch.
                val cur = if (curSelected == null) -1 else adapter.data().indexOf(curSelected)
                val index = adapter.data().indexOf(entity)
                Log.v(TAG, "item click cur:$cur , index:$index")
                // Clicking the already selected DIY preset opens its settings screen
                if (cur == 3 && cur == index) {
                    // DIY sits at index 3 in both list orders. The cast throws if the host
                    // activity is not MultiSkinMainActivity, and nothing opens when DEVICE_TYPE is
                    // null.
                    val activity: FragmentActivity? = getActivity()
                    if (activity != null) {
                        val mainActivity = activity as MultiSkinMainActivity
                        if (DormerioApplication.DEVICE_TYPE != null) {
                            // Only this device type goes to SoundEffectSelfSettingActivity. All
                            // others open SpeakerEqSelfSetActivity with the preset title, started
                            // for a result with request code 3001.
                            if (DormerioApplication.DEVICE_TYPE.toString()
                                    .equals("00008D00-0000-1000-8000-00805f9b34fb", ignoreCase = true)
                            ) {
                                uploadBuryPointOfPage("主页_EQ", mainActivity.activeDiffTime, R.string.sound_effect_self_setting)
                                val intent =
                                    Intent(context, SoundEffectSelfSettingActivity::class.java)
                                startActivity(intent)
                            } else {
                                uploadBuryPointOfPage("主页_EQ", mainActivity.activeDiffTime, entity.text)
                                val intent =
                                    Intent(activity, SpeakerEqSelfSetActivity::class.java)
                                intent.putExtra(ConstantUtil.KEY_TITLE, entity.text)
                                startActivityForResult(intent, 3001)
                            }
                        }
                    }
                } else {
                    // Any other tap clears every flag, selects the tapped entry, redraws, and
                    // sends its list index; the device's 196 or 213 reply then reapplies the
                    // selection.
                    adapter.data().forEach { it.selected = false }
                    entity.selected = true
                    adapter.notifyDataSetChanged()
                    sendData2Serivce(commandData.controlPEQ(index))
                }
            }
        })

        // These queries are sent last, after the adapter is bound, so that the replies find the
        // preset list already filled.
        sendData2Serivce(commandData.queryDevicPEQ())
        sendData2Serivce(commandData.soundSpatialization)
        sendData2Serivce(CommandData.getInstance().queryVersion())
    }

    /**
     * In reply 102, byte 0 is passed as the maximum and byte 1 as the current volume.
     */
    private fun setSpeakerVolumn(curVolumn: Int, maxVolumn: Int) {
        Log.d(TAG, "setSpeakerVolumn_curVolumn:" + curVolumn + ",maxVolumn:" + maxVolumn)
        isbVol.max = maxVolumn.toFloat()
        tvVolTip.text = "$curVolumn"
        isbVol.progress = curVolumn
    }

    /**
     * icon and iconSelected are drawable resource ids. Only selected is mutable, and the same
     * instances are read by the rows and by the click handler.
     */
    class EQ(val icon: Int, val iconSelected: Int, val text: String, var selected: Boolean, val isDiy: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // The volume is queried only if function 19 exists (not -1) and bit 1 of its byte is 1.
        // This runs on every resume, so the slider refreshes after returning from another screen.
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
            if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 1) == 1) {
                sendData2Serivce(commandData.querySpeakerVolumn())
            }
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        // Logs the command type and each data byte in hex.
        val commandTypeHex: String = java.lang.String.format("%x", commandType)
        Log.v(
            TAG, "commandType:"
                    + commandTypeHex
                    + " , data:"
                    + data.joinToString(separator = ",") { java.lang.String.format("%x", it) })
        when (commandType) {
            196, 213 -> {
                // data[0] is masked to 0..255 and marks the entry whose index equals it; a value
                // of 4 or more clears every entry. For example, data[0]=2 selects the third entry:
                // movie in the default order, game in the swapped one.
                adapter.data().forEachIndexed { index, eq ->
                    eq.selected = data[0].toInt() and 0xff == index
                }
                updateWidgetList(111, data[0].toInt() and 0xff)
                adapter.notifyDataSetChanged()
            }
            102 -> {
                // For data [0x1E, 0x0A], the slider maximum is 30 and the current volume is 10.
                // LiveData receives them in the order [current, max], which is the reverse of the
                // byte order.
                setSpeakerVolumn(data[1].toInt() and 0xff, data[0].toInt() and 0xff)
                LiveDataManager.setSpeakerVolume()
                    .postValue(listOf(data[1].toInt() and 0xff, data[0].toInt() and 0xff))
            }
            108 -> {
                // Replies 108 and 109 are handled the same way: a first byte equal to 1 selects
                // the toggle, and any other value deselects it.
                ivSoundField.isSelected = data[0].toInt() == 1
            }
            109 -> {
                ivSoundField.isSelected = data[0].toInt() == 1
            }
            else -> {}
        }
    }

    /**
     * Each call sets the visibility and installs a new click listener. A click reports the page
     * event only when an activity is attached, then opens the sleep music screen; the song and
     * singer extras are added only when isNewMusic is false.
     */
    override fun setSleepMusicVisible(visible: Int) {
        super.setSleepMusicVisible(visible)
        linear_sleep_music.visibility = visible
        linear_sleep_music.setOnClickListener {
            val activity = getActivity()
            if (activity != null) {
                uploadBuryPointOfPage("主页_EQ", (activity as MultiSkinMainActivity).activeDiffTime, R.string.help_sleep)
            }

            val intent =
                Intent(context, HelpSleepMusicActivity::class.java)
            if (!DormerioApplication.isNewMusic) {
                intent.putExtra("songName", BaseFragment.otherSongName)
                intent.putExtra("singerName", BaseFragment.otherSingerName)
            }
            intent.putExtra("isSleep", DormerioApplication.isNewMusic)
            startActivity(intent)
        }
    }

    companion object {
        const val TAG = "r1280dbs"
    }
}
