// Stand-in for the IoT cloud SDK's cloud listener (cn.aldevia, outside code no file holds).
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.model.EventNotify;

public interface XLinkCloudListener {
    void onCloudStateChanged(CloudConnectionState state);

    void onEventNotify(EventNotify eventNotify);
}
