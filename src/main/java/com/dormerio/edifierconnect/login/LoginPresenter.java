/*
 * Process-wide helper that builds request objects for the account REST API and enqueues them with
 * the caller's Retrofit callback. The requests cover email register and login, password reset, the
 * SMS captcha and login, third-party login, user info and the email-change code; results arrive
 * asynchronously and the caller handles them. The set*Token methods take a login or refresh
 * result, save the tokens and user id in SharedPreferencesInfo under fixed keys, then build an
 * XLinkUser, install it in XLinkUserManager and call XLinkSDK.connectCloud. The refresh paths read
 * the stored refresh token back, so a login result must be saved before refreshToken or the
 * auto-refresh loop can send a meaningful token. Every request built here carries the same corpId.
 */
package com.dormerio.edifierconnect.login;

import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum.LocalLang;
import cn.aldevia.restful.XLinkRestfulEnum.OauthVersion;
import cn.aldevia.restful.XLinkRestfulEnum.UserSource;
import cn.aldevia.restful.api.app.ThirdPartyAuthApi;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.restful.api.app.UserAuthApi;
import cn.aldevia.sdk.v5.manager.XLinkUser;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import com.dormerio.edifierconnect.base.BasePresenter;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter {

    /**
     * volatile makes other threads see a fully constructed instance once the reference is
     * published, which the double-checked lock in getInstance depends on.
     */
    private static volatile LoginPresenter mSingleInstance;
    private String TAG = "LoginPresenter";

    /**
     * Shared by every caller; whatever value it holds is sent by getPicCode, sendPhoneMessage and
     * loginByMessage, so changing it affects all later SMS requests.
     */
    public static String phoneZone = "+86";//国家代码
    /**
     * Copied into the corpId field of every request this class builds.
     */
    private String corpId = "YOUR_CORP_ID";
    private LoginPresenter() {

    }

    public static LoginPresenter getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (mSingleInstance == null) {
            synchronized (LoginPresenter.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new LoginPresenter();
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * 刷新 AccessToken
     *
     * @param mSharedPreferencesInfo
     * @param callback
     */
    public void refreshToken(SharedPreferencesInfo mSharedPreferencesInfo, Callback<UserApi.TokenRefreshResponse> callback) {
        // Read from storage at call time, so it is whatever was last saved under "refreshToken" by
        // a login or an earlier refresh.
        String refreshToken = getRefreshToken(mSharedPreferencesInfo);
        UserApi.TokenRefreshRequest request = new UserApi.TokenRefreshRequest();
        request.refreshToken = refreshToken;
        XLinkRestful.getApplicationApi().refreshToken(request).enqueue(callback);
    }

    /**
     * 自动刷新token，每两小时刷新一次
     *
     * @param mSharedPreferencesInfo
     */
    public void startAutoRefreshToken(SharedPreferencesInfo mSharedPreferencesInfo) {
        // Starts a background thread that never exits. Each round sleeps 2*60*60*1000 = 7,200,000
        // ms (two hours) and then sends a refresh, so every call to this method adds another loop.
        new Thread(() -> {
            for (; ; ) {
                try {
                    Thread.sleep(2 * 60 * 60 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                UserApi.TokenRefreshRequest request = new UserApi.TokenRefreshRequest();
                // Reloaded on each round, so the refresh token saved by the previous round's
                // setRefreshToken is the one sent.
                request.refreshToken = getRefreshToken(mSharedPreferencesInfo);
                XLinkRestful.getApplicationApi().refreshToken(request).enqueue(new Callback<UserApi.TokenRefreshResponse>() {
                    @Override
                    public void onResponse(Call<UserApi.TokenRefreshResponse> call, Response<UserApi.TokenRefreshResponse> response) {
                        // A response with no body, which Retrofit gives for non-2xx statuses,
                        // makes setRefreshToken return without changing anything.
                        setRefreshToken(response, mSharedPreferencesInfo);
                    }

                    @Override
                    public void onFailure(Call<UserApi.TokenRefreshResponse> call, Throwable t) {

                    }
                });
            }
        }).start();

    }

    /**
     * 保存登录返回的 Token
     *
     * @param mUserAuthResponse
     * @param mSharedPreferencesInfo
     */
    public void setLoginToken(Response<UserAuthApi.UserSmsAuthResponse> mUserAuthResponse, SharedPreferencesInfo mSharedPreferencesInfo) {
        // The caller must pass a response that has a body, because body() is read here without a
        // null check.
        String accessToken = mUserAuthResponse.body().accessToken;
        String authorize = mUserAuthResponse.body().authorize;
        String refreshToken = mUserAuthResponse.body().refreshToken;
        int expireIn = mUserAuthResponse.body().expireIn;
        int userId = mUserAuthResponse.body().userId;
        //保存token
        mSharedPreferencesInfo.SaveString("accessToken", accessToken);
        mSharedPreferencesInfo.SaveString("refreshToken", refreshToken);
        // The int is stored as text, e.g. 7200 becomes "7200", matching setRefreshToken, which
        // stores the server's string value under the same key.
        mSharedPreferencesInfo.SaveString("expireIn", expireIn + "");
        mSharedPreferencesInfo.SaveString("authorize", authorize);
        mSharedPreferencesInfo.SaveInt("userId", userId);

        // The user object is rebuilt from the same values just saved, so stored values and the
        // SDK's current user match before connectCloud is called.
        XLinkUser user = new XLinkUser();
        user.setRefreshToken(refreshToken);
        user.setAccessToken(accessToken);
        user.setAuthString(authorize);
        user.setExpiredTime(expireIn);
        user.setUid(userId);
        XLinkUserManager.getInstance().setUser(user);
        XLinkSDK.connectCloud();
    }

    /**
     * 保存邮箱登录返回的 Token
     *
     * @param mUserAuthResponse
     * @param mSharedPreferencesInfo
     */
    public void setEmailLoginToken(Response<UserAuthApi.UserAuthResponse> mUserAuthResponse, SharedPreferencesInfo mSharedPreferencesInfo) {
        // Same sequence as setLoginToken, taking the email-login response type; here too the body
        // must be present.
        String accessToken = mUserAuthResponse.body().accessToken;
        String authorize = mUserAuthResponse.body().authorize;
        String refreshToken = mUserAuthResponse.body().refreshToken;
        int expireIn = mUserAuthResponse.body().expireIn;
        int userId = mUserAuthResponse.body().userId;
        //保存token
        mSharedPreferencesInfo.SaveString("accessToken", accessToken);
        mSharedPreferencesInfo.SaveString("refreshToken", refreshToken);
        mSharedPreferencesInfo.SaveString("expireIn", expireIn + "");
        mSharedPreferencesInfo.SaveString("authorize", authorize);
        mSharedPreferencesInfo.SaveInt("userId", userId);

        XLinkUser user = new XLinkUser();
        user.setRefreshToken(refreshToken);
        user.setAccessToken(accessToken);
        user.setAuthString(authorize);
        user.setExpiredTime(expireIn);
        user.setUid(userId);
        XLinkUserManager.getInstance().setUser(user);
        XLinkSDK.connectCloud();
    }


    /**
     * 保存第三方登录返回的 Token
     *
     * @param mUserAuthResponse
     * @param mSharedPreferencesInfo
     */
    public void setThirdLoginToken(Response<ThirdPartyAuthApi.AuthResponse> mUserAuthResponse, SharedPreferencesInfo mSharedPreferencesInfo) {
        // Retrofit gives a null body for error statuses, so a failed third-party login leaves the
        // stored tokens and the current user unchanged.
        if (mUserAuthResponse.body() == null) {
            return;
        }
        String accessToken = mUserAuthResponse.body().accessToken;
        String authorize = mUserAuthResponse.body().authorize;
        String refreshToken = mUserAuthResponse.body().refreshToken;
        int expireIn = mUserAuthResponse.body().expireIn;
        int userId = mUserAuthResponse.body().userId;
        //保存token
        mSharedPreferencesInfo.SaveString("accessToken", accessToken);
        mSharedPreferencesInfo.SaveString("refreshToken", refreshToken);
        mSharedPreferencesInfo.SaveString("expireIn", expireIn + "");
        mSharedPreferencesInfo.SaveString("authorize", authorize);
        mSharedPreferencesInfo.SaveInt("userId", userId);

        XLinkUser user = new XLinkUser();
        user.setRefreshToken(refreshToken);
        user.setAccessToken(accessToken);
        user.setAuthString(authorize);
        user.setExpiredTime(expireIn);
        user.setUid(userId);
        XLinkUserManager.getInstance().setUser(user);
        XLinkSDK.connectCloud();
    }

    /**
     * 保存第三方登录返回的 Token
     *
     * @param mUserAuthResponse
     * @param mSharedPreferencesInfo
     */
    public void setAbroadThirdLoginToken(ThirdPartyAuthApi.AuthAbroadResponse mUserAuthResponse, SharedPreferencesInfo mSharedPreferencesInfo) {
        // Takes the parsed body rather than a Response, so the caller must unwrap it and check it
        // for null first.
        String accessToken = mUserAuthResponse.accessToken;
        String authorize = mUserAuthResponse.authorize;
        String refreshToken = mUserAuthResponse.refreshToken;
        int expireIn = mUserAuthResponse.expireIn;
        int userId = mUserAuthResponse.userId;
        //保存token
        mSharedPreferencesInfo.SaveString("accessToken", accessToken);
        mSharedPreferencesInfo.SaveString("refreshToken", refreshToken);
        mSharedPreferencesInfo.SaveString("expireIn", expireIn + "");
        mSharedPreferencesInfo.SaveString("authorize", authorize);
        mSharedPreferencesInfo.SaveInt("userId", userId);

        XLinkUser user = new XLinkUser();
        user.setRefreshToken(refreshToken);
        user.setAccessToken(accessToken);
        user.setAuthString(authorize);
        user.setExpiredTime(expireIn);
        user.setUid(userId);
        XLinkUserManager.getInstance().setUser(user);
        XLinkSDK.connectCloud();
    }

    /**
     * 保存刷新后的 token
     *
     * @param mSharedPreferencesInfo
     */
    public void setRefreshToken(Response<UserApi.TokenRefreshResponse> response, SharedPreferencesInfo mSharedPreferencesInfo) {
        // A missing body, for example on an error status, leaves the stored tokens and the current
        // user as they were.
        if (response.body() == null) {
            return;
        }
        String accessToken = response.body().accessToken;
        String refreshToken = response.body().refreshToken;
        // Unlike the login responses, the refresh response gives expireIn as a String, so it is
        // saved as is.
        String expireIn = response.body().expireIn;
        //保存token
        mSharedPreferencesInfo.SaveString("accessToken", accessToken);
        mSharedPreferencesInfo.SaveString("refreshToken", refreshToken);
        mSharedPreferencesInfo.SaveString("expireIn", expireIn);

        XLinkUser user = new XLinkUser();
        user.setRefreshToken(refreshToken);
        user.setAccessToken(accessToken);
        // The refresh response carries no authorize value or user id, so both are reloaded from
        // what the last login saved.
        user.setAuthString(mSharedPreferencesInfo.LoadString("authorize"));
        try {
            // A non-numeric expireIn such as "" throws NumberFormatException, which is caught. The
            // new user then keeps no expiry, while the raw string has already been saved.
            user.setExpiredTime(Integer.valueOf(expireIn));
        } catch (Exception e) {
        }
        user.setUid(mSharedPreferencesInfo.LoadInt("userId"));
        XLinkUserManager.getInstance().setUser(user);
        XLinkSDK.connectCloud();
    }

    public String getRefreshToken(SharedPreferencesInfo mSharedPreferencesInfo) {
        return mSharedPreferencesInfo.LoadString("refreshToken");
    }


    /**
     * 邮箱注册
     *
     * @param email
     * @param pw
     * @param callback
     */
    public void emailRegister(String email, String pw, Callback<UserAuthApi.EmailRegisterResponse> callback) {
        UserAuthApi.EmailRegisterRequest emailRegisterRequest = new UserAuthApi.EmailRegisterRequest();
        emailRegisterRequest.corpId = corpId;
        emailRegisterRequest.email = email;
        emailRegisterRequest.password = pw;
        // The email address also becomes the account's nickname.
        emailRegisterRequest.nickname = email;//将邮箱作为昵称
        // The account language is ZH_CN when MyUtils.isZh() is true and EN_US in every other case.
        emailRegisterRequest.localLang = MyUtils.isZh() ? LocalLang.ZH_CN : LocalLang.EN_US;
        emailRegisterRequest.source = UserSource.ANDROID;
        XLinkRestful.getApplicationApi().registEmailAccount(emailRegisterRequest).enqueue(callback);
    }

    /**
     * 邮箱找回密码
     *
     * @param email
     * @param callback
     */
    public void foundPwByEmail(String email, Callback<String> callback) {
        // Sends only the corpId and the address. ForgetPwAc reads a 200 status as success and a
        // 404 as an address not found.
        UserAuthApi.PasswordForgotRequest passwordForgotRequest = new UserAuthApi.PasswordForgotRequest();
        passwordForgotRequest.corpId = corpId;
        passwordForgotRequest.email = email;
        XLinkRestful.getApplicationApi().sendPasswordFound(passwordForgotRequest).enqueue(callback);
    }

    /**
     * 邮箱登录
     */
    public void loginByEmail(String email, String pw, Callback<UserAuthApi.UserAuthResponse> callback) {
        UserAuthApi.UserAuthRequest userAuthRequest = new UserAuthApi.UserAuthRequest();
        userAuthRequest.email = email;
        userAuthRequest.password = pw;
        userAuthRequest.corpId = corpId;
        // The source enum's string form goes into the resource field, as in thirdLogin and
        // thirdLoginAbroad.
        userAuthRequest.resource = UserSource.ANDROID.toString();
        XLinkRestful.getApplicationApi().authorizeUser(userAuthRequest).enqueue(callback);
    }

    /**
     * 获取用户信息
     *
     * @param userId
     * @param callback
     */
    public void getUserInfo(int userId, Callback<UserApi.UserInfoResponse> callback) {
        // No request body is needed; the user id goes straight into the API call.
        XLinkRestful.getApplicationApi().getUserInfo(userId).enqueue(callback);
    }

    /**
     * 发送修改邮箱验证码
     *
     * @param userId
     * @param email
     * @param callback
     */
    public void updateEmailCaptcha(int userId, String email, Callback<String> callback) {
        UserApi.EmailVerifyCodeRequest emailRequest = new UserApi.EmailVerifyCodeRequest();
        emailRequest.email = email;
        // The user id goes to the call separately, and the body carries only the new email
        // address.
        XLinkRestful.getApplicationApi().updateEmailVerifyCode(userId, emailRequest).enqueue(callback);
    }

    /**
     * 第三方登录
     *
     * @param accessToken
     * @param openID
     * @param nickname
     * @param source
     * @param callback
     */
    public void thirdLogin(String accessToken, String nickname, String openID, UserSource source, Callback<ThirdPartyAuthApi.AuthResponse> callback) {
        ThirdPartyAuthApi.AuthRequest request = new ThirdPartyAuthApi.AuthRequest();
        request.corpId = corpId;
        request.accessToken = accessToken;
        request.name = nickname;
        request.openId = openID;
        request.source = source;
        // source names the third-party provider passed in by the caller, while resource always
        // marks the client as ANDROID.
        request.resource = UserSource.ANDROID.toString();
        XLinkRestful.getApplicationApi().authorizeThirdPartyUser(request).enqueue(callback);
    }

    /**
     * 第三方国外登录
     *
     * @param accessToken
     * @param openID
     * @param nickname
     * @param source
     * @param callback
     */
    public void thirdLoginAbroad(String accessToken, String nickname, String openID, UserSource source, Callback<ThirdPartyAuthApi.AuthAbroadResponse> callback) {
        ThirdPartyAuthApi.AuthAbroadRequest request = new ThirdPartyAuthApi.AuthAbroadRequest();
        request.corpId = corpId;
        request.accessToken = accessToken;
        request.name = nickname;
        request.openId = openID;
        request.source = source;
        request.resource = UserSource.ANDROID.toString();
        // Compared with thirdLogin, this uses the abroad request type and endpoint and adds OAuth
        // version 2.0.
        request.oauthVersion = OauthVersion.V2_0;
        XLinkRestful.getApplicationApi().authorizeThirdPartyUserAbroad(request).enqueue(callback);
    }


    /**
     * 发送登录验证码
     *
     * @param phone
     * @param captcha
     * @param callback
     */
    public void sendPhoneMessage(String phone, String captcha, Callback<String> callback) {
        UserAuthApi.UserSmsVerifyCodeRequest mUserSmsVerifyCodeRequest = new UserAuthApi.UserSmsVerifyCodeRequest();
        mUserSmsVerifyCodeRequest.phone = phone;
        // This is "+86" unless some caller has reassigned the static field.
        mUserSmsVerifyCodeRequest.phoneZone = phoneZone;
        mUserSmsVerifyCodeRequest.corpId = corpId;
        mUserSmsVerifyCodeRequest.captcha = captcha;
        XLinkRestful.getApplicationApi().posUserSmsVerifyCode(mUserSmsVerifyCodeRequest).enqueue(callback);
    }

    /**
     * 获取图片验证码
     *
     * @param phone
     * @param callback
     */
    public void getPicCode(String phone, Callback<UserAuthApi.UserSmsCaptchaResponse> callback) {
        // The captcha parameter of sendPhoneMessage carries the user's answer to this image.
        UserAuthApi.UserSmsCaptchaRequest mPicCaptchaRequest = new UserAuthApi.UserSmsCaptchaRequest();
        mPicCaptchaRequest.corpId = corpId;
        mPicCaptchaRequest.phone = phone;
        mPicCaptchaRequest.phoneZone = phoneZone;
        XLinkRestful.getApplicationApi().posUserSmsCaptcha(mPicCaptchaRequest).enqueue(callback);
    }

    /**
     * 使用短信验证码登录
     *
     * @param phone
     * @param verifycode
     * @param callback
     */
    public void loginByMessage(String phone, String verifycode, Callback<UserAuthApi.UserSmsAuthResponse> callback) {
        UserAuthApi.UserSmsAuthRequest request = new UserAuthApi.UserSmsAuthRequest();
        request.corpId = corpId;
        request.phone = phone;
        request.phoneZone = phoneZone;
        request.verifycode = verifycode;
        // SMS login sends an empty resource, while the email and third-party logins send ANDROID's
        // string form. setLoginToken takes the UserSmsAuthResponse this request returns.
        request.resource = "";
        XLinkRestful.getApplicationApi().authorizeSmsUser(request).enqueue(callback);
    }


}
