package com.dormerio.edifierconnect.auc.content

/**
 * 管理url
 *
 */
object URL {
    /**
     * 本机号码一键登录接口
     */
    val OAUTH_BY_LOCAL_PHONE_NUMBER =
        AUCContent.baseURL + "/api/login/v1/phone/um"

    /**
     * 发送验证码
     */
    val SEND_SMS =
        AUCContent.baseURL + "/api/sms/v1/send"

    /**
     * 校验验证码
     */
    val VALID_SMS =
        AUCContent.baseURL + "/api/sms/v1/valid"

    /**
     * 验证码登录接口
     */
    val LOGIN_SMS =
        AUCContent.baseURL + "/api/login/v1/sms"

    /**
     * 密码登录接口
     */
    val LOGIN_PWD =
        AUCContent.baseURL + "/api/login/v1/pwd"

    /**
     * 微信登陆
     */
    val LOGIN_WX =
        AUCContent.baseURL + "/api/wx/auth/v1/code"

    /**
     * 邮箱登陆
     */
    val LOGIN_MAIL =
        AUCContent.baseURL + "/api/login/v1/mail"

    /**
     * 微信注册
     */
    val REGISTER_WX =
        AUCContent.baseURL + "/api/wx/auth/v1"

    /**
     * QQ 登录
     */
    val LOGIN_QQ =
        AUCContent.baseURL + "/api/qq/auth/v1/login"

    /**
     * 绑定微信
     */
    val BIND_WX =
        AUCContent.baseURL + "/api/wx/auth/v1/bind"

    /**
     * 加密token登陆
     */

    // The forum account server is a setting ("ec.forum.account.url"), by default the account centre.
    val LOGIN_BY_ENCRYPTTOKEN =
        System.getProperty("ec.forum.account.url", AUCContent.baseURL) + "/api/login/v1/loginByEncryptToken"

    /**
     * QQ 注册
     */
    val REGISTER_QQ =
        AUCContent.baseURL + "/api/qq/auth/v1"

    /**
     * QQ WEB 端 认证登陆
     */
    val AUTH_WEB_QQ =
        AUCContent.baseURL + "/api/qq/auth/v1/web"

    /**
     * 重置手机用户的密码
     */
    val RESET_PWD =
        AUCContent.baseURL + "/api/user/v1/password/reset"

    /**
     * 邮箱注册
     */
    val REGISTER_MAIL =
        AUCContent.baseURL + "/api/register/v1/mail"

    /**
     * 注册接口
     */
    val REGISTER_PWD =
        AUCContent.baseURL + "/api/register/v1"

    /**
     *发送邮箱验证码
     */
    val SEND_MAIL =
        AUCContent.baseURL + "/api/mail/v1/send"

    /**
     * 验证邮箱验证码
     */
    val VALID_MAIL =
        AUCContent.baseURL + "/api/mail/v1/valid"

    /**
     * 重置邮箱用户的密码
     */
    val RESET_MAIL_PWS =
        AUCContent.baseURL + "/api/user/v1/password/reset/mail"

    /**
     * facebook 认证登陆
     */
    val LOGIN_FACEBOOK =
        AUCContent.baseURL + "/api/third/auth/v1/facebook"

    /**
     * 三方帐号注册接口
     */
    val REGISTER_THIRD =
        AUCContent.baseURL + "/api/third/auth/v1"

    /**
     * 编辑用户信息接口
     */
    val MODIFY_USER_INFO =
        AUCContent.baseURL + "/api/user/v1"

    /**
     * 获取用户信息接口
     */
    val GET_USER_INFO =
        AUCContent.baseURL + "/api/user/v1"

    /**
     * 修改密码
     */
    val MODIFY_PASSWORD =
        AUCContent.baseURL + "/api/user/v1/password/change"

    /**
     * 注销
     */
    val LOGOFF =
        AUCContent.baseURL + "/api/user/v1/account/remove"

    /**
     * 注销
     */
    val LOGOUT =
        AUCContent.baseURL + "/api/user/v1/logout"


    //检查当前用户授权是否有效
    val CHECK = AUCContent.baseURL + "/api/login/v1/check"

    //请求 STS 临时授权码
    val STS = AUCContent.baseURL + "/api/oss/v1/sts"


}
