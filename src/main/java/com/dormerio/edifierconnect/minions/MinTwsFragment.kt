/*
 * Shows and controls a two-earbud device. It loads left and right earbud pictures from the current
 * product, turns button taps and slider moves into noise-cancel, ambient and ambient-level
 * commands, and redraws the screen from device replies. onActivityCreated sets up the views and
 * finishes by sending two status queries. receiveDataFromService then handles command types
 * 193/204 (mode and level) and 242 (link state and batteries). The peer value from type 242 is
 * stored in DormerioApplication.twsOnline, which the noise-cancel tap and the slider start read
 * back. Both reply branches copy their results into notifyOperateBean or MemoryCacheManager before
 * refreshing the notification.
 */
package com.dormerio.edifierconnect.minions

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.view.SoundBar

class MinTwsFragment : NewBaseFragment() {
    /**
     * Set once in onActivityCreated and read again by setOfflineImge, so it must be assigned
     * before any type-242 reply swaps images.
     */
    private var productBean: ProductBean? = null

    private val TAG = "MinTwsFragment"
    /**
     * Mirrors the flag that the 242 branch pushes into notifyOperateBean and MemoryCacheManager.
     */
    private var denoiseEnable = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_tws_min, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Z.Log(TAG, "onActivityCreated")
        forbidReceiveData = false
        this.productBean = DeviceType.getCurrentProduct()
        // Only TWS products with at least one image set get earbud pictures here. Set 0 holds the
        // normal pictures, while setOfflineImge also needs set 1.
        if (productBean != null && productBean!!.isIsTWS() && (productBean!!.getTWSImages() != null) && productBean!!.getTWSImages().size > 0) {
            GlideUtil.loadImageOfEarphone(
                activity,
                productBean!!.getTWSImages().get(0).getLeftHeadPhoneImageLink(),
                requireView().findViewById(R.id.left_ear_iv), true
            )
            GlideUtil.loadImageOfEarphone(
                activity,
                productBean!!.getTWSImages()
                    .get(0).getRightHeadPhoneImageLink(),
                requireView().findViewById(R.id.right_ear_iv), false
            )
        }
        // Taps only show a toast unless the last reported peer value is 3. A selected button sends
        // 1, the status that clears both mode buttons in receiveDataFromService. An unselected one
        // sends 2, the status that selects this button.
        requireView().findViewById<TextView>(R.id.noise_cancel_tv).setOnClickListener {
            if (DormerioApplication.twsOnline != 3) {
                Z.showShortToast(
                    activity, resources.getString(R.string.jz_ql_disable_tip)
                )
                return@setOnClickListener
            }
            sendData2Serivce(
                commandData.jiangzaoControl(if (requireView().findViewById<TextView>(R.id.noise_cancel_tv).isSelected) 1 else 2)
            )
        }

        val str = requireView().findViewById<TextView>(R.id.ambient_sound_tv).text

        // Line breaks in the ambient label text are removed before listeners are attached.
        if (str.contains("\n")) {
            requireView().findViewById<TextView>(R.id.ambient_sound_tv)
                .setText(requireView().findViewById<TextView>(R.id.ambient_sound_tv).text.toString()
                    .replace("\n", ""))
        }
        // Same toggle as noise cancel, with 3 in place of 2, but with no peer check, so the
        // command goes out whatever twsOnline holds.
        requireView().findViewById<TextView>(R.id.ambient_sound_tv).setOnClickListener {
            sendData2Serivce(
                commandData.jiangzaoControl(if (requireView().findViewById<TextView>(R.id.ambient_sound_tv).isSelected) 1 else 3)
            )
        }

        requireView().findViewById<SoundBar>(R.id.soundBar)
            .setSelectColor(resources.getColor(R.color.yellow_FFE8))

        requireView().findViewById<SoundBar>(R.id.soundBar).setThumb(R.mipmap.eye_min)


        // Positions are shown minus 3 and sent plus 3, which is the inverse of the reply handling.
        // For example, position 6 shows "3" and sends 9, and a reply level of 9 puts the slider
        // back at 6 with text "3".
        requireView().findViewById<SoundBar>(R.id.soundBar).setOnSlideChangeListener(object :
            SoundBar.SlideChangeListener {
            override fun onStart(slideView: SoundBar, progress: Int) {
                // When the last peer value is not 3 the start label is left as it was; onProgress
                // and onStop still update it.
                if (DormerioApplication.twsOnline != 3) return
                requireView().findViewById<TextView>(R.id.soundText)
                    .setText((progress - 3).toString())
            }

            override fun onProgress(slideView: SoundBar, progress: Int) {
                requireView().findViewById<TextView>(R.id.soundText)
                    .setText((progress - 3).toString())
            }

            override fun onStop(slideView: SoundBar, progress: Int) {
                requireView().findViewById<TextView>(R.id.soundText)
                    .setText((progress - 3).toString())
                val sendProgress = progress + 3
                Log.d(
                    TAG,
                    "sendProgress_sound:" + sendProgress + ",showProgress:" + (progress - 3)
                )
                val bs = commandData.ambienceLevelControl(sendProgress, 3)

                sendData2Serivce(bs)
            }
        })
        // Two status queries are sent only after all views and listeners above are set.
        sendData2Serivce(commandData.twsState())
        sendData2Serivce(commandData.queryQiangzaoStatus())
    }

    /**
     * Only command types 193, 204 and 242 change anything; other types are ignored. Bytes are read
     * unsigned with and 0xff, so 0x80 gives 128, not -128.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {

        when (commandType) {
            193, 204 -> {
                val anc_status = data[0].toInt() and 0xff
                Log.d(TAG, "降噪状态:$anc_status")
                // The level byte is read only in status 3. The slider goes to level minus 3 and
                // the label to level minus 6; for example, level 10 gives position 7 and text "4".
                if (anc_status == 3) {
                    val showProgress = data[1].toInt() and 0xff
                    Log.d(TAG, "getProgress_sound:$showProgress")
                    requireView().findViewById<SoundBar>(R.id.soundBar)
                        .setProgress(showProgress - 3)
                    requireView().findViewById<TextView>(R.id.soundText)
                        .setText((showProgress - 6).toString())
                }
                // Status 1 clears both buttons and widget entries 0 and 2. Status 2 sets entry 0
                // without clearing entry 2, and status 3 does the reverse. Any other status leaves
                // the buttons as they were.
                when (anc_status) {
                    1 -> {
                        requireView().findViewById<TextView>(R.id.noise_cancel_tv).setSelected(false)
                        requireView().findViewById<TextView>(R.id.ambient_sound_tv).setSelected(false)
                        updateWidgetList(0, false)
                        updateWidgetList(2, false)
                    }

                    2 -> {
                        requireView().findViewById<TextView>(R.id.noise_cancel_tv).setSelected(true)
                        requireView().findViewById<TextView>(R.id.ambient_sound_tv)
                            .setSelected(false)
                        updateWidgetList(0, true)
                    }

                    3 -> {
                        requireView().findViewById<TextView>(R.id.noise_cancel_tv)
                            .setSelected(false)
                        requireView().findViewById<TextView>(R.id.ambient_sound_tv).setSelected(true)
                        updateWidgetList(2, true)
                    }
                }
                // Flags are read back from the buttons after the switch, so the notification
                // matches what is on screen even for unknown statuses.
                DormerioApplication.notifyOperateBean
                    .nosiseCancel = requireView().findViewById<TextView>(R.id.noise_cancel_tv).isSelected
                DormerioApplication.notifyOperateBean.ambientSound =
                    requireView().findViewById<TextView>(R.id.ambient_sound_tv).isSelected

                // Skipped when the fragment has no activity at that moment.
                activity?.let { it ->
                    val notificationOptManager =
                        NotificationOptManager.getInstance(it.getApplicationContext())
                    notificationOptManager.showNotification()
                }
            }

            242 -> {
                val peer = data[0].toInt() and 0xff
                var leftBattery = data[1].toInt() and 0xff
                var rightBattery = data[2].toInt() and 0xff
                // Byte 3 is optional, and only its high nibble counts. The flag is true only when
                // that nibble equals 1; for example, 0x1F gives true and 0x21 gives false. Without
                // byte 3, the earlier value is kept.
                if (data.size > 3) {
                    denoiseEnable = (((data[3].toInt() and 0xF0) shr 4) == 0x01)

                    DormerioApplication.notifyOperateBean.isNoiseCancelEnable = denoiseEnable
                    MemoryCacheManager.getInstance().setDataToNotificationMap(
                        ConstantUtil.KEY_ISNOISECANCELENABLE, denoiseEnable
                    )
                }


                Log.d(
                    TAG,
                    "TWS耳机状态 peer:$peer ,ll:$leftBattery ,rr:$rightBattery"
                )
                // Stored first, so later noise-cancel taps and slider starts use this reply's
                // value. Only peer 3 enables the slider.
                DormerioApplication.twsOnline = peer
                if (peer != 3) {
                    if (requireView().findViewById<SoundBar>(R.id.soundBar) != null) requireView().findViewById<SoundBar>(
                        R.id.soundBar
                    ).setEnabled(false)
                } else {
                    if (requireView().findViewById<SoundBar>(R.id.soundBar) != null) requireView().findViewById<SoundBar>(
                        R.id.soundBar
                    ).setEnabled(true)
                }
                // Peer 2 zeroes the left level and peer 1 the right, so that side gets the offline
                // icon, offline text and a hidden tip below. Other peer values keep both levels.
                if (peer == 2) {
                    leftBattery = 0
                }
                if (peer == 1) {
                    rightBattery = 0
                }
                //保存通知需要的数据
                MemoryCacheManager.getInstance().setDataToNotificationMap(
                    ConstantUtil.KEY_LEFT_BATTERY,
                    leftBattery
                )
                MemoryCacheManager.getInstance().setDataToNotificationMap(
                    ConstantUtil.KEY_RIGHT_BATTERY,
                    rightBattery
                )

                // The notification is refreshed only after both levels are cached, so it reads the
                // adjusted values.
                val notificationOptManager = NotificationOptManager.getInstance(
                    requireActivity().getApplicationContext()
                )
                notificationOptManager.showNotification()
                Log.d(TAG, "leftBattery:$leftBattery,rightBattery:$rightBattery")
                // If the battery views are missing, the screen update stops here; the cache and
                // notification are already updated by then.
                if (requireView().findViewById<ImageView>(R.id.left_bat_iv) == null) {
                    return
                }
                setBatImage(leftBattery, requireView().findViewById(R.id.left_bat_iv))
                requireView().findViewById<TextView>(R.id.left_bat_tv)
                    .setText(if (leftBattery == 0) getString(R.string.off_line) else "$leftBattery%")
                setBatImage(rightBattery, requireView().findViewById(R.id.right_bat_iv))
                requireView().findViewById<TextView>(R.id.right_bat_tv)
                    .setText(if (rightBattery == 0) getString(R.string.off_line) else "$rightBattery%")
                // Ear pictures follow the same peer value as the zeroed levels.
                setOfflineImge(peer)

                // Tip labels are hidden for any side whose level is 0.
                requireView().findViewById<TextView>(R.id.right_bat_tip_tv)
                    .setVisibility(if (rightBattery == 0) View.GONE else View.VISIBLE)
                requireView().findViewById<TextView>(R.id.left_bat_tip_tv)
                    .setVisibility(if (leftBattery == 0) View.GONE else View.VISIBLE)

            }
        }
    }

    /**
     * Picks an icon for each band: 100, 70–99, 50–69, 21–49, 1–20, and 0 for offline. For example,
     * 75 gives the 80 icon. Values above 100 match no branch and keep the current image.
     */
    private fun setBatImage(batteryValue: Int, batView: ImageView) {
        if (batteryValue == 100) {
            batView.setImageResource(R.mipmap.bat100_icon_min)
        } else if (batteryValue < 100 && batteryValue >= 70) {
            batView.setImageResource(R.mipmap.bat80_icon_min)
        } else if (batteryValue < 70 && batteryValue >= 50) {
            batView.setImageResource(R.mipmap.bat60_icon_min)
        } else if (batteryValue < 50 && batteryValue >= 21) {
            batView.setImageResource(R.mipmap.bat40_icon_min)
        } else if (batteryValue < 21 && batteryValue >= 1) {
            batView.setImageResource(R.mipmap.bat20_icon_min)
        } else if (batteryValue == 0) {
            batView.setImageResource(R.mipmap.bat_offline_icon_min)
        }
    }

    private fun setOfflineImge(peer: Int) {
        // Nothing changes without at least two image sets, since set 1 supplies the picture for
        // the side shown offline.
        if (productBean == null || !productBean!!.isIsTWS() || productBean!!.getTWSImages() == null || productBean!!.getTWSImages().size <= 1) return
        // Peer 2 swaps only the left picture and peer 1 only the right. Any other value restores
        // both from set 0, so a side swapped earlier returns to normal.
        when (peer) {
            2 -> {
                GlideUtil.loadImageOfEarphone(
                    activity,
                    productBean!!.getTWSImages()
                        .get(1).getLeftHeadPhoneImageLink(),
                    requireView().findViewById<ImageView>(R.id.left_ear_iv), true
                )
            }

            1 -> {
                GlideUtil.loadImageOfEarphone(
                    activity,
                    productBean!!.getTWSImages()
                        .get(1).getRightHeadPhoneImageLink(),
                    requireView().findViewById<ImageView>(R.id.right_ear_iv), false
                )
            }

            else -> {
                GlideUtil.loadImageOfEarphone(
                    activity,
                    productBean!!.getTWSImages()
                        .get(0).getLeftHeadPhoneImageLink(),
                    requireView().findViewById<ImageView>(R.id.left_ear_iv), true
                )
                GlideUtil.loadImageOfEarphone(
                    activity,
                    productBean!!.getTWSImages()
                        .get(0).getRightHeadPhoneImageLink(),
                    requireView().findViewById<ImageView>(R.id.right_ear_iv), false
                )
            }
        }
    }
}
