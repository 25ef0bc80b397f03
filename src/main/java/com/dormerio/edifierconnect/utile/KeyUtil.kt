/*
 * Gathers named string keys in one object so that code writing a value and code reading it refer
 * to exactly the same string.
 */
package com.dormerio.edifierconnect.utile

/**
 * Members marked const are compile-time constants copied into each use site, while the plain val
 * members are ordinary properties read at run time; both yield the same string, but only the const
 * ones can appear in annotations or other constant expressions.
 */
object KeyUtil {
    /**sp存储的key值*/
    const val KEY_SOURCE_URI = "SourceUri"
    const val KEY_FRAME_RECT = "FrameRect"
    val KEY_LOGIN_USERINFOBEAN = "UserInfoBean"
    val KEY_LOGIN_OPENID = "openid"
    val EXTRA_REGISTER_TYPE = "register_type"
    val KEY_SHOP_TOKEN = "shop_token"
    val KEY_USER_CENTER_TITLE = "user_center_title"
    val KEY_USER_CENTER_CONTENT = "user_center_content"
    val KEY_IS_UPLOAD_AVATAR = "is_upload_avatar"
    val KEY_IS_ABROAD_NET = "is_abroad_net"
    val KEY_IP_CONTURY = "ip_contury"
    val KEY_API_ADDRESS="api_address"

    val KEY_IS_SUPPORT_EARPHONE_LOCATION = "is_support_earphone_location"
    val KEY_IS_IGNORE_REQUEST_LOCATION = "is_ignore_request_location"
    val KEY_IS_IGNORE_REQUEST_LOGIN = "is_ignore_request_login"
    val KEY_OPEN_LOCATE_PERMISSION="is_open_locate_permission"

    val KEY_IS_IGNORE_SUSPENSION_WINDOW = "is_ignore_suspension_window"
    val KEY_IS_OPEN_SUSPENSION_WINDOW = "is_open_suspension_window"
    val KEY_SP_APP_FIRST_OPEN = "app_first_open"

    val KEY_SP_AMB_DIY_TAG = "sp_amb_diy_tag"

    val KEY_SP_WGT_DEVICEFUNCTION = "DeviceFunction"
    val KEY_SP_SCENE_MODE_DATA = "Scene_mode_Data"

    val KEY_APP_TOKEN = "app_token"
    val KEY_APP_PATH = "app_path"

    val KEY_OTA_FIRMWARELINK = "firmwareLink"
    val KEY_OTA_DATA_BEAN = "data_bean"
    val KEY_SERVER_VERSION = "server_version"
    val KEY_LOCAL_VERSION = "local_version"
    val KEY_PRODUCT_IMAGELINK = "imagelink"

    val KEY_FUN_PARAM = "fun_param"

    /**
     * The string value, not the constant's name, is what identifies an entry, so renaming a
     * constant is harmless but editing its value leaves anything already saved under the old
     * string unreachable.
     */
    const val KEY_SUPPORT_HELP_MUSIC = "support_help_music"
    const val KEY_IS_SPEAKER_ADD = "is_speaker_add"
    const val KEY_SUPPORT_FIND_PRODUCT = "support_find_product"
    const val KEY_SUPPORT_DYNAMIC_LYRIC = "support_dynamic_lyric"//动态歌词功能
    const val KEY_ALTER_PERONAL_INFO = "alter_peronal_info"//主页个人暱称修改
    const val KEY_ALTER_PERONAL_SEX = "alter_peronal_sex"//主页个人性别修改
    const val KEY_ALTER_PERONAL_AGE = "alter_peronal_age"//主页个人年龄修改
}
