/*
 * Sends the current time to a connected device and shows whether it was accepted. Pressing start
 * first checks the device's function data: if byte 21 has bit 0 set, a popup asks for 12- or
 * 24-hour format and sends from there; otherwise the screen switches to a spinning indicator and
 * sends the timestamp at once. A reply with command type 119 stops the spinner and shows success
 * or failure. After that, the labels of result_btn and result_tv are swapped, and their click
 * handlers read those labels to choose between closing and retrying. Either disconnect status
 * closes the screen.
 */
package com.dormerio.edifierconnect.new_x

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.TimeUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.android.synthetic.main.activity_time_calibration.*
import kotlinx.android.synthetic.main.dialog_time_calibration_unit_select.view.*

import java.util.Calendar

class TimeCalibrationActivity : NewBaseActivity() {

    private val TAG = "TimeCalibrationActivity"

    override fun getContentViewResId() = R.layout.activity_time_calibration

    /**
     * Only command type 119 is handled, and it needs at least one byte. The first byte is masked
     * with 0xff so it reads as unsigned. 0 means failure and any other value means success; for
     * example, byte 0x80 becomes 128 and shows success.
     */
    override fun receiveDataFromService(bytes: ByteArray, commandType: Int) {
        if (commandType == 119) {
            var result = bytes[0].toInt() and 0xff
            cpts_checking_iv.clearAnimation()
            starting_llyt.visibility = View.GONE
            result_llyt.visibility = View.VISIBLE
            result_tip_llyt.visibility = View.VISIBLE
            if (result == 0) {
                result_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.calibration_failure_nx else R.mipmap.calibration_failure)
                result_tip_tv.text = getString(R.string.set_failure)
                // The two outcomes swap the labels of result_btn and result_tv. The click handlers
                // below compare these labels with R.string.finish, so the text set here decides
                // what each control does.
                result_btn.text = getString(R.string.recalibration)
                result_tv.text = getString(R.string.finish)
            } else {
                result_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.calibration_success_nx else R.mipmap.calibration_success)
                result_tip_tv.text = getString(R.string.time_calibration_success)
                result_btn.text = getString(R.string.finish)
                result_tv.text = getString(R.string.recalibration)
            }
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.time_calibration)

        if (skinValue == SkinType.NEW_X) {
            start_tip_tv.setTextColor(Color.WHITE)
            operate_rlyt.setBackgroundColor(resources.getColor(R.color.blue_0515))
            start_btn.setBackgroundResource(R.drawable.shape_calibration_btn_bg_nx)
            cpts_checking_iv.setImageResource(R.mipmap.check_progress_nx)
            result_btn.setBackgroundResource(R.drawable.shape_calibration_btn_bg_nx)
            result_tv.setTextColor(Color.WHITE)
            result_tip_tv.setTextColor(Color.WHITE)
        }

        DormerioApplication.getProductBean()?.let {
            GlideUtil.loadBoxImageOfEarphone(this, it.productImageLink, deviceImg)
        }

        // When the format popup takes over, it sends the command itself and starts the spinner, so
        // this handler returns before its own send.
        start_btn.setOnClickListener {
            //判断是否支持12或24小时制，优先判断此功能
            if (DeviceFunction.sharedInstance().isHaveFunction(21) != -1) {
                // 获取基本配置,判断第0位是否为1 1为支持
                val hourFormatBit = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 0)
                if (hourFormatBit == 1) {
                    showTimeCalibrationUnitSelectView()
                    return@setOnClickListener
                }
            }
            start_llyt.visibility = View.GONE
            starting_llyt.visibility = View.VISIBLE
            startRotateAnimation(cpts_checking_iv)

            // The timestamp bytes are logged in hex before commandData wraps them. The answer
            // comes back through receiveDataFromService.
            val curTime = getCurTimeStamp()
            Log.v(TAG, "getCurTimeStamp_curTime:" + MyUtils.Bytes2HexString(curTime))
            sendData2Serivce(commandData.setTimeCalibration(curTime))
        }
        result_btn.setOnClickListener {
            // The action depends on the label that receiveDataFromService set: success shows
            // "finish" here, failure shows "recalibration".
            if (result_btn.text.toString() == getString(R.string.finish)) {
                finish()
            } else {
                // This only goes back to the start screen and sends nothing. result_llyt stays
                // visible.
                starting_llyt.visibility = View.GONE
                result_tip_llyt.visibility = View.GONE
                start_llyt.visibility = View.VISIBLE
            }
        }
        result_tv.setOnClickListener {
            if (result_tv.text.toString() == getString(R.string.finish)) {
                finish()
            } else {
                result_tip_llyt.visibility = View.GONE
                // performClick reruns the start handler, so a retry checks the 12/24-hour function
                // again and may reopen the popup.
                start_btn.performClick()
            }
        }
    }

    /**
     * Spins the view about its own centre, one full turn every 1500 ms at constant speed, without
     * end. Only the clearAnimation call in receiveDataFromService stops it.
     */
    fun startRotateAnimation(view: View) {
        val rotateAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator() // 不停顿
        rotateAnimation.repeatCount = Animation.INFINITE // 设置重复次数
        rotateAnimation.fillAfter = true // 动画执行完后是否停留在执行完的状态
        rotateAnimation.duration = 1500 // 执行时间
        view.startAnimation(rotateAnimation) // 开始执行
    }

    /**
     * Both Bluetooth and A2DP disconnects close the screen. Any other status is ignored.
     */
    override fun bleStatus(bleStatus: BleConnectStatus) {

        when (bleStatus) {
            BleConnectStatus.BLE_DISCONNECT -> {
                //关闭当前界面
                finish()
            }
            BleConnectStatus.A2DP_DISCONNECT -> {
                //关闭当前界面
                finish()
            }
            else -> {}
        }
    }

    private fun showTimeCalibrationUnitSelectView() {

        // Back or a touch outside closes the popup and leaves the start screen as it was.
        var dialog = XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(object : CenterPopupView(this@TimeCalibrationActivity) {
            override fun getImplLayoutId(): Int {
                return R.layout.dialog_time_calibration_unit_select
            }

            override fun onCreate() {
                val ivChecked12 = findViewById<ImageView>(R.id.ivChecked_12)
                val ivChecked24 = findViewById<ImageView>(R.id.ivChecked_24)
                ivChecked12.isSelected = false
                ivChecked24.isSelected = false
                // 0 means no format chosen yet, 1 means 12-hour and 2 means 24-hour. While it is
                // 0, sure_btn does nothing.
                var curHour = 0
                hour_12_rlyt.setOnClickListener {
                    curHour = 1
                    ivChecked12.isSelected = true
                    ivChecked24.isSelected = false
                }

                hour_24_rlyt.setOnClickListener {
                    curHour = 2
                    ivChecked12.isSelected = false
                    ivChecked24.isSelected = true
                }

                sure_btn.setOnClickListener {
                    if (curHour != 0) {
                        var function = DeviceFunction.sharedInstance()
                        val currentTime = System.currentTimeMillis()
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = currentTime
                        // For 12-hour, Calendar.HOUR gives 0–11, so 15:30 becomes hour 3. For
                        // 24-hour, HOUR_OF_DAY keeps 15.
                        val hour = if (curHour == 1) calendar.get(Calendar.HOUR) else calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        val second = calendar.get(Calendar.SECOND)
                        // Function 20 with bit 2 set is checked first, and it sends full time data
                        // from TimeUtil plus the format. Failing that, function 21 with bit 7 set
                        // sends the separate hour, minute and second values, the format and the
                        // AM/PM marker. The values from the lines above are used only in this
                        // second branch.
                        if (function.isHaveFunction(20) != -1 && MyUtils.getBit(function.getByte(20), 2) == 1) {
                            sendData2Serivce(commandData.setTimeCalibration(TimeUtil.getTimeData(System.currentTimeMillis()), curHour))
                        } else if (function.isHaveFunction(21) != -1 && MyUtils.getBit(function.getByte(21), 7) == 1) {
                            sendData2Serivce(commandData.setTimeCalibration(hour, minute, second, curHour, TimeUtil.getTimeAM_PM()))
                        }
                        // These steps run for any choice that was made, then the popup is
                        // dismissed. The result then arrives as command 119.
                        start_llyt.visibility = View.GONE
                        starting_llyt.visibility = View.VISIBLE
                        startRotateAnimation(cpts_checking_iv)
                        dismiss()
                    }
                }

                cancel_btn.setOnClickListener {
                    dismiss()
                }
            }
        })
        // show() displays the popup, and its onCreate wires up the listeners.
        dialog.show()

    }

}
