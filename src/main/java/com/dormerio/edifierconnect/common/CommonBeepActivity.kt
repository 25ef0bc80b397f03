/*
 * Lets the user read and set the headset's alert level on a SensitivityScaleView slider, and shows
 * the product's images loaded with Glide. On create it resets the display to 0, wires the drag
 * listeners and queues a level query on SendMessageManageProxy. A reply of command type 5 moves
 * the slider to the reported level. When a drag ends, the level is either sent with setVoiceLevel
 * or, if twsOnline is not 3, snapped back. currentProgress is shared between the reply handler and
 * the drag-end listener, and holds the value to snap back to.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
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

class CommonBeepActivity : NewBaseActivity() {
    /**
     * skinValues 9 and 11 each get their own layout, and any other value falls back to the default
     * layout.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            9 -> R.layout.activity_beep_minions_v2
            11 -> R.layout.activity_beep_minions_nbp2
            else -> R.layout.activity_beep
        }
    }

    /**
     * Last level the device reported or the user sent. A rejected drag snaps back to this value. It
     * starts at 0 and changes after a level reply or a send.
     */
    private var currentProgress :Float = 0f

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        if (skinValue == SkinType.MINIONS_V2){
            titleBar.setTitleText(R.string.voice_level_setting)
        }else{
            titleBar.setTitleText(R.string.voice_level_setting)
        }
        // When the product's headsetType is 0 or 1, the tip is rewritten with a case-insensitive
        // replace. If the resource text does not contain "headphones", the tip is unchanged.
        var tipString=getString(R.string.set_the_headphone_alert_volume)
        DormerioApplication.getProductBean()?.let {
            if (it.headsetType == 1 || it.headsetType == 0) {
                tipString = getString(R.string.set_the_headphone_alert_volume).replace("headphones", "earbuds", true)
            }
        }
        findViewById<TextView>(R.id.beep_tip_tv).text=tipString
        DormerioApplication.getProductBean()?.let {  productBean->
            if (!productBean.twsImages.isNullOrEmpty()){
                Glide.with(findViewById<ImageView>(R.id.ivProductLeft))
                    .load(productBean.twsImages?.firstOrNull()?.leftHeadPhoneImageLink)
                    .placeholder(R.mipmap.placeholder_left)
                    .error(R.mipmap.placeholder_left)
                    .into(findViewById(R.id.ivProductLeft))
                Glide.with(findViewById<ImageView>(R.id.ivProductRight))
                    .load(productBean.twsImages?.firstOrNull()?.rightHeadPhoneImageLink)
                    .placeholder(R.mipmap.placeholder_right)
                    .error(R.mipmap.placeholder_right)
                    .into(findViewById(R.id.ivProductRight))
            }else{
                Glide.with(findViewById<ImageView>(R.id.ivProductCover))
                    .load(productBean.productImageLink)
                    .into(findViewById(R.id.ivProductCover))
            }
        }

        // The slider and both labels read 0 until the level reply reaches receiveDataFromService.
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription("${getString(R.string.current_volume)}0")
        findViewById<TextView>(R.id.tvProgress)?.text="0"
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgress(0f)
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgressChanging {
            // During a drag, both labels round the value up, so a position of 4.2 shows as 5.
            findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription("${getString(R.string.current_volume)}${ceil(it).toInt()}")
            findViewById<TextView>(R.id.tvProgress)?.text="${ceil(it).toInt()}"
        }
        findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgressChangeEnd {
            // Any twsOnline value other than 3 rejects the drag. Nothing is queued, and the slider
            // and labels return to currentProgress.
            if (DormerioApplication.twsOnline!= 3){
                // not allowed in this state: restore the last accepted level
                Z.showLongtimeToast(context,resources.getString(R.string.tws_tips))
                Log.v("dzq","重新设置进度：$currentProgress")
                findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgress(currentProgress )
                findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription("${getString(R.string.current_volume)}${ceil(currentProgress).toInt()}")
                findViewById<TextView>(R.id.tvProgress)?.text="${ceil(currentProgress).toInt()}"
                return@setProgressChangeEnd
            }
            // currentProgress is stored before the command is queued. A later rejected drag then
            // reverts to this value even if the device has not replied yet.
            currentProgress=it
            SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                CommandData.getInstance().setVoiceLevel(it.toInt())
            )
        }
        // The query is queued after the listeners are installed. Its answer arrives as command
        // type 5 in receiveDataFromService.
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().voiceLevel)
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        if (commandType == 5){
            // The level is the first byte of the reply, and any further bytes are ignored. It also
            // becomes the snap-back value for later rejected drags.
            currentProgress = data[0].toFloat()
            findViewById<SensitivityScaleView>(R.id.sensitiveView).setProgress(data[0].toFloat())
            findViewById<SensitivityScaleView>(R.id.sensitiveView).setDescription("${getString(R.string.current_volume)}${data[0].toInt()}")
            findViewById<TextView>(R.id.tvProgress)?.text="${data[0]}"
        }
        // Every reply is logged as comma-separated two-digit hex, whatever its type.
        Log.v("dzq",
            "commandType:$commandType ," +
                    "data:${data.joinToString(","){ "%02x".format(it) }}")

    }

    override fun bleStatus(status: BleConnectStatus) {
        // Only a disconnect closes the screen; other statuses are ignored.
        if (status == BleConnectStatus.BLE_DISCONNECT) finish()
    }
}
