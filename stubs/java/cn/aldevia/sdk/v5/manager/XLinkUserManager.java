// Stand-in for the IoT cloud SDK's user manager (cn.aldevia, outside code no file holds): holds
// the signed-in user's credentials for the REST client and the cloud connection. It grants
// nothing itself; the credentials are what the sign-in answer gave.
package cn.aldevia.sdk.v5.manager;

public final class XLinkUserManager {
    private static final XLinkUserManager INSTANCE = new XLinkUserManager();

    private final XLinkUser user = new XLinkUser();

    private XLinkUserManager() {
    }

    public static XLinkUserManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUser(XLinkUser newUser) {
        user.setUid(newUser.getUid());
        user.setAccessToken(newUser.getAccessToken());
        user.setRefreshToken(newUser.getRefreshToken());
        user.setAuthString(newUser.getAuthString());
        user.setExpiredTime(newUser.getExpiredTime());
    }

    public synchronized void setUid(int uid) {
        user.setUid(uid);
    }

    public synchronized String getAccessToken() {
        return user.getAccessToken();
    }

    public synchronized void setAccessToken(String accessToken) {
        user.setAccessToken(accessToken);
    }

    public synchronized void setRefreshToken(String refreshToken) {
        user.setRefreshToken(refreshToken);
    }

    public synchronized void setExpiredTime(int expiredTime) {
        user.setExpiredTime(expiredTime);
    }

    public synchronized void setCloudAuthString(String authString) {
        user.setAuthString(authString);
    }
}
