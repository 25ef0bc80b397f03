/*
 * Builds the ordered list of WidgetBean entries that a home-screen widget's collection shows for
 * the connected audio device, and wraps it in a WidgetRemoteViewsFactory. onGetViewFactory first
 * settles a skin value and makes sure device state is loaded: it uses live fields on
 * DormerioApplication when a device type is set, and restores saved values from SharedPreferences
 * when it is not. It then decodes capability bytes from the DeviceFunction singleton and values in
 * MemoryCacheManager's notification map. From these it appends noise-control items, material,
 * study, EQ and scene items, and a closing 444 item. setStudyModeData and setEqData append into
 * the list they are handed, while getNoiseCancellationText and getClassicalText only pick label
 * strings.
 */
package com.dormerio.edifierconnect.notification

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.widget.RemoteViewsService

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.is820
import com.dormerio.edifierconnect.utile.isS5
import com.dormerio.edifierconnect.utile.isTWS1Pro2
import com.dormerio.edifierconnect.utile.isWH950NB

/**
 * The platform binds to this service when the widget's collection needs data, and calls
 * onGetViewFactory to get the factory that produces its rows. No item list is kept in a field.
 * Each call builds a fresh list from the shared singletons and application statics, so the widget
 * shows their state at the moment of that call. Changing what appears means rebinding, not
 * mutating anything held here.
 */
class WidgetRemoteViewsService : RemoteViewsService() {

    private val TAG = "WidgetRemoteViewsServic"
    /**
     * Returns a factory over a list whose order is the order of the add calls below. The factory
     * is never null. When the capability table is empty or notifyOperateBean is missing, the
     * method still returns a factory, just over an empty list. The intent is read only for
     * logging, so intents with different widget ids or row counts get the same items when the
     * shared state is the same.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {

        // Masking with UI_MODE_NIGHT_MASK isolates the night bits, so isDarkBg is true only for
        // UI_MODE_NIGHT_YES; "no" and "undefined" both count as a light background. Most icon
        // choices below follow one pattern: true picks the resource without the _g suffix and
        // false picks the _g one. A new item therefore needs both variants.
        val isDarkBg = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Bundle.getInt gives 0 for a missing key, and the safe calls give null when the intent or
        // its extras are absent. Neither this value nor rowCount is used beyond the log lines, so
        // the widget id plays no part in choosing items.
        val appWidgetId: Int? = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
        val rowCount: Int? = intent?.extras?.getInt(ConstantUtil.KEY_ROW_COUNT)
        Log.d(TAG,"appWidgetId:$appWidgetId ,rowCount:$rowCount,isDarkBg:$isDarkBg")

        Z.LogE("test","WidgetRemoteViewsService  ====     appWidgetId:$appWidgetId ,rowCount:$rowCount,isDarkBg:$isDarkBg");


        // Every branch below appends to this one list, and nothing is ever removed or reordered.
        // The position of each add call therefore decides where its item appears. setStudyModeData
        // and setEqData receive the same list and append to it in place.
        val widgetBeanList:MutableList<WidgetBean> = ArrayList<WidgetBean>()

        // The notification map is read with unchecked "as Int" casts in several places below: the
        // denoise index, the fun index, the support list and the scene mode index. Each of those
        // keys must hold an Int by the time the branch that reads it runs.
        val memoryCacheManager = MemoryCacheManager.getInstance()
        // The stored skin is loaded only to be compared with what the capability table reports.
        // The check that follows decides which value survives.
        var skin: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        val deviceSkin: Int = DeviceFunction.sharedInstance().isHaveFunction(14)
        // Whatever came from preferences, skin equals deviceSkin after this check: when they
        // differ it is overwritten, and when they match it already held that value. From here on,
        // only the device-type overrides in the next block can give skin a value other than what
        // isHaveFunction(14) returned.
        if (deviceSkin != skin) {
            skin = deviceSkin
        }

        // This first read comes from the cache. When no device type is set, the preference value
        // loaded at the end of the else branch below replaces it. The fun_0 == 15 branch and the
        // funIndex 22 and 23 branches declare their own denoiseIndex, read again from the cache,
        // so they never see the preference value, even on the restore path.
        var denoiseIndex: Int = memoryCacheManager.getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_INDEX) as Int

        Log.d(TAG, "---->  WidgetRemoteViewsService进来了 skin:$skin,deviceSkin:$deviceSkin   denoiseIndex=$denoiseIndex")
        // When a device type is set, the in-memory state is used as it stands and only skin may be
        // forced. When it is null, the else branch first restores the capability table, the scene
        // mode pair and the denoise index from SharedPreferences, before anything below reads
        // them.
        if (DormerioApplication.DEVICE_TYPE != null) {
            val deviceType: String = DormerioApplication.DEVICE_TYPE.toString()
            // The first comparison uses == and is case-sensitive, while the second ignores case. A
            // device-type string that matches the first only when case is ignored does not force
            // the value. Either match sets skin to 6, replacing what the capability table
            // reported.
            if (deviceType == "00005400-0000-1000-8000-00805f9b34fb"
                    || deviceType.equals("00006E00-0000-1000-8000-00805f9b34fb", true)) {
                skin = 6
            }
            // This override is also an exact, case-sensitive match and forces skin to 111. The
            // overrides run one after another against distinct strings, so at most one of them can
            // apply to a given device type.
            if (deviceType == "00005000-0000-1000-8000-00805f9b34fb") {
                skin = 111
            }
            // Both strings are compared ignoring case. Forcing skin to 8 sends the device into the
            // dedicated arm of the when below. That arm builds a fixed five-item list and never
            // looks at noiseStr, fun_0 or funIndex.
            if (deviceType.equals("00006a00-0000-1000-8000-00805f9b34fb", true)
                    || deviceType.equals("00007200-0000-1000-8000-00805f9b34fb", true)) {
                skin = 8
            }
            // Logged after all overrides, so the line shows the skin value the when block will
            // actually use.
            Log.d(TAG, "deviceType:$deviceType,skin:$skin")
        } else {
            // Restores the saved capability table into the DeviceFunction singleton. The size
            // check, noiseStr and every isHaveFunction or getByte call below then work on the same
            // bytes as with a live connection. This has to run before the empty-table check, or an
            // unfilled singleton would end the method with an empty list.
            val deviceFunction = SharedPreferencesManager.getString(KeyUtil.KEY_SP_WGT_DEVICEFUNCTION)
            DeviceFunction.sharedInstance().setDeviceFunction(deviceFunction)

            // The saved text holds two comma-separated integers: the first goes to KEY_SUPPORTLIST
            // and the second to KEY_SCENE_MODE_INDEX, so "2,1" stores 2 and 1. A null or empty
            // string skips parsing and leaves whatever the cache already holds. Text with fewer
            // than two fields, or a field that is not a number, makes the indexing or toInt throw.
            val mode = SharedPreferencesManager.getString(KeyUtil.KEY_SP_SCENE_MODE_DATA)
            if (!mode.isNullOrEmpty()) {
                val voiceString = mode.split(",")
                memoryCacheManager.setDataToNotificationMap(ConstantUtil.KEY_SUPPORTLIST, voiceString[0].toInt())
                memoryCacheManager.setDataToNotificationMap(ConstantUtil.KEY_SCENE_MODE_INDEX, voiceString[1].toInt())
            }

            // On the restore path the denoise index comes from preferences rather than the cache.
            // It replaces the earlier value for every branch that uses this outer variable.
            denoiseIndex = SharedPreferencesManager.getInt(ConstantUtil.KEY_DENOISE_INDEX)
        }

        // An empty capability table means deviceFunction[0] cannot be read, so the method returns
        // at once with the still-empty list. The widget then shows no rows at all, not even the
        // 444 item, which is appended only inside the notifyOperateBean block further down.
        if (DeviceFunction.sharedInstance().deviceFunction.size == 0) {
            Log.i(TAG, "onGetViewFactory: 空异常")
            return WidgetRemoteViewsFactory(applicationContext, widgetBeanList);
        }
        // MyUtils.getBits turns the first capability byte into a string of '0' and '1' characters.
        // The code below reads characters 0, 4, 5, 6 and 7, so it relies on the string having at
        // least eight characters. The same byte is read again as a number when fun_0 is derived.
        var noiseStr: String = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0])
        // Everything from here to the end of this block depends on notifyOperateBean, since the
        // selected flags for most noise modes, the material items and the game item come from it.
        // When it is null, no item is appended and the factory is built over an empty list.
        if (DormerioApplication.notifyOperateBean != null) {
            // ncStatus only feeds the log lines; the branches below read the bean fields directly.
            val ncStatus: Boolean = DormerioApplication.notifyOperateBean.nosiseCancel
            Log.d(TAG, "ncStatus:$ncStatus,skin:$skin,deviceSkin:$deviceSkin,noiseStr:$noiseStr")
            Z.LogE("test","WidgetRemoteViewsService  ==== ncStatus:$ncStatus,skin:$skin,deviceSkin:$deviceSkin,noiseStr:$noiseStr");
            // Only skin 8 has its own arm. Every other skin goes through the capability decoding
            // in else. There, skin is checked again only after every fun_0 and funIndex test has
            // failed, so a skin match acts as a fallback, not an override.
            when(skin) {
                8 -> {
                    // The five items in this arm pass -1 as the last argument. Their selected
                    // state comes straight from the bean fields standardNc, nosiseCancel,
                    // mildNosiseCancel, ambientSound and fwindDry, not from denoiseIndex. Codes
                    // 14, 0, 1, 2 and 15 pair with those fields the same way as in the fun_0 == 8
                    // list.
                    var mImgRes_ = if (isDarkBg) R.mipmap.standard_n_wgt_nbs else R.mipmap.standard_n_wgt_nbs_g
                    var mImgResStroke_ = if (isDarkBg) R.mipmap.standard_s_wgt_nbs else R.mipmap.standard_s_wgt_nbs_g
                    widgetBeanList.add(
                        WidgetBean(
                            14,
                            mImgRes_,
                            mImgResStroke_,
                            getString(R.string.normal_mode),
                            DormerioApplication.notifyOperateBean.standardNc,
                            -1
                        )
                    )
                    // 强降噪
                    var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                    var mImgResStroke =
                        if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g

                    widgetBeanList.add(
                        WidgetBean(
                            0,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.jz_ql_high),
                            DormerioApplication.notifyOperateBean.nosiseCancel,
                            -1
                        )
                    )


                    // 柔性降噪
                    mImgRes = if (isDarkBg) R.mipmap.soft_denoise_n_wgt else R.mipmap.soft_denoise_n_wgt_g
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.soft_denoise_s_wgt else R.mipmap.soft_denoise_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            1,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.jz_ql_soft),
                            DormerioApplication.notifyOperateBean.mildNosiseCancel,
                            -1
                        )
                    )


                    // 环境音
                    mImgRes =
                        if (isDarkBg) R.mipmap.ambient_sound_n_wgt_neos else R.mipmap.ambient_sound_n_wgt_g_neos
                    // The _neos ambient icons are used only here and in the funIndex 28 list.
                    // Every other ambient item uses the plain, _nedp, _nbsp2, _min or _gx sets.
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.ambient_sound_s_wgt_neos else R.mipmap.ambient_sound_s_wgt_g_neos
                    widgetBeanList.add(
                        WidgetBean(
                            2,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.jz_jt),
                            DormerioApplication.notifyOperateBean.ambientSound,
                            -1
                        )
                    )

                    //通风防干
                    mImgRes =
                        if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            15,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.fwind_dryness),
                            DormerioApplication.notifyOperateBean.fwindDry,
                            -1
                        )
                    )
                }
                else -> {
                    // Noise-mode items are built only when the first character of noiseStr is '1'
                    // or DeviceType.hasANC() is true. Otherwise this arm adds nothing, and the
                    // list begins with the is820 or material checks, the study modes, the EQ
                    // presets or the scene items.
                    if (noiseStr[0] == '1' || DeviceType.hasANC()) {
                        // Characters 7, 6, 5 and 4 must read exactly '0', '1', '0', '0' for the
                        // two-item layout with codes 12 and 13. Any other pattern with at least
                        // one of those characters not '0' goes to the multi-mode decoding. All
                        // four '0' matches neither branch and adds no noise items.
                        if (noiseStr[7] == '0' && noiseStr[6] == '1' && noiseStr[5] == '0' && noiseStr[4] == '0') {
                            //monitor
                            var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                            // The monitor pair reuses the noise_cancel and ambient_sound icons but
                            // carries the monitor_on and monitor_off labels. Both items use the
                            // five-argument constructor, without a trailing index, and follow
                            // nosiseCancel and ambientSound.
                            var mImgResStroke =
                                if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    12,
                                    mImgRes,
                                    mImgResStroke,
                                    getString(R.string.monitor_on),
                                    DormerioApplication.notifyOperateBean.nosiseCancel
                                )
                            )

                            mImgRes =
                                if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    13,
                                    mImgRes,
                                    mImgResStroke,
                                    getString(R.string.monitor_off),
                                    DormerioApplication.notifyOperateBean.ambientSound
                                )
                            )
                        } else if (noiseStr[7] != '0' || noiseStr[6] != '0' || noiseStr[5] != '0' || noiseStr[4] != '0') {
                            //多模式hex
                            var fun_0: Byte = (0x0f and DeviceFunction.sharedInstance().deviceFunction[0].toInt()).toByte()

                            // The cast requires an Int under this key. funIndex is consulted only
                            // after the fun_0 tests, so fun_0 = 5 with funIndex = 16 builds the
                            // fun_0 == 5 list, never the funIndex 16 one. fun_0 == 3 counts only
                            // together with funIndex 0, so fun_0 = 3 with funIndex 16 goes on to
                            // the funIndex 16 list.
                            val funIndex: Int =
                                    MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX)  as  Int

                            Z.Log(TAG,"ncStatus:$ncStatus,fun_0:$fun_0,skin:$skin,funIndex:$funIndex")
                            // Two items, codes 0 and 1, built with the five-argument constructor,
                            // so no trailing index is passed. Their selected state comes from
                            // nosiseCancel and mildNosiseCancel. The code 1 item pairs the
                            // jz_ql_mild label with the noise_cancel icons.
                            if (fun_0.toInt() == 5) {
                                // 强降噪
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                var mImgResStroke = if (isDarkBg) R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )


                                // 柔性降噪
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        1,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_mild),
                                        DormerioApplication.notifyOperateBean.mildNosiseCancel
                                    )
                                )

                            } else if (fun_0.toInt() == 6) {
                                // 强降噪
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt_nedp else R.mipmap.high_denoise_n_wgt_nedp_g
                                // This list uses the _nedp icons for its denoise and ambient items
                                // and has four entries, with codes 0, 1, 2 and 14. Only the code 1
                                // and code 14 items pass the trailing -1; codes 0 and 2 use the
                                // five-argument form. All four take their selected state from bean
                                // fields, not from denoiseIndex.
                                var mImgResStroke = if (isDarkBg) R.mipmap.high_denoise_s_wgt_nedp else R.mipmap.high_denoise_s_wgt_nedp_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )


                                // 柔性降噪
                                mImgRes = if (isDarkBg) R.mipmap.mild_denoise_n_wgt_nedp else R.mipmap.mild_denoise_n_wgt_nedp_g
                                mImgResStroke = if (isDarkBg) R.mipmap.mild_denoise_s_wgt_nedp else R.mipmap.mild_denoise_s_wgt_nedp_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        1,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_soft),
                                        DormerioApplication.notifyOperateBean.mildNosiseCancel,
                                        -1
                                    )
                                )

                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt_nedp else R.mipmap.ambient_sound_n_wgt_nedp_g
                                mImgResStroke = if (isDarkBg) R.mipmap.ambient_sound_s_wgt_nedp else R.mipmap.ambient_sound_s_wgt_nedp_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )
                                // The code 14 item comes last here, after ambient sound, whereas
                                // in the skin 8 arm it comes first. Its place in the widget
                                // follows this add order.
                                mImgRes = if (isDarkBg) R.mipmap.standard_nc_n_wgt else R.mipmap.standard_nc_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.standard_nc_s_wgt else R.mipmap.standard_nc_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        14,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.normal_mode),
                                        DormerioApplication.notifyOperateBean.standardNc,
                                        -1
                                    )
                                )
                            } else if (fun_0.toInt() == 8) {

                                // The fun_0 == 8 list is the longest bean-driven noise list: codes
                                // 0, 1, 2, 14 and 15, each with a trailing -1. Code 14 here
                                // carries the voice_enhancement label and the voice_enhance icons,
                                // but is still tied to the standardNc flag.
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                var mImgResStroke = if (isDarkBg) R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g
                                // 强降噪
                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        DormerioApplication.notifyOperateBean.nosiseCancel,
                                        -1
                                    )
                                )


                                // 柔性降噪
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g


                                widgetBeanList.add(
                                    WidgetBean(
                                        1,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_soft),
                                        DormerioApplication.notifyOperateBean.mildNosiseCancel,
                                        -1
                                    )
                                )

                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g


                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound,
                                        -1
                                    )
                                )


                                //人声增强
                                mImgRes = if (isDarkBg) R.mipmap.voice_enhance_n_wgt else R.mipmap.voice_enhance_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.voice_enhance_s_wgt else R.mipmap.voice_enhance_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        14,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.voice_enhancement),
                                        DormerioApplication.notifyOperateBean.standardNc,
                                        -1
                                    )
                                )



                                //通风防干
                                mImgRes = if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        15,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.fwind_dryness),
                                        DormerioApplication.notifyOperateBean.fwindDry,
                                        -1
                                    )
                                )

                            } else if (fun_0.toInt() == 11) {

                                // Unlike most branches, this one assigns only the _g icons and
                                // ignores isDarkBg, so both backgrounds get the same pair. Code 0
                                // is labelled jz_ql_soft and follows nosiseCancel. Code 2 is
                                // labelled standard and follows ambientSound. Both pass -1.
                                var mImgRes: Int
                                var mImgResStroke: Int

                                // 柔性降噪
                                mImgRes = R.mipmap.mild_denoise_n_wgt_nedp_g
                                mImgResStroke = R.mipmap.mild_denoise_s_wgt_nedp_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_soft),
                                        DormerioApplication.notifyOperateBean.nosiseCancel,
                                        -1
                                    )
                                )

                                // 环境音
                                mImgRes = R.mipmap.ambient_sound_n_wgt_nedp_g
                                mImgResStroke = R.mipmap.ambient_sound_s_wgt_nedp_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.standard),
                                        DormerioApplication.notifyOperateBean.ambientSound,
                                        -1
                                    )
                                )

                            } else if (fun_0.toInt() == 12) {

                                // A three-item list with codes 14, 0 and 2. The code 0 label comes
                                // from getNoiseCancellationText, so it changes with the connected
                                // device type; codes 14 and 2 use fixed strings.
                                var mImgRes = if (isDarkBg) R.mipmap.tws_denoise_off_n_wgt else R.mipmap.tws_denoise_off_n_wgt_g
                                var mImgResStroke = if (isDarkBg) R.mipmap.tws_denoise_off_s_wgt else R.mipmap.tws_denoise_off_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        14,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        DormerioApplication.notifyOperateBean.standardNc,
                                        -1
                                    )
                                )


                                // 强降噪
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getNoiseCancellationText(),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )




                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )



                            } else if (fun_0.toInt() == 13) {
                                // The first of three items depends on the device type. For this
                                // one exact, case-sensitive string, it is a jz_ql_close item using
                                // tws_denoise_off icons with a trailing -1. Otherwise, including
                                // when the type is null, it is a normal_mode item with the
                                // standard_nc icons and no trailing index. Noise cancellation and
                                // ambient sound follow in both cases.
                                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString() == "00008c00-0000-1000-8000-00805f9b34fb") {
                                    var mImgRes = if (isDarkBg) R.mipmap.tws_denoise_off_n else R.mipmap.tws_denoise_off_n_wgt_g
                                    var mImgResStroke =  if (isDarkBg) R.mipmap.tws_denoise_off_s else R.mipmap.tws_denoise_off_s_wgt_g
                                    widgetBeanList.add(
                                        WidgetBean(
                                            14,
                                            mImgRes,
                                            mImgResStroke,
                                            getString(R.string.jz_ql_close),
                                            DormerioApplication.notifyOperateBean.standardNc,
                                            -1
                                        )
                                    )
                                } else {
                                    var mImgRes = if (isDarkBg) R.mipmap.standard_nc_n_wgt else R.mipmap.standard_nc_n_wgt_g
                                    var mImgResStroke =  if (isDarkBg) R.mipmap.standard_nc_s_wgt else R.mipmap.standard_nc_s_wgt_g
                                    widgetBeanList.add(
                                        WidgetBean(
                                            14,
                                            mImgRes,
                                            mImgResStroke,
                                            getString(R.string.normal_mode),
                                            DormerioApplication.notifyOperateBean.standardNc
                                        )
                                    )
                                }


                                // 强降噪
                                var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                var mImgResStroke =  if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getNoiseCancellationText(),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )


                                // 环境音
                                mImgRes =   if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )
                            } else if (fun_0.toInt() == 14) {

                                // Labels come from this string array by position, so it needs at
                                // least five entries for indices 0 to 4. Each item has code 19, a
                                // trailing index from 1 to 5, and is selected when the outer
                                // denoiseIndex equals that index. With denoiseIndex 3, only the
                                // third item, fwind_dryness, is selected.
                                val dblclick_wgt = resources.getStringArray(R.array.dblclick_w860nb_pro_widget)

                                // 高降噪
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                var mImgResStroke = if (isDarkBg) R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        dblclick_wgt[0],
                                        denoiseIndex == 1,
                                        1
                                    )
                                )


                                // 柔性降噪
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                // For these two devices, the second item takes its label from the
                                // jz_ql_mild string instead of array entry 1. Index, icons and
                                // selection rule are unchanged.
                                if (isTWS1Pro2() || isWH950NB()) {
                                    widgetBeanList.add(
                                        WidgetBean(
                                            19,
                                            mImgRes,
                                            mImgResStroke,
                                            DormerioApplication.context.getString(R.string.jz_ql_mild),
                                            denoiseIndex == 2,
                                            2
                                        )
                                    )
                                }else{
                                    widgetBeanList.add(
                                        WidgetBean(
                                            19,
                                            mImgRes,
                                            mImgResStroke,
                                            dblclick_wgt[1],
                                            denoiseIndex == 2,
                                            2
                                        )
                                    )
                                }


                                // 通风防干
                                mImgRes = if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        dblclick_wgt[2],
                                        denoiseIndex == 3,
                                        3
                                    )
                                )

                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g


                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        dblclick_wgt[3],
                                        denoiseIndex == 4,
                                        4
                                    )
                                )


                                // 关闭
                                mImgRes = if (isDarkBg) R.mipmap.tws_denoise_off_n_wgt else R.mipmap.tws_denoise_off_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.tws_denoise_off_s_wgt else R.mipmap.tws_denoise_off_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        dblclick_wgt[4],
                                        denoiseIndex == 5,
                                        5
                                    )
                                )

                            } else if (fun_0.toInt() == 15) {
                                // This shadows the outer denoiseIndex with a fresh cache read. On
                                // the restore path, this branch therefore ignores the value loaded
                                // from preferences.
                                val denoiseIndex: Int = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_INDEX)as Int
                                // Only entry 1 of this array is read, and only when funIndex is
                                // 20. In every other case the second item uses the jz_ql_soft
                                // string.
                                val dnosise_14_wgt = resources.getStringArray(R.array.denoise_14)

                                // 高降噪
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                var mImgResStroke = if (isDarkBg) R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        denoiseIndex == 1,
                                        1
                                    )
                                )

                                // The second item's icons are fixed; only its label depends on
                                // funIndex.
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                if (funIndex == 20) {
                                    widgetBeanList.add(
                                        WidgetBean(
                                            19,
                                            mImgRes,
                                            mImgResStroke,
                                            dnosise_14_wgt[1],
                                            denoiseIndex == 2,
                                            2
                                        )
                                    )
                                } else {
                                    widgetBeanList.add(
                                        WidgetBean(
                                            19,
                                            mImgRes,
                                            mImgResStroke,
                                            getString(R.string.jz_ql_soft),
                                            denoiseIndex == 2,
                                            2
                                        )
                                    )
                                }


                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        denoiseIndex == 3,
                                        3
                                    )
                                )

                                // funIndex decides how this list ends. For 18 or 20, a single
                                // close item with index 4 follows, giving four items. For any
                                // other value, a normal_mode item (index 4) and a fwind_dryness
                                // item (index 5) follow, giving five. A denoiseIndex of 5
                                // therefore marks an item only when funIndex is neither 18 nor 20.
                                if (funIndex == 18 || funIndex == 20) {
                                    mImgRes = if (isDarkBg) R.mipmap.tws_denoise_off_n_wgt else R.mipmap.tws_denoise_off_n_wgt_g
                                    mImgResStroke = if (isDarkBg) R.mipmap.tws_denoise_off_s_wgt else R.mipmap.tws_denoise_off_s_wgt_g
                                    widgetBeanList.add(WidgetBean(19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        denoiseIndex == 4,
                                        4
                                    ))
                                } else {
                                    mImgRes = if (isDarkBg) R.mipmap.standard_nc_n_wgt else R.mipmap.standard_nc_n_wgt_g
                                    mImgResStroke = if (isDarkBg) R.mipmap.standard_nc_s_wgt else R.mipmap.standard_nc_s_wgt_g
                                    widgetBeanList.add(
                                        WidgetBean(19,
                                            mImgRes,
                                            mImgResStroke,
                                            getString(R.string.normal_mode),
                                            denoiseIndex == 4,
                                            4
                                        )
                                    )

                                    // 通风防干
                                    mImgRes = if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                    mImgResStroke = if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                    widgetBeanList.add(
                                        WidgetBean(19,
                                            mImgRes,
                                            mImgResStroke,
                                            getString(R.string.fwind_dryness),
                                            denoiseIndex == 5,
                                            5
                                        )
                                    )
                                }

                            } else if (fun_0.toInt() == 3 && funIndex == 0) {
                                // Reached only when fun_0 is 3 and funIndex is 0 together. It
                                // builds a two-item list of codes 0 and 2, and the noise label
                                // depends on the device type through getNoiseCancellationText.
                                var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                var mImgResStroke =
                                    if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getNoiseCancellationText(),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )
                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )


                            }else if(funIndex == 16){
                                // 高降噪
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                // From here the chain tests funIndex alone, meaning fun_0 matched
                                // none of the cases above. This funIndex 16 list has five code 19
                                // items with indices 1 to 5, each selected against denoiseIndex,
                                // ending with a close item.
                                var mImgResStroke = if (isDarkBg) R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        denoiseIndex == 1,
                                        1
                                    )
                                )
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                // The second label is jz_ql_mild only when isTWS1Pro2() holds, and
                                // jz_ql_soft otherwise; icon and index stay the same.
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(if (isTWS1Pro2()) R.string.jz_ql_mild else R.string.jz_ql_soft),
                                        denoiseIndex == 2,
                                        2
                                    )
                                )


                                // 通风防干
                                mImgRes = if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.fwind_dryness),
                                        denoiseIndex == 3,
                                        3
                                    )
                                )

                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g


                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        denoiseIndex == 4,
                                        4
                                    )
                                )



                                // 关闭
                                mImgRes = if (isDarkBg) R.mipmap.tws_denoise_off_n_wgt else R.mipmap.tws_denoise_off_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.tws_denoise_off_s_wgt else R.mipmap.tws_denoise_off_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        denoiseIndex == 5,
                                        5
                                    )
                                )

                            }else if(funIndex == 17){

                                // 自适应降噪
                                var mImgRes = if (isDarkBg) R.mipmap.auto_denoise_n_wgt else R.mipmap.auto_denoise_n_wgt_g
                                // The funIndex 17 list mixes two schemes. The first item uses code
                                // 14 with no trailing index and follows standardNc. The next two
                                // use code 19 with indices 2 and 3, but take their selected flags
                                // from nosiseCancel and ambientSound rather than from
                                // denoiseIndex. No code 19 item with index 1 is built here.
                                var mImgResStroke = if (isDarkBg) R.mipmap.auto_denoise_s_wgt else R.mipmap.auto_denoise_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        14,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_auto),
                                        DormerioApplication.notifyOperateBean.standardNc
                                    )
                                )

                                //环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.nosiseCancel,
                                        2
                                    )
                                )
                                mImgRes = if (isDarkBg) R.mipmap.standard_n_wgt_nbs else R.mipmap.standard_n_wgt_nbs_g
                                mImgResStroke = if (isDarkBg) R.mipmap.standard_s_wgt_nbs else R.mipmap.standard_s_wgt_nbs_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        DormerioApplication.notifyOperateBean.ambientSound,
                                        3
                                    )
                                )



                            } else if (funIndex == 19) {
                                // funIndex 19 is the only noise list built entirely from the
                                // _nbsp2 icons. It has six code 19 items with indices 1 to 6:
                                // high, soft, mild, ambient, fwind_dryness and close. A
                                // denoiseIndex of 6 selects the last one.
                                var mImgRes =  if (isDarkBg) R.mipmap.high_denoise_n_wgt_nbsp2 else R.mipmap.high_denoise_n_wgt_g_nbsp2
                                var mImgResStroke = if (isDarkBg) R.mipmap.high_denoise_s_wgt_nbsp2 else R.mipmap.high_denoise_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        denoiseIndex == 1,
                                        1
                                    )
                                )


                                mImgRes = if (isDarkBg) R.mipmap.soft_denoise_n_wgt_nbsp2 else R.mipmap.soft_denoise_n_wgt_g_nbsp2
                                mImgResStroke = if (isDarkBg) R.mipmap.soft_denoise_s_wgt_nbsp2 else R.mipmap.soft_denoise_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_soft),
                                        denoiseIndex == 2,
                                        2
                                    )
                                )

                                mImgRes = if (isDarkBg) R.mipmap.mild_denoise_n_wgt_nbsp2 else R.mipmap.mild_denoise_n_wgt_g_nbsp2
                                mImgResStroke = if (isDarkBg) R.mipmap.mild_denoise_s_wgt_nbsp2 else R.mipmap.mild_denoise_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_mild),
                                        denoiseIndex == 3,
                                        3
                                    )
                                )


                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt_nbsp2 else R.mipmap.ambient_sound_n_wgt_g_nbsp2
                                mImgResStroke = if (isDarkBg) R.mipmap.ambient_sound_s_wgt_nbsp2 else R.mipmap.ambient_sound_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        denoiseIndex == 4,
                                        4
                                    )
                                )




                                // 通风防干
                                mImgRes =  if (isDarkBg) R.mipmap.fwind_dryness_n_wgt_nbsp2 else R.mipmap.fwind_dryness_n_wgt_g_nbsp2
                                mImgResStroke = if (isDarkBg) R.mipmap.fwind_dryness_s_wgt_nbsp2 else R.mipmap.fwind_dryness_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.fwind_dryness),
                                        denoiseIndex == 5,
                                        5
                                    )
                                )


                                mImgRes = if (isDarkBg) R.mipmap.denoise_off_n_wgt_nbsp2 else R.mipmap.denoise_off_n_wgt_g_nbsp2
                                mImgResStroke = if (isDarkBg) R.mipmap.denoise_off_s_wgt_nbsp2 else R.mipmap.denoise_off_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        denoiseIndex == 6,
                                        6
                                    )
                                )

                            } else if (funIndex == 22) {
                                // Shadows the outer denoiseIndex with another cache read, so this
                                // branch does not use the preference value from the restore path.
                                var denoiseIndex: Int = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_INDEX) as Int
                                // Labels come from R.array.denoise_16 by position, so it needs at
                                // least five entries. The five items use indices 1 to 5, with
                                // icons from the high_denoise, noise_cancel, fwind_dryness,
                                // ambient_sound and tws_denoise_off sets, in that order.
                                var denoise_16_wgt = resources.getStringArray(R.array.denoise_16)
                                var mImgRes: Int
                                var mImgResStroke: Int

                                mImgRes = if (isDarkBg)R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                mImgResStroke = if (isDarkBg)R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_16_wgt[0],
                                        denoiseIndex == 1,
                                        1
                                    )
                                )

                                mImgRes = if (isDarkBg)R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke = if (isDarkBg)R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_16_wgt[1],
                                        denoiseIndex == 2,
                                        2
                                    )
                                )


                                //通风防干
                                mImgRes = if (isDarkBg)R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                mImgResStroke = if (isDarkBg)R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_16_wgt[2],
                                        denoiseIndex == 3,
                                        3
                                    )
                                )



                                //环境音
                                mImgRes = if (isDarkBg)R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke = if (isDarkBg)R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_16_wgt[3],
                                        denoiseIndex == 4,
                                        4
                                    )
                                )



                                //关闭
                                mImgRes = if (isDarkBg)R.mipmap.tws_denoise_off_n_wgt else R.mipmap.tws_denoise_off_n_wgt_g
                                mImgResStroke = if (isDarkBg)R.mipmap.tws_denoise_off_s_wgt else R.mipmap.tws_denoise_off_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_16_wgt[4],
                                        denoiseIndex == 5,
                                        5
                                    )
                                )

                            } else if (funIndex == 23) {
                                // Reads denoiseIndex from the cache again instead of using the
                                // outer value. Its three labels come from R.array.dblclick_0x17,
                                // which therefore needs at least three entries. The items are
                                // noise cancel, ambient and close, with indices 1 to 3.
                                var denoiseIndex: Int = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_INDEX) as Int
                                var denoise_0x17_wgt = resources.getStringArray(R.array.dblclick_0x17)
                                var mImgRes: Int
                                var mImgResStroke: Int

                                mImgRes = if (isDarkBg)R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke= if (isDarkBg)R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_0x17_wgt[0],
                                        denoiseIndex == 1,
                                        1
                                    )
                                )


                                //环境音
                                mImgRes = if (isDarkBg)R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke = if (isDarkBg)R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_0x17_wgt[1],
                                        denoiseIndex == 2,
                                        2
                                    )
                                )


                                //关闭
                                mImgRes = if (isDarkBg)R.mipmap.tws_denoise_off_n_wgt else R.mipmap.tws_denoise_off_n_wgt_g
                                mImgResStroke = if (isDarkBg)R.mipmap.tws_denoise_off_s_wgt else R.mipmap.tws_denoise_off_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_0x17_wgt[2],
                                        denoiseIndex == 3,
                                        3
                                    )
                                )
                            }else if (funIndex == 21 || funIndex == 24) {
                                // Shared by funIndex 21 and 24. They differ only in the first
                                // label: the array supplies it for 21, and the jz_ql string for
                                // 24. R.array.dblclick_mt6 still needs three entries in both
                                // cases, since entries 1 and 2 are always read.
                                val denoise_mt6_wgt = resources.getStringArray(R.array.dblclick_mt6)
                                var mImgRes: Int
                                var mImgResStroke: Int

                                mImgRes =
                                    if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        if (funIndex == 21) denoise_mt6_wgt[0] else getString(
                                            R.string.jz_ql
                                        ),
                                        denoiseIndex == 1,
                                        1
                                    )
                                )


                                //标准模式
                                mImgRes =
                                    if (isDarkBg) R.mipmap.standard_n_wgt_nbs else R.mipmap.standard_n_wgt_nbs_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.standard_s_wgt_nbs else R.mipmap.standard_s_wgt_nbs_g
                                // The second slot uses the standard_*_nbs icons with array entry
                                // 1, and the third uses the fwind_dryness icons with entry 2.
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_mt6_wgt[1],
                                        denoiseIndex == 2,
                                        2
                                    )
                                )


                                //通风防干
                                mImgRes =
                                    if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        denoise_mt6_wgt[2],
                                        denoiseIndex == 3,
                                        3
                                    )
                                )
                            } else if (funIndex == 28) {
                                // A three-item list with indices 1 to 3: noise cancel labelled
                                // jz_ql, ambient labelled jz_jt_ with the _neos icons, and close
                                // with the standard_*_nbs icons. It reads the outer denoiseIndex,
                                // so on the restore path selection follows the preference value.
                                var mImgRes =
                                    if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                var mImgResStroke =
                                    if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql),
                                        denoiseIndex == 1,
                                        1
                                    )
                                )

                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt_neos else R.mipmap.ambient_sound_n_wgt_g_neos
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.ambient_sound_s_wgt_neos else R.mipmap.ambient_sound_s_wgt_g_neos
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt_),
                                        denoiseIndex == 2,
                                        2
                                    )
                                )

                                //降噪关闭
                                mImgRes =
                                    if (isDarkBg) R.mipmap.standard_n_wgt_nbs else R.mipmap.standard_n_wgt_nbs_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.standard_s_wgt_nbs else R.mipmap.standard_s_wgt_nbs_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        denoiseIndex == 3,
                                        3
                                    )
                                )
                            } else if (funIndex == 25) {
                                // 高降噪
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                // funIndex 25 builds six code 19 items with indices 1 to 6: high,
                                // soft (jz_ql_soft_), auto, fwind_dryness, ambient and close. The
                                // close item reuses the standard_*_nbs icons, as in the funIndex
                                // 28 list.
                                var mImgResStroke =
                                    if (isDarkBg) R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        denoiseIndex == 1,
                                        1
                                    )
                                )


                                // 柔性降噪
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_soft_),
                                        denoiseIndex == 2,
                                        2
                                    )
                                )


                                // 自适应降噪
                                mImgRes = if (isDarkBg) R.mipmap.auto_denoise_n_wgt else R.mipmap.auto_denoise_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.auto_denoise_s_wgt else R.mipmap.auto_denoise_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_auto),
                                        denoiseIndex == 3,
                                        3
                                    )
                                )

                                //通风防干
                                mImgRes = if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.fwind_dryness),
                                        denoiseIndex == 4,
                                        4
                                    )
                                )


                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g


                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        denoiseIndex == 5,
                                        5
                                    )
                                )


                                // 关闭

                                mImgRes = if (isDarkBg) R.mipmap.standard_n_wgt_nbs else R.mipmap.standard_n_wgt_nbs_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.standard_s_wgt_nbs else R.mipmap.standard_s_wgt_nbs_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        denoiseIndex == 6,
                                        6
                                    )
                                )


                            } else if (funIndex == 27) {
                                // 高降噪
                                var mImgRes = if (isDarkBg) R.mipmap.high_denoise_n_wgt else R.mipmap.high_denoise_n_wgt_g
                                // funIndex 27 has the same six-slot layout as funIndex 25, and
                                // only the third slot differs: a broadband item labelled
                                // denoise_broadband replaces the auto one. Indices, selection
                                // against denoiseIndex and the other labels are unchanged.
                                var mImgResStroke =
                                    if (isDarkBg) R.mipmap.high_denoise_s_wgt else R.mipmap.high_denoise_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_high),
                                        denoiseIndex == 1,
                                        1
                                    )
                                )


                                // 柔性降噪
                                mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_soft_),
                                        denoiseIndex == 2,
                                        2
                                    )
                                )


                                // 宽带降噪
                                mImgRes = if (isDarkBg) R.mipmap.broadband_denoise_n_wgt else R.mipmap.broadband_denoise_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.broadband_denoise_s_wgt else R.mipmap.broadband_denoise_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.denoise_broadband),
                                        denoiseIndex == 3,
                                        3
                                    )
                                )

                                //通风防干
                                mImgRes = if (isDarkBg) R.mipmap.fwind_dryness_n_wgt else R.mipmap.fwind_dryness_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.fwind_dryness_s_wgt else R.mipmap.fwind_dryness_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.fwind_dryness),
                                        denoiseIndex == 4,
                                        4
                                    )
                                )


                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g


                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        denoiseIndex == 5,
                                        5
                                    )
                                )


                                // 关闭

                                mImgRes = if (isDarkBg) R.mipmap.standard_n_wgt_nbs else R.mipmap.standard_n_wgt_nbs_g
                                mImgResStroke =
                                    if (isDarkBg) R.mipmap.standard_s_wgt_nbs else R.mipmap.standard_s_wgt_nbs_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        19,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_ql_close),
                                        denoiseIndex == 6,
                                        6
                                    )
                                )


                            } else if (skin == SkinType.MINIONS) {
                                // 强降噪
                                var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt_min else R.mipmap.noise_cancel_n_wgt_min_g
                                // The skin fallbacks are tested only after every fun_0 and
                                // funIndex case has failed. A MINIONS skin with funIndex 16, for
                                // example, gets the funIndex 16 list. This pair of codes 0 and 2
                                // uses the _min icons.
                                var mImgResStroke =  if (isDarkBg) R.mipmap.noise_cancel_s_wgt_min else R.mipmap.noise_cancel_s_wgt_min_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getNoiseCancellationText(),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )




                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt_min else R.mipmap.ambient_sound_n_wgt_min_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.ambient_sound_s_wgt_min else R.mipmap.ambient_sound_s_wgt_min_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )





                            } else if (skin == SkinType.DREAMPODS_PRO) {

                                // The DREAMPODS_PRO pair uses the _nedp mild-denoise and ambient
                                // icons, and labels the ambient item standard rather than jz_jt,
                                // like the fun_0 == 11 list. Unlike that list, it does follow
                                // isDarkBg.
                                var mImgRes: Int
                                var mImgResStroke: Int

                                // 柔性降噪
                                mImgRes = if (isDarkBg) R.mipmap.mild_denoise_n_wgt_nedp else R.mipmap.mild_denoise_n_wgt_nedp_g
                                mImgResStroke = if (isDarkBg) R.mipmap.mild_denoise_s_wgt_nedp else R.mipmap.mild_denoise_s_wgt_nedp_g

                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getNoiseCancellationText(),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )

                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt_nedp else R.mipmap.ambient_sound_n_wgt_nedp_g
                                mImgResStroke = if (isDarkBg) R.mipmap.ambient_sound_s_wgt_nedp else R.mipmap.ambient_sound_s_wgt_nedp_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.standard),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )

                            } else if (skin == SkinType.HECATE) {
                                // The HECATE fallback has the same two-item layout of codes 0 and
                                // 2, drawn from the _gx icons.
                                var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt_gx else R.mipmap.noise_cancel_n_wgt_gx_g
                                var mImgResStroke = if (isDarkBg) R.mipmap.noise_cancel_s_wgt_gx else R.mipmap.noise_cancel_s_wgt_gx_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getNoiseCancellationText(),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )
                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt_gx else R.mipmap.ambient_sound_n_wgt_gx_g
                                mImgResStroke = if (isDarkBg) R.mipmap.ambient_sound_s_wgt_gx else R.mipmap.ambient_sound_s_wgt_gx_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )
                            } else if (funIndex != 0) {
                                // 强降噪
                                var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                                // The last fallback: any non-zero funIndex that matched nothing
                                // above gets the plain noise-cancel and ambient pair. With
                                // funIndex 0 and no matching fun_0 or skin, the multi-mode
                                // decoding adds no items at all.
                                var mImgResStroke =  if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        0,
                                        mImgRes,
                                        mImgResStroke,
                                        getNoiseCancellationText(),
                                        DormerioApplication.notifyOperateBean.nosiseCancel
                                    )
                                )




                                // 环境音
                                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                                mImgResStroke =  if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        2,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.jz_jt),
                                        DormerioApplication.notifyOperateBean.ambientSound
                                    )
                                )
                            }

                        }
                    }
                }
            }

            // This check is separate from the when block above. For a device where is820() holds,
            // these two items are appended in addition to whatever that block built, using codes 0
            // and 2 with the jz_ql_ and jz_jt_ labels.
            if (is820()) {
                // 强降噪
                var mImgRes = if (isDarkBg) R.mipmap.noise_cancel_n_wgt else R.mipmap.noise_cancel_n_wgt_g
                var mImgResStroke = if (isDarkBg) R.mipmap.noise_cancel_s_wgt else R.mipmap.noise_cancel_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        0,
                        mImgRes,
                        mImgResStroke,
                        getString(R.string.jz_ql_),
                        DormerioApplication.notifyOperateBean.nosiseCancel
                    )
                )

                // 环境音
                mImgRes = if (isDarkBg) R.mipmap.ambient_sound_n_wgt else R.mipmap.ambient_sound_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.ambient_sound_s_wgt else R.mipmap.ambient_sound_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        2,
                        mImgRes,
                        mImgResStroke,
                        getString(R.string.jz_jt_),
                        DormerioApplication.notifyOperateBean.ambientSound
                    )
                )
            }

            // Also independent of the noise block. Either condition adds a two-item material pair
            // with codes 0 and 2, tied to nosiseCancel and ambientSound.
            if (skin == SkinType.STAX_S3 || isS5()) {
                // isS5() is tested first, so an S5 device gets the _s5 icons even when its skin is
                // STAX_S3. Only STAX_S3 without isS5() reaches the plain set.
                if(isS5()){
                    var mImgRes = if (isDarkBg) R.mipmap.genuine_leather_n_wgt_s5 else R.mipmap.genuine_leather_n_wgt_s5_g
                    var mImgResStroke =  if (isDarkBg) R.mipmap.genuine_leather_s_wgt_s5 else R.mipmap.genuine_leather_s_wgt_s5_g
                    widgetBeanList.add(
                        WidgetBean(
                            0,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.genuine_leather),
                            DormerioApplication.notifyOperateBean.nosiseCancel,
                            -1
                        )
                    )


                    mImgRes =  if (isDarkBg) R.mipmap.ice_feeling_n_wgt_s5 else R.mipmap.ice_feeling_n_wgt_s5_g
                    mImgResStroke = if (isDarkBg) R.mipmap.ice_feeling_s_wgt_s5 else R.mipmap.ice_feeling_s_wgt_s5_g
                    // The second material item uses the five-argument form, while the first passes
                    // a trailing -1. Both labels are fixed strings.
                    widgetBeanList.add(
                        WidgetBean(
                            2,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.ice_feeling),
                            DormerioApplication.notifyOperateBean.ambientSound
                        )
                    )
                }else{
                    var mImgRes = if (isDarkBg) R.mipmap.genuine_leather_n_wgt else R.mipmap.genuine_leather_n_wgt_g
                    var mImgResStroke =  if (isDarkBg) R.mipmap.genuine_leather_s_wgt else R.mipmap.genuine_leather_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            0,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.genuine_leather),
                            DormerioApplication.notifyOperateBean.nosiseCancel,
                            -1
                        )
                    )

                    mImgRes =  if (isDarkBg) R.mipmap.ice_feeling_n_wgt else R.mipmap.ice_feeling_n_wgt_g
                    mImgResStroke = if (isDarkBg) R.mipmap.ice_feeling_s_wgt else R.mipmap.ice_feeling_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            2,
                            mImgRes,
                            mImgResStroke,
                            getString(R.string.ice_feeling),
                            DormerioApplication.notifyOperateBean.ambientSound
                        )
                    )
                }
            }

            // an empty string in the cache means no study mode has been chosen yet
            val curStudyData = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_CUR_STUDY)
            // -1 matches none of the indices 0, 1 and 2 that setStudyModeData compares against, so
            // no study item starts selected. Any non-empty value has to be an Int for the cast.
            val curStudy: Int = if (curStudyData == "") -1 else curStudyData as Int

            // A result of -1 from isHaveFunction is treated as the capability being absent, and in
            // that case its byte is not read.
            if(DeviceFunction.sharedInstance().isHaveFunction(21)!=-1){
                // Bit 3 of the byte for capability 21 must be 1 for the three study items to be
                // appended. Any other result skips them.
                var study = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 3 )
                Log.i(TAG, "------>    study:$study")
                if(study ==1){
                    setStudyModeData(widgetBeanList,isDarkBg,curStudy)
                }
            }


            // A value of 0 suppresses all EQ items. setEqData looks this capability up again and
            // switches on it, so the guard here and the arm taken there agree as long as
            // DeviceFunction does not change in between.
            val eqValue: Int = DeviceFunction.sharedInstance().isHaveFunction(13)
            Log.i(TAG, "eqValue:$eqValue,gameMode:${DormerioApplication.notifyOperateBean.gameMode},skin:$skin")
            // The two guarded setEqData calls split on the same test, and with a non-zero eqValue
            // exactly one runs. A NEOBUDS_PRO2 skin without isS5() fails this one and passes the
            // later one, so its presets come after the scene modes. Every other skin gets them
            // here, before the scene modes.
            if (eqValue != 0&& !(skin==SkinType.NEOBUDS_PRO2 && !isS5())) {
                setEqData(widgetBeanList,isDarkBg,skin)
            }



            // Scene items need capability 17 to be present and bit 6 of its byte to be set.
            // Otherwise none of the music, game or movie items are added.
            if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1) {
                var isOpen = MyUtils.getBit(DeviceFunction.sharedInstance()
                    .getByte(17), 6)
                if (isOpen == 1) {
                    val running = DeviceFunction.sharedInstance().deviceFunction[9]
                    // supportList picks the scene layout. On the restore path, it is the first
                    // field of the saved scene text. The cast requires an Int under this key.
                    var supportList = MemoryCacheManager.getInstance()
                        .getDataFromNotificationMap(ConstantUtil.KEY_SUPPORTLIST) as Int
                    // The three excluded skins get a single game item with the _nedp icons instead
                    // of the scene list, and never read the scene mode index.
                    if (skin != SkinType.DREAMPODS_PRO && skin != SkinType.NEOBUDS_PRO && skin != SkinType.MINIONS) {
                        // sceneModeIndex drives selection in the scene list: 0 marks music, 1
                        // marks game, and 2 marks either space audio or movie.
                        val sceneModeIndex = MemoryCacheManager.getInstance()
                            .getDataFromNotificationMap(ConstantUtil.KEY_SCENE_MODE_INDEX) as Int
                        Log.v(TAG, "supportList:$supportList,result:$sceneModeIndex")
                        // A non-zero supportList builds a scene list selected by sceneModeIndex.
                        // Zero falls back to a single game item whose selected state comes from
                        // the bean's gameMode flag.
                        if (supportList != 0) {
                            // supportList 3 gives three items: codes 17, 3 and 18 with indices 0,
                            // 1 and 2, using the _nbsp2 music and game icons plus the space audio
                            // item. Since 3 is not 2, the movie check after this block adds
                            // nothing more.
                            if (supportList == 3) {
                                var mImgRes = if (isDarkBg) R.mipmap.music_n_wgt_nbsp2 else R.mipmap.music_n_wgt_g_nbsp2
                                var mImgResStroke = if (isDarkBg) R.mipmap.music_s_wgt_nbsp2 else R.mipmap.music_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        17,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.music_mode),
                                        sceneModeIndex == 0,
                                        0
                                    )
                                )
                                mImgRes = if (isDarkBg) R.mipmap.game_n_wgt_nbsp2 else R.mipmap.game_n_wgt_g_nbsp2
                                mImgResStroke = if (isDarkBg) R.mipmap.game_s_wgt_nbsp2 else R.mipmap.game_s_wgt_g_nbsp2
                                widgetBeanList.add(
                                    WidgetBean(
                                        3,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.game_mode_),
                                        sceneModeIndex == 1,
                                        1
                                    )
                                )
                                mImgRes = if (isDarkBg) R.mipmap.space_audio_n_wgt else R.mipmap.space_audio_n_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.space_audio_s_wgt else R.mipmap.space_audio_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        18,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.space_audio),
                                        sceneModeIndex == 2,
                                        2
                                    )
                                )
                            } else {
                                // Any other non-zero value gives music and game only. supportList
                                // 2 then gets a third item from the check below, giving music,
                                // game and movie with indices 0, 1 and 2.
                                var mImgRes = if (isDarkBg) R.mipmap.music_mode_n_wgt else R.mipmap.music_mode_n_wgt_g
                                var mImgResStroke = if (isDarkBg) R.mipmap.music_mode_s_wgt else R.mipmap.music_mode_s_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        17,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.menu_music),
                                        sceneModeIndex == 0,
                                        0
                                    )
                                )
                                mImgRes = if (isDarkBg) R.mipmap.game_mode_off_wgt else R.mipmap.game_mode_off_wgt_g
                                mImgResStroke = if (isDarkBg) R.mipmap.game_mode_on_wgt else R.mipmap.game_mode_on_wgt_g
                                widgetBeanList.add(
                                    WidgetBean(
                                        3,
                                        mImgRes,
                                        mImgResStroke,
                                        getString(R.string.game_mode),
                                        sceneModeIndex == 1,
                                        1
                                    )
                                )
                            }
                        } else if (isS5()) {
                            // With supportList 0, an S5 device gets a game item with the _nbsp2
                            // icons, and others get the game_mode off/on pair. Both use index 1
                            // and the bean's gameMode flag.
                            var mImgRes = if (isDarkBg) R.mipmap.game_n_wgt_nbsp2 else R.mipmap.game_n_wgt_g_nbsp2
                            var mImgResStroke = if (isDarkBg) R.mipmap.game_s_wgt_nbsp2 else R.mipmap.game_s_wgt_g_nbsp2
                            widgetBeanList.add(
                                WidgetBean(
                                    3,
                                    mImgRes,
                                    mImgResStroke,
                                    getString(R.string.menu_game),
                                    DormerioApplication.notifyOperateBean.gameMode,
                                    1
                                )
                            )
                        } else {
                            var mImgRes = if (isDarkBg) R.mipmap.game_mode_off_wgt else R.mipmap.game_mode_off_wgt_g
                            var mImgResStroke = if (isDarkBg) R.mipmap.game_mode_on_wgt else R.mipmap.game_mode_on_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    3,
                                    mImgRes,
                                    mImgResStroke,
                                    getString(R.string.menu_game),
                                    DormerioApplication.notifyOperateBean.gameMode,
                                    1
                                )
                            )
                        }
                        // Runs for any supportList, including 0, but only 2 adds the movie item:
                        // code 18, index 2, selected when sceneModeIndex is 2. Code 18 is shared
                        // with the space audio item, which appears only for supportList 3, so the
                        // two never appear together.
                        if (supportList == 2) {
                            var mImgRes = if (isDarkBg) R.mipmap.moive_mode_n_wgt else R.mipmap.moive_mode_n_wgt_g
                            var mImgResStroke =
                                if (isDarkBg) R.mipmap.moive_mode_s_wgt else R.mipmap.moive_mode_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    18,
                                    mImgRes,
                                    mImgResStroke,
                                    getString(R.string.menu_movie),
                                    sceneModeIndex == 2,
                                    2
                                )
                            )
                        }
                    } else {
                        // For the three excluded skins, the game item uses the _nedp game icons.
                        // Its code, index and gameMode flag match the other single-game cases.
                        var mImgRes = if (isDarkBg) R.mipmap.game_mode_off_wgt_nedp else R.mipmap.game_mode_off_wgt_nedp_g
                        var mImgResStroke =  if (isDarkBg) R.mipmap.game_mode_on_wgt_nedp else R.mipmap.game_mode_on_wgt_nedp_g
                        widgetBeanList.add(
                            WidgetBean(
                                3,
                                mImgRes,
                                mImgResStroke,
                                getString(R.string.menu_game),
                                DormerioApplication.notifyOperateBean.gameMode,
                                1
                            )
                        )
                    }
                }
            }

            // The counterpart of the earlier guarded call. Only a NEOBUDS_PRO2 skin without isS5()
            // gets its EQ presets here, after the scene items and just before the final item.
            if(eqValue != 0 && skin == SkinType.NEOBUDS_PRO2 && !isS5()){
                setEqData(widgetBeanList,isDarkBg,skin)
            }
            // The last item opens the app (DesktopWidgetProvider.sendCommandToDevice case 444).
            val openAppIcon = if (isDarkBg) R.drawable.selector_notify_open_app else R.drawable.selector_notify_open_app_g
            // Appended last whenever the bean exists. It uses the same drawable in both icon
            // slots, false as its selected flag and -1 as its index, with the app name as its
            // label.
            widgetBeanList.add(WidgetBean(444, openAppIcon, openAppIcon, getString(R.string.app_name), false, -1))
        }
        // Reached both after a full build and when the bean is null; in the second case the list
        // is still empty.
        return WidgetRemoteViewsFactory(applicationContext, widgetBeanList)
    }

    /**
     * Returns home_title_jz for four specific device types and jz_ql for every other one,
     * including when no device type is set.
     */
    private fun getNoiseCancellationText() : String {
        // jz_ql is looked up before the check and returned only when no listed device type
        // matches.
        val jz_ql  =   getString(R.string.jz_ql)
        // && binds tighter than ||, so the condition is four (non-null and equal) pairs joined by
        // ||, and each null check guards its own toString call. All four comparisons are exact and
        // case-sensitive.
        if (DormerioApplication.DEVICE_TYPE != null
            && DormerioApplication.DEVICE_TYPE.toString() == "00004800-0000-1000-8000-00805f9b34fb"
            || DormerioApplication.DEVICE_TYPE != null
            && DormerioApplication.DEVICE_TYPE.toString() == "00004300-0000-1000-8000-00805f9b34fb"
            || DormerioApplication.DEVICE_TYPE != null
            && DormerioApplication.DEVICE_TYPE.toString() == "00003800-0000-1000-8000-00805f9b34fb"
            || DormerioApplication.DEVICE_TYPE != null
            && DormerioApplication.DEVICE_TYPE.toString() == "00002600-0000-1000-8000-00805f9b34fb") {
            return getString(R.string.home_title_jz)
        }
        return jz_ql
    }

    /**
     * Appends three items with code 20 and indices 0, 1 and 2, in the order recite, online
     * courses, music. cur_study marks the item whose index it equals as selected, and -1 selects
     * none. These icons use _dark_ and _light_ names rather than the _g suffix, but isDarkBg
     * chooses between them the same way.
     */
    private fun setStudyModeData(widgetBeanList:MutableList<WidgetBean> ,  isDarkBg: Boolean ,cur_study:Int){
            // 增强背书
            var mImgRes = if (isDarkBg) R.mipmap.beishu_mode_dark_un else R.mipmap.beishu_mode_light_un
            var mImgResStroke = if (isDarkBg) R.mipmap.beishu_mode_dark_s else R.mipmap.beishu_mode_light_s
            widgetBeanList.add(
                WidgetBean(
                    20,
                    mImgRes,
                    mImgResStroke,
                    this@WidgetRemoteViewsService.getString(R.string.scene_recite),
                    cur_study == 0,
                    0
                )
            )

            // 网课
            mImgRes = if (isDarkBg) R.mipmap.wangke_mode_dark_un else R.mipmap.wangke_mode_light_un
            mImgResStroke = if (isDarkBg) R.mipmap.wangke_mode_dark_s else R.mipmap.wangke_mode_light_s

            widgetBeanList.add(
                WidgetBean(
                    20,
                    mImgRes,
                    mImgResStroke,
                    this@WidgetRemoteViewsService.getString(R.string.scene_online_courses),
                    cur_study == 1,
                    1
                )
            )

            // 音乐
            mImgRes = if (isDarkBg) R.mipmap.music_mode_dark_un else R.mipmap.music_mode_light_un
            mImgResStroke = if (isDarkBg) R.mipmap.music_mode_dark_s else R.mipmap.music_mode_light_s
            // The music study item uses the same music_mode label as the supportList 3 scene item.
            // The two can read alike while carrying codes 20 and 17.
            widgetBeanList.add(
                WidgetBean(
                    20,
                    mImgRes,
                    mImgResStroke,
                    this@WidgetRemoteViewsService.getString(R.string.music_mode),
                    cur_study == 2,
                    2
                )
            )

    }

    /**
     * Appends EQ preset items for the connected device. Every item has code 111, an index starting
     * at 0 and a false selected flag, so this list never marks a preset as active. The value of
     * capability 13 picks the layout, and for some values the skin or device type refines icons
     * and labels.
     */
    private fun setEqData(widgetBeanList:MutableList<WidgetBean> , isDarkBg:Boolean , skin : Int) {

        // Looked up again rather than passed in. Both callers have already checked that it is
        // non-zero, so the else arm below handles any other non-zero value without its own arm,
        // such as 1 or 4.
        var fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)
        Log.w(TAG, "setEqData fun_13:$fun_13,DEVICE_TYPE:${DormerioApplication.DEVICE_TYPE}")
        when (fun_13) {
            // Three fixed presets, classic, popular and rock, with indices 0 to 2 and
            // single-string labels.
            3 -> {
                //classic   popular  rock
                var mImgRes = if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                var mImgResStroke = if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        getString(R.string.classic),
                        false,
                        0
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.popular_mode_n_wgt else R.mipmap.popular_mode_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.popular_mode_s_wgt else R.mipmap.popular_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        getString(R.string.popular),
                        false,
                        1
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.rock_mode_n_wgt else R.mipmap.rock_mode_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.rock_mode_s_wgt else R.mipmap.rock_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        getString(R.string.rock),
                        false,
                        2
                    )
                )
            }

            // Value 2 adds no EQ items, even though the caller's non-zero guard let it through.
            2 -> {
            }

            // For value 6, the first two items depend on the device type. One exact,
            // case-sensitive string gets the normal_mode and spatial_audio labels. Any other type,
            // or a null one, gets standard and atmos with the same icons. A game item with index 2
            // follows in both cases.
            6 -> {

                if (DormerioApplication.DEVICE_TYPE != null
                    && DormerioApplication.DEVICE_TYPE.toString() == "00002600-0000-1000-8000-00805f9b34fb"
                ) {
                    // The run blocks scope the first two icon variables, so the game item after
                    // the if/else can declare its own mImgRes and mImgResStroke in the arm's outer
                    // scope.
                    run {
                        var mImgRes = if (isDarkBg) R.mipmap.standard_mode_n_wgt else R.mipmap.standard_mode_n_wgt_g
                        var mImgResStroke =
                            if (isDarkBg) R.mipmap.standard_mode_s_wgt else R.mipmap.standard_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                this@WidgetRemoteViewsService.getString(R.string.normal_mode),
                                false,
                                0
                            )
                        )
                        mImgRes =
                            if (isDarkBg) R.mipmap.atmos_mode_n_wgt else R.mipmap.atmos_mode_n_wgt_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.atmos_mode_s_wgt else R.mipmap.atmos_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                this@WidgetRemoteViewsService.getString(R.string.spatial_audio),
                                false,
                                1
                            )
                        )
                    }
                } else {
                    run {
                        var mImgRes = if (isDarkBg) R.mipmap.standard_mode_n_wgt else R.mipmap.standard_mode_n_wgt_g
                        var mImgResStroke =
                            if (isDarkBg) R.mipmap.standard_mode_s_wgt else R.mipmap.standard_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                this@WidgetRemoteViewsService.getString(R.string.standard),
                                false,
                                0
                            )
                        )
                        mImgRes = if (isDarkBg) R.mipmap.atmos_mode_n_wgt else R.mipmap.atmos_mode_n_wgt_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.atmos_mode_s_wgt else R.mipmap.atmos_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                this@WidgetRemoteViewsService.getString(R.string.atmos),
                                false,
                                1
                            )
                        )
                    }
                }

                // The game item uses the game_mode off and on drawables as its two icons. It is
                // index 2 in the value 6 list whichever label pair came first.
                var mImgRes = if (isDarkBg) R.mipmap.game_mode_off_wgt else R.mipmap.game_mode_off_wgt_g
                var mImgResStroke =  if (isDarkBg) R.mipmap.game_mode_on_wgt else R.mipmap.game_mode_on_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        this@WidgetRemoteViewsService.getString(R.string.game_mode),
                        false,
                        2
                    )
                )
            }

            7 -> {
                // Labels come from R.array.EQCustom by position, so it needs at least three
                // entries; every skin path below reads indices 0, 1 and 2.
                val eq_custom = resources.getStringArray(R.array.EQCustom)
                // NEOBUDS_PRO2 builds its own three items with the _nbsp2 and _s5 icons. Every
                // other skin shares the custom item appended after the inner skin test, so each
                // path ends with three items indexed 0 to 2.
                if (skin == SkinType.NEOBUDS_PRO2) {
                    // The nested run blocks only scope the icon variables; they change neither the
                    // order nor the number of items.
                    run {
                        run {
                            var mImgRes = if (isDarkBg) R.mipmap.eq_pure_n_wgt_nbsp2 else R.mipmap.eq_pure_n_wgt_g_nbsp2
                            var mImgResStroke = if (isDarkBg) R.mipmap.eq_pure_s_wgt_nbsp2 else R.mipmap.eq_pure_s_wgt_g_nbsp2
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[0],
                                    false,
                                    0
                                )
                            )
                            mImgRes = if (isDarkBg) R.mipmap.donggan_mode_n_wgt_s5 else R.mipmap.donggan_mode_n_wgt_s5_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.donggan_mode_s_wgt_s5 else R.mipmap.donggan_mode_s_wgt_s5_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[1],
                                    false,
                                    1
                                )
                            )

                            mImgRes =
                                if (isDarkBg) R.mipmap.eq_customized_n_wgt_nbsp2 else R.mipmap.eq_customized_n_wgt_g_nbsp2
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.eq_customized_s_wgt_nbsp2 else R.mipmap.eq_customized_s_wgt_g_nbsp2
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[2],
                                    false,
                                    2
                                )
                            )
                        }
                    }
                } else {
                    run {
                        var mImgRes: Int
                        var mImgResStroke: Int
                        // Only the first two icons differ by skin: NEOBUDS_PRO uses the _neo set,
                        // NEOBUDS_S the classic and _nbs set, and any other skin the plain pure
                        // and dynamic set.
                        if (skin == SkinType.NEOBUDS_PRO) {
                            mImgRes = if (isDarkBg) R.mipmap.pure_mode_n_wgt_neo else R.mipmap.pure_mode_n_wgt_neo_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.pure_mode_s_wgt_neo else R.mipmap.pure_mode_s_wgt_neo_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[0],
                                    false,
                                    0
                                )
                            )
                            mImgRes =
                                if (isDarkBg) R.mipmap.dynamic_mode_n_wgt_neo else R.mipmap.dynamic_mode_n_wgt_neo_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.dynamic_mode_s_wgt_neo else R.mipmap.dynamic_mode_s_wgt_neo_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[1],
                                    false,
                                    1
                                )
                            )
                        } else if (skin == SkinType.NEOBUDS_S) {
                            mImgRes =
                                if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[0],
                                    false,
                                    0
                                )
                            )
                            mImgRes =
                                if (isDarkBg) R.mipmap.dynamic_mode_n_wgt_nbs else R.mipmap.dynamic_mode_n_wgt_nbs_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.dynamic_mode_s_wgt_nbs else R.mipmap.dynamic_mode_s_wgt_nbs_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[1],
                                    false,
                                    1
                                )
                            )
                        } else {
                            mImgRes = if (isDarkBg) R.mipmap.pure_mode_n_wgt else R.mipmap.pure_mode_n_wgt_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.pure_mode_s_wgt else R.mipmap.pure_mode_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[0],
                                    false,
                                    0
                                )
                            )
                            mImgRes =
                                if (isDarkBg) R.mipmap.dynamic_mode_n_wgt else R.mipmap.dynamic_mode_n_wgt_g
                            mImgResStroke =
                                if (isDarkBg) R.mipmap.dynamic_mode_s_wgt else R.mipmap.dynamic_mode_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    eq_custom[1],
                                    false,
                                    1
                                )
                            )
                        }
                        // Appended after the skin test for every skin except NEOBUDS_PRO2, so this
                        // custom item is always index 2 on that path.
                        mImgRes = if (isDarkBg) R.mipmap.custom_mode_n_wgt else R.mipmap.custom_mode_n_wgt_g
                        mImgResStroke = if (isDarkBg) R.mipmap.custom_mode_s_wgt else R.mipmap.custom_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                eq_custom[2],
                                false,
                                2
                            )
                        )
                    }
                }


            }

            8 ->
                run {
                    // R.array.EQName8 supplies four labels for indices 0 to 3, matched in order to
                    // the pure, dynamic, atmos and custom icons.
                    val eq_smile = resources.getStringArray(R.array.EQName8)
                    var mImgRes = if (isDarkBg) R.mipmap.pure_mode_n_wgt else R.mipmap.pure_mode_n_wgt_g
                    var mImgResStroke =
                        if (isDarkBg) R.mipmap.pure_mode_s_wgt else R.mipmap.pure_mode_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[0],
                            false,
                            0
                        )
                    )
                    mImgRes = if (isDarkBg) R.mipmap.dynamic_mode_n_wgt else R.mipmap.dynamic_mode_n_wgt_g
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.dynamic_mode_s_wgt else R.mipmap.dynamic_mode_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[1],
                            false,
                            1
                        )
                    )
                    mImgRes = if (isDarkBg) R.mipmap.atmos_mode_n_wgt else R.mipmap.atmos_mode_n_wgt_g
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.atmos_mode_s_wgt else R.mipmap.atmos_mode_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[2],
                            false,
                            2
                        )
                    )
                    mImgRes = if (isDarkBg) R.mipmap.custom_mode_n_wgt else R.mipmap.custom_mode_n_wgt_g
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.custom_mode_s_wgt else R.mipmap.custom_mode_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[3],
                            false,
                            3
                        )
                    )
                }
            9 -> {

                // R.array.EQName9 needs at least three entries. Entry 1 is skipped for one device
                // type, which gets the literal text Hi-Fi as its second label instead. Both paths
                // use the same _s3 icons and index 1.
                var eq_sd530 = resources.getStringArray(R.array.EQName9)

                var mImgRes = if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                var mImgResStroke =
                    if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_sd530[0],
                        false,
                        0
                    )
                )

                // The comparison ignores case, and a null device type takes the array label.
                if (DormerioApplication.DEVICE_TYPE != null
                    && DormerioApplication.DEVICE_TYPE.toString().equals("00006E00-0000-1000-8000-00805f9b34fb", true)
                ) {

                    mImgRes = if (isDarkBg) R.mipmap.hifi_mode_n_wgt_s3 else R.mipmap.hifi_mode_n_wgt_s3_g
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.hifi_mode_s_wgt_s3 else R.mipmap.hifi_mode_s_wgt_s3_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            "Hi-Fi",
                            false,
                            1
                        )
                    )
                } else {
                    //Hi-fi
                    mImgRes = if (isDarkBg) R.mipmap.hifi_mode_n_wgt_s3 else R.mipmap.hifi_mode_n_wgt_s3_g
                    mImgResStroke =
                        if (isDarkBg) R.mipmap.hifi_mode_s_wgt_s3 else R.mipmap.hifi_mode_s_wgt_s3_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_sd530[1],
                            false,
                            1
                        )
                    )
                }


                //Stax
                mImgRes = if (isDarkBg) R.mipmap.stax_mode_n_wgt_s3 else R.mipmap.stax_mode_n_wgt_s3_g
                // The Stax item is index 2 on both paths.
                mImgResStroke =
                    if (isDarkBg) R.mipmap.stax_mode_s_wgt_s3 else R.mipmap.stax_mode_s_wgt_s3_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_sd530[2],
                        false,
                        2
                    )
                )


            }

            10 -> {

                // R.array.EQNameA supplies five labels, read in order for indices 0 to 4, and most
                // items here use the _s3000 icons.
                var eq_v2self = resources.getStringArray(R.array.EQNameA)

                var mImgRes: Int
                var mImgResStroke: Int
                mImgRes = if (isDarkBg) R.mipmap.classic_mode_n_wgt_s3000 else R.mipmap.classic_mode_n_wgt_s3000_g
                mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt_s3000 else R.mipmap.classic_mode_s_wgt_s3000_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_v2self[0],
                        false,
                        0
                    )
                )

                mImgRes = if (isDarkBg) R.mipmap.monitor_mode_n_wgt_s3000 else R.mipmap.monitor_mode_n_wgt_s3000_g
                mImgResStroke =  if (isDarkBg) R.mipmap.monitor_mode_s_wgt_s3000 else R.mipmap.monitor_mode_s_wgt_s3000_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_v2self[1],
                        false,
                        1
                    )
                )

                mImgRes = if (isDarkBg) R.mipmap.dynamic_mode_n_wgt_s3000 else R.mipmap.dynamic_mode_n_wgt_s3000_g
                mImgResStroke =  if (isDarkBg) R.mipmap.dynamic_mode_s_wgt_s3000 else R.mipmap.dynamic_mode_s_wgt_s3000_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_v2self[2],
                        false,
                        2
                    )
                )

                // For the fourth item, the dark icons come from the voice_mode _s3000 set and the
                // light ones from the voice_enhance set.
                mImgRes = if (isDarkBg) R.mipmap.voice_mode_n_wgt_s3000 else R.mipmap.voice_enhance_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.voice_mode_s_wgt_s3000 else R.mipmap.voice_enhance_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_v2self[3],
                        false,
                        3
                    )
                )

                mImgRes =  if (isDarkBg) R.mipmap.custom_mode_n_wgt_s3000 else R.mipmap.custom_mode_n_wgt_s3000_g
                mImgResStroke =  if (isDarkBg) R.mipmap.custom_mode_s_wgt_s3000 else R.mipmap.custom_mode_s_wgt_s3000_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_v2self[4],
                        false,
                        4
                    )
                )


            }

            12 -> {

                // R.array.EQNameC is shared with values 14 and 15. Here, entries 0 to 2 label the
                // music, game and movie items at indices 0 to 2.
                val eq_mumayi = resources.getStringArray(R.array.EQNameC)


                var mImgRes: Int
                var mImgResStroke: Int


                mImgRes = if (isDarkBg) R.mipmap.music_mode_n_wgt else R.mipmap.music_mode_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.music_mode_s_wgt else R.mipmap.music_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[0],
                        false,
                        0
                    )
                )

                mImgRes = if (isDarkBg) R.mipmap.game_mode_n_wgt_m25 else R.mipmap.game_mode_n_wgt_g_m25
                mImgResStroke =  if (isDarkBg) R.mipmap.game_mode_s_wgt_m25 else R.mipmap.game_mode_s_wgt_g_m25
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[1],
                        false,
                        1
                    )
                )

                mImgRes = if (isDarkBg) R.mipmap.moive_mode_n_wgt else R.mipmap.moive_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.moive_mode_s_wgt else R.mipmap.moive_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[2],
                        false,
                        2
                    )
                )
                // The fourth, diy item is added only when a device type is set and is none of
                // three excluded strings. With a null device type, the list stops at three items.
                if(DormerioApplication.DEVICE_TYPE != null){
                    var typeString = DormerioApplication.DEVICE_TYPE.toString()
                    // All three comparisons are exact and case-sensitive.
                    if(typeString != "00008e00-0000-1000-8000-00805f9b34fb" && typeString != "0000bf00-0000-1000-8000-00805f9b34fb" && typeString != "00002a00-0000-1000-8000-00805f9b34fb"){
                        mImgRes = if (isDarkBg) R.mipmap.diy_mode_n_wgt else R.mipmap.diy_mode_n_wgt_g
                        mImgResStroke = if (isDarkBg) R.mipmap.diy_mode_s_wgt else R.mipmap.diy_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                eq_mumayi[3],
                                false,
                                3

                            )
                        )
                    }

                }


            }
            // Value 14 is the value 12 layout without the diy item and without any device-type
            // test: music, game and movie at indices 0 to 2.
            14 -> {

                val eq_mumayi = resources.getStringArray(R.array.EQNameC)


                var mImgRes: Int
                var mImgResStroke: Int


                mImgRes =if (isDarkBg) R.mipmap.music_mode_n_wgt else R.mipmap.music_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.music_mode_s_wgt else R.mipmap.music_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[0],
                        false,
                        0
                    )
                )

                mImgRes =  if (isDarkBg) R.mipmap.game_mode_n_wgt_m25 else R.mipmap.game_mode_n_wgt_g_m25
                mImgResStroke =  if (isDarkBg) R.mipmap.game_mode_s_wgt_m25 else R.mipmap.game_mode_s_wgt_g_m25
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[1],
                        false,
                        1
                    )
                )

                mImgRes = if (isDarkBg) R.mipmap.moive_mode_n_wgt else R.mipmap.moive_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.moive_mode_s_wgt else R.mipmap.moive_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[2],
                        false,
                        2
                    )
                )


            }

            // Value 15 uses the same EQNameC labels in a different order: music, movie, game, diy.
            // For two items, label position and item index differ: entry 2, the movie label, gets
            // index 1, and entry 1, the game label, gets index 2. Entries 0 and 3 keep indices 0
            // and 3.
            15 -> {

                val eq_mumayi = resources.getStringArray(R.array.EQNameC)


                var mImgRes: Int
                var mImgResStroke: Int


                mImgRes = if (isDarkBg) R.mipmap.music_mode_n_wgt else R.mipmap.music_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.music_mode_s_wgt else R.mipmap.music_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[0],
                        false,
                        0
                    )
                )

                mImgRes = if (isDarkBg) R.mipmap.moive_mode_n_wgt else R.mipmap.moive_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.moive_mode_s_wgt else R.mipmap.moive_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[2],
                        false,
                        1
                    )
                )

                mImgRes = if (isDarkBg) R.mipmap.game_mode_n_wgt_m25 else R.mipmap.game_mode_n_wgt_g_m25
                mImgResStroke =  if (isDarkBg) R.mipmap.game_mode_s_wgt_m25 else R.mipmap.game_mode_s_wgt_g_m25
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[1],
                        false,
                        2
                    )
                )


                mImgRes = if (isDarkBg) R.mipmap.diy_mode_n_wgt else R.mipmap.diy_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.diy_mode_s_wgt else R.mipmap.diy_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_mumayi[3],
                        false,
                        3

                    )
                )


            }


            16->
                run {
                    // R.array.EQNameA again, as for value 10, with five labels for indices 0 to 4.
                    // The icons come from the _fun10 and plain sets instead of _s3000.
                    val eq_smile = resources.getStringArray(R.array.EQNameA)
                    var mImgRes = if (isDarkBg) R.mipmap.classic_mode_n_wgt_fun10 else R.mipmap.classic_mode_n_wgt_fun10_g
                    var mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt_fun10 else R.mipmap.classic_mode_s_wgt_fun10_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[0],
                            false,
                            0
                        )
                    )
                    mImgRes = if (isDarkBg) R.mipmap.monitor_mode_n_wgt else R.mipmap.monitor_mode_n_wgt_g
                    mImgResStroke =if (isDarkBg) R.mipmap.monitor_mode_s_wgt else R.mipmap.monitor_mode_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[1],
                            false,
                            1
                        )
                    )
                    mImgRes = if (isDarkBg) R.mipmap.dynamic_mode_n_wgt_fun10 else R.mipmap.dynamic_mode_n_wgt_fun10_g
                    mImgResStroke =if (isDarkBg) R.mipmap.dynamic_mode_s_wgt_fun10 else R.mipmap.dynamic_mode_s_wgt_fun10_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[2],
                            false,
                            2
                        )
                    )
                    mImgRes =  if (isDarkBg) R.mipmap.voice_mode_n_wgt else R.mipmap.voice_mode_n_wgt_g
                    mImgResStroke = if (isDarkBg) R.mipmap.voice_mode_s_wgt else R.mipmap.voice_mode_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[3],
                            false,
                            3
                        )
                    )
                    mImgRes = if (isDarkBg) R.mipmap.custom_mode_n_wgt else R.mipmap.custom_mode_n_wgt_g
                    mImgResStroke = if (isDarkBg) R.mipmap.custom_mode_s_wgt else R.mipmap.custom_mode_s_wgt_g
                    widgetBeanList.add(
                        WidgetBean(
                            111,
                            mImgRes,
                            mImgResStroke,
                            eq_smile[4],
                            false,
                            4
                        )
                    )
                }

            17->{
                // R.array.EQName11 needs two entries. The value 17 list has only a classic item
                // and a bass item, at indices 0 and 1.
                val eq_printMode = resources.getStringArray(R.array.EQName11)


                var mImgRes: Int
                var mImgResStroke: Int


                mImgRes = if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_printMode[0],
                        false,
                        0
                    )
                )

                // The bass item uses the base_mode icons, whose names carry no _wgt part, and
                // value 20 reuses them for its third item.
                mImgRes = if (isDarkBg) R.mipmap.base_mode_n else R.mipmap.base_mode_n_g
                mImgResStroke =  if (isDarkBg) R.mipmap.base_mode_s else R.mipmap.base_mode_s_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_printMode[1],
                        false,
                        1
                    )
                )


            }

            // Value 18 has the same five slots and icons as value 16, but reads each label from
            // its own string resource instead of an array.
            18-> {
                // 经典 监听 游戏 人声 自定义
                var mImgRes: Int
                var mImgResStroke: Int
                mImgRes = if (isDarkBg) R.mipmap.classic_mode_n_wgt_fun10 else R.mipmap.classic_mode_n_wgt_fun10_g
                mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt_fun10 else R.mipmap.classic_mode_s_wgt_fun10_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        resources.getString(R.string.classic),
                        false,
                        0
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.monitor_mode_n_wgt else R.mipmap.monitor_mode_n_wgt_g
                mImgResStroke =if (isDarkBg) R.mipmap.monitor_mode_s_wgt else R.mipmap.monitor_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        resources.getString(R.string.monitor),
                        false,
                        1
                    )
                )
                mImgRes =  if (isDarkBg) R.mipmap.game_mode_n_wgt_m25 else R.mipmap.game_mode_n_wgt_g_m25
                mImgResStroke =  if (isDarkBg) R.mipmap.game_mode_s_wgt_m25 else R.mipmap.game_mode_s_wgt_g_m25
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        resources.getString(R.string.game),
                        false,
                        2
                    )
                )
                mImgRes =  if (isDarkBg) R.mipmap.voice_mode_n_wgt else R.mipmap.voice_mode_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.voice_mode_s_wgt else R.mipmap.voice_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        resources.getString(R.string.vocal),
                        false,
                        3
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.custom_mode_n_wgt else R.mipmap.custom_mode_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.custom_mode_s_wgt else R.mipmap.custom_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        resources.getString(R.string.diy),
                        false,
                        4
                    )
                )
            }

            // Value 20 gives classic, popular and sub_base at indices 0 to 2.
            20 -> {
                var mImgRes: Int
                var mImgResStroke: Int
                mImgRes = if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        this@WidgetRemoteViewsService.getString(R.string.classic),
                        false,
                        0
                    )
                )
                mImgRes =  if (isDarkBg) R.mipmap.popular_mode_n_wgt else R.mipmap.popular_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.popular_mode_s_wgt else R.mipmap.popular_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        this@WidgetRemoteViewsService.getString(R.string.popular),
                        false,
                        1
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.base_mode_n else R.mipmap.base_mode_n_g
                mImgResStroke =  if (isDarkBg) R.mipmap.base_mode_s else R.mipmap.base_mode_s_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        this@WidgetRemoteViewsService.getString(R.string.sub_base),
                        false,
                        2
                    )
                )
            }

            21->
            run {
                // R.array.EQName15 supplies five labels for the movie, music, news, game and diy
                // icons, at indices 0 to 4.
                val eq_smile = resources.getStringArray(R.array.EQName15)
                var mImgRes: Int
                var mImgResStroke: Int
                mImgRes = if (isDarkBg) R.mipmap.moive_mode_n_wgt else R.mipmap.moive_mode_n_wgt_g
                mImgResStroke =  if (isDarkBg) R.mipmap.moive_mode_s_wgt else R.mipmap.moive_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[0],
                        false,
                        0
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.music_mode_n_wgt else R.mipmap.music_mode_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.music_mode_s_wgt else R.mipmap.music_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[1],
                        false,
                        1
                    )
                )
                // The third item is the only one here drawn from the icon_eq_news pair.
                mImgRes =  if (isDarkBg) R.mipmap.icon_eq_news_n else R.mipmap.icon_eq_news_n_g
                mImgResStroke =  if (isDarkBg) R.mipmap.icon_eq_news_s else R.mipmap.icon_eq_news_s_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[2],
                        false,
                        2
                    )
                )
                mImgRes =  if (isDarkBg) R.mipmap.game_mode_n_wgt_m25 else R.mipmap.game_mode_n_wgt_g_m25
                mImgResStroke =  if (isDarkBg) R.mipmap.game_mode_s_wgt_m25 else R.mipmap.game_mode_s_wgt_g_m25
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[3],
                        false,
                        3
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.diy_mode_n_wgt else R.mipmap.diy_mode_n_wgt_g
                mImgResStroke = if (isDarkBg) R.mipmap.diy_mode_s_wgt else R.mipmap.diy_mode_s_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[4],
                        false,
                        4
                    )
                )
            }


            22 ->{
                // R.array.EQName16 supplies four labels, all shown with the _s5 icons, at indices
                // 0 to 3.
                val eq_smile = resources.getStringArray(R.array.EQName16)
                var mImgRes: Int
                var mImgResStroke: Int
                mImgRes = if (isDarkBg) R.mipmap.yuansheng_mode_n_wgt_s5 else R.mipmap.yuansheng_mode_n_wgt_s5_g
                mImgResStroke =  if (isDarkBg) R.mipmap.yuansheng_mode_s_wgt_s5 else R.mipmap.yuansheng_mode_s_wgt_s5_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[0],
                        false,
                        0
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.donggan_mode_n_wgt_s5 else R.mipmap.donggan_mode_n_wgt_s5_g
                mImgResStroke = if (isDarkBg) R.mipmap.donggan_mode_s_wgt_s5 else R.mipmap.donggan_mode_s_wgt_s5_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[1],
                        false,
                        1
                    )
                )
                mImgRes = if (isDarkBg) R.mipmap.jianting_mode_n_wgt_s5 else R.mipmap.jianting_mode_n_wgt_s5_g
                mImgResStroke =  if (isDarkBg) R.mipmap.jianting_mode_s_wgt_s5 else R.mipmap.jianting_mode_s_wgt_s5_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[2],
                        false,
                        2
                    )
                )
                // 自定
                mImgRes =  if (isDarkBg) R.mipmap.diy_mode_n_wgt_s5 else R.mipmap.diy_mode_n_wgt_s5_g
                mImgResStroke =  if (isDarkBg) R.mipmap.diy_mode_s_s5_wgt else R.mipmap.diy_mode_s_s5_wgt_g
                widgetBeanList.add(
                    WidgetBean(
                        111,
                        mImgRes,
                        mImgResStroke,
                        eq_smile[3],
                        false,
                        3
                    )
                )
            }


            else ->        //不支持eq的默认样式
            {
                // This test reads the skin stored in preferences, not the skin parameter, so it
                // can differ from the value onGetViewFactory settled on. A stored DREAMPODS_PRO
                // skin gets four presets, with _dpp icons for popular, classical and rock, at
                // indices 0 to 3.
                if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.DREAMPODS_PRO) {
                    run {
                        var mImgRes: Int
                        var mImgResStroke: Int
                        mImgRes =if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                getString(R.string.classic),
                                false,
                                0
                            )
                        )

                        //流行
                        mImgRes =if (isDarkBg) R.mipmap.popular_mode_n_wgt_dpp else R.mipmap.popular_mode_n_wgt_dpp_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.popular_mode_s_wgt_dpp else R.mipmap.popular_mode_s_wgt_dpp_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                getString(R.string.popular),
                                false,
                                1
                            )
                        )

                        // The classical label goes through getClassicalText, so it depends on the
                        // product bean's id and not only on the resource passed in.
                        mImgRes =if (isDarkBg) R.mipmap.classical_mode_n_wgt_dpp else R.mipmap.classical_mode_n_wgt_dpp_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.classical_mode_s_wgt_dpp else R.mipmap.classical_mode_s_wgt_dpp_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                getClassicalText(R.string.classical),
                                false,
                                2
                            )
                        )

                        mImgRes =if (isDarkBg) R.mipmap.rock_mode_n_wgt_dpp else R.mipmap.rock_mode_n_wgt_dpp_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.rock_mode_s_wgt_dpp else R.mipmap.rock_mode_s_wgt_dpp_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                getString(R.string.rock),
                                false,
                                3
                            )
                        )
                    }
                } else {
                    // These two variables are written by the run blocks for popular, the default
                    // classical item and rock. The first-item branches and the classic item for
                    // the matched device declare their own locals and leave these untouched.
                    var mImgRes: Int
                    var mImgResStroke: Int
                    // The saved device version is compared with a fixed string together with one
                    // exact device type. Only that combination changes the first and third items.
                    val deviceVersion =
                        SharedPreferencesInfo(this).LoadString(ConstantUtil.KEY_DEVICEVERSION)
                    if (DormerioApplication.DEVICE_TYPE != null
                        && DormerioApplication.DEVICE_TYPE.toString() == "00002800-0000-1000-8000-00805f9b34fb" && deviceVersion == "1.0.1"
                    ) {
                        // For that device and version, index 0 is a classical-text item with the
                        // blues icons, which ignore isDarkBg, and index 2 below becomes a classic
                        // item. Compared with the default path, the labels at indices 0 and 2
                        // swap.
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                R.mipmap.blues_mode_n_wgt,
                                R.mipmap.blues_mode_s_wgt,
                                getClassicalText(R.string.classical),
                                false,
                                0
                            )
                        )
                    } else if (skin == SkinType.MINIONS_V2) {
                        // MINIONS_V2 changes only the classic icons, to the _min_v2 set; label and
                        // index stay the same.
                        run {
                            var mImgRes: Int
                            var mImgResStroke: Int
                            mImgRes =  if (isDarkBg) R.mipmap.classic_mode_n_wgt_min_v2 else R.mipmap.classic_mode_n_wgt_g_min_v2
                            mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt_min_v2 else R.mipmap.classic_mode_s_wgt_g_min_v2
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    getString(R.string.classic),
                                    false,
                                    0
                                )
                            )
                        }
                    } else {
                        var mImgRes:Int
                        var mImgResStroke:Int
                        mImgRes =   if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                getString(R.string.classic),
                                false,
                                0
                            )
                        )
                    }
                    run {
                        //流行
                        mImgRes =  if (isDarkBg) R.mipmap.popular_mode_n_wgt else R.mipmap.popular_mode_n_wgt_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.popular_mode_s_wgt else R.mipmap.popular_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                getString(R.string.popular),
                                false,
                                1
                            )
                        )
                    }
                    if (DormerioApplication.DEVICE_TYPE != null
                        && DormerioApplication.DEVICE_TYPE.toString() == "00002800-0000-1000-8000-00805f9b34fb" && deviceVersion == "1.0.1"
                    ) {
                        run {

                            var mImgRes =  if (isDarkBg) R.mipmap.classic_mode_n_wgt else R.mipmap.classic_mode_n_wgt_g
                            var mImgResStroke =   if (isDarkBg) R.mipmap.classic_mode_s_wgt else R.mipmap.classic_mode_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    getString(R.string.classic),
                                    false,
                                    2
                                )
                            )


                        }

                    } else {
                        run {

                            mImgRes =  if (isDarkBg) R.mipmap.classical_mode_n_wgt else R.mipmap.classical_mode_n_wgt_g
                            mImgResStroke =  if (isDarkBg) R.mipmap.classical_mode_s_wgt else R.mipmap.classical_mode_s_wgt_g
                            widgetBeanList.add(
                                WidgetBean(
                                    111,
                                    mImgRes,
                                    mImgResStroke,
                                    getClassicalText(R.string.classical),
                                    false,
                                    2
                                )
                            )
                        }
                    }
                    // Rock closes every path of this fallback at index 3, so the non-DREAMPODS_PRO
                    // default list always has four presets.
                    run {
                        //摇滚
                        mImgRes =  if (isDarkBg) R.mipmap.rock_mode_n_wgt else R.mipmap.rock_mode_n_wgt_g
                        mImgResStroke =  if (isDarkBg) R.mipmap.rock_mode_s_wgt else R.mipmap.rock_mode_s_wgt_g
                        widgetBeanList.add(
                            WidgetBean(
                                111,
                                mImgRes,
                                mImgResStroke,
                                getString(R.string.rock),
                                false,
                                3
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * resId is used only when there is no product bean. With a bean, the label depends on its id:
     * an id of 170 or more gives classical_, and 169 gives classical. Every call in this class
     * passes R.string.classical, so without a bean the result is the classical string as well.
     */
    private fun getClassicalText(resId: Int) :String{
        var classicalText = getString(resId)

        // getProductBean is called twice, once for the null check and once for the id, and the !!
        // relies on the second call returning a non-null bean too.
        if (DormerioApplication.getProductBean() != null){
            if (DormerioApplication.getProductBean()!!.id >= 170){
                classicalText = getString(R.string.classical_)
            }else{
                classicalText = getString(R.string.classical)
            }
        }
        return classicalText
    }
}
