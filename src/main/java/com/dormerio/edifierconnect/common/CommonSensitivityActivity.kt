/*
 * Shows and edits an earbud tap-sensitivity level. It picks one of three layouts by skin and shows
 * either a SensitivityScaleView or, for NEOBUDS_PRO2, a panel holding a SeekBar. On creation it
 * loads product images, wires both controls and queues a query for the current level. Replies
 * arrive in receiveDataFromService, which sets the scale's maximum, the shown level and the type
 * used for later writes. A finished drag queues a setKnock command only while
 * DormerioApplication.twsOnline is 3; otherwise a toast appears and the control snaps back to
 * currentProgress.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

import kotlin.math.ceil

class CommonSensitivityActivity : NewBaseActivity() {

    /**
     * Skin values 9 and 11 each get their own layout, and every other skin falls back to the
     * common one. Views that only some layouts contain are looked up with ?. further down.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            9-> R.layout.activity_sensitivity_common_minons_v2
            11->R.layout.activity_sensitivity_nbp2
            else->R.layout.activity_sensitivity_common
        }
    }

    /**
     * Any disconnect closes the screen, so no command is queued for a device that is no longer
     * connected.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            finish()
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)

        // Exactly one of the two controls stays visible. The type3 panel may be absent from a
        // layout, hence the safe call, while sensitiveView is expected in every layout.
        if (skinValue==SkinType.NEOBUDS_PRO2){
            findViewById<ConstraintLayout>(R.id.sensitiveView_type3)?.visibility = View.VISIBLE
            findViewById<SensitivityScaleView>(R.id.sensitiveView).visibility = View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.sensitiveView_type3)?.visibility = View.GONE
            findViewById<SensitivityScaleView>(R.id.sensitiveView).visibility = View.VISIBLE
        }

        titleBar.setTitleText(CommonCallTapActivity.tapSensitivity())
        val productBean = DormerioApplication.getProductBean()
        productBean?.let {
            Glide.with(findViewById<ImageView>(R.id.ivProductCover))
                .load(it.productImageLink)
                .into(findViewById<ImageView>(R.id.ivProductCover))
        }
        initCover()
        // Until the device answers the query queued at the end of this method, both the scale and
        // the text show 0.
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription(
            getString(R.string.current_sensitivity) + "0")
        findViewById<TextView>(R.id.tvProgress)?.text = "0"
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgress(0F)
        // Runs while dragging and only updates the text. ceil rounds up for display, so a progress
        // of 4.2 shows as 5. Nothing is sent from here.
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgressChanging { progress ->
            findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription(
                getString(R.string.current_sensitivity) + ceil(progress).toInt())
            findViewById<TextView>(R.id.tvProgress)?.text = ceil(progress).toInt().toString()
        }
        findViewById<TextView>(R.id.tvSetting).setText(
            CommonCallTapActivity.tapSensitivitySetting())
        // Runs when a drag on the scale ends. This is the only place the scale's value is checked
        // and sent.
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgressChangeEnd { progress ->
                if (DormerioApplication.twsOnline != 3) {
                    Z.showLongtimeToast(context,resources.getString(R.string.tws_tips))
                    Log.v("dzq", "重新设置进度：${currentProgress}")
                    findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgress(
                        currentProgress)
                    findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription(
                        getString(R.string.current_sensitivity) + ceil(currentProgress.toDouble()).toInt())
                    findViewById<TextView>(R.id.tvProgress)?.text = ceil(currentProgress.toDouble()).toInt().toString()
                } else {
                    // Stored before sending so that a later rejected drag reverts to this value.
                    // toInt drops the fraction, so 4.6 is sent as 4.
                    currentProgress = progress
                    // type stays null until a two-byte reply arrives, so the one-argument setKnock
                    // is used until then.
                    if (type == null) {
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                            CommandData.getInstance().setKnock(
                                progress.toInt()
                            )
                        )
                    } else {
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                            CommandData.getInstance().setKnock(
                                type!!,
                                progress.toInt()
                            )
                        )
                    }
                }
            }
        // Only layouts that contain this SeekBar get the listener.
        findViewById<SeekBar>(R.id.bar_sensitive_nbp2)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // User drags stop here and are checked and sent from onStopTrackingTouch. Only
                // programmatic changes, such as the one in receiveDataFromService, reach this.
                if (fromUser){
                    return
                }
                currentProgress = progress.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Same rule as the scale's end listener, applied to the SeekBar's integer progress.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar==null){
                    return
                }
                if (DormerioApplication.twsOnline != 3) {
                    Z.showLongtimeToast(context,resources.getString(R.string.tws_tips))
                    Log.v("dzq", "重新设置进度：${currentProgress}")
                    // Setting progress here calls onProgressChanged with fromUser false, which
                    // writes the same currentProgress back.
                    seekBar.progress = currentProgress.toInt()
                    return
                }
                currentProgress = seekBar.progress.toFloat()
                if (type == null) {
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                        CommandData.getInstance().setKnock(
                            seekBar.progress
                        )
                    )
                } else {
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                        CommandData.getInstance().setKnock(
                            type!!,
                            seekBar.progress
                        )
                    )
                }
            }

        })
        // Queued after both listeners are installed. The reply is handled by
        // receiveDataFromService.
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().knock)
    }

    /**
     * Loads the left and right earbud images from the product's twsImages into the two ImageViews,
     * choosing between entries 0 and 2.
     */
    private fun initCover() {
        val productBean = DormerioApplication.getProductBean()
        productBean?.let { itDevice ->
            if (itDevice.twsImages?.size == 3) {
                if (itDevice.twsImages?.getOrNull(2)?.leftHeadPhoneImageLink.isNullOrEmpty()) {
                    Glide.with(this)
                        .load(itDevice.twsImages?.getOrNull(0)?.leftHeadPhoneImageLink)
                        .into(findViewById<ImageView>(R.id.ivProductLeft))
                } else {
                    Glide.with(this)
                        .load(itDevice.twsImages?.getOrNull(2)?.leftHeadPhoneImageLink)
                        .into(findViewById<ImageView>(R.id.ivProductLeft))
                }
                if (itDevice.twsImages?.getOrNull(2)?.rightHeadPhoneImageLink.isNullOrEmpty()) {
                    Glide.with(this)
                        .load(itDevice.twsImages?.getOrNull(0)?.rightHeadPhoneImageLink)
                        .into(findViewById<ImageView>(R.id.ivProductRight))
                } else {
                    Glide.with(this)
                        .load(itDevice.twsImages?.getOrNull(2)?.rightHeadPhoneImageLink)
                        .into(findViewById<ImageView>(R.id.ivProductRight))
                }
            } else {
                // With any other count, including an empty list, entry 0 is used. getOrNull gives
                // null instead of throwing when the entry is missing.
                Glide.with(this)
                    .load(itDevice.twsImages?.getOrNull(0)?.leftHeadPhoneImageLink)
                    .into(findViewById<ImageView>(R.id.ivProductLeft))
                Glide.with(this)
                    .load(itDevice.twsImages?.getOrNull(0)?.rightHeadPhoneImageLink)
                    .into(findViewById<ImageView>(R.id.ivProductRight))
            }
        }

    }


    /**
     * The last level confirmed by the device or accepted from the user. Rejected drags revert to
     * it.
     */
    private var currentProgress = 0F
    /**
     * Range selector taken from the first byte of a two-byte reply. It is null until such a reply
     * arrives.
     */
    private var type: Int? = null
    /**
     * Only commandType 0xFE and 0xFD replies update the controls. Other lengths and commands are
     * only logged.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        if (commandType == 0xFE || commandType == 0xFD) {
            if (data.size == 1) {
                // Byte is signed, so raw values 0x80 and above become negative here. This one-byte
                // form does not touch the SeekBar.
                currentProgress = data[0].toFloat()
                findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgress(
                    data[0].toFloat())
                findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription(
                    getString(R.string.current_sensitivity) + data[0])
                findViewById<TextView>(R.id.tvProgress)?.text = data[0].toString()
            } else if (data.size == 2) {
                // first byte selects the sensitivity range, second byte is the current level
                when (data[0].toInt()) {
                    // Each range code sets the scale's maximum: 1 gives 31, 2 gives 15 and 3 gives
                    // 3. Any other code leaves the maximum as it was.
                    1 -> {
                        findViewById<SensitivityScaleView>(R.id.sensitiveView).setMax(31)
                    }
                    2 -> {
                        findViewById<SensitivityScaleView>(R.id.sensitiveView).setMax(15)
                    }
                    3 -> {
                        findViewById<SensitivityScaleView>(R.id.sensitiveView).setMax(3)
                    }
                }
                currentProgress = data[1].toFloat()
                findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgress(
                    data[1].toFloat())
                // Setting progress here goes through onProgressChanged with fromUser false, which
                // updates currentProgress as well.
                findViewById<SeekBar>(R.id.bar_sensitive_nbp2)?.progress = data[1].toInt()
                findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription(
                    getString(R.string.current_sensitivity) + data[1].toInt())
                findViewById<TextView>(R.id.tvProgress)?.text = data[1].toString()
                // From here on, writes from either control use the two-argument setKnock with this
                // type. For a reply of [2, 7], the maximum becomes 15, the level becomes 7 and
                // later writes send type 2.
                type = data[0].toInt()
            }
        }
        // Every reply is logged as two-digit hex bytes joined by commas, so [1, 31] logs as
        // "01,1f".
        Log.v("dzq","commandType:$commandType ,data:${data.joinToString(",") { String.format("%02x", it) }}")
    }


}
