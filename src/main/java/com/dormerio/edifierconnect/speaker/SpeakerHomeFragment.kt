/*
 * Runs the speaker home screen. It sends query and control commands through sendData2Serivce, and
 * when the service hands a reply to receiveDataFromService it redraws the view according to the
 * command byte. Capability bits read from DeviceFunction decide which controls are shown and which
 * queries go out in onActivityCreated and onResume. Input-source state moves in a loop: the 0x61
 * reply fills inputSourceIndex and inputSource, the input row's click handler writes the next
 * value into DormerioApplication.inputSourceValue, and the 0x62 reply draws from that stored
 * value. A version reply starts background downloads of DIY and beep files into per-device folders
 * and database tables.
 */
package com.dormerio.edifierconnect.speaker

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.SpeakerEqSelfSetActivity
import com.dormerio.edifierconnect.adapter.EqControlAdapter
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.SpeakerEqBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithoutError
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.file.ExternalFileManager
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.FileUtil
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.TimeUtil
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.getDenoiseListOf0x0A
import com.dormerio.edifierconnect.utile.getDenoiseListOf0x0F
import com.dormerio.edifierconnect.utile.getDenoiseListOf0x10
import com.dormerio.edifierconnect.utile.getDenoiseListOf0x13
import com.dormerio.edifierconnect.utile.getDenoiseListOf0x15
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utils.SignTool
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_home_nx.*
import java.io.File

class SpeakerHomeFragment : NewBaseFragment() {

    private val TAG = "SpeakerHomeFragment"
    /**
     * Position of the active source inside the current label list, 1-based as it comes from byte 1
     * of the 0x61 reply. Lookups use inputSource - 1, so a value of 0x03 selects the third label.
     */
    private var inputSource = 0x01
    /**
     * EQ index the user last asked for in the item click handler. The 0xC4 reply copies it into
     * the adapter, because that reply's own byte is only logged.
     */
    private var curPosition = 0
    /**
     * Assigned in onActivityCreated inside activity?.let. It must be set before any 0xC4 or 0xD5
     * reply is handled, because those branches write to it directly.
     */
    private lateinit var controlAdapter: EqControlAdapter
    /**
     * Read from byte 0 of the 0x61 reply without masking. It selects the label array, the icon set
     * and the cycling rule in the input click handler. In the 0x68 branch, values of 0x0F and
     * above count as precise sources.
     */
    private var inputSourceIndex = 0 // 输入源分类值
    /**
     * Label and icon pairs used when the index is 0x0B. onActivityCreated appends five entries in
     * the order coax, opt, bt, line in, aux, and input value n reads entry n - 1.
     */
    private val inputSource0BArray: MutableList<Pair<String, Int>> = ArrayList()
    /**
     * Label and icon pairs used when the index is 0x10. The labels are items 0 to 5 of
     * R.array.inputSource_10, so input values 1 to 6 map to entries 0 to 5.
     */
    private val inputSource10Array: MutableList<Pair<String, Int>> = ArrayList()
    /**
     * Gate for the input click handler. The 0x61 and 0x62 replies set it to true, and onResume and
     * onPause clear it. A tap made before the device has reported its source therefore does
     * nothing.
     */
    private var isReady = false
    /**
     * Set to true only in onStartTrackingTouch. Until the user first touches the bar, onSeeking
     * leaves the label alone, for example while setSpeakerVolumn moves the progress.
     */
    private var isStartScroll = false

    /**
     * 设备功能13的取值，决定EQ列表
     */
    private var deviceFunction13 =
        DeviceFunction.sharedInstance().isHaveFunction(13)

    /**
     * 接收sevice的数据
     */
    override fun receiveDataFromService(
        data: ByteArray,
        commandType: Int
    ) {
        // Each branch reads fixed byte positions from data, so the payload must be at least as
        // long as the highest index that branch reads. Values are masked with and(0xFF), so a byte
        // of 0xC8 reads as 200 rather than -56.
        when (commandType) {

            // 自定义EQ设置回复
            0xC4 -> {
                // This byte is only logged. The adapter is given curPosition, the index the click
                // handler sent. queryEQ then asks the device again, so that the 0xD5 reply settles
                // the real selection.
                val curSelectPosition = data[0].toInt().and(0xFF)
                val isHasFocus = MemoryCacheManager.getInstance().isHasFocusOfMainAct
                Log.v(
                    TAG,
                    "当前自定义EQ设置 index:$curSelectPosition,curPosition:${curPosition},isHasFocus:$isHasFocus"
                )

                controlAdapter.curPosition = curPosition
                // The home widget list is refreshed only while MemoryCacheManager reports that the
                // main activity has focus. The adapter is updated either way.
                if (isHasFocus) {
                    updateWidgetList(111, curPosition)
                }
                // Sends queryDevicPEQ. Its answer comes back through the 0xD5 branch below.
                queryEQ()
            }

            //EQ获取回复
            0xD5 -> {
                val curSelectPosition = data[0].toInt().and(0xFF)
                Z.Log(TAG, "EQ获取回复-curSelectPosition:$curSelectPosition")
                // Here the device's own index wins. Both the adapter and the widget take byte 0,
                // replacing any position set from curPosition earlier.
                controlAdapter.curPosition = curSelectPosition
                updateWidgetList(111, curSelectPosition)
            }

            // 设备版本回复
            0xC6 -> {
                // The first two bytes give "major.minor", and an optional third byte adds a third
                // part. For example, data [1, 2, 5] gives "1.2.5" and data [1, 2] gives "1.2".
                val bigVersion = data[0].toInt().and(0xFF)
                val smallVersion = data[1].toInt().and(0xFF)
                var subversion = 0
                if (data.size > 2) {
                    subversion = data[2].toInt().and(0xFF)
                }
                val versionLabel = getString(R.string.device_version)
                var version = "$bigVersion.$smallVersion"
                if (data.size > 2) {
                    version = "$version.$subversion"
                }
                // The string is stored globally, then passed to execDownDiyFileOfNewx. That method
                // uses it as the server query key, as the database delete key and as each bean's
                // mac.
                DormerioApplication.deviceVersion = version
                execDownDiyFileOfNewx(version)
                // Downloads beep files only when bit 5 of capability byte 21 is set. The check is
                // made inside the method.
                execDownBeepFileOfNewXPro()
            }

            //音量回复
            0x66 -> {
                // Byte 0 carries the maximum and byte 1 the current level. For example, [0x1E,
                // 0x0A] shows 10 on a bar of 30. The LiveData receives the list [current, max].
                val curVolume = data[1].toInt().and(0xFF)
                val maxVolume = data[0].toInt().and(0xFF)
                setSpeakerVolumn(curVolume, maxVolume)
                LiveDataManager.setSpeakerVolume().postValue(listOf(curVolume, maxVolume))
            }

            //灯效查询回复
            0x84 -> {
                DormerioApplication.smartLightType = data[0].toInt().and(0xFF)
            }

            //提示音查询回复
            0x86 -> {
                DormerioApplication.beepType = data[0].toInt().and(0xFF)
            }

            //音频解码回复
            0x68 -> {
                Log.v("lmk", "骁龙声：" + data.joinToString(" ") { String.format("%02X", it) })
                val defaultSourceArray = resources.getStringArray(R.array.inputSource_new_x)
                // The logo changes only for precise sources (index 0x0F or above) or when the
                // current source is 0x01. For example, index 0x0A with source 0x02 leaves the logo
                // as it was.
                val isPreciseSource = inputSourceIndex >= 0x0F
                val isLogoVisibleLevel = isPreciseSource || (inputSource == 0x01)
                if (data.isNotEmpty() && isLogoVisibleLevel) {
                    // Codes 0x01, 0x04, 0x05 and 0x06 each pick a fixed coloured logo. Any other
                    // code falls through to a grey image.
                    when (data[0].toInt().and(0xFF)) {
                        0x01 -> {
                            qcm_logo_iv.setImageResource(R.mipmap.qcm_logo)
                        }
                        0x04 -> {
                            qcm_logo_iv.setImageResource(R.mipmap.hi_res_logo)
                        }
                        0x05 -> {
                            // hi_res
                            qcm_logo_iv.setImageResource(R.mipmap.hi_online_res_logo)
                        }
                        0x06 -> {
                            // lhdc
                            qcm_logo_iv.setImageResource(R.mipmap.lhdc_logo)
                        }
                        else -> {
                            // With index 0x10, any source other than 0x04 gets the grey online
                            // logo. In every other case getAudioType chooses the grey image: 0x01
                            // gives the grey qcm logo, and anything else gives the grey hi-res
                            // logo.
                            if (inputSourceIndex == 0x10 && inputSource != 0x04) {
                                qcm_logo_iv.setImageResource(R.mipmap.hi_online_res_logo_grey)
                            } else {
                                //No lossless
                                val isLdac = getAudioType() == 0x01
                                qcm_logo_iv.setImageResource(if (isLdac) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
                            }
                        }
                    }
                }
            }

            //查询输入源回复
            0x61 -> {
                // Lets the input click handler act from now on.
                isReady = true
                inputSourceIndex = data[0].toInt()
                inputSource = data[1].toInt()
                DormerioApplication.inputSourceIndex = inputSourceIndex

                // For devices that isM0Device recognises, only the index is stored. The source
                // value and the view stay untouched.
                if (isM0Device()) {
                    return
                }
                DormerioApplication.inputSourceValue = inputSource

                input_mode_llyt.visibility = View.VISIBLE
                // Picks the label array from the index. Any index not listed, such as 0x0F, 0x11
                // or 0x12, uses inputSource_new_x.
                val inputSourceArray = when (inputSourceIndex) {
                    0x0A -> resources.getStringArray(R.array.inputSource_0x0a)
                    0x07 -> resources.getStringArray(R.array.inputSource_7)
                    0x08 -> resources.getStringArray(R.array.inputSource_r1200bt)
                    0x09 -> resources.getStringArray(R.array.inputSource_halo)
                    0x0D -> resources.getStringArray(R.array.inputSource_0x0D)
                    0x0E -> resources.getStringArray(R.array.inputSource_0x0E)
                    0x04 -> resources.getStringArray(R.array.inputSource_0x04)
                    0x0B -> resources.getStringArray(R.array.inputSource_B)
                    0x10 -> resources.getStringArray(R.array.inputSource_10)
                    else -> resources.getStringArray(R.array.inputSource_new_x)
                }
                // Default label. It needs inputSource to be between 1 and the array size. The
                // branches below may overwrite both the label and the icon.
                input_mode_tv.text = inputSourceArray[inputSource - 1]

                // Icons and labels are chosen first by source value, then adjusted for each index.
                // The NEW_X skin selects the _nx image variants where a pair exists.
                when (inputSource) {
                    0x01 -> {
                        input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_bt_nx else R.mipmap.input_bt)
                        input_mode_tv.text = inputSourceArray[0]
                    }

                    0x02 -> {
                        // For source 0x02, these indexes take the second label and every other
                        // index takes the third.
                        if (inputSourceIndex == 0x08 || inputSourceIndex == 0x09 || inputSourceIndex == 0x0A || inputSourceIndex == 0x04 || inputSourceIndex == 0x0E || inputSourceIndex == 0x07 || inputSourceIndex == 0x0F || inputSourceIndex == 0x11 || inputSourceIndex == 0x12) {
                            input_mode_tv.text = inputSourceArray[1]
                        } else {
                            input_mode_tv.text = inputSourceArray[2]
                        }

                        // Source 0x02 gets a USB icon for indexes 0x04, 0x09, 0x0F, 0x11 and 0x12.
                        // Index 0x0D also relabels to item 1 and always uses the NEW_X USB icon.
                        // Every other index gets the AUX icon.
                        when (inputSourceIndex) {
                            0x04, 0x09 -> input_mode_iv.setImageResource(
                                if (skinValue == SkinType.NEW_X) R.mipmap.input_usb_nx else R.mipmap.input_usb
                            )
                            0x0D -> {
                                input_mode_tv.text = inputSourceArray[1]
                                input_mode_iv.setImageResource(R.mipmap.input_usb_nx)
                            }
                            0x0F, 0x11, 0x12 -> input_mode_iv.setImageResource(
                                if (skinValue == SkinType.NEW_X) R.mipmap.input_usb_nx else R.mipmap.input_usb
                            )
                            else -> input_mode_iv.setImageResource(
                                if (skinValue == SkinType.NEW_X) R.mipmap.input_aux_nx else R.mipmap.input_aux
                            )
                        }

                    }

                    // Source 0x04 always reads item 3, so the chosen array needs at least four
                    // entries when this value is reported.
                    0x04 -> {
                        input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_airplay2_newx_pro else R.mipmap.input_airplay)
                        input_mode_tv.text = inputSourceArray[3]
                    }

                    else -> {
                        // Any other source value, such as 0x03, lets the index choose the icon and
                        // whether label item 2 or item 1 is shown.
                        when (inputSourceIndex) {
                            0x08, 0x09, 0x0F -> {
                                input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_aux_nx else R.mipmap.input_aux)
                                input_mode_tv.text = inputSourceArray[2]
                            }
                            0x0A -> {
                                input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_usb_nx else R.mipmap.input_usb)
                                input_mode_tv.text = inputSourceArray[2]
                            }
                            0x0D -> {
                                input_mode_iv.setImageResource(R.mipmap.input_aux_nx)
                                input_mode_tv.text = inputSourceArray[2]
                            }
                            0x0E -> {
                                input_mode_iv.setImageResource(R.mipmap.input_opt)
                                input_mode_tv.text = inputSourceArray[2]
                            }
                            0x11 -> {
                                input_mode_iv.setImageResource(R.mipmap.input_opt)
                                input_mode_tv.text = inputSourceArray[2]
                            }
                            else -> {
                                input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_usb_nx else R.mipmap.input_usb)
                                input_mode_tv.text = inputSourceArray[1]
                            }
                        }
                    }
                }
                // Indexes 0x0B and 0x10 replace everything set above with the pairs built in
                // onActivityCreated. Those lists must be filled before the first 0x61 reply.
                if (inputSourceIndex == 0x0B) {
                    input_mode_llyt.visibility = View.VISIBLE
                    DormerioApplication.inputSourceValue = inputSource
                    input_mode_tv.text = inputSource0BArray[inputSource - 1].first
                    input_mode_iv.setImageResource(inputSource0BArray[inputSource - 1].second)
                }
                if (inputSourceIndex == 0x10) {
                    input_mode_llyt.visibility = View.VISIBLE
                    DormerioApplication.inputSourceValue = inputSource
                    Log.i(TAG, "inputSourceIndex 0x10: ${inputSource}")
                    input_mode_tv.text = inputSource10Array[inputSource - 1].first
                    input_mode_iv.setImageResource(inputSource10Array[inputSource - 1].second)
                }
                // For indexes 0x0A and 0x0D, the logo is hidden only on source 0x04. INVISIBLE
                // keeps its layout space so the row does not shift.
                if (inputSourceIndex == 0x0A || inputSourceIndex == 0x0D) {
                    qcm_logo_iv.visibility = if (inputSource == 0x04) View.INVISIBLE else View.VISIBLE
                }
                // Sets a default logo before any 0x68 reply arrives. Some cases also send
                // queryAudioDecoding so that the reply can replace the image. For example, index
                // 0x10 with source 0x04 shows the grey hi-res logo and then queries.
                if (inputSourceIndex == 0x10) {
                    if (inputSource == 0x04) {
                        qcm_logo_iv.setImageResource(R.mipmap.hi_res_logo_grey)
                        sendData2Serivce(commandData.queryAudioDecoding())
                    } else {
                        qcm_logo_iv.setImageResource(R.mipmap.hi_online_res_logo_grey)
                    }
                } else {
                    // For other indexes, source 0x01 queries decoding only when getAudioType is
                    // 0x02. A source other than 0x01 with an index below 0x0F shows the coloured
                    // online logo and sends no query.
                    if (inputSource == 0x01) {
                        if (inputSourceIndex == 0x0A || inputSourceIndex == 0x0D) {
                            qcm_logo_iv.setImageResource(R.mipmap.hi_res_logo_grey)
                        }
                        if (getAudioType() == 0x02) {
                            sendData2Serivce(commandData.queryAudioDecoding())
                        }
                    } else if (inputSourceIndex < 0x0F) {
                        qcm_logo_iv.setImageResource(R.mipmap.hi_online_res_logo)
                    }
                }


            }

            //输入源切换回复
            0x62 -> {
                isReady = true
                // Only a reply whose first byte is 0x01 updates the view. The label comes from
                // DormerioApplication.inputSourceValue, which the input click handler set before
                // sending.
                if (data[0].toInt() == 0x01) {
                    // Same mapping as in the 0x61 branch, except that index 0x11 here uses the
                    // inputSource_0x0E array.
                    val inputSourceArray = when (inputSourceIndex) {
                        0x0A -> resources.getStringArray(R.array.inputSource_0x0a)
                        0x07 -> resources.getStringArray(R.array.inputSource_7)
                        0x08 -> resources.getStringArray(R.array.inputSource_r1200bt)
                        0x09 -> resources.getStringArray(R.array.inputSource_halo)
                        0x0D -> resources.getStringArray(R.array.inputSource_0x0D)
                        0x11 -> resources.getStringArray(R.array.inputSource_0x0E)
                        0x0E -> resources.getStringArray(R.array.inputSource_0x0E)
                        0x0B -> resources.getStringArray(R.array.inputSource_B)
                        0x04 -> resources.getStringArray(R.array.inputSource_0x04)
                        0x10 -> resources.getStringArray(R.array.inputSource_10)
                        else -> resources.getStringArray(R.array.inputSource_new_x)
                    }

                    // For index 0x0E, home controls are enabled only when the newly chosen value
                    // is 0x01.
                    if (inputSourceIndex == 0x0E) {
                        LiveDataManager.getHomeControlEnable()
                            .postValue(DormerioApplication.inputSourceValue == 0x01)
                    }
                    // Indexes 0x0B and 0x10 return early, so the logo handling below is skipped
                    // for them.
                    if (inputSourceIndex == 0x0B) {
                        input_mode_tv.text =
                            inputSource0BArray[DormerioApplication.inputSourceValue - 1].first
                        input_mode_iv.setImageResource(inputSource0BArray[DormerioApplication.inputSourceValue - 1].second)
                        return
                    }
                    if (inputSourceIndex == 0x10) {
                        input_mode_tv.text =
                            inputSource10Array[DormerioApplication.inputSourceValue - 1].first
                        input_mode_iv.setImageResource(inputSource10Array[DormerioApplication.inputSourceValue - 1].second)
                        return
                    }
                    // The view is drawn from DormerioApplication.inputSourceValue. This branch
                    // reads no byte after byte 0.
                    when (DormerioApplication.inputSourceValue) {
                        0x01 -> {
                            input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_bt_nx else R.mipmap.input_bt)
                            input_mode_tv.text = inputSourceArray[0]
                        }
                        0x02 -> {
                            // Same index list as the 0x61 branch, without 0x11.
                            if (inputSourceIndex == 0x08 || inputSourceIndex == 0x09 || inputSourceIndex == 0x0A || inputSourceIndex == 0x04 || inputSourceIndex == 0x0E || inputSourceIndex == 0x07 || inputSourceIndex == 0x0F || inputSourceIndex == 0x12) {
                                input_mode_tv.text = inputSourceArray[1]
                            } else {
                                input_mode_tv.text = inputSourceArray[2]
                            }

                            // Chooses the icon for value 0x02. The 0x0D and 0x07 checks that
                            // follow can override it.
                            if (inputSourceIndex == 0x09) {
                                input_mode_iv.setImageResource(R.mipmap.input_usb_nx)
                            } else if (inputSourceIndex == 0x0E) {
                                input_mode_iv.setImageResource(R.mipmap.input_aux)
                            } else if (inputSourceIndex == 0x04 || inputSourceIndex == 0x0F || inputSourceIndex == 0x12) {
                                input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_usb_nx else R.mipmap.input_usb)
                            } else {
                                input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_aux_nx else R.mipmap.input_aux)
                            }

                            // Index 0x0D is relabelled to item 1 after the icon chain, and always
                            // uses the NEW_X USB icon.
                            if (inputSourceIndex == 0x0D) {
                                input_mode_tv.text = inputSourceArray[1]
                                input_mode_iv.setImageResource(R.mipmap.input_usb_nx)
                            }
                            if (inputSourceIndex == 0x07) {
                                input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_aux_nx else R.mipmap.input_aux)
                            }

                        }
                        0x04 -> {
                            input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_airplay2_newx_pro else R.mipmap.input_airplay)
                            input_mode_tv.text = inputSourceArray[3]
                        }
                        else -> {
                            // Values other than 0x01, 0x02 and 0x04 are handled by index. Here
                            // 0x04 and 0x0A share the USB icon and label item 2.
                            when (inputSourceIndex) {
                                0x08, 0x09, 0x0F -> {
                                    input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_aux_nx else R.mipmap.input_aux)
                                    input_mode_tv.text = inputSourceArray[2]
                                }
                                0x04, 0x0A -> {
                                    input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_usb_nx else R.mipmap.input_usb)
                                    input_mode_tv.text = inputSourceArray[2]
                                }
                                0x0D -> {
                                    input_mode_iv.setImageResource(R.mipmap.input_aux_nx)
                                    input_mode_tv.text = inputSourceArray[2]
                                }
                                0x0E -> {
                                    input_mode_iv.setImageResource(R.mipmap.input_opt)
                                    input_mode_tv.text = inputSourceArray[2]
                                }
                                else -> {
                                    input_mode_iv.setImageResource(if (skinValue == SkinType.NEW_X) R.mipmap.input_usb_nx else R.mipmap.input_usb)
                                    input_mode_tv.text = inputSourceArray[1]
                                }
                            }
                        }
                    }
                    // These logo checks read the field inputSource, which holds the value from the
                    // last 0x61 reply, not the value just chosen by the click handler.
                    if (inputSourceIndex == 0x0A || inputSourceIndex == 0x0D) {
                        qcm_logo_iv.visibility =
                            if (inputSource == 0x04) View.INVISIBLE else View.VISIBLE
                    }
                    if (inputSourceIndex == 0x10) {
                        if (inputSource == 0x04) {
                            qcm_logo_iv.setImageResource(R.mipmap.hi_res_logo_grey)
                            sendData2Serivce(commandData.queryAudioDecoding())
                        } else {
                            qcm_logo_iv.setImageResource(R.mipmap.hi_online_res_logo_grey)
                        }
                    } else {
                        // Unlike the checks just above, this test uses the stored
                        // inputSourceValue. Value 0x01 may trigger a decoding query, and any other
                        // value with an index below 0x0F shows the coloured online logo.
                        if (DormerioApplication.inputSourceValue == 0x01) {
                            if (inputSourceIndex == 0x0A || inputSourceIndex == 0x0D) {
                                qcm_logo_iv.setImageResource(R.mipmap.hi_res_logo_grey)
                            }
                            if (getAudioType() == 0x02) {
                                sendData2Serivce(commandData.queryAudioDecoding())
                            }
                        } else if (inputSourceIndex < 0x0F) {
                            qcm_logo_iv.setImageResource(R.mipmap.hi_online_res_logo)
                        }
                    }
                }
            }

            //脖子电池返回
            0xD0 -> {
                // A value of 0 shows the offline text with a grey ball. Any other value shows
                // ":N%", so 75 reads ":75%" with a green ball.
                val NeckBatValue = data[0].toInt().and(0xFF)
                Z.Log(TAG, "neck_bat:$NeckBatValue")
                neck_bat_llyt.visibility = View.VISIBLE
                neck_bat_tv?.text =
                    (if (NeckBatValue == 0) getString(R.string.off_line) else ":" + (NeckBatValue) + "%")
                setBatStatus(neck_bat_status_iv, NeckBatValue)
            }

            //左右电池电量返回
            0xf2 -> {
                // The payload has five bytes. Only peer 0x04 is handled, and only db and dc drive
                // the view.
                val peer = data[0].toInt().and(0xFF)
                val lb = data[1].toInt().and(0xFF)
                val rb = data[2].toInt().and(0xff)
                val db = data[3].toInt().and(0xff)
                val dc = data[4].toInt().and(0xff)
                Log.v(
                    TAG,
                    "receiveDataFromService peer:$peer,LB:$lb,RB:$rb,DB:$db,DC:$dc"
                )
                if (peer == 0x04) {
                    neck_bat_llyt.visibility = View.VISIBLE

                    var curBat = 0
                    when {
                        (db == 0) || (dc == 0x03) -> {
                            neck_bat_tv.text = ":${getString(R.string.off_line)}"
                            setBatStatus(neck_bat_status_iv, 0)
                        }
                        dc == 0x01 -> {
                            curBat = db
                            neck_bat_tv.text = ":" + db + "%"
                            neck_bat_status_iv.setImageResource(R.mipmap.main_charging_icon_com)
                        }
                        else -> {
                            curBat = db
                            neck_bat_tv.text = ":" + db + "%"
                            setBatStatus(neck_bat_status_iv, db)
                        }
                    }
                    // The level is cached under KEY_LEFT_BATTERY and the raw dc value under
                    // KEY_CHARGING_BATTERY. The notification is refreshed afterwards, so it reads
                    // both new values.
                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(
                            ConstantUtil.KEY_LEFT_BATTERY,
                            curBat
                        )
                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(
                            ConstantUtil.KEY_CHARGING_BATTERY,
                            dc
                        )
                    // requireActivity throws if the fragment is detached when this reply arrives.
                    NotificationOptManager.getInstance(requireActivity().applicationContext)
                        .showNotification()
                }
            }

        }
    }

    /**
     * Returns early when the current level already equals the bar's progress, so the maximum is
     * not updated in that case. For example, a reply of (10, 30) while the bar sits at 10 changes
     * nothing. The maximum is assigned before the progress so the new value is applied against the
     * reported range.
     */
    private fun setSpeakerVolumn(curVolume: Int, maxVolume: Int) {
        Log.d(TAG, "setSpeakerVolumn_curVolumn:$curVolume,maxVolumn:${maxVolume}")
        if (curVolume == volumn_seekBar.progress) return
        volumn_seekBar.max = maxVolume.toFloat()
        volumn_tv.text = curVolume.toString()
        volumn_seekBar.progress = curVolume
    }

    /**
     * Picks the layout by skin. The synthetic view properties are imported from fragment_home_nx
     * and resolved by id, so fragment_home_m25 must contain the ids that this class uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (skinValue == SkinType.NEW_X) inflater.inflate(
            R.layout.fragment_home_nx,
            container,
            false
        ) else inflater.inflate(R.layout.fragment_home_m25, container, false)
    }


    /**
     * Values above 20 show green, exactly 0 shows grey, and everything else shows red. For
     * example, 20 is red and 21 is green.
     */
    private fun setBatStatus(batStatusIV: ImageView, neckBatValue: Int) {
        when {
            neckBatValue > 20 -> batStatusIV.setImageResource(R.mipmap.speaker_green_ball)
            neckBatValue == 0 -> batStatusIV.setImageResource(R.mipmap.speaker_gray_ball)
            else -> batStatusIV.setImageResource(R.mipmap.speaker_red_ball)
        }
    }


    /**
     * Prepares the folders and the input pairs, sets the capability-driven visibility, wires the
     * EQ, input, volume and sleep listeners, and sends the first queries. The version query near
     * the end leads to the downloads.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the per-UUID beep folder before any download needs it.
        DormerioApplication.DEVICE_TYPE?.let {
            ExternalFileManager.get().createExternalBeepFilesPathByUuid(it.toString())
        }

        // changeLayoutConfig later sets a different background for the same UUID, and because it
        // runs after this block, its image is the one that remains.
        if (null != DormerioApplication.DEVICE_TYPE) {
            val curUuid = DormerioApplication.DEVICE_TYPE.toString()
            if (curUuid == "0000c300-0000-1000-8000-00805f9b34fb") {
                //Halo
                view?.setBackgroundResource(R.mipmap.bg_charging_halo)
            }
        }

        // Entries are appended without clearing, and lookups use index n - 1, so only the first
        // five entries are read.
        inputSource0BArray.add(
            Pair(
                resources.getString(R.string.input_source_coax),
                R.mipmap.input_coax
            )
        )
        inputSource0BArray.add(
            Pair(
                resources.getString(R.string.input_source_opt),
                R.mipmap.input_opt
            )
        )
        inputSource0BArray.add(
            Pair(
                resources.getString(R.string.input_source_bt),
                R.mipmap.input_bt
            )
        )
        inputSource0BArray.add(
            Pair(
                resources.getString(R.string.input_source_line_in),
                R.mipmap.input_linein
            )
        )
        inputSource0BArray.add(
            Pair(
                resources.getString(R.string.input_source_aux),
                R.mipmap.input_aux
            )
        )
        // The labels come from the same array as the 0x61 and 0x62 branches, so positions 0 to 5
        // match input values 1 to 6.
        inputSource10Array.add(
            Pair(
                resources.getStringArray(R.array.inputSource_10)[0],
                R.mipmap.input_usb
            )
        )
        inputSource10Array.add(
            Pair(
                resources.getStringArray(R.array.inputSource_10)[1],
                R.mipmap.input_linein
            )
        )
        inputSource10Array.add(
            Pair(
                resources.getStringArray(R.array.inputSource_10)[2],
                R.mipmap.input_linein
            )
        )
        inputSource10Array.add(
            Pair(
                resources.getStringArray(R.array.inputSource_10)[3],
                R.mipmap.input_bt
            )
        )
        inputSource10Array.add(
            Pair(
                resources.getStringArray(R.array.inputSource_10)[4],
                R.mipmap.input_opt
            )
        )
        inputSource10Array.add(
            Pair(
                resources.getStringArray(R.array.inputSource_10)[5],
                R.mipmap.input_coax
            )
        )
        getSleepMusic()
        // On the NEW_X skin the input row starts hidden. The 0x61 reply makes it visible once the
        // device has reported its source.
        if (skinValue == SkinType.NEW_X){
            input_mode_llyt.visibility = View.INVISIBLE
        }else if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
            MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 1)
        }

        // The product image is loaded only when the URL is neither null nor empty.
        val imgUrl = DeviceType.getProductImg()
        if (imgUrl != null && imgUrl != "") {
            GlideUtil.loadBoxImageOfEarphone(activity, imgUrl, product_iv)
        }
        // The volume row is shown and queried only when isHaveFunction(19) is not -1 and bit 1 of
        // byte 19 is set.
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
            val speakerVolument =
                MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 1) == 1
            if (speakerVolument) {
                volumn_control_rlyt.visibility = View.VISIBLE
                sendData2Serivce(commandData.querySpeakerVolumn())
            }
        }

        // Builds the horizontal EQ strip. The adapter exists only if the activity is non-null at
        // this point.
        activity?.let {
            val mLinearLayoutManager = LinearLayoutManager(it,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            eq_rv.layoutManager = mLinearLayoutManager
            controlAdapter =
                EqControlAdapter(it, getControlItem())
            eq_rv.adapter = controlAdapter
            // Function-13 values 10, 16, 21, 18 and 19 put the custom item at position 4, and
            // other values put it at 3. Value 28 never opens the editor. Tapping the custom item
            // while it is already selected opens SpeakerEqSelfSetActivity with request code 3001.
            // A first tap only selects it. For example, with value 16, tapping 4 while at 2 sends
            // controlPEQ(4).
            controlAdapter.setOnItemClickListener { it ->
                val haveFunction13 = DeviceFunction.sharedInstance().isHaveFunction(13)
                when (haveFunction13) {
                    10, 16, 21, 18, 19 -> {
                        Log.i(TAG, "onActivityCreated: it:${it} getCurPosition = ${controlAdapter.curPosition}")
                        if (it == 4) {//自定义
                            if (controlAdapter.curPosition == 4) {
                                if (activity is MultiSkinMainActivity) {
                                    uploadBuryPointOfPage("主页_EQ", (activity as MultiSkinMainActivity).getActiveDiffTime(),R.string.sound_effect_self_setting)
                                }
                                val intent = Intent(activity, SpeakerEqSelfSetActivity::class.java)
                                intent.putExtra(ConstantUtil.KEY_TITLE, controlAdapter.getCurItemTextByIndex(it))
                                startActivityForResult(intent, 3001)
                                return@setOnItemClickListener
                            }
                        }
                    }

                    else -> {
                        if (it == 3) {//自定义
                            //需要判断是否自定义EQ页面
                            if (controlAdapter.curPosition == 3 && haveFunction13 != 28) {
                                if (activity is MultiSkinMainActivity) {
                                    uploadBuryPointOfPage("主页_EQ", (activity as MultiSkinMainActivity).getActiveDiffTime(),R.string.sound_effect_self_setting)
                                }
                                val intent = Intent(activity, SpeakerEqSelfSetActivity::class.java)
                                intent.putExtra(ConstantUtil.KEY_TITLE, controlAdapter.getCurItemTextByIndex(it))
                                startActivityForResult(intent, 3001)
                                return@setOnItemClickListener
                            }
                        }
                    }
                }
                // Tapping the current selection sends nothing. curPosition records the request so
                // the 0xC4 reply can apply it, and the adapter is not moved here.
                if (it == controlAdapter.curPosition) return@setOnItemClickListener
                curPosition = it
                sendData2Serivce(commandData.controlPEQ(it))

            }
        }

        // Uses a smaller 11sp label on the NEW_X skin when the locale is not Chinese.
        if (skinValue == SkinType.NEW_X) {
            val isZh = MyUtils.isZh()
            if (!isZh) {
                input_mode_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            }
        }
        // These queries are sent only when bits 4 and 5 of capability byte 21 are set. The checks
        // are made inside the two methods.
        querySmartLight()
        queryBeepNew()

        // When bit 5 of byte 20 is set, the getCurTimeStamp bytes are sent for time calibration.
        // The byte-21 path below sends TimeUtil bytes with an extra 0x00 argument instead.
        val bit5Byte20 = DeviceFunction.sharedInstance().isHaveFunction(20) != -1&&MyUtils.getBit(DeviceFunction.sharedInstance().getByte(20), 5)==0x01
        if (bit5Byte20) {
            val curTimeStamp = getCurTimeStamp()
            Log.v(TAG, "getCurTimeStamp_curTime:${MyUtils.Bytes2HexString(curTimeStamp)}")
            sendData2Serivce(
                commandData.setTimeCalibration(curTimeStamp)
            )
        }
        //同步时间戳 给到耳机 byte21 bit0
        val bit0Byte21 = DeviceFunction.sharedInstance().isHaveFunction(21) != -1&&MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 0)==0x01
        if (bit0Byte21) {
            val curTime = TimeUtil.getTimeData(System.currentTimeMillis())
            Log.v(TAG, "getCurTimeStamp_curTime:${MyUtils.Bytes2HexString(curTime)}")
            sendData2Serivce(
                commandData.setTimeCalibration(curTime, 0x00)
            )
        }

        // The song and singer names are passed only when isNewMusic is false. The isSleep flag is
        // always passed.
        linear_sleep_music?.setOnClickListener {
            if (activity is MultiSkinMainActivity) {
                uploadBuryPointOfPage("主页_EQ", (activity as MultiSkinMainActivity).getActiveDiffTime(),R.string.help_sleep)
            }
            val jumpIntent = Intent(context, HelpSleepMusicActivity::class.java)
            if (!DormerioApplication.isNewMusic) {
                jumpIntent.putExtra("songName", BaseFragment.otherSongName)
                jumpIntent.putExtra("singerName", BaseFragment.otherSingerName)
            }
            jumpIntent.putExtra("isSleep", DormerioApplication.isNewMusic)
            startActivity(jumpIntent)
        }
        // Hides the logo when getAudioType is 0x00. Otherwise it shows the grey qcm logo for 1 and
        // the grey hi-res logo for any other type, until a reply changes it.
        qcm_logo_iv.visibility = if (getAudioType() == 0x00) View.GONE else View.VISIBLE
        qcm_logo_iv.setImageResource(if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)

        // The 0xC6 reply to this query records the version and starts both file downloads.
        sendData2Serivce(CommandData.getInstance().queryVersion())
        // Picks the next input source here, stores it in DormerioApplication.inputSourceValue
        // before the device answers, then sends it. The 0x62 reply builds its label from that
        // stored value, so the store must stay ahead of the send.
        input_mode_llyt.setOnClickListener {
            // The value is read before the isReady check, but it is only used once that check
            // passes.
            val inputSourceValue = DormerioApplication.inputSourceValue
            if (!isReady) return@setOnClickListener
            val isRadioNeck = (inputSourceIndex == 0x08 || inputSourceIndex == 0x09)
            var index = 1
            // Index 0x0B cycles through 1, 2, 3, 4, 5 and back to 1, so a value of 5 or more
            // becomes 1. Home controls are enabled only on value 3.
            if (inputSourceIndex == 0x0B) {
                index = if (inputSourceValue >= 0x05) 0x01 else inputSourceValue + 1
                LiveDataManager.getHomeControlEnable().postValue(index == 0x03)
                DormerioApplication.inputSourceValue = index
                sendData2Serivce(commandData.setInputSource(0x0B, index))
                return@setOnClickListener
            }
            // Index 0x07 toggles between 1 and 2. Controls are enabled only on 1.
            if (inputSourceIndex == 0x07) {
                index = if (inputSourceValue == 0x01) 0x02 else 0x01
                LiveDataManager.getHomeControlEnable().postValue(index == 0x01)
                DormerioApplication.inputSourceValue = index
                sendData2Serivce(commandData.setInputSource(0x07, index))
                return@setOnClickListener
            }
            // Index 0x10 cycles from 1 to 6, and 6 or more wraps to 1. Controls are enabled only
            // on 4.
            if (inputSourceIndex == 0x10) {
                index = if (inputSourceValue >= 0x06) 0x01 else inputSourceValue + 1
                LiveDataManager.getHomeControlEnable().postValue(index == 0x04)
                DormerioApplication.inputSourceValue = index
                sendData2Serivce(commandData.setInputSource(0x10, index))
                return@setOnClickListener
            }
            // Indexes 0x0A and 0x0D step 1→2→3→4, and any other value returns to 1. The logo is
            // hidden on 4 at once, without waiting for the reply.
            if (inputSourceIndex == 0x0A || inputSourceIndex == 0x0D) {
                index = 1
                when(inputSourceValue){
                    0x01->{
                        index = 0x02
                    }
                    0x02->{
                        index = 0x03
                    }
                    0x03 ->{
                        index = 0x04
                    }
                }
                LiveDataManager.getHomeControlEnable().postValue(index == 0x01)
                qcm_logo_iv.visibility = if (index == 0x04) View.INVISIBLE else View.VISIBLE
                DormerioApplication.inputSourceValue = index
                sendData2Serivce(commandData.setInputSource(inputSourceIndex, index))
                return@setOnClickListener
            }else if (inputSourceIndex == 0x04) {
                index = if (inputSourceValue == 0x01) 0x02 else 0x01
                DormerioApplication.inputSourceValue = index
                sendData2Serivce(commandData.setInputSource(inputSourceIndex, index))
                return@setOnClickListener
            }else if (inputSourceIndex == 0x0E|| inputSourceIndex == 0x0F || inputSourceIndex == 0x12) {
                index = if (inputSourceValue == 0x01) 0x02 else if (inputSourceValue == 0x02) 0x03 else 0x01
                DormerioApplication.inputSourceValue = index
                when (index) {
                    0x02 -> {
                        sendData2Serivce(commandData.setInputSource(inputSourceIndex, index))
                    }
                    else -> {
                        sendData2Serivce(commandData.setInputSource(inputSourceIndex, index))
                    }
                }
                return@setOnClickListener
            }
            // For the remaining indexes, 0x08 and 0x09 step 1→2→3→1 and every other index steps
            // 1→3→2→1. For example, value 1 on index 0x07-like devices becomes 3.
            if (inputSourceValue == 0x01) {
                index = if (isRadioNeck) 0x02 else 0x03
            } else if (inputSourceValue == 0x02) {
                index = if (isRadioNeck) 0x03 else 0x01
            } else {
                index = if (isRadioNeck) 0x01 else 0x02
            }
            DormerioApplication.inputSourceValue = index
            // The listed indexes are sent as themselves. Any other index is sent as 0x02.
            when (inputSourceIndex) {
                0x08 -> {
                    sendData2Serivce(commandData.setInputSource(0x08, index))
                }
                0x09 -> {
                    sendData2Serivce(commandData.setInputSource(0x09, index))
                }
                0x0A -> {
                    sendData2Serivce(commandData.setInputSource(0x0A, index))
                }
                0x0D -> {
                    sendData2Serivce(commandData.setInputSource(0x0D, index))
                }
                0x0E -> {
                    sendData2Serivce(commandData.setInputSource(0x0E, index))
                }
                0x0F -> {
                    sendData2Serivce(commandData.setInputSource(0x0F, index))
                }
                0x04 -> {
                    sendData2Serivce(commandData.setInputSource(0x04, index))
                }
                0x12 -> {
                    sendData2Serivce(commandData.setInputSource(0x12, index))
                }
                else -> {
                    sendData2Serivce(commandData.setInputSource(0x02, index))
                }
            }
        }

        // The label follows the finger only after the first touch. The command is sent only on
        // release, so each drag produces one setSpeakerVolumn. A later 0x66 reply resyncs the bar.
        volumn_seekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                Log.i(TAG, "onSeekingTouch_progress:${seekParams.progress}")
                if (isStartScroll) volumn_tv.text = seekParams.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isStartScroll = true
                Log.v(TAG, "onStartTrackingTouch_progress:${seekBar.progress}")
            }

            override fun onStopTrackingTouch(seekParams: IndicatorSeekBar) {
                Log.v(TAG, "onStopTrackingTouchon_progress:${seekParams.progress}")
                sendData2Serivce(commandData.setSpeakerVolumn(seekParams.progress))
            }
        })

        // Applies the size rules once for the starting configuration. onConfigurationChanged
        // repeats them later.
        changeLayoutConfig(resources.configuration)
        // For this UUID, the sleep-music row is shown only when the preference
        // "<uuid>_is_help_sleep" equals 1. If the key is missing, the default of -1 hides the row.
        if (DormerioApplication.DEVICE_TYPE?.toString() == "00008e00-0000-1000-8000-00805f9b34fb"){
            linear_sleep_music?.visibility = if (SharedPreferencesManager.getInt(
                    "${DormerioApplication.DEVICE_TYPE}_is_help_sleep",-1) == 1) View.VISIBLE
            else View.GONE
        }


        // A byte-19 value of -1 is treated as no data. The left margin is added only when
        // input-source bit 0 and the battery byte are both present.
        val curByteValue19 = DeviceFunction.sharedInstance().getByte(19)
        val inputMode = MyUtils.getBit(curByteValue19, 0)
        val isSupportInputSource = if (inputMode == 1) true else false

        val batteryFunction = DeviceFunction.sharedInstance().deviceFunction[1]
        val isSupportBattery = if (batteryFunction != 0.toByte()) true else false

        if (curByteValue19 != (-1).toByte() && (isSupportInputSource && isSupportBattery)) {
            Log.i(TAG, "onActivityCreated: 同时支持电量和输入源")

            val params = (input_mode_llyt.layoutParams as LinearLayout.LayoutParams)
            params.leftMargin = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
            input_mode_llyt.setLayoutParams(params)
            input_neck_llyt.requestLayout()
        }
    }

    /**
     * 下载NEWX pro diy语音包
     */
    private fun execDownDiyFileOfNewx(MACAddr: String) {
        // Runs only when the device UUID is known, the skin is NEW_X, the activity is attached and
        // a product bean exists.
        Log.v(
            TAG,
            "execDownDiyFileOfNewx mac:$MACAddr,skinValue:$skinValue"
        )
        val uuid = DormerioApplication.DEVICE_TYPE?.toString()
        if (uuid != null && skinValue == SkinType.NEW_X) {
            activity?.apply {
                val productBean = DormerioApplication.getProductBean()
                if (productBean != null) {
                    val productId = productBean.id
                    // The client is initialised with the activity before create is called on it.
                    HttpClient.init(this)
                    // The pipeline fetches the list, replaces the stored rows for this key, then
                    // checks each item for a local file and downloads it if missing.
                    HttpClient.create(Api::class.java).getDiyFileData(productId,MACAddr)
                        .map { it.data }
                        .doOnNext {
                            Log.v(TAG,"getAudioListById-list:${it}")
                            // All rows for this key are removed before the new list is inserted,
                            // so only entries from the latest response remain.
                            AppDatabase.getInstance(this).diyDao.deleteAllByMac(MACAddr)
                            it?.forEach {bean->
                                bean.mac = MACAddr
                                var name =bean.name
                                // Names are parsed for en-US or zh-CN according to the locale. A
                                // non-Chinese locale falls back to zh-CN when the en-US result is
                                // null or empty.
                                if (!MyUtils.isZh()){
                                    name = SignTool.parseProductDesc(bean.name, "en-US")
                                }else{
                                    name = SignTool.parseProductDesc(bean.name, "zh-CN")
                                }
                                if (!MyUtils.isZh() && name.isNullOrEmpty()) name = SignTool.parseProductDesc(bean.name, "zh-CN")
                                bean.name = name
                                AppDatabase.getInstance(this).diyDao.insertOrUpdate(bean)
                            }
                        }
                        .flatMap {audioList->
                            Log.v(TAG,"flatMap_audioList_SIZE:${audioList.size}")
                            // Splits the list into single items so each one gets its own file
                            // check.
                            Observable.fromArray(*audioList.toTypedArray())
                        }
                        .doOnNext {
                            if (it != null) {
                                Log.v(TAG,"doOnNext_audioName:${it.name}")
                                val path =
                                    ExternalFileManager.get().getExternalDIYFilePathByUuid(uuid,it.name)
                                val file = File(path)
                                // Files that already exist are skipped, so a renamed entry
                                // downloads again under its new name.
                                if (file.exists()) return@doOnNext
                                // This inner download is subscribed separately inside doOnNext, so
                                // the outer chain moves on without waiting for it.
                                HttpClient.create(Api::class.java).download(it.file_path_url)
                                    .doOnNext {
                                        Log.d(
                                            TAG,
                                            "doOnNext_downloadFile exists:${it?.exists()},filePath:${it?.absolutePath}"
                                        )
                                    }
                                    .map { downloadFile ->
                                        FileUtil.copyFile(
                                            downloadFile,
                                            file
                                        )
                                    }
                                    .doOnNext {
                                        Log.d(
                                            TAG,
                                            "doOnNext_copyFile exists:${it?.exists()},filePath:${it?.absolutePath}"
                                        )
                                    }
                                    .subscribeWithoutError()
                            }
                        }
                        .subscribeOn(Schedulers.newThread())
                        .subscribeWithoutError()
                }
            }
        }
    }

    //下载NEWX pro beep语音包
    private fun execDownBeepFileOfNewXPro() {
        // Runs only when bit 5 of byte 21 is set, the UUID is known, the activity is attached and
        // a product bean exists.
        val bit5Byte21 = DeviceFunction.sharedInstance().isHaveFunction(21) != -1&&MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 5)==0x01
        if (bit5Byte21) {
            val uuid = DormerioApplication.DEVICE_TYPE?.toString()
            if (uuid != null) {
                activity?.apply {
                    val productBean = DormerioApplication.getProductBean()
                    if (productBean != null) {
                        val productId = productBean.id
                        HttpClient.init(this)
                        HttpClient.create(Api::class.java).getBeepsOfProduct(productId)
                            .map { it.data }
                            .doOnNext {
                                Log.v(TAG,"execDownBeepFileOfNewXPro List:${it} ")
                                // Clears the entire beep table, not just rows for this product,
                                // before inserting the fetched list.
                                AppDatabase.getInstance(this).beepDao.deleteAll()
                                it?.forEach {
                                    AppDatabase.getInstance(this).beepDao.insertOrUpdate(it)
                                }
                            }
                            .flatMap { beepList->
                                Log.v(TAG,"flatMap_BeepList_SIZE:${beepList.size}")
                                Observable.fromArray(*beepList.toTypedArray())
                            }
                            .doOnNext {
                                if (it != null) {
                                    Log.i(TAG,"doOnNext_BeepName:${it.name}")
                                    val path =
                                        ExternalFileManager.get()
                                            .getExternalBeepFilePathByUuid(uuid, it.name)
                                    val file = File(path)
                                    // Existing files are kept. Items with a null or empty URL are
                                    // skipped without a download.
                                    if (file.exists()) return@doOnNext
                                    if (!it.file_path_url.isNullOrEmpty()) {
                                        HttpClient.create(Api::class.java).download(it.file_path_url!!)
                                            .doOnNext {
                                                Log.d(
                                                    TAG,
                                                    "doOnNext_downloadFile exists:${it?.exists()},filePath:${it?.absolutePath}"
                                                )
                                            }
                                            .map { downloadFile ->
                                                FileUtil.copyFile(
                                                    downloadFile,
                                                    file
                                                )
                                            }
                                            .doOnNext {
                                                Log.d(
                                                    TAG,
                                                    "doOnNext_copyFile exists:${it?.exists()},filePath:${it?.absolutePath}"
                                                )
                                            }
                                            .subscribeWithoutError()
                                    }
                                }
                            }
                            .subscribeOn(Schedulers.newThread())
                            .subscribeWithoutError()
                    }
                }
            }
        }
    }


    /**
     * Returns an empty list if the activity is null. Function-13 values 0x0A, 0x12, 0x15, 0x0F and
     * 0x10 delegate to prepared lists, and 0x12 uses the 0x13 list with a NEW_X flag.
     */
    private fun getControlItem(): List<SpeakerEqBean> {
        val result: MutableList<SpeakerEqBean> = ArrayList()
        Log.i(TAG, "getControlItem: " + deviceFunction13.toString())
        activity?.let {
            when (deviceFunction13.toInt()) {
                0x0A -> {
                    return it.getDenoiseListOf0x0A()
                }
                0x12 -> {
                    val isX28 = skinValue == SkinType.NEW_X
                    return it.getDenoiseListOf0x13(isX28)
                }
                0x15 -> {
                    return it.getDenoiseListOf0x15()
                }
                0x0F -> {
                    return it.getDenoiseListOf0x0F()
                }
                0x10 -> {
                    return it.getDenoiseListOf0x10()
                }
                else -> {
                }
            }

            // The default list holds music, game and movie, with drawables chosen by skin. Each
            // bean's third argument is its position.
            val strings = it.resources.getStringArray(R.array.EQNameC)
            result.add(SpeakerEqBean(strings[0],if (skinValue == SkinType.NEW_X) R.drawable.selector_eq_music_nx else R.drawable.selector_eq_music_m25,0))
            result.add(SpeakerEqBean(strings[1],if (skinValue == SkinType.NEW_X) R.drawable.selector_eq_game_nx else R.drawable.selector_eq_game_m25,1))
            result.add(SpeakerEqBean(strings[2],if (skinValue == SkinType.NEW_X) R.drawable.selector_eq_movie_nx else R.drawable.selector_eq_movie_m25,2))
            val curUuid = DormerioApplication.DEVICE_TYPE?.toString()
            when {
                // These three UUIDs and function value 0x0E stop at three items. Otherwise a DIY
                // item is added at position 3, which matches the custom position checked in the
                // click handler.
                curUuid == "00008e00-0000-1000-8000-00805f9b34fb" -> return result
                curUuid == "0000bf00-0000-1000-8000-00805f9b34fb" -> return result
                curUuid == "00002a00-0000-1000-8000-00805f9b34fb" -> return result
            }
            if (deviceFunction13 == 0x0E){
                return result
            }
            result.add(SpeakerEqBean(strings[3],if (skinValue == SkinType.NEW_X) R.drawable.selector_eq_diy_nx else R.drawable.selector_eq_diy_m25,3))

        }
        return result
    }

    /**
     * Clears isReady so input taps wait for a fresh 0x61 reply. It then queries EQ, volume,
     * battery, input source and decoding, each according to its capability bit or audio type.
     */
    override fun onResume() {
        super.onResume()
        isReady = false
        val deviceFunction = DeviceFunction.sharedInstance()

        queryEQ()
        val bit1Byte19 = deviceFunction.isHaveFunction(19) != -1&&MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 1)==0x01
        if (bit1Byte19) {
            volumn_control_rlyt.visibility = View.VISIBLE
            sendData2Serivce(commandData.querySpeakerVolumn())
        }

        // A non-zero battery byte 1 sends the electricity and TWS-state queries. Devices
        // recognised by isM0Device get a second twsState query.
        if (deviceFunction.deviceFunction[1] != 0.toByte()) {
            neck_bat_llyt.visibility = View.VISIBLE
            sendData2Serivce(commandData.queryElectricity())
            sendData2Serivce(commandData.twsState())
            if (isM0Device()){
                sendData2Serivce(commandData.twsState())
            }
        }
        val curByteValue = deviceFunction.getByte(19)
        val inputMode = MyUtils.getBit(curByteValue, 0)
        val isSupportInputSource = if (inputMode == 1) true else false

        // The input source is queried only when byte 19 is not -1 and bit 0 is set. Its reply
        // arrives as 0x61.
        if (curByteValue != (-1).toByte() && isSupportInputSource) {
            sendData2Serivce(commandData.queryInputSource())
        }

        if (getAudioType() == 0x02) {
            sendData2Serivce(commandData.queryAudioDecoding())
        }

    }

    /**
     * The halo UUID gets a different background, plus margins when density exceeds 480 dpi. That
     * density check reads resources.configuration, not newConfig.
     */
    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(
            TAG,
            "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ",screenWidthDp:" + newConfig.screenWidthDp + ",densityDpi:" + newConfig.densityDpi
        )

        if (null != DormerioApplication.DEVICE_TYPE) {
            val curUuid = DormerioApplication.DEVICE_TYPE.toString()
            if (curUuid == "0000c300-0000-1000-8000-00805f9b34fb") {
                //Halo
                view?.setBackgroundResource(R.mipmap.bg_home_halo2)

                if (resources.configuration.densityDpi > 480) {
                    val haloParams = product_iv.layoutParams as LinearLayout.LayoutParams
                    haloParams.setMargins(
                        MyUtils.dp2px(activity,77f),
                        MyUtils.dp2px(activity,40f),
                        MyUtils.dp2px(activity,77f),
                        0
                    )
                    product_iv.setLayoutParams(haloParams)
                }
            }
        }

        // Heights under 680dp get a fixed 250×135 dp centred image and skip the M0 branch. For
        // example, a height of 640 takes this path whatever the width.
        if (newConfig.screenHeightDp < 680) {//設置固定大小
            val params = LinearLayout.LayoutParams(MyUtils.dp2px(activity, 250f), MyUtils.dp2px(activity, 135f))
            params.gravity = Gravity.CENTER_HORIZONTAL
            product_iv.layoutParams = params
        } else if (newConfig.screenWidthDp > 340 && isM0Device()) {
            val m0Params = product_iv.layoutParams as LinearLayout.LayoutParams
            m0Params.setMargins(
                MyUtils.dp2px(activity, 20f),
                MyUtils.dp2px(activity, 100f),
                MyUtils.dp2px(activity, 20f),
                0
            )
            product_iv.setLayoutParams(m0Params)
        }
    }

    /**
     * Reapplies the size rules whenever the configuration changes while the fragment is alive.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeLayoutConfig(newConfig)
    }

    /**
     * Mirrors the base class visibility onto the sleep-music row when it exists.
     */
    override fun setSleepMusicVisible(visible: Int) {
        super.setSleepMusicVisible(visible)
        linear_sleep_music?.visibility = visible
    }

    /**
     * Its answer arrives in the 0xD5 branch, which sets the adapter selection.
     */
    private fun queryEQ() {
        sendData2Serivce(commandData.queryDevicPEQ())
    }

    /**
     * Sent only when bit 4 of byte 21 is set. The 0x84 branch stores the value that comes back.
     */
    private fun querySmartLight() {
        val bit4Byte21 =
            DeviceFunction.sharedInstance().isHaveFunction(21) != -1 && MyUtils.getBit(
                DeviceFunction.sharedInstance().getByte(21), 4) == 0x01
        if (bit4Byte21) sendData2Serivce(commandData.querySmartLight())
    }

    /**
     * Sent only when bit 5 of byte 21 is set. The 0x86 branch stores the value that comes back.
     */
    private fun queryBeepNew() {
        val bit5Byte21 =
            DeviceFunction.sharedInstance().isHaveFunction(21) != -1 && MyUtils.getBit(
                DeviceFunction.sharedInstance().getByte(21), 5) == 0x01
        if (bit5Byte21) sendData2Serivce(commandData.queryBeepNew())
    }

    /**
     * Clears isReady so no input tap is acted on while paused or just after resuming.
     */
    override fun onPause() {
        super.onPause()
        isReady = false
    }


    /**
     * Returns true for exactly two UUIDs. A null DEVICE_TYPE gives false.
     */
    private fun isM0Device(): Boolean {
        val curUuid = DormerioApplication.DEVICE_TYPE?.toString()
        return curUuid != null && (curUuid == "0000a000-0000-1000-8000-00805f9b34fb" || curUuid == "00002f00-0000-1000-8000-00805f9b34fb")
    }

    private fun setInput() {

    }
}
