/*
 * Shows an audio logo and an ambient light state for the connected product, and lets the user
 * toggle the light. receiveDataFromService takes byte payloads with a command type: type 104 picks
 * a logo from the first byte, while types 247 and 248 set the light icon, its label and, when two
 * alternate product images exist, the product picture. Clicks read the icon's selected flag as the
 * current state and send the opposite through sendData2Serivce.
 */
package com.dormerio.edifierconnect.speaker

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.utile.Z

class KeyAmbientLightFragment : NewBaseFragment() {

    private val TAG = "KeyAmbientLightFragment"

    /**
     * Dispatches on commandType; any type other than 104, 247 or 248 is ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            104 -> {
                Log.v("dzq", "骁龙声：${data.joinToString(" ") {"%02x".format(it)} }")

                // An empty payload leaves the logo unchanged, since the choice below reads
                // data[0].
                if (data.isEmpty()) return

                // Only the first byte chooses the logo: 1 shows qcm_logo, 4 hi_res_logo and 6
                // lhdc_logo.
                when (data[0].toInt()) {
                    1 -> {
                        view!!.findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.qcm_logo)
                    }
                    4 -> {
                        view!!.findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.hi_res_logo)
                    }
                    6 -> {
                        view!!.findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.lhdc_logo)
                    }
                    else -> {
                        // 未知类型，使用灰色标识
                        view!!.findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(
                            if (getAudioType() == 1)
                                R.mipmap.qcm_logo_grey
                            else
                                R.mipmap.hi_res_logo_grey
                        )
                    }
                }
            }
            247, 248 -> {
                Z.Log(TAG, "氛围灯光开关:${(data[0].toInt() and 0xff) == 1}")
                // Only a first byte of exactly 1 counts as on; 0, 2 or any other value shows the
                // off state.
                val isOn = data[0].toInt() == 1
                val product = DormerioApplication.productBean
                product?.let {
                    val otherImages = it.otherImages
                    otherImages?.let {
                        // The picture switches only when there are exactly two alternate images,
                        // index 0 when on and index 1 when off; the current drawable is the
                        // placeholder, so the old picture stays until the new one loads.
                        if(otherImages.size == 2){
                            if(isOn){
                                Glide.with(view!!.findViewById<ImageView>(R.id.product_iv))
                                    .load(otherImages[0].imgLink)
                                    .placeholder(
                                        view!!.findViewById<ImageView>(R.id.product_iv).drawable
                                    )
                                    .into(view!!.findViewById<ImageView>(R.id.product_iv))
                            }else{
                                Glide.with(view!!.findViewById<ImageView>(R.id.product_iv))
                                    .load(otherImages[1].imgLink)
                                    .placeholder(
                                        view!!.findViewById<ImageView>(R.id.product_iv).drawable
                                    )
                                    .into(view!!.findViewById<ImageView>(R.id.product_iv))
                            }
                        }
                    }
                }
                // The selected flag keeps the last reported state, and both click listeners read
                // it to decide what to send.
                view!!.findViewById<ImageView>(R.id.amb_light_iv).isSelected = isOn
                val statusText = view!!.findViewById<TextView>(R.id.amb_light_tv)
                statusText.text =
                    if (isOn) getString(R.string.ambient_light_on) else getString(R.string.ambient_light_off)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_key_amb_light, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sends commandData.led once, before the click listeners are attached.
        sendData2Serivce(commandData.led)
        view!!.findViewById<ImageView>(R.id.amb_light_iv).setOnClickListener {
            val isOn = view!!.findViewById<ImageView>(R.id.amb_light_iv).isSelected
            // Sends the inverse of the shown state, so a selected icon sends setLed(false); the
            // icon changes only when a 247 or 248 payload arrives.
            sendData2Serivce(commandData.setLed(!isOn))
        }

        val ambLightTextView = view!!.findViewById<TextView>(R.id.amb_light_tv)
        // The label toggles the light in the same way as the icon.
        ambLightTextView.setOnClickListener {
            val isOn = view!!.findViewById<ImageView>(R.id.amb_light_iv).isSelected
            sendData2Serivce(commandData.setLed(!isOn))
        }
    }
}
