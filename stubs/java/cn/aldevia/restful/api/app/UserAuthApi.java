// Stand-in for the IoT cloud SDK's sign-in API bodies (cn.aldevia, outside code no file holds),
// with the fields the app sets and reads.
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

public final class UserAuthApi {
    private UserAuthApi() {
    }

    public static class UserAuthRequest {
        public String corpId;
        public String email;
        public String password;
        public String resource;
    }

    public static class UserAuthResponse {
        public String accessToken;
        public String authorize;
        public String refreshToken;
        public int expireIn;
        public int userId;
    }

    public static class UserSmsAuthRequest {
        public String corpId;
        public String phone;
        public String phoneZone;
        public String verifycode;
        public String resource;
    }

    public static class UserSmsAuthResponse {
        public String accessToken;
        public String authorize;
        public String refreshToken;
        public int expireIn;
        public int userId;
    }

    public static class UserSmsCaptchaRequest {
        public String corpId;
        public String phone;
        public String phoneZone;
    }

    public static class UserSmsCaptchaResponse {
    }

    public static class UserSmsVerifyCodeRequest {
        public String corpId;
        public String phone;
        public String phoneZone;
        public String captcha;
    }

    public static class EmailRegisterRequest {
        public String corpId;
        public String email;
        public String password;
        public String nickname;
        public XLinkRestfulEnum.LocalLang localLang;
        public XLinkRestfulEnum.UserSource source;
    }

    public static class EmailRegisterResponse {
    }

    public static class PasswordForgotRequest {
        public String corpId;
        public String email;
    }
}
