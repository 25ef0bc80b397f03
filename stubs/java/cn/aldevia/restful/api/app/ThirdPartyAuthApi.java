// Stand-in for the IoT cloud SDK's third-party sign-in API bodies (cn.aldevia, outside code no
// file holds), with the fields the app sets and reads.
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

public final class ThirdPartyAuthApi {
    private ThirdPartyAuthApi() {
    }

    public static class AuthRequest {
        public String corpId;
        public String accessToken;
        public String name;
        public String openId;
        public XLinkRestfulEnum.UserSource source;
        public String resource;
    }

    public static class AuthResponse {
        public String accessToken;
        public String authorize;
        public String refreshToken;
        public int expireIn;
        public int userId;
    }

    public static class AuthAbroadRequest extends AuthRequest {
        public XLinkRestfulEnum.OauthVersion oauthVersion;
    }

    public static class AuthAbroadResponse extends AuthResponse {
    }
}
