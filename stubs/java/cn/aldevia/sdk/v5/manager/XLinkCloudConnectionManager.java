// Stand-in for the IoT cloud SDK's cloud connection (cn.aldevia, outside code no file holds).
// The cloud message server is not rebuilt: with an access token the connection goes to
// CONNECTING and waits there, as it would for a server that never answers; it never reports
// CONNECTED on its own.
package cn.aldevia.sdk.v5.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;

public final class XLinkCloudConnectionManager {
    private static final XLinkCloudConnectionManager INSTANCE = new XLinkCloudConnectionManager();

    private final List<XLinkCloudListener> listeners = new CopyOnWriteArrayList<>();
    private CloudConnectionState state = CloudConnectionState.DISCONNECTED;

    private XLinkCloudConnectionManager() {
    }

    public static XLinkCloudConnectionManager getInstance() {
        return INSTANCE;
    }

    public void addCloudListener(XLinkCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCloudListener(XLinkCloudListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isCloudConnected() {
        return state == CloudConnectionState.CONNECTED;
    }

    public void connect() {
        if (!StringUtil.isEmpty(XLinkUserManager.getInstance().getAccessToken())) {
            setState(CloudConnectionState.CONNECTING);
        }
    }

    public void disconnect() {
        setState(CloudConnectionState.DISCONNECTED);
    }

    private void setState(CloudConnectionState newState) {
        synchronized (this) {
            if (state == newState) {
                return;
            }
            state = newState;
        }
        for (XLinkCloudListener listener : listeners) {
            listener.onCloudStateChanged(newState);
        }
    }
}
