/*
 * Holds the account centre's settings: which host to use, its base address, the header names, the
 * stored session token, app keys and fixed string codes. host is set from the build type when the
 * object loads, and baseURL is worked out from host once at the same time. Assigning host later
 * therefore leaves baseURL unchanged. The token lives in the shared preferences, so it outlasts a
 * restart.
 */
package com.dormerio.edifierconnect.auc.content

import com.dormerio.edifierconnect.BuildConfig
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager

object AUCContent {

    enum class HOST {
        JB_TEST, DORMERIO_TEST, RELEASE
    }

    /**
     * Only RELEASE or DORMERIO_TEST come from this line; JB_TEST is reached only by assigning it.
     */
    var host = if (BuildConfig.BUILD_TYPE == "release") HOST.RELEASE else HOST.DORMERIO_TEST

    var baseURL =
        when (host) {
            // The account centre's address is a setting ("ec.account.url"), by default the server
            // of BASE_URL (the local stand-in).
            HOST.RELEASE -> System.getProperty("ec.account.url", ConstantUtil.BASE_URL).trimEnd('/')
            HOST.JB_TEST -> "https://account-staging.partner.example"
            HOST.DORMERIO_TEST -> "http://account-test.vendor.example:8207"
        }

    val AUTHORIZATION_NAME = "jb-authorization"

    /**
     * This is the same header name as AUTHORIZATION_NAME, written with capitals.
     */
    val AUTHORIZATION_NAME2 = "JB-Authorization"

    /**
     * This is the preference key the token is stored under, not the token itself.
     */
    private var AUTHORIZATION_VALUE = "AUTHORIZATION_VALUE"



    // The session token the account centre sent last, kept in the preferences under
    // AUTHORIZATION_VALUE; "" when logged out.
    var authorization: String
        get() = SharedPreferencesManager.getString(AUTHORIZATION_VALUE) ?: ""
        set(authorization) {
            SharedPreferencesManager.putString(AUTHORIZATION_VALUE, authorization)
        }


    val productName = "dormerio-forum"

    /**
     * The app keys start empty until something assigns them.
     */
    var umAppKey = ""

    var wxAppKey = ""

    var qqAppKey = ""

    var facebookAppId = ""


    object THIRD_TYPE {
        const val APPLE_APP = "apple_app"
        const val QQ_APP = "qq_app"
        const val WX_APP = "wx_app"
        const val ALI_TB = "ali_tb"
        const val WX_UNION = "wx_union"
        const val WX_WEB = "wx_web"
        const val WX_MP = "wx_mp"
        const val WX_MA = "wx_ma"
        const val TWITTER_APP = "twitter_app"
        const val FACEBOOK_APP = "facebook_app"
        const val QQ_WEB = "qq_web"
        const val ALI_PAY_APP = "ali_pay_app"

    }

    object OPERATION_TYPE {
        const val REGISTER = "register"
        const val RESET_PWD = "reset_pwd"
        const val LOGIN = "sms_login"
    }

    /**
     * Each value names an age range in years, for example age36 is "age_18_36".
     */
    object AGE_GEOUP {
        const val age18 = "age_0_18"
        const val age36 = "age_18_36"
        const val age54 = "age_36_54"
        const val age72 = "age_54_72"
    }


}
