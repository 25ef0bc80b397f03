// Stand-in for the IoT cloud SDK's REST settings (cn.aldevia, outside code no file holds). The
// cloud server is not part of this build; its address is a setting (system property
// xlink.api.server), pointing at this machine unless set.
package cn.aldevia.restful;

public class XLinkApiConfig {
    private final String apiServer;

    private XLinkApiConfig(String apiServer) {
        this.apiServer = apiServer.endsWith("/") ? apiServer : apiServer + "/";
    }

    public static XLinkApiConfig defaultConfig() {
        return new XLinkApiConfig(System.getProperty("xlink.api.server", "http://localhost/"));
    }

    public String getApiServer() {
        return apiServer;
    }
}
