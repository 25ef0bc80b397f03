/*
 * Chooses drawable resource ids for items of a left-side settings panel based on the skin value.
 * The first group of functions reads the skin stored under the "skin" key through
 * SharedPreferencesInfo on every call, using the application context; the later group takes the
 * skin as a parameter instead. Two functions also check
 * DeviceFunction.sharedInstance().isHaveFunction(13) for skins that have no dedicated image. Every
 * function has a default branch, so any unlisted skin still gets an id. Some ids point to drawable
 * resources rather than mipmap ones, so callers should treat the result only as a generic resource
 * id.
 */
package com.dormerio.edifierconnect.utile

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R

/**
 * 左侧状态栏 用户手册图片
 */
fun getUserManualImageRes(): Int{
    // Nothing is cached: each call reads preferences again, so a changed skin takes effect on the
    // next call.
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    // This is queried before the skin check, so DeviceFunction.sharedInstance() is reached on
    // every call, even for skins 8 to 11, which ignore the result.
    val haveFunction = DeviceFunction.sharedInstance().isHaveFunction(13)
    return when(skin){
        8 -> R.mipmap.user_manual_nbs
        9 -> R.drawable.user_manual_minions_v2
        10 -> R.mipmap.user_manual_nx
        11 -> R.mipmap.user_manual_nbp2
        else ->{
            // Applies only to skins without their own branch: a result of 12 or 14 gives the m25
            // image, and anything else gives the common one.
            if (haveFunction == 12||haveFunction == 14) R.mipmap.user_manual_m25
            else R.mipmap.user_manual_common
        }
    }


}

/**
 * 左侧状态栏 输入源图片
 */
fun getInputSourceImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        10 -> R.mipmap.setting_input_source_nx
        else ->R.mipmap.setting_input_source
    }
}

/**
 * 左侧状态栏 LDAC图片
 */
fun getLdacImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        10, 11-> R.mipmap.ldac_common_nx
        else ->R.mipmap.ldac_common
    }
}

/**
 * 左侧状态栏 LDAC LHDC 图片
 */
fun getLdacLhdcImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        11 -> R.mipmap.setting_ladc_lhdc_nbsp2
        else ->R.mipmap.setting_ladc_lhdc_common
    }
}

/**
 * 左侧状态栏 关机 图片
 */
fun getSpeakerOffImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        // The fallback here is turn_off_m25, while getDownImageRes for the same item falls back to
        // turn_off_common and also covers other skins.
        10 -> R.mipmap.turn_off_nx
        else -> R.mipmap.turn_off_m25
    }
}

/**
 * 左侧状态栏 断开连接 图片
 */
fun getSpeakerDisConnectImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        // Skins 10 and 11 share the nx image; getBtSettingImageRes instead gives 11 its own image
        // but uses the same common fallback.
        10,11 -> R.mipmap.bluetooth_nx
        else -> R.mipmap.bluetooth_common
    }
}


/**
 * 左侧状态栏 校时 图片
 */
fun getTimeCalibrationImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        10 -> R.mipmap.setting_time_calibration_nx
        else -> R.mipmap.setting_time_calibration
    }
}

/**
 * 左侧状态栏 恢复出厂设置 图片
 */
fun getRestoreFactoryImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    val haveFunction = DeviceFunction.sharedInstance().isHaveFunction(13)
    return when(skin){
        8 -> R.mipmap.reset_factory_nbs
        9 -> R.drawable.reset_factory_minions_v2
        10 -> R.mipmap.reset_factory_nx
        11 -> R.mipmap.reset_factory_nbp2
        else -> {
            // This list also accepts 18, so a result of 18 changes the reset image but not the
            // user manual image chosen by getUserManualImageRes.
            if (haveFunction == 12||haveFunction == 14||haveFunction == 18) R.mipmap.reset_factory_m25
            else R.mipmap.reset_factory_common
        }
    }
}

/**
 * 左侧状态栏 双击控制图片
 */
fun getControlImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        11 -> R.mipmap.double_tap_nbp2
        else ->R.mipmap.double_tap_common
    }
}

/**
 * 左侧状态栏 轻触灵敏度图片
 */
fun getTapSensitiveImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        11 -> R.mipmap.tap_sensitive_nbp2
        else ->R.mipmap.tap_sensitive_common
    }
}

/**
 * 左侧状态栏 验证真伪图片
 */
fun getAntiCounterfeitingImageRes(): Int{
    val skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    return when(skin){
        9 -> R.mipmap.icon_check_authenticity_minions
        10 -> R.mipmap.icon_check_authenticity_nx
        11 -> R.mipmap.icon_check_authenticity_neob_pro2
        else ->R.mipmap.icon_check_authenticity
    }
}

/**
 * 左侧状态栏 提示音量 图片
 */
fun getBeepLevelImageRes(skinValue: Int): Int{
    // From here on, the skin is passed in rather than read from preferences, so these lookups need
    // no context and follow whatever value the caller holds.
    return when(skinValue){
        11 ->R.mipmap.prompt_vol_nbp2
        else ->R.mipmap.prompt_vol_common
    }
}

/**
 * 左侧状态栏 蓝牙设置 图片
 */
fun getBtSettingImageRes(skinValue: Int): Int{
   return when(skinValue){
        11 ->R.mipmap.bluetooth_nbp2
        else ->R.mipmap.bluetooth_common
    }
}
/**
 * 左侧状态栏 双设备连接 图片
 */
fun getDoubleImageRes(skinValue: Int): Int{
    return when(skinValue){
        11 ->R.mipmap.setting_com_double_device_connect_nbp2
        else ->R.mipmap.setting_com_double_device_connect
    }
}
/**
 * 左侧状态栏 关机 图片
 */
fun getDownImageRes(skinValue: Int): Int{
    return when(skinValue){
        11 -> R.mipmap.turn_off_nbp2
        8 -> R.mipmap.turn_off_nbs
        // Skin 9 gets a drawable id, while skins 8 and 11 get mipmap ids.
        9 -> R.drawable.turn_off_minions_v2
        else -> R.mipmap.turn_off_common
    }
}
/**
 * 左侧状态栏 耳机检测 图片
 */
fun getEarDetectionImageRes(skinValue: Int): Int{
    return when(skinValue){
        11 ->R.mipmap.in_wear_detect_nbp2
        else ->R.mipmap.in_wear_detect_common
    }
}

/**
 * 左侧状态栏 定时关机 图片
 */
fun getTimeDownImageRes(skinValue: Int): Int{
    return when(skinValue){
        11 -> R.mipmap.time_off_nbp2
        8 -> R.mipmap.time_off_nbs
        // Uses the same skin split as getDownImageRes: skins 8, 9 and 11 get their own images, and
        // all others get the common one.
        9 -> R.drawable.time_off_minions_v2
        else ->R.mipmap.time_off_common
    }
}
