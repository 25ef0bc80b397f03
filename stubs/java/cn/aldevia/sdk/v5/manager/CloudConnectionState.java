// Stand-in for the IoT cloud SDK's connection states (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.v5.manager;

public enum CloudConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
