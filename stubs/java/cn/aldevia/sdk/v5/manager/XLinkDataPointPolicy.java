// Stand-in for the IoT cloud SDK's data point policy (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.v5.manager;

public enum XLinkDataPointPolicy {
    NOTIFY_ALL
}
