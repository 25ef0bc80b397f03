/*
 * Lets the user switch sound pickup on or off and set its ambient light, either as a custom color
 * with brightness (mode 1) or as one of two presets (mode 2). On create it asks the device for the
 * pickup state. Replies arrive in receiveDataFromService, which updates pickUpOpen, the switch,
 * the light panel and the shared lightArrayIndex, currentLightIndex and colorArray fields. User
 * actions build commands from those fields plus the brightness bar's current progress and send
 * them. Leaving while pickup is open asks for confirmation, then sends a disable command before
 * finishing.
 */
package com.dormerio.edifierconnect.common

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.view.CircleTextView
import com.dormerio.edifierconnect.view.colorpicker.ActionMode
import com.dormerio.edifierconnect.view.colorpicker.ColorPickerView
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress
import com.dormerio.edifierconnect.view.colorpicker.listeners.ColorEnvelopeListener
import com.kyleduo.switchbutton.SwitchButton

class CommonSoundsPickUpActivity : NewBaseActivity() {
    /**
     * Set only from a 0x98/0x99 reply, never by the switch listener itself; both exit paths read
     * it to decide whether to confirm.
     */
    private var pickUpOpen = false
    override fun bleStatus(status: BleConnectStatus) {
        // Losing either the BLE or the A2DP link closes the screen.
        if (status === BleConnectStatus.BLE_DISCONNECT || status === BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }
    /**
     * Mode reported by the device: 1 means custom color, any other value means preset; defaults to
     * 1 until a reply arrives.
     */
    var currentLightIndex = 1
    /**
     * Three RGB bytes; each -1 is 0xFF, so the color starts as white until the device or the
     * picker supplies one.
     */
    var colorArray = byteArrayOf(-1, -1, -1)
    /**
     * First byte of light replies; the UI is refreshed only when it equals 1.
     */
    var lightArrayIndex = 1
    val TAG = "SoundsPickUpActivity"
    private val throttleFunction = ThrottleFunction()
    override fun onCreateActivity(savedInstanceState: Bundle?) {
        super.onCreateActivity(savedInstanceState)
        // The answer comes back as command 0x98 or 0x99 and sets the switch without firing its
        // listener.
        sendData2Serivce(commandData.querySoundPickupEnable())
        titleBar.setTitleText(R.string.sound_pickup_title)
        // Toggling sends the new state and shows or hides the light panel at once, but pickUpOpen
        // waits for the device reply.
        findViewById<SwitchButton>(R.id.sound_pickup_sw_btn)
            .setOnCheckedChangeListener { _, isChecked: Boolean ->
                sendData2Serivce(commandData.setSoundPickupEnable(isChecked))
                findViewById<LinearLayout>(R.id.pickup_light_llyt).visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        findViewById<ColorPickerView>(R.id.pickup_colorPickerView).actionMode = ActionMode.ALWAYS
        findViewById<ColorPickerView>(R.id.pickup_colorPickerView).setColorListener(
            ColorEnvelopeListener { envelope, fromUser ->
                if (fromUser) {
                    throttleFunction.throttledFunction {
                        val colorHex =  envelope.hexCode
                        // For example, "FF112233" gives four bytes, and the step below trims them
                        // to 11 22 33.
                        colorArray = MyUtils.HexStringToByteArray(colorHex)
                        // Drop the alpha byte when the hex code carries one
                        if (colorArray.size >= 4) {
                            colorArray = colorArray.copyOfRange(1, colorArray.size)
                        }
                        Log.i(TAG, "ColorEnvelopeListener: $colorHex")
                        findViewById<CircleTextView>(R.id.pickup_brightness_ctv).setColor(envelope.color)
                        val sendMessageManageProxy = SendMessageManageProxy.getInstance()
                        // Unlike the other senders, this one goes through the proxy's command
                        // queue; if getInstance returns null nothing is sent. The last reported
                        // array and mode indices are reused.
                        sendMessageManageProxy?.insertCommandIntoQueue(
                            commandData.setAmbientLightOfPickUp(
                                lightArrayIndex, currentLightIndex,
                                colorArray, findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress).getmCurrentProgress(), 255
                            )
                        )
                    }
                }
            }
        )



        // All five controls share one listener that tells them apart by view identity.
        findViewById<ImageView>(R.id.pickup_light_color_iv)?.setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.pickup_deep_color_iv)?.setOnClickListener(onClickListener)
        findViewById<Button>(R.id.pickup_type1_btn)?.setOnClickListener(onClickListener)
        findViewById<Button>(R.id.pickup_type2_btn)?.setOnClickListener(onClickListener)
        findViewById<Button>(R.id.pick_up_reset_btn)?.setOnClickListener(onClickListener)
        findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress)
            ?.setOnProgressChangeListener(onProgressChangeListener)
        // Back press follows the same rule as the title bar button: confirm and disable first if
        // pickup is open.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (pickUpOpen) {
                    showPromptDialog(resources.getString(R.string.sound_pickup_close),
                            getString(R.string.sound_pickup_close_tips)
                        ) { _ ->
                            sendData2Serivce(commandData.setSoundPickupEnable(false))
                            finish()
                        }
                } else {
                    finish()
                }
            }
        })
        // Same confirm-then-disable flow as the back callback, so both exits behave alike.
        titleBar.leftViewGroup.setOnClickListener {
            if (pickUpOpen) {
                showPromptDialog(resources.getString(R.string.sound_pickup_close),
                        getString(R.string.sound_pickup_close_tips)
                    ) { _ ->
                        sendData2Serivce(commandData.setSoundPickupEnable(false))
                        finish()
                    }
            } else {
                finish()
            }
        }

    }

    private val onProgressChangeListener =
        object :
            PaletteBrightnessProgress.OnProgressChangeListener {
            // Only updates the label while dragging, as the brightness string followed by the
            // number and "%", e.g. progress 40 appends "40%".
            override fun onProgressChange(progress: Int) {
                findViewById<TextView>(R.id.pickup_brightness_tv)?.text =
                    resources.getString(R.string.brightness) + progress + "%"
            }

            // One command per finished drag, carrying the current colorArray and the final
            // progress.
            override fun onProgressFinish(progress: Int) {
                sendData2Serivce(
                    commandData.setAmbientLightOfPickUp(
                        lightArrayIndex, currentLightIndex, colorArray,
                        progress, 255
                    )
                )
            }
        }

    /**
     * Each branch compares the clicked view with a fresh findViewById result; the first match
     * runs.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            // Preset byte 1 matches type 1 in changeLightType2, which highlights the light-color
            // views.
            findViewById<ImageView>(R.id.pickup_light_color_iv) -> {
                sendData2Serivce(
                    commandData.setAmbientLightOfPickUp(
                        lightArrayIndex, 2, byteArrayOf(1, 0, 0),
                        findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress).getmCurrentProgress(), 255
                    )
                )
            }

            // Preset byte 2 matches type 2 in changeLightType2, which highlights the deep-color
            // views.
            findViewById<ImageView>(R.id.pickup_deep_color_iv) -> {
                sendData2Serivce(
                    commandData.setAmbientLightOfPickUp(
                        1, 2, byteArrayOf(2, 0, 0),
                        findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress).getmCurrentProgress(), 255
                    )
                )
            }

            // Switches to mode 2 while keeping the last known color bytes.
            findViewById<Button>(R.id.pickup_type2_btn) -> {
                sendData2Serivce(
                    commandData.setAmbientLightOfPickUp(
                        1, 2,colorArray,
                        findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress).getmCurrentProgress(), 255
                    )
                )
            }

            findViewById<Button>(R.id.pick_up_reset_btn) -> {
                // After confirmation, the proxy's delay timer is cancelled before the reset
                // command for the current array and mode is sent.
                showPromptDialog(resources.getString(R.string.reset), resources.getString(R.string.reset_color_tip)) { _ ->
                    SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                    sendData2Serivce(
                        commandData.resetPickUpLight(
                            lightArrayIndex,
                            currentLightIndex
                        )
                    )
                }
            }

            // Switches to mode 1 with the last known color and current brightness.
            findViewById<Button>(R.id.pickup_type1_btn) -> {
                sendData2Serivce(
                    commandData.setAmbientLightOfPickUp(
                        1, 1,colorArray,
                        findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress).getmCurrentProgress(), 255
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun receiveDataFromService(data: ByteArray?, commandType: Int) {
        super.receiveDataFromService(data, commandType)
        when (commandType) {
            0x98, 0x99 -> {
                if (data == null) return
                // Byte 0 equal to 1 means open; any other value means closed.
                pickUpOpen = data[0].toInt() == 1
                findViewById<SwitchButton>(R.id.sound_pickup_sw_btn)
                    .setCheckedImmediatelyNoEvent(pickUpOpen)
                findViewById<LinearLayout>(R.id.pickup_light_llyt).visibility = if (pickUpOpen) View.VISIBLE else View.GONE
            }

            0x9A, 0x9C -> {
                if (data == null) return
                // At least ten bytes are needed because byte 9 (the preset type) is read below.
                if (data.size < 10) {
                    Z.showShortToast(this, getString(R.string.data_error))
                    return
                }
                // Layout here: byte 0 array, byte 1 mode, bytes 3 to 5 RGB, byte 6 brightness,
                // byte 9 preset type.
                lightArrayIndex = data[0].toInt()
                currentLightIndex = data[1].toInt()
                // Indices are stored for any array, but colors and views change only for array 1.
                if (data[0].toInt() == 1) {
                    colorArray = data.copyOfRange(3, 6)
                    if (currentLightIndex == 1) {
                        changeLightType1(data)
                    } else {
                        changeLightType2(data[9].toInt())
                    }
                }
            }

            0x9B -> {
                if (data == null) return
                // This reply is shorter: bytes 2 to 4 RGB and byte 5 brightness in mode 1, or byte
                // 2 as the preset type in mode 2.
                if (data.size < 6) {
                    Z.showShortToast(this, getString(R.string.data_error))
                    return
                }
                lightArrayIndex = data[0].toInt()
                currentLightIndex = data[1].toInt()
                if (data[0].toInt() == 1) {
                    // For example, data starting 1, 2, 1 selects mode 2 with the light preset
                    // highlighted.
                    if (data[1].toInt() == 1) changeLightType1FromDevice(data) else changeLightType2(data[2].toInt())
                }
            }

        }
    }

    private fun changeLightType1(data: ByteArray) {
        findViewById<View>(R.id.pickup_type1_view).visibility = View.VISIBLE
        findViewById<View>(R.id.pickup_type2_view).visibility = View.INVISIBLE
        findViewById<Button>(R.id.pickup_type1_btn).isSelected = true
        findViewById<Button>(R.id.pickup_type2_btn).isSelected = false

        try {
            // Brightness is read as a raw byte and used directly as the progress value.
            val progress = data[6]
            colorArray = data.copyOfRange(3, 6)
            // Prefixing "#" gives the string Color.parseColor expects; a malformed result throws
            // and is caught below, which leaves the views already switched to mode 1.
            val rgbHex = MyUtils.Bytes2HexString(colorArray)
            val color = "#$rgbHex"

            // Only this path moves the picker itself; the 0x9B path updates just the swatch and
            // brightness.
            findViewById<ColorPickerView>(R.id.pickup_colorPickerView).setInitialColor(Color.parseColor(color))
            findViewById<CircleTextView>(R.id.pickup_brightness_ctv).setColor(Color.parseColor(color))
            findViewById<TextView>(R.id.pickup_brightness_tv).text =
                resources.getString(R.string.brightness) + progress + "%"
            Log.i(TAG, "changeLightType1: rgbHex$rgbHex ")
            findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress).setmCurrentProgress(progress.toInt())
        } catch (e: Exception) {
            Log.e(TAG, "changeLightType1: ", e)
        }


    }

    /**
     * Same view switch as changeLightType1, but with the 0x9B offsets and without a try block, so
     * a bad color string propagates.
     */
    private fun changeLightType1FromDevice(data: ByteArray) {
        findViewById<View>(R.id.pickup_type1_view).visibility = View.VISIBLE
        findViewById<View>(R.id.pickup_type2_view).visibility = View.INVISIBLE
        findViewById<Button>(R.id.pickup_type1_btn).isSelected = true
        findViewById<Button>(R.id.pickup_type2_btn).isSelected = false
        val progress = data[5]
        colorArray = data.copyOfRange(2, 5)
        val rgbHex = MyUtils.Bytes2HexString(colorArray)
        val color = "#$rgbHex"
        findViewById<CircleTextView>(R.id.pickup_brightness_ctv).setColor(Color.parseColor(color))
        findViewById<TextView>(R.id.pickup_brightness_tv).text =
            resources.getString(R.string.brightness) + progress + "%"
        Log.i(TAG, "changeLightType1: rgbHex$rgbHex ")

        findViewById<PaletteBrightnessProgress>(R.id.pickup_brightness_progress).setmCurrentProgress(progress.toInt())
    }

    /**
     * A type other than 1 or 2 leaves both preset rows unselected.
     */
    private fun changeLightType2(type: Int) {
        Log.i(TAG, "changeLightType2: $type")
        findViewById<View>(R.id.pickup_type1_view).visibility = View.INVISIBLE
        findViewById<View>(R.id.pickup_type2_view).visibility = View.VISIBLE
        findViewById<Button>(R.id.pickup_type1_btn).isSelected = false
        findViewById<Button>(R.id.pickup_type2_btn).isSelected = true

        findViewById<ImageView>(R.id.pickup_light_color_iv).isSelected = type == 1
        findViewById<TextView>(R.id.pickup_light_color_tv).isSelected = type == 1

        findViewById<ImageView>(R.id.pickup_deep_color_iv).isSelected = type == 2
        findViewById<TextView>(R.id.pickup_deep_color_tv).isSelected = type == 2
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_sound_pick_up_commont
    }
}
