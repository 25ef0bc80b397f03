/*
 * A bottom popup that shows the current track's cover, title, artist, lyrics and play state, with
 * previous/play/next buttons and a volume slider. The stored "skin" value picks both the layout
 * and how button presses travel: either as an integer posted to a LiveData or as an AVRCP command
 * queued for the device. The chained setters store values in fields, and onCreate copies those
 * fields into the views once it has bound them. While the popup is shown, a broadcast receiver
 * keeps the slider in step with system volume changes; onDismiss unregisters it.
 */
package com.dormerio.edifierconnect.neobuds_s.widget.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.nb3.compat.setOnSeekChangListener
import com.dormerio.edifierconnect.nb3.helper.VolumeStream
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.RegisterListenerUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupStatus
import java.nio.charset.StandardCharsets

class MusicBottomDialog(context: Context) : CustomBottomPopupView(context) {
    private val TAG = "MusicBottomDialog"

    // Initialize argument
    private var product: ProductBean? = null
    private var musicName: String? = null
    private var musicSinger: String? = null
    private var musicLyrics: String? = null
    private var musicState: Boolean? = null

    // Initialize view component
    private lateinit var ivCover: ImageView
    private lateinit var tvMusicName: TextView
    private lateinit var tvMusicSinger: TextView
    private lateinit var tvDividerInNameAndSinger: TextView
    private lateinit var tvLyrics: TextView
    private lateinit var ivPrevious: View
    private lateinit var ivPlay: View
    private lateinit var ivNext: View
    private lateinit var sbVolume: SeekBar
    private lateinit var tvVolume: TextView

    // Volume Value
    private val volumeStream = VolumeStream(context)

    /**
     * Read once when the dialog is constructed, so a skin change only affects dialogs created
     * afterwards.
     */
    private val skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    override fun getImplLayoutId(): Int = attachLayoutRes()

    private fun attachLayoutRes(): Int {
        // Any value other than 8 or 9 falls back to the nb3 layout.
        return when (skinValue) {
            8 -> R.layout.dialog_music_neobuds_s
            9 -> R.layout.dialog_music_control_min_v2
            else -> R.layout.dialog_music_nb3
        }
    }

    override fun onCreate() {

        // Bind view component
        ivCover = findViewById(R.id.ivCover)
        tvMusicName = findViewById(R.id.tvMusicName)
        tvMusicSinger = findViewById(R.id.tvMusicSinger)
        tvDividerInNameAndSinger = findViewById(R.id.tvDividerInNameAndSinger)
        tvLyrics = findViewById(R.id.tvLyrics)
        findViewById<View>(R.id.ivHistory).setOnClickListener { dismiss() }

        ivPrevious = findViewById(R.id.ivPrevious)
        ivPlay = findViewById(R.id.ivPlay)
        ivNext = findViewById(R.id.ivNext)
        sbVolume = findViewById(R.id.sbVolume)
        tvVolume = findViewById(R.id.tvVolume)

        ivPrevious.setOnClickListener {
            // In the MINIONS_V2 skin, controls are posted as LiveData integers (previous 4, next
            // 3, play 1, pause 2). Other skins queue AVRCP codes instead (previous 5, next 4, play
            // 0, pause 1).
            if (skinValue == SkinType.MINIONS_V2) {
                LiveDataManager.getLiveDataOfPlayControl().setValue(4)
            } else {
                SendMessageManageProxy.getInstance()
                    .insertCommandIntoQueue(CommandData.getInstance().controlAvRCP(5))
            }
        }
        ivNext.setOnClickListener {
            if (skinValue == SkinType.MINIONS_V2) {
                LiveDataManager.getLiveDataOfPlayControl().setValue(3)
            } else {
                SendMessageManageProxy.getInstance()
                    .insertCommandIntoQueue(CommandData.getInstance().controlAvRCP(4))
            }
        }
        ivPlay.setOnClickListener {
            if (skinValue == SkinType.MINIONS_V2) {
                // This code never toggles the button's selected state. It only changes through
                // setMusicState, so the code sent depends on the last reported state.
                LiveDataManager.getLiveDataOfPlayControl().setValue(if (it.isSelected) 2 else 1)
            } else {
                if (it.isSelected) {
                    SendMessageManageProxy.getInstance()
                        .insertCommandIntoQueue(CommandData.getInstance().controlAvRCP(1))
                } else {
                    SendMessageManageProxy.getInstance()
                        .insertCommandIntoQueue(CommandData.getInstance().controlAvRCP(0))
                }
            }
        }
        // The first callback only refreshes the number label. The second one is the only place
        // that changes the stream volume.
        sbVolume.setOnSeekChangListener(
            { progress ->
                tvVolume.text = progress.toString()
            },
            { progress ->
                volumeStream.setVolume(progress)
            }
        )
        // Max is set before progress because SeekBar clamps progress to the current max, which is
        // 100 by default. For example, a current volume of 120 set first would be stored as 100.
        sbVolume.max = volumeStream.maxVolume()
        sbVolume.progress = volumeStream.currentVolume()

        // set content
        product?.let { Glide.with(ivCover).load(it.productImageLink).into(ivCover) }
        musicName?.let { tvMusicName.text = it }
        musicSinger?.let { tvMusicSinger.text = it }
        musicLyrics?.let { tvLyrics.text = it }
        musicState?.let { ivPlay.isSelected = it }
        // The divider is shown only when both name and singer are non-empty. For example, name
        // "Song" with singer "" gives GONE.
        tvDividerInNameAndSinger.visibility = if (tvMusicName.text.isEmpty() or tvMusicSinger.text.isEmpty()) View.GONE else View.VISIBLE

        // 保存当前对话框实例
        dialog = this

        bottomPopupContainer.hasShadowBg(false)
    }

    override fun onShow() {
        super.onShow()
        // Registered on every show and paired with the unregister in onDismiss, so the receiver is
        // only active while the popup is visible.
        RegisterListenerUtils.registerReceiverEc(
            context,
            receiver,
            IntentFilter(ConstantUtil.ACTION_VOLUME_CHANGED),
            true
        )
    }

    override fun onDismiss() {
        try {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered; this catch swallows that and any other exception.
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    /**
     * 系统音量变化时同步音量进度条
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent's extras are ignored. The level is re-read from VolumeStream, so any
            // volume-changed broadcast resyncs the slider.
            sbVolume.progress = volumeStream.currentVolume()
        }
    }

    /**
     * Each setter returns this so calls can be chained before display().
     */
    fun setProduct(bean: ProductBean): MusicBottomDialog {
        this.product = bean
        return this
    }

    fun setMusicName(musicName: String): MusicBottomDialog {
        this.musicName = musicName
        // Until onCreate binds the views, only the field is stored and onCreate applies it.
        if (!::tvMusicName.isInitialized) return this
        tvMusicName.text = musicName
        tvDividerInNameAndSinger.visibility = if (tvMusicName.text.isEmpty() or tvMusicSinger.text.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setMusicSinger(musicSinger: String): MusicBottomDialog {
        this.musicSinger = musicSinger
        if (!::tvMusicSinger.isInitialized) return this
        tvMusicSinger.text = musicSinger
        tvDividerInNameAndSinger.visibility = if (tvMusicName.text.isEmpty() or tvMusicSinger.text.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setMusicLyrics(musicLyrics: String): MusicBottomDialog {
        this.musicLyrics = musicLyrics
        if (!::tvLyrics.isInitialized) return this
        tvLyrics.text = musicLyrics
        return this
    }

    fun setMusicState(musicState: Boolean): MusicBottomDialog {
        this.musicState = musicState
        // As with the text setters, a call made before onCreate is applied later through the
        // stored field.
        if (!::ivPlay.isInitialized) return this
        ivPlay.isSelected = musicState
        return this
    }

    fun display() {
        try {
            // XPopup takes this view as the popup content. Any exception while showing is printed
            // rather than thrown to the caller.
            XPopup.Builder(context).asCustom(this).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将字节按UTF-8解码为字符串，并去掉无法解码的字符
     *
     * @param namebytes namebytes
     * @return
     */
    private fun parseStringHex(namebytes: ByteArray?): String? {
        try {
            return String(namebytes!!, StandardCharsets.UTF_8).replace("\uFFFD", "")
        } catch (e: Exception) {
        }
        return null
    }

    fun dismissOnShowing() {
        // Dismiss only when fully shown, so a call while the popup is opening or already closing
        // does nothing.
        if (popupStatus == PopupStatus.Show) {
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * onCreate assigns this, so it points to the most recently created MusicBottomDialog
         * across all instances.
         */
        var dialog: MusicBottomDialog? = null
    }
}
