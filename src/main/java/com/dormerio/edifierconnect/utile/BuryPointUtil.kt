/*
 * Builds flat string maps of usage statistics and turns raw device setting values into readable
 * Chinese labels for those maps. Each uploadBuryPointOf* function returns early unless a product
 * bean and bindService exist, fills its own event keys, then merges in generateBaseMap's app,
 * headset, phone and user fields. The get* helpers choose a label table from device capability
 * values (DeviceFunction entries, isHaveFunction codes or cached notification values) and then
 * index it with the setting value. Labels from resources go through getString/getStringArray,
 * which always resolve in Chinese.
 */
package com.dormerio.edifierconnect.utile

import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.neobuds_s.compat.changeToHttpSkin
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import java.util.Locale

private const val TAG = "BuryPointUtil"
const val page_id = "app_page_statistics"
const val func_id = "p_statistics"
const val active_id = "app_activity_statistics"

const val page_func_id = "app_page_func_statistics"

const val TAG_BOX_LIGHT = "盒子灯光"
const val TAG_AMB_LIGHT = "氛围灯"
const val TAG_AMB_DIY = "光影仓库"
const val TAG_AMB_HONEY = "蜂窝"
const val TAG_EDIT_NAME = "修改名称"
const val TAG_DISCONNECT = "断开蓝牙"
/**
 * Returns before touching anything when no product bean or bound service exists. The event keys
 * (p_func, p_specific_func) share no name with generateBaseMap's keys, so putAll adds fields and
 * never overwrites them.
 */
fun uploadBuryPointOfFunc(eventId: String, specific_func: String) {
    if (DormerioApplication.getProductBean() == null) return
    if (DormerioApplication.bindService == null) return

    val map: MutableMap<String, String> = HashMap()
    map["p_func"] = eventId//功能
    map["p_specific_func"] = specific_func//具体内容
    val baseMap = generateBaseMap()
    map.putAll(baseMap)
}

fun generateBaseMap():Map<String,String>{
    val map: MutableMap<String, String> = HashMap()
    try {
        map["app_lan"] = MyUtils.getLocale().toString()//当前语言版本，如zh,ko
        map["app_version"] = DeviceInfoUtils.getVersionName()//当前app版本号
        // The value is read from preferences under the current version name as key, so each app
        // version has its own flag.
        map["app_is_download"] = SharedPreferencesManager.getString(DeviceInfoUtils.getVersionName())//是否下载到本地
        if (DormerioApplication.bindService.isDeviceConnect){
            val productBean = DormerioApplication.getProductBean()
            map["p_id"] = (if(productBean != null) productBean.id else "").toString()//后台返回的型号id
            map["p_model"] = DormerioApplication.getProductBean()?.productModel ?: ""//连接耳机型号
            // The headset version is reported with a "V" prefix, while the not-connected branch
            // reports "-1" with no prefix.
            map["p_version"] = "V"+DormerioApplication.deviceVersion//当前耳机版本号
            map["p_is_connected"] = "true"//耳机是否已连接
        }else{
            map["p_version"] = "-1"//"-1"表示未连接耳机
            map["p_id"] = "-1"
            map["p_model"] = "-1"
            map["p_is_connected"] = "false"
            map["p_id"] = "-1"
            map["p_version"] = "-1"
        }
        val skinId: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        // Skin ids below 1, such as 0 for a setting that was never saved, are reported as "1".
        // Other ids are converted by changeToHttpSkin.
        if(skinId < 1) {
            map["app_skin"] = "1"//app皮肤，色值
        }else{
            map["app_skin"] = skinId.changeToHttpSkin().toString()
        }
        map["phone_brand"] = DeviceInfoUtils.getManufacturer()//手机品牌
        map["phone_model"] = DeviceInfoUtils.getMobileModel()//手机型号
        map["phone_os_version"] =  DeviceInfoUtils.getVersionRelease()+"-"+ DeviceInfoUtils.getRunningVersion()//Android "-" sdkVersion
        // A stored login object gives its id. With no stored user, "-1" is reported, the same
        // marker used for a missing headset.
        val userBean = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
        if(userBean != null){
            map["u_id"] = userBean.id.toString()
        }else{
            map["u_id"] = "-1"
        }
    }catch (e:Exception){

    }
    return map
}

/**
 * Both page_res_id and app_specific_func may be an Int, read as a string resource id in Chinese,
 * or a String used as is. Any other type fails the cast with ClassCastException.
 */
fun uploadBuryPointOfPageFunc(page_res_id: Any, app_func: String, app_specific_func: Any) {
    if (DormerioApplication.getProductBean() == null) return
    if (DormerioApplication.bindService == null) return
    val map: MutableMap<String, String> = HashMap()
    if(page_res_id is Int){
        map["app_page"] = getString(page_res_id) //当前页面
    }else{
        map["app_page"] = page_res_id as String //当前页面
    }
    map["app_func"] = app_func//当前功能
    if(app_specific_func is Int){
        map["app_specific_func"] = getString(app_specific_func)//当前功能具体内容
    }else{
        map["app_specific_func"] = app_specific_func as String//当前功能具体内容
    }
    val baseMap = generateBaseMap()
    map.putAll(baseMap)
}


/**
 * Both page arguments get " 页面" appended, whether they came from a resource id or a String.
 * app_action is always the fixed jump-to-another-page text, so this event only records page
 * changes.
 */
fun uploadBuryPointOfPage(page_res: Any, app_page_duration: Long, app_target_page: Any) {
    if (DormerioApplication.getProductBean() == null) return
    if (DormerioApplication.bindService == null) return
    val map: MutableMap<String, String> = HashMap()
    if(page_res is Int){
        map["app_page"] = getString(page_res) + " 页面"//当前页面
    }else {
        map["app_page"] = page_res as String + " 页面"//当前页面
    }
    // The duration is stored unchanged as decimal text, with no sign handling;
    // uploadBuryPointOfActive differs here.
    map["app_page_duration"] = app_page_duration.toString()//当前页面停留时长
    map["app_action"] = "跳转其他页面"//当前操作
    if(app_target_page is Int){
        map["app_target_page"] = getString(app_target_page) + " 页面"//操作目标页面
    }else {
        map["app_target_page"] = app_target_page as String + " 页面"//操作目标页面
    }
    val baseMap = generateBaseMap()
    map.putAll(baseMap)
}


/**
 * The log line is written before the guards, so it appears even when nothing else happens.
 */
fun uploadBuryPointOfActive(app_page_duration: Long, @PageActionType app_action: String) {
    // The absolute value is taken, so a negative duration such as -1500 is stored as "1500".
    val abs = Math.abs(app_page_duration).toString()
    Log.v(TAG,"uploadBuryPointOfActive app_action:${app_action},app_page_duration:$abs")
    if (DormerioApplication.getProductBean() == null) return
    if (DormerioApplication.bindService == null) return
    val map: MutableMap<String, String> = HashMap()
    map["app_duration"] = abs//时长
    map["app_action"] = app_action//动作
    val baseMap = generateBaseMap()
    map.putAll(baseMap)
}

const val TAG_OTA = "OTA"
const val TAG_REPAIR = "重新配对"
const val TAG_DENOISE = "降噪"
const val TAG_EQ = "EQ"
/**
 * The capability code is the low four bits of the first DeviceFunction byte. For example, 0x35 &
 * 0x0F gives 5, and value 2 then gives "深度降噪". With the new BLE proxy, a nonzero cached denoise
 * index replaces that code.
 */
fun getSpecificFuncOfDenoise(value:Int):String{
    var deviceFunction = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0x0F
    if(DormerioApplication.isNewBleProxy){
        val fnDenoise = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX) as Int
        if(fnDenoise != 0){
            deviceFunction = fnDenoise
        }
    }

    // Codes 1, 3 and 12 share one table. Code 16 can only come from the cached index, since the
    // four-bit mask yields 0 to 15. Unknown codes or values give "".
    val result = when(deviceFunction){
        1, 12 -> when(value){
            1->"降噪关"
            2->"降噪"
            3->"环境声"
            else->""
        }
        2->when(value){
            1->"环境声关"
            2->"环境声"
            else->""
        }
        3->when(value){
            1->"降噪关"
            2->"降噪"
            3->"环境声"
            else->""
        }
        5->when(value){
            1->"降噪关"
            2->"深度降噪"
            3->"舒适降噪"
            4->"环境声"
            else->""
        }
        6->when(value){
            1->"标准"
            2->"深度降噪"
            3->"舒适降噪"
            4->"环境声"
            else->""
        }
        7->when(value){
            1->"降噪关"
            2->"降噪开"
            else->""
        }
        8->when(value){
            1->"标准"
            2->"深度降噪"
            3->"舒适降噪"
            4->"环境声"
            5->"人声增强"
            6->"防风噪"
            else->""
        }
        9->when(value){
            1->"标准"
            2->"降噪"
            else->""
        }
        10->when(value){
            1->"标准"
            2->"深度降噪"
            3->"舒适降噪"
            4->"环境声"
            5 -> "防风噪"
            else->""
        }
        11->when(value){
            1->"标准"
            2->"舒适降噪"
            else->""
        }
        13 ->when(value){
            1->"标准"
            2->"降噪"
            3->"人声增强"
            else->""
        }
        14 ->when(value){
            1->"降噪关"
            2->"人声增强"
            3->"舒适降噪"
            4->"深度降噪"
            5->"自适应降噪"
            else->""
        }
        15 ->when(value){
            1->"深度降噪"
            2->"舒适降噪"
            3->"人声增强"
            4->"标准"
            5->"防风噪"
            else->""
        }
        16 ->when(value){
            1 -> "深度降噪"
            2 -> "舒适降噪"
            3 -> "防风噪"
            4 -> "环境声"
            5 -> "降噪关"
            else->""
        }
        else->""
    }
    return result?:""
}

const val TAG_INEAR_CHECK = "入耳检测"
fun getInearCheckState(value:Int):String{
    // value is used directly as the array index, so it must lie within the inear_check array.
    val inear_check = getStringArray(R.array.inear_check)
    return inear_check[value]
}
const val TAG_LDAC_STATE = "LDAC"
fun getLDACState(value: Int):String{
    val ldac_setting = getStringArray(R.array.ldac_setting)
    // The index runs backward: value 2 reads entry 0, and value 0 reads entry 2. The value must
    // stay between 2 minus the last index and 2.
    return ldac_setting[2-value]
}
const val TAG_LHDC_STATE = "LHDC"
fun getLHDCState(value: Int):String{
    val hldc_setting_new = getStringArray(R.array.hldc_setting_new)
    // Same backward mapping with an offset of 3: value 3 reads entry 0, and value 0 reads entry 3.
    return hldc_setting_new[3-value]
}
const val TAG_COMPACTNESS_CHECK = "佩戴贴合度检测"
fun getCompactnessCheckState(isLeft:Boolean,result:String):String{
    // The result is the side prefix plus the given text. For example, isLeft=false with "good"
    // gives "右耳_good".
    return (if (isLeft) "左耳_" else "右耳_") + result
}
const val TAG_TIME_CALIBRATION = "时间校准"
const val TAG_CONTROL_SETTING = "操控设置"
fun getBeepLevelOfMin(title:String,level:Int):String{
    val beepLevel = arrayOf("Hello", "Uh oh", "Hey hey boss", "Gonpei eh gonpei", "Ooh, ooh, ooh",
        "Eh hey", "Awww", "Kung pai", "Okay okay", "Woo hoo")
    // level is 1-based and valid from 1 to 10. Level 3 gives "Hey hey boss", so title "X" produces
    // "X_Hey hey boss". Any other level throws ArrayIndexOutOfBoundsException.
    val result = beepLevel[level - 1]
    val s = title+"_"+result
    Log.v(TAG,"getBeepLevelOfMin result:$s")
    return s
}
const val TAG_BEEP_LEVEL = "耳机提示音量"
const val TAG_BEEP_MIN = "小黄人耳机提示音设置"

fun getTimerClose(title: Int):String{
    var timer_name = ""
    // 设备功能第 9 位为 2 时使用另一组定时选项
    if(DeviceFunction.sharedInstance().deviceFunction[9].toInt() == 2){
        // Only the listed minute values have labels. Any other value, such as 45, leaves the
        // result as "".
        when (title) {
            0 -> timer_name = getString(R.string.timer_off)
            5 -> timer_name = getString(R.string.timer_5)
            15 -> timer_name = getString(R.string.timer_15)
            30 -> timer_name = getString(R.string.timer_30)
            60 -> timer_name = getString(R.string.timer_1h)
            180 -> timer_name = getString(R.string.timer_3h)
        }
    }else{
        when (title) {
            0 -> timer_name = getString(R.string.timer_off)
            10 -> timer_name = getString(R.string.timer_10)
            20 -> timer_name = getString(R.string.timer_20)
            30 -> timer_name = getString(R.string.timer_30)
            60 -> timer_name = getString(R.string.timer_60)
            90 -> timer_name = getString(R.string.timer_90)
        }
    }
    return timer_name
}
const val TAG_TIMER_CLOSE = "定时关机"
const val TAG_MANUAL ="用户手册"
const val TAG_TURN_OFF = "设备关机"

/**
 *  上报 光影仓库
 */
fun getSpecificFuncOfAmbLight(effect:Int,rgbArray:ByteArray,mProgressMin:Int,mProgress:Int):String{
    val stringBuilder = StringBuilder()
    // The effect label table depends on whether the saved skin equals SkinType.NEW_X. Effect
    // numbers mean different effects in the two tables, and 2 is an example.
    stringBuilder.append(if(SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.NEW_X){
        when (effect) {
            1 -> "流光溢彩"
            2 -> "幻彩潮汐"
            3 -> "动感流星"
            4 -> "呼吸律动"
            5 -> "情绪律动"
            6 -> "纯色静光"
            7 -> "DIY"
            else -> ""
        }
    }else {
        when (effect) {
            1 -> "流光溢彩"
            2 -> "单色律动"
            3 -> "单色静态"
            4 -> "氛围灯关"
            else -> ""
        }
    })

    // The result has the form effect_hex_min_progress, joined by "_". An unknown effect still
    // gives a leading "_" because its label is empty.
    stringBuilder.append("_"+MyUtils.Bytes2HexString(rgbArray) )//色值
    stringBuilder.append("_"+mProgressMin)//亮度
    // A progress of -1 is reported as 255, and every other value is reported unchanged.
    stringBuilder.append("_"+ if (mProgress==-1) 255 else mProgress)//速度
    Log.v(TAG,"getSpecificFuncOfAmbLight stringBuilder:${stringBuilder}")
    return stringBuilder.toString()
}

/**
 * 上报模式转换
 */
fun getSpecificFuncOfScene(curScene:Int):String{
    // The table is chosen by the cached support-list value (0, 1 or 2). Within each table, any
    // scene value not listed falls to the last label, so scene 5 on table 2 gives "剧院模式". Any
    // other support-list value gives "".
    return when(MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_SUPPORTLIST) as Int){
        1 ->when(curScene){
            0-> "音乐模式"
            else-> "游戏模式"
        }
        2 ->when(curScene){
            0-> "音乐模式"
            1-> "游戏模式"
            else-> "剧院模式"
        }
        0 ->when(curScene){
            0-> "游戏模式关"
            else-> "游戏模式开"
        }
        else-> ""
    }
}

/**
 * 上报EQ
 */
fun getSpecificFuncOfEQ(value: Int):String{
    // -1 means there is no EQ value to report, so the result is empty.
    if(value == -1){
        return ""
    }

    // EQName is the default when isHaveFunction(13) returns a code not listed below, such as 5.
    // Codes 4 and 15 share EQName5, and codes 10 and 16 share EQNameA.
    var modeArray = getStringArray(R.array.EQName)
    when(DeviceFunction.sharedInstance().isHaveFunction(13)){
        1-> modeArray = getStringArray(R.array.EQName)
        2-> modeArray = arrayOf("经典", "流行", "古典", "摇滚", "舞曲", "蓝调")
        3 -> modeArray = getStringArray(R.array.EQName3)
        4 -> modeArray = getStringArray(R.array.EQName5)
        6 -> modeArray = getStringArray(R.array.EQName6)
        7 -> modeArray = getStringArray(R.array.EQCustom)
        8 -> modeArray = getStringArray(R.array.EQName8)
        9 -> modeArray = getStringArray(R.array.EQName9)
        10,16 -> modeArray = getStringArray(R.array.EQNameA)
        11 -> modeArray = getStringArray(R.array.EQNameB)
        12 -> modeArray = getStringArray(R.array.EQNameC)
        13 -> modeArray = arrayOf("影院","游戏","自定义")
        14 -> modeArray = getStringArray(R.array.EQNameE)
        15 -> modeArray = getStringArray(R.array.EQName5)
    }

    // Indices past the end are clamped to the last entry. With six names, value 9 reads index 5. A
    // negative value other than -1 still throws.
    return if (value < modeArray.size) modeArray[value] else modeArray[modeArray.size-1]
}

fun generatePageMap() {}

const val TAG_HEARING_PROTECTION = "听力呵护"

const val TAG_EARMUFF= "耳套"

const val TAG_INPUT_SOURCE = "输入源"
fun getSpecificFuncOfInputSource(type:Int,curMuLinkMode:Int):String{
    // The lookup has two levels: type picks the source table, and curMuLinkMode picks the entry in
    // it. An unknown value at either level gives "".
    return when(type){
        1->when(curMuLinkMode){
            1->"蓝牙"
            2->"LINE IN"
            3->"XLR"
            4 -> "USB"
            5 -> "OPT"
            6 -> "COAX"
            else->""
        }
        2->when(curMuLinkMode){
            1->"蓝牙"
            2->"AUX"
            3 -> "声卡"
            else->""
        }
        3->when(curMuLinkMode){
            1->"蓝牙"
            2->"线路 1"
            3 -> "线路 2"
            4 -> "光纤"
            5 -> "同轴"
            else->""
        }
        4->when(curMuLinkMode){
            1->"蓝牙"
            2->"声卡"
            else->""
        }
        5->when(curMuLinkMode){
            1->"蓝牙"
            2->"AUX"
            3->"USB"
            else->""
        }
        6->when(curMuLinkMode){
            1->"蓝牙"
            2->"线路 1"
            3->"线路 2"
            else->""
        }
        else->""
    }
}
const val TAG_GAME = "游戏"
const val TAG_SCENE = "场景"

const val TAG_SOUND_SPATIALIZATION = "声场空间化"

const val TAG_EVEN_DENOISE = "均衡降噪模式"

const val TAG_KNOCK = "敲击灵敏度"

/**
 * 盒子灯光颜色名称
 */
fun getSpecificFuncOfLightSwitch(boxLight:Int):String{
    // Values 1 to 8 each map to one color name, and anything else gives "".
    return when(boxLight){
        1-> "冰封白"
        2-> "晨曦黄"
        3-> "曙光橙"
        4-> "幻影红"
        5-> "流光绿"
        6-> "极光青"
        7-> "星际蓝"
        8-> "太空紫"
        else->""
    }
}
/**
 * Resources are always resolved with the zh locale, so labels come out in Chinese whatever
 * language the app is shown in.
 */
fun getString(resId:Int):String{
    return AppSettingUtil.getResStringLanguage(DormerioApplication.context, resId, Locale("zh"))
}
fun getStringArray(resId:Int):Array<String>{
    return AppSettingUtil.getResStringArrayLanguage(DormerioApplication.context, resId, Locale("zh"))
}

/**
 * isHaveFunction(16) chooses the keys and left arrays for the device's gesture layout. lr picks
 * the gesture prefix and the array to read, funValue is a 1-based index into that array, and
 * childFun selects sub-options when rightAll is filled. For example, lr=2 and funValue=3 give
 * "双击右_" + left[2].
 */
fun getControlSettingFunOfEq(lr:Int,funValue:Int,childFun:Int):String{
    Log.v(TAG,"getControlSettingFunOfEq lr:$lr,funValue:$funValue,childFun:$childFun")
    val context = DormerioApplication.context
    var keys: Array<String> = arrayOf()
    var left: Array<String> = arrayOf()
    var rightAll: Array<String> = arrayOf()
    var childResult = ""
    val stringBuilder = StringBuilder()
    try {
        when (DeviceFunction.sharedInstance().isHaveFunction(16)) {
            1 -> {
                keys = getStringArray(R.array.dblclick_l)
                left = getStringArray(R.array.dblclick_r)
            }
            2 -> {
                keys = getStringArray(R.array.dblclick_l2)
                left = getStringArray(R.array.dblclick_r2)
            }
            3 -> {
                keys = getStringArray(R.array.dblclick_l3)
                left = getStringArray(R.array.dblclick_l3)
            }
            5 -> {
                keys = getStringArray(R.array.dblclick_ep_left)
                left = getStringArray(R.array.dblclick_ep_right)
            }
            4 -> {
                keys = getStringArray(R.array.dblclick_fb_left)
                left = getStringArray(R.array.dblclick_fb_left)
            }
            // The retro layout arrays are used only when DEVICE_TYPE's text equals that exact UUID
            // string. Every other device under code 6 gets the second pair of arrays.
            6 -> if(DormerioApplication.DEVICE_TYPE !=null && DormerioApplication.DEVICE_TYPE.toString() == "00005800-0000-1000-8000-00805f9b34fb") {
                keys = getStringArray(R.array.dblclick_retro_pro_left)
                left = getStringArray(R.array.dblclick_retro_pro_right)
            } else {
                keys = getStringArray(R.array.dblclick_fb_doraemon_left)
                left = getStringArray(R.array.dblclick_fb_doraemon_right)
                if(DormerioApplication.DEVICE_TYPE !=null
                    && DormerioApplication.DEVICE_TYPE.toString() == "00008c00-0000-1000-8000-00805f9b34fb"){
                    // For one more DEVICE_TYPE, the last entry of both arrays is replaced with the
                    // sound_control text.
                    left[left.size -1] = getString(R.string.sound_control)
                    keys[keys.size - 1] = getString(R.string.sound_control)
                }
            }
            7 -> {
                keys = getStringArray(R.array.dblclick_nb3)
                left = getStringArray(R.array.trclick_nb3)
                // Under code 7, lr 1 or 2 with funValue 2 adds noise-control sub-options. Any
                // other lr with funValue 1 adds sound-effect sub-options instead.
                if (lr == 1 || lr == 2){
                    if (funValue == 2){
                        rightAll = getStringArray(R.array.noise_cancel_control)
                    }
                }else {
                    if (funValue == 1){
                        rightAll = getStringArray(R.array.sound_effect_and_game)
                    }
                }
            }
            8 -> {
                keys = getStringArray(R.array.dblclick_neobuds_left)
                left = getStringArray(R.array.dblclick_neobuds_right)
            }
            9 -> {
                keys = getStringArray(R.array.dblclick_dpp_left)
                left = getStringArray(R.array.dblclick_dpp_right)
            }
            10 -> {
                keys = getStringArray(R.array.tap_s3)
                left = getStringArray(R.array.tap_s3)
            }
            11 -> {
                keys = getStringArray(R.array.dblclick_neobuds_s_left)
                left = getStringArray(R.array.dblclick_neobuds_s_right)
                if (funValue == 7){
                    rightAll = getStringArray(R.array.noise_cancel_control_ns)
                }
            }
            12 -> {
                //12 路 W240TN
                keys = getStringArray(R.array.w240tn_call_out_tap_set)
                left = getStringArray(R.array.w240tn_call_in_tap_set)
                // Under code 12, sub-options apply only to lr 5, 6 and 7.
                if (lr == 5 || lr == 6 || lr == 7){
                    rightAll = getStringArray(R.array.w240tn_call_out_tap_set_sub)
                }
            }
            13->{
                //                左右相同
                keys = getStringArray(R.array.lolipods3_tap_set)
                left = getStringArray(R.array.lolipods3_tap_set)
            }
            14->{
                keys = getStringArray(R.array.lolipodsx_tap_set)
                left = getStringArray(R.array.lolipodsx_tap_set)
            }
            16 -> {
                keys = getStringArray(R.array.dblclick_w860nb_pro)
                left = getStringArray(R.array.scene_mode_2)
                val longPressLeft = getStringArray(R.array.long_press_wh950nb)
                // A long press alone (lr 7) with funValue 1 returns at once with the first
                // long-press label, skipping the lookup at the end.
                if(lr == 7 && funValue==1){
                    return getControlSettingPre(lr) + "_" + longPressLeft[0]
                }
            }
            17->{
                keys = getStringArray(R.array.dblclick_w860nb_pro)
            }
            18->{
                keys = getStringArray(R.array.dblclick_lolli_pro2_left)
                left = getStringArray(R.array.dblclick_lolli_pro2_right)
                if (funValue == 6){
                    rightAll = getStringArray(R.array.noise_cancel_control_lolli_pro2)
                }
            }
        }
        // A child suffix is built only when a branch above filled rightAll. Otherwise childResult
        // stays empty.
        if(rightAll.isNotEmpty()){
            childResult = getChildMenuOfControlSetting(
                childFun,
                rightAll
            )
        }
        stringBuilder.append(getControlSettingPre(lr))
        // lr values 2, 4 and 6 to 20 read from left. lr 1, 3, 5 and 21 or higher read from keys.
        // If the index is out of range, the prefix appended on the line before stays in the
        // returned string, because the exception is caught below.
        stringBuilder.append(if(lr!=1 && lr!=3 && lr !=5 && lr < 21) left[funValue -1] else keys[funValue -1])
        stringBuilder.append(childResult)
        Log.v(TAG,"getControlSettingFunOfEq result:$stringBuilder,childResult:$childResult")
    } catch (e: Exception) {
        // Exceptions are only logged. The caller receives whatever the builder already holds,
        // which can be "".
        Log.e(TAG,"getControlSettingFunOfEq Exception:${e.message}")
    }
    return stringBuilder.toString()
}

private fun getControlSettingPre(lr:Int):String{
    // An lr with no listed label gives just "_", so the result then starts with "_".
    val result = when(lr){
        1->"双击左"
        2->"双击右"
        3->"三击左"
        4->"三击右"
        5->"只有双击"
        6->"只有三击"
        7->"只有长按"
        8->"左耳长按"
        9->"右耳长按"
        21->"通话状态下_双击"
        22->"通话状态下_三击"
        23->"通话状态下_长按"
        else->""
    }
    return result+"_"
}

private fun getChildMenuOfControlSetting(childValue:Int,childData:Array<String>):String{
    val childResult = StringBuilder()
    var muiltChildStr = ""
    // Under code 12, childValue is a plain 1-based index and picks exactly one entry. Every other
    // code treats it as a bit mask of several entries.
    when(DeviceFunction.sharedInstance().isHaveFunction(16)){
        //12 路 W240TN
        12 -> {
            muiltChildStr =  childData[childValue - 1]
        }
        else->{
            muiltChildStr = getMultiChildBeanList(childValue,childData)
        }
    }
    // The leading "_" joins the sub-option text to the main label built by
    // getControlSettingFunOfEq.
    childResult.append("_")
    childResult.append(muiltChildStr)
    return childResult.toString()
}

private fun getMultiChildBeanList(curValue:Int,stringList:Array<String>):String{
    val stringBuild = StringBuilder()
    val length = stringList.size
    // An entry i is included when getBit reports bit i of the value as 1. A mask with no bits set
    // gives "", and the caller still adds its "_".
    for (i in 0 until length) {
        // toByte keeps only the low 8 bits of curValue, so at most the first 8 entries can be
        // selected. A "/" separates the selected entries.
        if (MyUtils.getBit(curValue.toByte(), i) == 1) {
            if (stringBuild.isNotEmpty()) stringBuild.append("/")
            stringBuild.append(stringList[i])
        }
    }
    return stringBuild.toString()
}
