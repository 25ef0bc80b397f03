// Stand-in for the IoT cloud SDK's user API bodies (cn.aldevia, outside code no file holds), with
// the fields the app sets and reads.
package cn.aldevia.restful.api.app;

public final class UserApi {
    private UserApi() {
    }

    public static class TokenRefreshRequest {
        public String refreshToken;
    }

    public static class TokenRefreshResponse {
        public String accessToken;
        public String refreshToken;
        public String expireIn;
    }

    public static class EmailVerifyCodeRequest {
        public String email;
    }

    public static class UserInfoResponse {
    }
}
