/*
 * Declares the contract for account operations: logging in by SMS, password, mail, third-party
 * tokens or an encrypted token; registering; resetting and changing passwords; reading and editing
 * the profile; refreshing or ending the session; and uploading files. Except initGlobalInfo, the
 * authorization property, clearAuthorization and cancelUpload, each operation returns nothing and
 * reports its outcome through the listener passed as its last argument, so callers handle results
 * in those callbacks.
 */
package com.dormerio.edifierconnect.auc

import android.content.Context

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
import com.dormerio.edifierconnect.auc.listener.OnWXRegisterListener
import com.dormerio.edifierconnect.auc.listener.OnWxLoginListener
import com.dormerio.edifierconnect.auc.listener.SendMailListener
import com.dormerio.edifierconnect.auc.listener.SendSMSListener

import java.util.HashMap

interface AUCManager {

    fun initGlobalInfo(context: Context, umAppKey: String, wxAppKey: String, qqAppKey: String, facebookAppId: String)

    /**
     * Both code and inviteCode are nullable here, so implementations must accept a login attempt
     * with no SMS code, while phone is always required.
     */
    fun smsLogin(code: String?, phone: String, inviteCode: String?, onLoginListener: OnLoginListener)

    fun pwdLogin(phone: String, password: String, onLoginListener: OnLoginListener)

    /**
     * Unlike the other logins, WeChat login reports through its own OnWxLoginListener rather than
     * OnLoginListener.
     */
    fun wxLogin(code: String, onWxLoginListener: OnWxLoginListener)

    fun qqLogin(accessToken: String, openid: String, onLoginListener: OnLoginListener)

    fun facebookLogin(token: String, userid: String, onLoginListener: OnLoginListener)

    fun mailLogin(mail: String, password: String, onLoginListener: OnLoginListener)

    /**
     * Here inviteCode is non-null, unlike in smsLogin, so a caller without one must still pass a
     * string.
     */
    fun oauthByLocalPhoneNumber(token: String, verifyId: String, inviteCode: String, onLoginListener: OnLoginListener)

    fun loginByEncryptToken(encryptToken: String, tokenType: String, onLoginListener: OnLoginListener)

    fun sendSMS(phone: String, type: String, sendSMSListener: SendSMSListener)

    /**
     * Extra profile fields travel in a HashMap of Any values, so the compiler checks neither keys
     * nor value types. Every register method and modifyUserInfo use this same shape.
     */
    fun pwdRegister(phone: String, smsCode: String, password: String, info: HashMap<String, Any>, onRegisterListener: OnRegisterListener)

    fun qqRegister(phone: String, smsCode: String, openid: String, info: HashMap<String, Any>, onQQRegisterListener: OnQQRegisterListener)

    fun wxRegister(phone: String, smsCode: String, openid: String, info: HashMap<String, Any>, onWXRegisterListener: OnWXRegisterListener)

    fun mailRegister(mail: String, mailCode: String, password: String, info: HashMap<String, Any>, onRegisterListener: OnRegisterListener)

    fun thirdRegister(mail: String, mailCode: String, targetId: String, type: String, info: HashMap<String, Any>, onRegisterListener: OnRegisterListener)

    fun resetPwdSMS(phone: String, smsCode: String, password: String, onResetPwdListener: OnResetPwdListener)

    fun resetMailPassword(mail: String, mailCode: String, password: String, onResetPwdListener: OnResetPwdListener)

    val authorization: String

    /**
     * The interface offers no setter for authorization, and this Boolean is the only direct report
     * of whether clearing it worked.
     */
    fun clearAuthorization(): Boolean

    fun getUserInfo(onGetUserInfoListener: OnGetUserInfoListener)

    fun modifyUserInfo(info: HashMap<String, Any>, onModifyUserInfoListener: OnModifyUserInfoListener)

    fun refreshToken(onRefreshTokenListener: OnRefreshTokenListener)

    fun logout(onLogoutListener: OnLogoutListener)

    fun logoff(onLogoffListener: OnLogoffListener)

    fun modifyPwd(oldPwd: String, newPwd: String, onModifyPwdListener: OnModifyPwdListener)

    fun upLoadFile(namePath: String, uri: String, onOSSUploadListener: OnOSSUploadListener)

    /**
     * This takes no argument and upLoadFile returns no handle, so a cancel cannot name a
     * particular upload.
     */
    fun cancelUpload()

    fun sendMail(mail: String, type: String, onSendMailListener: SendMailListener)

}
