// Stand-in for the IoT cloud SDK's send policy (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.v5.manager;

public enum XLinkSendDataPolicy {
    AUTO
}
