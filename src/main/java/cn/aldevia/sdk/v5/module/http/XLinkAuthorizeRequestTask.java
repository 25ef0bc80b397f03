/*
 * Runs an authorization HTTP request, copies the returned credentials into the shared user manager
 * and can hold the result back until the cloud connection comes up. onStart registers an inner
 * cloud listener. interruptApiResult stores the credentials. When the config asks to connect after
 * authorization and the cloud is not yet connected, it restarts the connection and keeps the
 * result and access token. The listener then delivers that result once the state becomes CONNECTED
 * and the manager's token still matches. onStop clears credentials on restful errors and
 * unregisters the listener.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.manager.XLinkCloudConnectionManager;
import cn.aldevia.sdk.v5.manager.XLinkUser;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public abstract class XLinkAuthorizeRequestTask<T> extends XLinkHttpRequestTask<T> {

    private static final String TAG = "XLinkAuthorizeRequestTask";
    /**
     * Created in onStart and set back to null in onStop, so it exists only while one run of the
     * task is active.
     */
    private CloudLoginCallbackImp cloudLoginCallback;
    /**
     * Result held while waiting for the cloud connection; once it is non-null, onRetry refuses
     * further retries.
     */
    private T result;
    /**
     * Token saved when the result was held; the listener delivers only while the manager still
     * holds this same token.
     */
    private String accessToken;

    protected XLinkAuthorizeRequestTask(Builder builder) {
        super(builder);
    }

    @Override
    public void onStart(Task<T> task) {
        super.onStart(task);

        // Registered before any request result arrives; it reads result and accessToken, which
        // stay null until interruptApiResult sets them.
        cloudLoginCallback = new CloudLoginCallbackImp();
        XLinkCloudConnectionManager.getInstance().addCloudListener(cloudLoginCallback);
    }

    @Override
    protected boolean interruptApiResult(T t) {
        // The subclass fills a fresh XLinkUser from the response, and its fields are then copied
        // one by one into the singleton manager.
        XLinkUserManager manager = XLinkUserManager.getInstance();
        XLinkUser user = new XLinkUser();
        getUserAuthorize(t, user);
        manager.setCloudAuthString(user.getAuthString());
        manager.setUid(user.getUid());
        manager.setAccessToken(user.getAccessToken());
        manager.setRefreshToken(user.getRefreshToken());
        manager.setExpiredTime(user.getExpiredTime());

        // 判断是否需要登录成功后自动连接CM，根据设置的登录模式，false登录后不会连接CM，true登录后才会连接CM
        boolean autoLoginCM = XLinkSDK.getConfig().isConnectCloudAfterAuthorizationFinished();
        // If the cloud is already connected, false lets the result pass normally. Otherwise the
        // cloud is disconnected and connected again, and waitingCMConnected (default true) decides
        // the return value. When it is true, the held result is handed over later by the
        // listener's setResult.
        if (autoLoginCM && !XLinkCloudConnectionManager.getInstance().isCloudConnected()) {
            XLinkSDK.disconnectCloud();
            XLinkSDK.connectCloud();
            accessToken = user.getAccessToken();
            result = t;
            // 是否等待CM连接成功后再返回结果
            return ((Builder) getBuilder()).waitingCMConnected;
        }
        return false;
    }

    @Override
    public boolean onRetry(Result<T> result) {
        // 已经获得结果时不需要重试
        if (this.result != null) {
            return false;
        }
        return super.onRetry(result);
    }

    @Override
    public void onStop(Task<T> task, Result<T> result) {
        super.onStop(task, result);
        // 处理授权相关错误
        if (XLinkRestfulError.ErrorWrapper.Error.class.isInstance(result.error)) {
            XLinkUserManager manager = XLinkUserManager.getInstance();
            manager.setCloudAuthString("");
            manager.setUid(0);
            manager.setAccessToken("");
            manager.setRefreshToken("");
            XLinkSDK.disconnectCloud();
            XLog.d(TAG, "XLinkAuthorizeTask onError:" + result.error.getMessage());
        } else if (result.error != null && XLinkErrorCodeHelper.wrapXLinkCoreException(result.error).getErrorCode() == 300101) {
            XLinkSDK.disconnectCloud();
        }

        // Runs for every outcome so the singleton connection manager no longer calls back into
        // this finished task.
        XLinkCloudConnectionManager.getInstance().removeCloudListener(cloudLoginCallback);
        cloudLoginCallback = null;
    }

    private class CloudLoginCallbackImp implements XLinkCloudListener {

        @Override
        public void onCloudStateChanged(CloudConnectionState cloudConnectionState) {
            // Other states are ignored. Delivery needs a held result, plus a non-empty saved token
            // equal to the manager's current token.
            if (cloudConnectionState == CloudConnectionState.CONNECTED) {
                if (result != null &&
                        !StringUtil.isEmpty(accessToken) &&
                        StringUtil.equals(accessToken, XLinkUserManager.getInstance().getAccessToken())) {
                    setResult(result);
                }

            }
        }

        @Override
        public void onEventNotify(EventNotify eventNotify) {

        }
    }

    /**
     * Implementations must copy the response's auth string, uid, access and refresh tokens and
     * expiry into xLinkUser.
     */
    protected abstract void getUserAuthorize(T t, XLinkUser xLinkUser);

    protected static abstract class Builder<T extends XLinkAuthorizeRequestTask<V>, B extends Builder, V>
            extends XLinkHttpRequestTask.Builder<T, B, V> {
        String corpId;
        /**
         * Defaults to waiting for the cloud connection before the result is returned.
         */
        boolean waitingCMConnected = true;

        protected Builder() {
            // Every authorization builder starts with a timeout of 30000 before any caller setting
            // is applied.
            setTimeout(30000);
        }

        public B setCorpId(String corpId) {
            this.corpId = corpId;
            return (B) this;
        }

        public B setWaitingCMConnected(boolean waitingCMConnected) {
            this.waitingCMConnected = waitingCMConnected;
            return (B) this;
        }

    }
}
