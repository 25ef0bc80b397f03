// Stand-in for the IoT cloud SDK's entry point (cn.aldevia, outside code no file holds), written
// from its callers: the config in force and the cloud connection switch.
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.sdk.v5.manager.XLinkCloudConnectionManager;

public final class XLinkSDK {
    private static XLinkConfig config;

    private XLinkSDK() {
    }

    public static synchronized XLinkConfig getConfig() {
        if (config == null) {
            config = XLinkConfig.defaultConfig();
        }
        return config;
    }

    public static void connectCloud() {
        XLinkCloudConnectionManager.getInstance().connect();
    }

    public static void disconnectCloud() {
        XLinkCloudConnectionManager.getInstance().disconnect();
    }
}
