// Stand-in for the IoT cloud SDK's app-side REST API (cn.aldevia, outside code no file holds),
// written from its callers. The paths are this stand-in's own; the cloud server is not part of
// this build.
package cn.aldevia.restful.api.app;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApplicationApi {
    @POST("v2/app/token/refresh")
    Call<UserApi.TokenRefreshResponse> refreshToken(@Body UserApi.TokenRefreshRequest request);

    @GET("v2/app/user/{user_id}")
    Call<UserApi.UserInfoResponse> getUserInfo(@Path("user_id") int userId);

    @POST("v2/app/user/{user_id}/email/verifycode")
    Call<String> updateEmailVerifyCode(@Path("user_id") int userId, @Body UserApi.EmailVerifyCodeRequest request);

    @POST("v2/app/register/email")
    Call<UserAuthApi.EmailRegisterResponse> registEmailAccount(@Body UserAuthApi.EmailRegisterRequest request);

    @POST("v2/app/password/forgot")
    Call<String> sendPasswordFound(@Body UserAuthApi.PasswordForgotRequest request);

    @POST("v2/app/auth/email")
    Call<UserAuthApi.UserAuthResponse> authorizeUser(@Body UserAuthApi.UserAuthRequest request);

    @POST("v2/app/sms/verifycode")
    Call<String> posUserSmsVerifyCode(@Body UserAuthApi.UserSmsVerifyCodeRequest request);

    @POST("v2/app/sms/captcha")
    Call<UserAuthApi.UserSmsCaptchaResponse> posUserSmsCaptcha(@Body UserAuthApi.UserSmsCaptchaRequest request);

    @POST("v2/app/auth/sms")
    Call<UserAuthApi.UserSmsAuthResponse> authorizeSmsUser(@Body UserAuthApi.UserSmsAuthRequest request);

    @POST("v2/app/auth/third_party")
    Call<ThirdPartyAuthApi.AuthResponse> authorizeThirdPartyUser(@Body ThirdPartyAuthApi.AuthRequest request);

    @POST("v2/app/auth/third_party/abroad")
    Call<ThirdPartyAuthApi.AuthAbroadResponse> authorizeThirdPartyUserAbroad(@Body ThirdPartyAuthApi.AuthAbroadRequest request);
}
