package com.dormerio.edifierconnect.utile

/**
 * Broadcast actions, intent extras, in-memory map keys and server settings. A sender and its
 * receiver read the same val, so a value may change but two names must never share one.
 * Plain val (not const): Java reads them through ConstantUtil.INSTANCE.getX().
 */
object ConstantUtil {

    /** Server address: the system property "ec.server.url", else the local stand-in. */
    private val SERVER_URL: String = System.getProperty("ec.server.url", "http://127.0.0.1:18080/")
        .let { if (it.endsWith("/")) it else "$it/" }

    val BASE_URL = SERVER_URL
    /** Abroad server: the system property "ec.server.url.abroad", else the local stand-in under its name localhost. */
    val BASE_URL_ABR = System.getProperty("ec.server.url.abroad", SERVER_URL.replace("127.0.0.1", "localhost"))
        .let { if (it.endsWith("/")) it else "$it/" }
    val BASE_URL_STATISTICS = SERVER_URL
    val AllAppURL = SERVER_URL + "app/version"
    val SHOP_INFO_URL = SERVER_URL + "shop/info"
    val MagicInfoUrl = SERVER_URL + "magic/info"
    /** The shop's web page: the setting "ec.shop.url", else the stand-in's files/shop/. */
    val SHOP_URL = System.getProperty("ec.shop.url", SERVER_URL + "files/shop/")
        .let { if (it.endsWith("/")) it else "$it/" }
    /** The maker's web site (terms and privacy policy): the setting "ec.site.url", else the stand-in's files/. */
    val SITE_URL = System.getProperty("ec.site.url", SERVER_URL + "files/")
        .let { if (it.endsWith("/")) it else "$it/" }

    /** Third-party SDK keys: placeholders, no real account. */
    val APPKEY_UMENG = "umeng-app-key-placeholder"
    val APP_SECRET_PUSH = "push-secret-placeholder"
    val WECHAT_ID = "wechat-app-id-placeholder"
    val WECHAT_KEY = "wechat-app-secret-placeholder"
    val QQ_KEY = "qq-app-key-placeholder"
    val FB_ID = "facebook-app-id-placeholder"

    /** Broadcast actions. */
    val ACTION_UPDATE_SERVICE2APP = "com.dormerio.service2App"
    val ACTION_CONNECT_SPP = "com.dormerio.connectSpp"
    val ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION"
    val ACTION_REFRESH_VOLUMN = "com.dormerio.refreshVolumn"
    val ACTION_UPDATE_ALL = "com.dormerio.appwidget.updateAll"
    val ACTION_UPDATE_LIST = "com.dormerio.appwidget.updateList"
    val ACTION_APPWIDGET_LISTCLICK = "com.dormerio.appwidget.listClick"
    val ACTION_APPWIDGET_DISCONNECTBLE = "com.dormerio.appwidget.disconnectBle"
    val ACTION_APPWIDGET_PERMISSION_AWARD = "com.dormerio.appwidget.permissionAward"
    val ACTION_APPWIDGET_PERMISSION_AWARD_CALLBACK = "com.dormerio.appwidget.permissionAwardCallback"
    val ACTION_APPWIDGET_REFRESH = "com.dormerio.appwidget.refresh"
    val ACTION_APPWIDGET_RETRY_CONNECT = "com.dormerio.appwidget.retryConnect"
    val ACTION_APPWIDGET_SENDDATA = "com.dormerio.appwidget.sendData"

    /** Intent extras. */
    val DEVICE_STATUS = "DEVICE_STATUS"
    val KEY_BLE_DATA = "BLE_DATA"
    val KEY_BLE_PAYLOAD = "BLE_PAYLOAD"
    val KEY_COMMAND_INDEX = "COMMAND_INDEX"
    val KEY_CONTENT = "content"
    val KEY_INDEX = "index"
    val KEY_VALUE = "value"
    val KEY_TITLE = "title"
    val KEY_RETRYCOUNT = "retry_count"
    val KEY_ROW_COUNT = "row_count"
    val KEY_EXTRA_MAC = "extra_mac"
    val EXTRA_URL_WEB = "extra_url_web"
    val EXTRA_TITLE_WEB = "extra_title_web"
    val EXTRA_WEB_FROM_ADV = "extra_web_from_adv"
    val EXTRA_SHOW_ACTIVITY_BEAN = "extra_show_activity_bean"
    val EXTRA_IS_EDITPSD = "extra_is_editpsd"
    val EXTRA_MUSIC_FROM = "extra_music_from"
    val EXTRA_MUSIC_FROM_0 = 0
    val EXTRA_MUSIC_FROM_1 = 1
    val EXTRA_MUSIC_FROM_2 = 2
    val EXTRA_MUSIC_FROM_3 = 3
    val ALBUM_ID = "album_id"
    val ALBUM_NAME = "album_name"
    val CLASS_ID = "class_id"
    val COLOR_SET_BEAN = "color_set_bean"
    val COLOR_LIGHT_INDEX = "color_light_index"
    val COLOR_ARRAY_INDEX = "color_array_index"

    /** Keys of the notification/status maps and preferences. */
    val KEY_DEVICENAME = "device_name"
    val KEY_DEVICEVERSION = "device_version"
    val KEY_LEFT_BATTERY = "left_battery"
    val KEY_RIGHT_BATTERY = "right_battery"
    val KEY_BOX_BATTERY = "box_battery"
    val KEY_CHARGING_BATTERY = "charging_battery"
    val KEY_DENOISE_INDEX = "denoise_index"
    val KEY_DENOISE_FUN_INDEX = "denoise_fun_index"
    val KEY_ISNOISECANCELENABLE = "is_noise_cancel_enable"
    val KEY_NOISE_CANCELLATION = "noise_cancellation"
    val KEY_SCENE_MODE_INDEX = "scene_mode_index"
    val KEY_GAMEMODE_STATE = "game_mode_state"
    val KEY_STUDY_MODE = "study_mode"
    val KEY_CUR_STUDY = "cur_study"
    val KEY_SUPPORTLIST = "support_list"
    val KEY_CUREQ = "cur_eq"
    val KEY_EQ_CUSTOM = "eq_custom"
    val KEY_EQ_ZHANG = "eq_zhang"
    val KEY_CURLANGUAGE = "cur_language"
    val KEY_ISWGTCLICK = "is_wgt_click"
    val KEY_IS_PLAYING_MUSIC = "is_playing_music"
    val KEY_IS_TWS_VISIBLE = "is_tws_visible"

    /** File names (without ".jpg") of the cropped play-screen backgrounds, one per skin. */
    val PLAY_BG_NEO = "play_bg_neo"
    val PLAY_BG_DPP = "play_bg_dpp"
    val PLAY_BG_S3 = "play_bg_s3"
    val PLAY_BG_MIN = "play_bg_min"
    val PLAY_BG_S3000 = "play_bg_s3000"
}
