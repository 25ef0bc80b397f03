/*
 * Drives a screen for editing one ambient light's color and brightness and keeping a saved list of
 * custom colors for it. The light comes from the launching intent. Colors can come from the
 * picker, the brightness bar, a hex or R/G/B keyboard dialog, or a tap on a saved color. Every
 * edit goes through the same path: update the views and the adapter, then send a set command built
 * by commandData. Device reports for command types 0x6B and 0x72 flow back through
 * receiveDataFromService to refresh the views and the stored color row. The fields
 * lightArrayIndex, lightIndex, curColorHex and speedValue are shared by all these paths and feed
 * every command.
 */
package com.dormerio.edifierconnect.new_x

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.AmbientColorSetAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.database.AmbientColorBean
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.speaker.LightColorBean
import com.dormerio.edifierconnect.utile.ColorUtil
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KhKeyboardView
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.view.CircleTextView
import com.dormerio.edifierconnect.view.colorpicker.ActionMode
import com.dormerio.edifierconnect.view.colorpicker.ColorEnvelope
import com.dormerio.edifierconnect.view.colorpicker.ColorPickerView
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress
import com.dormerio.edifierconnect.view.colorpicker.listeners.ColorEnvelopeListener
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.library.DensityUtil
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Which command builder is used is chosen by lightArrayIndex. Values 1 and 4 use
 * setAmbientLightOfNew_x, which also takes speedValue, and every other value uses setAmbientLight.
 * The same rule picks the database row shape and whether OK is returned when the screen closes.
 */
class AmbientLightSettingActivity : NewBaseActivity() {
    val TAG = "AmbientLightSettingActi"

    /**
     * The NEW_X skin gets its own layout, and the same skin check picks between percent-only and
     * labelled brightness text throughout the class.
     */
    override fun getContentViewResId(): Int {
        return if (skinValue == SkinType.NEW_X) R.layout.activity_ambient_light_setting_nx else R.layout.activity_ambient_light_setting
    }

    /**
     * Starts from the intent extra in initViewData and is then overwritten by byte 0 of each
     * device report.
     */
    var lightArrayIndex = 0

    /**
     * Taken from the bean's index in initViewData, before the saved-color query runs, because that
     * query filters on it.
     */
    var lightIndex = 0

    private var isAllowAdd = false

    /**
     * Loaded from the bean's speed and passed unchanged into every setAmbientLightOfNew_x command
     * and progress cache entry.
     */
    var speedValue = 0

    /**
     * Reads the payload as byte 0 = light array index, byte 1 = light index, bytes 2..4 = RGB and
     * byte 5 = brightness. Only command types 0x6B and 0x72 are handled, and only 0x72 changes the
     * shown color and the database.
     */
    override fun receiveDataFromService(payload: ByteArray, commandType: Int) {
        if (commandType == 0x6B || commandType == 0x72) {
            // A one-byte payload is ignored, so every later index read needs at least six bytes.
            if (payload.size == 1)return
            isAllowAdd = true
            // The device's array index replaces the one from the intent, which changes which
            // command builder later sends will use.
            lightArrayIndex = payload[0].toInt()
            var tempLightIndex = payload[1]
            var brightness = payload[5]
            var isContainAmbientSetCommand = SendMessageManageProxy.getInstance().isContainAmbientSetCommand()
            Log.d(
                TAG,
                "receiveDataFromService lightArrayIndex:$lightArrayIndex,lightIndex:${tempLightIndex.toInt()},brightness:${brightness.toInt()},isContainAmbientSetCommand:$isContainAmbientSetCommand"
            )
            // The default color is the three bytes at offsets 2, 3 and 4 turned into one hex
            // string, for example bytes 0xFF 0x80 0x00 give the RGB value FF8000.
            var rgbHex =
                MyUtils.Bytes2HexString(payload.copyOfRange(2, 5))
            // For arrays 1 and 4, a 0x72 report instead carries `number` records of `count` (6)
            // bytes each, starting at byte 2. Each record holds the light index, R, G, B and
            // brightness. For example, record i = 2 starts at offset 12 of colorArray, so the
            // light index is at 12, the RGB at 13..15 and the brightness at 16.
            if ((lightArrayIndex == 1 || lightArrayIndex == 4) && commandType == 0x72 && payload.size > 3) {
                val colorArray = payload.copyOfRange(2, payload.size)
                for (i in 0 until number) {
                    // Takes the first record whose light index matches this report's light index,
                    // and that record's color and brightness replace the defaults.
                    if (tempLightIndex == colorArray[i * count]) {
                        rgbHex =
                            MyUtils.byteToHex(colorArray[i * count + 1]) +
                                    MyUtils.byteToHex(colorArray[i * count + 2]) +
                                    MyUtils.byteToHex(colorArray[i * count + 3])

                        brightness = colorArray[i * count + 4]
                        break
                    }
                }

            }

            // While the send queue still holds an ambient set command, the brightness text and bar
            // are not changed, so a device report does not move the bar away from the value the
            // user is still sending.
            if (!isContainAmbientSetCommand) {
                if (skinValue == SkinType.NEW_X) {
                    // For array 4, light index 2 has brightness disabled, so the text shows the
                    // disabled label instead of a percentage. This matches the disabled bar set up
                    // in initViewData.
                    if (lightArrayIndex == 4 && tempLightIndex.toInt() == 2) {
                        findViewById<TextView>(R.id.brightness_tv).text =
                            getString(R.string.brightness_disable)
                    } else {
                        findViewById<TextView>(R.id.brightness_tv).text =
                            brightness.toInt().toString() + "%"
                    }

                } else {
                    findViewById<TextView>(R.id.brightness_tv).text =
                        resources.getString(R.string.brightness) + brightness.toInt() + "%"
                }
                // Moves the bar to the reported brightness without going through the progress
                // listener path, so nothing is sent back to the device.
                findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).setmCurrentProgress(
                    brightness.toInt()
                )

            }

            // Only a 0x72 report is written to the database, and only when the adapter allows
            // selection, has a selected position and is not empty. It overwrites the row of the
            // selected saved color, keeping its id.
            if (commandType == 0x72 && colorSetAdapter.getIsAllowSelect() && colorSetAdapter.curPosition != -1 && colorSetAdapter.listSize != 0) {
                val colorBeanOriginDbId = colorSetAdapter.curColorBean.id
                val colorBeanDao = AppDatabase.getInstance(this).colorBeanDao
                // For arrays 1 and 4 the extra trailing argument 1 is passed, and other arrays use
                // the four-argument constructor.
                colorBeanDao.update(
                    if (lightArrayIndex == 1 || lightArrayIndex == 4)
                        AmbientColorBean(
                            colorBeanOriginDbId, rgbHex, tempLightIndex.toInt(), lightArrayIndex, 1
                        )
                    else
                        AmbientColorBean(
                            colorBeanOriginDbId, rgbHex, tempLightIndex.toInt(), lightArrayIndex
                        )
                )
                Log.w(TAG, "update dbId:$colorBeanOriginDbId ,rgbHex:$rgbHex")
            }
            // Only 0x72 reports change the shown color. A 0x6B report updates just the brightness.
            if (commandType == 0x72) {
                setViewColorData(rgbHex)
                colorSetAdapter.setCurColor(rgbHex)
            }
        }
    }

    /**
     * Closes the screen when either the BLE or the A2DP link reports a disconnect. Other statuses
     * are ignored.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG, "bleStatus:$status ---finish ")
            finish()
        }
    }

    /**
     * Wires up all the inputs. The adapter is created first because initViewData loads saved
     * colors into it, and initViewData must run before the picker gets lightArrayIndex so the
     * picker sees the value from the intent.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // colorSetAdapter is lateinit, so it must be assigned here before initViewData or any
        // listener reads it.
        colorSetAdapter = AmbientColorSetAdapter(this)
        findViewById<RecyclerView>(R.id.color_rv).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Adds 6 dp of space on the left and right of each saved-color item in the horizontal
        // list.
        findViewById<RecyclerView>(R.id.color_rv).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtil.dip2px(this@AmbientLightSettingActivity,6f)
                outRect.right = DensityUtil.dip2px(this@AmbientLightSettingActivity,6f)
            }
        })
        findViewById<RecyclerView>(R.id.color_rv).adapter = colorSetAdapter
        // Reads the intent, fills the views and starts the asynchronous load of saved colors.
        initViewData()

        // The hex field opens the keyboard in letter mode, and the R, G and B fields open it in
        // number mode.
        findViewById<EditText>(R.id.color_et).setOnClickListener {
            showKeyBoardDialog(false, findViewById<EditText>(R.id.color_et))
        }

        findViewById<EditText>(R.id.r_et).setOnClickListener {
            showKeyBoardDialog(true, findViewById<EditText>(R.id.r_et))
        }

        findViewById<EditText>(R.id.g_et).setOnClickListener {
            showKeyBoardDialog(true, findViewById<EditText>(R.id.g_et))
        }

        findViewById<EditText>(R.id.b_et).setOnClickListener {
            showKeyBoardDialog(true, findViewById<EditText>(R.id.b_et))
        }
        // The title bar menu opens the operations sheet in clear-all mode. Tapping an already
        // checked saved color opens it in single-delete mode instead.
        titleBar.rightViewGroup.setOnClickListener {
            showMoreOperateDialog(true)
        }

        // ActionMode.ALWAYS is set together with the array index so the picker reports colors
        // while it is being dragged.
        findViewById<ColorPickerView>(R.id.colorPickerView).setLightArrayIndex(lightArrayIndex)
        findViewById<ColorPickerView>(R.id.colorPickerView).actionMode = ActionMode.ALWAYS

        // Only user-made selections are handled. Marks isSetColor so closing the screen can report
        // RESULT_OK for arrays 1 and 4.
        findViewById<ColorPickerView>(R.id.colorPickerView).setColorListener(
            object : ColorEnvelopeListener {
                @SuppressLint("LogConditional")
                override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {

                    // Programmatic color changes from setInitialColor also reach this listener,
                    // and the fromUser check keeps them from echoing back to the device.
                    if (fromUser)
                    {
                        isDragingProgress = false
                        isSetColor = true
                        var colorHex = envelope.hexCode;
                        colorArray =
                            MyUtils.HexStringToByteArray(colorHex)

                        // drop the alpha byte when the picker reports ARGB
                        if (colorArray.size >= 4)
                            colorArray = colorArray.copyOfRange(1, colorArray.size)

                        Log.d(
                            TAG,
                            "ColorEnvelopeListener colorHex:$colorHex,colorArray_size:${colorArray.size},fromUser:$fromUser,lightIndex:$lightIndex"
                        )
                        // The picker's color becomes the current color of the adapter. Passing
                        // true to setViewColorData skips setInitialColor, so the picker being
                        // dragged is not moved again.
                        val rgbHex = MyUtils.Bytes2HexString(colorArray)
                        colorSetAdapter.selectAllSelect(rgbHex)
                        setViewColorData(rgbHex, true)

                        // Array 4 sends straight through DormerioApplication.bindService.sendData.
                        // Array 1 uses sendData2Serivce with the same New_x command, and the other
                        // arrays send setAmbientLight without speed.
                        if (lightArrayIndex == 4) {
                            DormerioApplication.bindService.sendData(
                                commandData.setAmbientLightOfNew_x(
                                    lightArrayIndex,
                                    lightIndex,
                                    colorArray,
                                    findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                                    speedValue
                                )
                            )
                        } else if (lightArrayIndex == 1) {
                            sendData2Serivce(
                                commandData.setAmbientLightOfNew_x(
                                    lightArrayIndex,
                                    lightIndex,
                                    colorArray,
                                    findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                                    speedValue
                                )
                            )
                        } else {

                            sendData2Serivce(
                                commandData.setAmbientLight(
                                    lightArrayIndex,
                                    lightIndex,
                                    colorArray,
                                    findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress()
                                )
                            )


                        }

                    }
                }
            })

        // Any touch on the picker first closes the keyboard dialog and applies whatever hex is in
        // the color field, so a half-typed entry is not lost.
        findViewById<ColorPickerView>(R.id.colorPickerView).setOnDragListener { event ->
            if (popupWindowIsShow) {
                popWindow?.dismiss()
                setColorDataToDevice(findViewById<EditText>(R.id.color_et).text.toString())
            }
            Log.d(TAG, "setOnDragListener lightIndex:$lightIndex")
            // DOWN cancels the proxy's delay timer. For array 2 only, UP and MOVE each post a send
            // 300 ms later using the latest colorArray.
            when (event) {
                MotionEvent.ACTION_DOWN ->
                    SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                // Each posted runnable clears the send queue first, so only the newest color goes
                // out. The cache entry is flagged true here to mark the end of a drag.
                MotionEvent.ACTION_UP -> {
                    Log.w(TAG, "setOnDragListener ACTION_UP")
                    mHandler.postDelayed({
                        // Only array 2 is handled on UP. For the other arrays the picker's color
                        // listener has already sent during the drag.
                        if (lightArrayIndex == 2) {
                            SendMessageManageProxy.getInstance().clearSendCommandQueue()

                            sendData2Serivce(
                                commandData.setAmbientLight(
                                    lightArrayIndex,
                                    lightIndex,
                                    colorArray,
                                    findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress()
                                )
                            )

                            MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
                                lightArrayIndex,
                                lightIndex,
                                colorArray,
                                findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                                speedValue,
                                true
                            )
                        }
                    }, 300)

                }
                // Each MOVE posts its own delayed runnable. Those sends are cached with the flag
                // false, meaning the drag is still going on.
                MotionEvent.ACTION_MOVE -> {
                    Log.w(TAG, "setOnDragListener ACTION_MOVE")
                    if (lightArrayIndex == 2) {
                        // The runnable reads colorArray and the brightness when it runs, 300 ms
                        // later, not when the event arrived.
                        mHandler.postDelayed({
                            SendMessageManageProxy.getInstance().clearSendCommandQueue()
                            sendData2Serivce(
                                commandData.setAmbientLight(
                                    lightArrayIndex,
                                    lightIndex,
                                    colorArray,
                                    findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress()
                                )
                            )

                            MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
                                lightArrayIndex,
                                lightIndex,
                                colorArray,
                                findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                                speedValue,
                                false
                            )
                        }, 300)
                    }


                }

            }
        }

        // Brightness changes resend the current color, curColorHex, with the new brightness.
        // Progress sends are also recorded in MemoryCacheManager, flagged false while moving and
        // true on finish.
        findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).setOnProgressChangeListener(
            object : PaletteBrightnessProgress.OnProgressChangeListener {
                // The text is updated on every change, but sending may be skipped for arrays 1 and
                // 4.
                override fun onProgressChange(progressValue: Int) {
                    isDragingProgress = true
                    var lightCmd =
                        commandData.setAmbientLight(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(curColorHex),
                            progressValue
                        )
                    if (skinValue == SkinType.NEW_X) {
                        findViewById<TextView>(R.id.brightness_tv).text =
                            progressValue.toString() + "%"
                    } else {
                        findViewById<TextView>(R.id.brightness_tv).text =
                            resources.getString(R.string.brightness) + progressValue + "%"
                    }
                    // Arrays 1 and 4 switch to the New_x command, which includes speedValue.
                    if (lightArrayIndex == 1 || lightArrayIndex == 4) {
                        lightCmd = commandData.setAmbientLightOfNew_x(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(curColorHex),
                            progressValue,
                            speedValue
                        )
                        // For arrays 1 and 4, an intermediate value is only cached and sent when
                        // its decimal text contains a 0. For example, 30 and 100 are sent but 35
                        // and 5 are not. onProgressFinish always sends the final value.
                        if (!progressValue.toString()
                                .contains("0")
                        ) return
                    }

                    // The cache entry is flagged false because the bar is still moving.
                    MemoryCacheManager.getInstance()
                        .addDataToSendCommandListOfAmbProgress(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(curColorHex),
                            progressValue,
                            speedValue,
                            false
                        )

                    sendData2Serivce(lightCmd)

                }

                // Sends the final brightness with no filtering and flags the cache entry true.
                override fun onProgressFinish(progressValue: Int) {
                    Log.v(TAG, "onProgressFinish progress:$progressValue")
                    var lightCmd =
                        commandData.setAmbientLight(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(curColorHex),
                            progressValue
                        )
                    if (lightArrayIndex == 1 || lightArrayIndex == 4) {
                        lightCmd = commandData.setAmbientLightOfNew_x(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(curColorHex),
                            progressValue,
                            speedValue
                        )
                    }

                    // The flag true marks this as the settled brightness value.
                    MemoryCacheManager.getInstance()
                        .addDataToSendCommandListOfAmbProgress(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(curColorHex),
                            progressValue,
                            speedValue,
                            true
                        )

                    // The delay timer is cancelled before the send, the same as for picker DOWN,
                    // saved-color taps and keyboard entry.
                    SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                    sendData2Serivce(lightCmd)

                }

            })

        // Saves the current color as a new saved color. It first sends the color, then inserts a
        // database row, then adds an adapter item that carries the returned row id, so later
        // updates and deletes hit that row.
        findViewById<ImageView>(R.id.add_color_iv).setOnClickListener {
            isDragingProgress = false
            if (lightArrayIndex == 1 || lightArrayIndex == 4) {
                sendData2Serivce(
                    commandData.setAmbientLightOfNew_x(
                        lightArrayIndex,
                        lightIndex,
                        MyUtils.HexStringToByteArray(curColorHex),
                        findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                        speedValue
                    )
                )
            } else {
                sendData2Serivce(
                    commandData.setAmbientLight(
                        lightArrayIndex,
                        lightIndex,
                        MyUtils.HexStringToByteArray(curColorHex),
                        findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress()
                    )
                )
            }
            // The last argument is 0 for arrays 1 and 4 and 1 otherwise. Note that the first three
            // arguments are in a different order from the id-taking constructor used below and in
            // receiveDataFromService.
            val beanDao = AppDatabase.getInstance(this).colorBeanDao
            val colorBean = AmbientColorBean(
                curColorHex, lightArrayIndex, lightIndex, if (
                    lightArrayIndex == 1 || lightArrayIndex == 4
                )0 else 1)
            // Only the first id returned by insert is used.
            val longs = beanDao.insert(colorBean)

            val rowId = longs[0].toInt()
            Log.w(
                TAG,
                "insert rowId:$rowId,curColorHex:$curColorHex,lightIndex:$lightIndex,lightArrayIndex:$lightArrayIndex"
            )

            // The adapter gets its own bean built with the database id, so curColorBean.id matches
            // the stored row.
            colorSetAdapter.addNewColorBean(
                 AmbientColorBean(rowId, curColorHex, lightIndex, lightArrayIndex)
            )


            // Scrolls to the adapter's current position after adding, which presumably points at
            // the new item.
            findViewById<RecyclerView>(R.id.color_rv).smoothScrollToPosition(colorSetAdapter.curPosition)
        }

        // Tapping a saved color that is already checked opens the delete sheet. Tapping any other
        // one shows its color and sends it with the current brightness.
        colorSetAdapter.setOnItemClickListener { checked, colorBean ->
            isDragingProgress = false
            // In this case the false argument makes the sheet delete only the current item.
            if (checked) {
                showMoreOperateDialog(false)
            } else {
                SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                setViewColorData(colorBean.colorHex)
                if (lightArrayIndex == 1 || lightArrayIndex == 4) {
                    sendData2Serivce(
                        commandData.setAmbientLightOfNew_x(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(colorBean.colorHex),
                            findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                            speedValue
                        )
                    )
                } else {
                    sendData2Serivce(
                        commandData.setAmbientLight(
                            lightArrayIndex,
                            lightIndex,
                            MyUtils.HexStringToByteArray(colorBean.colorHex),
                            findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress()
                        )
                    )
                }
            }
        }

        // For these three device type UUIDs, the brightness bar cannot go below 5.
        val deviceType = DormerioApplication.DEVICE_TYPE

        // If DEVICE_TYPE is null, the bar keeps its default minimum.
        if (deviceType != null) {
            if (deviceType.toString() == "00008e00-0000-1000-8000-00805f9b34fb" || deviceType.toString()
                == "0000bf00-0000-1000-8000-00805f9b34fb" || deviceType.toString()
                == "00002a00-0000-1000-8000-00805f9b34fb"
            ) {
                findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).setmMinProgress(5)
            }

        }

        // When the send-queue LiveData emits true, isDragingProgress is cleared one second later.
        // Emissions of false are ignored.
        LiveDataManager.getLiveDataOfSendCommandQueue().observe(this, Observer {
            Log.v(TAG, "LiveDataOfSendCommandQueueit:$it")
            if (it) {
                mHandler.postDelayed({
                    isDragingProgress = false
                }, 1000)

            }
        })

    }

    /**
     * isClearAll picks between clearing every saved color for this light and deleting only the
     * current one. The reset action is the same in both modes.
     */
    private fun showMoreOperateDialog(
        isClearAll: Boolean = false,
    ) {
        // Any open keyboard dialog is closed first, and the typed hex is applied.
        if (popupWindowIsShow) {
            popWindow?.dismiss()
            setColorDataToDevice(findViewById<EditText>(R.id.color_et).text.toString())
        }
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object :
                CustomBottomPopupView(this@AmbientLightSettingActivity) {

                override fun getImplLayoutId(): Int {
                    return if (skinValue == SkinType.NEW_X) R.layout.dialog_amb_color_more_operate_nx else R.layout.dialog_ambient_color_more_operate
                }

                override fun onCreate() {
                    if (skinValue == SkinType.NEW_X) {
                        findViewById<TextView>(R.id.title_tv).typeface =
                            if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD;
                    }
                    // The same button is labelled and confirmed as either clear all or delete,
                    // depending on isClearAll.
                    findViewById<TextView>(R.id.delete_tv).text = getString(
                        if (isClearAll)
                            R.string.clear_all else R.string.delete
                    )

                    findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
                        dismiss()
                    }

                    //reset
                    findViewById<View>(R.id.reset_tv).setOnClickListener {
                        // The reset command is only sent after the user confirms. The sheet itself
                        // is dismissed right after the prompt is shown, not after confirmation.
                        showPromptDialog(
                            resources.getString(R.string.reset),
                            resources.getString(R.string.reset_color_tip)
                        ) {
                            SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                            sendData2Serivce(
                                commandData.resetAmbientLight(
                                    lightArrayIndex,
                                    lightIndex
                                )
                            )
                        }
                        dismiss()
                    }

                    // Clear all removes the adapter data and every database row for this array
                    // index and light index, then sends a reset. A single delete removes the
                    // current row and shows the next current color.
                    findViewById<View>(R.id.delete_tv).setOnClickListener {
                        showPromptDialog(
                            resources.getString(
                                if (isClearAll)
                                    R.string.clear_all else R.string.delete
                            ),
                            if (isClearAll)
                                resources.getString(R.string.clear_all_tip)
                            else
                                resources.getString(R.string.delete_tip) + resources.getString(R.string.current_color)
                        ) {
                            SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                            // The early return skips the single-delete path below.
                            if (isClearAll) {
                                colorSetAdapter.removeAllData()
                                AppDatabase.getInstance(this@AmbientLightSettingActivity)
                                    .colorBeanDao
                                    .deleteByLightIndex(lightArrayIndex, lightIndex)

                                sendData2Serivce(
                                    commandData.resetAmbientLight(
                                        lightArrayIndex,
                                        lightIndex
                                    )
                                )

                                return@showPromptDialog
                            }

                            // Deletes whatever bean the adapter reports as current before removal.
                            // The return value is only logged.
                            val delete = AppDatabase.getInstance(this@AmbientLightSettingActivity)
                                .colorBeanDao
                                .delete(colorSetAdapter.curColorBean)
                            Log.i(
                                TAG,
                                "deleteEq selectP:${colorSetAdapter.curPosition},rowId_delete:${delete},curBean:${colorSetAdapter.curColorBean}"
                            )

                            // After removal the adapter decides the new current item. If the list
                            // becomes empty, nothing else is shown or sent.
                            colorSetAdapter.removeData(colorSetAdapter.curPosition)
                            // Stopping here keeps curColorBean from being read when the list is
                            // empty.
                            if (colorSetAdapter.listSize == 0) return@showPromptDialog
                            setViewColorData(colorSetAdapter.curColorBean.colorHex)

                            // Sends the new current color 200 ms later. It reads curColorBean and
                            // the brightness when it runs, not at deletion time.
                            mHandler.postDelayed({
                                if (lightArrayIndex == 1 || lightArrayIndex == 4) {

                                    sendData2Serivce(
                                        commandData.setAmbientLightOfNew_x(
                                            lightArrayIndex,
                                            lightIndex,
                                            MyUtils.HexStringToByteArray(colorSetAdapter.curColorBean.colorHex),
                                            this@AmbientLightSettingActivity.findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                                            speedValue
                                        )
                                    )
                                } else {
                                    sendData2Serivce(
                                        commandData.setAmbientLight(
                                            lightArrayIndex,
                                            lightIndex,
                                            MyUtils.HexStringToByteArray(colorSetAdapter.curColorBean.colorHex),
                                            this@AmbientLightSettingActivity.findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress()
                                        )
                                    )

                                }
                            }, 200)
                        }
                        dismiss()
                    }


                }
            }).show()
    }


    var colorBeanList: List<LightColorBean> = ArrayList()

    /**
     * Requires the intent to carry a LightColorBean under COLOR_SET_BEAN, because the cast throws
     * otherwise. The array index defaults to 0.
     */
    private fun initViewData() {
        lightArrayIndex = intent.getIntExtra(ConstantUtil.COLOR_ARRAY_INDEX, 0)
        // The bean supplies speed, title, brightness, starting color and light index.
        var bean = intent.getSerializableExtra(ConstantUtil.COLOR_SET_BEAN) as LightColorBean
        speedValue = bean.speed
        titleBar.setTitleText(bean.name)
        titleBar.setRightImage(if (skinValue == SkinType.NEW_X) R.mipmap.menu_more_nx else R.mipmap.menu_more_m25)
        if (skinValue == SkinType.NEW_X) {
            findViewById<TextView>(R.id.brightness_tv).text = bean.brightness.toString() + "%"
        } else {
            findViewById<TextView>(R.id.brightness_tv).text =
                resources.getString(R.string.brightness) + bean.brightness + "%"
        }

        findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).setmCurrentProgress(
            bean.brightness
        )
        // The hex is uppercased both for display and for the adapter's match, so both compare in
        // the same case.
        setViewColorData(bean.colorHex.uppercase())
        // lightIndex must be set before loadMusicInfoData, which queries by it.
        lightIndex = bean.index
        loadMusicInfoData(bean.colorHex.uppercase())
        Log.w(TAG, "initViewData lightIndex:$lightIndex")
        // Array 2 enables brightness only for light indices 1 and 3. Array 4 disables it only for
        // light index 2, and all other cases keep the bar enabled.
        if (lightArrayIndex == 2) {
            findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).setEnable(
                if (lightIndex == 1 || lightIndex == 3) true else false
            )
            if (lightIndex != 1 && lightIndex != 3) {
                findViewById<TextView>(R.id.brightness_tv).text =
                    getString(R.string.brightness_disable)
            }

        } else if (lightArrayIndex == 4) {

            findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).setEnable(
                if (lightIndex == 2) false else true
            )
            if (lightIndex == 2) {
                findViewById<TextView>(R.id.brightness_tv).text =
                    getString(R.string.brightness_disable)
            }

        }
        // `number` is the record count read from 0x72 reports: 7 for arrays 1 and 3, 12 for array
        // 4 and 6 otherwise. Each record is `count` bytes long.
        number = if (lightArrayIndex == 1 || lightArrayIndex == 3) {
            7
        } else if (lightArrayIndex == 4) {
            12
        } else {
            6
        }

    }

    /**
     * Queries saved colors for this array and light index on a new thread, logs the size, then
     * hands the list and the starting color to the adapter on the main thread.
     */
    private fun loadMusicInfoData(colorHex: String) {
        Observable
            .just(AppDatabase.getInstance(this))

            .map {
                it.colorBeanDao.queryColorBeanByType(
                    lightArrayIndex, lightIndex
                )
            }
            .doOnNext {

                if (it.size == 0) {
                    Log.e(
                        TAG,
                        "本地自定义颜色列表数据为空! , lightArrayIndex:$lightArrayIndex,lightIndex:$lightIndex colorHex:$colorHex"
                    )
                } else {
                    Log.d(
                        TAG,
                        "本地自定义颜色列表数据 size :" + it.size + " , lightArrayIndex:$lightArrayIndex,lightIndex:$lightIndex" + ",listData:" + it
                    )
                }


            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(
                disposable
            ) {
                // The subscription is tied to the activity's disposable, so the adapter update
                // belongs to the activity's own lifetime.
                colorSetAdapter.setColorBeanList(it, colorHex)
            }
    }

    /**
     * The bottom keyboard dialog is created once per showing. It is rebuilt only after it has been
     * dismissed, because popupWindowIsShow gates its creation.
     */
    private var popWindow: Dialog? = null

    /**
     * Set only when the dialog is created, and reused to switch modes while it stays open.
     */
    private lateinit var keyboardView: KhKeyboardView

    /**
     * Re-registered each time the keyboard opens, replacing the previous listener. When the field
     * gains focus it is highlighted again and the keyboard is reopened.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setOnFocusChangeListener(isShowNum: Boolean = false, editText: EditText) {
        editText.setOnFocusChangeListener { view, b ->
            Log.v(TAG, "setOnFocusChangeListener hasFocus:$b , v_id:${view.id}")
            if (b) {
                setEditTextSelectBg(editText)
                isKeyboardViewFoucus = true
                showKeyBoardDialog(isShowNum, editText)
            }
        }
    }

    /**
     * The last color shown by setViewColorData. Brightness commands and new saved colors use it.
     */
    private var curColorHex: String = ""

    /**
     * When true, the back key does not finish the screen. It is set on field focus and cleared
     * when the dialog is dismissed.
     */
    private var isKeyboardViewFoucus = false

    /**
     * Each EditText gets only one TextWatcher, however many times the keyboard is opened for it.
     */
    private val watchedEditTexts = HashSet<EditText>()

    /**
     * If no dialog is showing, builds a new one with the given mode. If one is already open, it
     * only switches mode: letters for the hex field and numbers for the R, G and B fields.
     */
    private fun showKeyBoardDialog(isShowNum: Boolean = false, editText: EditText) {
        isDragingProgress = false
        Log.d(TAG, "showKeyBoardDialog isShowNum:$isShowNum,view:${editText.text}")
        setEditTextSelectBg(editText)
        val inflater = LayoutInflater.from(this)
        val popupView =
            inflater.inflate(
                if (skinValue == SkinType.NEW_X) {
                    R.layout.keyboard_key_board_popu_nx
                } else {
                    R.layout.keyboard_key_board_popu
                }, null
            )
        // The dismiss listener set below is the only place popupWindowIsShow goes back to false,
        // which allows a new dialog to be built.
        if (!popupWindowIsShow) {
            popWindow = Dialog(this, R.style.keyboard_popupAnimation)
            popWindow?.setContentView(popupView)

            popWindow?.window?.let {
                it.setWindowAnimations(R.style.keyboard_popupAnimation)  //设置窗口弹出动画
                it.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)  //设置对话框位置（居中或靠边等）
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            // On dismiss, clears focus and the row highlights and resets both flags, so the next
            // tap rebuilds the dialog.
            popWindow?.setOnDismissListener {
                if (contentView != null && contentView.isFocused) {
                    contentView.clearFocus()
                }
                isKeyboardViewFoucus = false
                popupWindowIsShow = false
                findViewById<LinearLayout>(R.id.color_llyt).isSelected = false
                findViewById<LinearLayout>(R.id.r_llyt).isSelected = false
                findViewById<LinearLayout>(R.id.g_llyt).isSelected = false
                findViewById<LinearLayout>(R.id.b_llyt).isSelected = false

                findViewById<EditText>(R.id.color_et).clearFocus()
                findViewById<LinearLayout>(R.id.r_llyt).clearFocus()
                findViewById<LinearLayout>(R.id.g_llyt).clearFocus()
                findViewById<LinearLayout>(R.id.b_llyt).clearFocus()
            }
            // A new KhKeyboardView is bound to the newly inflated view only here. In the
            // open-dialog branch below, popupView is inflated but not used.
            keyboardView = KhKeyboardView(this, popupView, isShowNum)
        } else {
            // The choice is made by which field was tapped, not by the isShowNum argument.
            if (editText == findViewById<View>(R.id.color_et)) {
                keyboardView.setShowNumber(false)

            } else {
                keyboardView.setShowNumber(true)
            }


        }

        // Shows the keyboard for this field, then registers the focus listener.
        showCustomKeyBoard(editText)
        setOnFocusChangeListener(isShowNum, editText)
    }

    /**
     * Clears all four row highlights, then selects one. Any EditText other than the hex, R and G
     * fields highlights the B row.
     */
    private fun setEditTextSelectBg(editText: EditText) {

        findViewById<LinearLayout>(R.id.color_llyt).isSelected = false
        findViewById<LinearLayout>(R.id.r_llyt).isSelected = false
        findViewById<LinearLayout>(R.id.g_llyt).isSelected = false
        findViewById<LinearLayout>(R.id.b_llyt).isSelected = false

        // The row layouts are highlighted rather than the EditTexts themselves.
        if (editText.id == R.id.color_et) {
            findViewById<LinearLayout>(R.id.color_llyt).isSelected = true
        } else if (editText.id == R.id.r_et) {
            findViewById<LinearLayout>(R.id.r_llyt).isSelected = true
        } else if (editText.id == R.id.g_et) {
            findViewById<LinearLayout>(R.id.g_llyt).isSelected = true
        } else {
            findViewById<LinearLayout>(R.id.b_llyt).isSelected = true
        }

    }

    /**
     * Set when the dialog is shown and cleared only by its dismiss listener. The picker, the
     * operations sheet and the TextWatcher all check it.
     */
    private var popupWindowIsShow = false

    /**
     * Focuses the field without the system keyboard, shows the dialog if it is not already
     * showing, and routes key results and text changes to setColorDataToDevice.
     */
    private fun showCustomKeyBoard(editText: EditText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setShowSoftInputOnFocus(false)//屏蔽原生软键盘
        popWindow?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )//窗口外的触摸事件传递给下层窗口

        // The dialog is only shown once, and later calls just retarget the keyboard.
        if (!popupWindowIsShow) {
            popupWindowIsShow = true
            popWindow?.show()
        }
        Log.i(TAG, "showCustomKeyBoard: " + editText.text)
        keyboardView.showKeyboard(editText)
        // Called when a keyboard entry is confirmed. The callback is replaced each time the
        // keyboard is opened, so it always refers to the latest field.
        keyboardView.setOnKeyBoardSelectResultCallable { it ->
            Log.i(TAG, "setOnKeyBoardSelectResultCallable it:$it,it.length: ${it.length}")
            // Built before the branch from the three fields as they are, so all three must parse
            // as integers.
            val hex = ColorUtil.rgb2Hex(
                findViewById<EditText>(R.id.r_et).text.toString().toInt(),
                findViewById<EditText>(R.id.g_et).text.toString().toInt(),
                findViewById<EditText>(R.id.b_et).text.toString().toInt()
            )
            when (editText.id) {
                findViewById<EditText>(R.id.color_et).id -> {
                    setColorDataToDevice(it)
                }
                // For R, G or B, values above 255 are rejected and the dialog stays open. For
                // example, typing 300 returns before anything is sent.
                findViewById<EditText>(R.id.r_et).id -> {
                    if (it.toInt() > 0xFF) {
                        return@setOnKeyBoardSelectResultCallable
                    }
                    setColorDataToDevice(hex)

                }
                findViewById<EditText>(R.id.g_et).id -> {
                    if (it.toInt() > 0xFF) {
                        return@setOnKeyBoardSelectResultCallable
                    }
                    setColorDataToDevice(hex)

                }
                findViewById<EditText>(R.id.b_et).id -> {
                    if (it.toInt() > 0xFF) {
                        return@setOnKeyBoardSelectResultCallable
                    }
                    setColorDataToDevice(hex)

                }
            }
            // Moves the cursor to one place before the end, then closes the dialog.
            editText.setSelection(editText.text.length - 1)
            popWindow?.dismiss()
        }

        // Live edits to the R, G or B fields send a color while the dialog is open. If any of the
        // three fields does not parse, nothing is sent.
        if (watchedEditTexts.add(editText)) editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (popupWindowIsShow && (editText == findViewById<View>(R.id.r_et) || editText == findViewById<View>(
                        R.id.g_et
                    ) ||
                            editText == findViewById<View>(R.id.b_et))
                ) {
                    // The ?: return exits afterTextChanged as soon as any component field is empty
                    // or not a number.
                    val colorHex = ColorUtil.rgb2Hex(
                        findViewById<EditText>(R.id.r_et).text.toString().toIntOrNull() ?: return,
                        findViewById<EditText>(R.id.g_et).text.toString().toIntOrNull() ?: return,
                        findViewById<EditText>(R.id.b_et).text.toString().toIntOrNull() ?: return
                    )
                    // isKeyChange=true keeps the R, G and B fields from being rewritten. Rewriting
                    // them would fire this watcher again.
                    setColorDataToDevice(colorHex, true)
                }
            }
        })


    }

    /**
     * Pads the hex to six digits, updates the views and the adapter, then sends the color with the
     * bar's current brightness.
     */
    private fun setColorDataToDevice(hex: String, isKeyChange: Boolean = false) {
        isDragingProgress = false
        // Short values are left-padded with zeros. For example, "A3F" becomes "000A3F". Values of
        // six or more characters are passed through unchanged.
        val colorHex = if (hex.length < 6) {
            when (hex.length) {
                5 -> "0$hex"
                4 -> "00$hex"
                3 -> "000$hex"
                2 -> "0000$hex"
                1 -> "00000$hex"
                else -> "000000"
            }
        } else {
            hex
        }
        Log.v(TAG, "setColorDataToDevice colorHex:$hex,it:$colorHex")
        // Array 2 only changes the selected saved color. Other arrays go through selectAllSelect.
        if (lightArrayIndex == 2) {
            colorSetAdapter.setCurColor(colorHex)
        } else {
            colorSetAdapter.selectAllSelect(colorHex)
        }
        // For an edit typed into R, G or B, only the hex field, the picker and the preview circle
        // are refreshed, so the fields being typed in are left alone.
        if (isKeyChange) {
            findViewById<EditText>(R.id.color_et).setText(colorHex)
            findViewById<ColorPickerView>(R.id.colorPickerView).setInitialColor(
                Color.parseColor(
                    "#FF" + colorHex
                )
            )
            findViewById<CircleTextView>(R.id.brightness_ctv).setColor(
                Color.parseColor(
                    "#FF" + colorHex
                )
            )
        } else {
            setViewColorData(colorHex)
        }

        // The pending delay timer is cancelled before this direct send.
        SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
        if (lightArrayIndex == 1 || lightArrayIndex == 4) {
            sendData2Serivce(
                commandData.setAmbientLightOfNew_x(
                    lightArrayIndex,
                    lightIndex,
                    MyUtils.HexStringToByteArray(colorHex),
                    findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress(),
                    speedValue
                )
            )
        } else {
            sendData2Serivce(
                commandData.setAmbientLight(
                    lightArrayIndex,
                    lightIndex,
                    MyUtils.HexStringToByteArray(colorHex),
                    findViewById<PaletteBrightnessProgress>(R.id.brightness_progress).getmCurrentProgress()
                )
            )
        }

    }

    /**
     * Needs at least six hex digits. It splits them into R, G and B pairs, writes each converted
     * pair and the full hex into the fields, and colors the picker and the preview as opaque.
     */
    @SuppressLint("LogConditional")
    fun setViewColorData(colorHex: String?, isDraging: Boolean = false) {
        // Null or empty input is ignored and leaves curColorHex unchanged.
        if (colorHex.isNullOrEmpty()) return
        curColorHex = colorHex
        // For example, "FF8000" splits into the pairs "FF", "80" and "00".
        val rHex = colorHex.substring(0, 2)
        val gHex = colorHex.substring(2, 4)
        val bHex = colorHex.substring(4, 6)
        Log.v(TAG, "setViewColorData rHex:$rHex,gHex:$gHex,bHex:$bHex ,curColorHex:$curColorHex")
        findViewById<EditText>(R.id.r_et).setText(
            MyUtils.hexStringToAlgorism(
                rHex
            ).toString()
        )
        findViewById<EditText>(R.id.g_et).setText(MyUtils.hexStringToAlgorism(gHex).toString())
        findViewById<EditText>(R.id.b_et).setText(MyUtils.hexStringToAlgorism(bHex).toString())
        findViewById<EditText>(R.id.color_et).setText(colorHex)
        // During a drag the picker is not reset to the color it is itself reporting.
        if (!isDraging) {
            findViewById<ColorPickerView>(R.id.colorPickerView).setInitialColor(
                Color.parseColor(
                    "#FF" + colorHex
                )
            )
        }
        // The preview circle is always updated. "#FF" adds full alpha in front of the six RGB
        // digits.
        findViewById<CircleTextView>(R.id.brightness_ctv).setColor(
            Color.parseColor(
                "#FF" + colorHex
            )
        )
    }

    /**
     * The first back press finishes the screen unless the keyboard dialog holds focus. Arrays 1
     * and 4 return RESULT_OK if the user picked a color on the picker.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            Log.w(TAG, "onKeyDown KEYCODE_BACK isKeyboardViewFoucus:$isKeyboardViewFoucus")
            // While the keyboard is up, back is left for the dialog and the activity stays open.
            if (!isKeyboardViewFoucus) {
                if ((lightArrayIndex == 1 || lightArrayIndex == 4) && isSetColor) {
                    setResult(RESULT_OK)
                }
                finish()
            }

        }

        // Returns false without calling super in every case.
        return false
    }

    /**
     * Every delayed send and flag reset in this class is posted through this main-thread handler.
     */
    var mHandler = Handler(Looper.getMainLooper())

    /**
     * Set when the brightness bar moves, and cleared by every other color input, by onStop and one
     * second after the send queue emits true.
     */
    private var isDragingProgress = false

    /**
     * Set only by the picker's color listener. The drag handlers for array 2 read it.
     */
    lateinit var colorArray: ByteArray

    /**
     * Same result rule as the back key, applied before the base class handles the click.
     */
    override fun onTitleBarLeftClick() {
        if ((lightArrayIndex == 1 || lightArrayIndex == 4) && isSetColor) {
            setResult(RESULT_OK)
        }
        super.onTitleBarLeftClick()
    }

    /**
     * Clears the brightness-drag flag whenever the screen stops.
     */
    override fun onStop() {
        super.onStop()
        isDragingProgress = false
    }

    /**
     * Assigned at the start of initViewData. Holds the saved colors and the current selection, and
     * receives device and user color updates.
     */
    lateinit var colorSetAdapter: AmbientColorSetAdapter

    /**
     * Set to true only by user picker selections, and decides RESULT_OK for arrays 1 and 4 on
     * exit.
     */
    private var isSetColor = false

    /**
     * Replaced in initViewData according to lightArrayIndex. It bounds the record scan in
     * receiveDataFromService.
     */
    private var number = 6
    /**
     * The byte length of each color record in a 0x72 report: light index, R, G, B, brightness and
     * one more byte.
     */
    private var count = 6

}
