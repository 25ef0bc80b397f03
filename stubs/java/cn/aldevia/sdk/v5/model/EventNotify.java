// Stand-in for the IoT cloud SDK's event message (cn.aldevia, outside code no file holds). The
// cloud connection is not rebuilt, so no event ever arrives.
package cn.aldevia.sdk.v5.model;

public class EventNotify {
}
