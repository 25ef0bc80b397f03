// Stand-in for a listener type of the IoT cloud SDK (cn.aldevia, outside code no file holds).
// The app only passes it through the SDK config; no device or user events exist in this build.
package cn.aldevia.sdk.v5.listener;

public interface XLinkDataListener {
}
