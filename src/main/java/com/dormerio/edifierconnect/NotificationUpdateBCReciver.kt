/*
 * Turns a notification action broadcast into at most one queued device command. onReceive reads
 * the integer NOTIFY_KEY extra and works out a skin value from stored preferences, DeviceFunction
 * and the application's DEVICE_TYPE string. It then passes the key, the low nibble of the first
 * device function byte, the intent and the skin to changeEqMode. changeEqMode reads the current
 * state from MemoryCacheManager's notification map and picks a branch by the key. That branch
 * either returns, or builds one command through CommandData and hands it to
 * SendMessageManageProxy.insertCommandIntoQueue. mFunIndex and mContext are refreshed by onReceive
 * before changeEqMode runs, so changeEqMode depends on that call order.
 */
package com.dormerio.edifierconnect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.isSupportEarmuffByte18Bit3
import com.dormerio.library.Z

/**
 * Instance fields carry no meaning between broadcasts, because every onReceive overwrites them
 * before using them.
 */
class NotificationUpdateBCReciver  : BroadcastReceiver() {

    private val TAG = "notifyUpdateReciver"
    /**
     * Holds -1 until the first broadcast, then a copy of KEY_DENOISE_FUN_INDEX. Branches 0, 1, 2
     * and 19 compare it with 17, 19, 28 or 16 without reading the cache again.
     */
    private var mFunIndex = -1
    /**
     * Kept only so that branch 19 can pass the context, and a string resource from it, to
     * Z.showLongtimeToast.
     */
    private var mContext: Context? = null

    companion object {
        var operateIndexOld: Int? = -100
    }
    /**
     * Runs the steps in a fixed order: read the key, store the context, refresh mFunIndex, settle
     * the skin, then call changeEqMode. The fields must be set before changeEqMode reads them.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(TAG, "《--------onStartCommand-----》")
        // A null intent gives null and a missing extra gives -1. Neither value matches any branch
        // in changeEqMode, so no command is sent.
        val operateIndex = intent?.getIntExtra("NOTIFY_KEY", -1)
        Log.e("Ceshi", "$operateIndexOld -- $operateIndex")
        mContext = context
        var skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        // The cast needs an Int stored under this key. A missing value or another type throws
        // here, before any command is built.
        mFunIndex = MemoryCacheManager.getInstance().getDataFromNotificationMap(
            ConstantUtil.KEY_DENOISE_FUN_INDEX
        ) as Int
        val deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14)
        Log.d(TAG, "skin:" + skin + ",deviceSkin:" + deviceSkin)
        // The stored preference is replaced whenever it differs from deviceSkin, so after this
        // step skin always equals deviceSkin. The preference value only shows up in the log line
        // above.
        if (deviceSkin != skin){
            skin = deviceSkin
        }
        // some device types always use a fixed skin
        if ((DormerioApplication.DEVICE_TYPE)!=null){
            // DEVICE_TYPE is compared in its string form. The checks below test distinct strings,
            // so at most one assignment applies, and it overrides the device-derived skin.
            val deviceType = DormerioApplication.DEVICE_TYPE.toString()
            // The first string must match exactly, while the second is compared ignoring case.
            if (deviceType == "00005400-0000-1000-8000-00805f9b34fb"||deviceType.equals("00006E00-0000-1000-8000-00805f9b34fb",true)){
                skin = 6
            }
            if (deviceType == "00005000-0000-1000-8000-00805f9b34fb"){
                skin = 0x6F
            }
            // Both strings in this check are compared ignoring case.
            if (deviceType.equals("00006a00-0000-1000-8000-00805f9b34fb",true)||deviceType.equals("00007200-0000-1000-8000-00805f9b34fb",true)){
                skin = 8
            }
        }
        // low nibble of the first device function value
        changeEqMode(operateIndex, DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0x0F, intent, skin)

    }

    /**
     * fun_0 is the low nibble of the first function byte. For example, a byte 0x9C becomes -100
     * through toInt, and -100 and 0x0F gives 12. Each branch is chosen by operateIndex, runs its
     * early-return guards in order, and queues at most one command. The order of the guards
     * matters: an earlier return hides every later case.
     */
    private fun changeEqMode(operateIndex: Int?, fun_0: Int, intent: Intent?, skin: Int) {
        // Left untyped and only compared with preset numbers. A null or non-Int value never equals
        // 0 to 4, so the preset branches would send their command.
        val curEqValue = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_CUREQ)
        // These reads and casts run before the switch for every key. Even a plain EQ preset key
        // therefore needs an Int scene index, an Int denoise function index and a Boolean enable
        // flag in the cache.
        val sceneModeIndex = MemoryCacheManager.getInstance().getDataFromNotificationMap(
            ConstantUtil.KEY_SCENE_MODE_INDEX
        ) as Int
        val denoiseFunIndex = MemoryCacheManager.getInstance().getDataFromNotificationMap(
            ConstantUtil.KEY_DENOISE_FUN_INDEX
        ) as Int
        // Reassigned from getInstance just before each send. The ?. call skips the send if
        // getInstance yields null.
        var instance: SendMessageManageProxy?
        val noiseCancelEnable = MemoryCacheManager.getInstance()
            .getDataFromNotificationMap(ConstantUtil.KEY_ISNOISECANCELENABLE) as Boolean
        Log.v(
            TAG, "changeEqMode operateIndex:" + operateIndex +
                    ",curEqValue:" + curEqValue + ",fun_0:" + fun_0 + ",skin:" + skin
        )
        when (operateIndex) {
            0 -> {
                // Null only when intent is null. Every check compares with == true, so null
                // behaves like false.
                val selectOfnc = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(TAG, "current operate is 降噪 ,openState:" + selectOfnc + ",fun_0:" + fun_0)
                // Checked first, so for earmuff-capable devices no other condition in this branch
                // is looked at. The command is setEarmuffSwitch(1), whatever the selection.
                if (isSupportEarmuffByte18Bit3()) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().setEarmuffSwitch(1)
                    )
                    return
                }
                Log.i(TAG, "current operate is 降噪 ,mFunIndex:" + mFunIndex + ",isSelectOfnc:" + selectOfnc)
                // With mFunIndex 28, only a deselection goes on to the checks below.
                if (mFunIndex == 28 && selectOfnc == true) {
                    return
                }
                // Uses the application's notifyOperateBean flag, not the cached
                // KEY_ISNOISECANCELENABLE value read above. When it is off, nibbles 3, 5, 6 and 8
                // send nothing.
                if (!DormerioApplication.notifyOperateBean.isNoiseCancelEnable
                    && (fun_0 == 3 || fun_0 == 8
                            || fun_0 == 5 || fun_0 == 6)
                ) {
                    return
                }
                // For nibble 6 only a deselection sends anything, and then it is mode 2.
                if (fun_0 == 6) {
                    if (selectOfnc == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(2)
                    )
                    return
                }
                // Covers nibbles 12 to 15 with the same rule as nibble 6.
                if (fun_0 >= 12) {
                    if (selectOfnc == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(2)
                    )
                    return
                }
                // Sends mode 2 whether selectOfnc is true or false.
                if (fun_0 == 1 && mFunIndex == 17) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(2)
                    )
                    return
                }
                // For DREAMPODS_PRO, nothing is sent unless twsOnline equals 3.
                if (DormerioApplication.twsOnline != 3 && skin == SkinType.DREAMPODS_PRO) {
                    return
                }
                // Together with the previous return, these two skins reach the final send only
                // when not selected, so they always get mode 2.
                if ((skin == SkinType.DREAMPODS_PRO || skin == SkinType.NEOBUDS_S)
                    && selectOfnc == true
                ) {
                    return
                }
                // Example: skin 0, fun_0 2, selected true gives jiangzaoControl(1). The same
                // inputs with selected false give jiangzaoControl(2).
                instance = SendMessageManageProxy.getInstance()
                instance?.insertCommandIntoQueue(
                    CommandData.getInstance().jiangzaoControl(
                        if (selectOfnc == true) 1 else 2
                    )
                )
            }
            1 -> {
                // Computed exactly as fun_0 is in onReceive, so it holds the same value.
                val funValue = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0x0F
                val openResult = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(
                    TAG, ("current operate is 轻度降噪 ,openState:"
                            + openResult) + ",fun_0:" + funValue
                )
                // Unlike branch 0, nibble 3 is not blocked here when the enable flag is off.
                if (!DormerioApplication.notifyOperateBean.isNoiseCancelEnable
                    && (funValue == 5 || funValue == 6 || funValue == 8)
                ) {
                    return
                }
                if (skin == SkinType.NEOBUDS_S) {
                    if (openResult!!) return
                }
                // Reads the same nibble a third time. For nibble 6, a deselection sends mode 3 and
                // a selection sends nothing.
                if ((DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0x0F) == 6) {
                    if (openResult == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(3)
                    )
                    return
                }
                // Sends mode 1 whether openResult is true or false.
                if (mFunIndex == 17) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(1)
                    )
                    return
                }
                // Example: mFunIndex 5, nibble 2, openResult false gives jiangzaoControl(3).
                instance = SendMessageManageProxy.getInstance()
                instance?.insertCommandIntoQueue(
                    CommandData.getInstance().jiangzaoControl(
                        if (openResult == true) 1 else 3
                    )
                )
            }
            2 -> {
                // Null only when intent is null. The == true checks treat null as false.
                val isSelectOfnc_fjg =
                    intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(
                    TAG, ("current operate is 环境音 ,openState:"
                            + isSelectOfnc_fjg) + ",skin:" + skin
                )
                // Same earmuff shortcut as branch 0, but with switch value 2.
                if (isSupportEarmuffByte18Bit3()) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().setEarmuffSwitch(2)
                    )
                    return
                }
                // For denoise function index 28 or 17, only a deselection goes on.
                if ((mFunIndex == 28
                            || mFunIndex == 17)
                    && isSelectOfnc_fjg == true
                ) {
                    return
                }
                // From here on, these two skins are handled only when isSelectOfnc_fjg is false.
                if (skin == SkinType.DREAMPODS_PRO
                    || skin == SkinType.NEOBUDS_S
                ) {
                    if (isSelectOfnc_fjg!!) return
                }
                // isSelectOfnc_fjg is already false here, so both sub-branches send mode 1.
                // twsOnline changes only which expression produces that value.
                if (skin == SkinType.DREAMPODS_PRO) {
                    if (DormerioApplication.twsOnline != 3) {
                        instance = SendMessageManageProxy.getInstance()
                        instance?.insertCommandIntoQueue(
                            CommandData.getInstance().jiangzaoControl(1)
                        )
                    } else {
                        instance = SendMessageManageProxy.getInstance()
                        instance?.insertCommandIntoQueue(
                            CommandData.getInstance().jiangzaoControl(
                                if (isSelectOfnc_fjg == true) 2 else 1
                            )
                        )
                    }
                    return
                }
                // Nibble 6 sends mode 4 on deselection, while nibbles 12 to 15 below send mode 3.
                if (fun_0 == 6) {
                    if (isSelectOfnc_fjg == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(4)
                    )
                    return
                }
                if (fun_0 >= 12) {
                    if (isSelectOfnc_fjg == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(3)
                    )
                    return
                }
                // Reached only with isSelectOfnc_fjg false, so this always yields mode 4.
                if (skin == SkinType.NEOBUDS_S) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(
                            if (isSelectOfnc_fjg == true) 1 else 4
                        )
                    )
                    return
                }
                // Sends mode 4 regardless of the selection when the denoise function index is 16
                // and the nibble is 3.
                if (denoiseFunIndex == 16 && fun_0 == 3) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(4)
                    )
                    return
                }
                // Nibbles 5 and 8 go to the else side and use 4 for deselection. Every other
                // nibble uses 3, unless the denoise function index is 17.
                if (fun_0 != 5 && fun_0 != 8) {
                    // Reads the same key as denoiseFunIndex above, so it holds the value read at
                    // the start of changeEqMode unless the cache changed in between.
                    val denoiseIndex =
                        MemoryCacheManager.getInstance().getDataFromNotificationMap(
                            ConstantUtil.KEY_DENOISE_FUN_INDEX
                        ) as Int
                    // With index 17, mode 2 is sent whatever the selection.
                    if (denoiseIndex == 17) {
                        instance = SendMessageManageProxy.getInstance()
                        instance?.insertCommandIntoQueue(
                            CommandData.getInstance().jiangzaoControl(2)
                        )
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(
                            if (isSelectOfnc_fjg == true) 1 else 3
                        )
                    )
                } else {
                    // Example: nibble 8, selected false gives jiangzaoControl(4). Selected true
                    // gives 1.
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(
                            if (isSelectOfnc_fjg == true) 1 else 4
                        )
                    )
                }
            }
            3 -> {
                val isSelectOfgm = intent?.getBooleanExtra("NOTIFY_DATA", false)
                // Kept untyped, so result == 0 is false for null or a non-Int value.
                val result = MemoryCacheManager.getInstance().getDataFromNotificationMap(
                    ConstantUtil.KEY_SCENE_MODE_INDEX
                )
                Log.i(
                    TAG, ("current operate is 游戏模式 ,openState:" + isSelectOfgm)
                            + " ,isSelectOfgm:" + isSelectOfgm + ",result:" + result
                )
                val supportList = MemoryCacheManager.getInstance()
                    .getDataFromNotificationMap(ConstantUtil.KEY_SUPPORTLIST) as Int
                // With supportList 0 the game state is set to the opposite of the current one.
                // Result 0 sends true; any other result sends false.
                if (supportList == 0) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(CommandData.getInstance().setGameState(result == 0))
                } else {
                    // && binds tighter than ||, so this returns when supportList is 2 or 3 and
                    // result is 1. Otherwise scene mode 1 is sent. For example, supportList 1 with
                    // result 1 still sends it.
                    if (supportList == 3 && result == 1 ||  supportList == 2 && result == 1) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(CommandData.getInstance().setSceneModeState(1))
                }
            }
            11 -> {
                val isSelectOfM = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(TAG, "current operate is 影院模式 ,openState:" + isSelectOfM)
                instance = SendMessageManageProxy.getInstance()
                // A null extra counts as false, so the command receives true. Movie state is
                // always sent as the inverse of the reported selection.
                instance?.insertCommandIntoQueue(CommandData.getInstance().setMovieState(!(isSelectOfM ?: false)))
            }
            4 -> {
                Log.i(TAG, "current Mode is 经典")
                // Each preset key from 4 to 8 and 16 sends its preset only when the cached value
                // differs. Key 4 maps to preset 0, key 5 to 1, key 6 to 2, key 8 to 3 and key 16
                // to 4.
                if (curEqValue != 0) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().controlPEQ(
                            0
                        )
                    )
                }
            }
            5 -> {
                Log.i(TAG, "current Mode is 流行")
                if (curEqValue != 1) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().controlPEQ(
                            1
                        )
                    )
                }
            }
            6 -> {
                Log.i(TAG, "current Mode is 古典")
                if (curEqValue != 2) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().controlPEQ(
                            2
                        )
                    )
                }
            }
            7 -> {
                Log.i(TAG, "current Mode is 摇滚")
                // When isHaveFunction(13) returns 3, key 7 maps to preset 2, the same as key 6.
                // Otherwise it maps to preset 3, the same as key 8.
                if (DeviceFunction.sharedInstance().isHaveFunction(13) == 3) {
                    if (curEqValue != 2) {
                        instance = SendMessageManageProxy.getInstance()
                        instance?.insertCommandIntoQueue(
                            CommandData.getInstance().controlPEQ(
                                2
                            )
                        )
                    }
                } else {
                    if (curEqValue != 3) {
                        instance = SendMessageManageProxy.getInstance()
                        instance?.insertCommandIntoQueue(
                            CommandData.getInstance().controlPEQ(
                                3
                            )
                        )
                    }
                }
            }
            8 -> {
                Log.i(TAG, "current Mode is 蓝调")
                if (curEqValue != 3) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().controlPEQ(
                            3
                        )
                    )
                }
            }
            16 -> {

                Log.i(TAG, "current Mode is 自设")
                if (curEqValue != 4) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                            CommandData.getInstance().controlPEQ(
                                4
                            )
                    )
                }
            }
            22 -> {
                val openState = intent?.getBooleanExtra("NOTIFY_DATA", false)
                // Carries the state the sender last saw, to be compared with the requested state.
                val curStatus2_360 = intent?.getBooleanExtra(
                    "NOTIFY_ITEM_DATA",
                    false
                )
                Log.i(
                    TAG, ("current operate is 监听 ,openState:"
                            + openState) + " ,curStatus:" + curStatus2_360
                )
                // Equal values, including both null when the intent is null, send nothing.
                // Otherwise true sends mode 2 and false sends mode 1.
                if (curStatus2_360 == openState) {
                    return
                }
                instance = SendMessageManageProxy.getInstance()
                instance?.insertCommandIntoQueue(
                    CommandData.getInstance().jiangzaoControl(
                        if (openState == true) 2 else 1
                    )
                )
            }
            1 -> {
                val openResult = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(TAG, "current operate is 轻度降噪 ,openState:$openResult")
                instance = SendMessageManageProxy.getInstance()
                instance?.insertCommandIntoQueue(
                    CommandData.getInstance().jiangzaoControl(
                        if (openResult == true) 1 else 3
                    )
                )
            }
            14 -> {
                val selectOfnc = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(TAG, "current operate is STANDARD_NC ,openState:" + selectOfnc)
                // The nibble cases are checked first, then the denoise function index, then the
                // skin. A device that matches none of them, for example nibble 3 with index 0 and
                // another skin, gets no command.
                if (fun_0 == 6) {
                    if (selectOfnc == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(1)
                    )
                    return
                }
                // Nibble 8 is the only case here that sends on selection as well, using 1 when
                // selected and 5 when not.
                if (fun_0 == 8) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(
                            if (selectOfnc == true) 1 else 5
                        )
                    )
                } else if (fun_0 == 12) {
                    if (selectOfnc == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(1)
                    )
                } else if (fun_0 == 13) {
                    if (selectOfnc == true) {
                        return
                    }
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(1)
                    )
                } else if (denoiseFunIndex == 17) {
                    if (selectOfnc == true) {
                        return
                    }
                    // Unlike branch 0, this uses the cached KEY_ISNOISECANCELENABLE flag read at
                    // the start of changeEqMode.
                    if (noiseCancelEnable) {
                        instance = SendMessageManageProxy.getInstance()
                        instance?.insertCommandIntoQueue(
                            CommandData.getInstance().jiangzaoControl(1)
                        )
                    }
                } else if (skin == SkinType.NEOBUDS_S) {
                    // For NEOBUDS_S a selection sends mode 0 and a deselection sends mode 1.
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(
                            if (selectOfnc == true) 0 else 1
                        )
                    )
                }
            }
            44 -> {
                val openResult = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(TAG, "current operate is 防风燥 ,openState:$openResult")
                if (skin == SkinType.NEOBUDS_S) {
                    if (openResult!!) return
                }
                // Nibble 8 is checked before the skin, so a NEOBUDS_S device with nibble 8 uses 6
                // rather than 5.
                if ((DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0x0F) == 8) {
                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(
                            if (openResult == true) 1 else 6
                        )
                    )
                } else if (skin == SkinType.NEOBUDS_S) {
                    // Reached only after the early return above, with openResult false, so this
                    // always yields 5.
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(
                            if (openResult == true) 1 else 5
                        )
                    )
                }
            }
            17 -> {
                val isSelectOfl = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(TAG, "current operate is 音乐模式 ,openState:" + isSelectOfl)
                // Scene mode 0 is sent only if the cached scene index is not already 0. The
                // selection extra is only logged.
                if (sceneModeIndex != 0) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(CommandData.getInstance().setSceneModeState(0))
                }
            }
            18 -> {
                val isSelectOfM = intent?.getBooleanExtra("NOTIFY_DATA", false)
                Log.i(TAG, "current operate is 影院模式 ,openState:" + isSelectOfM)
                // Same pattern as the previous key, for scene index 2.
                if (sceneModeIndex != 2) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(CommandData.getInstance().setSceneModeState(2))
                }
            }
            19 -> {
                val noiseMode =
                    MemoryCacheManager.getInstance().getDataFromNotificationMap(
                        ConstantUtil.KEY_DENOISE_INDEX
                    ) as Int
                // The requested index is read as an Int extra, and 0 is used for a missing extra
                // or a null intent.
                val denoiseIndex = intent?.getIntExtra("NOTIFY_DATA", 0) ?: 0
                val noiseCancelEnable2 = MemoryCacheManager.getInstance()
                    .getDataFromNotificationMap(ConstantUtil.KEY_ISNOISECANCELENABLE) as Boolean
                Log.i(
                    TAG, ("current operate is 降噪组模式 --> mFunIndex:"
                            + mFunIndex + ",denoiseIndex:" + denoiseIndex)
                            + ",denoiseIndexOfMem:" + noiseMode
                            + ",denoiseEnable:" + noiseCancelEnable2
                )
                // With function index 19 and noise cancelling disabled, only indices 4 and 6 are
                // let through. Any other index calls Z.showLongtimeToast with jz_ql_disable_tip
                // and sends nothing.
                if (mFunIndex == 19 && !noiseCancelEnable2
                    && denoiseIndex != 4 && denoiseIndex != 6
                ) {
                    Z.showLongtimeToast(mContext, mContext?.getString(R.string.jz_ql_disable_tip))
                    return
                }
                // With function index 16 and noise cancelling disabled, indices up to 3 are
                // dropped without notice.
                if (mFunIndex == 16 && !noiseCancelEnable2 && denoiseIndex <= 3) {
                    return
                }
                // The index is sent as is, and only when it differs from the cached index. For
                // example, a cached 2 with a requested 2 sends nothing, and a requested 5 sends
                // jiangzaoControl(5).
                if (denoiseIndex != noiseMode) {
                    instance = SendMessageManageProxy.getInstance()
                    instance?.insertCommandIntoQueue(
                        CommandData.getInstance().jiangzaoControl(denoiseIndex)
                    )
                }
            }
            20 -> {
                val learnState = intent?.getIntExtra("NOTIFY_DATA", 0)
                Log.i(TAG, "---->   current operate is 学习模式 ,openState:" + learnState)
                instance = SendMessageManageProxy.getInstance()
                // The let yields null when intent is null, so the argument passed to
                // insertCommandIntoQueue is null in that case. A missing extra gives 0.
                instance?.insertCommandIntoQueue(
                    learnState?.let { CommandData.getInstance().setLearnStatus(it) }
                )
            }
        }
    }
}
