/*
 * Wraps the account service's HTTP endpoints as asynchronous calls. Each public method builds a
 * form, JSON or empty body, enqueues it on the shared okHttpClient in the companion, and wraps the
 * listener in a per-endpoint callback object. getThis must run before any request, because it is
 * the only place okHttpClient is assigned. initGlobalInfo should follow, since login bodies read
 * app keys from AUCContent and upload reads the stored context. Code-checked flows such as SMS
 * login, registration and password reset only start a validation request here, and the listener
 * given to validSMSCode or validMailCode carries the remaining inputs forward.
 */
package com.dormerio.edifierconnect.auc

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.dormerio.edifierconnect.auc.content.AUCContent
import com.dormerio.edifierconnect.auc.content.URL
import com.dormerio.edifierconnect.auc.interceptor.RequestInterceptor
import com.dormerio.edifierconnect.auc.interceptor.ResponseInterceptor
import com.dormerio.edifierconnect.auc.listener.OnGetUserInfoListener
import com.dormerio.edifierconnect.auc.listener.OnLoginListener
import com.dormerio.edifierconnect.auc.listener.OnLogoffListener
import com.dormerio.edifierconnect.auc.listener.OnLogoutListener
import com.dormerio.edifierconnect.auc.listener.OnModifyPwdListener
import com.dormerio.edifierconnect.auc.listener.OnModifyUserInfoListener
import com.dormerio.edifierconnect.auc.listener.OnOSSUploadListener
import com.dormerio.edifierconnect.auc.listener.OnQQRegisterListener
import com.dormerio.edifierconnect.auc.listener.OnRefreshTokenListener
import com.dormerio.edifierconnect.auc.listener.OnRegisterListener
import com.dormerio.edifierconnect.auc.listener.OnResetPwdListener
import com.dormerio.edifierconnect.auc.listener.OnSTSListener
import com.dormerio.edifierconnect.auc.listener.OnWXRegisterListener
import com.dormerio.edifierconnect.auc.listener.OnWxLoginListener
import com.dormerio.edifierconnect.auc.listener.SendMailListener
import com.dormerio.edifierconnect.auc.listener.SendSMSListener
import com.dormerio.edifierconnect.auc.listener.ValidMailListener
import com.dormerio.edifierconnect.auc.listener.ValidSMSListener
import com.dormerio.edifierconnect.auc.pojo.STSBean
import com.dormerio.edifierconnect.auc.util.MD5
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.google.gson.Gson

import java.util.HashMap

import kotlin.LazyThreadSafetyMode

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class AUCManagerImpl : AUCManager {


    /**
     * Set only by initGlobalInfo and read only by upLoadFile, so it stays null until
     * initGlobalInfo runs.
     */
    private var context: Context? = null

    companion object {
        const val TAG = "AUCManagerImpl"
        /**
         * The SYNCHRONIZED lazy creates exactly one AUCManagerImpl on first access, even when
         * several threads call getThis at the same moment.
         */
        private val manager =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AUCManagerImpl() }

        /**
         * Each call builds a fresh client and replaces okHttpClient before returning the
         * singleton; calls already enqueued keep running on the client they were created from.
         */
        fun getThis(): AUCManagerImpl {
            //启用拦截器
            okHttpClient = OkHttpClient().newBuilder().apply {
                // Passing null disables OkHttp's response cache, so every call goes to the
                // network.
                cache(null)
                // Application interceptors run in the order they are added on the way out, so
                // RequestInterceptor sees each request before ResponseInterceptor, and responses
                // pass back through them in reverse.
                addInterceptor(RequestInterceptor())
                addInterceptor(ResponseInterceptor())
            }.build()
            return manager.value
        }

        //全局OkHttpClient
        internal var okHttpClient: OkHttpClient? = null


    }

    /**
     * Only stores values for later: the keys go into shared AUCContent fields that the login
     * bodies read at call time, so a login started before this runs sends whatever AUCContent held
     * then.
     */
    override fun initGlobalInfo(
        context: Context,
        umAppKey: String,
        wxAppKey: String,
        qqAppKey: String,
        facebookAppId: String
    ) {
        this.context = context
        AUCContent.umAppKey = umAppKey
        AUCContent.wxAppKey = wxAppKey
        AUCContent.qqAppKey = qqAppKey
        AUCContent.facebookAppId = facebookAppId
    }

    override fun oauthByLocalPhoneNumber(
        token: String, verifyId: String, inviteCode: String,
        onLoginListener: OnLoginListener
    ) {
        val requestBody: RequestBody
        // TextUtils.isEmpty treats "" as empty, so an empty inviteCode leaves the field out
        // entirely instead of sending a blank value; otherwise the two forms are identical.
        if (TextUtils.isEmpty(inviteCode)) {
            requestBody = FormBody.Builder().add("appKey", AUCContent.umAppKey)
                .add("token", token)
                .add("verifyId", verifyId)
                .add("source", "android")
                .build()
        } else {
            requestBody = FormBody.Builder().add("appKey", AUCContent.umAppKey)
                .add("token", token)
                .add("verifyId", verifyId)
                .add("source", "android")
                .add("inviteCode", inviteCode)
                .build()
        }
        val request = Request.Builder().url(URL.OAUTH_BY_LOCAL_PHONE_NUMBER).post(requestBody)
            .build()
        // Because of the ?. chain, when getThis has not yet assigned okHttpClient nothing is sent
        // and the listener is never called; the same holds for every request method below.
        okHttpClient?.newCall(request)
            ?.enqueue(OauthByLocalPhoneNumberCallback(onLoginListener))
    }

    //发送短信验证码
    override fun sendSMS(phone: String, type: String, sendSMSListener: SendSMSListener) {
        // The token input is productName, a colon and the phone; for example, with productName "p"
        // and phone "13800000000" the string "p:13800000000" goes through MD5.MD5_32.
        val token = MD5.MD5_32(AUCContent.productName + ":" + phone)
        val requestBody = FormBody.Builder().add("phone", phone)
            .add("token", token)
            .add("type", type)
            .build()
        val request = Request.Builder().url(URL.SEND_SMS).post(requestBody).build()

        okHttpClient?.newCall(request)?.enqueue(SendSmsCallback(sendSMSListener))
    }

    //验证验证码(当type为sms_login的时候是短信登录)
    override fun smsLogin(
        code: String?,
        phone: String,
        inviteCode: String?,
        onLoginListener: OnLoginListener
    ) {
        // A null code becomes "" so the validation request is still sent; the login itself only
        // follows from what SmsLoginValidListener does with the result, and that listener also
        // receives phone and inviteCode.
        validSMSCode(code ?: "", phone, "sms_login", SmsLoginValidListener(onLoginListener, phone, inviteCode))
    }

    //账号密码登录
    override fun pwdLogin(phone: String, password: String, onLoginListener: OnLoginListener) {
        // The password field carries MD5.MD5_32 of the password, not the raw text; modifyPwd and
        // mailLogin apply the same transform.
        val requestBody = FormBody.Builder().add("phone", phone)
            .add("password", MD5.MD5_32(password))
            .add("source", "android")
            .build()
        Log.i(TAG,"pwdLogin_request phone:"+phone+",source:android")
        val request = Request.Builder().url(URL.LOGIN_PWD).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(PwdLoginCallback(onLoginListener))
    }

    //微信登录
    override fun wxLogin(code: String, onWxLoginListener: OnWxLoginListener) {
        // appId comes from AUCContent.wxAppKey as set by initGlobalInfo, while type "wx_app" and
        // source "android" are fixed.
        val requestBody = FormBody.Builder()
            .add("code", code)
            .add("appId", AUCContent.wxAppKey)
            .add("type", "wx_app")
            .add("source", "android")
            .build()
        Log.v(TAG,"wxLogin_request appId:"+AUCContent.wxAppKey+",type:wx_app,source:android")
        val request = Request.Builder().url(URL.LOGIN_WX).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(WxLoginCallback(onWxLoginListener))
    }


    //微信注册
    override fun wxRegister(
        phone: String,
        smsCode: String,
        openid: String,
        info: HashMap<String, Any>,
        onWXRegisterListener: OnWXRegisterListener
    ) {
        // WeChat registration is two-step: the SMS code is checked with type "register", and
        // WxRegisterValidSMSListener receives the result along with info and openid for the step
        // after validation.
        validSMSCode(
            smsCode,
            phone,
            "register",
            WxRegisterValidSMSListener(onWXRegisterListener,info,openid)
        )
    }

    //加密token登录
    override fun loginByEncryptToken(
        encryptToken: String,
        tokenType: String,
        onLoginListener: OnLoginListener
    ) {
        // Unlike the other logins, this body has no source field.
        val requestBody = FormBody.Builder()
            .add("encryptToken", encryptToken)
            .add("tokenType", tokenType)
            .build()
        Log.v(TAG,"loginByEncryptToken request tokenType:"+tokenType)
        val request =
            Request.Builder().url(URL.LOGIN_BY_ENCRYPTTOKEN).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(LoginByEncryptTokenCallback((onLoginListener)))
    }

    override fun qqLogin(
        accessToken: String,
        openid: String,
        onLoginListener: OnLoginListener
    ) {
        // Like wxLogin, but with the QQ app key, type "qq_app" and the caller's openid.
        val requestBody = FormBody.Builder()
            .add("accessToken", accessToken)
            .add("appId", AUCContent.qqAppKey)
            .add("openid", openid)
            .add("type", "qq_app")
            .add("source", "android")
            .build()
        Log.v(TAG,"qqLogin request appId:"+AUCContent.qqAppKey+",openid:"+openid+",type:qq_app,source:source")
        val request = Request.Builder().url(URL.LOGIN_QQ).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(QqLoginCallback((onLoginListener)))
    }


    override fun qqRegister(
        phone: String,
        smsCode: String,
        openid: String,
        info: HashMap<String, Any>,
        onQQRegisterListener: OnQQRegisterListener
    ) {
        // Same two-step flow as wxRegister, using QqRegisterValidSMSListener.
        validSMSCode(
            smsCode,
            phone,
            "register",
            QqRegisterValidSMSListener(onQQRegisterListener,info,openid)
        )
    }

    override fun resetPwdSMS(
        phone: String,
        smsCode: String,
        password: String,
        onResetPwdListener: OnResetPwdListener
    ) {
        // The code is validated with type "reset_pwd"; the new password is not part of this
        // request and is held by ResetPwdSmsValidListener.
        validSMSCode(
            smsCode,
            phone,
            "reset_pwd",
            ResetPwdSmsValidListener(onResetPwdListener,phone, password)
        )
    }

    override fun modifyPwd(
        oldPwd: String,
        newPwd: String,
        onModifyPwdListener: OnModifyPwdListener
    ) {
        // Both the old and the new password are sent through MD5.MD5_32, matching the transform
        // used by the login methods.
        val requestBody = FormBody.Builder()
            .add("oldPassword", MD5.MD5_32(oldPwd))
            .add("password", MD5.MD5_32(newPwd))
            .build()
        val request =
            Request.Builder().url(URL.MODIFY_PASSWORD).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(ModifyPwdCallback(onModifyPwdListener))
    }

    override fun mailLogin(mail: String, password: String, onLoginListener: OnLoginListener) {
        // Mail counterpart of pwdLogin, with the same password transform and source field.
        val requestBody = FormBody.Builder()
            .add("mail", mail)
            .add("password", MD5.MD5_32(password))
            .add("source", "android")
            .build()
        val request =
            Request.Builder().url(URL.LOGIN_MAIL).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(MailLoginCallback(onLoginListener))
    }

    //手机账号密码注册
    override fun pwdRegister(
        phone: String,
        smsCode: String,
        password: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    ) {
        // Phone registration validates the SMS code with type "register"; phone, password and info
        // reach PwdRegisterValidSMSListener for the step after validation.
        validSMSCode(
            smsCode,
            phone,
            "register",
            PwdRegisterValidSMSListener(onRegisterListener,info,phone, password)
        )
    }

    //发送邮件
    override fun sendMail(mail: String, type: String, onSendMailListener: SendMailListener) {
        val token = MD5.MD5_32(AUCContent.productName + ":" + mail)
        val requestBody = FormBody.Builder().add("mail", mail)
            .add("type", type)
            .add("token", token)
            .build()
        Log.v(TAG,"sendMail request_params mail:"+mail+",type:"+type)
        val request = Request.Builder().url(URL.SEND_MAIL).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(SendMailCallback(onSendMailListener))
    }


    //邮箱注册
    override fun mailRegister(
        mail: String,
        mailCode: String,
        password: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    ) {
        // Mirrors pwdRegister, but checks the code through validMailCode instead of validSMSCode.
        validMailCode(
            mailCode,
            mail,
            "register",
            MailRegisterValidMailListener(onRegisterListener,info,mail, password)
        )
    }

    override fun resetMailPassword(
        mail: String,
        mailCode: String,
        password: String,
        onResetPwdListener: OnResetPwdListener
    ) {
        // Mail counterpart of resetPwdSMS; the new password stays in
        // ResetMailPasswordValidListener until validation returns.
        validMailCode(
            mailCode,
            mail,
            "reset_pwd",
            ResetMailPasswordValidListener(onResetPwdListener,mail, password)
        )
    }

    override fun facebookLogin(
        token: String,
        userid: String,
        onLoginListener: OnLoginListener
    ) {
        // appId comes from AUCContent.facebookAppId, so initGlobalInfo must run first for it to
        // hold the configured value.
        val requestBody = FormBody.Builder().add("token", token)
            .add("appId", AUCContent.facebookAppId)
            .add("type", "facebook_app")
            .add("userId", userid)
            .add("source", "android")
            .build()
        Log.i(TAG,"facebookLogin_params appId:"+AUCContent.facebookAppId+",type:facebook_app,userId:"+userid+",source:android")
        val request = Request.Builder().url(URL.LOGIN_FACEBOOK).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(FacebookLoginCallback(onLoginListener))
    }

    override fun thirdRegister(
        mail: String,
        mailCode: String,
        targetId: String,
        type: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    ) {
        // Validates the mail code with type "register"; targetId and type go to
        // ThirdRegisterValidMailListener and are not sent in this request.
        validMailCode(
            mailCode,
            mail,
            "register",
            ThirdRegisterValidMailListener(onRegisterListener,info,mail, targetId, type)
        )
    }

    override fun modifyUserInfo(
        info: HashMap<String, Any>,
        onModifyUserInfoListener: OnModifyUserInfoListener
    ) {

        // Gson serializes the map, so for example a map holding "a" to 1 becomes {"a":1}; the
        // media type has no charset, so OkHttp encodes the string as UTF-8.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(info)
        )
        // Sent as PUT, unlike most endpoints in this class.
        val request = Request.Builder().url(URL.MODIFY_USER_INFO).put(requestBody).build()
        Log.i(TAG,"modifyUserInfo_request:"+Gson().toJson(info))
        okHttpClient?.newCall(request)?.enqueue(ModifyUserInfoCallback(onModifyUserInfoListener))
    }

    override fun getUserInfo(onGetUserInfoListener: OnGetUserInfoListener) {
        // A plain GET with no body or parameters.
        val request = Request.Builder().url(URL.GET_USER_INFO).get().build()
        okHttpClient?.newCall(request)?.enqueue(GetUserInfoCallback(onGetUserInfoListener))
    }

    override fun logout(onLogoutListener: OnLogoutListener) {

        // OkHttp's post and put reject a null body, so logout sends an empty JSON body instead.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), byteArrayOf())
        val request = Request.Builder().url(URL.LOGOUT).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(LogoutCallback(onLogoutListener))
    }

    override fun logoff(onLogoffListener: OnLogoffListener) {
        val requestBody = RequestBody.create(MediaType.parse("application/json"), byteArrayOf())
        // Same empty body as logout, but sent with PUT.
        val request = Request.Builder().url(URL.LOGOFF).put(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(LogoffCallback(onLogoffListener))
    }

    /**
     * Read from AUCContent on every access, so it always reflects the latest value stored there.
     */
    override val authorization: String get() = AUCContent.authorization

    override fun clearAuthorization(): Boolean {
        // Clears the in-memory token first and the stored KEY_SHOP_TOKEN second; if the second
        // step throws, the method returns false with memory already cleared and the stored value
        // unchanged.
        return try {
            AUCContent.authorization = ""
            SharedPreferencesManager.putString(KeyUtil.KEY_SHOP_TOKEN, "")
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun refreshToken(onRefreshTokenListener: OnRefreshTokenListener) {
        Log.w(AUCManagerImpl.TAG,"refreshToken_request url:"+URL.CHECK)
        // The only field is refresh=1, posted to URL.CHECK.
        val requestBody = FormBody.Builder().add("refresh", "1").build()
        val request = Request.Builder().url(URL.CHECK).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(RefreshTokenCallback(onRefreshTokenListener))
    }

    override fun upLoadFile(namePath: String, uri: String, onOSSUploadListener: OnOSSUploadListener) {
        // Upload first fetches STS credentials and starts OssManager only when that succeeds; on
        // failure the message from the STS result is passed to onFailure.
        sts(object : OnSTSListener {
            override fun onSts(success: Boolean, resultCode: Int, stsBean: STSBean?, message: String?) {
                if (success)
                    // Requires that initGlobalInfo has set context and that a successful STS
                    // result carries a bean; if either is null, !! throws on the callback's thread
                    // instead of reaching onFailure.
                    OssManager.getOssManager().upLoadFile(context!!, stsBean!!, namePath, uri, onOSSUploadListener)
                else
                    onOSSUploadListener.onFailure(message)

            }
        })
    }

    override fun cancelUpload() {
        // Delegates only to OssManager and does not touch an STS request that upLoadFile may still
        // have in flight.
        OssManager.getOssManager().cancelUpload()
    }

    //校验手机验证码
    private fun validSMSCode(
        code: String,
        phone: String,
        type: String,
        validSMSListener: ValidSMSListener
    ) {
        // Shared by the SMS login, phone registration and reset flows, where type is "sms_login",
        // "register" or "reset_pwd" depending on the caller; the listener decides what happens
        // after validation.
        val requestBody = FormBody.Builder().add("phone", phone)
            .add("code", code)
            .add("type", type)
            .build()
        val request = Request.Builder().url(URL.VALID_SMS).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(ValidSMSCodeCallback(validSMSListener))
    }

    //校验邮箱验证码
    private fun validMailCode(
        code: String,
        mail: String,
        type: String,
        validMailListener: ValidMailListener
    ) {
        // Mail counterpart of validSMSCode, used by mailRegister, resetMailPassword and
        // thirdRegister with type "register" or "reset_pwd".
        val requestBody = FormBody.Builder()
            .add("mail", mail)
            .add("code", code)
            .add("type", type)
            .build()
        val request = Request.Builder().url(URL.VALID_MAIL).post(requestBody).build()
        okHttpClient?.newCall(request)?.enqueue(ValidMailCodeCallback(validMailListener))
    }

    //获取OSS token
    private fun sts(onSTSListener: OnSTSListener) {
        // A GET with no body; the listener passed in is the anonymous one built in upLoadFile.
        val request = Request.Builder()
            .url(URL.STS)
            .get()
            .build()
        okHttpClient?.newCall(request)?.enqueue(StsCallback(onSTSListener))
    }
}
