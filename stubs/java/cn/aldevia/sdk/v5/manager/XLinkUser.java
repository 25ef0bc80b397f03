// Stand-in for the IoT cloud SDK's user credentials (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.JsonBuilder;

public class XLinkUser {
    private int uid;
    private String accessToken;
    private String refreshToken;
    private String authString;
    private int expiredTime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAuthString() {
        return authString;
    }

    public void setAuthString(String authString) {
        this.authString = authString;
    }

    /** Seconds the access token is valid. */
    public int getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String toJson() {
        return new JsonBuilder()
                .put("uid", uid)
                .put("access_token", accessToken)
                .put("refresh_token", refreshToken)
                .put("auth_string", authString)
                .put("expired_time", expiredTime)
                .toString();
    }
}
