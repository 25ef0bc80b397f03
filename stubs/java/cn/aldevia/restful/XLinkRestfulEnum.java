// Stand-in for the IoT cloud SDK's REST enums (cn.aldevia, outside code no file holds), with the
// values the app sends.
package cn.aldevia.restful;

public final class XLinkRestfulEnum {
    private XLinkRestfulEnum() {
    }

    public enum LocalLang {
        ZH_CN, EN_US
    }

    public enum OauthVersion {
        V2_0
    }

    public enum UserSource {
        ANDROID
    }
}
